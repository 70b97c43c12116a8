/*
 * Drives the work-mode screen from a CameraSetWorkModeViewModel. Its isLowpower and state LiveData
 * are observed in slots 0 and 1, and both land on the same lowPower switch: one as its checked
 * state, the other as its text. Changes set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits and updates only what they mark, and the constructor's
 * invalidateAll triggers the first pass.
 */
package com.oblanor.jxlcam.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentCameraSetWorkModeBindingImpl extends FragmentCameraSetWorkModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar has no binding expression, so it takes fixed slot 2 of the three-slot array;
        // slots 0 and 1 hold the root and the switch.
        sViewsWithIds.put(R.id.titleBar, 2);
    }
    /**
     * Bits: 0x1 isLowpower, 0x2 state, 0x4 view model, 0x8 full invalidation; the value is -1
     * until the constructor resets it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCameraSetWorkModeBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v) {
        this(root, v, mapBindings(root, v, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCameraSetWorkModeBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v, java.lang.Object[] bindings) {
        // 2 observed LiveData slots: isLowpower and state.
        super(root, v, 2
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[2]
            );
        this.lowPower.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks tested later (0xd and 0xe), so this one bit refreshes
                // both the checked state and the text.
                mDirtyFlags = 0x8L;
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
        // Id 16 is the only variable accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.set.setWorkMode.CameraSetWorkModeViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.setWorkMode.CameraSetWorkModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass read both properties from the new view model and move the
            // observers onto its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateLiveDataRegistration: 0 is isLowpower, 1 is state.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLowpower((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLowpower(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLowpower, int fieldId) {
        // Only fieldId 0, the id LiveData changes arrive with, marks the flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLowpower = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;
        java.lang.Boolean viewModelIsLowpowerGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsLowpowerGetValue = false;

        // Copying and clearing under the lock the change handlers use means a change during this
        // pass triggers a new pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.camera.set.setWorkMode.CameraSetWorkModeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means isLowpower, view model or full refresh. Example: a new view model sets
            // 0x4, and both 0x4 & 0xd and 0x4 & 0xe are non-zero, so both properties are re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.isLowpower
                    viewModelIsLowpower = null;
                if (viewModel != null) {
                    // read viewModel.isLowpower
                    viewModelIsLowpower = viewModel.getIsLowpower();
                }

                updateLiveDataRegistration(0, viewModelIsLowpower);


                if (viewModelIsLowpower != null) {
                    // read viewModel.isLowpower.getValue()
                    viewModelIsLowpowerGetValue = viewModelIsLowpower.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLowpower.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelIsLowpowerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLowpowerGetValue);
            }
            // 0xe means state, view model or full refresh; state is registered in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.state
                    viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }

                updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
        }
        // A null view model, null LiveData or null value all unbox to false, which leaves the
        // switch unchecked.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowPower, androidXDatabindingViewDataBindingSafeUnboxViewModelIsLowpowerGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The state string becomes the switch's label, and a null state passes null to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowPower, viewModelStateGetValue);
        }
    }
}
