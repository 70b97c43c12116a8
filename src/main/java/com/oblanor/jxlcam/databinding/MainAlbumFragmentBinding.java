/*
 * Provides the abstract data-binding base for the main_album_fragment layout, exposing its feed ad
 * container, list and title bar, plus the bindable MainAlbumViewModel. Every inflate overload
 * reaches inflateInternal with this layout id, and every bind overload reaches
 * ViewDataBinding.bind. Both use the default binding component when none is passed. A subclass
 * stores the model through setVm.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.album.MainAlbumViewModel;

public abstract class MainAlbumFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat feedAd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.oblanor.rtbasemodule.customizeviews.TitleBarView titleBar;
    /**
     * Written by the subclass's setVm and returned by getVm; it can be null.
     */
    @Bindable
    protected MainAlbumViewModel mVm;

    protected MainAlbumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat feedAd
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.oblanor.rtbasemodule.customizeviews.TitleBarView titleBar
    ) {
        // _localFieldCount is how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedAd = feedAd;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setVm(MainAlbumViewModel Vm);

    public MainAlbumViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static MainAlbumFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainAlbumFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }
    @NonNull
    public static MainAlbumFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainAlbumFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so the result is assigned directly to this type without a
        // cast.
        @SuppressWarnings("unchecked")
        MainAlbumFragmentBinding binding = inflateInternal(inflater, R.layout.main_album_fragment, root, attachToRoot, component);
        return binding;
    }
    @NonNull
    public static MainAlbumFragmentBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainAlbumFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        @SuppressWarnings("unchecked")
        MainAlbumFragmentBinding binding = (MainAlbumFragmentBinding)bind(component, view, R.layout.main_album_fragment);
        return binding;
    }
}
