/*
 * Holds the title bar layout's root ConstraintLayout and its five child views: two images and
 * three text labels. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks each child up by id and builds the binding only when all five are found; otherwise it
 * throws a NullPointerException naming the first missing id. Callers reach the views through the
 * public fields and the root through getRoot.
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

public final class TitlebarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView titlebarLeftImage;

  @NonNull
  public final TextView titlebarLeftName;

  @NonNull
  public final TextView titlebarName;

  @NonNull
  public final ImageView titlebarRightImage;

  @NonNull
  public final TextView titlebarRightName;

  private TitlebarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView titlebarLeftImage, @NonNull TextView titlebarLeftName,
      @NonNull TextView titlebarName, @NonNull ImageView titlebarRightImage,
      @NonNull TextView titlebarRightName) {
    this.rootView = rootView;
    this.titlebarLeftImage = titlebarLeftImage;
    this.titlebarLeftName = titlebarLeftName;
    this.titlebarName = titlebarName;
    this.titlebarRightImage = titlebarRightImage;
    this.titlebarRightName = titlebarRightName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but with attach set to false, so the parent still supplies layout
    // params; the view is then added separately only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.titlebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Control leaves this block only through a break, so afterwards id holds the first lookup that
    // returned null, checked in the order the fields are declared.
    missingId: {
      id = R.id.titlebar_left_image;
      ImageView titlebarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLeftImage == null) {
        break missingId;
      }

      id = R.id.titlebar_left_name;
      TextView titlebarLeftName = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLeftName == null) {
        break missingId;
      }

      id = R.id.titlebar_name;
      TextView titlebarName = ViewBindings.findChildViewById(rootView, id);
      if (titlebarName == null) {
        break missingId;
      }

      id = R.id.titlebar_right_image;
      ImageView titlebarRightImage = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRightImage == null) {
        break missingId;
      }

      id = R.id.titlebar_right_name;
      TextView titlebarRightName = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRightName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new TitlebarViewBinding((ConstraintLayout) rootView, titlebarLeftImage,
          titlebarLeftName, titlebarName, titlebarRightImage, titlebarRightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
