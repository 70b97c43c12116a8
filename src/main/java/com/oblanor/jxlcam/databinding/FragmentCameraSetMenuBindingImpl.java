/*
 * Keeps the camera settings menu in step with its view model by turning three observed LiveData
 * values and the view model reference into view visibility, text and switch state. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one step, then reads just the values whose
 * bits are set. Capability fields of the camera's ApabilityBean decide which setting rows are
 * shown, the camera's name and protocol set the title and sharing row, and the two push LiveData
 * drive the push switch and its status text. Bits: 0x1 bean, 0x2 isPush, 0x4 loadPushState, 0x8
 * view model, 0x10 full invalidation.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.set.setMenu.CameraSetMenuViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;

public class FragmentCameraSetMenuBindingImpl extends FragmentCameraSetMenuBinding {

    /**
     * There are no included layouts, so mapBindings only walks this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; they go after the expression-bound views,
     * at indices 14 and 15 of the 16-slot bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_wifi, 14);
        sViewsWithIds.put(R.id.seting_left_image, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility follows the bean's pushPlatform; it hides the whole push row when
     * that value is 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Status text, shown only while loadPushState is true.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings finds the 16 views by tag or id and passes them, in index order, to the private
     * constructor.
     */
    public FragmentCameraSetMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSetMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching the slot ids used in
        // updateLiveDataRegistration and onFieldChange; each view is cast from its binding index.
        super(bindingComponent, root, 3
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[5]
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[6]
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[3]
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[14]
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[7]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            , (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[11]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.btnAlter.setTag(null);
        this.btnName.setTag(null);
        this.btnReboot.setTag(null);
        this.btnReset.setTag(null);
        this.btnTf.setTag(null);
        this.btnUser.setTag(null);
        this.btnWorkMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.push.setTag(null);
        this.shareCamera.setTag(null);
        this.titleBar.setTag(null);
        this.updateCamera.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than ORing them, since 0x10 alone already satisfies every mask
        // that executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is left, including the initial -1 before the constructor's
        // invalidateAll replaces it.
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
        // 16 is the id that this binding also reports through notifyPropertyChanged for its view
        // model; any other id is refused with false so the caller can tell it was not handled.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.set.setMenu.CameraSetMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.setMenu.CameraSetMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x8 is in every mask, so a new view model rereads all of its LiveData and camera
        // fields and re-registers all three observers.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the bean, 1 is isPush
        // and 2 is loadPushState; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCameraApabilityBean((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPush((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadPushState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCameraApabilityBean(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean> ViewModelCameraApabilityBean, int fieldId) {
        // Only a whole-value change (fieldId 0) is counted; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPush(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPush, int fieldId) {
        // Same rule as the bean handler; bit 0x2 refreshes only the switch's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadPushState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadPushState, int fieldId) {
        // Bit 0x4 refreshes the status text and the switch's enabled state.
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
        // Taking and zeroing the bits under one lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one view model even if setViewModel runs
        // meanwhile.
        CameraSetMenuViewModel viewModel = mViewModel;
        BaseCamera viewModelCamera = null;
        MutableLiveData<ApabilityBean> viewModelCameraApabilityBean = null;
        ApabilityBean viewModelCameraApabilityBeanGetValue = null;
        // The capability values stay 0 when the view model, camera or bean is null. The rows then
        // come out with alter, name, user, reboot, reset and push GONE, and TF and work mode
        // VISIBLE, since 0 is neither 512 nor -1.
        int alarmparam = 0;
        int tfstate = 0;
        int nameParam = 0;
        int workmode = 0;
        int reboot = 0;
        int pushPlatform = 0;
        int userparam = 0;
        int factory = 0;
        java.lang.String viewModelCameraApabilityBeanSysver = null;
        java.lang.String viewModelCameraName = null;
        int viewModelCameraProtocol = 0;
        boolean viewModelCameraProtocolInt1 = false;
        boolean viewModelCameraProtocolInt4 = false;
        int btnAlterVisibility = 0;
        int btnTfVisibility = 0;
        int btnNameVisibility = 0;
        int btnWorkModeVisibility = 0;
        int btnRebootVisibility = 0;
        int pushLayoutVisibility = 0;
        int btnUserVisibility = 0;
        int btnResetVisibility = 0;
        int shareCameraVisibility = 0;
        MutableLiveData<java.lang.Boolean> viewModelIsPush = null;
        boolean safeUnboxViewModelIsPush = false;
        MutableLiveData<java.lang.Boolean> viewModelLoadPushState = null;
        boolean safeUnboxViewModelLoadPushState = false;
        boolean notSafeUnboxViewModelLoadPushState = false;
        int loadPushStateVisibility = 0;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers a bean change, a new view model or a full invalidation; a push-only
            // change skips the camera reads.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.camera
                    viewModelCamera = viewModel.getCamera();
                }

                if (viewModelCamera != null) {
                    // read viewModel.camera.apabilityBean
                    viewModelCameraApabilityBean = viewModelCamera.getApabilityBean();
                }
                // Called even with null, so slot 0 tracks whatever bean LiveData the current
                // camera has, or none.
                updateLiveDataRegistration(0, viewModelCameraApabilityBean);

                if (viewModelCameraApabilityBean != null) {
                    // read viewModel.camera.apabilityBean.getValue()
                    viewModelCameraApabilityBeanGetValue = viewModelCameraApabilityBean.getValue();
                }

                if (viewModelCameraApabilityBeanGetValue != null) {
                    alarmparam = viewModelCameraApabilityBeanGetValue.getAlarmparam();
                    tfstate = viewModelCameraApabilityBeanGetValue.getTfstate();
                    nameParam = viewModelCameraApabilityBeanGetValue.getNameParam();
                    workmode = viewModelCameraApabilityBeanGetValue.getWorkmode();
                    reboot = viewModelCameraApabilityBeanGetValue.getReboot();
                    pushPlatform = viewModelCameraApabilityBeanGetValue.getPushPlatform();
                    viewModelCameraApabilityBeanSysver = viewModelCameraApabilityBeanGetValue.getSysver();
                    userparam = viewModelCameraApabilityBeanGetValue.getUserparam();
                    factory = viewModelCameraApabilityBeanGetValue.getFactory();
                }

                // Each condition picks one visibility below. For example, reboot 1 shows the
                // reboot row and any other value hides it, while tfstate hides its row only at
                // exactly 512.
                boolean alarmparamInt0 = alarmparam == 0;
                boolean tfstateNotInt512 = tfstate != 512;
                boolean nameParamInt0 = nameParam == 0;
                boolean workmodeIntMinus1 = workmode == -1;
                boolean rebootInt1 = reboot == 1;
                boolean pushPlatformInt0 = pushPlatform == 0;
                boolean userparamInt0 = userparam == 0;
                boolean factoryInt1 = factory == 1;
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= alarmparamInt0 ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= tfstateNotInt512 ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= nameParamInt0 ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= workmodeIntMinus1 ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= rebootInt1 ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= pushPlatformInt0 ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= userparamInt0 ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= factoryInt1 ? 0x100000L : 0x80000L;
                }
                // workmode -1 hides the work mode row; every other value, including the default 0,
                // shows it.
                btnAlterVisibility = alarmparamInt0 ? View.GONE : View.VISIBLE;
                btnTfVisibility = tfstateNotInt512 ? View.VISIBLE : View.GONE;
                btnNameVisibility = nameParamInt0 ? View.GONE : View.VISIBLE;
                btnWorkModeVisibility = workmodeIntMinus1 ? View.GONE : View.VISIBLE;
                btnRebootVisibility = rebootInt1 ? View.VISIBLE : View.GONE;
                pushLayoutVisibility = pushPlatformInt0 ? View.GONE : View.VISIBLE;
                btnUserVisibility = userparamInt0 ? View.GONE : View.VISIBLE;
                btnResetVisibility = factoryInt1 ? View.VISIBLE : View.GONE;

                // Name and protocol are read only under 0x18 (view model or full invalidation), so
                // a bean-only change (0x1) leaves the title, the name row and the sharing row
                // untouched.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelCamera != null) {
                        // read viewModel.camera.name
                        viewModelCameraName = viewModelCamera.getName();
                        // read viewModel.camera.protocol
                        viewModelCameraProtocol = viewModelCamera.getProtocol();
                    }
                    // Bit 0x20000 is set only when protocol is not 1. The protocol-4 test after
                    // this block requires that bit, so protocol 4 is checked only when this camera
                    // block ran and protocol 1 did not already decide the result.
                    viewModelCameraProtocolInt1 = viewModelCameraProtocol == 1;
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModelCameraProtocolInt1) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
            }
            // 0x1a covers an isPush change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPush
                    viewModelIsPush = viewModel.isPush;
                }
                // Slot 1 follows the current isPush LiveData; a null LiveData or null value
                // unboxes to false below, which leaves the switch unchecked.
                updateLiveDataRegistration(1, viewModelIsPush);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPush.getValue())
                safeUnboxViewModelIsPush = ViewDataBinding.safeUnbox(viewModelIsPush != null ? viewModelIsPush.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadPushState
                    viewModelLoadPushState = viewModel.loadPushState;
                }
                // Slot 2 follows loadPushState the same way; null unboxes to false.
                updateLiveDataRegistration(2, viewModelLoadPushState);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadPushState.getValue())
                safeUnboxViewModelLoadPushState = ViewDataBinding.safeUnbox(viewModelLoadPushState != null ? viewModelLoadPushState.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (safeUnboxViewModelLoadPushState) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // While loadPushState is true, the status text shows and the switch is disabled;
                // false or null hides the text and enables the switch.
                loadPushStateVisibility = safeUnboxViewModelLoadPushState ? View.VISIBLE : View.GONE;
                notSafeUnboxViewModelLoadPushState = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!safeUnboxViewModelLoadPushState));
            }
        }
        // read viewModel.camera.protocol == 4
        viewModelCameraProtocolInt4 = (dirtyFlags & 0x20000L) != 0 && viewModelCameraProtocol == 4;
        // Worked case: protocol 4 gives Int1 false, so 0x20000 is set and Int4 is true, hiding the
        // sharing row. Protocol 2 leaves both false and shows the row. With no camera, the
        // protocol stays 0 and the row shows.
        if ((dirtyFlags & 0x18L) != 0) {
            // sharing is hidden for cameras using protocol 1 or 4
            boolean hideShareCamera = viewModelCameraProtocolInt1 || viewModelCameraProtocolInt4;
            if ((dirtyFlags & 0x18L) != 0) {
                if (hideShareCamera) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            shareCameraVisibility = hideShareCamera ? View.GONE : View.VISIBLE;
        }
        // Writes are grouped by the same masks used for reading, so each view is touched only when
        // one of its inputs may have changed; sysver is null here when no bean value is available.
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnAlter.setVisibility(btnAlterVisibility);
            this.btnName.setVisibility(btnNameVisibility);
            this.btnReboot.setVisibility(btnRebootVisibility);
            this.btnReset.setVisibility(btnResetVisibility);
            this.btnTf.setVisibility(btnTfVisibility);
            this.btnUser.setVisibility(btnUserVisibility);
            this.btnWorkMode.setVisibility(btnWorkModeVisibility);
            this.mboundView8.setVisibility(pushLayoutVisibility);
            this.updateCamera.seting_right_name(viewModelCameraApabilityBeanSysver);
        }
        // The camera name goes to both the name row and the title bar; it is null when there is no
        // camera.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnName.seting_right_name(viewModelCameraName);
            this.shareCamera.setVisibility(shareCameraVisibility);
            this.titleBar.titlebar_name(viewModelCameraName);
        }
        // Enabled is the negation of loadPushState, so the switch cannot be toggled while that
        // value is true.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView9.setVisibility(loadPushStateVisibility);
            this.push.setEnabled(notSafeUnboxViewModelLoadPushState);
        }
        // CompoundButtonBindingAdapter.setChecked skips the call when the switch already has that
        // state.
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.push, safeUnboxViewModelIsPush);
        }
    }
}
