/*
 * Binds the dialog_date_switch layout: a confirm image, three NumberPicker widgets and a caption
 * text under a LinearLayout root. Either inflate overload or a direct bind call yields the holder;
 * bind checks the five ids in field order and throws a NullPointerException for the first one that
 * is absent, so every field of a returned binding is set.
 */
package com.oblanor.rtbasemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.rtbasemodule.R;

public final class DialogDateSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOk;

  /**
   * The three pickers are told apart only by their layout ids number_picker_1 to number_picker_3;
   * nothing here sets their ranges or values.
   */
  @NonNull
  public final NumberPicker numberPicker1;

  @NonNull
  public final NumberPicker numberPicker2;

  @NonNull
  public final NumberPicker numberPicker3;

  @NonNull
  public final TextView tvPickerName;

  private DialogDateSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnOk,
      @NonNull NumberPicker numberPicker1, @NonNull NumberPicker numberPicker2,
      @NonNull NumberPicker numberPicker3, @NonNull TextView tvPickerName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.numberPicker1 = numberPicker1;
    this.numberPicker2 = numberPicker2;
    this.numberPicker3 = numberPicker3;
    this.tvPickerName = tvPickerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams and is told not to attach, so it returns the
    // dialog root itself; addView then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.number_picker_1;
      NumberPicker numberPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker1 == null) {
        break missingId;
      }

      id = R.id.number_picker_2;
      NumberPicker numberPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker2 == null) {
        break missingId;
      }

      id = R.id.number_picker_3;
      NumberPicker numberPicker3 = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker3 == null) {
        break missingId;
      }

      id = R.id.tv_picker_name;
      TextView tvPickerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerName == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null views; the root is cast to
      // LinearLayout and throws ClassCastException if it is another type.
      return new DialogDateSwitchBinding((LinearLayout) rootView, btnOk, numberPicker1,
          numberPicker2, numberPicker3, tvPickerName);
    }
    // Example: if number_picker_2 is absent, id holds R.id.number_picker_2, the third picker and
    // caption are never looked up, and the message names number_picker_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
