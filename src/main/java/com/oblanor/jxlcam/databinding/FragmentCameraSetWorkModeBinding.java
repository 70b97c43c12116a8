/*
 * Declares the typed handle for the work-mode settings layout, exposing the lowPower switch, the
 * title bar and a bindable CameraSetWorkModeViewModel. Its static factories either inflate
 * fragment_camera_set_work_mode or bind an already inflated view through ViewDataBinding, and the
 * subclass implements setViewModel.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.set.setWorkMode.CameraSetWorkModeViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentCameraSetWorkModeBinding extends ViewDataBinding {

  public final SwitchCompat lowPower;

  public final TitleBarView titleBar;

  /**
   * Assigned through setViewModel; getViewModel returns it and may yield null before a view model
   * is set.
   */
  @Bindable
  protected CameraSetWorkModeViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes.
   */
  protected FragmentCameraSetWorkModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat lowPower, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lowPower = lowPower;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable CameraSetWorkModeViewModel viewModel);

  @Nullable
  public CameraSetWorkModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCameraSetWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The variants without a component argument pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraSetWorkModeBinding>inflateInternal(inflater, R.layout.fragment_camera_set_work_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraSetWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated unattached, and the caller must add it to
    // a container.
    return ViewDataBinding.<FragmentCameraSetWorkModeBinding>inflateInternal(inflater, R.layout.fragment_camera_set_work_mode, null, false, component);
  }

  @NonNull
  public static FragmentCameraSetWorkModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetWorkModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from fragment_camera_set_work_mode.
    return (FragmentCameraSetWorkModeBinding)bind(component, view, R.layout.fragment_camera_set_work_mode);
  }
}
