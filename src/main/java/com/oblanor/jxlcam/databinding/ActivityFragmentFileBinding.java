/*
 * View binding for activity_fragment_file, whose root is a ConstraintLayout and which exposes no
 * child views. inflate never attaches during inflation. When asked, it adds the root to the parent
 * afterwards, and bind wraps the root after a null check.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblanor.jxlcam.R;

public final class ActivityFragmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFragmentFileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment_file, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentFileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // @NonNull is not enforced at runtime, so the null check is explicit.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityFragmentFileBinding((ConstraintLayout) rootView);
  }
}
