/*
 * Holds the permission dialog layout's root and its two required children: a cancel TextView and a
 * container with id function. inflate builds the view tree and passes it to bind. bind finds each
 * child by id and either returns a binding that holds them or throws an error naming the first
 * missing id.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.jxlcam.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayoutCompat function;

  private PermissionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayoutCompat function) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.function = function;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind sees the layout's own root; it is added to
    // the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so breaking out of the block leaves it naming the
    // view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.function;
      LinearLayoutCompat function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      // The root view is cast to LinearLayoutCompat, so bind expects a root of that type.
      return new PermissionDialogBinding((LinearLayoutCompat) rootView, btnCancel, function);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_cancel is found but function is not, the message ends with the full resource name of
    // function.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
