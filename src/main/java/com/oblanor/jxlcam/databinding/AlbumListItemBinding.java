/*
 * Declares the binding contract for the album_list_item layout. It exposes the layout's imageView
 * and view widgets and holds two @Bindable variables, an AlbumViewModel and an AlbumModel, which
 * subclasses store and apply through the abstract setters. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.album_list_item. Both bind overloads end in
 * ViewDataBinding.bind against that same layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.album.AlbumModel;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;

public abstract class AlbumListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view;

  /**
   * Written by the subclass setters and returned unchanged by getViewModel; the same holds for
   * mLocalFile through setLocalFile and getLocalFile.
   */
  @Bindable
  protected AlbumViewModel mViewModel;

  @Bindable
  protected AlbumModel mLocalFile;

  /**
   * Stores the two views that the subclass casts out of its mapped bindings array, and passes
   * _localFieldCount up unchanged.
   */
  protected AlbumListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  @Nullable
  public AlbumViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLocalFile(@Nullable AlbumModel localFile);

  @Nullable
  public AlbumModel getLocalFile() {
    return mLocalFile;
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumListItemBinding>inflateInternal(inflater, R.layout.album_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlbumListItemBinding>inflateInternal(inflater, R.layout.album_list_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from album_list_item instead of inflating a new one.
   */
  public static AlbumListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlbumListItemBinding)bind(component, view, R.layout.album_list_item);
  }
}
