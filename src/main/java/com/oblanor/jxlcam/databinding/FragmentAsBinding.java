/*
 * Holds typed, non-null references to the views of the fragment_as layout and to the ASViewModel
 * that the layout binds to. It also offers static factories that build the binding either by
 * inflating that layout or by attaching to a view that is already inflated. Each inflate and bind
 * overload without a component argument passes DataBindingUtil's default component to its twin, so
 * both routes end in the same ViewDataBinding call. The concrete subclass supplies the views
 * through the protected constructor and implements setViewModel.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.my.as.ASViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentAsBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkingfor;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Button updataAppVersion;

  @NonNull
  public final TextView versionName;

  /**
   * Stays null until setViewModel runs on the concrete binding, and getViewModel returns it as
   * stored, so callers must handle null.
   */
  @Bindable
  protected ASViewModel mViewModel;

  /**
   * The view arguments must line up with the layout's widgets. Each is stored once in a final
   * field, so a reference never changes for the life of the binding.
   */
  protected FragmentAsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkingfor, ImageView imageView9, TitleBarView titleBar, Button updataAppVersion,
      TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkingfor = checkingfor;
    this.imageView9 = imageView9;
    this.titleBar = titleBar;
    this.updataAppVersion = updataAppVersion;
    this.versionName = versionName;
  }

  public abstract void setViewModel(@Nullable ASViewModel viewModel);

  @Nullable
  public ASViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_as, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_as and returns the binding for it. With
    // attachToRoot false, the new root view is not added to root.
    return ViewDataBinding.<FragmentAsBinding>inflateInternal(inflater, R.layout.fragment_as, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_as, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the layout unattached, so the caller must add
    // the root view to a container itself.
    return ViewDataBinding.<FragmentAsBinding>inflateInternal(inflater, R.layout.fragment_as, null, false, component);
  }

  @NonNull
  public static FragmentAsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_as, so view must be the root of that layout for
    // the cast to hold.
    return (FragmentAsBinding)bind(component, view, R.layout.fragment_as);
  }
}
