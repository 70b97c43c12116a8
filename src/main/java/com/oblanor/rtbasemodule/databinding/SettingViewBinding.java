/*
 * Binds the setting_view layout: left and right image and text pairs under a ConstraintLayout
 * root, with field names kept as the ids spell them. Both inflate overloads end in bind, which
 * checks the four ids left to right and builds the holder only if each is found.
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

public final class SettingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView setingLeftImage;

  @NonNull
  public final TextView setingLeftName;

  @NonNull
  public final ImageView setingRightIamge;

  @NonNull
  public final TextView setingRightName;

  /**
   * Private; bind is the only path that fills the four fields, so none is ever null.
   */
  private SettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView setingLeftImage, @NonNull TextView setingLeftName,
      @NonNull ImageView setingRightIamge, @NonNull TextView setingRightName) {
    this.rootView = rootView;
    this.setingLeftImage = setingLeftImage;
    this.setingLeftName = setingLeftName;
    this.setingRightIamge = setingRightIamge;
    this.setingRightName = setingRightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as LayoutParams; pass the
    // container to the longer overload when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; the attach request is honoured
    // afterwards by addView.
    View root = inflater.inflate(R.layout.setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.seting_left_image;
      ImageView setingLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (setingLeftImage == null) {
        break missingId;
      }

      id = R.id.seting_left_name;
      TextView setingLeftName = ViewBindings.findChildViewById(rootView, id);
      if (setingLeftName == null) {
        break missingId;
      }

      id = R.id.seting_right_iamge;
      ImageView setingRightIamge = ViewBindings.findChildViewById(rootView, id);
      if (setingRightIamge == null) {
        break missingId;
      }

      id = R.id.seting_right_name;
      TextView setingRightName = ViewBindings.findChildViewById(rootView, id);
      if (setingRightName == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new SettingViewBinding((ConstraintLayout) rootView, setingLeftImage, setingLeftName,
          setingRightIamge, setingRightName);
    }
    // Example: if only seting_right_name is missing, three lookups pass, id ends as
    // R.id.seting_right_name, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
