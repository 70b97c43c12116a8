/*
 * Declares the typed binding for the main_my_fragment layout. It holds the two id'd views, the
 * feedAd container and the titleBar, plus two bindable variables, a click handler and a
 * MainMyViewModel. A subclass supplies setClick and setVm, and the static inflate and bind methods
 * create or attach an instance through ViewDataBinding, using the default component when none is
 * passed.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.my.MainMyFragment;
import com.oblanor.jxlcam.ui.main.my.MainMyViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class MainMyFragmentBinding extends ViewDataBinding {

    public final LinearLayoutCompat feedAd;

    public final TitleBarView titleBar;

    @Bindable
    protected MainMyFragment.Click mClick;

    @Bindable
    protected MainMyViewModel mVm;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass tracks.
     */
    protected MainMyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayoutCompat feedAd,
                                    TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedAd = feedAd;
        this.titleBar = titleBar;
    }

    /**
     * The setters are left to the subclass so it can mark its own dirty bits and rebind; the
     * getters below return the stored fields, which stay null until set.
     */
    public abstract void setClick(@Nullable MainMyFragment.Click click);

    public abstract void setVm(@Nullable MainMyViewModel vm);

    @Nullable
    public MainMyViewModel getVm() {
        return mVm;
    }

    @Nullable
    public MainMyFragment.Click getClick() {
        return mClick;
    }

    @NonNull
    public static MainMyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainMyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, and root may be null.
        return ViewDataBinding.<MainMyFragmentBinding>inflateInternal(inflater, R.layout.main_my_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MainMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainMyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<MainMyFragmentBinding>inflateInternal(inflater, R.layout.main_my_fragment, null, false, component);
    }

    public static MainMyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainMyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for an already inflated view.
        return (MainMyFragmentBinding)bind(component, view, R.layout.main_my_fragment);
    }
}
