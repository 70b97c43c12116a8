/*
 * Holds a permission list row's root and its two required TextViews, item_fun and item_name.
 * inflate creates the row and hands it to bind. bind looks up both children by id and returns the
 * binding, or throws an error that names the id it could not find.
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

public final class PermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemFun;

  @NonNull
  public final TextView itemName;

  private PermissionItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView itemFun,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemFun = itemFun;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind runs on the row's own root; it is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and a failed lookup breaks out of the block, so the code
    // after the block reports exactly that id.
    missingId: {
      id = R.id.item_fun;
      TextView itemFun = ViewBindings.findChildViewById(rootView, id);
      if (itemFun == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast means the row's root must be a LinearLayoutCompat.
      return new PermissionItemBinding((LinearLayoutCompat) rootView, itemFun, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The check order fixes which id is reported: item_fun is checked before item_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
