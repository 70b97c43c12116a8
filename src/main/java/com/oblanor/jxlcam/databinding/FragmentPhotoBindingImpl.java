/*
 * Shows the title bar only while the view model's isPhotoModel LiveData holds true. The LiveData
 * is registered as local field 0; a change in it reaches onFieldChange, which sets bit 0x1 and
 * lets the library rerun executeBindings to read the new value. Setting a view model (bit 0x2) or
 * calling invalidateAll (bit 0x4) takes the same path and re-registers on the current LiveData.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.photo.PhotoViewModel;
import com.dormenix.rtcustomviews.TitleBarView;

public class FragmentPhotoBindingImpl extends FragmentPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // feed_ad and recyclerView are id-only views at slots 2 and 3; titleBar at slot 1 carries
        // a binding tag.
        sViewsWithIds.put(R.id.feed_ad, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Bits: 0x1 means the LiveData changed, 0x2 the view model was set, and 0x4 a full invalidate;
     * mask 0x7 covers all three.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public FragmentPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the isPhotoModel LiveData.
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[2]
            , (RecyclerView) bindings[3]
            , (TitleBarView) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setViewModel((PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 exists, so the cast to MutableLiveData<Boolean> matches what was
                // registered.
                return onChangeViewModelIsPhotoModel((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPhotoModel(MutableLiveData<java.lang.Boolean> ViewModelIsPhotoModel, int fieldId) {
        // BR._all is the id a LiveData update reports; returning true asks the library to schedule
        // a rebind.
        if (fieldId == com.oblanor.jxlcam.BR._all) {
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
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.Boolean> viewModelIsPhotoModel = null;
        java.lang.Boolean viewModelIsPhotoModelGetValue = null;
        boolean viewModelIsPhotoModelIsTrue = false;
        int titleBarVisibility = 0;
        PhotoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPhotoModel
                    viewModelIsPhotoModel = viewModel.getIsPhotoModel();
                }
                // Moves the observer from any earlier LiveData to this one, or drops it when null.
                // LiveData delivers updates only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelIsPhotoModel);


                if (viewModelIsPhotoModel != null) {
                    // read viewModel.isPhotoModel.getValue()
                    viewModelIsPhotoModelGetValue = viewModelIsPhotoModel.getValue();
                }


                // read viewModel.isPhotoModel.getValue() == true
                viewModelIsPhotoModelIsTrue = (ViewDataBinding.safeUnbox(viewModelIsPhotoModelGetValue)) == (true);


                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsPhotoModelIsTrue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read viewModel.isPhotoModel.getValue() == true ? 0 : 8
            titleBarVisibility = ((viewModelIsPhotoModelIsTrue) ? (0) : (8));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.titleBar.setVisibility(titleBarVisibility);
        }
    }
}
