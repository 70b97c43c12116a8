/*
 * Declares the set-user screen binding. It holds public final references to the layout's three
 * password fields, the user text view and the title bar, plus a bindable view model field. Static
 * factories inflate or bind the fragment_camera_set_user layout. A subclass supplies setViewModel
 * and the update logic, and getViewModel returns whatever was last set, which is null until then.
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

public abstract class FragmentCameraSetUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText checkPassword;
    /**
     * etUser is a TextView, not an EditText; FragmentCameraSetUserBindingImpl writes the camera
     * uid into it.
     */
    @NonNull
    public final android.widget.TextView etUser;
    @NonNull
    public final android.widget.EditText newPassword;
    @NonNull
    public final android.widget.EditText oldPassword;
    @NonNull
    public final com.oblanor.rtbasemodule.customizeviews.TitleBarView titleBar;
    @Bindable
    protected com.oblanor.jxlcam.ui.camera.set.setUser.CameraSetUserViewModel mViewModel;

    protected FragmentCameraSetUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText checkPassword
        , android.widget.TextView etUser
        , android.widget.EditText newPassword
        , android.widget.EditText oldPassword
        , com.oblanor.rtbasemodule.customizeviews.TitleBarView titleBar
    ) {
        // _localFieldCount sizes the base class's table of observed fields;
        // FragmentCameraSetUserBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkPassword = checkPassword;
        this.etUser = etUser;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.setUser.CameraSetUserViewModel viewModel);
    @Nullable
    public com.oblanor.jxlcam.ui.camera.set.setUser.CameraSetUserViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCameraSetUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the four-argument form does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraSetUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_camera_set_user under root and returns the
        // binding for the new views, attaching them only when attachToRoot is true.
        return ViewDataBinding.<FragmentCameraSetUserBinding>inflateInternal(inflater, R.layout.fragment_camera_set_user, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraSetUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraSetUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentCameraSetUserBinding>inflateInternal(inflater, R.layout.fragment_camera_set_user, null, false, component);
    }
    public static FragmentCameraSetUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraSetUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of a fragment_camera_set_user layout.
        return (FragmentCameraSetUserBinding)bind(component, view, R.layout.fragment_camera_set_user);
    }
}
