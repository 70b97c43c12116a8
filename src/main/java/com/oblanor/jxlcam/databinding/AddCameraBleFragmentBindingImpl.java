/*
 * Binds the BLE add-camera screen to AddCameraBleViewModel. configState drives the visibility of
 * the next button and two text views, and progress drives the circular progress view. Changes flow
 * through a dirty-flag mask: setVm, invalidateAll and the LiveData callbacks in onFieldChange set
 * bits, and executeBindings takes and clears the mask before refreshing only the views whose bits
 * are set. Bit 0x1 means configState changed, 0x2 means progress changed, 0x4 means a new view
 * model was set and 0x8 means a full invalidation. Both LiveData slots are re-registered on each
 * relevant pass, so a replaced view model's LiveData is observed in place of the old one.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraBleFragmentBindingImpl extends AddCameraBleFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleBar has an id but no binding expression, so it is found through this table and
        // placed at index 5 of the bindings array.
        sViewsWithIds.put(R.id.titleBar, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.CircleProgressView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public AddCameraBleFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array. Indexes 0 to 4 come from
        // the views' binding tags, and index 5 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddCameraBleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: slot 0 for configState and slot 1 for progress,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[5]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblanor.rtbasemodule.customizeviews.CircleProgressView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial values from the view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0xd and 0xe, so both the configState branch and the
                // progress branch of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the -1 initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for vm; any other id is refused with false.
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model refreshes the visibility and
            // progress views and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        // Observers of the vm property are told it changed before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmConfigState((androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel.CONFIG_STATE>) object, fieldId);
            case 1 :
                return onChangeVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConfigState(androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel.CONFIG_STATE> VmConfigState, int fieldId) {
        // fieldId 0 means the LiveData value changed; any other id is not treated as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in 0xd but not in 0xe, so only the visibility bindings rerun.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in 0xe but not in 0xd, so only the progress view is updated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel vm = mVm;
        boolean vmConfigStateNo = false;
        androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel.CONFIG_STATE> vmConfigState = null;
        com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel.CONFIG_STATE vmConfigStateValue = null;
        int vmConfigStateNoVisibility = 0;
        int vmProgressValueJavaLangObjectNullBoxInt = 0;
        boolean vmConfigStatePendingValue = false;
        int vmConfigStatePendingVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmProgress = null;
        java.lang.Integer vmProgressValue = null;

        // 0xf covers all four input bits; when none are set, nothing is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.configState
                        vmConfigState = vm.configState;
                    }
                    // Registering even a null LiveData detaches the observer from a previous view
                    // model's configState.
                    updateLiveDataRegistration(0, vmConfigState);


                    // If vm, configState or its value is null, vmConfigStateValue stays null, both
                    // equality checks fail and all three views become GONE.
                    if (vmConfigState != null) {
                        // read vm.configState.getValue()
                        vmConfigStateValue = vmConfigState.getValue();
                    }


                    // read vm.configState.getValue() == CONFIG_STATE.no
                    vmConfigStateNo = (vmConfigStateValue) == (com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel.CONFIG_STATE.no);
                    // read vm.configState.getValue() == CONFIG_STATE.pending
                    vmConfigStatePendingValue = (vmConfigStateValue) == (com.oblanor.jxlcam.ui.addCamera.ble.AddCameraBleViewModel.CONFIG_STATE.pending);
                // These branch bits are set only on the local copy, so they never reach
                // mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmConfigStateNo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmConfigStatePendingValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read vm.configState.getValue() == CONFIG_STATE.no ? View.VISIBLE : View.GONE
                    vmConfigStateNoVisibility = ((vmConfigStateNo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read vm.configState.getValue() == CONFIG_STATE.pending ? View.VISIBLE : View.GONE
                    vmConfigStatePendingVisibility = ((vmConfigStatePendingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        // read vm.progress
                        vmProgress = vm.progress;
                    }
                    // Slot 1 is re-registered the same way, so progress updates from a replaced
                    // view model stop arriving.
                    updateLiveDataRegistration(1, vmProgress);


                    // A null vm, null progress or null value unboxes to 0 through safeUnbox, so
                    // the progress view gets 0 instead of a NullPointerException.
                    if (vmProgress != null) {
                        // read vm.progress.getValue()
                        vmProgressValue = vmProgress.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.progress.getValue())
                    vmProgressValueJavaLangObjectNullBoxInt = ViewDataBinding.safeUnbox(vmProgressValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // btnNext and mboundView3 share one visibility, shown only in CONFIG_STATE.no, while
            // mboundView2 is shown only in CONFIG_STATE.pending. For example, the pending state
            // gives btnNext GONE, mboundView2 VISIBLE and mboundView3 GONE.
            this.btnNext.setVisibility(vmConfigStateNoVisibility);
            this.mboundView2.setVisibility(vmConfigStatePendingVisibility);
            this.mboundView3.setVisibility(vmConfigStateNoVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This runs only when bit 0x2, 0x4 or 0x8 was set in this pass.
            this.mboundView1.progress(vmProgressValueJavaLangObjectNullBoxInt);
        }
    }
}
