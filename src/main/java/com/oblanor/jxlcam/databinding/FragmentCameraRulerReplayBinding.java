/*
 * Declares the binding type for the fragment_camera_ruler_replay layout. Twenty-three views are
 * passed in through the constructor and kept as public final fields. Two bindable variables, a
 * CameraRulerReplayViewModel and a CameraRulerReplayAdapter, are held in mVm and mAdapter. Both
 * are set through abstract setters that a subclass implements, and the getters return whatever was
 * last stored. The inflate overloads create the view tree from the layout, the shorter ones using
 * DataBindingUtil's default component, and bind wraps a view already inflated from it.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayAdapter;
import com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel;
import com.oblanor.rtbasemodule.customizeviews.ImageTextView;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;
import com.oblanor.rtbasemodule.customizeviews.rulerView.RulerView;
import com.oblanor.rtnetworkcamera.media.render.RTVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentCameraRulerReplayBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. Each field therefore refers to
   * a view of this one inflated layout for as long as the binding exists.
   */
  @NonNull
  public final ImageTextView btnRecord;

  /**
   * btnRecord2, btnSnap2 and btnVoice2 are views separate from btnRecord, btnSnap and btnVoice.
   * Changing one view of a pair does not change the other.
   */
  @NonNull
  public final ImageTextView btnRecord2;

  /**
   * btnReturn2 is a plain ImageView, unlike the ImageTextView buttons around it, so only ImageView
   * methods apply to it.
   */
  @NonNull
  public final ImageView btnReturn2;

  @NonNull
  public final ImageTextView btnSnap;

  @NonNull
  public final ImageTextView btnSnap2;

  @NonNull
  public final ImageTextView btnVoice;

  @NonNull
  public final ImageTextView btnVoice2;

  @NonNull
  public final ImageTextView btnZoomin;

  /**
   * calendarLayout and feedAd are both LinearLayoutCompat containers, and they are different
   * views.
   */
  @NonNull
  public final LinearLayoutCompat calendarLayout;

  /**
   * This is the CalendarView from the com.haibin.calendarview library, not the platform widget of
   * the same name, so its API differs.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clControl2;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayoutCompat feedAd;

  /**
   * GifImageView from pl.droidsonroids.gif extends ImageView, so the usual ImageView calls also
   * work on it.
   */
  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final LinearLayout llControl1;

  @NonNull
  public final LinearLayout llControl3;

  /**
   * Despite its ll prefix, llRtVideoView is a ConstraintLayout. llControl1 and llControl3 are
   * LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout llRtVideoView;

  @NonNull
  public final TextView networkSpeed;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTVideoView rtVideoView;

  @NonNull
  public final RulerView rulerView;

  /**
   * Despite its name, swipeRefreshLayout is a SmartRefreshLayout from com.scwang.smartrefresh, not
   * the AndroidX swipe refresh widget.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Stays null until setVm stores a model, and getVm returns it as stored.
   */
  @Bindable
  protected CameraRulerReplayViewModel mVm;

  /**
   * mAdapter is independent of mVm, so setting one never changes the other.
   */
  @Bindable
  protected CameraRulerReplayAdapter mAdapter;

  /**
   * Parameters follow the field order, and many share the ImageTextView type. Passing views in
   * another order would still compile but would put the wrong button in a field.
   */
  protected FragmentCameraRulerReplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageTextView btnRecord, ImageTextView btnRecord2, ImageView btnReturn2,
      ImageTextView btnSnap, ImageTextView btnSnap2, ImageTextView btnVoice,
      ImageTextView btnVoice2, ImageTextView btnZoomin, LinearLayoutCompat calendarLayout,
      CalendarView calendarView, ConstraintLayout clControl2, TextView currentTime,
      LinearLayoutCompat feedAd, GifImageView ivLoading, LinearLayout llControl1,
      LinearLayout llControl3, ConstraintLayout llRtVideoView, TextView networkSpeed,
      RecyclerView recyclerView, RTVideoView rtVideoView, RulerView rulerView,
      SmartRefreshLayout swipeRefreshLayout, TitleBarView titleBar) {
    // The base class is set up with the observer slot count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.btnRecord2 = btnRecord2;
    this.btnReturn2 = btnReturn2;
    this.btnSnap = btnSnap;
    this.btnSnap2 = btnSnap2;
    this.btnVoice = btnVoice;
    this.btnVoice2 = btnVoice2;
    this.btnZoomin = btnZoomin;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clControl2 = clControl2;
    this.currentTime = currentTime;
    this.feedAd = feedAd;
    this.ivLoading = ivLoading;
    this.llControl1 = llControl1;
    this.llControl3 = llControl3;
    this.llRtVideoView = llRtVideoView;
    this.networkSpeed = networkSpeed;
    this.recyclerView = recyclerView;
    this.rtVideoView = rtVideoView;
    this.rulerView = rulerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable CameraRulerReplayViewModel vm);

  @Nullable
  public CameraRulerReplayViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by a subclass. Null is allowed.
   */
  public abstract void setAdapter(@Nullable CameraRulerReplayAdapter adapter);

  @Nullable
  public CameraRulerReplayAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentCameraRulerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraRulerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true, and component may be
    // null.
    return ViewDataBinding.<FragmentCameraRulerReplayBinding>inflateInternal(inflater, R.layout.fragment_camera_ruler_replay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraRulerReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraRulerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentCameraRulerReplayBinding>inflateInternal(inflater, R.layout.fragment_camera_ruler_replay, null, false, component);
  }

  public static FragmentCameraRulerReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraRulerReplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view, and the result is cast to this type.
    return (FragmentCameraRulerReplayBinding)bind(component, view, R.layout.fragment_camera_ruler_replay);
  }
}
