/*
 * Binds the camera share screen to a CameraShareViewModel by writing the view model's camera uid
 * into textView10. Nothing is observed: the uid is read only in passes set off by setViewModel or
 * invalidateAll, so a later change to the camera or its uid is not shown until one of those runs
 * again.
 */
package com.oblanor.jxlcam.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentCameraShareBindingImpl extends FragmentCameraShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 of the six-slot array are views with no binding expression; slot 1 is
        // textView10, the only view whose text is set here.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.iv_qr, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
    /**
     * Bits: 0x1 view model, 0x2 full invalidation; the value is -1 until the constructor resets
     * it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCameraShareBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v) {
        this(root, v, mapBindings(root, v, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCameraShareBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v, java.lang.Object[] bindings) {
        // There are 0 observed LiveData slots, so onFieldChange has nothing to route.
        super(root, v, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView10.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation re-reads the uid.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only accepted variable; anything else returns false.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.set.share.CameraShareViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.share.CameraShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelCameraUid = null;
        com.oblanor.rtnetworkcamera.baseCamera.BaseCamera viewModelCamera = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.camera.set.share.CameraShareViewModel viewModel = mViewModel;
        // Any pending bit re-reads viewModel.camera.uid; a null view model or camera leaves the
        // uid null, and textView10 then receives null.
        if ((dirtyFlags & 0x3L) != 0) {


                    // read viewModel.camera
                    viewModelCamera = null;
                if (viewModel != null) {
                    // read viewModel.camera
                    viewModelCamera = viewModel.getCamera();
                }
                if (viewModelCamera != null) {
                    // read viewModel.camera.uid
                    viewModelCameraUid = viewModelCamera.getUid();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, viewModelCameraUid);
        }
    }
}
