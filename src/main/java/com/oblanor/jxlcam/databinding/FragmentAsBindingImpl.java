/*
 * Keeps the fragment_as views in step with an ASViewModel by observing four of its MutableLiveData
 * values: version name, loading, new-version flag and message. It also routes clicks on the button
 * to the view model's checkUpdates. setViewModel, invalidateAll and each LiveData callback set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears all bits at once
 * and refreshes only the views whose bits are set. Each LiveData is re-read and re-registered
 * under a fixed slot from 0 to 3 whenever it or the view model changes, so observation always
 * follows the current view model.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;

public class FragmentAsBindingImpl extends FragmentAsBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views that carry no binding expression to their slots in the bindings array:
        // titleBar to 4 and imageView9 to 5. Slots 0 to 3 hold the root and the three views that
        // do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.imageView9, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with callback id 1. Clicks on it come back to this binding
     * through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public FragmentAsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the view tree, and the private constructor then
        // hands the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots observed, matching cases 0 to 3 in onFieldChange.
        // Indexes 1, 5, 4, 3 and 2 fill checkingfor, imageView9, titleBar, updataAppVersion and
        // versionName, in that order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // free for other code.
        this.checkingfor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updataAppVersion.setTag(null);
        this.versionName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every update mask in
                // executeBindings includes 0x20, so a full pass follows.
                mDirtyFlags = 0x20L;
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
        // 16 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not set here.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.my.as.ASViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.my.as.ASViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every update mask (0x31, 0x32, 0x34, 0x38). A new view model
            // therefore re-reads and re-registers all four LiveData and refreshes their views, but
            // does not reattach the click listener.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the view model changed before the rebind is
        // queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 version name, 1 loading,
        // 2 new version, 3 message. Returning true makes the base class schedule a rebind, while
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNewVersion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVersionName, int fieldId) {
        // Only fieldId 0 marks the binding dirty. The three handlers below follow the same pattern
        // with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewVersion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives while views
            // are being updated sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVersionName = null;
        java.lang.String updataAppVersionAndroidStringUpdateNowViewModelNewVersionGetValueViewGetResourcesGetStringR_string_update_now = null;
        android.graphics.drawable.Drawable viewModelLoadingGetValueUpdataAppVersionAndroidDrawableBlockGraysUpdataAppVersionAndroidDrawableBlockBlue = null;
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelNewVersionGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNewVersion = null;
        java.lang.String viewModelMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMsg = null;
        // Read once so the whole pass works against a single view model even if setViewModel runs
        // meanwhile.
        com.oblanor.jxlcam.ui.my.as.ASViewModel viewModel = mViewModel;

        // 0x3f covers all six tracked bits. The higher bits are only added to the local copy
        // during this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: versionName posts a value, so bit 0x1 is set, and 0x1 & 0x31 is non-zero.
            // Of the four value blocks, only this one and the matching versionName setText run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.versionName
                        viewModelVersionName = viewModel.getVersionName();
                    }
                    // With no view model this registers null, which drops any observer left in
                    // slot 0. An old view model's LiveData then stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelVersionName);


                    if (viewModelVersionName != null) {
                        // read ViewModel.versionName.getValue()
                        viewModelVersionNameGetValue = viewModelVersionName.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    // With no LiveData, or a null value that safeUnbox turns into false, the flag
                    // stays false and the button gets the block_blue background.
                    if (viewModelLoading != null) {
                        // read ViewModel.loading.getValue()
                        viewModelLoadingGetValue = safeUnbox(viewModelLoading.getValue());
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.loading.getValue() ? @drawable/block_gray : @drawable/block_blue
                    viewModelLoadingGetValueUpdataAppVersionAndroidDrawableBlockGraysUpdataAppVersionAndroidDrawableBlockBlue = ((viewModelLoadingGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(updataAppVersion.getContext(), R.drawable.block_gray)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(updataAppVersion.getContext(), R.drawable.block_blue)));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.newVersion
                        viewModelNewVersion = viewModel.getNewVersion();
                    }
                    updateLiveDataRegistration(2, viewModelNewVersion);


                    // A missing LiveData or a null value leaves the flag false, so the button text
                    // becomes check_updates rather than update_now.
                    if (viewModelNewVersion != null) {
                        // read ViewModel.newVersion.getValue()
                        viewModelNewVersionGetValue = safeUnbox(viewModelNewVersion.getValue());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelNewVersionGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModelNewVersionGetValue ? updataAppVersion.getResources().getString(R.string.update_now) : updataAppVersion.getResources().getString(R.string.check_updates)
                    updataAppVersionAndroidStringUpdateNowViewModelNewVersionGetValueViewGetResourcesGetStringR_string_update_now = ((viewModelNewVersionGetValue) ? (updataAppVersion.getResources().getString(R.string.update_now)) : (updataAppVersion.getResources().getString(R.string.check_updates)));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.msg
                        viewModelMsg = viewModel.getMsg();
                    }
                    updateLiveDataRegistration(3, viewModelMsg);


                    // The message stays null when there is no view model or no posted value, and
                    // that null is what reaches checkingfor.
                    if (viewModelMsg != null) {
                        // read ViewModel.msg.getValue()
                        viewModelMsgGetValue = viewModelMsg.getValue();
                    }
            }
        }
        // Views are touched only after every value is computed. Each view is guarded by the same
        // mask that produced its value, so it is never set from a value that was not read in this
        // pass.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkingfor, viewModelMsgGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.updataAppVersion, viewModelLoadingGetValueUpdataAppVersionAndroidDrawableBlockGraysUpdataAppVersionAndroidDrawableBlockBlue);
        }
        // Only invalidateAll sets 0x20, so the listener is attached on the first pass and after a
        // full invalidation, not when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.updataAppVersion.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updataAppVersion, updataAppVersionAndroidStringUpdateNowViewModelNewVersionGetValueViewGetResourcesGetStringR_string_update_now);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionName, viewModelVersionNameGetValue);
        }
    }
    /**
     * sourceId and the clicked view are not examined, since this binding creates a single click
     * callback. With no view model set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblanor.jxlcam.ui.my.as.ASViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.checkUpdates();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.versionName
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.newVersion
        flag 3 (0x8L): viewModel.msg
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L), flag 7 (0x80L): branches of viewModel.newVersion.getValue() ? update_now : check_updates
        flag 8 (0x100L), flag 9 (0x200L): branches of viewModel.loading.getValue() ? block_gray : block_blue
    flag mapping end*/
}
