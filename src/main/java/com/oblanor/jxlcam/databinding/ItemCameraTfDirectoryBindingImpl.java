/*
 * Binds one directory row. It shows a directory bean's name in the text view, and it compares the
 * bean's rank with the size of the view model's directory list to decide whether the arrow image
 * shows and which text colour to use. Setters and the observed LiveData set bits in mDirtyFlags
 * and request a rebind, and executeBindings applies only what those bits cover. A click on the row
 * calls the view model's browse with the current bean. Bit 0x1 marks a LiveData change, 0x2 the
 * view model, 0x4 the bean and 0x8 a full invalidation.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

import java.util.ArrayList;

public class ItemCameraTfDirectoryBindingImpl extends ItemCameraTfDirectoryBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no views located by id, so mapBindings
     * finds the three views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    private final android.view.View.OnClickListener mCallback36;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemCameraTfDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: slot 0 is the root layout, slot 1 the text view
        // and slot 2 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCameraTfDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView13.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback36 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets the listener, the text, the colour and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because it falls inside both the 0xf and 0xc masks and
                // is the only bit that installs the click listener.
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
        // Ids 16 and 15 route to the view model and bean setters; any other id returns false, so
        // the caller knows this layout has no such variable.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel) variable);
        }
        else if (15 == variableId) {
            setTfDirectory((com.oblanor.rtnetworkcamera.model.TFDirectoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits from earlier changes that no pass has consumed yet.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setTfDirectory(@Nullable com.oblanor.rtnetworkcamera.model.TFDirectoryBean TfDirectory) {
        this.mTfDirectory = TfDirectory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTfDirectory((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTfDirectory(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean> ViewModelTfDirectory, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class request a
        // rebind; other field ids are ignored.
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
            // Reading and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraTFPlaybackDirectoryViewModel viewModel = mViewModel;
        TFDirectoryBean tfDirectory = mTfDirectory;
        MutableLiveData<TFDirectoryListBean> viewModelTfDirectory = null;
        TFDirectoryListBean viewModelTfDirectoryGetValue = null;
        ArrayList<TFDirectoryBean> viewModelTfDirectoryGetValueGetDirectorySearch = null;
        int viewModelTfDirectoryGetValueGetDirectorySearchSizeInt = 0;
        int tfDirectoryRank = 0;
        String tfDirectoryName = null;
        boolean hasMoreDirectories = false;
        int imageView13Visibility = 0;
        int colorBtnOn = 0;
        int colorTextColor = 0;
        int textView3TextColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tfDirectory
                    viewModelTfDirectory = viewModel.getTfDirectory();
                }
                // Runs on every pass, so if the view model returns a different LiveData, or none,
                // the observer moves or is dropped; null unregisters slot 0.
                updateLiveDataRegistration(0, viewModelTfDirectory);

                if (tfDirectory != null) {
                    // read tfDirectory.rank
                    tfDirectoryRank = tfDirectory.getRank();
                }

                if (viewModelTfDirectory != null) {
                    // read viewModel.tfDirectory.value
                    viewModelTfDirectoryGetValue = viewModelTfDirectory.getValue();
                }

                if (viewModelTfDirectoryGetValue != null) {
                    // read viewModel.tfDirectory.value.directorySearch
                    viewModelTfDirectoryGetValueGetDirectorySearch = viewModelTfDirectoryGetValue.getDirectorySearch();
                }

                // A null at any step along viewModel, its LiveData, the value or directorySearch
                // leaves the size at 0, and a null bean leaves the rank at 0.
                if (viewModelTfDirectoryGetValueGetDirectorySearch != null) {
                    // read viewModel.tfDirectory.value.directorySearch.size()
                    viewModelTfDirectoryGetValueGetDirectorySearchSizeInt = viewModelTfDirectoryGetValueGetDirectorySearch.size();
                }

            // read viewModel.tfDirectory.value.directorySearch.size() - 1 > tfDirectory.rank
            hasMoreDirectories = viewModelTfDirectoryGetValueGetDirectorySearchSizeInt - 1 > tfDirectoryRank;
                // For a list of 3, rank 1 gives 2 > 1, which is true and sets 0x20 and 0x80; rank
                // 2 gives 2 > 2, which is false and sets 0x10 and 0x40. A size of 0 with rank 0
                // gives -1 > 0, which is false.
                if (hasMoreDirectories) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

                // The arrow image shows only when more directories follow this rank; otherwise it
                // is GONE and takes no space.
                imageView13Visibility = hasMoreDirectories ? View.VISIBLE : View.GONE;

                // The name is read only when the bean changed or everything was invalidated, so a
                // change to the LiveData or the view model leaves the text alone.
                if ((dirtyFlags & 0xcL) != 0 && tfDirectory != null) {
                    // read tfDirectory.name
                    tfDirectoryName = tfDirectory.getName();
                }
        }
        // Only the colour that will be used is looked up: 0x20 is set only when more directories
        // follow, and 0x10 only when none do.
        if ((dirtyFlags & 0x20L) != 0) {
            colorBtnOn = ContextCompat.getColor(getRoot().getContext(), R.color.btn_on);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            colorTextColor = ContextCompat.getColor(getRoot().getContext(), R.color.text_color);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            textView3TextColor = hasMoreDirectories ? colorBtnOn : colorTextColor;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            this.imageView13.setVisibility(imageView13Visibility);
            this.textView3.setTextColor(textView3TextColor);
        }
        // The listener never changes, so it is installed only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textView3, tfDirectoryName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel viewModel = mViewModel;
        // The fields are read into locals so a setter on another thread cannot change them between
        // the null check and the call.
        com.oblanor.rtnetworkcamera.model.TFDirectoryBean tfDirectory = mTfDirectory;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Without a view model the click does nothing; the bean is passed even when it is
            // null.
            viewModel.browse(tfDirectory);
        }
    }
}
