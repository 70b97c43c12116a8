package com.oblanor.jxlcam.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.adater.ImageViewBindingAdapter;
import com.oblanor.jxlcam.generated.callback.OnClickListener;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.jxlcam.ui.camera.live.livePlay.CameraLivePlayViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.PlayStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.dormenix.rtbasemodel.utils.RTBytesRetrofit;
import com.dormenix.rtbasemodel.utils.RTTimeUtils;
import com.dormenix.rtbasemodel.utils.SharedPreferencesUtils;

public class FragmentCameraLivePlayBindingImpl extends FragmentCameraLivePlayBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_rtVideoView, 30);
        sViewsWithIds.put(R.id.rtVideoView, 31);
        sViewsWithIds.put(R.id.btn_return2, 32);
        sViewsWithIds.put(R.id.btn_zoomin, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;

    public FragmentCameraLivePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the number of view slots, 0 to 33. sViewsWithIds places four id-only views in
        // slots 30 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCameraLivePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observed LiveData slots. It must match the cases 0 to 14 in
        // onFieldChange.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Chronometer) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (pl.droidsonroids.gif.GifImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (com.oblanor.rtnetworkcamera.views.RTImageView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (com.dormenix.rtbasemodel.customViews.TitleBarView) bindings[1]
            );
        // Clearing the layout tags stops them from being taken for binding data later.
        this.batvalue.setTag(null);
        this.btnAlter.setTag(null);
        this.btnPhoto.setTag(null);
        this.btnPhoto2.setTag(null);
        this.btnPlay.setTag(null);
        this.btnRec.setTag(null);
        this.btnRec2.setTag(null);
        this.btnTalk.setTag(null);
        this.btnTalk2.setTag(null);
        this.btnVoice.setTag(null);
        this.btnVoice2.setTag(null);
        this.clControl2.setTag(null);
        this.date.setTag(null);
        this.fps.setTag(null);
        this.ivLoading.setTag(null);
        this.llControl1.setTag(null);
        this.llControl3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.navView.setTag(null);
        this.networkSpeed.setTag(null);
        this.tfMsg.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback30 = new OnClickListener(this, 4);
        mCallback28 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 6);
        mCallback31 = new OnClickListener(this, 5);
        mCallback33 = new OnClickListener(this, 7);
        mCallback29 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only the 0x20000 bit. Every mask tested in executeBindings
                // includes it, so one bit refreshes everything. It alone also guards the one-time
                // work: click listeners and the preference-driven fps and speed visibility. The
                // second word is cleared because its bits are only derived during a pass.
                mDirtyFlags = 0x20000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 3 and 10 are known here. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (3 == variableId) {
            setCameraViewModel((CameraViewModel) variable);
        }
        else if (10 == variableId) {
            setViewModel((CameraLivePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraViewModel(@Nullable CameraViewModel CameraViewModel) {
        this.mCameraViewModel = CameraViewModel;
        synchronized(this) {
            // 0x8000 marks the camera view model as replaced. Every mask that reads AP mode
            // includes it.
            mDirtyFlags |= 0x8000L;
        }
        // The property id passed matches the variable id accepted in setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CameraLivePlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10000 marks the view model as replaced. Every 0x3xxxx mask includes it, so all
            // view-model-driven views refresh.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Case n must mark the same bit as slot n (bit 1 << n), or that value's changes will not
        // reach its views.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRelayStopTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCameraViewModelIsAPModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCameraIsAudioStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCameraBps((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelAppRecTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelFullscreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCameraFps((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelP2pMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCameraBatvalue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCameraApabilityBean((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean>) object, fieldId);
            case 10 :
                return onChangeViewModelCameraIsAppRecStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelCameraSdstatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelCameraVideoIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelCameraIsTalkStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelCameraIsLoadingVideo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRelayStopTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRelayStopTime, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, dirties the slot. Any other id is
        // ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraViewModelIsAPModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraViewModelIsAPModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraIsAudioStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCameraIsAudioStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraBps(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCameraBps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppRecTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAppRecTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraFps(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCameraFps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelP2pMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelP2pMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraBatvalue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCameraBatvalue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraApabilityBean(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean> ViewModelCameraApabilityBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraIsAppRecStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCameraIsAppRecStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraSdstatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCameraSdstatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraVideoIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCameraVideoIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraIsTalkStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCameraIsTalkStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraIsLoadingVideo(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCameraIsLoadingVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copy and clear both words under the lock before binding. A LiveData change that lands
        // mid-pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        CameraViewModel cameraViewModel = mCameraViewModel;
        CameraLivePlayViewModel viewModel = mViewModel;
        BaseCamera viewModelCamera = null;
        String viewModelCameraName = null;
        String viewModelCameraNameString = null;
        MutableLiveData<java.lang.Boolean> cameraViewModelIsAPModel = null;
        java.lang.Boolean cameraViewModelIsAPModelGetValue = null;
        boolean cameraViewModelIsAPModelValue = false;
        int titleBarRightVisibility = 0;
        MutableLiveData<ApabilityBean> viewModelCameraApabilityBean = null;
        ApabilityBean viewModelCameraApabilityBeanGetValue = null;
        int batvalueVisibility = 0;
        int batteryIcon = 0;
        int btnAlterVisibility = 0;
        int btnVoiceVisibility = 0;
        Drawable voiceDrawable = null;
        String networkSpeedText = null;
        String fpsText = null;
        int recTimeVisibility = 0;
        Drawable recDrawable = null;
        int tfMsgVisibility = 0;
        Drawable videoIndexDrawable = null;
        int talkingVisibility = 0;
        Drawable talkDrawable = null;
        int loadingVideoValue = 0;
        boolean isLoading = false;
        int btnPlayVisibility = 0;
        int dateVisibility = 0;
        String relayMsgMboundView20 = null;
        String relayMsgMboundView3 = null;
        String appRecTimeText = null;
        boolean notFullscreen = false;
        int fullscreenVisibility = 0;
        int notFullscreenVisibility = 0;
        int relayMsgVisibility = 0;
        int playStatusPrepared = 0;
        int playStatusPlaying = 0;
        int playStatusLoading = 0;

        // The play status constants are needed only when the loading-video slot, the view model,
        // or a full rebind is dirty (0x4000 | 0x10000 | 0x20000).
        if ((dirtyFlags & 0x34000L) != 0) {
                playStatusPrepared = PlayStatus.PLAY_STATUS_PREPARED;
                playStatusPlaying = PlayStatus.PLAY_STATUS_PLAYING;
                playStatusLoading = PlayStatus.PLAY_STATUS_LOADING;
        }
        // The preference is read on a full rebind. Its result is only recorded as a branch bit
        // here.
        if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= ViewDataBinding.safeUnbox(SharedPreferencesUtils.getConcealFunctional(getRoot().getContext())) ? 0x20000000L : 0x10000000L;
        }
        // AP mode feeds the title bar, the talk buttons and the navigation view. It is therefore
        // read when the camera view model, the view model, capabilities or a full rebind is dirty.
        if ((dirtyFlags & 0x38202L) != 0) {
                // read cameraViewModel.getIsAPModel()
                if (cameraViewModel != null) {
                    cameraViewModelIsAPModel = cameraViewModel.getIsAPModel();
                }
                // Registering the current LiveData in slot 1 replaces any earlier observer there.
                // A null list stops updates for that slot.
                updateLiveDataRegistration(1, cameraViewModelIsAPModel);
                if (cameraViewModelIsAPModel != null) {
                    cameraViewModelIsAPModelGetValue = cameraViewModelIsAPModel.getValue();
                }
                cameraViewModelIsAPModelValue = ViewDataBinding.safeUnbox(cameraViewModelIsAPModelGetValue);
                if (cameraViewModelIsAPModelValue) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags_1 |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags_1 |= 0x4L;
                }
                // The title bar's right side depends only on AP mode, so it refreshes on 0x28002
                // alone. That mask has no view model bit.
                if ((dirtyFlags & 0x28002L) != 0) {
                        dirtyFlags |= cameraViewModelIsAPModelValue ? 0x80000000000000L : 0x40000000000000L;
                        titleBarRightVisibility = cameraViewModelIsAPModelValue ? View.GONE : View.VISIBLE;
                }
        }
        // Bits above 0x20000 are never set from outside this method. They are set on the local
        // copy to record which side of each condition was taken, and later steps in the same pass
        // test them.
        if ((dirtyFlags & 0x3ffffL) != 0) {
                // 0x37f4c covers every slot read through viewModel.getCamera(). The camera object
                // itself is not observed. A new camera is picked up only when the view model is
                // set again or on a full rebind.
                if ((dirtyFlags & 0x37f4cL) != 0) {
                        // read viewModel.getCamera()
                        if (viewModel != null) {
                            viewModelCamera = viewModel.getCamera();
                        }
                        if ((dirtyFlags & 0x30000L) != 0) {
                                if (viewModelCamera != null) {
                                    viewModelCameraName = viewModelCamera.getName();
                                }
                                // String.valueOf turns a null name into the text "null" for the
                                // title bar. mboundView5 at 768 receives the raw name instead.
                                viewModelCameraNameString = String.valueOf(viewModelCameraName);
                        }
                        if ((dirtyFlags & 0x30004L) != 0) {
                                MutableLiveData<java.lang.Boolean> viewModelCameraIsAudioStatus = null;
                                if (viewModelCamera != null) {
                                    viewModelCameraIsAudioStatus = viewModelCamera.isAudioStatus;
                                }
                                updateLiveDataRegistration(2, viewModelCameraIsAudioStatus);
                                boolean audioStatus = ViewDataBinding.safeUnbox(viewModelCameraIsAudioStatus != null ? viewModelCameraIsAudioStatus.getValue() : null);
                                dirtyFlags_1 |= audioStatus ? 0x2L : 0x1L;
                                voiceDrawable = ContextCompat.getDrawable(getRoot().getContext(), audioStatus ? R.mipmap.btn_voice_on : R.mipmap.btn_voice_off);
                        }
                        if ((dirtyFlags & 0x30008L) != 0) {
                                MutableLiveData<java.lang.Integer> viewModelCameraBps = null;
                                if (viewModelCamera != null) {
                                    viewModelCameraBps = viewModelCamera.bps;
                                }
                                updateLiveDataRegistration(3, viewModelCameraBps);
                                // A missing bps value is formatted as 0.
                                String speed = RTBytesRetrofit.FileSize(ViewDataBinding.safeUnbox(viewModelCameraBps != null ? viewModelCameraBps.getValue() : null), 1);
                                networkSpeedText = networkSpeed.getResources().getString(R.string.speed, speed);
                        }
                        if ((dirtyFlags & 0x30040L) != 0) {
                                MutableLiveData<java.lang.Integer> viewModelCameraFps = null;
                                if (viewModelCamera != null) {
                                    viewModelCameraFps = viewModelCamera.fps;
                                }
                                updateLiveDataRegistration(6, viewModelCameraFps);
                                java.lang.Integer fpsValue = viewModelCameraFps != null ? viewModelCameraFps.getValue() : null;
                                // The boxed fps value is passed through unchanged, so a null value
                                // reaches the format string as null.
                                fpsText = this.fps.getResources().getString(R.string.fps, fpsValue);
                        }
                        // Battery and capability share one block because the battery icon depends
                        // on both the battery value and the firmware sysver from the capability
                        // bean.
                        if ((dirtyFlags & 0x30300L) != 0) {
                                MutableLiveData<java.lang.Integer> viewModelCameraBatvalue = null;
                                // The capability LiveData is taken from the same camera here. Slot
                                // 9 is then re-registered at 713 when the later capability reads
                                // run.
                                if (viewModelCamera != null) {
                                    viewModelCameraBatvalue = viewModelCamera.batvalue;
                                    viewModelCameraApabilityBean = viewModelCamera.getApabilityBean();
                                }
                                updateLiveDataRegistration(8, viewModelCameraBatvalue);
                                updateLiveDataRegistration(9, viewModelCameraApabilityBean);
                                java.lang.Integer batvalueValue = viewModelCameraBatvalue != null ? viewModelCameraBatvalue.getValue() : null;
                                if (viewModelCameraApabilityBean != null) {
                                    viewModelCameraApabilityBeanGetValue = viewModelCameraApabilityBean.getValue();
                                }
                                int batvalueInt = ViewDataBinding.safeUnbox(batvalueValue);
                                String sysver = viewModelCameraApabilityBeanGetValue != null ? viewModelCameraApabilityBeanGetValue.getSysver() : null;
                                if ((dirtyFlags & 0x30100L) != 0) {
                                        // a battery value of -1 hides the battery icon
                                        boolean noBattery = batvalueInt == -1;
                                        dirtyFlags |= noBattery ? 0x800000000000000L : 0x400000000000000L;
                                        batvalueVisibility = noBattery ? View.GONE : View.VISIBLE;
                                }
                                if (viewModel != null) {
                                    // With no view model the icon id stays 0, and the adapter at
                                    // 747 is given the icon_battery_1 drawable as fallback.
                                    batteryIcon = viewModel.batvalue(getRoot().getContext(), sysver, batvalueInt);
                                }
                                if ((dirtyFlags & 0x30200L) != 0) {
                                        int alarmparam = 0;
                                        int voicelisten = 0;
                                        if (viewModelCameraApabilityBeanGetValue != null) {
                                            alarmparam = viewModelCameraApabilityBeanGetValue.getAlarmparam();
                                            voicelisten = viewModelCameraApabilityBeanGetValue.getVoicelisten();
                                        }
                                        // Missing capabilities read as 0, so the alarm and voice
                                        // buttons hide until a bean with non-zero flags arrives.
                                        boolean alarmUnsupported = alarmparam == 0;
                                        boolean voicelistenUnsupported = voicelisten == 0;
                                        dirtyFlags |= alarmUnsupported ? 0x2000000000000L : 0x1000000000000L;
                                        dirtyFlags |= voicelistenUnsupported ? 0x200000000L : 0x100000000L;
                                        btnAlterVisibility = alarmUnsupported ? View.GONE : View.VISIBLE;
                                        btnVoiceVisibility = voicelistenUnsupported ? View.GONE : View.VISIBLE;
                                }
                        }
                        if ((dirtyFlags & 0x30400L) != 0) {
                                MutableLiveData<java.lang.Boolean> viewModelCameraIsAppRecStatus = null;
                                if (viewModelCamera != null) {
                                    viewModelCameraIsAppRecStatus = viewModelCamera.isAppRecStatus;
                                }
                                updateLiveDataRegistration(10, viewModelCameraIsAppRecStatus);
                                boolean appRecStatus = ViewDataBinding.safeUnbox(viewModelCameraIsAppRecStatus != null ? viewModelCameraIsAppRecStatus.getValue() : null);
                                if (appRecStatus) {
                                        // Recording shows the timer text and switches both record
                                        // buttons to the "on" icon.
                                        dirtyFlags |= 0x8000000L | 0x8000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000L | 0x4000000000000L;
                                }
                                recTimeVisibility = appRecStatus ? View.VISIBLE : View.GONE;
                                recDrawable = ContextCompat.getDrawable(getRoot().getContext(), appRecStatus ? R.mipmap.btn_record_on : R.mipmap.btn_record_off);
                        }
                        if ((dirtyFlags & 0x30800L) != 0) {
                                MutableLiveData<java.lang.Integer> viewModelCameraSdstatus = null;
                                if (viewModelCamera != null) {
                                    viewModelCameraSdstatus = viewModelCamera.sdstatus;
                                }
                                updateLiveDataRegistration(11, viewModelCameraSdstatus);
                                // A null status unboxes to 0. Only the exact value 256 shows
                                // tfMsg.
                                boolean sdstatus256 = ViewDataBinding.safeUnbox(viewModelCameraSdstatus != null ? viewModelCameraSdstatus.getValue() : null) == 256;
                                dirtyFlags |= sdstatus256 ? 0x800000000L : 0x400000000L;
                                tfMsgVisibility = sdstatus256 ? View.VISIBLE : View.GONE;
                        }
                        if ((dirtyFlags & 0x31000L) != 0) {
                                MutableLiveData<java.lang.Integer> viewModelCameraVideoIndex = null;
                                if (viewModelCamera != null) {
                                    viewModelCameraVideoIndex = viewModelCamera.videoIndex;
                                }
                                updateLiveDataRegistration(12, viewModelCameraVideoIndex);
                                // Index 0, or no value, selects the hd icon. Any other index
                                // selects fhd.
                                boolean firstVideo = ViewDataBinding.safeUnbox(viewModelCameraVideoIndex != null ? viewModelCameraVideoIndex.getValue() : null) == 0;
                                dirtyFlags |= firstVideo ? 0x200000L : 0x100000L;
                                videoIndexDrawable = ContextCompat.getDrawable(getRoot().getContext(), firstVideo ? R.mipmap.hd : R.mipmap.fhd);
                        }
                        if ((dirtyFlags & 0x32000L) != 0) {
                                MutableLiveData<java.lang.Boolean> viewModelCameraIsTalkStatus = null;
                                if (viewModelCamera != null) {
                                    viewModelCameraIsTalkStatus = viewModelCamera.isTalkStatus;
                                }
                                updateLiveDataRegistration(13, viewModelCameraIsTalkStatus);
                                boolean talkStatus = ViewDataBinding.safeUnbox(viewModelCameraIsTalkStatus != null ? viewModelCameraIsTalkStatus.getValue() : null);
                                // While talking, mboundView17 shows and both talk buttons switch
                                // to the "on" icon.
                                if (talkStatus) {
                                        dirtyFlags |= 0x8000000000000000L;
                                        dirtyFlags_1 |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000000000000L;
                                        dirtyFlags_1 |= 0x40L;
                                }
                                talkingVisibility = talkStatus ? View.VISIBLE : View.GONE;
                                talkDrawable = ContextCompat.getDrawable(getRoot().getContext(), talkStatus ? R.mipmap.btn_talback_on : R.mipmap.btn_talback_off);
                        }
                        if ((dirtyFlags & 0x34000L) != 0) {
                                MutableLiveData<java.lang.Integer> viewModelCameraIsLoadingVideo = null;
                                if (viewModelCamera != null) {
                                    viewModelCameraIsLoadingVideo = viewModelCamera.isLoadingVideo;
                                }
                                updateLiveDataRegistration(14, viewModelCameraIsLoadingVideo);
                                // A null status unboxes to 0, which is then compared against the
                                // PlayStatus constants.
                                loadingVideoValue = ViewDataBinding.safeUnbox(viewModelCameraIsLoadingVideo != null ? viewModelCameraIsLoadingVideo.getValue() : null);
                                isLoading = loadingVideoValue == playStatusLoading;
                                boolean isPrepared = loadingVideoValue == playStatusPrepared;
                                boolean isPlaying = loadingVideoValue == playStatusPlaying;
                                dirtyFlags |= isLoading ? 0x20000000000000L : 0x10000000000000L;
                                dirtyFlags |= isPrepared ? 0x200000000000000L : 0x100000000000000L;
                                dirtyFlags |= isPlaying ? 0x80000000000L : 0x40000000000L;
                                // The play button shows only when PREPARED, and the date only when
                                // PLAYING.
                                btnPlayVisibility = isPrepared ? View.VISIBLE : View.GONE;
                                dateVisibility = isPlaying ? View.VISIBLE : View.GONE;
                        }
                }
                if ((dirtyFlags & 0x30001L) != 0) {
                        // read viewModel.getRelayStopTime()
                        MutableLiveData<java.lang.Integer> viewModelRelayStopTime = null;
                        if (viewModel != null) {
                            viewModelRelayStopTime = viewModel.getRelayStopTime();
                        }
                        updateLiveDataRegistration(0, viewModelRelayStopTime);
                        java.lang.Integer relayStopTimeValue = null;
                        if (viewModelRelayStopTime != null) {
                            relayStopTimeValue = viewModelRelayStopTime.getValue();
                        }
                        // Both relay texts use the same stop time, boxed, so a missing value is
                        // passed to the format as null.
                        relayMsgMboundView20 = mboundView20.getResources().getString(R.string.relay_msg, relayStopTimeValue);
                        relayMsgMboundView3 = mboundView3.getResources().getString(R.string.relay_msg, relayStopTimeValue);
                }
                if ((dirtyFlags & 0x30010L) != 0) {
                        // read viewModel.getAppRecTime()
                        MutableLiveData<java.lang.Integer> viewModelAppRecTime = null;
                        if (viewModel != null) {
                            viewModelAppRecTime = viewModel.getAppRecTime();
                        }
                        updateLiveDataRegistration(4, viewModelAppRecTime);
                        // A missing record time is formatted as 0.
                        appRecTimeText = RTTimeUtils.RTGetTimerByPts(ViewDataBinding.safeUnbox(viewModelAppRecTime != null ? viewModelAppRecTime.getValue() : null));
                }
                // Fullscreen is also read on AP-mode and capability changes, because mboundView19
                // at 722 combines all three.
                if ((dirtyFlags & 0x38222L) != 0) {
                        // read viewModel.getFullscreen()
                        MutableLiveData<java.lang.Boolean> viewModelFullscreen = null;
                        if (viewModel != null) {
                            viewModelFullscreen = viewModel.getFullscreen();
                        }
                        updateLiveDataRegistration(5, viewModelFullscreen);
                        boolean fullscreen = ViewDataBinding.safeUnbox(viewModelFullscreen != null ? viewModelFullscreen.getValue() : null);
                        if ((dirtyFlags & 0x30020L) != 0) {
                                if (fullscreen) {
                                        dirtyFlags |= 0x80000L | 0x2000000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L | 0x1000000000000000L;
                                }
                        }
                        if ((dirtyFlags & 0x30020L) != 0) {
                                // Fullscreen shows clControl2 and llControl3. Otherwise llControl1
                                // and the title bar show instead.
                                fullscreenVisibility = fullscreen ? View.VISIBLE : View.GONE;
                                notFullscreenVisibility = fullscreen ? View.GONE : View.VISIBLE;
                        }
                        notFullscreen = !fullscreen;
                        if ((dirtyFlags & 0x38222L) != 0) {
                                dirtyFlags |= notFullscreen ? 0x20000000000L : 0x10000000000L;
                        }
                }
                if ((dirtyFlags & 0x30080L) != 0) {
                        // read viewModel.getP2pMode()
                        MutableLiveData<java.lang.Integer> viewModelP2pMode = null;
                        if (viewModel != null) {
                            viewModelP2pMode = viewModel.getP2pMode();
                        }
                        updateLiveDataRegistration(7, viewModelP2pMode);
                        // Relay text shows only when the mode is exactly 1 and the
                        // conceal-functional preference is true. The preference is read only when
                        // the mode is 1, because of the short-circuit below.
                        boolean notRelayMode = ViewDataBinding.safeUnbox(viewModelP2pMode != null ? viewModelP2pMode.getValue() : null) != 1;
                        dirtyFlags_1 |= notRelayMode ? 0x20L : 0x10L;
                        // Unlike the full-rebind reads at 761 and 763, this re-reads the
                        // preference each time the P2P mode changes.
                        boolean hideRelayMsg = notRelayMode || !ViewDataBinding.safeUnbox(SharedPreferencesUtils.getConcealFunctional(getRoot().getContext()));
                        dirtyFlags |= hideRelayMsg ? 0x800000000000L : 0x400000000000L;
                        relayMsgVisibility = hideRelayMsg ? View.GONE : View.VISIBLE;
                }
        }
        // 0x10000000000 was set only when fullscreen is true, so AP mode is re-read only while
        // fullscreen. Outside fullscreen, AP mode cannot change the result at 695.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                // read cameraViewModel.getIsAPModel() again while in fullscreen
                if (cameraViewModel != null) {
                    cameraViewModelIsAPModel = cameraViewModel.getIsAPModel();
                }
                updateLiveDataRegistration(1, cameraViewModelIsAPModel);
                if (cameraViewModelIsAPModel != null) {
                    cameraViewModelIsAPModelGetValue = cameraViewModelIsAPModel.getValue();
                }
                cameraViewModelIsAPModelValue = ViewDataBinding.safeUnbox(cameraViewModelIsAPModelGetValue);
                if ((dirtyFlags & 0x38202L) != 0) {
                        if (cameraViewModelIsAPModelValue) {
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags_1 |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags_1 |= 0x4L;
                        }
                }
                if ((dirtyFlags & 0x28002L) != 0) {
                        dirtyFlags |= cameraViewModelIsAPModelValue ? 0x80000000000000L : 0x40000000000000L;
                }
        }
        // 0x10000000000000 marks "not loading" from 599. Together with 700 this makes the loading
        // views show for LOADING or LOGINING. Example: status LOGINING shows ivLoading; PREPARED
        // hides it.
        boolean loadingOrLogining = (dirtyFlags & 0x10000000000000L) != 0 && loadingVideoValue == PlayStatus.PLAY_STATUS_LOGINING;
        boolean notFullscreenOrAPModel = false;
        if ((dirtyFlags & 0x38222L) != 0) {
                // Outside fullscreen this is always true. In fullscreen it equals AP mode, so
                // mboundView19 can only show in fullscreen outside AP mode.
                notFullscreenOrAPModel = notFullscreen ? true : cameraViewModelIsAPModelValue;
                dirtyFlags |= notFullscreenOrAPModel ? 0x2000000L : 0x1000000L;
        }
        int loadingVisibility = 0;
        if ((dirtyFlags & 0x34000L) != 0) {
                if (isLoading) {
                    loadingOrLogining = true;
                }
                dirtyFlags |= loadingOrLogining ? 0x2000000000L : 0x1000000000L;
                loadingVisibility = loadingOrLogining ? View.VISIBLE : View.GONE;
        }
        boolean voicespeakUnsupported = false;
        boolean ptzUnsupported = false;
        // Capability flags are read only where they can still decide a result. 0x40000000 means
        // not AP mode and 0x1000000 means fullscreen outside AP mode, both for PTZ. Second-word
        // bit 0x4 means not AP mode, for voice speak. In AP mode both are forced true further down
        // anyway.
        if ((dirtyFlags & 0x41000000L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                // The camera is read again because the read at 461 only runs under mask 0x37f4c
                // and may have been skipped this pass.
                if (viewModel != null) {
                    viewModelCamera = viewModel.getCamera();
                }
                // With no camera this falls back to the earlier local, which is also null then.
                // Registering null simply leaves slot 9 unobserved.
                MutableLiveData<ApabilityBean> apabilityBean = viewModelCamera != null ? viewModelCamera.getApabilityBean() : viewModelCameraApabilityBean;
                updateLiveDataRegistration(9, apabilityBean);
                if (apabilityBean != null) {
                    viewModelCameraApabilityBeanGetValue = apabilityBean.getValue();
                }
                // A missing capability bean counts as 0, which means unsupported, so the talk
                // buttons hide until capabilities arrive.
                voicespeakUnsupported = (dirtyFlags_1 & 0x4L) != 0 && (viewModelCameraApabilityBeanGetValue != null ? viewModelCameraApabilityBeanGetValue.getVoicespeak() : 0) == 0;
                ptzUnsupported = (dirtyFlags & 0x41000000L) != 0 && (viewModelCameraApabilityBeanGetValue != null ? viewModelCameraApabilityBeanGetValue.getPtzControl() : 0) == 0;
        }
        int mboundView19Visibility = 0;
        if ((dirtyFlags & 0x38222L) != 0) {
                // This is evaluated before the AP override below, but AP mode already forces
                // notFullscreenOrAPModel true in fullscreen. The result is the same either way.
                boolean hideMboundView19 = notFullscreenOrAPModel ? true : ptzUnsupported;
                dirtyFlags |= hideMboundView19 ? 0x200000000000L : 0x100000000000L;
                mboundView19Visibility = hideMboundView19 ? View.GONE : View.VISIBLE;
        }
        int talkButtonsVisibility = 0;
        int navViewVisibility = 0;
        if ((dirtyFlags & 0x38202L) != 0) {
                // AP mode hides the PTZ navigation and both talk buttons whatever the capability
                // bean reports. It must stay after the reads at 717 and 718 so it wins.
                if (cameraViewModelIsAPModelValue) {
                    ptzUnsupported = true;
                }
                if (cameraViewModelIsAPModelValue) {
                    voicespeakUnsupported = true;
                }
                dirtyFlags |= ptzUnsupported ? 0x8000000000L : 0x4000000000L;
                if ((dirtyFlags & 0x38202L) != 0) {
                        dirtyFlags |= voicespeakUnsupported ? 0x800000L : 0x400000L;
                }
                navViewVisibility = ptzUnsupported ? View.GONE : View.VISIBLE;
                talkButtonsVisibility = voicespeakUnsupported ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x30100L) != 0) {
            this.batvalue.setVisibility(batvalueVisibility);
        }
        // The icon is refreshed on battery or capability changes, since both feed
        // viewModel.batvalue.
        if ((dirtyFlags & 0x30300L) != 0) {
            ImageViewBindingAdapter.setImageUrl(this.batvalue, batteryIcon, ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.icon_battery_1));
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            this.btnAlter.setVisibility(btnAlterVisibility);
            this.btnVoice.setVisibility(btnVoiceVisibility);
            this.btnVoice2.setVisibility(btnVoiceVisibility);
        }
        // Listeners and the fps and speed visibility are set only on a full rebind. A change to
        // the conceal preference after that does not update them until invalidateAll runs.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.btnPhoto.setOnClickListener(mCallback32);
            this.btnPhoto2.setOnClickListener(mCallback28);
            this.btnRec.setOnClickListener(mCallback33);
            this.btnRec2.setOnClickListener(mCallback29);
            this.btnVoice.setOnClickListener(mCallback31);
            this.btnVoice2.setOnClickListener(mCallback27);
            this.fps.setVisibility(ViewDataBinding.safeUnbox(SharedPreferencesUtils.getConcealFunctional(getRoot().getContext())) ? View.VISIBLE : View.GONE);
            this.mboundView11.setOnClickListener(mCallback30);
            this.networkSpeed.setVisibility(ViewDataBinding.safeUnbox(SharedPreferencesUtils.getConcealFunctional(getRoot().getContext())) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // The photo buttons carry the current camera as their view tag, refreshed whenever the
            // view model changes.
            this.btnPhoto.setTag(viewModelCamera);
            this.btnPhoto2.setTag(viewModelCamera);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCameraName);
            this.titleBar.titlebar_name(viewModelCameraNameString);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            this.btnPlay.setVisibility(btnPlayVisibility);
            this.date.setVisibility(dateVisibility);
            // The spinner and its text always share one visibility.
            this.ivLoading.setVisibility(loadingVisibility);
            this.mboundView13.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnRec, recDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnRec2, recDrawable);
            this.mboundView14.setVisibility(recTimeVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnTalk, talkDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnTalk2, talkDrawable);
            this.mboundView17.setVisibility(talkingVisibility);
        }
        // The talk buttons and nav view follow AP mode and capabilities together, so they refresh
        // on the same mask 0x38202.
        if ((dirtyFlags & 0x38202L) != 0) {
            this.btnTalk.setVisibility(talkButtonsVisibility);
            this.btnTalk2.setVisibility(talkButtonsVisibility);
            this.navView.setVisibility(navViewVisibility);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnVoice, voiceDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnVoice2, voiceDrawable);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.clControl2.setVisibility(fullscreenVisibility);
            this.llControl1.setVisibility(notFullscreenVisibility);
            this.llControl3.setVisibility(fullscreenVisibility);
            this.titleBar.setVisibility(notFullscreenVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.fps, fpsText);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, videoIndexDrawable);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, appRecTimeText);
        }
        if ((dirtyFlags & 0x38222L) != 0) {
            this.mboundView19.setVisibility(mboundView19Visibility);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, relayMsgMboundView20);
            TextViewBindingAdapter.setText(this.mboundView3, relayMsgMboundView3);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.mboundView3.setVisibility(relayMsgVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextViewBindingAdapter.setText(this.networkSpeed, networkSpeedText);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.tfMsg.setVisibility(tfMsgVisibility);
        }
        // The title bar's right side is hidden in AP mode and shown otherwise.
        if ((dirtyFlags & 0x28002L) != 0) {
            this.titleBar.titlebar_right_visibility(titleBarRightVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor: 1 btnVoice2, 2 btnPhoto2, 3 btnRec2, 4
        // mboundView11, 5 btnVoice, 6 btnPhoto, 7 btnRec. Paired buttons call the same view model
        // method. A click with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.live.livePlay.CameraLivePlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnAudioRender();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.live.livePlay.CameraLivePlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnAppPhoto();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.live.livePlay.CameraLivePlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnAppRecord();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.live.livePlay.CameraLivePlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnsWitchVideo();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.live.livePlay.CameraLivePlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnAudioRender();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.live.livePlay.CameraLivePlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnAppPhoto();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.oblanor.jxlcam.ui.camera.live.livePlay.CameraLivePlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnAppRecord();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
