/*
 * Declares the binding for the add_camera_set_wifi_item_ssid layout, which holds the ssid and
 * strength strings for one list row. Every static inflate and bind overload goes to that one
 * layout, either with the default binding component or with one given by the caller. Subclasses
 * supply the setters that store the strings and schedule a rebind.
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

public abstract class AddCameraSetWifiItemSsidBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setSsid and read back by getSsid.
   */
  @Bindable
  protected String mSsid;

  @Bindable
  protected String mStrength;

  protected AddCameraSetWifiItemSsidBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and marks it dirty so the next pass shows it.
   */
  public abstract void setSsid(@Nullable String ssid);

  @Nullable
  public String getSsid() {
    return mSsid;
  }

  public abstract void setStrength(@Nullable String strength);

  @Nullable
  public String getStrength() {
    return mStrength;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the four-argument form.
   */
  @NonNull
  public static AddCameraSetWifiItemSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated row is added to root or only uses root for layout
   * params.
   */
  @NonNull
  @Deprecated
  public static AddCameraSetWifiItemSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddCameraSetWifiItemSsidBinding>inflateInternal(inflater, R.layout.add_camera_set_wifi_item_ssid, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by forwarding with the default component.
   */
  @NonNull
  public static AddCameraSetWifiItemSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraSetWifiItemSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row is returned unattached.
    return ViewDataBinding.<AddCameraSetWifiItemSsidBinding>inflateInternal(inflater, R.layout.add_camera_set_wifi_item_ssid, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component.
   */
  public static AddCameraSetWifiItemSsidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraSetWifiItemSsidBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddCameraSetWifiItemSsidBinding)bind(component, view, R.layout.add_camera_set_wifi_item_ssid);
  }
}
