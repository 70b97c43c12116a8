package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.setApWifi.AddCameraSetApWifiViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

/**
 * View handles for the add_camera_set_ap_wifi_fragment layout, plus the bound model. Both view
 * fields are assigned once in the constructor and are never null.
 */
public abstract class AddCameraSetApWifiFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnToWifi;
    @NonNull
    public final TitleBarView titleBar;
    /**
     * Changed only through setModel. It may be null.
     */
    @Bindable
    protected AddCameraSetApWifiViewModel mModel;

    /**
     * _localFieldCount must be one more than the highest observable slot the subclass registers.
     */
    protected AddCameraSetApWifiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnToWifi, TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnToWifi = btnToWifi;
        this.titleBar = titleBar;
    }

    /**
     * Null is accepted. The bound views then show the state for isAdd = false.
     */
    public abstract void setModel(@Nullable AddCameraSetApWifiViewModel model);

    @Nullable
    public AddCameraSetApWifiViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static AddCameraSetApWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
    public static AddCameraSetApWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters. With attachToRoot false, the tree is not added to root.
        return ViewDataBinding.<AddCameraSetApWifiFragmentBinding>inflateInternal(inflater, R.layout.add_camera_set_ap_wifi_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AddCameraSetApWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static AddCameraSetApWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return ViewDataBinding.<AddCameraSetApWifiFragmentBinding>inflateInternal(inflater, R.layout.add_camera_set_ap_wifi_fragment, null, false, component);
    }

    public static AddCameraSetApWifiFragmentBinding bind(@NonNull View view) {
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
    public static AddCameraSetApWifiFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of add_camera_set_ap_wifi_fragment, or this cast fails.
        return (AddCameraSetApWifiFragmentBinding)bind(component, view, R.layout.add_camera_set_ap_wifi_fragment);
    }
}
