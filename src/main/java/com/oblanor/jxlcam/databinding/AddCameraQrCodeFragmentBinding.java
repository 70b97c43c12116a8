/*
 * Declares the abstract binding for add_camera_qr_code_fragment. It exposes the next button, the
 * check box, the QR image and the title bar, keeps the bindable mViewModel, and offers inflate and
 * bind factories keyed on the layout id. A caller inflates or binds the view, then passes in an
 * AddCameraQrCodeViewModel through setViewModel. The subclass implements setViewModel and uses the
 * view model's LiveData to drive the check box and the button.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.qrCode.AddCameraQrCodeViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class AddCameraQrCodeFragmentBinding extends ViewDataBinding {

    /** 下一步 */
    public final Button btnNext;

    /**
     * The subclass binds this two ways: its checked state both follows and writes back to the view
     * model's checkBox LiveData.
     */
    public final CheckBox checkBox;

    /** 二维码图片 */
    public final ImageView ivQr;

    /** 标题 */
    public final TitleBarView titleBar;

    /**
     * When this is null, the subclass unboxes a missing value to false, so the box shows unchecked
     * and the next button stays disabled.
     */
    @Bindable
    protected AddCameraQrCodeViewModel mViewModel;

    protected AddCameraQrCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnNext, CheckBox checkBox, ImageView ivQr, TitleBarView titleBar) {
        // _localFieldCount is the number of LiveData slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.checkBox = checkBox;
        this.ivQr = ivQr;
        this.titleBar = titleBar;
    }

    /**
     * Implementations store the model and schedule a rebind that re-registers the checkBox
     * LiveData.
     */
    public abstract void setViewModel(AddCameraQrCodeViewModel viewModel);

    public AddCameraQrCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AddCameraQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCameraQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view.
        return ViewDataBinding.<AddCameraQrCodeFragmentBinding>inflateInternal(inflater, R.layout.add_camera_qr_code_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AddCameraQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCameraQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<AddCameraQrCodeFragmentBinding>inflateInternal(inflater, R.layout.add_camera_qr_code_fragment, null, false, component);
    }

    public static AddCameraQrCodeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddCameraQrCodeFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from add_camera_qr_code_fragment, whose id
        // selects the binding.
        return (AddCameraQrCodeFragmentBinding)bind(component, view, R.layout.add_camera_qr_code_fragment);
    }
}
