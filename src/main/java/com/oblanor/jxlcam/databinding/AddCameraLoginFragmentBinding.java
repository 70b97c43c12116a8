/*
 * Declares the typed binding for add_camera_login_fragment, which exposes only the title bar and
 * declares no binding variable. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which returns the generated subclass with the title bar already mapped.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.dormenix.rtbasemodel.customViews.TitleBarView;

/**
 * Callers hold this abstract type while the library supplies the generated subclass for the
 * layout.
 */
public abstract class AddCameraLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass passes zero for _localFieldCount, since nothing in this layout is observed.
   */
  protected AddCameraLoginFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static AddCameraLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddCameraLoginFragmentBinding>inflateInternal(inflater, R.layout.add_camera_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCameraLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCameraLoginFragmentBinding>inflateInternal(inflater, R.layout.add_camera_login_fragment, null, false, component);
  }

  public static AddCameraLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraLoginFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views already inflated from this layout instead of creating new ones.
    return (AddCameraLoginFragmentBinding)bind(component, view, R.layout.add_camera_login_fragment);
  }
}
