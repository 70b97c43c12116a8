/*
 * Exposes the views of the fragment_camera_live_play layout as non-null typed fields and holds two
 * bindable view models, CameraLivePlayViewModel and CameraLivePtzViewModel. The views include an
 * RTVideoView, a GifImageView, control buttons of type ImageTextView and the layouts that contain
 * them. Each view model has its own abstract setter and plain getter. Static factories create the
 * binding by inflating the layout or by binding to a view that already holds it, and each overload
 * without a component forwards DataBindingUtil's default component. The concrete subclass supplies
 * every view through the protected constructor in one fixed order.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.live.CameraLivePlayViewModel;
import com.oblanor.jxlcam.ui.camera.live.CameraLivePtzViewModel;
import com.oblanor.rtbasemodule.customizeviews.ImageTextView;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;
import com.oblanor.rtnetworkcamera.media.render.RTVideoView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds no binding logic of its own. Each public view field is final and assigned only in the
 * constructor, so it names the same widget for as long as the binding exists.
 */
public abstract class FragmentCameraLivePlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batvalue;

  @NonNull
  public final ImageTextView btnAlter;

  @NonNull
  public final ImageView btnPlay;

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
  public final ImageTextView btnSwitchVideo;

  @NonNull
  public final ImageTextView btnTalk;

  @NonNull
  public final ImageTextView btnTalk2;

  @NonNull
  public final ImageTextView btnVoice;

  @NonNull
  public final ImageTextView btnVoice2;

  @NonNull
  public final ImageTextView btnZoomin;

  @NonNull
  public final ConstraintLayout clControl2;

  /**
   * date is a platform Chronometer rather than a TextView, so callers drive it through the
   * Chronometer API, such as setBase, start and stop.
   */
  @NonNull
  public final Chronometer date;

  @NonNull
  public final TextView fps;

  /**
   * GifImageView comes from the android-gif-drawable library and can display animated GIF
   * drawables.
   */
  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final LinearLayout llControl1;

  @NonNull
  public final LinearLayout llControl3;

  @NonNull
  public final ConstraintLayout llRtVideoView;

  @NonNull
  public final LinearLayoutCompat navView;

  @NonNull
  public final TextView networkSpeed;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * RTVideoView is a custom view type, and this class only stores the reference to it.
   */
  @NonNull
  public final RTVideoView rtVideoView;

  @NonNull
  public final TextView tfMsg;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * mVm and mPtzVm are independent: either can be null while the other is set. Each getter returns
   * its field as stored.
   */
  @Bindable
  protected CameraLivePlayViewModel mVm;

  @Bindable
  protected CameraLivePtzViewModel mPtzVm;

  /**
   * Arguments are assigned to fields by position. Where neighbouring parameters share a type, as
   * with the many ImageTextView ones, a swapped order would still compile but put widgets under
   * the wrong names.
   */
  protected FragmentCameraLivePlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView batvalue, ImageTextView btnAlter, ImageView btnPlay,
      ImageTextView btnRecord, ImageTextView btnRecord2, ImageView btnReturn2,
      ImageTextView btnSnap, ImageTextView btnSnap2, ImageTextView btnSwitchVideo,
      ImageTextView btnTalk, ImageTextView btnTalk2, ImageTextView btnVoice,
      ImageTextView btnVoice2, ImageTextView btnZoomin, ConstraintLayout clControl2,
      Chronometer date, TextView fps, GifImageView ivLoading, LinearLayout llControl1,
      LinearLayout llControl3, ConstraintLayout llRtVideoView, LinearLayoutCompat navView,
      TextView networkSpeed, RecyclerView recyclerView, RTVideoView rtVideoView, TextView tfMsg,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batvalue = batvalue;
    this.btnAlter = btnAlter;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.btnRecord2 = btnRecord2;
    this.btnReturn2 = btnReturn2;
    this.btnSnap = btnSnap;
    this.btnSnap2 = btnSnap2;
    this.btnSwitchVideo = btnSwitchVideo;
    this.btnTalk = btnTalk;
    this.btnTalk2 = btnTalk2;
    this.btnVoice = btnVoice;
    this.btnVoice2 = btnVoice2;
    this.btnZoomin = btnZoomin;
    this.clControl2 = clControl2;
    this.date = date;
    this.fps = fps;
    this.ivLoading = ivLoading;
    this.llControl1 = llControl1;
    this.llControl3 = llControl3;
    this.llRtVideoView = llRtVideoView;
    this.navView = navView;
    this.networkSpeed = networkSpeed;
    this.recyclerView = recyclerView;
    this.rtVideoView = rtVideoView;
    this.tfMsg = tfMsg;
    this.titleBar = titleBar;
  }

  /**
   * Abstract. The concrete binding defines what setting the live-play view model does, and getVm
   * only reads mVm.
   */
  public abstract void setVm(@Nullable CameraLivePlayViewModel vm);

  @Nullable
  public CameraLivePlayViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract in the same way. getPtzVm only reads mPtzVm, which stays null until a subclass
   * assigns it.
   */
  public abstract void setPtzVm(@Nullable CameraLivePtzViewModel ptzVm);

  @Nullable
  public CameraLivePtzViewModel getPtzVm() {
    return mPtzVm;
  }

  @NonNull
  public static FragmentCameraLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_camera_live_play, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCameraLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_camera_live_play. With attachToRoot false, the
    // returned root is not added to root.
    return ViewDataBinding.<FragmentCameraLivePlayBinding>inflateInternal(inflater, R.layout.fragment_camera_live_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_camera_live_play, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCameraLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view into a container.
    return ViewDataBinding.<FragmentCameraLivePlayBinding>inflateInternal(inflater, R.layout.fragment_camera_live_play, null, false, component);
  }

  @NonNull
  public static FragmentCameraLivePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCameraLivePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_camera_live_play, so view must be the root of that
    // layout for the cast to hold.
    return (FragmentCameraLivePlayBinding)bind(component, view, R.layout.fragment_camera_live_play);
  }
}
