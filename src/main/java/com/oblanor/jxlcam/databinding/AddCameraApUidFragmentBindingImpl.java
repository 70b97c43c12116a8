/*
 * Keeps the AP UID screen's text view in step with the view model's uid LiveData. setViewModel
 * stores the model, sets its dirty bit and requests a rebind, while a change on the observed
 * LiveData arrives through onFieldChange and sets another bit. executeBindings takes and clears
 * the bits under the lock and re-reads viewModel.getUid(). It then re-registers that LiveData in
 * slot 0 and writes its current value, or null, to tvApSearchCaemra. Every dirty bit falls inside
 * the 0x7 mask, so any change triggers the full read.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraApUidFragmentBindingImpl extends AddCameraApUidFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 2 to 4; slot 0 is the root and slot 1 the tagged text view,
        // so mapBindings is asked for five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.btn_toWifi, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    // views
    @NonNull
    private final com.dormenix.rtbasemodel.customViews.RTElasticScrollView mboundView0;

    public AddCameraApUidFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddCameraApUidFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, observes the uid LiveData. Arguments follow the base
        // constructor's order, so btnNext comes from slot 4 and tvApSearchCaemra from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.dormenix.rtbasemodel.customViews.TitleBarView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.dormenix.rtbasemodel.customViews.RTElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the text view carry binding tags; they have served mapBindings and are
        // cleared here.
        this.tvApSearchCaemra.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; because the constructor calls this, the first
                // executeBindings writes the text even before a view model is set.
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
        // 10 is the id of the "viewModel" binding variable
        if (10 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.addCamera.apuid.AddCameraAPUIDViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.addCamera.apuid.AddCameraAPUIDViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with nothing else pending, mDirtyFlags becomes 0x2, and 0x2 & 0x7 is
            // nonzero, so the next pass re-reads uid from the new model.
            mDirtyFlags |= 0x2L;
        }
        // 10 is the viewModel id, so listeners on this binding learn the variable changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUid, int fieldId) {
        // Field id 0 is the whole-value change that LiveData observation reports; any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false; 
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.addCamera.apuid.AddCameraAPUIDViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUid = null;
        java.lang.String viewModelUidGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uid
                    viewModelUid = viewModel.getUid();
                }
                // Called even when viewModelUid is null, which drops the observer left from an
                // earlier model so a replaced model's uid no longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelUid);


                if (viewModelUid != null) {
                    // read viewModel.uid.getValue()
                    viewModelUidGetValue = viewModelUid.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, a null LiveData or an unset value all leave viewModelUidGetValue
            // null, and that null is what the adapter receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApSearchCaemra, viewModelUidGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uid
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
