/*
 * Declares the typed binding for the add_camera_ap_uid_fragment layout. It exposes handles to the
 * next and to-Wi-Fi buttons, the title bar and the text view fed by the view model's uid, plus the
 * AddCameraAPUIDViewModel variable. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds the generated subclass with the views already mapped. That
 * subclass supplies setViewModel and the code that pushes the uid text into the view.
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
import com.oblanor.jxlcam.ui.addCamera.apuid.AddCameraAPUIDViewModel;
import com.dormenix.rtbasemodel.customViews.TitleBarView;

public abstract class AddCameraApUidFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnToWifi;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvApSearchCaemra;

  /**
   * Marked Bindable so the library can notify listeners; it is written through the subclass's
   * setViewModel and read back by getViewModel, and is null until a model is set.
   */
  @Bindable
  protected AddCameraAPUIDViewModel mViewModel;

  /**
   * The subclass passes views out of its mapped bindings array in exactly this parameter order;
   * _localFieldCount is the number of observable slots it watches.
   */
  protected AddCameraApUidFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, ImageView btnToWifi, TitleBarView titleBar,
      TextView tvApSearchCaemra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnToWifi = btnToWifi;
    this.titleBar = titleBar;
    this.tvApSearchCaemra = tvApSearchCaemra;
  }

  public abstract void setViewModel(AddCameraAPUIDViewModel viewModel);

  public AddCameraAPUIDViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddCameraApUidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated root is added to root
    // straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraApUidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding the library creates, so the cast result is
    // always the layout's own subclass.
    return ViewDataBinding.<AddCameraApUidFragmentBinding>inflateInternal(inflater, R.layout.add_camera_ap_uid_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCameraApUidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCameraApUidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCameraApUidFragmentBinding>inflateInternal(inflater, R.layout.add_camera_ap_uid_fragment, null, false, component);
  }

  public static AddCameraApUidFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCameraApUidFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views already inflated from this layout instead of creating new ones.
    return (AddCameraApUidFragmentBinding)bind(component, view, R.layout.add_camera_ap_uid_fragment);
  }
}
