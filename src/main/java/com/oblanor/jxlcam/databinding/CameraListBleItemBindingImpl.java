/*
 * Binds one Bluetooth LE device to a list row whose root is a LinearLayoutCompat and whose only
 * bound child is the name TextView. Setting the device through setBle, or through setVariable with
 * id 1, marks dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty
 * flags under the object lock, reads the device name and writes it to the TextView. invalidateAll
 * marks bit 0x2, so the first pass writes the text even if no device was set, and the text is then
 * null.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CameraListBleItemBindingImpl extends com.oblanor.jxlcam.databinding.CameraListBleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CameraListBleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: the root at index 0 and the name TextView at index 1,
        // which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CameraListBleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind runs only after both view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1, but executeBindings handles
                // both bits the same way.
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
        if (1 == variableId) {
            setBle((com.oblanor.jxlcam.utils.ble.BleDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBle(@Nullable com.oblanor.jxlcam.utils.ble.BleDevice Ble) {
        this.mBle = Ble;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and reset the flags, so a
            // change made between the two is picked up by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bleName = null;
        com.oblanor.jxlcam.utils.ble.BleDevice ble = mBle;

        // Mask 0x3 covers both a device change and a full invalidation; for example, flags 0x2
        // give 0x2 & 0x3 = 2, so the name is re-read, and a null device leaves bleName null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ble != null) {
                    // read ble.name
                    bleName = ble.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, bleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ble
        flag 1 (0x2L): null
    flag mapping end*/
}
