/*
 * Declares the typed binding for the layout item_iamge and exposes its two image views, btnDelete
 * and image, as public fields; it has no bindable variables. Instances come from the static
 * inflate and bind helpers, and all of them use that same layout resource.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public abstract class ItemIamgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView image;

  /**
   * The views arrive already located in the inflated layout, and the subclass passes them in its
   * chosen order.
   */
  protected ItemIamgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.image = image;
  }

  /**
   * Uses the default component; with attachToRoot true, the inflated row is added to root.
   */
  @NonNull
  public static ItemIamgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIamgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIamgeBinding>inflateInternal(inflater, R.layout.item_iamge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIamgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and leaves the result unattached, so the caller adds the root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ItemIamgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIamgeBinding>inflateInternal(inflater, R.layout.item_iamge, null, false, component);
  }

  public static ItemIamgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind for item_iamge to this type.
   */
  @Deprecated
  public static ItemIamgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIamgeBinding)bind(component, view, R.layout.item_iamge);
  }
}
