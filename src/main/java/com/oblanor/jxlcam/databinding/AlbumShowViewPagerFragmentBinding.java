/*
 * Exposes the play button and the zoomable image view of the album_show_view_pager_fragment
 * layout, together with one bindable AlbumModel, and offers static factories that inflate that
 * layout or attach to a view built from it. Every inflate overload ends in inflateInternal with
 * the same layout id, and each bind overload casts the result of the base bind for that id. The
 * overloads without a component pass DataBindingUtil's default component. Subclasses implement
 * setLocalFile, which is the path by which changes to the model reach the views.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.album.AlbumModel;

public abstract class AlbumShowViewPagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final PhotoView imageView;

  /**
   * Holds the model last passed to setLocalFile, and getLocalFile returns it directly, so it is
   * null until a model has been set.
   */
  @Bindable
  protected AlbumModel mLocalFile;

  protected AlbumShowViewPagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, PhotoView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.imageView = imageView;
  }

  public abstract void setLocalFile(@Nullable AlbumModel localFile);

  @Nullable
  public AlbumModel getLocalFile() {
    return mLocalFile;
  }

  @NonNull
  public static AlbumShowViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumShowViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumShowViewPagerFragmentBinding>inflateInternal(inflater, R.layout.album_show_view_pager_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumShowViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumShowViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload uses no parent and never attaches the view, so the caller must add getRoot()
    // to a hierarchy itself.
    return ViewDataBinding.<AlbumShowViewPagerFragmentBinding>inflateInternal(inflater, R.layout.album_show_view_pager_fragment, null, false, component);
  }

  public static AlbumShowViewPagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumShowViewPagerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from album_show_view_pager_fragment.
    return (AlbumShowViewPagerFragmentBinding)bind(component, view, R.layout.album_show_view_pager_fragment);
  }
}
