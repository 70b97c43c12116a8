/*
 * Declares the binding type for the fragment_camera_live_ptz layout and keeps the bound
 * CameraLivePtzViewModel in mVm. A subclass implements setVm, which stores the model and schedules
 * a rebind. The static inflate overloads build the view tree from that layout, and the shorter
 * ones pass DataBindingUtil's default component. The bind overloads wrap a view that was already
 * inflated from the same layout.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.live.CameraLivePtzViewModel;

public abstract class FragmentCameraLivePtzBinding extends ViewDataBinding {
  /**
   * Read by getVm and by the subclass's binding pass. Assign it only through setVm, so that the
   * dirty bit and the rebind request follow the change.
   */
  @Bindable
  protected CameraLivePtzViewModel mVm;

  protected FragmentCameraLivePtzBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores vm, marks it dirty and requests a rebind. A null vm is accepted, and the
   * next pass then clears the touch listeners.
   */
  public abstract void setVm(@Nullable CameraLivePtzViewModel vm);

  @Nullable
  public CameraLivePtzViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCameraLivePtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraLivePtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent and attaches the result only when
    // attachToRoot is true. component may be null.
    return ViewDataBinding.<FragmentCameraLivePtzBinding>inflateInternal(inflater, R.layout.fragment_camera_live_ptz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraLivePtzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraLivePtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<FragmentCameraLivePtzBinding>inflateInternal(inflater, R.layout.fragment_camera_live_ptz, null, false, component);
  }

  public static FragmentCameraLivePtzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraLivePtzBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The result is then cast to
    // this type.
    return (FragmentCameraLivePtzBinding)bind(component, view, R.layout.fragment_camera_live_ptz);
  }
}
