/*
 * Declares the binding for the fragment_camera_set_update layout: it keeps typed references to the
 * sysver text, the titleBar and the tvMsg text, plus a bindable CameraUpdateViewModel slot. A
 * concrete subclass supplies setViewModel and the actual view updates. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_camera_set_update, so callers get a subclass instance without naming it. The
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
import com.oblanor.jxlcam.ui.camera.set.update.CameraUpdateViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentCameraSetUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView sysver;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvMsg;

  /**
   * Returned by getViewModel. It is null until a setter assigns it.
   */
  @Bindable
  protected CameraUpdateViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The
   * three final view fields are fixed for the binding's lifetime.
   */
  protected FragmentCameraSetUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sysver, TitleBarView titleBar, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sysver = sysver;
    this.titleBar = titleBar;
    this.tvMsg = tvMsg;
  }

  /**
   * Abstract so the concrete binding decides how a new model reaches the views. getViewModel only
   * reads the field.
   */
  public abstract void setViewModel(@Nullable CameraUpdateViewModel viewModel);

  @Nullable
  public CameraUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCameraSetUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, which may be null.
    return ViewDataBinding.<FragmentCameraSetUpdateBinding>inflateInternal(inflater, R.layout.fragment_camera_set_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraSetUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentCameraSetUpdateBinding>inflateInternal(inflater, R.layout.fragment_camera_set_update, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_camera_set_update instead of inflating a new one.
   */
  public static FragmentCameraSetUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraSetUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this layout id being a FragmentCameraSetUpdateBinding.
    return (FragmentCameraSetUpdateBinding)bind(component, view, R.layout.fragment_camera_set_update);
  }
}
