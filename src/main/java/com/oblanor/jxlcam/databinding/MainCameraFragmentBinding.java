/*
 * Declares the data-binding base for the camera fragment's layout: sixteen final view references,
 * handed in once by the constructor, and one bindable MainCameraViewModel variable. Callers reach
 * the views through these fields. The view model goes in through setVm, which the concrete
 * subclass implements, and comes back out through getVm.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.ui.main.camera.MainCameraViewModel;

/**
 * Binding for main_camera_fragment: the views the fragment reaches, and the variable vm.
 */
public abstract class MainCameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout apCamera;

  @NonNull
  public final LinearLayoutCompat bleLayout;

  /**
   * One of two RecyclerViews in this binding; the other is recyclerView further down, so list code
   * must pick the field by name, not by type.
   */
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
   * Holds the value last given to setVm; it stays null until then, and getVm returns it as is.
   */
  @Bindable
  protected MainCameraViewModel mVm;

  /**
   * The views arrive by position, and several share a type (six ImageViews, four ConstraintLayouts
   * and three TextViews). Passing two of them out of order still compiles but binds the wrong
   * views.
   */
  protected MainCameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout apCamera, LinearLayoutCompat bleLayout, RecyclerView bleRecyclerView,
      ImageView btnAdd, ConstraintLayout btnAddHome, TextView btnAp, TextView btnBleLocationPermissions,
      ImageView btnCloseBleLayout, ImageView btnLiveplay, ImageView btnRefresh, TextView btnSetWifi,
      ConstraintLayout clCameraSize, ImageView imageView, ImageView ivCameraSize,
      RecyclerView recyclerView, ConstraintLayout titleBar) {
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
   * getVm reads mVm, so an implementation must store the new value in that field for the getter to
   * see it.
   */
  public abstract void setVm(@Nullable MainCameraViewModel vm);

  @Nullable
  public MainCameraViewModel getVm() {
    return mVm;
  }
}
