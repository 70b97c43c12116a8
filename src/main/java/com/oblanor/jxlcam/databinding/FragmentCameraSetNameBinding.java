/*
 * Declares the typed binding for the camera naming screen. It holds the name field, the title bar
 * view and the current view model, and its static helpers inflate or bind the
 * fragment_camera_set_name layout. The actual value wiring is left to a concrete subclass.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentCameraSetNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText name;

  @NonNull
  public final TitleBarView titleBar;

  @Bindable
  protected CameraSetNameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass will track.
   */
  protected FragmentCameraSetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText name, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass, which also flags a rebind.
   */
  public abstract void setViewModel(@Nullable CameraSetNameViewModel viewModel);

  @Nullable
  public CameraSetNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCameraSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraSetNameBinding>inflateInternal(inflater, R.layout.fragment_camera_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraSetNameBinding>inflateInternal(inflater, R.layout.fragment_camera_set_name, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated from fragment_camera_set_name.
   */
  public static FragmentCameraSetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraSetNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCameraSetNameBinding)bind(component, view, R.layout.fragment_camera_set_name);
  }
}
