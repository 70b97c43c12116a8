/*
 * Declares the view handles and the view-model slot for the camera settings menu layout, plus
 * factory methods that inflate or bind that layout. The constructor sets the fields once from
 * views that the concrete subclass resolves. setViewModel is left to that subclass, and
 * getViewModel returns whatever it stored in mViewModel. The non-deprecated inflate and bind
 * overloads pass the default binding component to their deprecated counterparts, which do the
 * work.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.set.setMenu.CameraSetMenuViewModel;
import com.oblanor.rtbasemodule.customizeviews.SettingView;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentCameraSetMenuBinding extends ViewDataBinding {
  public final SettingView btnAlter;

  public final SettingView btnName;

  public final Button btnReboot;

  public final Button btnReset;

  public final SettingView btnTf;

  public final SettingView btnUser;

  public final SettingView btnWifi;

  public final SettingView btnWorkMode;

  public final SwitchCompat push;

  public final ImageView setingLeftImage;

  public final SettingView shareCamera;

  public final TitleBarView titleBar;

  public final SettingView updateCamera;

  @Bindable
  protected CameraSetMenuViewModel mViewModel;

  protected FragmentCameraSetMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingView btnAlter, SettingView btnName, Button btnReboot, Button btnReset,
      SettingView btnTf, SettingView btnUser, SettingView btnWifi, SettingView btnWorkMode,
      SwitchCompat push, ImageView setingLeftImage, SettingView shareCamera, TitleBarView titleBar,
      SettingView updateCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlter = btnAlter;
    this.btnName = btnName;
    this.btnReboot = btnReboot;
    this.btnReset = btnReset;
    this.btnTf = btnTf;
    this.btnUser = btnUser;
    this.btnWifi = btnWifi;
    this.btnWorkMode = btnWorkMode;
    this.push = push;
    this.setingLeftImage = setingLeftImage;
    this.shareCamera = shareCamera;
    this.titleBar = titleBar;
    this.updateCamera = updateCamera;
  }

  public abstract void setViewModel(CameraSetMenuViewModel viewModel);

  public CameraSetMenuViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or only uses it for layout
   * parameters.
   */
  public static FragmentCameraSetMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraSetMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCameraSetMenuBinding>inflateInternal(inflater, R.layout.fragment_camera_set_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  public static FragmentCameraSetMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraSetMenuBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentCameraSetMenuBinding>inflateInternal(inflater, R.layout.fragment_camera_set_menu, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_camera_set_menu and uses the default binding
   * component.
   */
  public static FragmentCameraSetMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraSetMenuBinding bind(View view, Object component) {
    return (FragmentCameraSetMenuBinding)bind(component, view, R.layout.fragment_camera_set_menu);
  }
}
