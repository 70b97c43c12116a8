/*
 * Gives typed access to the OK button of the conn_not_net_wifi_dialog layout, whose root is a
 * LinearLayoutCompat. inflate builds the view tree and passes it to bind. bind looks up the button
 * by id and, if the button is absent, throws a NullPointerException that names the missing
 * resource.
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

public final class ConnNotNetWifiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnOk;

  private ConnNotNetWifiDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnNotNetWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnNotNetWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added here, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.conn_not_net_wifi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnNotNetWifiDialogBinding bind(@NonNull View rootView) {
    TextView btnOk;
    int id;
    missingId: {
      id = R.id.btn_ok;
      btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root cast requires the view passed in to be a LinearLayoutCompat; any other type
      // throws a ClassCastException.
      return new ConnNotNetWifiDialogBinding((LinearLayoutCompat) rootView, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
