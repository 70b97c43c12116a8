/*
 * Abstract data binding for activity_local_video_play. It exposes the layout's play, return and
 * zoom buttons, the video container, the title bar and the VideoView as final fields, and holds a
 * bindable LocalVideoPlayViewModel. A concrete subclass supplies setViewModel. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind. When the caller gives no binding
 * component, the default one from DataBindingUtil is used.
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
import com.oblanor.jxlcam.ui.localFiles.localVideoPlay.LocalVideoPlayViewModel;
import com.dormenix.rtcustomviews.TitleBarView;

public abstract class ActivityLocalVideoPlayBinding extends ViewDataBinding {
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
   * Null until a view model is set; getViewModel returns it unchanged, so callers must handle
   * null.
   */
  @Bindable
  protected LocalVideoPlayViewModel mViewModel;

  /**
   * The concrete binding passes views already found in _root; this constructor only stores them
   * after the base class is set up.
   */
  protected ActivityLocalVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView btnPlay, @NonNull ImageView btnReturn2, @NonNull ImageView btnZoomin,
      @NonNull ConstraintLayout clVideoView, @NonNull TitleBarView titleBar,
      @NonNull VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.btnReturn2 = btnReturn2;
    this.btnZoomin = btnZoomin;
    this.clVideoView = clVideoView;
    this.titleBar = titleBar;
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable LocalVideoPlayViewModel viewModel);

  @Nullable
  public LocalVideoPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent, no attach and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; when attachToRoot is true the
    // view is also added to root.
    return ViewDataBinding.<ActivityLocalVideoPlayBinding>inflateInternal(inflater, R.layout.activity_local_video_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityLocalVideoPlayBinding>inflateInternal(inflater, R.layout.activity_local_video_play, null, false, component);
  }

  @NonNull
  public static ActivityLocalVideoPlayBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id; the cast narrows it to this type.
    return (ActivityLocalVideoPlayBinding)bind(component, view, R.layout.activity_local_video_play);
  }
}
