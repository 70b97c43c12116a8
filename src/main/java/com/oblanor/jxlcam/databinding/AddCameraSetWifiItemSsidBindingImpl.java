/*
 * Puts a list row's two strings into one SettingView. setSsid and setStrength store their value,
 * set bit 0x2 or 0x1, notify observers and ask for a rebind. executeBindings then writes the ssid
 * into the view's left name and the strength into its right name. Nothing is observed, so only
 * those setters or invalidateAll start a pass.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddCameraSetWifiItemSsidBindingImpl extends AddCameraSetWifiItemSsidBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no id-mapped views, so the bindings array holds only the root SettingView
        // at slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddCameraSetWifiItemSsidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AddCameraSetWifiItemSsidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is part of both masks 0x6 and 0x5, so both names
                // are written.
                mDirtyFlags = 0x4L;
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
        // Variable id 14 goes to setStrength and 13 to setSsid; any other id returns false.
        if (14 == variableId) {
            setStrength((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setSsid((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrength(@Nullable java.lang.String Strength) {
        this.mStrength = Strength;
        synchronized(this) {
            // Bit 0x1 marks strength dirty; the ssid setter below uses 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSsid(@Nullable java.lang.String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before the fields are read, so a setter call
        // after this point sets new bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strength = mStrength;
        java.lang.String ssid = mSsid;

        // 0x6 is the ssid bit plus full refresh. For example, setSsid alone leaves the flags at
        // 0x2, so the left name is updated, while 0x5 & 0x2 is 0 and the right name is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.seting_left_name(ssid);
        }
        // 0x5 is the strength bit plus full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.seting_right_name(strength);
        }
    }
}
