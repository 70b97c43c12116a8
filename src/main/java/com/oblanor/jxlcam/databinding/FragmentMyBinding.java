/*
 * Declares the fragment_my layout's binding: six SettingView rows, an ad container and a title bar
 * as final fields, plus a bindable MyViewModel that a concrete subclass renders. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_my. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(), and the library returns the concrete binding for that
 * layout.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.my.MyViewModel;
import com.dormenix.rtcustomviews.SettingView;
import com.dormenix.rtcustomviews.TitleBarView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final SettingView btnAsJxlcam;

  @NonNull
  public final SettingView btnFaq;

  @NonNull
  public final SettingView btnLog;

  @NonNull
  public final SettingView btnPersonalization;

  @NonNull
  public final SettingView btnPrivacy;

  @NonNull
  public final SettingView btnSuggestion;

  @NonNull
  public final LinearLayoutCompat feedAd;

  @NonNull
  public final TitleBarView titleBar;

  @Bindable
  protected MyViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view arguments arrive
   * already cast from the subclass's mapped array, in this parameter order.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingView btnAsJxlcam, SettingView btnFaq, SettingView btnLog,
      SettingView btnPersonalization, SettingView btnPrivacy, SettingView btnSuggestion,
      LinearLayoutCompat feedAd, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAsJxlcam = btnAsJxlcam;
    this.btnFaq = btnFaq;
    this.btnLog = btnLog;
    this.btnPersonalization = btnPersonalization;
    this.btnPrivacy = btnPrivacy;
    this.btnSuggestion = btnSuggestion;
    this.feedAd = feedAd;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the model, then notify and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent; parent still supplies
    // layout params when it is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's XML layout params are not resolved against any container.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_my layout, since the result is cast to
    // FragmentMyBinding.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
