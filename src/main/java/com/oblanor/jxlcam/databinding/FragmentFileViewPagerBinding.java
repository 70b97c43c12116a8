/*
 * Declares typed view handles for the fragment_file_view_pager layout (an ImageView and a
 * PhotoView) and two bindable variables, a LocalFile and a FileViewModel. The static inflate and
 * bind methods create or attach the binding through ViewDataBinding, using the default binding
 * component unless the caller passes one. The concrete subclass assigns the views and implements
 * both setters, which are independent of each other.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.localFiles.LocalFile;
import com.oblanor.jxlcam.ui.localFiles.file.FileViewModel;

public abstract class FragmentFileViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAdd2;

  @NonNull
  public final PhotoView imageView;

  /**
   * Set through setLocalFile. getLocalFile returns it unchanged, and it is null until set.
   */
  @Bindable
  protected LocalFile mLocalFile;

  /**
   * Set through setViewModel and read back by getViewModel, separately from mLocalFile.
   */
  @Bindable
  protected FileViewModel mViewModel;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which sizes its observer slots from
   * it.
   */
  protected FragmentFileViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAdd2, PhotoView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd2 = btnAdd2;
    this.imageView = imageView;
  }

  public abstract void setLocalFile(@Nullable LocalFile localFile);

  @Nullable
  public LocalFile getLocalFile() {
    return mLocalFile;
  }

  public abstract void setViewModel(@Nullable FileViewModel viewModel);

  @Nullable
  public FileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFileViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a root end here, and the view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFileViewPagerBinding>inflateInternal(inflater, R.layout.fragment_file_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view starts detached.
    return ViewDataBinding.<FragmentFileViewPagerBinding>inflateInternal(inflater, R.layout.fragment_file_view_pager, null, false, component);
  }

  public static FragmentFileViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_file_view_pager.
    return (FragmentFileViewPagerBinding)bind(component, view, R.layout.fragment_file_view_pager);
  }
}
