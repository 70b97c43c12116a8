/*
 * Binds the camera-update screen to a CameraUpdateViewModel. It shows software and hardware
 * version strings and a message text, and it switches the message view and two buttons on or off
 * from four LiveData values: loading, isNewVersion, the camera's capability bean and updateMsg. A
 * change in one of those LiveData values reaches onFieldChange, which sets one dirty bit per
 * source, while setViewModel and invalidateAll set bits of their own. requestRebind later runs
 * executeBindings, which takes and clears the bits under the lock and updates only the views whose
 * inputs are dirty. Clicks on the two buttons come back through _internalCallbackOnClick and go to
 * the view model with the root view's context.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.set.update.CameraUpdateViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;

/**
 * Implements the click listener interface so that both button listeners route into one method,
 * keyed by callback id.
 */
public class FragmentCameraSetUpdateBindingImpl extends FragmentCameraSetUpdateBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar is the only view looked up by id, at index 6 of the bindings array;
        // mapBindings fills the other slots.
        sViewsWithIds.put(R.id.titleBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    // dirty flags
    private long mDirtyFlags = -1;

    public FragmentCameraSetUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, indices 0 through 6, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSetUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 as handled in onFieldChange.
        // Binding 2 becomes sysver, 1 becomes tvMsg and 6 the title bar.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on every view that the bindings write to.
        this.sysver.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 2);
        // Callback id 1 (mCallback22, attached to mboundView4) calls btnUpdateCamera, and id 2
        // (mCallback23, on mboundView5) calls btnCheckVersion. Listeners are attached only on a
        // pass where bit 0x20 is set.
        mCallback22 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass so that the views are filled from the view model, or from
        // defaults when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough to redraw everything, because
                // every view-update mask in executeBindings (0x34, 0x37, 0x38 and 0x20) includes
                // it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including LiveData changes that have not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only variable id accepted; any other id changes nothing and returns false.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.set.update.CameraUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.update.CameraUpdateViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a pass that sees 0x10 reads the new
        // model. Bit 0x10 is in every refresh mask, so replacing or clearing the model redraws all
        // bound views and re-registers all four LiveData observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls in executeBindings: 0 loading, 1
        // isNewVersion, 2 capability bean, 3 updateMsg. Returning true lets the base class
        // schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNewVersion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCameraApabilityBean((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean>) object, fieldId);
            case 3 :
                return onChangeViewModelUpdateMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the bit; any other field id is reported as no change. The three
        // handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewVersion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraApabilityBean(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean> ViewModelCameraApabilityBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdateMsg, int fieldId) {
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
            // Takes a snapshot and clears it under the lock, so changes that arrive during the
            // pass set fresh bits in mDirtyFlags and are kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraUpdateViewModel viewModel = mViewModel;
        boolean viewModelIsNewVersionGetValue = false;
        boolean notViewModelIsNewVersionGetValue = false;
        BaseCamera viewModelCamera = null;
        MutableLiveData<ApabilityBean> viewModelCameraGetApabilityBean = null;
        ApabilityBean viewModelCameraGetApabilityBeanValue = null;
        int viewModelCameraGetApabilityBeanUpdata = 0;
        boolean updataIsZero = false;
        String sysverText = null;
        String hwverText = null;
        int tvMsgVisibility = 0;
        String viewModelUpdateMsgGetValue = null;
        boolean viewModelLoadingGetValue = false;
        boolean newVersionOrLoading = false;
        boolean noNewVersionOrLoading = false;
        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;

        // 0x3f covers all six field bits. Each inner block reads its source only when that
        // source's bit, the view-model bit 0x10 or the refresh bit 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x37 means loading, isNewVersion, bean, view model or refresh. Bits 0x100 to 0x800
            // record which branch each boolean took, and the 0x500 check below depends on them.
            if ((dirtyFlags & 0x37L) != 0) {
                MutableLiveData<Boolean> viewModelIsNewVersion = null;
                Boolean viewModelIsNewVersionValue = null;

                if (viewModel != null) {
                    // read viewModel.isNewVersion
                    viewModelIsNewVersion = viewModel.getIsNewVersion();
                }
                // Moves the observer for local id 1 to the current LiveData, or drops it when the
                // view model or its LiveData is null, so that later changes come back through
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelIsNewVersion);

                if (viewModelIsNewVersion != null) {
                    // read viewModel.isNewVersion.getValue()
                    viewModelIsNewVersionValue = viewModelIsNewVersion.getValue();
                }

                // safeUnbox turns a missing value into false, so a null view model reads as no new
                // version.
                viewModelIsNewVersionGetValue = ViewDataBinding.safeUnbox(viewModelIsNewVersionValue);
                if (viewModelIsNewVersionGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read !isNewVersion
                notViewModelIsNewVersionGetValue = !viewModelIsNewVersionGetValue;
                if (notViewModelIsNewVersionGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // 0x34 (bean, view model or refresh) guards the two version texts and the message
            // visibility.
            if ((dirtyFlags & 0x34L) != 0) {
                String viewModelCameraGetApabilityBeanSysver = null;
                String viewModelCameraGetApabilityBeanHwver = null;

                if (viewModel != null) {
                    // read viewModel.camera
                    viewModelCamera = viewModel.getCamera();
                }

                if (viewModelCamera != null) {
                    // read viewModel.camera.getApabilityBean()
                    viewModelCameraGetApabilityBean = viewModelCamera.getApabilityBean();
                }
                updateLiveDataRegistration(2, viewModelCameraGetApabilityBean);

                if (viewModelCameraGetApabilityBean != null) {
                    // read viewModel.camera.getApabilityBean().getValue()
                    viewModelCameraGetApabilityBeanValue = viewModelCameraGetApabilityBean.getValue();
                }

                // Without a bean, updata stays 0 and both version values stay null, so the message
                // view is hidden and the format strings receive null arguments.
                if (viewModelCameraGetApabilityBeanValue != null) {
                    viewModelCameraGetApabilityBeanUpdata = viewModelCameraGetApabilityBeanValue.getUpdata();
                    viewModelCameraGetApabilityBeanSysver = viewModelCameraGetApabilityBeanValue.getSysver();
                    viewModelCameraGetApabilityBeanHwver = viewModelCameraGetApabilityBeanValue.getHwver();
                }

                // read viewModel.camera.getApabilityBean().getValue().getUpdata() == 0
                updataIsZero = viewModelCameraGetApabilityBeanUpdata == 0;
                sysverText = this.sysver.getResources().getString(R.string.software_version, viewModelCameraGetApabilityBeanSysver);
                hwverText = mboundView3.getResources().getString(R.string.hw_version, viewModelCameraGetApabilityBeanHwver);
                if (updataIsZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // Example: updata 3 makes tvMsg VISIBLE; updata 0, or no bean at all, makes it
                // GONE.
                tvMsgVisibility = updataIsZero ? View.GONE : View.VISIBLE;
            }

            // 0x38 (updateMsg, view model or refresh) guards only the message text.
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<String> viewModelUpdateMsg = null;

                if (viewModel != null) {
                    // read viewModel.updateMsg
                    viewModelUpdateMsg = viewModel.getUpdateMsg();
                }
                updateLiveDataRegistration(3, viewModelUpdateMsg);

                if (viewModelUpdateMsg != null) {
                    // read viewModel.updateMsg.getValue()
                    viewModelUpdateMsgGetValue = viewModelUpdateMsg.getValue();
                }
            }
        }

        // 0x100 is set when isNewVersion is false and 0x400 when it is true, so this block runs on
        // every pass where the 0x37 block ran. Loading is therefore read and observed whenever the
        // button visibilities are recomputed.
        if ((dirtyFlags & 0x500L) != 0) {
            MutableLiveData<Boolean> viewModelLoading = null;
            Boolean viewModelLoadingValue = null;

            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingValue = viewModelLoading.getValue();
            }

            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingValue);
        }

        // newVersionOrLoading equals isNewVersion || loading, and noNewVersionOrLoading equals
        // !isNewVersion || loading. At least one of them is always true, and when loading is false
        // exactly one is.
        if ((dirtyFlags & 0x37L) != 0) {
            // read isNewVersion ? true : loading
            newVersionOrLoading = viewModelIsNewVersionGetValue ? true : viewModelLoadingGetValue;
            // read !isNewVersion ? true : loading
            noNewVersionOrLoading = notViewModelIsNewVersionGetValue ? true : viewModelLoadingGetValue;
            if (newVersionOrLoading) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if (noNewVersionOrLoading) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }

        // 0x1000 marks newVersionOrLoading as false and 0x40000 marks noNewVersionOrLoading as
        // false, so updata is read again only when a button might be shown. This also covers
        // passes where only loading or isNewVersion changed and the 0x34 block was skipped.
        // Example: with loading true both booleans are true, this block is skipped, and both
        // buttons hide regardless of updataIsZero.
        if ((dirtyFlags & 0x41000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.camera
                    viewModelCamera = viewModel.getCamera();
                }

                if (viewModelCamera != null) {
                    // read viewModel.camera.getApabilityBean()
                    viewModelCameraGetApabilityBean = viewModelCamera.getApabilityBean();
                }
                updateLiveDataRegistration(2, viewModelCameraGetApabilityBean);

                if (viewModelCameraGetApabilityBean != null) {
                    // read viewModel.camera.getApabilityBean().getValue()
                    viewModelCameraGetApabilityBeanValue = viewModelCameraGetApabilityBean.getValue();
                }

                if (viewModelCameraGetApabilityBeanValue != null) {
                    // read viewModel.camera.getApabilityBean().getValue().getUpdata()
                    viewModelCameraGetApabilityBeanUpdata = viewModelCameraGetApabilityBeanValue.getUpdata();
                }
            // read viewModel.camera.getApabilityBean().getValue().getUpdata() == 0
            updataIsZero = viewModelCameraGetApabilityBeanUpdata == 0;
            // Only records the branch bit here; tvMsgVisibility was already computed in the 0x34
            // block.
            if ((dirtyFlags & 0x34L) != 0) {
                if (updataIsZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        if ((dirtyFlags & 0x37L) != 0) {
            // the check button hides while a new version is known, while loading, or when the camera can't update
            boolean checkButtonGone = newVersionOrLoading ? true : updataIsZero;
            // the update button hides without a new version, while loading, or when the camera can't update
            boolean updateButtonGone = noNewVersionOrLoading ? true : updataIsZero;
            if (checkButtonGone) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            if (updateButtonGone) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Example: isNewVersion false, loading false and updata 5 make the check button
            // (mboundView5) VISIBLE and the update button (mboundView4) GONE. With isNewVersion
            // true the two swap, and updata 0 hides both.
            mboundView5Visibility = checkButtonGone ? View.GONE : View.VISIBLE;
            mboundView4Visibility = updateButtonGone ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // Views are written only after every value has been computed. The hardware text,
            // sysver and the tvMsg visibility share the 0x34 condition.
            TextViewBindingAdapter.setText(this.mboundView3, hwverText);
            TextViewBindingAdapter.setText(this.sysver, sysverText);
            this.tvMsg.setVisibility(tvMsgVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These listeners are set only on a full refresh, which the constructor's
            // invalidateAll guarantees at least once. At click time they call whichever view model
            // is current.
            this.mboundView4.setOnClickListener(mCallback22);
            this.mboundView5.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null message, from no view model or no value, is passed on to the adapter
            // unchanged.
            TextViewBindingAdapter.setText(this.tvMsg, viewModelUpdateMsgGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, android.view.View callbackArg_0) {
        switch(_internalCallbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.update.CameraUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local, so the null check and the call use the
                // same instance; a click with no view model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Passes the context of the binding's root view rather than the clicked view.
                    viewModel.btnUpdateCamera(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.update.CameraUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.btnCheckVersion(getRoot().getContext());
                }
                break;
            }
        }
    }
}
