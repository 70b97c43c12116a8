/*
 * Fills the set-user binding by showing the uid of the view model's camera in etUser, and does
 * nothing else. The camera is read through a plain field rather than LiveData, so no observers are
 * registered. The text changes only when setViewModel or invalidateAll requests a new pass.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;

public class FragmentCameraSetUserBindingImpl extends FragmentCameraSetUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views without binding expressions are found by id at indices 2 to 5; index 0 is the
        // root LinearLayout and index 1 is etUser.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.oldPassword, 3);
        sViewsWithIds.put(R.id.newPassword, 4);
        sViewsWithIds.put(R.id.checkPassword, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1;

    public FragmentCameraSetUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSetUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[2]
            );
        this.etUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which the 0x3 mask in executeBindings includes.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 16; any other id returns false without changing anything.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.set.setUser.CameraSetUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.setUser.CameraSetUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so every field change is reported as unhandled and never
        // triggers a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears it under the lock, so bits set during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.camera.set.setUser.CameraSetUserViewModel viewModel = mViewModel;
        java.lang.String viewModelCameraGetUid = null;
        com.oblanor.rtnetworkcamera.baseCamera.BaseCamera viewModelCamera = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or a null camera leaves the uid null, and etUser then receives
                // null text.
                if (viewModel != null) {
                    // read viewModel.camera
                    viewModelCamera = viewModel.camera;
                }


                if (viewModelCamera != null) {
                    // read viewModel.camera.getUid()
                    viewModelCameraGetUid = viewModelCamera.getUid();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either bit. Example: after setViewModel, etUser shows the current camera's
            // getUid value. A camera later swapped inside the view model is not shown until
            // another setViewModel or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUser, viewModelCameraGetUid);
        }
    }
}
