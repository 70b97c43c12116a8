/*
 * Declares the binding for the add_camera_teaching_videos_fragment layout. It gives callers the
 * two SettingView buttons and the title bar as public final fields, and declares no bindable
 * variables. Every static inflate and bind overload works against that single layout.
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
import com.oblanor.rtbasemodule.customizeviews.SettingView;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class AddCameraTeachingVideosFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass finds; the same holds for btnBleConnect
   * and title.
   */
  @NonNull
  public final SettingView btnApConnect;

  @NonNull
  public final SettingView btnBleConnect;

  @NonNull
  public final TitleBarView title;

  /**
   * Stores the view references in the order the subclass passes them.
   */
  protected AddCameraTeachingVideosFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SettingView btnApConnect, SettingView btnBleConnect,
      TitleBarView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApConnect = btnApConnect;
    this.btnBleConnect = btnBleConnect;
    this.title = title;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the four-argument form.
   */
  @NonNull
  public static AddCameraTeachingVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraTeachingVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it cast to this binding type.
    return ViewDataBinding.<AddCameraTeachingVideosFragmentBinding>inflateInternal(inflater, R.layout.add_camera_teaching_videos_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static AddCameraTeachingVideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraTeachingVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCameraTeachingVideosFragmentBinding>inflateInternal(inflater, R.layout.add_camera_teaching_videos_fragment, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component.
   */
  public static AddCameraTeachingVideosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraTeachingVideosFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddCameraTeachingVideosFragmentBinding)bind(component, view, R.layout.add_camera_teaching_videos_fragment);
  }
}
