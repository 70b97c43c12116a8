/*
 * Binds MainCameraViewModel state to the main camera screen. LiveData values from the view model
 * decide which panels and buttons are visible and what the labels say. Setting the vm, or a change
 * in any observed LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, recomputes only the values whose inputs changed, and writes them to
 * the views. Each LiveData is watched through a numbered slot that executeBindings registers again
 * on every pass, and onFieldChange maps a slot number back to its dirty bit; the methods read and
 * write mDirtyFlags only inside synchronized(this).
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class MainCameraFragmentBindingImpl extends MainCameraFragmentBinding  {

    /**
     * No included layouts take part, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to indexes 14 through 21 of the
        // bindings array that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 14);
        sViewsWithIds.put(R.id.btn_ap, 15);
        sViewsWithIds.put(R.id.btn_add, 16);
        sViewsWithIds.put(R.id.iv_camera_size, 17);
        sViewsWithIds.put(R.id.btn_refresh, 18);
        sViewsWithIds.put(R.id.btn_close_ble_layout, 19);
        sViewsWithIds.put(R.id.ble_recyclerView, 20);
        sViewsWithIds.put(R.id.btn_bleLocationPermissions, 21);
    }
    /**
     * Views reached only by this class, each named by its index in the bindings array: 0 is the
     * root, 2 shows the camera count, 6 and 7 the AP camera name and uid, 10 its status text, and
     * 13 the Bluetooth device count.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public MainCameraFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 22 slots, one per index 0 to 21, from the root view
        // hierarchy, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainCameraFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to super is the number of LiveData slots, numbered 0 to 6 as in
        // onFieldChange. The cast views must follow the order of the base-class constructor
        // parameters: reordering either side binds the wrong view or fails with a
        // ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Tags start out null on every bound view; executeBindings later stores the current
        // BaseCamera in the tags of apCamera, btnLiveplay and btnSetWifi.
        this.apCamera.setTag(null);
        this.bleLayout.setTag(null);
        this.btnAddHome.setTag(null);
        this.btnLiveplay.setTag(null);
        this.btnSetWifi.setTag(null);
        this.clCameraSize.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view.
        setRootTag(root);
        // Forces a first full pass, so every view gets a value even before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping other pending bits loses nothing, because
                // every mask that executeBindings tests includes 0x100, so this one bit recomputes
                // everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17, the same id that setVm announces, is accepted. Any other id changes
        // nothing and returns false.
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.main.camera.MainCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.oblanor.jxlcam.ui.main.camera.MainCameraViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is part of every recompute mask, so a new vm refreshes every view. The vm is
            // not read here, only later in executeBindings, after requestRebind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmApCameraApabilityBean((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean>) object, fieldId);
            case 1 :
                return onChangeVmIsBleLayoutShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmApCameraCameraStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmCameraSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmApCamera((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.BaseCamera>) object, fieldId);
            case 5 :
                return onChangeVmIsAPModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmBleDeviceSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmApCameraApabilityBean(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean> VmApCameraApabilityBean, int fieldId) {
        // Only fieldId 0 counts as a change for a LiveData source. The bit set here makes the next
        // pass recompute the values that depend on the capability bean; the six handlers below
        // follow the same pattern with their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsBleLayoutShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBleLayoutShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmApCameraCameraStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmApCameraCameraStatus, int fieldId) {
        // Slot 2 follows the cameraStatus LiveData of whichever camera was current at the last
        // pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmCameraSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCameraSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmApCamera(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.BaseCamera> VmApCamera, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsAPModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAPModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmBleDeviceSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBleDeviceSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once, so the whole pass uses one view model even if setVm runs meanwhile.
        com.oblanor.jxlcam.ui.main.camera.MainCameraViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBleLayoutShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBleDeviceSize = null;
        java.lang.Boolean vmIsBleLayoutShowGetValue = null;
        java.lang.Integer vmBleDeviceSizeGetValue = null;
        boolean vmCheckBleLayoutShow = false;
        int bleLayoutVisibility = 0;
        java.lang.String bleDeviceSizeText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCameraSize = null;
        java.lang.Integer vmCameraSizeGetValue = null;
        java.lang.String cameraSizeText = null;
        boolean vmCameraSizeGetValueInt0 = false;
        androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.BaseCamera> vmApCamera = null;
        com.oblanor.rtnetworkcamera.baseCamera.BaseCamera vmApCameraGetValue = null;
        java.lang.String vmApCameraGetValueUid = null;
        java.lang.String vmApCameraGetValueName = null;
        java.lang.String vmThumbnailUri = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmApCameraCameraStatus = null;
        int cameraStatus = 0;
        boolean cameraStatusInt2 = false;
        java.lang.String cameraStatusText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAPModel = null;
        java.lang.Boolean vmIsAPModelGetValue = null;
        boolean vmIsAPModelSafeUnbox = false;
        boolean notVmIsAPModel = false;
        int clCameraSizeVisibility = 0;
        int apCameraVisibility = 0;
        android.graphics.drawable.Drawable bgCameraDrawable = null;
        boolean cameraStatusInt2Or11 = false;
        boolean setWifiHidden = false;
        androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean> vmApCameraGetValueApabilityBean = null;
        com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean vmApCameraGetValueApabilityBeanGetValue = null;
        int btnSetWifiVisibility = 0;
        int btnAddHomeVisibility = 0;
        boolean cameraStatusInt2Or11Or12 = false;
        int btnLiveplayVisibility = 0;

        // 0x1ff covers all nine source bits. Bits above 0x100 are added only to this local copy,
        // to record which way a condition went and to switch on dependent steps further down.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Bluetooth group: runs when isBleLayoutShow, bleDeviceSize, the vm or a full
            // invalidate is dirty.
            if ((dirtyFlags & 0x1c2L) != 0) {
                    if (vm != null) {
                        // read vm.isBleLayoutShow
                        vmIsBleLayoutShow = vm.isBleLayoutShow;
                        // read vm.bleDeviceSize
                        vmBleDeviceSize = vm.bleDeviceSize;
                    }
                    // Registration is redone on every pass, so a new vm or a replaced LiveData is
                    // watched in place of the old one. With a null vm both slots get null.
                    updateLiveDataRegistration(1, vmIsBleLayoutShow);
                    updateLiveDataRegistration(6, vmBleDeviceSize);

                    vmIsBleLayoutShowGetValue = (vmIsBleLayoutShow != null) ? vmIsBleLayoutShow.getValue() : null;
                    vmBleDeviceSizeGetValue = (vmBleDeviceSize != null) ? vmBleDeviceSize.getValue() : null;

                    // safeUnbox turns null values into 0 and false before they reach
                    // checkBleLayoutShow. With a null vm the result stays false, so bleLayout is
                    // GONE.
                    if (vm != null) {
                        // read vm.checkBleLayoutShow(vm.bleDeviceSize.getValue(), vm.isBleLayoutShow.getValue())
                        vmCheckBleLayoutShow = vm.checkBleLayoutShow(androidx.databinding.ViewDataBinding.safeUnbox(vmBleDeviceSizeGetValue), androidx.databinding.ViewDataBinding.safeUnbox(vmIsBleLayoutShowGetValue));
                    }
                if((dirtyFlags & 0x1c2L) != 0) {
                    if(vmCheckBleLayoutShow) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    bleLayoutVisibility = ((vmCheckBleLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The label is formatted only when the count, the vm or a full invalidate changed,
                // not when only isBleLayoutShow did.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        // read @string/发现智能摄像机(vm.bleDeviceSize.getValue())
                        bleDeviceSizeText = mboundView13.getResources().getString(R.string.发现智能摄像机, vmBleDeviceSizeGetValue);
                }
            }
            // Camera-count group; the mask also includes isAPModel because the add button depends
            // on both values.
            if ((dirtyFlags & 0x1a8L) != 0) {

                    if (vm != null) {
                        // read vm.cameraSize
                        vmCameraSize = vm.cameraSize;
                    }
                    updateLiveDataRegistration(3, vmCameraSize);

                    vmCameraSizeGetValue = (vmCameraSize != null) ? vmCameraSize.getValue() : null;
                if ((dirtyFlags & 0x188L) != 0) {

                        // read @string/camera_size(vm.cameraSize.getValue())
                        cameraSizeText = mboundView2.getResources().getString(R.string.camera_size, vmCameraSizeGetValue);
                }
                    // read vm.cameraSize.getValue() > 0
                    vmCameraSizeGetValueInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(vmCameraSizeGetValue)) > (0);
                // 0x800000 records a count of zero or less; a null count unboxes to 0. Only then
                // does a later step read isAPModel to decide the add button.
                if((dirtyFlags & 0x1a8L) != 0) {
                    if(vmCameraSizeGetValueInt0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // AP camera group. Name, uid and thumbnail are rebuilt only when apCamera, the vm or a
            // full invalidate changed (0x190), while the status values also follow the camera's
            // own cameraStatus bit 0x4.
            if ((dirtyFlags & 0x194L) != 0) {

                    if (vm != null) {
                        // read vm.apCamera
                        vmApCamera = vm.apCamera;
                    }
                    updateLiveDataRegistration(4, vmApCamera);

                        // read vm.apCamera.getValue()
                        vmApCameraGetValue = (vmApCamera != null) ? vmApCamera.getValue() : null;
                if ((dirtyFlags & 0x190L) != 0) {

                    if(vmApCameraGetValue != null) {
                        // read vm.apCamera.getValue().getUid()
                        vmApCameraGetValueUid = vmApCameraGetValue.getUid();
                        // read vm.apCamera.getValue().getName()
                        vmApCameraGetValueName = vmApCameraGetValue.getName();
                    }

                        // read vm.thumbnailUri(getRoot().getContext(),vm.apCamera.getValue())
                        vmThumbnailUri = (vm != null) ? vm.thumbnailUri(getRoot().getContext(), vmApCameraGetValue) : null;

                        // read String.valueOf(vm.apCamera.getValue().getName())
                        vmApCameraGetValueName = java.lang.String.valueOf(vmApCameraGetValueName);
                }

                    // A null camera leaves the status LiveData null, so slot 2 is cleared and the
                    // status unboxes to 0.
                    if(vmApCameraGetValue != null) {
                        // read vm.apCamera.getValue().cameraStatus
                        vmApCameraCameraStatus = vmApCameraGetValue.cameraStatus;
                    }
                    updateLiveDataRegistration(2, vmApCameraCameraStatus);

                        // read safeUnbox(vm.apCamera.getValue().cameraStatus.getValue())
                        cameraStatus = androidx.databinding.ViewDataBinding.safeUnbox(vmApCameraCameraStatus != null ? vmApCameraCameraStatus.getValue() : null);

                        // read (safeUnbox(vm.apCamera.getValue().cameraStatus.getValue())) == (2)
                        cameraStatusInt2 = (cameraStatus) == (2);

                        // read CameraStatusUtils.CameraStatusStr(getRoot().getContext(),safeUnbox(vm.apCamera.getValue().cameraStatus.getValue()))
                        cameraStatusText = com.oblanor.jxlcam.utils.CameraStatusUtils.CameraStatusStr(getRoot().getContext(), cameraStatus);
                    // 0x1000 marks status 2. 0x800 marks any other value and enables the later
                    // test for 11.
                    if((dirtyFlags & 0x194L) != 0) {
                        if(cameraStatusInt2) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
            }
            // AP-mode group. Its mask also covers apCamera and the capability bean because the
            // Wi-Fi button depends on all three.
            if ((dirtyFlags & 0x1b1L) != 0) {

                    if (vm != null) {
                        // read vm.isAPModel
                        vmIsAPModel = vm.isAPModel;
                    }
                    updateLiveDataRegistration(5, vmIsAPModel);

                        // read vm.isAPModel.getValue()
                        vmIsAPModelGetValue = (vmIsAPModel != null) ? vmIsAPModel.getValue() : null;

                        // read safeUnbox(vm.isAPModel.getValue())
                        vmIsAPModelSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAPModelGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmIsAPModelSafeUnbox) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // Example: isAPModel true makes clCameraSize and the list GONE. False or null
                // (unboxed to false) makes them VISIBLE.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read safeUnbox(vm.isAPModel.getValue()) ? View.GONE : View.VISIBLE
                    clCameraSizeVisibility = ((vmIsAPModelSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                        // read !safeUnbox(vm.isAPModel.getValue())
                        notVmIsAPModel = !vmIsAPModelSafeUnbox;
                    // 0x200 is set only when AP mode is on. It gates the step that reads the
                    // capability bean, so that bean is observed only in AP mode.
                    if((dirtyFlags & 0x1b1L) != 0) {
                        if(notVmIsAPModel) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(notVmIsAPModel) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // This is the opposite of clCameraSizeVisibility: with isAPModel true, apCamera is
                // VISIBLE while the list is hidden.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read !safeUnbox(vm.isAPModel.getValue()) ? View.GONE : View.VISIBLE
                    apCameraVisibility = ((notVmIsAPModel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // The drawable is passed with the thumbnail URI to setThumbnailUri each time the camera
        // changes.
        if ((dirtyFlags & 0x190L) != 0) {

                // read @mipmap/bg_camera
                bgCameraDrawable = getRoot().getContext().getDrawable(R.mipmap.bg_camera);
        }
        // Status 11 is tested only when the status was found not to be 2.
        if ((dirtyFlags & 0x800L) != 0) {

            // read (safeUnbox(vm.apCamera.getValue().cameraStatus.getValue())) == (11)
            cameraStatusInt2Or11 = (cameraStatus) == (11);
        }

        // Slot 4 is registered again with the same apCamera, and slot 0 moves to the capability
        // LiveData of the current camera. A null camera or bean clears slot 0.
        if ((dirtyFlags & 0x200L) != 0) {

            if (vm != null) {
                // read vm.apCamera
                vmApCamera = vm.apCamera;
            }
            updateLiveDataRegistration(4, vmApCamera);

            if (vmApCamera != null) {
                // read vm.apCamera.getValue()
                vmApCameraGetValue = vmApCamera.getValue();
            }

            // read vm.apCamera.getValue().getApabilityBean()
            vmApCameraGetValueApabilityBean = (vmApCameraGetValue != null) ? vmApCameraGetValue.getApabilityBean() : null;

            // Example: a getSetwifi() value of 3 gives 3 & 1 = 1, so the button is not hidden by
            // this test. A value of 2 gives 0, and a null bean gives 0; both hide it.
            updateLiveDataRegistration(0, vmApCameraGetValueApabilityBean);

            if (vmApCameraGetValueApabilityBean != null) {
                // read vm.apCamera.getValue().getApabilityBean().getValue()
                vmApCameraGetValueApabilityBeanGetValue = vmApCameraGetValueApabilityBean.getValue();
            }

            // read ((getSetwifi()) & (1)) != (1)
            setWifiHidden = (((vmApCameraGetValueApabilityBeanGetValue != null) ? vmApCameraGetValueApabilityBeanGetValue.getSetwifi() : 0) & (1)) != (1);
        }
        // Runs only when the camera count is zero or less. isAPModel is read here again because
        // the earlier read happens only when the AP group was dirty, and a cameraSize change alone
        // does not make it dirty.
        if ((dirtyFlags & 0x800000L) != 0) {
                if (vm != null) {
                    // read vm.isAPModel
                    vmIsAPModel = vm.isAPModel;
                }

            updateLiveDataRegistration(5, vmIsAPModel);

                // read safeUnbox(vm.isAPModel.getValue())
                vmIsAPModelSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAPModel != null ? vmIsAPModel.getValue() : vmIsAPModelGetValue);
        if((dirtyFlags & 0x1a0L) != 0) {
            if(vmIsAPModelSafeUnbox) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        }
        // When AP mode is off, 0x200 was not set, so the capability test was skipped and
        // setWifiHidden starts false. It is then forced true here.
        if ((dirtyFlags & 0x1b1L) != 0) {

                // the Wi-Fi setting is hidden outside AP mode or when the camera does not support it
                if (notVmIsAPModel) {
                    setWifiHidden = true;
                }
            if((dirtyFlags & 0x1b1L) != 0) {
                if(setWifiHidden) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                btnSetWifiVisibility = ((setWifiHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Builds the status test step by step, first for "2 or 11". When no status input changed,
        // the else branch resets the value, and btnLiveplay is then left untouched.
        if ((dirtyFlags & 0x194L) != 0) {

                if (cameraStatusInt2) {
                    cameraStatusInt2Or11 = true;
                }
            if((dirtyFlags & 0x194L) != 0) {
                // 0x8000000 marks a status that is neither 2 nor 11; only in that case is 12
                // tested next.
                if(cameraStatusInt2Or11) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        else {
                cameraStatusInt2Or11 = false;
        }
        // Example: cameraSize 3 sets the reused vmIsAPModelSafeUnbox to true, so btnAddHome is
        // GONE. With 0 or null the flag keeps the isAPModel value read above: AP mode true hides
        // the button and false shows it.
        if ((dirtyFlags & 0x1a8L) != 0) {

                // the add button is hidden when cameras exist or in AP mode
                if (vmCameraSizeGetValueInt0) {
                    vmIsAPModelSafeUnbox = true;
                }
            if((dirtyFlags & 0x1a8L) != 0) {
                if(vmIsAPModelSafeUnbox) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                btnAddHomeVisibility = ((vmIsAPModelSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // read (safeUnbox(vm.apCamera.getValue().cameraStatus.getValue())) == (12)
        cameraStatusInt2Or11Or12 = ((dirtyFlags & 0x8000000L) != 0) && (cameraStatus) == (12);
        // btnLiveplay is VISIBLE only for status 2, 11 or 12. Example: status 12 is not 2 (0x800),
        // not 11 (0x8000000), then matches 12, so VISIBLE; status 5 fails all three and gives
        // GONE.
        if ((dirtyFlags & 0x194L) != 0) {

                if (cameraStatusInt2Or11) {
                    cameraStatusInt2Or11Or12 = true;
                }
            if((dirtyFlags & 0x194L) != 0) {
                if(cameraStatusInt2Or11Or12) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                btnLiveplayVisibility = ((cameraStatusInt2Or11Or12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only when the same mask used to compute their value is dirty, so views
        // whose inputs did not change are not touched.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.apCamera.setVisibility(apCameraVisibility);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            this.bleLayout.setVisibility(bleLayoutVisibility);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

            this.btnAddHome.setVisibility(btnAddHomeVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The current camera, possibly null, is stored as the tag of these three views. The
            // name and uid text come from the same snapshot.
            this.apCamera.setTag(vmApCameraGetValue);
            this.btnLiveplay.setTag(vmApCameraGetValue);
            this.btnSetWifi.setTag(vmApCameraGetValue);
            com.oblanor.jxlcam.adater.ImageViewBindingAdapter.setThumbnailUri(this.imageView, vmThumbnailUri, bgCameraDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmApCameraGetValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmApCameraGetValueUid);
        }
        if ((dirtyFlags & 0x194L) != 0) {

            this.btnLiveplay.setVisibility(btnLiveplayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, cameraStatusText);
        }
        if ((dirtyFlags & 0x1b1L) != 0) {

            this.btnSetWifi.setVisibility(btnSetWifiVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, bleDeviceSizeText);
        }
        // The camera-count container and recyclerView share one visibility, hidden in AP mode.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.clCameraSize.setVisibility(clCameraSizeVisibility);
            this.recyclerView.setVisibility(clCameraSizeVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // cameraSizeText is null unless its 0x188 inputs changed, which is the same condition
            // guarding this write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cameraSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.apCamera.getValue().getApabilityBean()
        0x2L: vm.isBleLayoutShow
        0x4L: vm.apCamera.getValue().cameraStatus
        0x8L: vm.cameraSize
        0x10L: vm.apCamera
        0x20L: vm.isAPModel
        0x40L: vm.bleDeviceSize
        0x80L: vm
        0x100L: invalidate all
    */
}
