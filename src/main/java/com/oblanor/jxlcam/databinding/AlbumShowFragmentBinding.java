/*
 * Declares the binding contract for the album_show_fragment layout. It exposes the btnDelete and
 * btnDownload TextViews, a TitleBarView and a ViewPager2, and holds one @Bindable AlbumViewModel
 * that subclasses apply through setViewModel. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.album_show_fragment, and the bind overloads end in
 * ViewDataBinding.bind on that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager2.widget.ViewPager2;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class AlbumShowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected AlbumViewModel mViewModel;

  /**
   * Stores the four views that the subclass casts out of its bindings array, and passes
   * _localFieldCount up unchanged.
   */
  protected AlbumShowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnDownload, TitleBarView titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  @Nullable
  public AlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlbumShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumShowFragmentBinding>inflateInternal(inflater, R.layout.album_show_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so attaching getRoot() is the caller's job.
   */
  @NonNull
  public static AlbumShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlbumShowFragmentBinding>inflateInternal(inflater, R.layout.album_show_fragment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from album_show_fragment instead of creating one.
   */
  public static AlbumShowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumShowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlbumShowFragmentBinding)bind(component, view, R.layout.album_show_fragment);
  }
}
