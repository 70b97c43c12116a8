/*
 * Declares the typed binding for the layout item_camera_tf_directory. It holds that layout's image
 * and text views and two bindable values, a view model and a directory bean, which the concrete
 * subclass turns into view state. Callers create it through the static inflate or bind helpers and
 * then supply both values through the abstract setters.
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
import com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

public abstract class ItemCameraTfDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView3;

  /**
   * Read by the subclass on each binding pass, and assigned only through setViewModel so that a
   * rebind is requested.
   */
  @Bindable
  protected CameraTFPlaybackDirectoryViewModel mViewModel;

  @Bindable
  protected TFDirectoryBean mTfDirectory;

  /**
   * The base constructor receives the number of observable fields to track and the views the
   * subclass has already located in the inflated layout.
   */
  protected ItemCameraTfDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView13, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView13 = imageView13;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@Nullable CameraTFPlaybackDirectoryViewModel viewModel);

  public abstract void setTfDirectory(@Nullable TFDirectoryBean tfDirectory);

  @Nullable
  public CameraTFPlaybackDirectoryViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public TFDirectoryBean getTfDirectory() {
    return mTfDirectory;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root.
   */
  @NonNull
  public static ItemCameraTfDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass an explicit component; inflateInternal inflates item_camera_tf_directory
   * and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ItemCameraTfDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraTfDirectoryBinding>inflateInternal(inflater, R.layout.item_camera_tf_directory, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with no parent and does not attach the result.
   */
  @NonNull
  public static ItemCameraTfDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraTfDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraTfDirectoryBinding>inflateInternal(inflater, R.layout.item_camera_tf_directory, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_camera_tf_directory instead of inflating a new one.
   */
  public static ItemCameraTfDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraTfDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCameraTfDirectoryBinding)bind(component, view, R.layout.item_camera_tf_directory);
  }
}
