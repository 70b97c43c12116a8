/*
 * Holds the six child views of the banner_view layout as final fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere; bind resolves every required child by id and builds the holder only when all
 * are found, so a returned binding never has an unset field.
 */
package com.oblanor.rtbasemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.rtbasemodule.R;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final View name;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightName;

  private BannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull View horizontalLine,
      @NonNull ImageView leftImage, @NonNull TextView leftName, @NonNull View name,
      @NonNull ImageView rightImage, @NonNull TextView rightName) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.leftImage = leftImage;
    this.leftName = leftName;
    this.name = name;
    this.rightImage = rightImage;
    this.rightName = rightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of parent, which bind would
    // otherwise search and cast; parent is still passed so the root's layout_ attributes become
    // LayoutParams fitting it, and attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a missing child is reported before a
      // root that is not a ConstraintLayout, which fails here with ClassCastException.
      return new BannerViewBinding((ConstraintLayout) rootView, horizontalLine, leftImage,
          leftName, name, rightImage, rightName);
    }
    // Example: if left_image is absent, id still holds R.id.left_image on leaving the block, the
    // four later ids are never looked up, and the message ends with that id's full name such as
    // <package>:id/left_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
