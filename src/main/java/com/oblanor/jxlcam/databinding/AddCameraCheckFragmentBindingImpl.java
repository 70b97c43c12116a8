/*
 * Drives the camera check screen from one integer LiveData, the view model's registered status.
 * setViewModel and changes on that LiveData set dirty bits and request a rebind. executeBindings
 * takes the bits, re-registers the LiveData in slot 0, unboxes its value and derives six
 * comparisons from it. Those comparisons pick the visibility of the process, success and failure
 * panels and the colour of three step labels. All six test the same number, so the labels turn
 * btn_on one after another as status rises, while the panels switch at 6 and 7.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraCheckFragmentBindingImpl extends AddCameraCheckFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 7 to 12; slot 0 is the root and slots 1 to 6 are the bound
        // panels and labels found through their tags, giving 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.imageView7, 9);
        sViewsWithIds.put(R.id.imageView8, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
        sViewsWithIds.put(R.id.btn_fail, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddCameraCheckFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddCameraCheckFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the status LiveData. The casts follow the base
        // constructor's order: llSetWifiProcess comes from slot 1, tvLoginCamera 2, tvSetWifi 3,
        // tvRegisterCamera 4, llSetWifiOk 5 and llSetWifiFail 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root and the six views written by executeBindings carry binding tags, so only
        // they are cleared.
        this.llSetWifiFail.setTag(null);
        this.llSetWifiOk.setTag(null);
        this.llSetWifiProcess.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginCamera.setTag(null);
        this.tvRegisterCamera.setTag(null);
        this.tvSetWifi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a first pass even with no view model; status then unboxes to 0, so
                // every label starts black and only the process panel shows.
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
            setViewModel((com.oblanor.jxlcam.ui.addCamera.check.AddCameraCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.addCamera.check.AddCameraCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass re-reads registeredStatus from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, so the status LiveData is the only source handled; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegisteredStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegisteredStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRegisteredStatus, int fieldId) {
        // Only the whole-value change, field id 0, sets flag 0x1; returning true tells the library
        // a rebind is needed.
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
            // Taking and zeroing the bits under the lock lets a status change that arrives
            // mid-pass set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.addCamera.check.AddCameraCheckViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRegisteredStatus = null;
        java.lang.Integer viewModelRegisteredStatusGetValue = null;
        int viewModelRegisteredStatusInt = 0;
        boolean viewModelRegisteredStatusEquals7 = false;
        boolean viewModelRegisteredStatusAtLeast1 = false;
        boolean viewModelRegisteredStatusAbove5 = false;
        boolean viewModelRegisteredStatusAtLeast5 = false;
        boolean viewModelRegisteredStatusAtLeast3 = false;
        boolean viewModelRegisteredStatusEquals6 = false;
        int llSetWifiFailVisibility = 0;
        int llSetWifiOkVisibility = 0;
        int llSetWifiProcessVisibility = 0;
        int tvLoginCameraTextColor = 0;
        int tvRegisterCameraTextColor = 0;
        int tvSetWifiTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.registeredStatus
                    viewModelRegisteredStatus = viewModel.getRegisteredStatus();
                }
                // Re-registering on each pass moves the observer to the current model's LiveData,
                // or drops it when the model or LiveData is null.
                updateLiveDataRegistration(0, viewModelRegisteredStatus);


                // A null model, a null LiveData or an unset value leaves the boxed value null, and
                // safeUnbox below turns that into 0.
                if (viewModelRegisteredStatus != null) {
                    // read viewModel.registeredStatus.getValue()
                    viewModelRegisteredStatusGetValue = viewModelRegisteredStatus.getValue();
                }


                // read safeUnbox(viewModel.registeredStatus.getValue())
                viewModelRegisteredStatusInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRegisteredStatusGetValue);
                // read safeUnbox(viewModel.registeredStatus.getValue()) == 7
                viewModelRegisteredStatusEquals7 = (viewModelRegisteredStatusInt) == (7);
                // read safeUnbox(viewModel.registeredStatus.getValue()) >= 1
                viewModelRegisteredStatusAtLeast1 = (viewModelRegisteredStatusInt) >= (1);
                // read safeUnbox(viewModel.registeredStatus.getValue()) > 5
                viewModelRegisteredStatusAbove5 = (viewModelRegisteredStatusInt) > (5);
                // read safeUnbox(viewModel.registeredStatus.getValue()) >= 5
                viewModelRegisteredStatusAtLeast5 = (viewModelRegisteredStatusInt) >= (5);
                // read safeUnbox(viewModel.registeredStatus.getValue()) >= 3
                viewModelRegisteredStatusAtLeast3 = (viewModelRegisteredStatusInt) >= (3);
                // read safeUnbox(viewModel.registeredStatus.getValue()) == 6
                viewModelRegisteredStatusEquals6 = (viewModelRegisteredStatusInt) == (6);
                // Each block records, in the local snapshot only, which side of one comparison was
                // taken, using the bit pairs in the flag mapping; mDirtyFlags is not touched.
                // Example: status 7 sets 0x1000, 0x400, 0x4000, 0x40, 0x10 and 0x80.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRegisteredStatusEquals7) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRegisteredStatusAtLeast1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRegisteredStatusAbove5) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRegisteredStatusAtLeast5) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRegisteredStatusAtLeast3) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRegisteredStatusEquals6) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.registeredStatus.getValue() == 7 ? View.VISIBLE : View.GONE
                llSetWifiFailVisibility = (viewModelRegisteredStatusEquals7) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.registeredStatus.getValue() >= 1 ? btn_on : black
                tvLoginCameraTextColor = (viewModelRegisteredStatusAtLeast1) ? ContextCompat.getColor(getRoot().getContext(), R.color.btn_on) : ContextCompat.getColor(getRoot().getContext(), R.color.black);
                // read viewModel.registeredStatus.getValue() > 5 ? View.GONE : View.VISIBLE
                llSetWifiProcessVisibility = (viewModelRegisteredStatusAbove5) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.registeredStatus.getValue() >= 5 ? btn_on : black
                tvRegisterCameraTextColor = (viewModelRegisteredStatusAtLeast5) ? ContextCompat.getColor(getRoot().getContext(), R.color.btn_on) : ContextCompat.getColor(getRoot().getContext(), R.color.black);
                // read viewModel.registeredStatus.getValue() >= 3 ? btn_on : black
                tvSetWifiTextColor = (viewModelRegisteredStatusAtLeast3) ? ContextCompat.getColor(getRoot().getContext(), R.color.btn_on) : ContextCompat.getColor(getRoot().getContext(), R.color.black);
                // read viewModel.registeredStatus.getValue() == 6 ? View.VISIBLE : View.GONE
                llSetWifiOkVisibility = (viewModelRegisteredStatusEquals6) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same mask as the compute block, so the views get the derived values and never the zero
        // defaults. Colours come from ContextCompat against the root's context. Status 0: all
        // labels black, process panel visible, the other panels gone. Status 4: login and Wi-Fi
        // labels btn_on, register black, process visible. Status 5: register also btn_on, and
        // process is still visible because 5 > 5 is false. Status 6: process gone, success panel
        // shown. Status 7: failure panel shown instead. Status 8: all three panels gone.
        if ((dirtyFlags & 0x7L) != 0) {

            this.llSetWifiFail.setVisibility(llSetWifiFailVisibility);
            this.llSetWifiOk.setVisibility(llSetWifiOkVisibility);
            this.llSetWifiProcess.setVisibility(llSetWifiProcessVisibility);
            this.tvLoginCamera.setTextColor(tvLoginCameraTextColor);
            this.tvRegisterCamera.setTextColor(tvRegisterCameraTextColor);
            this.tvSetWifi.setTextColor(tvSetWifiTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.registeredStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.registeredStatus.getValue() >= 3 ? btn_on : black
        flag 4 (0x10L): viewModel.registeredStatus.getValue() >= 3 ? btn_on : black
        flag 5 (0x20L): viewModel.registeredStatus.getValue() >= 5 ? btn_on : black
        flag 6 (0x40L): viewModel.registeredStatus.getValue() >= 5 ? btn_on : black
        flag 7 (0x80L): viewModel.registeredStatus.getValue() == 6 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.registeredStatus.getValue() == 6 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.registeredStatus.getValue() >= 1 ? btn_on : black
        flag 10 (0x400L): viewModel.registeredStatus.getValue() >= 1 ? btn_on : black
        flag 11 (0x800L): viewModel.registeredStatus.getValue() == 7 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.registeredStatus.getValue() == 7 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.registeredStatus.getValue() > 5 ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.registeredStatus.getValue() > 5 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
