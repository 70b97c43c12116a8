/*
 * Declares the typed view references and the AlbumViewModel variable for the album_list_fragment
 * layout, along with the static entry points that inflate or bind it. Every inflate and bind
 * overload goes through ViewDataBinding with this layout id, which returns the concrete subclass.
 * That subclass fills the view fields and implements setViewModel. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class AlbumListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDownload;
    @NonNull
    public final ConstraintLayout clDelte;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBarView titleBar;

    /**
     * Read by the concrete binding when it evaluates expressions; assigning the field directly
     * schedules no rebind, whereas setViewModel does.
     */
    @Bindable
    protected AlbumViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers LiveData in; the
     * four views arrive already located in the inflated layout.
     */
    protected AlbumListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnDownload, ConstraintLayout clDelte, RecyclerView recyclerView,
            TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.clDelte = clDelte;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

    @Nullable
    public AlbumViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AlbumListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlbumListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlbumListFragmentBinding>inflateInternal(inflater, R.layout.album_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AlbumListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlbumListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AlbumListFragmentBinding>inflateInternal(inflater, R.layout.album_list_fragment, null, false, component);
    }

    public static AlbumListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlbumListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for album_list_fragment, and the
        // result is cast to this base type.
        return (AlbumListFragmentBinding)bind(component, view, R.layout.album_list_fragment);
    }
}
