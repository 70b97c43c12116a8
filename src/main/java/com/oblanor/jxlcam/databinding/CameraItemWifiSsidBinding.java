/*
 * Declares the binding for the camera_item_wifi_ssid layout. It carries two bindable values, a
 * nullable Integer strength and a String ssid, and has no view fields of its own. Subclasses
 * implement the two setters, and the getters here return whatever was last stored. The static
 * inflate overloads all end in inflateInternal with this layout id, and the overloads without a
 * component fall back to DataBindingUtil's default component.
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

public abstract class CameraItemWifiSsidBinding extends ViewDataBinding {
  /**
   * The value is boxed so it can be null; the concrete binding shows a null strength as 0.
   */
  @Bindable
  protected Integer mStrength;

  @Bindable
  protected String mSsid;

  protected CameraItemWifiSsidBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStrength(@Nullable Integer strength);

  @Nullable
  public Integer getStrength() {
    return mStrength;
  }

  public abstract void setSsid(@Nullable String ssid);

  @Nullable
  public String getSsid() {
    return mSsid;
  }

  @NonNull
  public static CameraItemWifiSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraItemWifiSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraItemWifiSsidBinding>inflateInternal(inflater, R.layout.camera_item_wifi_ssid, root, attachToRoot, component);
  }

  @NonNull
  public static CameraItemWifiSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraItemWifiSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload takes no parent and does no attaching, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<CameraItemWifiSsidBinding>inflateInternal(inflater, R.layout.camera_item_wifi_ssid, null, false, component);
  }

  public static CameraItemWifiSsidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraItemWifiSsidBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from camera_item_wifi_ssid, as the cast assumes.
    return (CameraItemWifiSsidBinding)bind(component, view, R.layout.camera_item_wifi_ssid);
  }
}
