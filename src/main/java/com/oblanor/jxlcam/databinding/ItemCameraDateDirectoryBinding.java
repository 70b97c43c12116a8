/*
 * Binds a directory row to one String variable, the file name, and exposes three view references.
 * setFileName is left to a subclass, which stores the value in the @Bindable field the getter
 * returns; the inflate and bind overloads all end in the data binding library with the
 * item_camera_date_directory layout id, which selects that subclass.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public abstract class ItemCameraDateDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView6;

  /**
   * Returned as is by getFileName; null until a subclass sets it.
   */
  @Bindable
  protected String mFileName;

  /**
   * Assigns the three found views once; they stay fixed for the binding's life.
   */
  protected ItemCameraDateDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView10, ImageView imageView12, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.textView6 = textView6;
  }

  public abstract void setFileName(@Nullable String fileName);

  @Nullable
  public String getFileName() {
    return mFileName;
  }

  /**
   * Fills in the library's default component; root supplies layout parameters, and attachToRoot
   * decides whether the tree is added to it.
   */
  @NonNull
  public static ItemCameraDateDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraDateDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraDateDirectoryBinding>inflateInternal(inflater, R.layout.item_camera_date_directory, root, attachToRoot, component);
  }

  /**
   * No parent, so the row is inflated without container layout parameters until something attaches
   * it.
   */
  @NonNull
  public static ItemCameraDateDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraDateDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraDateDirectoryBinding>inflateInternal(inflater, R.layout.item_camera_date_directory, null, false, component);
  }

  /**
   * For a view already inflated from item_camera_date_directory.
   */
  public static ItemCameraDateDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraDateDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCameraDateDirectoryBinding)bind(component, view, R.layout.item_camera_date_directory);
  }
}
