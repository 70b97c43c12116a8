/*
 * Keeps the album_show_fragment views in step with an AlbumViewModel by recording changes as bits
 * in mDirtyFlags and applying them in executeBindings. It observes two LiveData objects of the
 * view model: editMode in slot 0 and currentLocalFile in slot 1. Their change callbacks, like
 * setViewModel, only set bits and request a rebind. executeBindings clears the bits under the
 * lock. From editMode it sets the LinearLayout's visibility and passes R.string.btn_cancel or -1
 * to titleBar.titlebar_right_name, and it passes the current file's name to
 * titleBar.titlebar_name.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.BR;
import com.oblanor.jxlcam.R;

public class AlbumShowFragmentBindingImpl extends AlbumShowFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3, 4 and 5 are the indexes the private constructor casts to viewPager, btnDownload and
     * btnDelete.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.btn_download, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
    }


    /**
     * All bits stay set until the constructor's invalidateAll sets 0x8, which lies in both masks
     * 0xd and 0xe, so every bound view is written once.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    /**
     * Visible only in edit mode, as set in executeBindings.
     */
    private final LinearLayout mboundView2;


    public AlbumShowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, from the root at index 0 to btnDelete at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlbumShowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is editMode and slot 1 is currentLocalFile, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // viewPager and the two buttons, looked up by id, are not tag-reset here.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only the view model id is handled; any other id, including the localFile id that the
            // list bindings accept, returns false.
            if (16 == variableId) {
                setViewModel((com.oblanor.jxlcam.ui.album.AlbumViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.album.AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model refreshes the edit-mode views
            // and the title together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentLocalFile((androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.album.AlbumModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        // BR._all from editMode sets 0x1, which feeds mask 0xd; the currentLocalFile handler below
        // sets 0x2, which feeds mask 0xe.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLocalFile(androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.album.AlbumModel> ViewModelCurrentLocalFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a change arriving mid-pass sets new
        // bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.album.AlbumViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditMode = null;
        com.oblanor.jxlcam.ui.album.AlbumModel viewModelCurrentLocalFileGetValue = null;
        java.lang.Boolean viewModelEditModeGetValue = null;
        boolean viewModelEditModeSafeUnbox = false;
        int viewModelEditModeInt0Int8 = 0;
        java.lang.String viewModelCurrentLocalFileGetValueFileName = null;
        int viewModelEditModeInt110 = 0;
        androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.album.AlbumModel> viewModelCurrentLocalFile = null;

        // 0xf covers every cause. The two inner masks split the work, so an editMode change (0x1)
        // skips the currentLocalFile reads, and a currentLocalFile change (0x2) skips the editMode
        // reads.
        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for editMode, a new view model or a full invalidate (0x1|0x4|0x8).
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.getEditMode();
                    }
                // Slot 0 tracks the current view model's editMode LiveData, which stays null when
                // there is no view model.
                updateLiveDataRegistration(0, viewModelEditMode);

                if (viewModelEditMode != null) {
                    // read viewModel.editMode.getValue()
                    viewModelEditModeGetValue = viewModelEditMode.getValue();
                }


                    // read safeUnbox(viewModel.editMode.getValue())
                    viewModelEditModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEditModeSafeUnbox) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // read viewModel.editMode.getValue() ? View.VISIBLE : View.GONE
                    viewModelEditModeInt0Int8 = ((viewModelEditModeSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.editMode.getValue() ? R.string.btn_cancel : -1
                    viewModelEditModeInt110 = ((viewModelEditModeSafeUnbox) ? (R.string.btn_cancel) : (-1));
            }


            // Runs for currentLocalFile, a new view model or a full invalidate (0x2|0x4|0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentLocalFile
                        viewModelCurrentLocalFile = viewModel.getCurrentLocalFile();
                    }
                // Observes the LiveData, not its AlbumModel value, so replacing the current file
                // triggers slot 1, while fileName is only re-read on such a pass.
                updateLiveDataRegistration(1, viewModelCurrentLocalFile);

                    if (viewModelCurrentLocalFile != null) {
                        // read viewModel.currentLocalFile.getValue()
                        viewModelCurrentLocalFileGetValue = viewModelCurrentLocalFile.getValue();
                    }


                    // A null at any level (view model, LiveData or value) leaves the title text
                    // null.
                    if (viewModelCurrentLocalFileGetValue != null) {
                        // read viewModel.currentLocalFile.getValue().fileName
                        viewModelCurrentLocalFileGetValueFileName = viewModelCurrentLocalFileGetValue.getFileName();
                    }
            }
        }
        // Example: editMode true gives VISIBLE and R.string.btn_cancel; false or null gives GONE
        // and -1.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelEditModeInt0Int8);
            this.titleBar.titlebar_right_name(viewModelEditModeInt110);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only for the 0xe causes, so toggling edit mode never rewrites the title.
            this.titleBar.titlebar_name(viewModelCurrentLocalFileGetValueFileName);
        }
    }
}
//    flag mapping
//        flag 0 (0x1L): viewModel.editMode
//        flag 1 (0x2L): viewModel.currentLocalFile
//        flag 2 (0x4L): viewModel
//        flag 3 (0x8L): null
//        flag 4 (0x10L): viewModel.editMode.getValue() ? R.string.btn_cancel : -1
//        flag 5 (0x20L): viewModel.editMode.getValue() ? R.string.btn_cancel : -1
//        flag 6 (0x40L): viewModel.editMode.getValue() ? View.VISIBLE : View.GONE
//        flag 7 (0x80L): viewModel.editMode.getValue() ? View.VISIBLE : View.GONE
//      flag mapping end
