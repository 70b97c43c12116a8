/*
 * Declares the binding type for the fragment_camera_live_function layout, whose only exposed view
 * is a RecyclerView. The inflate overloads inflate that layout and wrap it, while bind wraps a
 * view that is already inflated. The overloads without a component pass the default data binding
 * component, and the concrete instance comes back through inflateInternal or bind.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;

public abstract class FragmentCameraLiveFunctionBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the list view is
   * stored as given.
   */
  protected FragmentCameraLiveFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCameraLiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraLiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when true, the new view is added to root at
    // once.
    return ViewDataBinding.<FragmentCameraLiveFunctionBinding>inflateInternal(inflater, R.layout.fragment_camera_live_function, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraLiveFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraLiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, no parent layout params are applied to the inflated root.
    return ViewDataBinding.<FragmentCameraLiveFunctionBinding>inflateInternal(inflater, R.layout.fragment_camera_live_function, null, false, component);
  }

  public static FragmentCameraLiveFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraLiveFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding class for this layout is chosen; the cast expects the
    // view to come from that layout.
    return (FragmentCameraLiveFunctionBinding)bind(component, view, R.layout.fragment_camera_live_function);
  }
}
