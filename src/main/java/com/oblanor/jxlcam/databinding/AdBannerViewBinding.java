/*
 * View binding for the ad_banner_view layout: a LinearLayoutCompat root holding one FrameLayout,
 * bannerView. bind finds that child by id and throws with its resource name if it is absent.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.jxlcam.R;

public final class AdBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not null on a built binding, since bind only constructs one after finding it.
   */
  @NonNull
  public final FrameLayout bannerView;

  private AdBannerViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind wraps the layout root; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ad_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of the labelled block with id still set to banner_view, and the
    // code after the block turns that into the error message.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new AdBannerViewBinding((LinearLayoutCompat) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
