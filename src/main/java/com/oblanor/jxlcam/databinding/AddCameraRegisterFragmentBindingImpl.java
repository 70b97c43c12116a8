/*
 * Keeps the register layout's two buttons in step with the view model's registerThreadRun
 * LiveData: a value of 1 shows btnNext, 2 shows btnFail, and any other value, including null,
 * hides both. The constructor finds the views and calls invalidateAll. setViewModel and LiveData
 * notifications arriving through onFieldChange set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and, when any of the low three
 * are set, re-reads the LiveData and applies visibility. The observer is registered again in slot
 * 0 on each such pass, so a new view model moves observation to its LiveData.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraRegisterFragmentBindingImpl extends AddCameraRegisterFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views with no bound expression, which are found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // circleProgress has no binding in the layout, so it takes slot 3 through this id lookup.
        sViewsWithIds.put(R.id.circleProgress, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddCameraRegisterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is btnNext, 2 is btnFail and 3 is circleProgress, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddCameraRegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the registerThreadRun LiveData watched in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.dormenix.rtbasemodel.customViews.CircleProgressView) bindings[3]
            );
        this.btnFail.setTag(null);
        this.btnNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass apply visibility even before any view model is set,
        // which hides both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes every (dirtyFlags & 0x7) test,
                // so no older bit is needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set from another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the "viewModel" variable
        if (10 == variableId) {
            // A value of another type throws ClassCastException here instead of returning false.
            setViewModel((com.oblanor.jxlcam.ui.addCamera.register.AddCameraRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.addCamera.register.AddCameraRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed; null is accepted and later hides
            // both buttons.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only field registered, so any other localFieldId returns false.
                return onChangeViewModelRegisterThreadRun((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegisterThreadRun(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRegisterThreadRun, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            // Bit 0x1 marks the LiveData value as changed; returning true tells the base class the
            // change needs a rebind.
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
            // Snapshot and reset happen in one locked step, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.addCamera.register.AddCameraRegisterViewModel viewModel = mViewModel;
        java.lang.Integer viewModelRegisterThreadRunGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRegisterThreadRun = null;
        int viewModelRegisterThreadRunUnboxed = 0;
        boolean viewModelRegisterThreadRunValueOne = false;
        boolean viewModelRegisterThreadRunValueTwo = false;
        int viewModelOperationGoingOnViewVISIBLEViewGONE = 0;
        int viewModelOperationGoingOnViewVISIBLEViewGONE1 = 0;

        // Bits 0x1, 0x2 and 0x4 stand for the LiveData value, the view model and a full
        // invalidation, and each leads to the same full recomputation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.registerThreadRun
                    viewModelRegisterThreadRun = viewModel.getRegisterThreadRun();
                }
                // With no view model this registers null, which drops the observer on any LiveData
                // watched before.
                updateLiveDataRegistration(0, viewModelRegisterThreadRun);


                // A missing LiveData or a null value leaves the Integer null, and safeUnbox turns
                // that into 0, so neither comparison holds and both buttons end up GONE.
                if (viewModelRegisterThreadRun != null) {
                    // read viewModel.registerThreadRun.getValue()
                    viewModelRegisterThreadRunGetValue = viewModelRegisterThreadRun.getValue();
                }


                // read safeUnbox(viewModel.registerThreadRun.getValue())
                viewModelRegisterThreadRunUnboxed = ViewDataBinding.safeUnbox(viewModelRegisterThreadRunGetValue);
                // read safeUnbox(viewModel.registerThreadRun.getValue()) == 1
                viewModelRegisterThreadRunValueOne = viewModelRegisterThreadRunUnboxed == 1;
                // read safeUnbox(viewModel.registerThreadRun.getValue()) == 2
                viewModelRegisterThreadRunValueTwo = viewModelRegisterThreadRunUnboxed == 2;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRegisterThreadRunValueOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRegisterThreadRunValueTwo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                    // read safeUnbox(viewModel.registerThreadRun.getValue()) == 1 ? View.VISIBLE : View.GONE
                    viewModelOperationGoingOnViewVISIBLEViewGONE = ((viewModelRegisterThreadRunValueOne) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(viewModel.registerThreadRun.getValue()) == 2 ? View.VISIBLE : View.GONE
                    viewModelOperationGoingOnViewVISIBLEViewGONE1 = ((viewModelRegisterThreadRunValueTwo) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: registerThreadRun holding 2 makes btnFail VISIBLE and btnNext GONE; holding
            // 1 gives the reverse; holding 3 hides both.
            this.btnFail.setVisibility(viewModelOperationGoingOnViewVISIBLEViewGONE1);
            this.btnNext.setVisibility(viewModelOperationGoingOnViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.registerThreadRun
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.registerThreadRun == 1 is false
        flag 4 (0x10L): viewModel.registerThreadRun == 1 is true
        flag 5 (0x20L): viewModel.registerThreadRun == 2 is false
        flag 6 (0x40L): viewModel.registerThreadRun == 2 is true
    flag mapping end*/
}
