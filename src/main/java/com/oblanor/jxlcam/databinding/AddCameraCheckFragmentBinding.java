/*
 * Declares the typed binding for add_camera_check_fragment, together with the
 * AddCameraCheckViewModel variable. It exposes handles to the step labels, the three Wi-Fi result
 * panels, the next and fail buttons, a guideline, a GIF view and two TextViews named imageView7
 * and imageView8. Callers obtain it through the static inflate or bind methods, which pass the
 * layout id to ViewDataBinding. The generated subclass maps the views, implements setViewModel and
 * recomputes panel visibility and label colours from the model's registered status.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.check.AddCameraCheckViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class AddCameraCheckFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFail;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GifImageView imageView;

  @NonNull
  public final TextView imageView7;

  @NonNull
  public final TextView imageView8;

  @NonNull
  public final LinearLayout llSetWifiFail;

  @NonNull
  public final LinearLayout llSetWifiOk;

  @NonNull
  public final LinearLayout llSetWifiProcess;

  @NonNull
  public final TextView tvLoginCamera;

  @NonNull
  public final TextView tvRegisterCamera;

  @NonNull
  public final TextView tvSetWifi;

  /**
   * Bindable field written through the subclass's setViewModel; getViewModel returns it, and it is
   * null until a model is set.
   */
  @Bindable
  protected AddCameraCheckViewModel mViewModel;

  /**
   * Twelve view handles arrive in this fixed order from the subclass's bindings array;
   * _localFieldCount counts the observable slots the subclass watches.
   */
  protected AddCameraCheckFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFail, TextView btnNext, Guideline guideline,
      GifImageView imageView, TextView imageView7, TextView imageView8, LinearLayout llSetWifiFail,
      LinearLayout llSetWifiOk, LinearLayout llSetWifiProcess, TextView tvLoginCamera,
      TextView tvRegisterCamera, TextView tvSetWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFail = btnFail;
    this.btnNext = btnNext;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.llSetWifiFail = llSetWifiFail;
    this.llSetWifiOk = llSetWifiOk;
    this.llSetWifiProcess = llSetWifiProcess;
    this.tvLoginCamera = tvLoginCamera;
    this.tvRegisterCamera = tvRegisterCamera;
    this.tvSetWifi = tvSetWifi;
  }

  public abstract void setViewModel(AddCameraCheckViewModel viewModel);

  public AddCameraCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddCameraCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot decides whether
    // the root is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library pick the matching generated subclass and map its
    // views before returning.
    return ViewDataBinding.<AddCameraCheckFragmentBinding>inflateInternal(inflater, R.layout.add_camera_check_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCameraCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCameraCheckFragmentBinding>inflateInternal(inflater, R.layout.add_camera_check_fragment, null, false, component);
  }

  public static AddCameraCheckFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraCheckFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout rather than creating new views.
    return (AddCameraCheckFragmentBinding)bind(component, view, R.layout.add_camera_check_fragment);
  }
}
