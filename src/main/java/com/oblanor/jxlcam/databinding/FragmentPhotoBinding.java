/*
 * Declares the fragment_photo layout's binding: it exposes the ad container, recycler view and
 * title bar as final fields and holds a bindable PhotoViewModel that the concrete subclass
 * renders. The static inflate and bind overloads all route to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_photo. Without a component, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.photo.PhotoViewModel;
import com.dormenix.rtcustomviews.TitleBarView;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat feedAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @Bindable
  protected PhotoViewModel mViewModel;

  /**
   * The subclass passes one local field for its observed LiveData, and the views come pre-cast in
   * this order.
   */
  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat feedAd, RecyclerView recyclerView, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedAd = feedAd;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable PhotoViewModel viewModel);

  @Nullable
  public PhotoViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params resolve even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so XML layout params on the root are not resolved.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
  }

  public static FragmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an inflated fragment_photo root, because the result is cast to
    // FragmentPhotoBinding.
    return (FragmentPhotoBinding)bind(component, view, R.layout.fragment_photo);
  }
}
