/*
 * Binds the album list screen to an AlbumViewModel. Edit-mode, chosen-count and file-list LiveData
 * drive the title bar's images and labels, the delete panel's visibility and a chosen-count label,
 * while four click listeners forward taps to the model. Observers and setViewModel set bits in
 * mDirtyFlags, and executeBindings snapshots those bits, recomputes only the affected values and
 * applies them. The select-all label depends on comparing the file count with the chosen count,
 * and that comparison is evaluated only while edit mode is on.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.album.AlbumModel;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;

import java.util.ArrayList;

public class AlbumListFragmentBindingImpl extends AlbumListFragmentBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views in slots 5 and 6 of the bindings array; slot 0 is the root and slots 1 to
        // 4 hold views with bindings.
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.btn_download, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // View Listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Bit 0 is localFiles, bit 1 editMode, bit 2 haveChosen, bit 3 viewModel and bit 4 a full
     * rebind. Bits 0x200 and 0x400 are never stored here; they are added only to the local copy in
     * executeBindings to record edit mode off or on.
     */
    private long mDirtyFlags = -1L;

    public AlbumListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlbumListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for localFiles, 1 for editMode and 2 for haveChosen.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            );
        this.clDelte.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 3);
        // The first full bind also installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 16 is the only accepted variable id and routes to setViewModel; other ids return false.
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
            // 0x8 falls inside masks 0x18, 0x1a, 0x1c and 0x1f, so a new model refreshes the
            // title, the edit-mode views, the chosen label and the right label, but not the click
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocalFiles((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblanor.jxlcam.ui.album.AlbumModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHaveChosen((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocalFiles(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblanor.jxlcam.ui.album.AlbumModel>> ViewModelLocalFiles, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveChosen(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHaveChosen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so changes made during binding set bits for
            // another pass.
            mDirtyFlags = 0;
        }
        MutableLiveData<ArrayList<AlbumModel>> viewModelLocalFiles = null;
        ArrayList<AlbumModel> viewModelLocalFilesGetValue = null;
        MutableLiveData<Boolean> viewModelEditMode = null;
        boolean viewModelEditModeGetValue = false;
        MutableLiveData<Integer> viewModelHaveChosen = null;
        Integer viewModelHaveChosenGetValue = null;
        boolean allChosen = false;
        int clDelteVisibility = 0;
        int leftImage = 0;
        int leftName = 0;
        int rightImage = 0;
        int rightName = 0;
        String haveChosenText = null;
        String textvalue = null;
        AlbumViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x18 fires only on a new model or a full rebind, so LiveData changes never refresh
            // the title text.
            if ((dirtyFlags & 0x18L) != 0) {
                // read String.valueOf(viewModel.getName())
                textvalue = String.valueOf(viewModel != null ? viewModel.getName() : null);
            }

            // Edit mode is read and observed on every pass with any bit of 0x1f set, because
            // rightName below depends on it even when only the file list or the chosen count
            // changed.
            if (viewModel != null) {
                // read viewModel.getEditMode()
                viewModelEditMode = viewModel.getEditMode();
            }
            updateLiveDataRegistration(1, viewModelEditMode);

            // read viewModel.getEditMode().getValue()
            viewModelEditModeGetValue = ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : null);

            // the select-all state is only needed in edit mode
            if (viewModelEditModeGetValue) {
                // Edit mode on adds 0x400, which enables the all-chosen comparison below; off adds
                // 0x200, which no test reads, so allChosen stays false.
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.getEditMode().getValue() ? View.VISIBLE : View.GONE
                clDelteVisibility = viewModelEditModeGetValue ? View.VISIBLE : View.GONE;
                // In edit mode both images are -1 and the left name is btn_cancel; outside it the
                // left name is -1 and the images are btn_left and btn_set.
                leftImage = viewModelEditModeGetValue ? -1 : R.mipmap.btn_left;
                leftName = viewModelEditModeGetValue ? R.string.btn_cancel : -1;
                rightImage = viewModelEditModeGetValue ? -1 : R.mipmap.btn_set;
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHaveChosen()
                        viewModelHaveChosen = viewModel.getHaveChosen();
                    }
                    updateLiveDataRegistration(2, viewModelHaveChosen);


                    if (viewModelHaveChosen != null) {
                        // read viewModel.getHaveChosen().getValue()
                        viewModelHaveChosenGetValue = viewModelHaveChosen.getValue();
                    }

                    // read mboundView3.getResources().getString(R.string.have_chosen, viewModel.getHaveChosen().getValue())
                    haveChosenText = mboundView3.getResources().getString(R.string.have_chosen, viewModelHaveChosenGetValue);
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                // The file list is observed only from here, so a file-list change can set bit 0x1
                // only after a pass in edit mode has registered slot 0.
                if (viewModel != null) {
                    // read viewModel.getLocalFiles()
                    viewModelLocalFiles = viewModel.getLocalFiles();
                    // read viewModel.getHaveChosen()
                    viewModelHaveChosen = viewModel.getHaveChosen();
                }
                updateLiveDataRegistration(0, viewModelLocalFiles);
                updateLiveDataRegistration(2, viewModelHaveChosen);

                if (viewModelLocalFiles != null) {
                    // read viewModel.getLocalFiles().getValue()
                    viewModelLocalFilesGetValue = viewModelLocalFiles.getValue();
                }
                if (viewModelHaveChosen != null) {
                    // read viewModel.getHaveChosen().getValue()
                    viewModelHaveChosenGetValue = viewModelHaveChosen.getValue();
                }

                // read viewModel.getLocalFiles().getValue().size() == viewModel.getHaveChosen().getValue()
                allChosen = (viewModelLocalFilesGetValue != null ? viewModelLocalFilesGetValue.size() : 0) == ViewDataBinding.safeUnbox(viewModelHaveChosenGetValue);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel.getEditMode().getValue() ? (all chosen ? R.string.btn_deselect_all : R.string.btn_check_all) : -1
            rightName = viewModelEditModeGetValue ? (allChosen ? R.string.btn_deselect_all : R.string.btn_check_all) : -1;
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            this.clDelte.setVisibility(clDelteVisibility);
            this.titleBar.titlebar_left_image(leftImage);
            this.titleBar.titlebar_left_name(leftName);
            this.titleBar.titlebar_right_image(rightImage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, haveChosenText);
        }
        // Click listeners are set only on a full rebind, since the same listener objects are used
        // for the binding's whole life.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(this.mCallback52);
            this.titleBar.setLeftNameOnClickListener(this.mCallback49);
            this.titleBar.setRightNameOnClickListener(this.mCallback50);
            this.titleBar.setRightOnClickListener(this.mCallback51);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleBar.titlebar_name(textvalue);
        }
        // Applied for any dirty bit because the label depends on the edit mode, the file list and
        // the chosen count.
        if ((dirtyFlags & 0x1fL) != 0) {

            this.titleBar.titlebar_right_name(rightName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; every case reads
        // mViewModel once into a local and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.album.AlbumViewModel viewModel = mViewModel;


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // The left name, which is btn_cancel in edit mode, leaves edit mode.
                    viewModel.btnEditMode(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.album.AlbumViewModel viewModel = mViewModel;


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // A tap on the right name, labelled check-all or deselect-all, goes to
                    // btnCheckAll.
                    viewModel.btnCheckAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblanor.jxlcam.ui.album.AlbumViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The right image, shown outside edit mode, enters edit mode.
                    viewModel.btnEditMode(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.album.AlbumViewModel viewModel = mViewModel;


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // A tap on mboundView4 goes to btnDelete.
                    viewModel.btnDelete();
                }
                break;
            }
        }
    }

}
