/*
 * Implements the album fragment binding. The model's tip LiveData drives the text in mboundView2,
 * and the model's adapter is set on the RecyclerView. Dirty bits: 0x1 for tip, 0x2 for the model
 * and 0x4 for everything. executeBindings re-reads tip for any of the three, but fetches the
 * adapter only for 0x2 or 0x4, so a tip change leaves the list adapter alone.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.album.MainAlbumViewModel;

public class MainAlbumFragmentBindingImpl extends MainAlbumFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and the feed ad container have ids but no expressions; they take slots 3
        // and 4 of the five-slot array.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.feed_ad, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainAlbumFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, for indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainAlbumFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the tip LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices because both masks in executeBindings, 0x7 and 0x6, contain
                // it.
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
        // 17 is the id of the vm variable; any other id returns false.
        if (17 == variableId) {
            setVm((MainAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainAlbumViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is part of both masks, so replacing the model refreshes the tip registration and
            // the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTip(androidx.lifecycle.MutableLiveData<java.lang.String> VmTip, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the tip dirty; any other fieldId is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTipGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTip = null;
        com.oblanor.jxlcam.ui.main.album.MainAlbumViewModel vm = mVm;
        com.oblanor.jxlcam.ui.main.album.MainAlbumAdater vmAdapter = null;

        // Any of the tip, model or all bits causes the tip to be re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.tip
                    vmTip = vm.getTip();
                }
                // Points observation slot 0 at the current model's tip, or clears it when there is
                // no model.
                updateLiveDataRegistration(0, vmTip);


                if (vmTip != null) {
                    // read vm.tip.getValue()
                    vmTipGetValue = vmTip.getValue();
                }
        }
        // The adapter is not observed, so it is fetched only when the model changed or everything
        // was invalidated. For example, a tip change gives dirtyFlags 0x1, and 0x1 & 0x6 = 0, so
        // the adapter is not fetched.
        if ((dirtyFlags & 0x6L) != 0) {



                    if (vm != null) {
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTipGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model the adapter set here is null.
            this.recyclerView.setAdapter(vmAdapter);
        }
    }
}
