/*
 * Declares the binding contract for the album_list_item_menu layout. It exposes one TextView,
 * textView9, and holds @Bindable AlbumViewModel and AlbumModel variables that subclasses store
 * through the abstract setters. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.album_list_item_menu, and both bind overloads end in ViewDataBinding.bind on that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.album.AlbumModel;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;

public abstract class AlbumListItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView9;

  /**
   * Written by the subclass setters and returned as-is by the getters, like mLocalFile below.
   */
  @Bindable
  protected AlbumViewModel mViewModel;

  @Bindable
  protected AlbumModel mLocalFile;

  /**
   * Keeps the TextView the subclass casts from its bindings array, and passes _localFieldCount up
   * unchanged.
   */
  protected AlbumListItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView9 = textView9;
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
  public static AlbumListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumListItemMenuBinding>inflateInternal(inflater, R.layout.album_list_item_menu, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place getRoot() into a container.
   */
  @NonNull
  public static AlbumListItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlbumListItemMenuBinding>inflateInternal(inflater, R.layout.album_list_item_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from album_list_item_menu rather than inflating a new one.
   */
  public static AlbumListItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumListItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlbumListItemMenuBinding)bind(component, view, R.layout.album_list_item_menu);
  }
}
