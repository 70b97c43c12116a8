/*
 * View binding for the activity_start layout, whose root is a LinearLayoutCompat holding the
 * splashLayout container and the splashbg image view. bind looks up both children by id and
 * returns a binding only if both exist; otherwise it throws with the first missing id's name.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.jxlcam.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not null once built: bind constructs the binding only after both lookups succeed.
   */
  @NonNull
  public final LinearLayout splashLayout;

  @NonNull
  public final ImageView splashbg;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityStartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout splashLayout, @NonNull ImageView splashbg) {
    this.rootView = rootView;
    this.splashLayout = splashLayout;
    this.splashbg = splashbg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the binding always wraps the layout
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves id set to the view that was missing and breaks out; lookups run in a
    // fixed order, so if both are absent only splashLayout is reported.
    missingId: {
      id = R.id.splashLayout;
      LinearLayout splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }

      id = R.id.splashbg;
      ImageView splashbg = ViewBindings.findChildViewById(rootView, id);
      if (splashbg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityStartBinding((LinearLayoutCompat) rootView, splashLayout, splashbg);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
