/*
 * Binds a local video playback screen to a LocalVideoPlayViewModel through six LiveData fields:
 * progress, durationTime, currentTime, urlName, isPortrait and isPlay. A change in any of them
 * sets that field's bit in mDirtyFlags through onFieldChange. setViewModel adds the view-model bit
 * 0x40, and invalidateAll sets the all bit 0x80. executeBindings takes and clears the flags under
 * the lock. It then re-reads and re-registers only the LiveData groups whose masks match, and
 * pushes the values into the play icon, the portrait-dependent visibilities, the title and time
 * texts, and the progress bar. The constructor maps the views first and then calls invalidateAll,
 * so the first pass binds everything.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;

public class LocalVideoPlayActivityBindingImpl extends LocalVideoPlayActivityBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9, 10 and 11 follow the tagged views in slots 0 to 8, filling the 12-slot array
        // that the public constructor requests.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_video_view, 9);
        sViewsWithIds.put(R.id.videoView, 10);
        sViewsWithIds.put(R.id.btn_return2, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Bit layout: 0x1 progress, 0x2 durationTime, 0x4 currentTime, 0x8 urlName, 0x10 isPortrait,
     * 0x20 isPlay, 0x40 view model, 0x80 everything. Bits from 0x100 up appear only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LocalVideoPlayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 slots, indices 0 to 11, from the layout's tagged views
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LocalVideoPlayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching localFieldId 0 to 5 in onFieldChange
        // and the updateLiveDataRegistration slots.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            , (android.widget.VideoView) bindings[10]
            );
        // The views' tags are cleared once the views have been located in the bindings array.
        this.btnPlay.setTag(null);
        this.btnZoomin.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleBar.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x80, which is enough because
                // every group mask in executeBindings (0xc1 to 0xe0) contains 0x80.
                mDirtyFlags = 0x80L;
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
        // 16 is the id of the viewModel variable; any other id is reported as not handled by
        // returning false.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.localVideoPlay.LocalVideoPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.localVideoPlay.LocalVideoPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every group mask includes 0x40, so a new model causes all six LiveData fields to be
            // re-read and their registrations moved to the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 progress, 1
        // durationTime, 2 currentTime, 3 urlName, 4 isPortrait, 5 isPlay. Unknown slots return
        // false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDurationTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUrlName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPortrait((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks progress dirty and returns true; any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    private boolean onChangeViewModelDurationTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDurationTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    private boolean onChangeViewModelCurrentTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    private boolean onChangeViewModelUrlName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrlName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    private boolean onChangeViewModelIsPortrait(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPortrait, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    private boolean onChangeViewModelIsPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgress = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress1 = null;
        java.lang.String viewModelDurationTime = null;
        java.lang.Boolean viewModelIsPortrait = null;
        com.oblanor.jxlcam.ui.localVideoPlay.LocalVideoPlayViewModel viewModel = mViewModel;
        int ViewModelIsPortraitViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCurrentTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDurationTime1 = null;
        android.graphics.drawable.Drawable viewModelIsPlayBooleanTrueAndroidDrawableIcMediaPauseContextGetRootContextViewModelIsPlayBooleanFalseAndroidDrawableIcMediaPlayContextGetRootContext = null;
        java.lang.String viewModelUrlName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentTime1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrlName1 = null;
        int ViewModelIsPortraitViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPortrait1 = null;
        boolean viewModelIsPortraitBoolean = false;
        java.lang.Boolean viewModelIsPlay = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlay1 = null;
        boolean viewModelIsPlayBoolean1 = false;

        // 0xff covers the eight real bits; with none set, every read is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is the progress bit plus the view-model and all bits. For example, if only
                // currentTime changed, dirtyFlags is 0x4 and 0x4 & 0xc1 = 0, so progress is
                // neither re-read nor rebound.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress1 = viewModel.progress;
                        }
                        // Moves observation slot 0 to the current LiveData, which is null when
                        // there is no model, so later progress changes reach onFieldChange.
                        updateLiveDataRegistration(0, viewModelProgress1);


                        // If the LiveData or its value is missing, progress stays 0, because
                        // safeUnbox maps null to 0.
                        if (viewModelProgress1 != null) {
                            // read viewModel.progress.getValue()
                            viewModelProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress1.getValue());
                        }
                }
                // 0xc2 is the durationTime bit plus the 0x40 and 0x80 bits.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.durationTime
                            viewModelDurationTime1 = viewModel.durationTime;
                        }
                        updateLiveDataRegistration(1, viewModelDurationTime1);


                        if (viewModelDurationTime1 != null) {
                            // read viewModel.durationTime.getValue()
                            viewModelDurationTime = viewModelDurationTime1.getValue();
                        }
                }
                // 0xc4 is the currentTime bit plus the 0x40 and 0x80 bits.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentTime
                            viewModelCurrentTime1 = viewModel.currentTime;
                        }
                        updateLiveDataRegistration(2, viewModelCurrentTime1);


                        if (viewModelCurrentTime1 != null) {
                            // read viewModel.currentTime.getValue()
                            viewModelCurrentTime = viewModelCurrentTime1.getValue();
                        }
                }
                // 0xc8 is the urlName bit plus the 0x40 and 0x80 bits; the value feeds both
                // mboundView3 and the title bar.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.urlName
                            viewModelUrlName1 = viewModel.urlName;
                        }
                        updateLiveDataRegistration(3, viewModelUrlName1);


                        if (viewModelUrlName1 != null) {
                            // read viewModel.urlName.getValue()
                            viewModelUrlName = viewModelUrlName1.getValue();
                        }
                }
                // 0xd0 is the isPortrait bit plus the 0x40 and 0x80 bits; one boolean yields two
                // opposite visibilities.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isPortrait
                            viewModelIsPortrait1 = viewModel.isPortrait;
                        }
                        updateLiveDataRegistration(4, viewModelIsPortrait1);


                        if (viewModelIsPortrait1 != null) {
                            // read viewModel.isPortrait.getValue()
                            viewModelIsPortrait = viewModelIsPortrait1.getValue();
                        }
                        // a missing value counts as false
                        viewModelIsPortraitBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPortrait);


                        // Records the branch taken in the local copy: 0xa00 for portrait, 0x500
                        // otherwise.
                        if ((dirtyFlags & 0xd0L) != 0) {
                            if (viewModelIsPortraitBoolean) {
                                        dirtyFlags |= 0xa00L;
                                }
                            else {
                                        dirtyFlags |= 0x500L;
                                }
                        }


                        // read viewModel.isPortrait.getValue() ? View.VISIBLE : View.GONE
                        ViewModelIsPortraitViewVISIBLEViewGONE = ((viewModelIsPortraitBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isPortrait.getValue() ? View.GONE : View.VISIBLE
                        ViewModelIsPortraitViewGONEViewVISIBLE = ((viewModelIsPortraitBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xe0 is the isPlay bit plus the 0x40 and 0x80 bits; the pause icon is chosen
                // while playing and the play icon otherwise.
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isPlay
                            viewModelIsPlay1 = viewModel.isPlay;
                        }
                        updateLiveDataRegistration(5, viewModelIsPlay1);


                        if (viewModelIsPlay1 != null) {
                            // read viewModel.isPlay.getValue()
                            viewModelIsPlay = viewModelIsPlay1.getValue();
                        }
                        // a missing value counts as false
                        viewModelIsPlayBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlay);


                        // Records the branch taken in the local copy: 0x2000 when playing, 0x1000
                        // otherwise.
                        if ((dirtyFlags & 0xe0L) != 0) {
                            if (viewModelIsPlayBoolean1) {
                                        dirtyFlags |= 0x2000L;
                                }
                            else {
                                        dirtyFlags |= 0x1000L;
                                }
                        }


                        // read viewModel.isPlay.getValue() ? @android:drawable/ic_media_pause:@android:drawable/ic_media_play
                        viewModelIsPlayBooleanTrueAndroidDrawableIcMediaPauseContextGetRootContextViewModelIsPlayBooleanFalseAndroidDrawableIcMediaPlayContextGetRootContext = ((viewModelIsPlayBoolean1) ? (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), android.R.drawable.ic_media_pause)) : (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), android.R.drawable.ic_media_play)));
                }
        }


        // The drawable is applied only when the isPlay group was recomputed, so an unchanged icon
        // is not reset.
        if ((dirtyFlags & 0xe0L) != 0) {


                if((dirtyFlags & 0xe0L) != 0) {

                    androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlay, viewModelIsPlayBooleanTrueAndroidDrawableIcMediaPauseContextGetRootContextViewModelIsPlayBooleanFalseAndroidDrawableIcMediaPlayContextGetRootContext);
                }
        }
        // In portrait, btnZoomin and titleBar are visible and mboundView2 is gone; when not
        // portrait it is the reverse.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.btnZoomin.setVisibility(ViewModelIsPortraitViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(ViewModelIsPortraitViewGONEViewVISIBLE);
            this.titleBar.setVisibility(ViewModelIsPortraitViewVISIBLEViewGONE);
        }
        // The same urlName string sets the text view and the title bar name.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUrlName);
            this.titleBar.titlebar_name(viewModelUrlName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCurrentTime);
        }
        // Applies the unboxed progress, which is 0 when the value is missing.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView6.setProgress(viewModelProgress);
        }
        // The duration text is written only when its own bit, the model bit or the all bit is set.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDurationTime);
        }
    }
}
