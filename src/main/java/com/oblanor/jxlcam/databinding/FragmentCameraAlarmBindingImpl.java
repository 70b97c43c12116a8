/*
 * Switches the fragment_camera_alarm screen between two states driven by one Boolean LiveData on
 * CameraAlarmViewModel, loadingCacheSnapFile. While it is true, the TextView in slot 2 is shown
 * and the RecyclerView hidden; otherwise the reverse. setViewModel, invalidateAll and the LiveData
 * callback each set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, re-registers the LiveData in slot 0 and applies both visibilities
 * together.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;

public class FragmentCameraAlarmBindingImpl extends FragmentCameraAlarmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only titleBar is found by id, at slot 3. Slots 0 to 2 hold the root, the RecyclerView
        // and the TextView, located through their binding tags.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentCameraAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCameraAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData is observed, so the local field count is 1. bindings[1] and bindings[3]
        // become recyclerView and titleBar.
        super(bindingComponent, root, 1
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
                // 0x4 lies inside the 0x7 mask, so the first pass computes and applies both
                // visibilities.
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
        // Only variable id 16 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.alarmlog.CameraAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.alarmlog.CameraAlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new view model re-registers its LiveData and
            // recomputes both visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingCacheSnapFile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingCacheSnapFile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingCacheSnapFile, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step, so a change posted during the view
            // updates sets a new bit and is handled by a later pass.
            mDirtyFlags = 0;
        }
        int viewModelLoadingCacheSnapFileGetValueViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingCacheSnapFileGetValue = false;
        int viewModelLoadingCacheSnapFileGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingCacheSnapFile = null;
        com.oblanor.jxlcam.ui.camera.alarmlog.CameraAlarmViewModel viewModel = mViewModel;

        // 0x7 combines the LiveData, view model and full-invalidation bits, so any of the three
        // leads to the same recomputation of both views.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.loadingCacheSnapFile
                        viewModelLoadingCacheSnapFile = viewModel.getLoadingCacheSnapFile();
                    }
                    // With no view model this registers null, which removes the observer from a
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelLoadingCacheSnapFile);


                    // Example: with no view model or a null value the flag stays false, so the
                    // RecyclerView is VISIBLE and the TextView GONE. A posted true gives the
                    // TextView VISIBLE and the RecyclerView GONE.
                    if (viewModelLoadingCacheSnapFile != null) {
                        // read ViewModel.loadingCacheSnapFile.getValue()
                        viewModelLoadingCacheSnapFileGetValue = safeUnbox(viewModelLoadingCacheSnapFile.getValue());
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingCacheSnapFileGetValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.loadingCacheSnapFile.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingCacheSnapFileGetValueViewVISIBLEViewGONEViewVISIBLEViewGONE = ((viewModelLoadingCacheSnapFileGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.loadingCacheSnapFile.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingCacheSnapFileGetValueViewVISIBLEViewGONE = ((viewModelLoadingCacheSnapFileGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Both setVisibility calls run under the same mask, so after each pass exactly one of the
        // two views is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelLoadingCacheSnapFileGetValueViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelLoadingCacheSnapFileGetValueViewVISIBLEViewGONEViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingCacheSnapFile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 4 (0x10L): branches of viewModel.loadingCacheSnapFile.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L), flag 6 (0x40L): branches of viewModel.loadingCacheSnapFile.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
