/*
 * Keeps the replay screen's views in step with a CameraRulerReplayViewModel and a
 * CameraRulerReplayAdapter. It observes eight LiveData values of the view model and turns them
 * into text, visibility, enabled and checked states, sends taps on six buttons to view model
 * methods, and hands the adapter to the RecyclerView. Every input change only sets a bit in
 * mDirtyFlags under a lock on this object and asks for a rebind. executeBindings later takes and
 * clears the whole mask, recomputes just the values whose bits are set, and then writes them to
 * the views. Bit 0x400 means a full rebind: it refreshes all views, attaches the click listeners
 * and rereads the stored conceal setting.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.generated.callback.OnClickListener;

public class FragmentCameraRulerReplayBindingImpl extends FragmentCameraRulerReplayBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so there are no nested bindings to map or to check
     * for pending work.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by a binding tag; each value is the slot the view
     * takes in the 28-entry bindings array, 19 to 27, after the tagged views in slots 0 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_rtVideoView, 19);
        sViewsWithIds.put(R.id.rtVideoView, 20);
        sViewsWithIds.put(R.id.btn_return2, 21);
        sViewsWithIds.put(R.id.currentTime, 22);
        sViewsWithIds.put(R.id.rulerView, 23);
        sViewsWithIds.put(R.id.feed_ad, 24);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 25);
        sViewsWithIds.put(R.id.calendarLayout, 26);
        sViewsWithIds.put(R.id.calendarView, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the formatted fps text; its visibility follows the conceal setting read on a full
     * rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the view model's calendar month string as it is, or nothing when it is null.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows the view model name, refreshed only when the view model is replaced or all bindings
     * are invalidated.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the formatted record time and is visible only while the recording flag is true.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each listener carries a fixed source id and calls back into _internalCallbackOnClick, where
     * the id picks the view model method: 6 and 3 serve the two record buttons, 5 and 2 the two
     * snap buttons, 4 and 1 the two voice buttons.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 28-slot array, placing tagged views by
     * their tag number and the views in sViewsWithIds by their id.
     */
    public FragmentCameraRulerReplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the superclass is the number of observed fields, matching local field ids 0
     * to 7 in onFieldChange; slots 19 to 27 are only handed to the base class as fields and are
     * not touched in executeBindings.
     */
    private FragmentCameraRulerReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[15]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[14]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[6]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[13]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[5]
            , (com.oblanor.rtbasemodule.customizeviews.ImageTextView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (com.haibin.calendarview.CalendarView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.oblanor.rtnetworkcamera.media.render.RTVideoView) bindings[20]
            , (com.oblanor.rtbasemodule.customizeviews.rulerView.RulerView) bindings[23]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[25]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view, leaving each tag free
        // for other code.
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
        // The root and the four plain TextViews are kept only here, since the base class has no
        // fields for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.networkSpeed.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 0x400 is part of every mask tested in executeBindings, so on
     * its own it makes each step run, and any finer bits still pending add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running the
        // bindings inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, counts as pending; the mask is read under
        // the same lock the setters use.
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
        // Only two variable ids are known: 17 takes the view model and 1 the adapter. Any other id
        // changes nothing and returns false so the caller can tell it was not applied; an object
        // of the wrong type for a known id fails at the cast.
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel Vm) {
        // Bit 0x100 marks the view model as replaced; it is in masks 0x5ff and 0x500, so the next
        // pass rereads every LiveData from the new model, moves the observers, and refreshes name
        // and voice capability. With a null model the name and month are cleared, the voice button
        // is gone, the normal layout shows, and the record timer is hidden.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its view model property changed, before the rebind
        // is requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayAdapter Adapter) {
        // Bit 0x200 appears only in mask 0x600, so replacing the adapter touches nothing but the
        // RecyclerView.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
        // i here must keep matching the LiveData registered as slot i there. Each slot sets its
        // own bit, 0x1 up to 0x80, and returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoadingVideo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmFps((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmRecordTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeVmCalendarMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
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
    private boolean onChangeVmIsLoadingVideo(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmIsLoadingVideo, int fieldId) {
        // LiveData changes arrive with field id 0; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFps(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmFps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordTime(androidx.lifecycle.MutableLiveData<java.lang.Long> VmRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalendarMonth(androidx.lifecycle.MutableLiveData<java.lang.String> VmCalendarMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAudio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBps(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mask layout: bits 0x1 to 0x80 are the eight LiveData slots in onFieldChange order, 0x100 the
     * view model, 0x200 the adapter and 0x400 a full rebind. Each step tests its own bit plus
     * 0x100 and 0x400, for example 0x502 for fps, so it reruns when its LiveData fires, the model
     * is swapped, or everything is invalidated. Mask 0x500 alone covers values read straight off
     * the model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model and adapter are read once into locals so a setter running meanwhile
        // cannot change them halfway through the pass.
        com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel vm = mVm;
        com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayAdapter adapter = mAdapter;
        int playStatusLoading = 0;
        int playStatusPlaying = 0;
        java.lang.String vmFpsText = null;
        java.lang.String vmRecordTimeText = null;
        java.lang.String vmCalendarMonthGetValue = null;
        java.lang.String vmName = null;
        java.lang.String vmBpsText = null;
        boolean vmIsPlaying = false;
        int ivLoadingVisibility = 0;
        int btnVoiceVisibility = 0;
        boolean vmIsAudioGetValue = false;
        // shown only in fullscreen
        int fullscreenVisibility = 0;
        // hidden in fullscreen
        int normalVisibility = 0;
        boolean vmIsRecordGetValue = false;
        int mboundView9Visibility = 0;

        // The play status constants are needed only for the loading comparison, so they are read
        // under the same mask as that comparison.
        if ((dirtyFlags & 0x501L) != 0) {
            // read PlayStatus.PLAY_STATUS_LOADING and PlayStatus.PLAY_STATUS_PLAYING
            playStatusLoading = com.oblanor.rtnetworkcamera.baseCamera.PlayStatus.PLAY_STATUS_LOADING;
            playStatusPlaying = com.oblanor.rtnetworkcamera.baseCamera.PlayStatus.PLAY_STATUS_PLAYING;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (androidx.databinding.ViewDataBinding.safeUnbox(com.oblanor.jxlcam.utils.SharedPreferencesUtils.getConcealFunctional(getRoot().getContext()))) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }

        // 0x5ff is the union of every view model mask, so a pass for the adapter alone, 0x200,
        // skips all LiveData reads.
        if ((dirtyFlags & 0x5ffL) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmIsLoadingVideo = null;
                if (vm != null) {
                    // read vm.isLoadingVideo()
                    vmIsLoadingVideo = vm.isLoadingVideo();
                }
                // Moves observer slot 0 to the current LiveData, dropping the old one when the
                // view model changed, or stopping observation when it is null.
                updateLiveDataRegistration(0, vmIsLoadingVideo);
                // A null LiveData or value unboxes to 0. The loading indicator shows only when the
                // value equals PLAY_STATUS_LOADING. vmIsPlaying, which enables the record, snap,
                // voice and zoom buttons, holds only when the value equals PLAY_STATUS_PLAYING.
                int vmIsLoadingVideoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingVideo != null ? vmIsLoadingVideo.getValue() : null);
                boolean vmIsLoading = vmIsLoadingVideoGetValue == playStatusLoading;
                vmIsPlaying = vmIsLoadingVideoGetValue == playStatusPlaying;
                if (vmIsLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                ivLoadingVisibility = vmIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmFps = null;
                if (vm != null) {
                    // read vm.getFps()
                    vmFps = vm.getFps();
                }
                updateLiveDataRegistration(1, vmFps);
                java.lang.Integer vmFpsGetValue = vmFps != null ? vmFps.getValue() : null;
                // The Integer goes to the fps format string without unboxing, so a null value
                // reaches the formatter as null.
                vmFpsText = this.mboundView11.getResources().getString(R.string.fps, vmFpsGetValue);
            }
            if ((dirtyFlags & 0x504L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Long> vmRecordTime = null;
                if (vm != null) {
                    // read vm.getRecordTime()
                    vmRecordTime = vm.getRecordTime();
                }
                updateLiveDataRegistration(2, vmRecordTime);
                // A missing record time unboxes to 0L before it is turned into timer text.
                vmRecordTimeText = com.oblanor.jxlcam.utils.RTTimeUtils.RTGetTimerByPts(androidx.databinding.ViewDataBinding.safeUnbox(vmRecordTime != null ? vmRecordTime.getValue() : null));
            }
            if ((dirtyFlags & 0x508L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmCalendarMonth = null;
                if (vm != null) {
                    // read vm.getCalendarMonth()
                    vmCalendarMonth = vm.getCalendarMonth();
                }
                updateLiveDataRegistration(3, vmCalendarMonth);
                // A null LiveData leaves the month text null, which clears mboundView18.
                if (vmCalendarMonth != null) {
                    vmCalendarMonthGetValue = vmCalendarMonth.getValue();
                }
            }
            if ((dirtyFlags & 0x500L) != 0) {
                // Capability and name are plain reads, not LiveData, so they refresh only with bit
                // 0x100 or 0x400.
                com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean vmApability = null;
                if (vm != null) {
                    // read vm.getApability() and vm.getName()
                    vmApability = vm.getApability();
                    vmName = vm.getName();
                }
                // A missing capability counts as voicelisten 0. For example, a null vmApability or
                // getVoicelisten() returning 0 makes btnVoice GONE, and any non-zero value makes
                // it VISIBLE; btnVoice2 is not hidden here.
                boolean vmNoVoicelisten = ((vmApability != null) ? (vmApability.getVoicelisten()) : (0)) == 0;
                if (vmNoVoicelisten) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                btnVoiceVisibility = vmNoVoicelisten ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x510L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAudio = null;
                if (vm != null) {
                    // read vm.isAudio()
                    vmIsAudio = vm.isAudio();
                }
                updateLiveDataRegistration(4, vmIsAudio);
                // A null value unboxes to false, leaving both voice buttons unchecked.
                vmIsAudioGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAudio != null ? vmIsAudio.getValue() : null);
            }
            if ((dirtyFlags & 0x520L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFullscreen = null;
                if (vm != null) {
                    // read vm.getFullscreen()
                    vmFullscreen = vm.getFullscreen();
                }
                updateLiveDataRegistration(5, vmFullscreen);
                // A null fullscreen value counts as false, giving normalVisibility VISIBLE and
                // fullscreenVisibility GONE; the two values are always opposite.
                boolean vmFullscreenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmFullscreen != null ? vmFullscreen.getValue() : null);
                if (vmFullscreenGetValue) {
                        dirtyFlags |= 0x500000L;
                }
                else {
                        dirtyFlags |= 0x280000L;
                }
                fullscreenVisibility = vmFullscreenGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                normalVisibility = vmFullscreenGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x540L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBps = null;
                if (vm != null) {
                    // read vm.getBps()
                    vmBps = vm.getBps();
                }
                updateLiveDataRegistration(6, vmBps);
                // A null speed unboxes to 0 before FileSize formats it with 1 as its second
                // argument, and the speed string wraps the result.
                java.lang.String vmBpsFileSize = com.oblanor.jxlcam.utils.RTBytesRetrofit.FileSize(androidx.databinding.ViewDataBinding.safeUnbox(vmBps != null ? vmBps.getValue() : null), 1);
                vmBpsText = this.networkSpeed.getResources().getString(R.string.speed, vmBpsFileSize);
            }
            if ((dirtyFlags & 0x580L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRecord = null;
                if (vm != null) {
                    // read vm.isRecord()
                    vmIsRecord = vm.isRecord();
                }
                updateLiveDataRegistration(7, vmIsRecord);
                // True checks both record buttons and shows the timer in mboundView9; false or
                // null unchecks them and hides it.
                vmIsRecordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRecord != null ? vmIsRecord.getValue() : null);
                if (vmIsRecordGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                mboundView9Visibility = vmIsRecordGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners attach once per full rebind; a tap on either button of a pair reaches the
            // same view model method.
            this.btnRecord.setOnClickListener(this.mCallback6);
            this.btnRecord2.setOnClickListener(this.mCallback3);
            this.btnSnap.setOnClickListener(this.mCallback5);
            this.btnSnap2.setOnClickListener(this.mCallback2);
            this.btnVoice.setOnClickListener(this.mCallback4);
            this.btnVoice2.setOnClickListener(this.mCallback1);
            // The conceal setting is read from shared preferences only on a full rebind, not on
            // view model or LiveData changes. True shows the fps and speed texts; false or null
            // hides both.
            this.mboundView11.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(com.oblanor.jxlcam.utils.SharedPreferencesUtils.getConcealFunctional(getRoot().getContext())) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.networkSpeed.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(com.oblanor.jxlcam.utils.SharedPreferencesUtils.getConcealFunctional(getRoot().getContext())) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            this.btnRecord.image_text_checked(vmIsRecordGetValue);
            this.btnRecord2.image_text_checked(vmIsRecordGetValue);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Play status enables or disables only the primary record, snap and voice buttons and
            // the zoom button; the second set of buttons is left as it is.
            this.btnRecord.image_text_enabled(vmIsPlaying);
            this.btnSnap.image_text_enabled(vmIsPlaying);
            this.btnVoice.image_text_enabled(vmIsPlaying);
            this.btnZoomin.image_text_enabled(vmIsPlaying);
            this.ivLoading.setVisibility(ivLoadingVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.btnVoice.setVisibility(btnVoiceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmName);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.btnVoice.image_text_checked(vmIsAudioGetValue);
            this.btnVoice2.image_text_checked(vmIsAudioGetValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // clControl2 and llControl3 appear only in fullscreen, and llControl1 and titleBar
            // only outside it.
            this.clControl2.setVisibility(fullscreenVisibility);
            this.llControl1.setVisibility(normalVisibility);
            this.llControl3.setVisibility(fullscreenVisibility);
            this.titleBar.setVisibility(normalVisibility);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmFpsText);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmCalendarMonthGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmRecordTimeText);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.networkSpeed, vmBpsText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // A null adapter detaches any current adapter from the RecyclerView.
            this.recyclerView.setAdapter(adapter);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm once into a local and does nothing when it is null, so a tap before
        // setVm, or after it is cleared, is ignored.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // The record action receives the root view's context, as the snap action does;
                    // the voice action takes no arguments.
                    vm.btnRecord(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onSnap(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onSnap(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.btnVoice();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.btnVoice();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.tfRulerReplay.CameraRulerReplayViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.btnRecord(getRoot().getContext());
                }
                break;
            }
        }
    }
}
