/*
 * Binds the dialog_loading layout, whose only required child is the tv_mgs text under a
 * LinearLayout root; inflate and bind work as in the other bindings, failing with a
 * NullPointerException when tv_mgs is missing.
 */
package com.oblanor.rtbasemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.rtbasemodule.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMgs;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMgs) {
    this.rootView = rootView;
    this.tvMgs = tvMgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root carries no LayoutParams from
    // its XML until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_mgs;
      TextView tvMgs = ViewBindings.findChildViewById(rootView, id);
      if (tvMgs == null) {
        break missingId;
      }

      // The single lookup succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new DialogLoadingBinding((LinearLayout) rootView, tvMgs);
    }
    // The label holds one lookup, so reaching here always means tv_mgs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
