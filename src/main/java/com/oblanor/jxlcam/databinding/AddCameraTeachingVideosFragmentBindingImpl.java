/*
 * Binds the teaching-videos layout, which has no variables or expressions. The title and the two
 * buttons are found by resource id, and the root LinearLayoutCompat sits at slot 0.
 * executeBindings only clears the dirty flags, so binding passes have no effect on the views.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;

public class AddCameraTeachingVideosFragmentBindingImpl extends AddCameraTeachingVideosFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's slot in the bindings array, below the size 4 given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.btn_ap_connect, 2);
        sViewsWithIds.put(R.id.btn_ble_connect, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddCameraTeachingVideosFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddCameraTeachingVideosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 go to btnApConnect, btnBleConnect and title, matching the id map above.
        super(bindingComponent, root, 0
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[2]
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[3]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is enough here, since no variables or fields have their own
                // bits.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write, so clearing the flags just makes hasPendingBindings report
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
