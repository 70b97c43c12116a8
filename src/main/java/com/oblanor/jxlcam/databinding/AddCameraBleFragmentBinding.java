/*
 * Declares the abstract binding for the add_camera_ble_fragment layout. It exposes the next button
 * and title bar views, holds the bindable view model field mVm, and offers static inflate and bind
 * factories. The overloads without a component fill in DataBindingUtil's default component and
 * pass the layout id to inflateInternal. The bind overloads cast the result of binding an already
 * inflated view. Subclasses implement setVm, which is the route by which a view model reaches mVm.
 */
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
import com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class AddCameraBleFragmentBinding extends ViewDataBinding {

    /** 下一步 */
    public final TextView btnNext;

    /** 标题 */
    public final TitleBarView titleBar;

    @Bindable
    protected AddCameraBleViewModel mVm;

    protected AddCameraBleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnNext, TitleBarView titleBar) {
        // _localFieldCount is the number of observable slots the subclass registers with the base
        // class.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.titleBar = titleBar;
    }

    /**
     * Implementations store the model in mVm and schedule a rebind, so the views follow its
     * LiveData.
     */
    public abstract void setVm(AddCameraBleViewModel vm);

    public AddCameraBleViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static AddCameraBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCameraBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AddCameraBleFragmentBinding>inflateInternal(inflater, R.layout.add_camera_ble_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AddCameraBleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCameraBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<AddCameraBleFragmentBinding>inflateInternal(inflater, R.layout.add_camera_ble_fragment, null, false, component);
    }

    public static AddCameraBleFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddCameraBleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the binding for add_camera_ble_fragment; the cast
        // assumes the view was inflated from that layout.
        return (AddCameraBleFragmentBinding)bind(component, view, R.layout.add_camera_ble_fragment);
    }
}
