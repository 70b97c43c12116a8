/*
 * Gives typed access to the views of the TF playback play layout, holds a bindable
 * CameraTFPlaybackPlayViewModel, and offers static factories that inflate or bind that layout. It
 * exposes sixteen public final view fields that callers read directly. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind, using
 * R.layout.fragment_camera_tf_playback_play. The shorter overloads fill in DataBindingUtil's
 * default component. The concrete subclass supplies setVm and the view wiring, and callers usually
 * inflate, then call setVm.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.tfReplay.play.CameraTFPlaybackPlayViewModel;
import com.oblanor.rtbasemodule.customizeviews.ImageTextView;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;
import com.oblanor.rtnetworkcamera.media.render.RTVideoView;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentCameraTfPlaybackPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextView btnRecord;

  @NonNull
  public final ImageTextView btnRecord2;

  @NonNull
  public final ImageView btnReturn2;

  @NonNull
  public final ImageTextView btnSnap;

  @NonNull
  public final ImageTextView btnSnap2;

  @NonNull
  public final ImageTextView btnVoice;

  @NonNull
  public final ImageTextView btnVoice2;

  @NonNull
  public final ImageTextView btnZoomin;

  @NonNull
  public final ConstraintLayout clControl2;

  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final LinearLayout llControl1;

  @NonNull
  public final LinearLayout llControl3;

  @NonNull
  public final ConstraintLayout llRtVideoView;

  @NonNull
  public final TextView networkSpeed;

  @NonNull
  public final RTVideoView rtVideoView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Backing field for getVm, assigned by the subclass's setVm and null until then.
   */
  @Bindable
  protected CameraTFPlaybackPlayViewModel mVm;

  /**
   * Receives the views already found in the inflated hierarchy and stores them, and
   * _localFieldCount tells the base class how many observable slots to allocate for the subclass.
   */
  protected FragmentCameraTfPlaybackPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextView btnRecord, ImageTextView btnRecord2, ImageView btnReturn2,
      ImageTextView btnSnap, ImageTextView btnSnap2, ImageTextView btnVoice,
      ImageTextView btnVoice2, ImageTextView btnZoomin, ConstraintLayout clControl2,
      GifImageView ivLoading, LinearLayout llControl1, LinearLayout llControl3,
      ConstraintLayout llRtVideoView, TextView networkSpeed, RTVideoView rtVideoView,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.btnRecord2 = btnRecord2;
    this.btnReturn2 = btnReturn2;
    this.btnSnap = btnSnap;
    this.btnSnap2 = btnSnap2;
    this.btnVoice = btnVoice;
    this.btnVoice2 = btnVoice2;
    this.btnZoomin = btnZoomin;
    this.clControl2 = clControl2;
    this.ivLoading = ivLoading;
    this.llControl1 = llControl1;
    this.llControl3 = llControl3;
    this.llRtVideoView = llRtVideoView;
    this.networkSpeed = networkSpeed;
    this.rtVideoView = rtVideoView;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the model in mVm, marks bindings dirty and schedules a rebind; passing
   * null clears the model.
   */
  public abstract void setVm(@Nullable CameraTFPlaybackPlayViewModel vm);

  /**
   * Returns the last model passed to setVm, or null if none was set.
   */
  @Nullable
  public CameraTFPlaybackPlayViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the new hierarchy is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCameraTfPlaybackPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the two-argument variant below, passing this class's
   * layout id so inflateInternal builds the matching binding.
   */
  @NonNull
  @Deprecated
  public static FragmentCameraTfPlaybackPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraTfPlaybackPlayBinding>inflateInternal(inflater, R.layout.fragment_camera_tf_playback_play, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is attached elsewhere.
   */
  @NonNull
  public static FragmentCameraTfPlaybackPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraTfPlaybackPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraTfPlaybackPlayBinding>inflateInternal(inflater, R.layout.fragment_camera_tf_playback_play, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentCameraTfPlaybackPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base bind with this layout's id and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentCameraTfPlaybackPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCameraTfPlaybackPlayBinding)bind(component, view, R.layout.fragment_camera_tf_playback_play);
  }
}
