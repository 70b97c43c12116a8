/*
 * Declares the binding for the fragment_camera_set_alter layout: it exposes a title bar view and a
 * bindable CameraSetAlterViewModel, leaves setVm to a subclass, and offers static inflate and bind
 * helpers. Every helper ends in inflateInternal or the base bind with that layout id, and the
 * overloads without a component pass DataBindingUtil's default one.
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
import com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel;

public abstract class FragmentCameraSetAlterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.oblanor.rtbasemodule.customizeviews.TitleBarView titleBar;
    /**
     * Written by the subclass's setVm and returned by getVm; null until a view model is set.
     */
    @Bindable
    protected CameraSetAlterViewModel mVm;

    /**
     * _localFieldCount is how many observed fields the subclass tracks; the title bar comes from
     * the subclass's mapped view array.
     */
    protected FragmentCameraSetAlterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.oblanor.rtbasemodule.customizeviews.TitleBarView titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
    public abstract void setVm(@Nullable com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel vm);
    @Nullable
    public com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCameraSetAlterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the inflated view is added to root or only uses it for layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentCameraSetAlterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCameraSetAlterBinding>inflateInternal(inflater, R.layout.fragment_camera_set_alter, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraSetAlterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraSetAlterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached.
        return ViewDataBinding.<FragmentCameraSetAlterBinding>inflateInternal(inflater, R.layout.fragment_camera_set_alter, null, false, component);
    }
    public static FragmentCameraSetAlterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraSetAlterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_camera_set_alter.
        return (FragmentCameraSetAlterBinding)bind(component, view, R.layout.fragment_camera_set_alter);
    }
}
