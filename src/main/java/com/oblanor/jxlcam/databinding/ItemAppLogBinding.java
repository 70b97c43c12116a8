/*
 * Binds a log list row to an AppLogViewModel and a File, exposing one view reference. Both
 * variables are @Bindable fields written by the subclass setters and read back through the
 * getters; every inflate and bind overload ends in the data binding library with the item_app_log
 * layout id, which yields the concrete subclass.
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
import com.oblanor.jxlcam.ui.my.appLog.AppLogViewModel;

import java.io.File;

public abstract class ItemAppLogBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  @Bindable
  protected AppLogViewModel mViewModel;

  /**
   * The file shown by the row; the subclass reads it for the name and size text and passes it on
   * when the row is clicked.
   */
  @Bindable
  protected File mLocalFile;

  protected ItemAppLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setViewModel(@Nullable AppLogViewModel viewModel);

  @Nullable
  public AppLogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLocalFile(@Nullable File localFile);

  @Nullable
  public File getLocalFile() {
    return mLocalFile;
  }

  /**
   * Fills in the default component; the no-parent forms below pass null and false instead of a
   * root.
   */
  @NonNull
  public static ItemAppLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppLogBinding>inflateInternal(inflater, R.layout.item_app_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppLogBinding>inflateInternal(inflater, R.layout.item_app_log, null, false, component);
  }

  /**
   * Expects a view inflated from item_app_log.
   */
  public static ItemAppLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppLogBinding)bind(component, view, R.layout.item_app_log);
  }
}
