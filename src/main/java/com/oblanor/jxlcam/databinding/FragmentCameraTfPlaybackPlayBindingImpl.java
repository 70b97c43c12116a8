/*
 * Keeps the playback play screen's views in step with a CameraTFPlaybackPlayViewModel and routes
 * six action buttons back to that model. Eight LiveData fields of the model each own one dirty
 * bit, 0x1 to 0x80; setVm owns 0x100 and full invalidation owns 0x200. onFieldChange and setVm set
 * these bits under the object lock and request a rebind. executeBindings then takes and clears the
 * bits, recomputes only the values whose bits are set, re-registers the LiveData it reads and
 * writes the results into the views. Clicks arrive through _internalCallbackOnClick with a source
 * id naming the button.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.BR;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.tfReplay.play.CameraTFPlaybackPlayViewModel;
import com.oblanor.jxlcam.utils.RTBytesRetrofit;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.oblanor.rtnetworkcamera.baseCamera.PlayStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;

public class FragmentCameraTfPlaybackPlayBindingImpl extends FragmentCameraTfPlaybackPlayBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds lets mapBindings find the three views that have ids but
     * no expressions and place them in slots 17 to 19 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_rtVideoView, 17);
        sViewsWithIds.put(R.id.rtVideoView, 18);
        sViewsWithIds.put(R.id.btn_return2, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The layout root and three id-less text views, named after their slot in the bindings array:
     * executeBindings puts fps in slot 11, the name in slot 3 and the record time in slot 9.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback59;
    /**
     * Each callback wraps this binding with a source id that comes back to
     * _internalCallbackOnClick. Callbacks 57 to 62 carry ids 1 to 6, and executeBindings attaches
     * them to btnVoice2, btnSnap2, btnRecord2, btnVoice, btnSnap and btnRecord in that order.
     */
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback61;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the root's view tree once into a 20-slot array, indices 0 to 19, which the private
     * constructor then unpacks.
     */
    public FragmentCameraTfPlaybackPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the parent constructor's parameter list exactly, since a shifted
     * index would hand a view to the wrong field or fail the cast; 8 is the number of LiveData
     * slots, 0 to 7, used with updateLiveDataRegistration.
     */
    private FragmentCameraTfPlaybackPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[15]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[14]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[6]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[13]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[5]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (com.oblanor.rtnetworkcamera.media.render.RTVideoView) bindings[18]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            );
        // Clears the binding tags that were used to locate each view, now that the views are held
        // in fields.
        this.btnRecord.setTag(null);
        this.btnRecord2.setTag(null);
        this.btnSnap.setTag(null);
        this.btnSnap2.setTag(null);
        this.btnVoice.setTag(null);
        this.btnVoice2.setTag(null);
        this.btnZoomin.setTag(null);
        this.clControl2.setTag(null);
        this.ivLoading.setTag(null);
        this.llControl1.setTag(null);
        this.llControl3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.networkSpeed.setTag(null);
        this.titleBar.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding for that
        // view returns this instance.
        setRootTag(root);
        // listeners
        mCallback59 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 3);
        mCallback62 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 6);
        mCallback57 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 5);
        // Replaces the all-ones initial flags with 0x200 and schedules the first executeBindings,
        // which reads the concealment preference and attaches the click listeners; the listeners
        // are created first so that pass can attach them.
        invalidateAll();
    }

    /**
     * 0x200 is part of every mask tested in executeBindings, so this forces every value to be
     * recomputed and every view written; assigning instead of OR-ing drops other pending bits,
     * which that full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change being recorded and
     * executeBindings clearing the flags.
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

    /**
     * Only variable id 17, the id setVm announces through notifyPropertyChanged, is accepted. The
     * value is cast to the view model, so another type throws ClassCastException, and any other id
     * returns false without effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.camera.tfReplay.play.CameraTFPlaybackPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x100, which is in every mask except the bare 0x200 one, so the next pass
     * recomputes everything taken from the model and moves the LiveData observers to the new
     * model's fields; the concealment check and listeners are not redone. A null model makes every
     * read fall back to null and the safeUnbox defaults.
     */
    @Override
    public void setVm(@Nullable com.oblanor.jxlcam.ui.camera.tfReplay.play.CameraTFPlaybackPlayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * The local field id is the slot passed to updateLiveDataRegistration, and each handler sets
     * bit 1 << id, from slot 0 (loading state, 0x1) to slot 7 (recording flag, 0x80). Returning
     * true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoadingVideo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmFps((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmRecordTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeVmApabilityBean((androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean>) object, fieldId);
            case 4 :
                return onChangeVmIsAudio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmFullscreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmBps((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmIsRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with BR._all, so only that id marks the loading-state bit; any
     * other id returns false and leaves the flags as they were.
     */
    private boolean onChangeVmIsLoadingVideo(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmIsLoadingVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFps(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmFps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordTime(androidx.lifecycle.MutableLiveData<java.lang.Long> VmRecordTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApabilityBean(androidx.lifecycle.MutableLiveData<com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean> VmApabilityBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAudio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBps(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes each value whose mask overlaps the dirty bits, then
     * writes those values to the views under the same masks. A block skipped in the first phase is
     * therefore also skipped in the second, and its default local is never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change recorded while this method
        // runs sets fresh bits and is bound on a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraTFPlaybackPlayViewModel vm = mVm;
        boolean conceal = false;
        boolean vmIsLoadingVideoPlaying = false;
        int vmIsLoadingVideoVisibility = 0;
        String vmFpsText = null;
        String vmRecordTimeText = null;
        int voiceListenVisibility = 0;
        boolean vmIsAudio = false;
        int vmFullscreenVisible = 0;
        int vmFullscreenGone = 0;
        String vmName = null;
        String vmBpsText = null;
        boolean vmIsRecord = false;
        int vmIsRecordVisibility = 0;

        // The concealment preference is read only on full invalidation, so a changed preference
        // shows after invalidateAll or a new binding, not after setVm; safeUnbox turns a null
        // result into false.
        if ((dirtyFlags & 0x200L) != 0) {
            // read SharedPreferencesUtils.getConcealFunctional(getRoot().getContext())
            conceal = ViewDataBinding.safeUnbox(SharedPreferencesUtils.getConcealFunctional(getRoot().getContext()));
            if (conceal) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        // Each mask is one field's own bit plus 0x100 and 0x200; here 0x301 means the
        // loading-state LiveData changed, the model was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x301L) != 0) {
            MutableLiveData<Integer> vmIsLoadingVideo = vm != null ? vm.isLoadingVideo : null;
            // Registering slot 0 observes this LiveData and drops any earlier one in that slot,
            // and passing null when there is no model just unregisters. LiveData updates only
            // arrive once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, vmIsLoadingVideo);
            // A null value unboxes to 0. The same state drives two outputs: PLAY_STATUS_LOADING
            // shows ivLoading and PLAY_STATUS_PLAYING enables the seven buttons, so in any other
            // state the buttons are disabled and ivLoading is gone.
            int loadingState = ViewDataBinding.safeUnbox(vmIsLoadingVideo != null ? vmIsLoadingVideo.getValue() : null);
            boolean vmIsLoadingVideoLoading = loadingState == PlayStatus.PLAY_STATUS_LOADING;
            vmIsLoadingVideoPlaying = loadingState == PlayStatus.PLAY_STATUS_PLAYING;
            if (vmIsLoadingVideoLoading) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            // the loading animation is only shown while the video is loading
            vmIsLoadingVideoVisibility = vmIsLoadingVideoLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            MutableLiveData<Integer> vmFps = vm != null ? vm.fps : null;
            updateLiveDataRegistration(1, vmFps);
            Integer vmFpsValue = vmFps != null ? vmFps.getValue() : null;
            // The fps format string gets the boxed value directly, so an absent value reaches the
            // formatter as null, not 0.
            vmFpsText = mboundView11.getResources().getString(R.string.fps, vmFpsValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            MutableLiveData<Long> vmRecordTime = vm != null ? vm.recordTime : null;
            updateLiveDataRegistration(2, vmRecordTime);
            // A missing record time unboxes to 0 before RTGetTimerByPts turns it into the text for
            // mboundView9.
            vmRecordTimeText = RTTimeUtils.RTGetTimerByPts(ViewDataBinding.safeUnbox(vmRecordTime != null ? vmRecordTime.getValue() : null));
        }
        if ((dirtyFlags & 0x308L) != 0) {
            MutableLiveData<ApabilityBean> vmApabilityBean = vm != null ? vm.apabilityBean : null;
            updateLiveDataRegistration(3, vmApabilityBean);
            ApabilityBean vmApabilityBeanValue = vmApabilityBean != null ? vmApabilityBean.getValue() : null;
            // A missing bean or a getVoicelisten() of 0 hides both voice buttons, and any other
            // value shows them; for example, a bean reporting 1 gives VISIBLE.
            boolean voiceListenOff = (vmApabilityBeanValue != null ? vmApabilityBeanValue.getVoicelisten() : 0) == 0;
            if (voiceListenOff) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            voiceListenVisibility = voiceListenOff ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            MutableLiveData<Boolean> vmIsAudioData = vm != null ? vm.isAudio : null;
            updateLiveDataRegistration(4, vmIsAudioData);
            vmIsAudio = ViewDataBinding.safeUnbox(vmIsAudioData != null ? vmIsAudioData.getValue() : null);
        }
        // One flag yields two opposite visibilities. True shows clControl2 and llControl3 and
        // hides llControl1 and the title bar; false does the reverse.
        if ((dirtyFlags & 0x320L) != 0) {
            MutableLiveData<Boolean> vmFullscreen = vm != null ? vm.fullscreen : null;
            updateLiveDataRegistration(5, vmFullscreen);
            boolean fullscreen = ViewDataBinding.safeUnbox(vmFullscreen != null ? vmFullscreen.getValue() : null);
            if (fullscreen) {
                dirtyFlags |= 0x280000L;
            }
            else {
                dirtyFlags |= 0x140000L;
            }
            vmFullscreenVisible = fullscreen ? View.VISIBLE : View.GONE;
            vmFullscreenGone = fullscreen ? View.GONE : View.VISIBLE;
        }
        // The name comes from a plain getter, not LiveData, so a changed name only appears after
        // setVm or invalidateAll; with no model it stays null.
        if ((dirtyFlags & 0x300L) != 0) {
            if (vm != null) {
                // read vm.Name
                vmName = vm.getName();
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            MutableLiveData<Integer> vmBps = vm != null ? vm.bps : null;
            updateLiveDataRegistration(6, vmBps);
            // The bps value, 0 when absent, goes to RTBytesRetrofit.FileSize with 1, and the
            // result fills the speed format string.
            String vmBpsSize = RTBytesRetrofit.FileSize(ViewDataBinding.safeUnbox(vmBps != null ? vmBps.getValue() : null), 1);
            vmBpsText = networkSpeed.getResources().getString(R.string.speed, vmBpsSize);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            MutableLiveData<Boolean> vmIsRecordData = vm != null ? vm.isRecord : null;
            updateLiveDataRegistration(7, vmIsRecordData);
            // A null value counts as false. The flag sets the checked state of both record buttons
            // and shows mboundView9, the record time, only while true.
            vmIsRecord = ViewDataBinding.safeUnbox(vmIsRecordData != null ? vmIsRecordData.getValue() : null);
            if (vmIsRecord) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            vmIsRecordVisibility = vmIsRecord ? View.VISIBLE : View.GONE;
        }

        // Listeners and the concealment-driven visibility are applied only on full invalidation.
        // The listeners never change afterwards, while the model they call is read at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnRecord.setOnClickListener(mCallback62);
            this.btnRecord2.setOnClickListener(mCallback59);
            this.btnSnap.setOnClickListener(mCallback61);
            this.btnSnap2.setOnClickListener(mCallback58);
            this.btnVoice.setOnClickListener(mCallback60);
            this.btnVoice2.setOnClickListener(mCallback57);
            // When getConcealFunctional returns true, the fps and speed texts are shown; otherwise
            // both are gone.
            this.mboundView11.setVisibility(conceal ? View.VISIBLE : View.GONE);
            this.networkSpeed.setVisibility(conceal ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.btnRecord.image_text_checked(vmIsRecord);
            this.btnRecord2.image_text_checked(vmIsRecord);
            this.mboundView9.setVisibility(vmIsRecordVisibility);
        }
        // All seven buttons, btnZoomin included, are enabled only in the playing state computed
        // above.
        if ((dirtyFlags & 0x301L) != 0) {
            this.btnRecord.image_text_enabled(vmIsLoadingVideoPlaying);
            this.btnRecord2.image_text_enabled(vmIsLoadingVideoPlaying);
            this.btnSnap.image_text_enabled(vmIsLoadingVideoPlaying);
            this.btnSnap2.image_text_enabled(vmIsLoadingVideoPlaying);
            this.btnVoice.image_text_enabled(vmIsLoadingVideoPlaying);
            this.btnVoice2.image_text_enabled(vmIsLoadingVideoPlaying);
            this.btnZoomin.image_text_enabled(vmIsLoadingVideoPlaying);
            this.ivLoading.setVisibility(vmIsLoadingVideoVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.btnVoice.setVisibility(voiceListenVisibility);
            this.btnVoice2.setVisibility(voiceListenVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.btnVoice.image_text_checked(vmIsAudio);
            this.btnVoice2.image_text_checked(vmIsAudio);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.clControl2.setVisibility(vmFullscreenVisible);
            this.llControl1.setVisibility(vmFullscreenGone);
            this.llControl3.setVisibility(vmFullscreenVisible);
            this.titleBar.setVisibility(vmFullscreenGone);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vmFpsText);
        }
        // The same name goes to the mboundView3 text and to the title bar.
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmName);
            this.titleBar.titlebar_name(vmName);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, vmRecordTimeText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.networkSpeed, vmBpsText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm
        CameraTFPlaybackPlayViewModel vm = mVm;

        // A click before setVm, or after setVm(null), does nothing. Ids 1 and 4 call btnVoice(),
        // ids 2 and 5 call onSnap and ids 3 and 6 call btnRecord, the last two passing the root
        // view's Context.
        switch(sourceId) {
            case 1: {
                if (vm != null) {
                    vm.btnVoice();
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.onSnap(getRoot().getContext());
                }
                break;
            }
            case 3: {
                if (vm != null) {
                    vm.btnRecord(getRoot().getContext());
                }
                break;
            }
            case 4: {
                if (vm != null) {
                    vm.btnVoice();
                }
                break;
            }
            case 5: {
                if (vm != null) {
                    vm.onSnap(getRoot().getContext());
                }
                break;
            }
            case 6: {
                if (vm != null) {
                    vm.btnRecord(getRoot().getContext());
                }
                break;
            }
        }
    }
}
