/*
 * Declares the Wi-Fi settings screen binding for fragment_camera_set_wifi. It holds public final
 * references to the password field, its eye icon, the set-Wi-Fi text view, a RecyclerView and the
 * title bar, plus a bindable CameraSetWifiViewModel field and static inflate and bind factories.
 * An implementing subclass provides setViewModel and the binding logic. This class only stores the
 * views passed to its constructor.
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

public abstract class FragmentCameraSetWifiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.ImageView ivPwdEye;
    @NonNull
    public final android.widget.TextView onSetWifi;
    /**
     * Only the reference is stored; setting up the list, such as its adapter, happens outside this
     * class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.oblanor.rtbasemodule.customizeviews.TitleBarView titleBar;
    @Bindable
    protected com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiViewModel mViewModel;

    protected FragmentCameraSetWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etPwd
        , android.widget.ImageView ivPwdEye
        , android.widget.TextView onSetWifi
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.oblanor.rtbasemodule.customizeviews.TitleBarView titleBar
    ) {
        // The local field count tells the base class how many observable sources the
        // implementation will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPwd = etPwd;
        this.ivPwdEye = ivPwdEye;
        this.onSetWifi = onSetWifi;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiViewModel viewModel);
    @Nullable
    public com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCameraSetWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraSetWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<FragmentCameraSetWifiBinding>inflateInternal(inflater, R.layout.fragment_camera_set_wifi, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraSetWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraSetWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller places the returned root view itself.
        return ViewDataBinding.<FragmentCameraSetWifiBinding>inflateInternal(inflater, R.layout.fragment_camera_set_wifi, null, false, component);
    }
    public static FragmentCameraSetWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraSetWifiBinding bind(@NonNull View view, @Nullable Object component) {
        // bind(component, view, layoutId) resolves the binding for this layout id, and the cast
        // assumes that view is the root of fragment_camera_set_wifi.
        return (FragmentCameraSetWifiBinding)bind(component, view, R.layout.fragment_camera_set_wifi);
    }
}
