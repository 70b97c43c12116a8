/*
 * Declares the item_ad layout's binding, which exposes only the FrameLayout feedAd and has no
 * variables. Each inflate and bind overload delegates to ViewDataBinding.inflateInternal or bind
 * with R.layout.item_ad, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public abstract class ItemAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedAd;

  /**
   * The subclass passes zero local fields and the FrameLayout taken from its mapped array.
   */
  protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout feedAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedAd = feedAd;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the root's layout params resolve; the root is added to it only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the item's root is not attached, and its XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, null, false, component);
  }

  public static ItemAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an inflated item_ad root, because the result is cast to ItemAdBinding.
    return (ItemAdBinding)bind(component, view, R.layout.item_ad);
  }
}
