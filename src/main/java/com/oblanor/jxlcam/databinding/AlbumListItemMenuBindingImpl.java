/*
 * Binds one album_list_item_menu view to an AlbumModel. Setting localFile marks bit 0x1 and
 * requests a rebind, and executeBindings then writes the model's fileName into textView9, or null
 * when localFile is null. The view model is stored but not used by executeBindings, and no
 * LiveData is observed, so the only dirty bits are 0x1 for localFile and 0x4 for a full
 * invalidate.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AlbumListItemMenuBindingImpl extends AlbumListItemMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no view in this layout is looked up by id.
        sViewsWithIds = null;
    }


    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public AlbumListItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is textView9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlbumListItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in mask 0x5, so the first pass writes the name; with no localFile
                // set yet, it writes null.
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
            // Uses the same ids, 7 and 16, as the list item binding for localFile and viewModel;
            // any other id returns false.
            if (7 == variableId) {
                setLocalFile((com.oblanor.jxlcam.ui.album.AlbumModel) variable);
            }
            else if (16 == variableId) {
                setViewModel((com.oblanor.jxlcam.ui.album.AlbumViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLocalFile(@Nullable com.oblanor.jxlcam.ui.album.AlbumModel LocalFile) {
        this.mLocalFile = LocalFile;
        synchronized(this) {
            // Bit 0x1 is the localFile half of the 0x5 mask that triggers the name update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.album.AlbumViewModel ViewModel) {
        // the layout binds nothing from the view model, so no rebind is requested
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.album.AlbumModel localFile = mLocalFile;
        java.lang.String localFileFileName = null;

        // 0x5 means a localFile change or a full invalidate; the read and the write share this
        // mask, so they always run together.
        if ((dirtyFlags & 0x5L) != 0) {


            if (localFile != null) {
                // read localFile.fileName
                localFileFileName = localFile.getFileName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, localFileFileName);
        }
    }
}
