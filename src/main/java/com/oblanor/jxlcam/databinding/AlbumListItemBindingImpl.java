/*
 * Keeps the views of one album list row in step with an AlbumModel and an AlbumViewModel. It
 * records what changed as bits in mDirtyFlags and updates only the affected views in
 * executeBindings. The setters and onFieldChange only set bits and call requestRebind.
 * executeBindings then takes and clears the bits under the lock, reads the model's url, fileName,
 * fileType and isChecked LiveData and the view model's editMode LiveData, and writes the image,
 * the second image's visibility, the name text, and the checkbox state and visibility. The two
 * LiveData objects are observed through local field slots 0 and 1, whose change callbacks arrive
 * in onFieldChange.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.BR;
import com.oblanor.jxlcam.R;

public class AlbumListItemBindingImpl extends AlbumListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps R.id.view to slot 5 of the array that mapBindings fills, and the private constructor
     * casts that slot to the view field.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 5);
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10, which
     * lies in all three masks (0x15, 0x14, 0x1a), so every section of executeBindings runs once.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    /**
     * Shown only for items whose fileType is 1, as decided in executeBindings.
     */
    private final ImageView mboundView2;

    /**
     * Takes its checked state from localFile.isChecked and its visibility from viewModel.editMode,
     * so two separate dirty masks update it.
     */
    private final CheckBox mboundView3;

    private final TextView mboundView4;


    public AlbumListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from root into an array, indexed the way the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlbumListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is localFile.isChecked and slot 1 is viewModel.editMode,
        // matching the updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Each mapped view has its tag reset to null once it is held in a field; the root is
        // handled separately by setRootTag.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first full bind even if no setter is ever called; with both variables null,
        // this yields a null name, a GONE second image and a GONE, unchecked checkbox.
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
            // Any remaining bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 7 is routed to setLocalFile and id 16 to setViewModel; any other id leaves the
            // binding untouched and returns false.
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
            // Bit 0x4 falls in the localFile masks 0x15 and 0x14 but not in the edit-mode mask
            // 0x1a, so a new item does not re-read editMode.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners with the same id that setVariable uses for localFile, then asks for a
        // rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.album.AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 only meets mask 0x1a, so swapping the view model refreshes checkbox
            // visibility without reloading the image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration in executeBindings; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalFileIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalFileIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LocalFileIsChecked, int fieldId) {
        // Only the whole-object notification BR._all counts here; it sets bit 0x1, which
        // re-applies the checked state alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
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
        // Bits are copied and cleared in one locked step, so a change arriving during binding sets
        // fresh bits and its own requestRebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.album.AlbumModel localFile = mLocalFile;
        com.oblanor.jxlcam.ui.album.AlbumViewModel viewModel = mViewModel;
        java.lang.String localFileUrl = null;
        boolean localFileIsChecked = false;
        int localFileIsVideoInt1Invis8 = 0;
        boolean localFileIsVideo = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditMode = null;
        int viewModelEditModeInt0Int8 = 0;
        android.graphics.drawable.Drawable mipmapBgCamera = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> localFileIsChecked1 = null;
        int localFileFileType = 0;
        java.lang.String localFileFileName = null;
        java.lang.Boolean localFileIsCheckedGetValue = null;
        java.lang.Boolean viewModelEditModeGetValue = null;
        boolean viewModelEditModeSafeUnbox = false;

        // Runs for isChecked, localFile or a full invalidate (0x1|0x4|0x10). For example, an
        // isChecked change alone gives 0x1 & 0x15 = 0x1, so this block runs, but 0x1 & 0x14 = 0
        // skips the url, name and type reads.
        if ((dirtyFlags & 0x15L) != 0) {


            // Only a new localFile or a full invalidate re-reads these fields and reloads the
            // bg_camera drawable. With a null localFile they stay null, 0 and null, and because 0
            // is not 1 the second image is set to GONE.
            if ((dirtyFlags & 0x14L) != 0) {
                    if (localFile != null) {
                        // read localFile.url
                        localFileUrl = localFile.getUrl();
                        // read localFile.fileType
                        localFileFileType = localFile.getFileType();
                        // read localFile.fileName
                        localFileFileName = localFile.getFileName();
                    }


                    // read localFile.fileType == 1
                    localFileIsVideo = (localFileFileType) == (1);
                if((dirtyFlags & 0x14L) != 0) {
                    if(localFileIsVideo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read localFile.fileType == 1 ? View.VISIBLE : View.GONE
                    localFileIsVideoInt1Invis8 = ((localFileIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.bg_camera)
                    mipmapBgCamera = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.bg_camera);
            }


                // Re-read on every pass of this block, so the observed LiveData always belongs to
                // the current localFile; it stays null when there is no localFile.
                if (localFile != null) {
                    // read localFile.isChecked
                    localFileIsChecked1 = localFile.getIsChecked();
                }
            // Ties slot 0 to the current isChecked LiveData, so its changes come back through
            // onFieldChange case 0 as bit 0x1.
            updateLiveDataRegistration(0, localFileIsChecked1);

            if (localFileIsChecked1 != null) {
                // read localFile.isChecked.getValue()
                localFileIsCheckedGetValue = localFileIsChecked1.getValue();
            }


                // read safeUnbox(localFile.isChecked.getValue())
                localFileIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(localFileIsCheckedGetValue);
        }
        // Runs for editMode, viewModel or a full invalidate (0x2|0x8|0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                }
            // Slot 1 follows the current view model's editMode LiveData and reports through
            // onFieldChange case 1.
            updateLiveDataRegistration(1, viewModelEditMode);

            if (viewModelEditMode != null) {
                // read viewModel.editMode.getValue()
                viewModelEditModeGetValue = viewModelEditMode.getValue();
            }


                // read safeUnbox(viewModel.editMode.getValue())
                viewModelEditModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelEditModeSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.editMode.getValue() ? View.VISIBLE : View.GONE
                viewModelEditModeInt0Int8 = ((viewModelEditModeSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The image, the second image's visibility and the name change only with localFile or a
        // full invalidate; loadImage receives the url, possibly null, together with the bg_camera
        // drawable.
        if ((dirtyFlags & 0x14L) != 0) {

            com.oblanor.jxlcam.adater.ImageViewBindingAdapter.loadImage(this.imageView, localFileUrl, mipmapBgCamera);
            this.mboundView2.setVisibility(localFileIsVideoInt1Invis8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, localFileFileName);
        }
        // Applied for any of the 0x15 causes; a null isChecked value shows as unchecked because
        // safeUnbox turns null into false.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, localFileIsChecked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The checkbox is VISIBLE only while editMode holds true; a null view model, LiveData
            // or value makes it GONE.
            this.mboundView3.setVisibility(viewModelEditModeInt0Int8);
        }
    }
}
//    flag mapping
//        flag 0 (0x1L): localFile.isChecked
//        flag 1 (0x2L): viewModel.editMode
//        flag 2 (0x4L): localFile
//        flag 3 (0x8L): viewModel
//        flag 4 (0x10L): null
//        flag 5 (0x20L): localFile.fileType == 1 ? View.VISIBLE : View.GONE
//        flag 6 (0x40L): localFile.fileType == 1 ? View.VISIBLE : View.GONE
//        flag 7 (0x80L): viewModel.editMode.getValue() ? View.VISIBLE : View.GONE
//        flag 8 (0x100L): viewModel.editMode.getValue() ? View.VISIBLE : View.GONE
//      flag mapping end
