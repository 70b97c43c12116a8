/*
 * Gives typed access to the RecyclerView and TitleBarView of the fragment_camera_alarm layout,
 * plus the CameraAlarmViewModel bound to it. Static factories inflate the layout or bind to an
 * existing view. Each overload without a component passes DataBindingUtil's default component to
 * its twin. The concrete subclass supplies the views through the protected constructor and
 * implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.alarmlog.CameraAlarmViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentCameraAlarmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Null until setViewModel runs on the concrete binding. getViewModel returns whatever was last
   * stored, which may be null.
   */
  @Bindable
  protected CameraAlarmViewModel mViewModel;

  /**
   * Both views are stored in final fields, so they stay fixed for the life of the binding.
   */
  protected FragmentCameraAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable CameraAlarmViewModel viewModel);

  @Nullable
  public CameraAlarmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_camera_alarm, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, inflateInternal still uses root for layout parameters but does not
    // add the new view to it.
    return ViewDataBinding.<FragmentCameraAlarmBinding>inflateInternal(inflater, R.layout.fragment_camera_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_camera_alarm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the layout unattached, so the caller must add
    // the root view to a container itself.
    return ViewDataBinding.<FragmentCameraAlarmBinding>inflateInternal(inflater, R.layout.fragment_camera_alarm, null, false, component);
  }

  @NonNull
  public static FragmentCameraAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCameraAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_camera_alarm, so view must be that layout's root
    // for the cast to hold.
    return (FragmentCameraAlarmBinding)bind(component, view, R.layout.fragment_camera_alarm);
  }
}
