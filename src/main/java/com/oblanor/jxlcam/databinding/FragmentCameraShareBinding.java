/*
 * Declares the typed handle for the camera share layout, exposing the save and share buttons, the
 * QR image, textView10, the title bar and a bindable CameraShareViewModel. Its static inflate and
 * bind helpers resolve fragment_camera_share through ViewDataBinding; those without a component
 * argument use DataBindingUtil's default. The subclass implements setViewModel.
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
import com.oblanor.jxlcam.ui.camera.set.share.CameraShareViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentCameraShareBinding extends ViewDataBinding {

  public final TextView btnSave;

  public final TextView btnShare;

  public final ImageView ivQr;

  public final TextView textView10;

  public final TitleBarView titleBar;

  /**
   * Returned by getViewModel; null until setViewModel assigns it.
   */
  @Bindable
  protected CameraShareViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, and this constructor only stores them.
   */
  protected FragmentCameraShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, TextView btnShare, ImageView ivQr, TextView textView10,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivQr = ivQr;
    this.textView10 = textView10;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable CameraShareViewModel viewModel);

  @Nullable
  public CameraShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraShareBinding>inflateInternal(inflater, R.layout.fragment_camera_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated unattached, and the caller must add it to
    // a container.
    return ViewDataBinding.<FragmentCameraShareBinding>inflateInternal(inflater, R.layout.fragment_camera_share, null, false, component);
  }

  public static FragmentCameraShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to have been inflated from fragment_camera_share.
    return (FragmentCameraShareBinding)bind(component, view, R.layout.fragment_camera_share);
  }
}
