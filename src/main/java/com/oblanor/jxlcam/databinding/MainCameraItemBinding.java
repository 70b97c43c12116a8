/*
 * Declares the binding for the main_camera_item layout. It holds the ten views of one camera entry
 * as final fields, plus two bindable variables, a request view model and a BaseCamera, whose
 * setters a subclass provides. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.camera.MainCameraItemRtcameraViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

public abstract class MainCameraItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnAlter;

    @NonNull
    public final ImageView btnLiveplay;

    @NonNull
    public final ImageView btnLocalFiles;

    @NonNull
    public final ImageView btnReplay;

    @NonNull
    public final ImageView btnSet;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout llCamera;

    @NonNull
    public final TextView tvCameraState;

    @NonNull
    public final TextView tvCameraUid;

    /**
     * Returned as stored by getRequestViewModel; null until a value is set through
     * setRequestViewModel.
     */
    @Bindable
    protected MainCameraItemRtcameraViewModel mRequestViewModel;

    /**
     * Returned as stored by getCamera; null until setCamera stores a camera.
     */
    @Bindable
    protected BaseCamera mCamera;

    protected MainCameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnAlter, ImageView btnLiveplay, ImageView btnLocalFiles, ImageView btnReplay,
        ImageView btnSet, ConstraintLayout constraintLayout, ImageView imageView,
        ConstraintLayout llCamera, TextView tvCameraState, TextView tvCameraUid) {
        // _localFieldCount goes straight to ViewDataBinding. The views are stored unchanged, so
        // callers must pass them in this exact parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAlter = btnAlter;
        this.btnLiveplay = btnLiveplay;
        this.btnLocalFiles = btnLocalFiles;
        this.btnReplay = btnReplay;
        this.btnSet = btnSet;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.llCamera = llCamera;
        this.tvCameraState = tvCameraState;
        this.tvCameraUid = tvCameraUid;
    }

    public abstract void setRequestViewModel(@Nullable MainCameraItemRtcameraViewModel requestViewModel);

    @Nullable
    public MainCameraItemRtcameraViewModel getRequestViewModel() {
        return mRequestViewModel;
    }

    public abstract void setCamera(@Nullable BaseCamera camera);

    @Nullable
    public BaseCamera getCamera() {
        return mCamera;
    }

    @NonNull
    public static MainCameraItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates main_camera_item under root, attaching it only when attachToRoot is true, and
        // returns the binding for the new views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainCameraItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainCameraItemBinding>inflateInternal(inflater, R.layout.main_camera_item, root, attachToRoot, component);
    }

    @NonNull
    public static MainCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainCameraItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return ViewDataBinding.<MainCameraItemBinding>inflateInternal(inflater, R.layout.main_camera_item, null, false, component);
    }

    @Nullable
    public static MainCameraItemBinding bind(@NonNull View view) {
        // Looks up the binding for a view already inflated from main_camera_item. It can return
        // null, as the annotation allows.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static MainCameraItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainCameraItemBinding)bind(component, view, R.layout.main_camera_item);
    }
}
