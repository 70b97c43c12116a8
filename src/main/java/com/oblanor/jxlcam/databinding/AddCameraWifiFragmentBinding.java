/*
 * Declares the bound views of the add_camera_wifi_fragment layout and the AddCameraWifiViewModel
 * variable, and leaves setViewModel to a subclass. Each static inflate overload ends in
 * inflateInternal, and bind ends in the inherited bind, both with
 * R.layout.add_camera_wifi_fragment, so that layout id decides which concrete binding is built.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers
 * inflate or bind first, then set the view model so the SSID and password fields follow its
 * LiveData.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.wifi.AddCameraWifiViewModel;
import com.dormenix.rtbasemodel.customViews.TitleBarView;

public abstract class AddCameraWifiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnToWifi;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final LinearLayout llWifiPassword;

  @NonNull
  public final LinearLayout llWifiSsid;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvWifiSsid;

  /**
   * Holds the view model last passed to setViewModel; it is null until then, which is why
   * getViewModel is marked nullable.
   */
  @Bindable
  protected AddCameraWifiViewModel mViewModel;

  /**
   * Receives views that the subclass has already looked up; _localFieldCount is how many
   * observable fields the subclass can track, and the shown subclass passes 2.
   */
  protected AddCameraWifiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, ImageView btnToWifi, EditText etWifiPassword, ImageView ivPasswordEye,
      LinearLayout llWifiPassword, LinearLayout llWifiSsid, TitleBarView titleBar, TextView tvMsg,
      TextView tvWifiSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnToWifi = btnToWifi;
    this.etWifiPassword = etWifiPassword;
    this.ivPasswordEye = ivPasswordEye;
    this.llWifiPassword = llWifiPassword;
    this.llWifiSsid = llWifiSsid;
    this.titleBar = titleBar;
    this.tvMsg = tvMsg;
    this.tvWifiSsid = tvWifiSsid;
  }

  public abstract void setViewModel(@Nullable AddCameraWifiViewModel viewModel);

  @Nullable
  public AddCameraWifiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddCameraWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is attached only when attachToRoot is true; when it is false, root is still handed
    // to the inflater, which can take layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddCameraWifiFragmentBinding>inflateInternal(inflater, R.layout.add_camera_wifi_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCameraWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AddCameraWifiFragmentBinding>inflateInternal(inflater, R.layout.add_camera_wifi_fragment, null, false, component);
  }

  public static AddCameraWifiFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraWifiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind is cast to this type, so the view must be the root of
    // add_camera_wifi_fragment.
    return (AddCameraWifiFragmentBinding)bind(component, view, R.layout.add_camera_wifi_fragment);
  }
}
