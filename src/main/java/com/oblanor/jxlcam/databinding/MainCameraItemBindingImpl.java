/*
 * Binds one camera list item. It fills the item's texts, thumbnail and button visibility from a
 * BaseCamera and a MainCameraItemRtcameraViewModel, and routes six click targets back to that view
 * model. Setting either variable ORs a bit into mDirtyFlags and requests a rebind, and so does a
 * change in either observed LiveData (the camera's capability bean and its status).
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose inputs are marked. Clicks go through numbered OnClickListener objects to
 * _internalCallbackOnClick, which reads the current fields at click time.
 */
package com.oblanor.jxlcam.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.adater.ImageViewBindingAdapter;
import com.oblanor.jxlcam.generated.callback.OnClickListener;
import com.oblanor.jxlcam.ui.main.camera.MainCameraItemRtcameraViewModel;
import com.oblanor.jxlcam.utils.CameraStatusUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;

/**
 * Implements OnClickListener.Listener so each of the six listener objects can call back into this
 * binding with its own source id.
 */
public class MainCameraItemBindingImpl extends MainCameraItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts are merged into this item.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id; the ConstraintLayout goes
     * into slot 13 of the 14-slot bindings array, after slots 0 to 12, which hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 13);
    }
    /**
     * These text views are reachable only through these fields. mboundView2 shows the uid, and
     * mboundView5 is clickable and shown for status 8. mboundView6 is shown for status 0, and
     * mboundView8 shows the real uid for status 5.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    /**
     * One listener per clickable view, each carrying a source id from 1 to 6 that
     * _internalCallbackOnClick switches on; the number in the field name is not that id, e.g.
     * mCallback25 carries 1.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;

    public MainCameraItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-slot array, slots 0 to 12 through the
        // views' tags and slot 13 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainCameraItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local slots: slot 0 for the capability-bean LiveData
        // and slot 1 for the status LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        // Each bound view's tag is cleared once the view has been mapped into the bindings array.
        this.btnAlter.setTag(null);
        this.btnLiveplay.setTag(null);
        this.btnLocalFiles.setTag(null);
        this.btnReplay.setTag(null);
        this.btnSet.setTag(null);
        this.imageView.setTag(null);
        this.llCamera.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCameraState.setTag(null);
        this.tvCameraUid.setTag(null);
        setRootTag(root);
        // The listeners are created once, after all views are assigned, and reused on every
        // rebind.
        mCallback27 = new OnClickListener(this, 3);
        mCallback30 = new OnClickListener(this, 6);
        mCallback28 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 5);
        mCallback26 = new OnClickListener(this, 2);
        // Schedules the first full bind, so the item is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every mask tested in executeBindings
                // includes it, so all views are refreshed and the click listeners are attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (12 == variableId) {
            setRequestViewModel((MainCameraItemRtcameraViewModel) variable);
        }
        else if (2 == variableId) {
            setCamera((BaseCamera) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x4, which only the thumbnail group (mask 0x1c) reads;
     * notifyPropertyChanged lets outside observers of this binding see the change.
     */
    @Override
    public void setRequestViewModel(@Nullable MainCameraItemRtcameraViewModel RequestViewModel) {
        this.mRequestViewModel = RequestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in every camera-derived mask (0x18, 0x19, 0x1a, 0x1c), so a new camera refreshes
     * the texts, both LiveData registrations, the visibilities and the thumbnail.
     */
    @Override
    public void setCamera(@Nullable BaseCamera Camera) {
        this.mCamera = Camera;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is the capability bean and 1
     * is the status; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCameraApabilityBean((MutableLiveData<ApabilityBean>) object, fieldId);
            case 1 :
                return onChangeCameraCameraStatus((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraApabilityBean(MutableLiveData<ApabilityBean> CameraApabilityBean, int fieldId) {
        // Only a change of the whole value (field id 0) sets bit 0x1, which re-reads the bean and
        // the replay visibility; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraCameraStatus(MutableLiveData<Integer> CameraCameraStatus, int fieldId) {
        // Same pattern for the status: bit 0x2 re-reads the status text and the status-driven
        // visibilities.
        if (fieldId == 0) {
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
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass works on one consistent pair even if a setter
        // runs meanwhile.
        MainCameraItemRtcameraViewModel requestViewModel = mRequestViewModel;
        BaseCamera camera = mCamera;
        Drawable imageViewBgCamera = null;
        String cameraRealUid = null;
        String cameraNameString = null;
        String cameraUidString = null;
        String requestViewModelThumbnailUri = null;
        String cameraStatusString = null;
        int cameraStatusValue = 0;
        boolean cameraStatusValue2 = false;
        int btnReplayVisibility = 0;
        int mboundView5Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView8Visibility = 0;
        int btnLiveplayVisibility = 0;
        MutableLiveData<ApabilityBean> cameraApabilityBean = null;
        MutableLiveData<Integer> cameraCameraStatus = null;

        // Placeholder drawable for the thumbnail, loaded only when the thumbnail group will be
        // written.
        if ((dirtyFlags & 0x1cL) != 0) {
            imageViewBgCamera = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.bg_camera);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                String cameraName = null;
                if (camera != null) {
                    cameraRealUid = camera.getRealUid();
                    cameraName = camera.getName();
                    cameraUidString = camera.getUid();
                }
                // String.valueOf turns a null camera or null name into the text "null" rather than
                // an empty view.
                cameraNameString = String.valueOf(cameraName);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (camera != null) {
                    cameraApabilityBean = camera.getApabilityBean();
                }
                // Re-registering slot 0 follows the LiveData of a replaced camera; with a null
                // camera it passes null and stops observing.
                updateLiveDataRegistration(0, cameraApabilityBean);
                ApabilityBean cameraApabilityBeanValue = cameraApabilityBean != null ? cameraApabilityBean.getValue() : null;
                // replay is only offered while a TF card is present (tfstate == 1)
                boolean cameraApabilityBeanValueTfstateNot1 = (cameraApabilityBeanValue != null ? cameraApabilityBeanValue.getTfstate() : 0) != 1;
                // A missing bean counts as tfstate 0, e.g. bean null gives 0, 0 != 1 is true, so
                // replay is GONE. Bits 0x100 and 0x80 only record the branch taken in the local
                // copy.
                if (cameraApabilityBeanValueTfstateNot1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                btnReplayVisibility = cameraApabilityBeanValueTfstateNot1 ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0 && requestViewModel != null) {
                // Without a view model the uri stays null and the adapter gets only the
                // placeholder.
                requestViewModelThumbnailUri = requestViewModel.thumbnailUri(getRoot().getContext(), camera);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (camera != null) {
                    cameraCameraStatus = camera.cameraStatus;
                }
                updateLiveDataRegistration(1, cameraCameraStatus);
                // safeUnbox maps a missing status value to 0, so mboundView6 is shown as it would
                // be for status 0.
                cameraStatusValue = ViewDataBinding.safeUnbox(cameraCameraStatus != null ? cameraCameraStatus.getValue() : null);
                boolean cameraStatusValue8 = cameraStatusValue == 8;
                boolean cameraStatusValue5 = cameraStatusValue == 5;
                cameraStatusValue2 = cameraStatusValue == 2;
                boolean cameraStatusValue0 = cameraStatusValue == 0;
                // The status text comes from CameraStatusUtils for any value, not just the four
                // tested below.
                cameraStatusString = CameraStatusUtils.CameraStatusStr(getRoot().getContext(), cameraStatusValue);
                // Bits 0x200 to 0x10000 mark branches in the local copy; only 0x800 (status not 2)
                // and, later, 0x20 (neither 2 nor 11) are read, to combine the live-play cases.
                if(cameraStatusValue8) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(cameraStatusValue5) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if(cameraStatusValue2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if(cameraStatusValue0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // Each of these text views is shown for exactly one status, e.g. status 5 shows
                // mboundView8 and hides mboundView5 and mboundView6.
                mboundView8Visibility = cameraStatusValue5 ? View.VISIBLE : View.GONE;
                mboundView6Visibility = cameraStatusValue0 ? View.VISIBLE : View.GONE;
                mboundView5Visibility = cameraStatusValue8 ? View.VISIBLE : View.GONE;
            }
        }
        // live play is shown for camera status 2, 11 or 12
        boolean cameraStatusValue2Or11 = (dirtyFlags & 0x800L) != 0 && cameraStatusValue == 11;
        // Trace for status 11: it is not 2, so 0x800 is set and the test above is already true;
        // status 2 makes it true here. Outside a status or camera rebind the value is forced to
        // false.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (cameraStatusValue2) {
                cameraStatusValue2Or11 = true;
            }
            if(cameraStatusValue2Or11) {
                    dirtyFlags |= 0x40L;
            } else {
                    dirtyFlags |= 0x20L;
            }
        } else {
            cameraStatusValue2Or11 = false;
        }
        // For status 12 neither earlier case held, so 0x20 is set and this test turns live play
        // on. Status 2 or 11 turns it on through the branch below, and any other value leaves the
        // button GONE.
        boolean liveplayAvailable = (dirtyFlags & 0x20L) != 0 && cameraStatusValue == 12;
        if ((dirtyFlags & 0x1aL) != 0) {
            if (cameraStatusValue2Or11) {
                liveplayAvailable = true;
            }
            if(liveplayAvailable) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
            btnLiveplayVisibility = liveplayAvailable ? View.VISIBLE : View.GONE;
        }

        // The listeners depend on no variable, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnAlter.setOnClickListener(mCallback27);
            this.btnLiveplay.setOnClickListener(mCallback25);
            this.btnLocalFiles.setOnClickListener(mCallback29);
            this.btnReplay.setOnClickListener(mCallback28);
            this.btnSet.setOnClickListener(mCallback30);
            this.mboundView5.setOnClickListener(mCallback26);
        }
        // Views are written only for the groups whose inputs changed, using the values computed
        // above; the other groups keep their previous state.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.btnLiveplay.setVisibility(btnLiveplayVisibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            TextViewBindingAdapter.setText(this.tvCameraState, cameraStatusString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnReplay.setVisibility(btnReplayVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The project's adapter receives the uri, which may be null, together with the
            // placeholder.
            ImageViewBindingAdapter.setThumbnailUri(this.imageView, requestViewModelThumbnailUri, imageViewBgCamera);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // mboundView2 gets getUid, mboundView8 gets getRealUid, and tvCameraUid gets the name
            // string.
            TextViewBindingAdapter.setText(this.mboundView2, cameraUidString);
            TextViewBindingAdapter.setText(this.mboundView8, cameraRealUid);
            TextViewBindingAdapter.setText(this.tvCameraUid, cameraNameString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor: 1 is live play, 2 the
        // status-8 text, 3 alter, 4 replay, 5 local files and 6 the settings dialog. Every case
        // reads the fields at click time and does nothing while no view model is set; the camera,
        // even null, is passed on as it is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MainCameraItemRtcameraViewModel requestViewModel = mRequestViewModel;
                BaseCamera camera = mCamera;
                boolean requestViewModelJavaLangObjectNull = false;
                requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
                if (requestViewModelJavaLangObjectNull) {
                    requestViewModel.btnLiveplay(getRoot().getContext(), camera);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MainCameraItemRtcameraViewModel requestViewModel = mRequestViewModel;
                BaseCamera camera = mCamera;
                boolean requestViewModelJavaLangObjectNull = false;
                requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
                if (requestViewModelJavaLangObjectNull) {
                    requestViewModel.btnUpdateUser(getRoot().getContext(), camera);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MainCameraItemRtcameraViewModel requestViewModel = mRequestViewModel;
                BaseCamera camera = mCamera;
                boolean requestViewModelJavaLangObjectNull = false;
                requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
                if (requestViewModelJavaLangObjectNull) {
                    requestViewModel.btnAlter(getRoot().getContext(), camera);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MainCameraItemRtcameraViewModel requestViewModel = mRequestViewModel;
                BaseCamera camera = mCamera;
                boolean requestViewModelJavaLangObjectNull = false;
                requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
                if (requestViewModelJavaLangObjectNull) {
                    requestViewModel.btnReplay(getRoot().getContext(), camera);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                MainCameraItemRtcameraViewModel requestViewModel = mRequestViewModel;
                BaseCamera camera = mCamera;
                boolean requestViewModelJavaLangObjectNull = false;
                requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
                if (requestViewModelJavaLangObjectNull) {
                    requestViewModel.btnLocalFiles(getRoot().getContext(), camera);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                MainCameraItemRtcameraViewModel requestViewModel = mRequestViewModel;
                BaseCamera camera = mCamera;
                boolean requestViewModelJavaLangObjectNull = false;
                requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
                if (requestViewModelJavaLangObjectNull) {
                    requestViewModel.showCameraSetDialog(getRoot().getContext(), camera);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
