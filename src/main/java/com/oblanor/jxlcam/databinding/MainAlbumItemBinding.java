/*
 * Provides the abstract data-binding base for one main_album_item row, exposing its next button,
 * image, name text and view, plus the bindable MainAlbumAdater.ItemData. Every inflate and bind
 * overload ends in inflateInternal or ViewDataBinding.bind with this layout id, and uses the
 * default component when none is passed. A concrete subclass supplies setVm, which fills mVm.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.album.MainAlbumAdater;

public abstract class MainAlbumItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnNext;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView titlebarName;
    @NonNull
    public final View view;
    /**
     * Set only through a subclass's setVm; getVm returns it unchanged, including null.
     */
    @Bindable
    protected MainAlbumAdater.ItemData mVm;

    protected MainAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnNext
        , android.widget.ImageView ivImage
        , android.widget.TextView titlebarName
        , View view
    ) {
        // _localFieldCount is how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.ivImage = ivImage;
        this.titlebarName = titlebarName;
        this.view = view;
    }

    public abstract void setVm(MainAlbumAdater.ItemData Vm);

    public MainAlbumAdater.ItemData getVm() {
        return mVm;
    }

    @NonNull
    public static MainAlbumItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainAlbumItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    public static MainAlbumItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainAlbumItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        @SuppressWarnings("unchecked")
        MainAlbumItemBinding binding = inflateInternal(inflater, R.layout.main_album_item, root, attachToRoot, component);
        return binding;
    }
    @NonNull
    public static MainAlbumItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainAlbumItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        @SuppressWarnings("unchecked")
        MainAlbumItemBinding binding = (MainAlbumItemBinding)bind(component, view, R.layout.main_album_item);
        return binding;
    }
}
