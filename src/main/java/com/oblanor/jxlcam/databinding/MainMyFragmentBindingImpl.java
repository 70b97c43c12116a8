/*
 * Binds the "my" screen layout to a MainMyViewModel and a MainMyFragment.Click handler.
 * mapBindings fills a nine-slot array from the root view, and the constructor takes its views from
 * that array. The constructor also wraps one click listener per clickable view, each tagged with a
 * source id from 1 to 7 that _internalCallbackOnClick routes to a Click method. Setters, LiveData
 * change callbacks and invalidateAll record work as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, reads the two LiveData
 * flags and sets the visibility of two rows.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

/**
 * Implements the callback Listener so that every OnClickListener built with `this` and a source id
 * calls back into _internalCallbackOnClick.
 */
public class MainMyFragmentBindingImpl extends MainMyFragmentBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that are not otherwise bound to their slot in the bindings array; only
     * feed_ad is listed, in slot 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView2;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView3;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView4;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView5;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView6;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView7;
    /**
     * Dirty bits, guarded by synchronized (this): 0x1 is an isShowLog change, 0x2 an
     * isShowPersonalization change, 0x4 a new vm, 0x8 a new click and 0x10 a full refresh; it
     * starts as all ones until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_ad, 8);
    }

    public MainMyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The nine slots are the root at 0, the title bar at 1, six SettingViews at 2 to 7 and
        // feed_ad at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainMyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching LiveData registration slots 0 and 1
        // in executeBindings.
        super(bindingComponent, root, 2
                //feed_ad
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                //titleBar
                , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view, so the tag is free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleBar.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings attach every listener and compute both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is part of every mask tested in executeBindings, so
            // all branches run.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the variable id for vm and 4 is the id for click; any other id returns false,
        // telling the caller that this layout does not take it.
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.main.my.MainMyViewModel) variable);
        } else if (4 == variableId) {
            setClick((com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.oblanor.jxlcam.ui.main.my.MainMyViewModel Vm) {
        // The field is written before the flag is set, so the pass that follows reads the new view
        // model.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click Click) {
        this.mClick = Click;
        synchronized (this) {
            // No step in executeBindings tests 0x8, because each click reads mClick when it fires,
            // so a new handler works at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isShowLog, 1 for
        // isShowPersonalization.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsShowLog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeVmIsShowPersonalization((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsShowLog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowLog, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, marks a dirty bit; returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowPersonalization(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowPersonalization, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are snapshotted and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.main.my.MainMyViewModel vm = mVm;
        int vmGetIsShowLogViewGONEViewVISIBLE = 0;
        int vmIsShowPersonalizationViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowPersonalizationValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowLogValue = null;
        com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click click = mClick;

        // 0x17 is 0x10, 0x4, 0x2 and 0x1 together, which covers any change that touches the view
        // model.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is a full refresh, a new vm or an isShowLog change; setVm sets 0x4, so both
            // branches run, while a lone 0x2 skips this one.
            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.isShowLog
                    vmIsShowLogValue = vm.getIsShowLog();
                }
                // Registering under slot 0 replaces whatever LiveData was observed there; with a
                // null vm it passes null, leaving that slot unobserved.
                updateLiveDataRegistration(0, vmIsShowLogValue);


                // safeUnbox turns a null LiveData or a null value into false, so the app log row
                // is hidden when there is no vm.
                boolean vmIsShowLogGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowLogValue != null ? vmIsShowLogValue.getValue() : null);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vmIsShowLogGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read vmIsShowLog.getValue() ? View.VISIBLE : View.GONE
                vmGetIsShowLogViewGONEViewVISIBLE = ((vmIsShowLogGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x16 is a full refresh, a new vm or an isShowPersonalization change.
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.isShowPersonalization
                    vmIsShowPersonalizationValue = vm.getIsShowPersonalization();
                }
                // Slot 1 follows the same replace-or-clear rule as slot 0.
                updateLiveDataRegistration(1, vmIsShowPersonalizationValue);


                boolean vmIsShowPersonalizationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowPersonalizationValue != null ? vmIsShowPersonalizationValue.getValue() : null);
                if ((dirtyFlags & 0x16L) != 0) {
                    if (vmIsShowPersonalizationGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read vmIsShowPersonalization.getValue() ? View.VISIBLE : View.GONE
                vmIsShowPersonalizationViewGONEViewVISIBLE = ((vmIsShowPersonalizationGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are fixed objects, so they are attached only on a full refresh, which
            // means at construction or after invalidateAll.
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback13);
            this.titleBar.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The personalization row is VISIBLE when the value is true and GONE otherwise,
            // including when vm is null.
            this.mboundView5.setVisibility(vmIsShowPersonalizationViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The app log row follows isShowLog in the same way.
            this.mboundView7.setVisibility(vmGetIsShowLogViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mClick into a local, so a concurrent setClick cannot swap it between
        // the null check and the call.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click click = mClick;
                // click != null
                boolean vmJavaLangObjectNull = false;


                // A click that arrives before setClick, or after a null handler has been set, does
                // nothing.
                vmJavaLangObjectNull = (click) != (null);
                if (vmJavaLangObjectNull) {


                    click.concealFunctionalOpen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click click = mClick;
                // click != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (click) != (null);
                if (vmJavaLangObjectNull) {


                    click.btn_faq();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click click = mClick;
                // click != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (click) != (null);
                if (vmJavaLangObjectNull) {


                    click.btn_privacy();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click click = mClick;
                // click != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (click) != (null);
                if (vmJavaLangObjectNull) {


                    click.btn_suggestion();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click click = mClick;
                // click != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (click) != (null);
                if (vmJavaLangObjectNull) {


                    click.btn_personalization();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click click = mClick;
                // click != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (click) != (null);
                if (vmJavaLangObjectNull) {


                    click.btn_as_jxlcam();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                com.oblanor.jxlcam.ui.main.my.MainMyFragment.Click click = mClick;
                // click != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (click) != (null);
                if (vmJavaLangObjectNull) {


                    click.btn_app_log();
                }
                break;
            }
        }
    }
}
