/*
 * Declares the binding for the fragment_app_log layout, exposing its RecyclerView, its
 * TitleBarView and one bindable AppLogViewModel. The static inflate overloads route through
 * inflateInternal with this layout id, and the shorter ones supply DataBindingUtil's default
 * component. bind casts the result of the base bind for the same layout. Subclasses decide what
 * setViewModel does with the model.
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
import com.oblanor.jxlcam.ui.my.appLog.AppLogViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentAppLogBinding extends ViewDataBinding {
  /**
   * Returned by getViewModel, and null until a subclass setter stores a model.
   */
  @Bindable
  protected AppLogViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass resolves the two views from its binding slots and passes them up, so they are
   * final and fixed for the life of the binding.
   */
  protected FragmentAppLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable AppLogViewModel viewModel);

  @Nullable
  public AppLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppLogBinding>inflateInternal(inflater, R.layout.fragment_app_log, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<FragmentAppLogBinding>inflateInternal(inflater, R.layout.fragment_app_log, null, false, component);
  }

  public static FragmentAppLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_app_log.
    return (FragmentAppLogBinding)bind(component, view, R.layout.fragment_app_log);
  }
}
