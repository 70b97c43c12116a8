/*
 * View binding for the add_camera_activity layout, whose root is a LinearLayoutCompat with no
 * child views exposed. bind only rejects a null view and wraps the root.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.oblanor.jxlcam.R;

public final class AddCameraActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private AddCameraActivityBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent after inflation rather than during it, so bind gets the
    // layout root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.add_camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCameraActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new AddCameraActivityBinding((LinearLayoutCompat) rootView);
  }
}
