/*
 * Declares typed view handles for the fragment_file layout (two text buttons, a title bar and a
 * ViewPager2) and a FileViewModel slot that the layout's expressions read. The static inflate and
 * bind methods create or attach the binding through ViewDataBinding, using the default binding
 * component unless the caller passes one. The concrete subclass assigns the view fields and
 * implements setViewModel.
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
import com.oblanor.jxlcam.ui.localFiles.file.FileViewModel;
import com.dormenix.rtcustomviews.TitleBarView;

public abstract class FragmentFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the model last passed to setViewModel. getViewModel only returns it, so it stays null
   * until a model is set.
   */
  @Bindable
  protected FileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots it tracks, one for each
   * LiveData the subclass watches.
   */
  protected FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnDownload, TitleBarView titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FileViewModel viewModel);

  @Nullable
  public FileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a root end here, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, null, false, component);
  }

  public static FragmentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_file.
    return (FragmentFileBinding)bind(component, view, R.layout.fragment_file);
  }
}
