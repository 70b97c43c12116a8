/*
 * Declares the abstract binding for add_camera_menu_fragment. It exposes the title bar view, keeps
 * the bindable click handler mClick, and provides inflate and bind factories that resolve the
 * layout by its id. Callers inflate or bind, then call setClick, which the subclass implements, so
 * that taps on the menu rows reach the handler.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.menu.AddCameraMenuFragment;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class AddCameraMenuFragmentBinding extends ViewDataBinding {

    /** 标题 */
    public final TitleBarView titleBar;

    /**
     * The subclass reads this field at tap time rather than at bind time, so a handler set after
     * binding still receives later taps.
     */
    @Bindable
    protected AddCameraMenuFragment.Click mClick;

    protected AddCameraMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBarView titleBar) {
        // _localFieldCount is the number of observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    /**
     * Implementations store the handler in mClick and request a rebind.
     */
    public abstract void setClick(AddCameraMenuFragment.Click click);

    public AddCameraMenuFragment.Click getClick() {
        return mClick;
    }

    @NonNull
    public static AddCameraMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCameraMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view.
        return ViewDataBinding.<AddCameraMenuFragmentBinding>inflateInternal(inflater, R.layout.add_camera_menu_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AddCameraMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCameraMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so no container layout parameters are applied to the root view.
        return ViewDataBinding.<AddCameraMenuFragmentBinding>inflateInternal(inflater, R.layout.add_camera_menu_fragment, null, false, component);
    }

    public static AddCameraMenuFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddCameraMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from add_camera_menu_fragment, whose id is passed
        // so the matching binding is built.
        return (AddCameraMenuFragmentBinding)bind(component, view, R.layout.add_camera_menu_fragment);
    }
}
