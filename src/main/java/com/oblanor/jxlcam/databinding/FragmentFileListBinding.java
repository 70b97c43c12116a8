/*
 * Declares typed view handles for the fragment_file_list layout (a download text button, the
 * clDelte container, a RecyclerView and a title bar) and a FileViewModel slot that the layout's
 * expressions read. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding, using the default binding component unless one is passed. The concrete subclass
 * assigns the fields and implements setViewModel.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.localFiles.file.FileViewModel;
import com.dormenix.rtcustomviews.TitleBarView;

public abstract class FragmentFileListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ConstraintLayout clDelte;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Set only through the subclass's setViewModel. getViewModel returns it as it is, which is null
   * before the first set.
   */
  @Bindable
  protected FileViewModel mViewModel;

  /**
   * The subclass passes 3 as _localFieldCount, one slot for each LiveData it observes.
   */
  protected FragmentFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload, ConstraintLayout clDelte, RecyclerView recyclerView,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.clDelte = clDelte;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable FileViewModel viewModel);

  @Nullable
  public FileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<FragmentFileListBinding>inflateInternal(inflater, R.layout.fragment_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<FragmentFileListBinding>inflateInternal(inflater, R.layout.fragment_file_list, null, false, component);
  }

  public static FragmentFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, and the cast holds only for views from fragment_file_list.
    return (FragmentFileListBinding)bind(component, view, R.layout.fragment_file_list);
  }
}
