/*
 * Declares the binding for the add_camera_write_fragment layout. It exposes the layout's buttons,
 * eye image, three EditTexts and title bar as public final fields, and holds an
 * AddCameraWriteViewModel in mVm. A subclass sets mVm through the abstract setVm. Every static
 * inflate and bind overload goes to the same layout, either with the default component or with one
 * the caller gives.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.write.AddCameraWriteViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class AddCameraWriteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnQr;

  @NonNull
  public final ImageView ivPasswordEye;

  /**
   * name, pwd and uid are the layout's three EditTexts, set once in the constructor.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final EditText uid;

  /**
   * Written by the subclass's setVm and read back by getVm; it is null until setVm is called.
   */
  @Bindable
  protected AddCameraWriteViewModel mVm;

  /**
   * Parameters come in a fixed order that the subclass must match when passing views from its
   * bindings array.
   */
  protected AddCameraWriteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, ImageView btnQr, ImageView ivPasswordEye,
      EditText name, EditText pwd, TitleBarView titleBar, EditText uid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnQr = btnQr;
    this.ivPasswordEye = ivPasswordEye;
    this.name = name;
    this.pwd = pwd;
    this.titleBar = titleBar;
    this.uid = uid;
  }

  /**
   * The implementation stores the view model and schedules a rebind.
   */
  public abstract void setVm(@Nullable AddCameraWriteViewModel vm);

  @Nullable
  public AddCameraWriteViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the four-argument form.
   */
  @NonNull
  public static AddCameraWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it cast to this binding type.
    return ViewDataBinding.<AddCameraWriteFragmentBinding>inflateInternal(inflater, R.layout.add_camera_write_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCameraWriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<AddCameraWriteFragmentBinding>inflateInternal(inflater, R.layout.add_camera_write_fragment, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component.
   */
  public static AddCameraWriteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraWriteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddCameraWriteFragmentBinding)bind(component, view, R.layout.add_camera_write_fragment);
  }
}
