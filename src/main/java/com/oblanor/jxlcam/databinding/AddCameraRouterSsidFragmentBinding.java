package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.routerSsid.AddCameraRouterSsidViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

/**
 * View handles for the add_camera_router_ssid_fragment layout, plus the bound view model. Every
 * view field is assigned once in the constructor and is never null.
 */
public abstract class AddCameraRouterSsidFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final ImageView btnToWifi;
    @NonNull
    public final EditText etWifiPassword;
    @NonNull
    public final ImageView ivPasswordEye;
    @NonNull
    public final LinearLayout llWifiPassword;
    @NonNull
    public final LinearLayout llWifiSsid;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvWifiSsid;
    /**
     * Changed only through setViewModel. Reading it returns whatever was last set, including null.
     */
    @Bindable
    protected AddCameraRouterSsidViewModel mViewModel;

    /**
     * _localFieldCount is how many observable sources the subclass may register. It must be one
     * more than the highest registration slot it uses.
     */
    protected AddCameraRouterSsidFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnNext, ImageView btnToWifi, EditText etWifiPassword, ImageView ivPasswordEye
            , LinearLayout llWifiPassword, LinearLayout llWifiSsid, TitleBarView titleBar, TextView tvMsg
            , TextView tvWifiSsid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnToWifi = btnToWifi;
        this.etWifiPassword = etWifiPassword;
        this.ivPasswordEye = ivPasswordEye;
        this.llWifiPassword = llWifiPassword;
        this.llWifiSsid = llWifiSsid;
        this.titleBar = titleBar;
        this.tvMsg = tvMsg;
        this.tvWifiSsid = tvWifiSsid;
    }

    /**
     * Null is accepted. The bound views then receive null values on the next rebind.
     */
    public abstract void setViewModel(@Nullable AddCameraRouterSsidViewModel viewModel);

    @Nullable
    public AddCameraRouterSsidViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AddCameraRouterSsidFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static AddCameraRouterSsidFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated tree. With attachToRoot false, the tree
        // is returned without being added to root.
        return ViewDataBinding.<AddCameraRouterSsidFragmentBinding>inflateInternal(inflater, R.layout.add_camera_router_ssid_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AddCameraRouterSsidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static AddCameraRouterSsidFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so no container layout parameters apply. The caller must attach
        // the returned root itself.
        return ViewDataBinding.<AddCameraRouterSsidFragmentBinding>inflateInternal(inflater, R.layout.add_camera_router_ssid_fragment, null, false, component);
    }

    public static AddCameraRouterSsidFragmentBinding bind(@NonNull View view) {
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
    public static AddCameraRouterSsidFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of add_camera_router_ssid_fragment, or this cast fails.
        return (AddCameraRouterSsidFragmentBinding)bind(component, view, R.layout.add_camera_router_ssid_fragment);
    }
}
