package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.core.content.ContextCompat;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.adater.ImageViewBindingAdapter;
import com.oblanor.jxlcam.generated.callback.OnClickListener;
import com.oblanor.jxlcam.ui.camera.live.CameraLivePlayViewModel;
import com.oblanor.jxlcam.ui.camera.live.CameraLivePtzViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.jxlcam.utils.RTBytesRetrofit;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.oblanor.rtp2pcore.core.MediaRender;

public class FragmentCameraLivePlayBindingImpl extends FragmentCameraLivePlayBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 views of the abstract class are found by id, in its field order, in slots 6 to
        // 32. Slots 1 to 5 are the PTZ pad (tags binding_1 to binding_5), 33 and 34 the relay texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.batvalue, 6);
        sViewsWithIds.put(R.id.btn_alter, 7);
        sViewsWithIds.put(R.id.btn_play, 8);
        sViewsWithIds.put(R.id.btn_record, 9);
        sViewsWithIds.put(R.id.btn_record2, 10);
        sViewsWithIds.put(R.id.btn_return2, 11);
        sViewsWithIds.put(R.id.btn_snap, 12);
        sViewsWithIds.put(R.id.btn_snap2, 13);
        sViewsWithIds.put(R.id.btn_switch_video, 14);
        sViewsWithIds.put(R.id.btn_talk, 15);
        sViewsWithIds.put(R.id.btn_talk2, 16);
        sViewsWithIds.put(R.id.btn_voice, 17);
        sViewsWithIds.put(R.id.btn_voice2, 18);
        sViewsWithIds.put(R.id.btn_zoomin, 19);
        sViewsWithIds.put(R.id.cl_control_2, 20);
        sViewsWithIds.put(R.id.date, 21);
        sViewsWithIds.put(R.id.fps, 22);
        sViewsWithIds.put(R.id.iv_loading, 23);
        sViewsWithIds.put(R.id.ll_control_1, 24);
        sViewsWithIds.put(R.id.ll_control_3, 25);
        sViewsWithIds.put(R.id.ll_rtVideoView, 26);
        sViewsWithIds.put(R.id.nav_view, 27);
        sViewsWithIds.put(R.id.networkSpeed, 28);
        sViewsWithIds.put(R.id.recyclerView, 29);
        sViewsWithIds.put(R.id.rtVideoView, 30);
        sViewsWithIds.put(R.id.tf_msg, 31);
        sViewsWithIds.put(R.id.titleBar, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.gridlayout.widget.GridLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    // variables
    private FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl mPtzVmBtnPtzDownAndroidViewViewOnTouchListener;
    private FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl1 mPtzVmBtnPtzUpAndroidViewViewOnTouchListener;
    private FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl2 mPtzVmBtnPtzRightAndroidViewViewOnTouchListener;
    private FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl3 mPtzVmBtnPtzLeftAndroidViewViewOnTouchListener;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;

    public FragmentCameraLivePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the number of view slots, 0 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentCameraLivePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observed LiveData slots. It must cover the cases 0 to 12 and 16 in
        // onFieldChange.
        super(bindingComponent, root, 17
            , (android.widget.ImageView) bindings[6]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[9]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[12]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[13]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[14]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[15]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[16]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[17]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[18]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.Chronometer) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (pl.droidsonroids.gif.GifImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.oblanor.rtnetworkcamera.media.render.RTVideoView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[32]
            );
        // Clearing the layout tags stops them from being taken for binding data later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.gridlayout.widget.GridLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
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
                // A full rebind sets only the 0x8000 bit. Every mask tested in executeBindings
                // includes it, so one bit refreshes everything. It alone also guards the one-time
                // work: click listeners and the preference-driven fps and speed visibility.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm (17) and BR.ptzVm (10) are known here. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (17 == variableId) {
            setVm((CameraLivePlayViewModel) variable);
        }
        else if (10 == variableId) {
            setPtzVm((CameraLivePtzViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CameraLivePlayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2000 marks the view model as replaced. Every view-model mask includes it, so all
            // view-model-driven views refresh.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPtzVm(@Nullable CameraLivePtzViewModel PtzVm) {
        this.mPtzVm = PtzVm;
        synchronized(this) {
            // 0x4000 rebuilds the PTZ listeners and re-subscribes to the new bgResId.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Slot n marks bit 1 << n, or that value's changes will not reach its views. Only fieldId
        // 0, a change of the LiveData value itself, dirties the slot.
        if ((localFieldId >= 0 && localFieldId <= 12 || localFieldId == 16) && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock before binding. A LiveData change that lands mid-pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraLivePlayViewModel vm = mVm;
        CameraLivePtzViewModel ptzVm = mPtzVm;
        // The capability set is a plain field of the view model (read once in its init), so it is
        // taken again whenever the view model or AP mode is rebound.
        ApabilityBean apability = vm != null ? vm.apability : null;
        boolean concealFunctional = false;

        if ((dirtyFlags & 0x8000L) != 0) {
            concealFunctional = ViewDataBinding.safeUnbox(SharedPreferencesUtils.getConcealFunctional(getRoot().getContext()));
        }
        // Listeners and the fps and speed visibility are set only on a full rebind. A change to
        // the conceal preference after that does not update them until invalidateAll runs.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.btnVoice2.setOnClickListener(mCallback27);
            this.btnSnap2.setOnClickListener(mCallback28);
            this.btnRecord2.setOnClickListener(mCallback29);
            this.btnSwitchVideo.setOnClickListener(mCallback30);
            this.btnVoice.setOnClickListener(mCallback31);
            this.btnSnap.setOnClickListener(mCallback32);
            this.btnRecord.setOnClickListener(mCallback33);
            this.fps.setVisibility(concealFunctional ? View.VISIBLE : View.GONE);
            this.networkSpeed.setVisibility(concealFunctional ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            this.recyclerView.setAdapter(vm != null ? vm.funAdapter : null);
            // Missing capabilities read as 0, so the alarm and voice buttons hide until a
            // capability set with non-zero flags is there.
            int alarmparam = apability != null ? apability.getAlarmparam() : 0;
            int voicelisten = apability != null ? apability.getVoicelisten() : 0;
            this.btnAlter.setVisibility(alarmparam == 0 ? View.GONE : View.VISIBLE);
            this.btnVoice.setVisibility(voicelisten == 0 ? View.GONE : View.VISIBLE);
            this.btnVoice2.setVisibility(voicelisten == 0 ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            // read vm.name
            MutableLiveData<java.lang.String> vmName = vm != null ? vm.name : null;
            updateLiveDataRegistration(0, vmName);
            this.titleBar.titlebar_name(vmName != null ? vmName.getValue() : null);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            // read vm.isAPModel
            MutableLiveData<java.lang.Boolean> vmIsAPModel = vm != null ? vm.isAPModel : null;
            updateLiveDataRegistration(1, vmIsAPModel);
            boolean isAPModel = ViewDataBinding.safeUnbox(vmIsAPModel != null ? vmIsAPModel.getValue() : null);
            // AP mode hides the settings image, the PTZ pad and both talk buttons whatever the
            // capability set reports.
            boolean voicespeakUnsupported = isAPModel || (apability != null ? apability.getVoicespeak() : 0) == 0;
            boolean ptzUnsupported = isAPModel || (apability != null ? apability.getPtzControl() : 0) == 0;
            this.titleBar.titlebar_right_image(isAPModel ? -1 : R.mipmap.btn_set);
            this.btnTalk.setVisibility(voicespeakUnsupported ? View.GONE : View.VISIBLE);
            this.btnTalk2.setVisibility(voicespeakUnsupported ? View.GONE : View.VISIBLE);
            this.navView.setVisibility(ptzUnsupported ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            // read vm.isAudio
            MutableLiveData<java.lang.Boolean> vmIsAudio = vm != null ? vm.isAudio : null;
            updateLiveDataRegistration(2, vmIsAudio);
            boolean audioStatus = ViewDataBinding.safeUnbox(vmIsAudio != null ? vmIsAudio.getValue() : null);
            this.btnVoice.image_text_image(audioStatus ? R.mipmap.btn_voice_on : R.mipmap.btn_voice_off);
            this.btnVoice2.image_text_image(audioStatus ? R.mipmap.btn_voice_on : R.mipmap.btn_voice_off);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            // read vm.bps
            MutableLiveData<java.lang.Integer> vmBps = vm != null ? vm.bps : null;
            updateLiveDataRegistration(3, vmBps);
            // A missing bps value is formatted as 0.
            String speed = RTBytesRetrofit.FileSize(ViewDataBinding.safeUnbox(vmBps != null ? vmBps.getValue() : null), 1);
            TextViewBindingAdapter.setText(this.networkSpeed, networkSpeed.getResources().getString(R.string.speed, speed));
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            // read vm.fullscreen
            MutableLiveData<java.lang.Boolean> vmFullscreen = vm != null ? vm.fullscreen : null;
            updateLiveDataRegistration(4, vmFullscreen);
            boolean fullscreen = ViewDataBinding.safeUnbox(vmFullscreen != null ? vmFullscreen.getValue() : null);
            // Fullscreen shows clControl2 and llControl3. Otherwise llControl1 and the title bar
            // show instead.
            this.clControl2.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
            this.llControl3.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
            this.llControl1.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            this.titleBar.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            // read vm.fps
            MutableLiveData<java.lang.Integer> vmFps = vm != null ? vm.fps : null;
            updateLiveDataRegistration(5, vmFps);
            // The boxed fps value is passed through unchanged, so a null value reaches the format
            // string as null.
            java.lang.Integer fpsValue = vmFps != null ? vmFps.getValue() : null;
            TextViewBindingAdapter.setText(this.fps, this.fps.getResources().getString(R.string.fps, fpsValue));
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            // read vm.batvalue
            MutableLiveData<java.lang.Integer> vmBatvalue = vm != null ? vm.batvalue : null;
            updateLiveDataRegistration(6, vmBatvalue);
            java.lang.Integer batvalueValue = vmBatvalue != null ? vmBatvalue.getValue() : null;
            // A battery value of -1 hides the battery icon; so does no value yet (the camera's own
            // battery value starts at -1).
            int batvalueInt = batvalueValue != null ? batvalueValue : -1;
            this.batvalue.setVisibility(batvalueInt == -1 ? View.GONE : View.VISIBLE);
            int batteryIcon = vm != null ? vm.batvalue(batvalueInt) : 0;
            ImageViewBindingAdapter.setImageUrl(this.batvalue, batteryIcon, ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.icon_battery_1));
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            // read vm.isRecord
            MutableLiveData<java.lang.Boolean> vmIsRecord = vm != null ? vm.isRecord : null;
            updateLiveDataRegistration(7, vmIsRecord);
            boolean recStatus = ViewDataBinding.safeUnbox(vmIsRecord != null ? vmIsRecord.getValue() : null);
            this.btnRecord.image_text_image(recStatus ? R.mipmap.btn_record_on : R.mipmap.btn_record_off);
            this.btnRecord2.image_text_image(recStatus ? R.mipmap.btn_record_on : R.mipmap.btn_record_off);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            // read vm.isSdAbnormality
            MutableLiveData<java.lang.Boolean> vmIsSdAbnormality = vm != null ? vm.isSdAbnormality : null;
            updateLiveDataRegistration(8, vmIsSdAbnormality);
            boolean sdAbnormality = ViewDataBinding.safeUnbox(vmIsSdAbnormality != null ? vmIsSdAbnormality.getValue() : null);
            this.tfMsg.setVisibility(sdAbnormality ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            // read vm.videoIndex
            MutableLiveData<java.lang.Integer> vmVideoIndex = vm != null ? vm.videoIndex : null;
            updateLiveDataRegistration(9, vmVideoIndex);
            // Index 0, or no value, selects the hd icon. Any other index selects fhd.
            boolean firstVideo = ViewDataBinding.safeUnbox(vmVideoIndex != null ? vmVideoIndex.getValue() : null) == 0;
            this.btnSwitchVideo.image_text_image(firstVideo ? R.mipmap.hd : R.mipmap.fhd);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            // read vm.isTalk
            MutableLiveData<java.lang.Boolean> vmIsTalk = vm != null ? vm.isTalk : null;
            updateLiveDataRegistration(10, vmIsTalk);
            boolean talkStatus = ViewDataBinding.safeUnbox(vmIsTalk != null ? vmIsTalk.getValue() : null);
            this.btnTalk.image_text_image(talkStatus ? R.mipmap.btn_talback_on : R.mipmap.btn_talback_off);
            this.btnTalk2.image_text_image(talkStatus ? R.mipmap.btn_talback_on : R.mipmap.btn_talback_off);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            // read vm.isLoadingVideo
            MutableLiveData<MediaRender.RenderStatus> vmIsLoadingVideo = vm != null ? vm.isLoadingVideo : null;
            updateLiveDataRegistration(11, vmIsLoadingVideo);
            MediaRender.RenderStatus renderStatus = vmIsLoadingVideo != null ? vmIsLoadingVideo.getValue() : null;
            // The spinner shows while loading, the play button only when paused, and the date
            // only while playing.
            this.ivLoading.setVisibility(renderStatus == MediaRender.RenderStatus.LOADING ? View.VISIBLE : View.GONE);
            this.btnPlay.setVisibility(renderStatus == MediaRender.RenderStatus.PAUSE ? View.VISIBLE : View.GONE);
            this.date.setVisibility(renderStatus == MediaRender.RenderStatus.PLAYING ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // read vm.relayStopTime
            MutableLiveData<java.lang.Integer> vmRelayStopTime = vm != null ? vm.relayStopTime : null;
            updateLiveDataRegistration(16, vmRelayStopTime);
            // The stop time is counted only in relay (FORWARD) mode. Both relay texts use it, boxed.
            java.lang.Integer relayStopTimeValue = vmRelayStopTime != null ? vmRelayStopTime.getValue() : null;
            // The texts show only in relay mode and with the conceal-functional preference on,
            // which is read again on each change.
            boolean hideRelayMsg = relayStopTimeValue == null || !ViewDataBinding.safeUnbox(SharedPreferencesUtils.getConcealFunctional(getRoot().getContext()));
            TextViewBindingAdapter.setText(this.mboundView33, mboundView33.getResources().getString(R.string.relay_msg, relayStopTimeValue));
            TextViewBindingAdapter.setText(this.mboundView34, mboundView34.getResources().getString(R.string.relay_msg, relayStopTimeValue));
            this.mboundView33.setVisibility(hideRelayMsg ? View.GONE : View.VISIBLE);
            this.mboundView34.setVisibility(hideRelayMsg ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // With a null ptzVm every listener stays null, so setOnTouchListener(null) below
            // removes touch handling from the arrows.
            FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl ptzVmBtnPtzDown = null;
            FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl1 ptzVmBtnPtzUp = null;
            FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl2 ptzVmBtnPtzRight = null;
            FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl3 ptzVmBtnPtzLeft = null;
            if (ptzVm != null) {
                ptzVmBtnPtzDown = (((mPtzVmBtnPtzDownAndroidViewViewOnTouchListener == null) ? (mPtzVmBtnPtzDownAndroidViewViewOnTouchListener = new FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl()) : mPtzVmBtnPtzDownAndroidViewViewOnTouchListener).setValue(ptzVm));
                ptzVmBtnPtzUp = (((mPtzVmBtnPtzUpAndroidViewViewOnTouchListener == null) ? (mPtzVmBtnPtzUpAndroidViewViewOnTouchListener = new FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl1()) : mPtzVmBtnPtzUpAndroidViewViewOnTouchListener).setValue(ptzVm));
                ptzVmBtnPtzRight = (((mPtzVmBtnPtzRightAndroidViewViewOnTouchListener == null) ? (mPtzVmBtnPtzRightAndroidViewViewOnTouchListener = new FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl2()) : mPtzVmBtnPtzRightAndroidViewViewOnTouchListener).setValue(ptzVm));
                ptzVmBtnPtzLeft = (((mPtzVmBtnPtzLeftAndroidViewViewOnTouchListener == null) ? (mPtzVmBtnPtzLeftAndroidViewViewOnTouchListener = new FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl3()) : mPtzVmBtnPtzLeftAndroidViewViewOnTouchListener).setValue(ptzVm));
            }
            // Order matters: view 2 is up, 3 left, 4 right, 5 down.
            this.mboundView2.setOnTouchListener(ptzVmBtnPtzUp);
            this.mboundView3.setOnTouchListener(ptzVmBtnPtzLeft);
            this.mboundView4.setOnTouchListener(ptzVmBtnPtzRight);
            this.mboundView5.setOnTouchListener(ptzVmBtnPtzDown);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // read ptzVm.bgResId
            MutableLiveData<java.lang.Integer> ptzVmBgResId = ptzVm != null ? ptzVm.getBgResId() : null;
            updateLiveDataRegistration(12, ptzVmBgResId);
            int bgResId = ViewDataBinding.safeUnbox(ptzVmBgResId != null ? ptzVmBgResId.getValue() : null);
            // Without a pad image (no ptzVm yet) the layout's own background stays.
            if (bgResId != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, getRoot().getContext().getDrawable(bgResId));
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor: 1 btnVoice2, 2 btnSnap2, 3 btnRecord2, 4
        // btnSwitchVideo, 5 btnVoice, 6 btnSnap, 7 btnRecord. Paired buttons call the same view
        // model method. A click with no view model set does nothing.
        CameraLivePlayViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        switch(sourceId) {
            case 1:
            case 5: {
                vm.btnVoice();
                break;
            }
            case 2:
            case 6: {
                vm.onSnap();
                break;
            }
            case 3:
            case 7: {
                vm.btnRecord();
                break;
            }
            case 4: {
                vm.btnSwitchVideo();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.name
        flag 1 (0x2L): vm.isAPModel
        flag 2 (0x4L): vm.isAudio
        flag 3 (0x8L): vm.bps
        flag 4 (0x10L): vm.fullscreen
        flag 5 (0x20L): vm.fps
        flag 6 (0x40L): vm.batvalue
        flag 7 (0x80L): vm.isRecord
        flag 8 (0x100L): vm.isSdAbnormality
        flag 9 (0x200L): vm.videoIndex
        flag 10 (0x400L): vm.isTalk
        flag 11 (0x800L): vm.isLoadingVideo
        flag 12 (0x1000L): ptzVm.bgResId
        flag 13 (0x2000L): vm
        flag 14 (0x4000L): ptzVm
        flag 15 (0x8000L): null
        flag 16 (0x10000L): vm.relayStopTime
    flag mapping end*/
}
