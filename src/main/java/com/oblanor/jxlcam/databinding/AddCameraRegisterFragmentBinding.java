/*
 * Gives typed access to the views of the add_camera_register_fragment layout and holds the view
 * model that the layout binds to. Each static inflate and bind method ends at the library's
 * inflateInternal or bind call with this layout id. The shorter overloads fill in
 * DataBindingUtil's default component. The object returned is the concrete subclass, which carries
 * out setViewModel and the binding work. getViewModel returns null until a view model has been
 * set.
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
import com.oblanor.jxlcam.ui.addCamera.register.AddCameraRegisterViewModel;
import com.dormenix.rtbasemodel.customViews.CircleProgressView;

public abstract class AddCameraRegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFail;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CircleProgressView circleProgress;

  @Bindable
  protected AddCameraRegisterViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount is the number of
   * observable slots the subclass can register.
   */
  protected AddCameraRegisterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFail, TextView btnNext, CircleProgressView circleProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFail = btnFail;
    this.btnNext = btnNext;
    this.circleProgress = circleProgress;
  }

  public abstract void setViewModel(@Nullable AddCameraRegisterViewModel viewModel);

  @Nullable
  public AddCameraRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddCameraRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload and the deprecated one build the binding
    // through the same internal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddCameraRegisterFragmentBinding>inflateInternal(inflater, R.layout.add_camera_register_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCameraRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated unattached, and its layout parameters come from no
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCameraRegisterFragmentBinding>inflateInternal(inflater, R.layout.add_camera_register_fragment, null, false, component);
  }

  public static AddCameraRegisterFragmentBinding bind(@NonNull View view) {
    // The cast in the two-argument overload holds only when view is the root of this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraRegisterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddCameraRegisterFragmentBinding)bind(component, view, R.layout.add_camera_register_fragment);
  }
}
