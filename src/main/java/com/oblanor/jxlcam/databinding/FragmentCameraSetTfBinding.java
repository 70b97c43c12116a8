/*
 * Declares the binding for the fragment_camera_set_tf layout: it keeps typed references to the
 * three views with ids (btnFormatting, tfStatue, titleBar) and a bindable CameraSetTFViewModel
 * slot. A concrete subclass supplies setVm and the view updates. All of the static inflate and
 * bind factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_camera_set_tf, so callers get a subclass instance without naming it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.set.setTF.CameraSetTFViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentCameraSetTfBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFormatting;

  @NonNull
  public final TextView tfStatue;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Holds the model that getVm returns. It is null until a setter assigns it.
   */
  @Bindable
  protected CameraSetTFViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * tracks. The three final view references are fixed for the binding's lifetime.
   */
  protected FragmentCameraSetTfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFormatting, TextView tfStatue, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFormatting = btnFormatting;
    this.tfStatue = tfStatue;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable CameraSetTFViewModel vm);

  @Nullable
  public CameraSetTFViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCameraSetTfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetTfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraSetTfBinding>inflateInternal(inflater, R.layout.fragment_camera_set_tf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraSetTfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetTfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentCameraSetTfBinding>inflateInternal(inflater, R.layout.fragment_camera_set_tf, null, false, component);
  }

  /**
   * Wraps an existing view that was already inflated from fragment_camera_set_tf instead of
   * inflating a new one.
   */
  public static FragmentCameraSetTfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraSetTfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a
    // FragmentCameraSetTfBinding.
    return (FragmentCameraSetTfBinding)bind(component, view, R.layout.fragment_camera_set_tf);
  }
}
