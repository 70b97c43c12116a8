/*
 * Base for a feed-ad row: it only holds the feed_ad container that the ad view is added to, and
 * has no variables to bind.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for main_camera_ad_item: the feed_ad container the ad view goes into.
 */
public abstract class MainCameraAdItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat feedAd;

  protected MainCameraAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat feedAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedAd = feedAd;
  }
}
