/*
 * Base binding for the camera list screen, holding final references to the views of layout
 * fragment_camera_list plus a bindable CameraListModel whose setter is left abstract. The static
 * inflate overloads either inflate the layout or, through bind, wrap a view that was already
 * inflated. All of them pass R.layout.fragment_camera_list to ViewDataBinding. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The constructor's
 * _localFieldCount goes straight to ViewDataBinding, which uses it to size the observable fields
 * it tracks.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.cameraList.CameraListModel;

public abstract class FragmentCameraListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout apCamera;

  @NonNull
  public final LinearLayoutCompat bleLayout;

  @NonNull
  public final RecyclerView bleRecyclerView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ConstraintLayout btnAddHome;

  @NonNull
  public final TextView btnAp;

  @NonNull
  public final TextView btnBleLocationPermissions;

  @NonNull
  public final ImageView btnCloseBleLayout;

  @NonNull
  public final ImageView btnLiveplay;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final TextView btnSetWifi;

  @NonNull
  public final ConstraintLayout clCameraSize;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCameraSize;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Protected so the subclass's setModel can store the model here; getModel returns null until
   * that happens.
   */
  @Bindable
  protected CameraListModel mModel;

  /**
   * Views are passed by position, so the subclass's super call must list them in this exact order
   * or the casts will put views in the wrong fields.
   */
  protected FragmentCameraListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout apCamera, LinearLayoutCompat bleLayout,
      RecyclerView bleRecyclerView, ImageView btnAdd, ConstraintLayout btnAddHome, TextView btnAp,
      TextView btnBleLocationPermissions, ImageView btnCloseBleLayout, ImageView btnLiveplay,
      ImageView btnRefresh, TextView btnSetWifi, ConstraintLayout clCameraSize, ImageView imageView,
      ImageView ivCameraSize, RecyclerView recyclerView, ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apCamera = apCamera;
    this.bleLayout = bleLayout;
    this.bleRecyclerView = bleRecyclerView;
    this.btnAdd = btnAdd;
    this.btnAddHome = btnAddHome;
    this.btnAp = btnAp;
    this.btnBleLocationPermissions = btnBleLocationPermissions;
    this.btnCloseBleLayout = btnCloseBleLayout;
    this.btnLiveplay = btnLiveplay;
    this.btnRefresh = btnRefresh;
    this.btnSetWifi = btnSetWifi;
    this.clCameraSize = clCameraSize;
    this.imageView = imageView;
    this.ivCameraSize = ivCameraSize;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Declared here so callers holding this type can set the model without knowing the concrete
   * binding class.
   */
  public abstract void setModel(@Nullable CameraListModel Model);

  @Nullable
  public CameraListModel getModel() {
    return mModel;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the inflated root is added to root, and
   * with false root only supplies layout params.
   */
  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraListBinding>inflateInternal(inflater, R.layout.fragment_camera_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * turn them into LayoutParams.
   */
  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraListBinding>inflateInternal(inflater, R.layout.fragment_camera_list, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_camera_list instead of inflating a second
   * copy.
   */
  @NonNull
  public static FragmentCameraListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_camera_list, since the binding is looked up by
    // that layout id.
    return (FragmentCameraListBinding)bind(component, view, R.layout.fragment_camera_list);
  }
}
