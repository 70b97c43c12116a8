/*
 * Binds the item_ruler layout, a RelativeLayout root wrapping one RulerItemView. bind has a single
 * lookup and throws a NullPointerException at once when ruler_item is absent.
 */
package com.oblanor.rtbasemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.rtbasemodule.R;
import com.oblanor.rtbasemodule.customizeviews.rulerView.RulerItemView;

public final class ItemRulerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom RulerItemView, so the found view must be that class; a different widget
   * under ruler_item fails the typed assignment with ClassCastException.
   */
  @NonNull
  public final RulerItemView rulerItem;

  private ItemRulerBinding(@NonNull RelativeLayout rootView, @NonNull RulerItemView rulerItem) {
    this.rootView = rootView;
    this.rulerItem = rulerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate returns the RelativeLayout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.item_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRulerBinding bind(@NonNull View rootView) {
    int id = R.id.ruler_item;
    RulerItemView rulerItem = ViewBindings.findChildViewById(rootView, id);
    if (rulerItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new ItemRulerBinding((RelativeLayout) rootView, rulerItem);
  }
}
