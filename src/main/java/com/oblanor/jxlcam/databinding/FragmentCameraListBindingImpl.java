/*
 * Keeps the camera list screen in step with a CameraListModel. The model's LiveData fields are
 * observed, and each change sets a bit in mDirtyFlags; executeBindings then turns those bits into
 * visibility, text, tag and thumbnail updates on the views. setModel and the onChange handlers
 * only mark bits and request a rebind. The framework later calls executeBindings, which snapshots
 * and clears the bits, recomputes just the values whose inputs changed, and writes just the views
 * that depend on them. Bits 0x1 to 0x40 stand for the seven observed LiveData, 0x80 for the model
 * itself and 0x100 for a full refresh. Higher bits live only inside one executeBindings call,
 * where they record which side of a condition was taken.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.adater.ImageViewBindingAdapter;
import com.oblanor.jxlcam.ui.main.cameraList.CameraListModel;
import com.oblanor.jxlcam.utils.CameraStatusUtils;
import com.oblanor.jxlcam.utils.ble.BleDevice;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;

import java.util.List;

public class FragmentCameraListBindingImpl extends FragmentCameraListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression are found by id and stored at indices 14
        // to 21 of the bindings array; the remaining indices are filled from the layout's binding
        // tags.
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
    // views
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

    public FragmentCameraListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All 22 views are looked up once here, and the private constructor then picks them out of
        // the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCameraListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of LiveData slots this binding can observe, matching
        // local field ids 0 to 6 in onFieldChange.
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
        // Clearing the tags removes the layout's binding markers; three of these views later get
        // the AP camera as their tag.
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
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit, and every branch mask in executeBindings includes
                // it, so one pass recomputes all views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any bit left in the mask means the views have not yet caught up with the model.
     */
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
        // Only variable id 5, the model, is accepted; any other id returns false so the caller
        // knows it was not taken.
        if (5 == variableId) {
            setModel((com.oblanor.jxlcam.ui.main.cameraList.CameraListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.oblanor.jxlcam.ui.main.cameraList.CameraListModel Model) {
        // The field is written first, then bit 0x80 is set; every branch mask includes 0x80, so a
        // new model refreshes all views and re-registers the observers against the new model's
        // LiveData.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Id 5 here is the variable id, not LiveData slot 5 (camera status) used by onFieldChange.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 ApabilityBean, 1
        // cameras, 2 AP camera, 3 BLE devices, 4 BLE layout flag, 5 camera status, 6 AP mode;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelApCameraApabilityBean((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean>) object, fieldId);
            case 1 :
                return onChangeModelCameras((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeModelApCamera((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.BaseCamera>) object, fieldId);
            case 3 :
                return onChangeModelBleDevices((androidx.lifecycle.MutableLiveData<java.util.List<com.oblanor.jxlcam.utils.ble.BleDevice>>) object, fieldId);
            case 4 :
                return onChangeModelIsBleLayoutShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelApCameraCameraStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelIsAPModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelApCameraApabilityBean(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean> ModelApCameraApabilityBean, int fieldId) {
        // A LiveData reports its change with field id 0, so only that id marks the slot dirty;
        // each handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCameras(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ModelCameras, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelApCamera(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.BaseCamera> ModelApCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBleDevices(androidx.lifecycle.MutableLiveData<java.util.List<com.oblanor.jxlcam.utils.ble.BleDevice>> ModelBleDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsBleLayoutShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsBleLayoutShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelApCameraCameraStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelApCameraCameraStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsAPModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsAPModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraListModel model = mModel;
        // Each local keeps its default (0, false or null) when its branch is skipped; the view
        // writes at the end are guarded by the same masks, so each view only receives a value
        // computed in this pass.
        int cameraStatus = 0;
        String cameraStatusText = null;
        int cameraListVisibility = 0;
        int apCameraVisibility = 0;
        boolean cameraStatusIs2 = false;
        boolean hasCameras = false;
        Boolean isAPModelValue = null;
        String thumbnailUri = null;
        int bleLayoutVisibility = 0;
        boolean notAPModel = false;
        String apCameraUid = null;
        String apCameraName = null;
        MutableLiveData<BaseCamera> modelApCamera = null;
        String cameraSizeText = null;
        BaseCamera apCameraValue = null;
        MutableLiveData<Boolean> modelIsAPModel = null;
        boolean isAPModel = false;
        String bleDevicesText = null;

        // 0x1ff covers the seven LiveData bits, the model bit and the full-refresh bit; the nested
        // masks pick out which inputs each group of views depends on.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x1c2 means cameras changed, AP mode changed, a new model or a full refresh; AP mode
            // is included because the add button depends on both.
            if ((dirtyFlags & 0x1c2L) != 0) {
                MutableLiveData<List<Object>> modelCameras = null;
                if (model != null) {
                    // read model.cameras
                    modelCameras = model.cameras;
                }
                // Registering on every pass moves the observer to the current model's LiveData,
                // and passing null drops the old observer.
                updateLiveDataRegistration(1, modelCameras);

                List<Object> camerasList = null;
                if (modelCameras != null) {
                    // read model.cameras.getValue()
                    camerasList = modelCameras.getValue();
                }

                // read model.cameras.getValue().size() > 0
                hasCameras = (camerasList != null ? camerasList.size() : 0) > 0;
                // Records which side of hasCameras || isAPModel is still needed: with cameras
                // present, AP mode is not read for the add button.
                if (hasCameras) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
                // Example: with three cameras the count text is formatted from
                // R.string.camera_size with 3; an AP mode change alone (0x40) does not reformat
                // it.
                if ((dirtyFlags & 0x182L) != 0) {
                    int cameraCount = camerasList != null ? camerasList.size() : 0;
                    cameraSizeText = mboundView2.getResources().getString(R.string.camera_size, cameraCount);
                }
            }

            // 0x1a4 means AP camera changed, its status changed, a new model or a full refresh.
            if ((dirtyFlags & 0x1a4L) != 0) {
                if (model != null) {
                    // read model.apCamera
                    modelApCamera = model.apCamera;
                }
                updateLiveDataRegistration(2, modelApCamera);

                if (modelApCamera != null) {
                    // read model.apCamera.getValue()
                    apCameraValue = modelApCamera.getValue();
                }

                // Name, uid and thumbnail depend only on which camera is set, not on its status,
                // so status-only changes skip them.
                if ((dirtyFlags & 0x184L) != 0) {
                    String name = null;
                    if (apCameraValue != null) {
                        name = apCameraValue.getName();
                        apCameraUid = apCameraValue.getUid();
                    }
                    if (model != null) {
                        // read model.thumbnailUri(context, model.apCamera.getValue())
                        thumbnailUri = model.thumbnailUri(getRoot().getContext(), apCameraValue);
                    }
                    // String.valueOf turns a null name, as when no AP camera is set, into the text
                    // "null".
                    apCameraName = String.valueOf(name);
                }

                MutableLiveData<Integer> apCameraStatus = null;
                if (apCameraValue != null) {
                    // read model.apCamera.getValue().cameraStatus
                    apCameraStatus = apCameraValue.cameraStatus;
                }
                // The status LiveData belongs to the camera object, so it is re-registered each
                // time the camera is read; with no camera the slot is cleared.
                updateLiveDataRegistration(5, apCameraStatus);

                // safeUnbox turns a missing status into 0.
                cameraStatus = ViewDataBinding.safeUnbox(apCameraStatus != null ? apCameraStatus.getValue() : null);
                cameraStatusText = CameraStatusUtils.CameraStatusStr(getRoot().getContext(), cameraStatus);

                // read apCamera.cameraStatus.getValue() == 2
                cameraStatusIs2 = cameraStatus == 2;
                // 0x8000 records "not status 2", which enables the status 11 test further down.
                if (cameraStatusIs2) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // 0x198 means BLE devices, the BLE layout flag, a new model or a full refresh; both
            // LiveData are read together because the panel visibility needs both.
            if ((dirtyFlags & 0x198L) != 0) {
                MutableLiveData<List<BleDevice>> modelBleDevices = null;
                MutableLiveData<Boolean> modelIsBleLayoutShow = null;
                if (model != null) {
                    // read model.bleDevices
                    modelBleDevices = model.bleDevices;
                    // read model.isBleLayoutShow
                    modelIsBleLayoutShow = model.isBleLayoutShow;
                }
                updateLiveDataRegistration(3, modelBleDevices);
                updateLiveDataRegistration(4, modelIsBleLayoutShow);

                List<BleDevice> bleDevicesList = null;
                if (modelBleDevices != null) {
                    // read model.bleDevices.getValue()
                    bleDevicesList = modelBleDevices.getValue();
                }
                Boolean isBleLayoutShowValue = modelIsBleLayoutShow != null ? modelIsBleLayoutShow.getValue() : null;

                // The device count text changes only with the device list or a refresh, not with
                // the flag.
                if ((dirtyFlags & 0x188L) != 0) {
                    int bleDeviceCount = bleDevicesList != null ? bleDevicesList.size() : 0;
                    bleDevicesText = mboundView13.getResources().getString(R.string.发现智能摄像机, bleDeviceCount);
                }

                boolean bleLayoutShow = false;
                // The model decides from the list and the flag whether the BLE panel shows; a
                // missing flag is read as false.
                if (model != null) {
                    // read model.isBleLayoutShow(model.bleDevices.getValue(), safeUnbox(model.isBleLayoutShow.getValue()))
                    bleLayoutShow = model.isBleLayoutShow(bleDevicesList, ViewDataBinding.safeUnbox(isBleLayoutShowValue));
                }
                dirtyFlags |= bleLayoutShow ? 0x100000L : 0x80000L;
                bleLayoutVisibility = bleLayoutShow ? View.VISIBLE : View.GONE;
            }

            // 0x1c5 means AP mode, AP camera, ApabilityBean, a new model or a full refresh, since
            // the Wi-Fi button depends on all of them.
            if ((dirtyFlags & 0x1c5L) != 0) {
                if (model != null) {
                    // read model.isAPModel
                    modelIsAPModel = model.isAPModel;
                }
                updateLiveDataRegistration(6, modelIsAPModel);

                if (modelIsAPModel != null) {
                    // read model.isAPModel.getValue()
                    isAPModelValue = modelIsAPModel.getValue();
                }
                isAPModel = ViewDataBinding.safeUnbox(isAPModelValue);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    dirtyFlags |= isAPModel ? 0x4000L : 0x2000L;
                }

                // List and AP card visibility change only with AP mode, a new model or a refresh,
                // so they are recomputed under 0x1c0 alone.
                long listDirty = dirtyFlags & 0x1c0L;
                // the camera list is hidden in AP mode
                cameraListVisibility = (listDirty != 0 && isAPModel) ? View.GONE : View.VISIBLE;

                notAPModel = !isAPModel;
                if (listDirty != 0) {
                    dirtyFlags |= notAPModel ? 0x1000L : 0x800L;
                }
                // 0x20000 marks AP mode, the only case where the ApabilityBean must be read for
                // the Wi-Fi button.
                if ((dirtyFlags & 0x1c5L) != 0) {
                    if (notAPModel) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    // The AP card is the inverse of the list: shown in AP mode, gone otherwise.
                    apCameraVisibility = notAPModel ? View.GONE : View.VISIBLE;
                }
            }
        }

        // Only tested when status is not 2; together with cameraStatusIs2 it forms the 2-or-11
        // test.
        boolean cameraStatusIs11 = (dirtyFlags & 0x8000L) != 0 && cameraStatus == 11;

        boolean setWifiUnsupported = false;
        // The AP camera is read again because this path also runs when only the ApabilityBean
        // changed, and then the 0x1a4 branch has not filled apCameraValue.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (model != null) {
                // read model.apCamera
                modelApCamera = model.apCamera;
            }
            updateLiveDataRegistration(2, modelApCamera);

            if (modelApCamera != null) {
                // read model.apCamera.getValue()
                apCameraValue = modelApCamera.getValue();
            }

            MutableLiveData<ApabilityBean> apabilityBean = null;
            if (apCameraValue != null) {
                // read apCamera.getApabilityBean()
                apabilityBean = apCameraValue.getApabilityBean();
            }
            // The ApabilityBean LiveData hangs off the camera, so it is re-registered with the
            // current camera; with no camera, slot 0 drops its observer.
            updateLiveDataRegistration(0, apabilityBean);

            // Example: setwifi 3 gives 3 & 1 = 1, so the button stays; setwifi 2 or a missing bean
            // gives 0, so it is hidden.
            ApabilityBean apabilityBeanValue = null;
            if (apabilityBean != null) {
                // read apCamera.getApabilityBean().getValue()
                apabilityBeanValue = apabilityBean.getValue();
            }
            // the Wi-Fi button is hidden unless bit 0 of setwifi is set
            setWifiUnsupported = ((apabilityBeanValue != null ? apabilityBeanValue.getSetwifi() : 0) & 1) != 1;
        }

        // Reached only with an empty list; AP mode is read here because the 0x1c5 branch may not
        // have run. Example: the list goes from one camera to none, hasCameras is false, AP mode
        // is read as false, and the add button is shown.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (model != null) {
                // read model.isAPModel
                modelIsAPModel = model.isAPModel;
            }
            updateLiveDataRegistration(6, modelIsAPModel);

            isAPModel = ViewDataBinding.safeUnbox(modelIsAPModel != null ? modelIsAPModel.getValue() : isAPModelValue);
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (isAPModel) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        boolean cameraStatusIs2Or11 = false;
        // When status is 2 or 11, the status 12 test is skipped.
        if ((dirtyFlags & 0x1a4L) != 0) {
            cameraStatusIs2Or11 = cameraStatusIs2 || cameraStatusIs11;
            dirtyFlags |= cameraStatusIs2Or11 ? 0x10000000L : 0x8000000L;
        }

        int setWifiVisibility = 0;
        if ((dirtyFlags & 0x1c5L) != 0) {
            // Hidden outside AP mode, or in AP mode when bit 0 of setwifi is clear.
            boolean hideSetWifi = notAPModel || setWifiUnsupported;
            dirtyFlags |= hideSetWifi ? 0x4000000L : 0x2000000L;
            setWifiVisibility = hideSetWifi ? View.GONE : View.VISIBLE;
        }

        int addHomeVisibility = 0;
        if ((dirtyFlags & 0x1c2L) != 0) {
            // The add button shows only with an empty list outside AP mode.
            boolean hideAddHome = hasCameras || isAPModel;
            dirtyFlags |= hideAddHome ? 0x400L : 0x200L;
            addHomeVisibility = hideAddHome ? View.GONE : View.VISIBLE;
        }

        // Example: status 12 is not 2 (sets 0x8000) and not 11, so 2-or-11 is false and sets
        // 0x8000000; this test is then true and live play is shown. Status 5 leaves all three
        // false and hides it.
        boolean cameraStatusIs12 = (dirtyFlags & 0x8000000L) != 0 && cameraStatus == 12;

        int liveplayVisibility = 0;
        if ((dirtyFlags & 0x1a4L) != 0) {
            // live play is offered for camera status 2, 11 and 12
            boolean showLiveplay = cameraStatusIs2Or11 || cameraStatusIs12;
            dirtyFlags |= showLiveplay ? 0x1000000L : 0x800000L;
            liveplayVisibility = showLiveplay ? View.VISIBLE : View.GONE;
        }

        // The AP camera object becomes the tag of the card, live play and Wi-Fi views, so whatever
        // reads those tags gets the current camera; the thumbnail adapter also receives the
        // bg_camera drawable.
        if ((dirtyFlags & 0x184L) != 0) {
            this.apCamera.setTag(apCameraValue);
            this.btnLiveplay.setTag(apCameraValue);
            this.btnSetWifi.setTag(apCameraValue);
            ImageViewBindingAdapter.setThumbnailUri(this.imageView, thumbnailUri, getRoot().getContext().getDrawable(R.mipmap.bg_camera));
            TextViewBindingAdapter.setText(this.mboundView6, apCameraName);
            TextViewBindingAdapter.setText(this.mboundView7, apCameraUid);
        }
        // clCameraSize and the list share cameraListVisibility, and the AP card gets the opposite
        // value.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.apCamera.setVisibility(apCameraVisibility);
            this.clCameraSize.setVisibility(cameraListVisibility);
            this.recyclerView.setVisibility(cameraListVisibility);
        }
        if ((dirtyFlags & 0x198L) != 0) {
            this.bleLayout.setVisibility(bleLayoutVisibility);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            this.btnAddHome.setVisibility(addHomeVisibility);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {
            this.btnLiveplay.setVisibility(liveplayVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, cameraStatusText);
        }
        if ((dirtyFlags & 0x1c5L) != 0) {
            this.btnSetWifi.setVisibility(setWifiVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, bleDevicesText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, cameraSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
