/*
 * Declares the binding type for the fragment_camera_login_user layout. It exposes the password
 * EditText, the textView8 label and the TitleBarView as final fields, and keeps the bound
 * CameraLoginUserViewModel in mViewModel. A subclass implements setViewModel, which stores the
 * model and schedules a rebind. The inflate overloads build views from the layout, and the bind
 * overloads wrap a view that already exists.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.set.loginUser.CameraLoginUserViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentCameraLoginUserBinding extends ViewDataBinding {
  /**
   * The binding pass never writes to pwd, so its text changes only through input or direct calls
   * on the field.
   */
  @NonNull
  public final EditText pwd;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TitleBarView titleBar;

  @Bindable
  protected CameraLoginUserViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. The subclass passes 0 for _localFieldCount
   * because it observes nothing.
   */
  protected FragmentCameraLoginUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText pwd, TextView textView8, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwd = pwd;
    this.textView8 = textView8;
    this.titleBar = titleBar;
  }

  /**
   * A null model is accepted. The label next to it shows no uid after the next pass.
   */
  public abstract void setViewModel(@Nullable CameraLoginUserViewModel viewModel);

  @Nullable
  public CameraLoginUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCameraLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCameraLoginUserBinding>inflateInternal(inflater, R.layout.fragment_camera_login_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentCameraLoginUserBinding>inflateInternal(inflater, R.layout.fragment_camera_login_user, null, false, component);
  }

  public static FragmentCameraLoginUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraLoginUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view, and the result is cast to this type.
    return (FragmentCameraLoginUserBinding)bind(component, view, R.layout.fragment_camera_login_user);
  }
}
