/*
 * Declares the typed binding for the layout local_video_play_activity. It exposes the btnPlay,
 * btnReturn2 and btnZoomin image views, the clVideoView constraint layout, the titleBar
 * TitleBarView and the videoView VideoView, along with one bindable LocalVideoPlayViewModel. A
 * subclass implements setViewModel, and callers obtain instances through the static inflate or
 * bind helpers, all of which use that one layout.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.localVideoPlay.LocalVideoPlayViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class LocalVideoPlayActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnReturn2;

  @NonNull
  public final ImageView btnZoomin;

  @NonNull
  public final ConstraintLayout clVideoView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the model last given to setViewModel; the getter returns it without triggering any
   * rebind.
   */
  @Bindable
  protected LocalVideoPlayViewModel mViewModel;

  /**
   * Each view is stored once as a final field, so code that uses this binding reads the views from
   * it instead of looking them up.
   */
  protected LocalVideoPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, ImageView btnReturn2, ImageView btnZoomin, ConstraintLayout clVideoView,
      TitleBarView titleBar, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.btnReturn2 = btnReturn2;
    this.btnZoomin = btnZoomin;
    this.clVideoView = clVideoView;
    this.titleBar = titleBar;
    this.videoView = videoView;
  }

  /**
   * Implemented by the subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable LocalVideoPlayViewModel viewModel);

  @Nullable
  public LocalVideoPlayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the default component path; attachToRoot decides whether the activity layout is added to
   * root.
   */
  @NonNull
  public static LocalVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalVideoPlayActivityBinding>inflateInternal(inflater, R.layout.local_video_play_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static LocalVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalVideoPlayActivityBinding>inflateInternal(inflater, R.layout.local_video_play_activity, null, false, component);
  }

  public static LocalVideoPlayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the component when binding an existing view of this layout.
   */
  @Deprecated
  public static LocalVideoPlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocalVideoPlayActivityBinding)bind(component, view, R.layout.local_video_play_activity);
  }
}
