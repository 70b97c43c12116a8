/*
 * Binds one LocalFile to a four-view layout: the PhotoView gets the file's image, the ImageView
 * button is shown only for file type 1, and a TextView gets the file name. Calling setLocalFile,
 * or setVariable with id 4, sets bit 0x1 and schedules a rebind. executeBindings then takes and
 * clears the flags under the lock, reads url, type and name from the file once, and pushes them
 * into the views. invalidateAll, called from the constructor, sets bit 0x4, so the first pass also
 * refreshes every view.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.adater.ImageViewBindingAdapter;
import com.oblanor.jxlcam.ui.localFiles.LocalFile;
import com.oblanor.jxlcam.ui.localFiles.file.FileViewModel;

public class FragmentFileViewPagerBindingImpl extends FragmentFileViewPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the file changed and 0x4 means a full invalidate; executeBindings acts when
     * either bit (mask 0x5) is set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public FragmentFileViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the four tagged views into an array indexed by
        // their layout slot; there are no included layouts or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFileViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched. Slot 2 becomes btnAdd2 and slot 1
        // becomes imageView in the superclass.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (PhotoView) bindings[1]
            );
        // Clearing the tags removes the binding markers from the views. btnAdd2's tag is later
        // reused to hold the bound LocalFile.
        this.btnAdd2.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled before any variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR: bit 0x4 alone already satisfies the 0x5
                // mask, so any pending 0x1 adds nothing.
                mDirtyFlags = 4L;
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
        // Ids 4 and 9 are the two variables this layout declares; any other id returns false so
        // the caller knows it was not accepted.
        if (4 == variableId) {
            setLocalFile((LocalFile) variable);
        }
        else if (9 == variableId) {
            setViewModel((FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocalFile(@Nullable LocalFile LocalFile) {
        this.mLocalFile = LocalFile;
        synchronized(this) {
            // The update is locked because executeBindings reads and clears the same field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FileViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing the flags keeps any change that arrives during this pass
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mLocalFileUrl = null;
        java.lang.String mLocalFileFileName = null;
        int mLocalFileFileType = 0;
        int btnAdd2Visibility = 0;
        LocalFile mLocalFile = this.mLocalFile;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null file, url and name stay null and type stays 0. The button is then
                // hidden and loadImage receives a null url.
                if (mLocalFile != null) {
                    // read localFile.url
                    mLocalFileUrl = mLocalFile.getUrl();
                    // read localFile.fileType
                    mLocalFileFileType = mLocalFile.getFileType();
                    // read localFile.fileName
                    mLocalFileFileName = mLocalFile.getFileName();
                }


                // read localFile.fileType == 1
                boolean localFileFileTypeIsOne = (mLocalFileFileType) == (1);


                if((dirtyFlags & 0x5L) != 0) {
                    if(localFileFileTypeIsOne) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read localFile.fileType == 1 ? 0 : 8
            btnAdd2Visibility = ((localFileFileTypeIsOne) ? (0) : (8));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The view's tag holds the current LocalFile, so code that has only the view can read
            // back which file it shows.
            this.btnAdd2.setTag(mLocalFile);
            this.btnAdd2.setVisibility(btnAdd2Visibility);
            // The bg_camera drawable is passed to the app's adapter with the url and is looked up
            // from the root's context on each bind.
            ImageViewBindingAdapter.loadImage(this.imageView, mLocalFileUrl, ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.bg_camera));
            TextViewBindingAdapter.setText(this.mboundView3, mLocalFileFileName);
        }
    }
}
