/*
 * Gives typed access to the views of the add_camera_reset_fragment layout, btnNext, checkBox and
 * titleBar, and stores the bound view model. Each inflate and bind method reaches the library's
 * inflateInternal or bind call with this layout's id. The overloads without a component pass
 * DataBindingUtil's default. The concrete subclass, returned by those calls, supplies setViewModel
 * and the binding logic. Until the view model is set, getViewModel returns null.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.reset.AddCameraResetViewModel;
import com.dormenix.rtbasemodel.customViews.TitleBarView;

public abstract class AddCameraResetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TitleBarView titleBar;

  @Bindable
  protected AddCameraResetViewModel mViewModel;

  /**
   * Views arrive already resolved from the inflated hierarchy; _localFieldCount sets how many
   * observable slots the subclass may use.
   */
  protected AddCameraResetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CheckBox checkBox, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkBox = checkBox;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable AddCameraResetViewModel viewModel);

  @Nullable
  public AddCameraResetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddCameraResetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload and its deprecated sibling share one
    // internal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraResetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddCameraResetFragmentBinding>inflateInternal(inflater, R.layout.add_camera_reset_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCameraResetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout is inflated detached from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraResetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCameraResetFragmentBinding>inflateInternal(inflater, R.layout.add_camera_reset_fragment, null, false, component);
  }

  public static AddCameraResetFragmentBinding bind(@NonNull View view) {
    // The cast in the two-argument overload holds only for the root view of this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraResetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddCameraResetFragmentBinding)bind(component, view, R.layout.add_camera_reset_fragment);
  }
}
