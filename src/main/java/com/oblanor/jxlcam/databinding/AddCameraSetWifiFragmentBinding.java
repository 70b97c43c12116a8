package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.setWifi.AddCameraSetWifiViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

/**
 * View handles for the add_camera_set_wifi_fragment layout, plus the bound view model stored as
 * mVm. Every view field is assigned once in the constructor and is never null.
 */
public abstract class AddCameraSetWifiFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSetWifi;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivPwdEye;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBarView titleBar;
    /**
     * Changed only through setVm. Reading it returns the last value set, which may be null.
     */
    @Bindable
    protected AddCameraSetWifiViewModel mVm;

    /**
     * _localFieldCount must be one more than the highest observable slot the subclass registers.
     * It sizes the table used to track those sources.
     */
    protected AddCameraSetWifiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnSetWifi, EditText etPwd, ImageView ivPwdEye, RecyclerView recyclerView
            , TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSetWifi = btnSetWifi;
        this.etPwd = etPwd;
        this.ivPwdEye = ivPwdEye;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * Null is accepted and replaces any model bound earlier.
     */
    public abstract void setVm(@Nullable AddCameraSetWifiViewModel vm);

    @Nullable
    public AddCameraSetWifiViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static AddCameraSetWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form accepts a custom one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing incompatible type compiler errors
     * for apps that hoist a different DataBindingComponent into the room package.
     * If you are using a custom DataBindingComponent in your project, use the
     * other variant of inflate and pass in your DataBindingComponent instance.
     */
    @Deprecated
    @NonNull
    public static AddCameraSetWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated tree. With attachToRoot false, the tree
        // is returned without being added to root.
        return ViewDataBinding.<AddCameraSetWifiFragmentBinding>inflateInternal(inflater, R.layout.add_camera_set_wifi_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AddCameraSetWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing incompatible type compiler errors
     * for apps that hoist a different DataBindingComponent into the room package.
     * If you are using a custom DataBindingComponent in your project, use the
     * other variant of inflate and pass in your DataBindingComponent instance.
     */
    @Deprecated
    @NonNull
    public static AddCameraSetWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so no container layout parameters apply. The caller must attach
        // the returned root itself.
        return ViewDataBinding.<AddCameraSetWifiFragmentBinding>inflateInternal(inflater, R.layout.add_camera_set_wifi_fragment, null, false, component);
    }

    public static AddCameraSetWifiFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing incompatible type compiler errors
     * for apps that hoist a different DataBindingComponent into the room package.
     * If you are using a custom DataBindingComponent in your project, use the
     * other variant of bind and pass in your DataBindingComponent instance.
     */
    @Deprecated
    public static AddCameraSetWifiFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of add_camera_set_wifi_fragment, or this cast fails.
        return (AddCameraSetWifiFragmentBinding)bind(component, view, R.layout.add_camera_set_wifi_fragment);
    }
}
