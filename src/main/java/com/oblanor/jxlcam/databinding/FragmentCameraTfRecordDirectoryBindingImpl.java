/*
 * Connects the record-directory layout to its view model through a bit mask of pending changes.
 * Setting the view model raises bit 0x2, a change in the observed onSearchRecord LiveData raises
 * 0x1, and invalidateAll sets 0x4. executeBindings takes a snapshot of the mask and clears it. It
 * then reads only the values behind the set bits and updates the visibility of the text view and
 * the list, and the title bar name. The LiveData is observed through slot 0 of the base class's
 * registrations, and the base class sends its change callbacks back through onFieldChange.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentCameraTfRecordDirectoryBindingImpl extends FragmentCameraTfRecordDirectoryBinding {

	/**
	 * Null means this layout binds no included layouts.
	 */
	@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into these slots of the bindings
        // array: feed_ad at 4, directory_recyclerview at 5. Slots 0 to 3 hold the root and the
        // views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_ad, 4);
        sViewsWithIds.put(R.id.directory_recyclerview, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentCameraTfRecordDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 6 slots, one for the root and
        // one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraTfRecordDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one LiveData, onSearchRecord, is observed in slot 0.
        // Array slots go to the base fields in this order: 5 directoryRecyclerview, 4 feedAd, 2
        // recyclerView, 1 titleBar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view with an expression has its tag reset to null once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root, so later binding lookups on the same view return this
        // instance.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that with
        // the rebind-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x4. Every
                // mask in executeBindings includes 0x4, so all views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and true again after
            // any setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel ViewModel) {
        // The model is stored before bit 0x2 is raised. 0x2 is in both mask 0x7 and mask 0x6, so
        // both the visibility update and the title update run on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, onSearchRecord, is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnSearchRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnSearchRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnSearchRecord, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true makes the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in 0x7 but not in 0x6, so a change to onSearchRecord recomputes
                    // visibility and leaves the title bar alone.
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
            // Copied and cleared under the lock, so changes that arrive while views are updating
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCameraName = null;
        com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelOnSearchRecordGetValue = null;
        int mboundView3AndroidVisibilityVISIBLEViewModelOnSearchRecordInt0VISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEGONE = 0;
        com.oblanor.rtnetworkcamera.baseCamera.BaseCamera viewModelCamera = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEVISIBLE = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnSearchRecord = null;

        // 0x7 covers every bit this class raises, so this branch runs on any pending change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onSearchRecord
                    viewModelOnSearchRecord = viewModel.getOnSearchRecord();
                }
                // With no view model this passes null, which drops any earlier observer in slot 0.
                // Otherwise the current LiveData is observed, so its later updates reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelOnSearchRecord);


                if (viewModelOnSearchRecord != null) {
                    // read viewModel.onSearchRecord.getValue()
                    viewModelOnSearchRecordGetValue = viewModelOnSearchRecord.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onSearchRecord.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnSearchRecordGetValue);
            // safeUnbox has just turned a null value, or a missing view model, into false.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEVISIBLE) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onSearchRecord.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // This is the negation of the search flag, so the text view and the list always show
            // opposite states. A value of true gives text VISIBLE and list GONE; false or null
            // gives text GONE and list VISIBLE.
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEVISIBLE_1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEVISIBLE)?false:true;
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onSearchRecord.getValue()) ? View.VISIBLE : View.GONE
            mboundView3AndroidVisibilityVISIBLEViewModelOnSearchRecordInt0VISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEVISIBLE_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEGONE);
            this.recyclerView.setVisibility(mboundView3AndroidVisibilityVISIBLEViewModelOnSearchRecordInt0VISIBLE);
        }
        // 0x6 is the view-model bit plus the rebind-all bit. camera is read but not observed, so
        // the title changes only when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.camera
                    viewModelCamera = viewModel.getCamera();
                }


                // If the model or its camera is null, viewModelCameraName stays null and
                // titlebar_name receives null.
                if (viewModelCamera != null) {
                    // read viewModel.camera.name
                    viewModelCameraName = viewModelCamera.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.titlebar_name(viewModelCameraName);
        }
    }
    // dirty bits: 0x1 viewModel.onSearchRecord, 0x2 viewModel, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
