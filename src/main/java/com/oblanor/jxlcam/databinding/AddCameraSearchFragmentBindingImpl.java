/*
 * Shows one of two buttons on the search layout depending on the view model's searchResult
 * LiveData: 1 shows btnNext, 2 shows btnFail, and any other value, including null, hides both. The
 * constructor resolves the views and calls invalidateAll. setViewModel, and LiveData notifications
 * through onFieldChange, set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock and, when any of the low three are set, reads the value again and
 * sets visibility. Each such pass registers slot 0 against the current view model's LiveData, so
 * replacing the view model moves the observation.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraSearchFragmentBindingImpl extends AddCameraSearchFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that have no bound expression and are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // circleProgress is untouched by bindings and takes slot 3 through this id lookup.
        sViewsWithIds.put(R.id.circleProgress, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddCameraSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is btnNext, 2 is btnFail and 3 is circleProgress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddCameraSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, observed for searchResult.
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
        // Makes the first pass set visibility even with no view model, which leaves both buttons
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone satisfies every (dirtyFlags & 0x7) test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the lock shared with the setters so bits set on other threads are seen.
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
            // A value of another type fails with ClassCastException here rather than returning
            // false.
            setViewModel((com.oblanor.jxlcam.ui.addCamera.search.AddCameraSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.addCamera.search.AddCameraSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model reference changed; null is accepted and hides
            // both buttons on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the variable change, then schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other localFieldId returns false.
                return onChangeViewModelSearchResult((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchResult(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSearchResult, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a new searchResult value; returning true asks the base class
                    // for a rebind.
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
            // Reading and clearing together under the lock means changes during this pass cause
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.addCamera.search.AddCameraSearchViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSearchResultGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSearchResult = null;
        int viewModelSearchResultUnboxed = 0;
        boolean viewModelSearchResultValueTwo = false;
        boolean viewModelSearchResultValueOne = false;
        int viewModelOperationGoingOnViewVISIBLEViewGONE = 0;
        int viewModelOperationGoingOnViewVISIBLEViewGONE1 = 0;

        // Bits 0x1, 0x2 and 0x4 stand for the value, the view model and a full invalidation, and
        // any of them recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchResult
                    viewModelSearchResult = viewModel.getSearchResult();
                }
                // A null here, when there is no view model, removes the observer from any earlier
                // LiveData.
                updateLiveDataRegistration(0, viewModelSearchResult);


                // A missing LiveData or a null value leaves the Integer null, and safeUnbox yields
                // 0, so both buttons become GONE.
                if (viewModelSearchResult != null) {
                    // read viewModel.searchResult.getValue()
                    viewModelSearchResultGetValue = viewModelSearchResult.getValue();
                }


                // read safeUnbox(viewModel.searchResult.getValue())
                viewModelSearchResultUnboxed = ViewDataBinding.safeUnbox(viewModelSearchResultGetValue);
                // read safeUnbox(viewModel.searchResult.getValue()) == 2
                viewModelSearchResultValueTwo = viewModelSearchResultUnboxed == 2;
                // read safeUnbox(viewModel.searchResult.getValue()) == 1
                viewModelSearchResultValueOne = viewModelSearchResultUnboxed == 1;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSearchResultValueTwo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSearchResultValueOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                    // read safeUnbox(viewModel.searchResult.getValue()) == 2 ? View.VISIBLE : View.GONE
                    viewModelOperationGoingOnViewVISIBLEViewGONE = ((viewModelSearchResultValueTwo) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(viewModel.searchResult.getValue()) == 1 ? View.VISIBLE : View.GONE
                    viewModelOperationGoingOnViewVISIBLEViewGONE1 = ((viewModelSearchResultValueOne) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: searchResult 2 makes btnFail VISIBLE and btnNext GONE; 1 does the reverse;
            // 0 hides both.
            this.btnFail.setVisibility(viewModelOperationGoingOnViewVISIBLEViewGONE);
            this.btnNext.setVisibility(viewModelOperationGoingOnViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchResult
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.searchResult == 1 is false
        flag 4 (0x10L): viewModel.searchResult == 1 is true
        flag 5 (0x20L): viewModel.searchResult == 2 is false
        flag 6 (0x40L): viewModel.searchResult == 2 is true
    flag mapping end*/
}
