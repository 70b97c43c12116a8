/*
 * Declares the data-binding base for one Bluetooth camera row. It holds one TextView, set once by
 * the constructor, and one nullable String variable that the concrete subclass writes and pushes
 * into that view.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

/**
 * Binding for main_camera_ble_item: a nearby Bluetooth camera, its name (slot 1).
 */
public abstract class MainCameraBleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected String mName;

  protected MainCameraBleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * getName only reads mName back, so an implementation must store the value in that field for the
   * getter to see it.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }
}
