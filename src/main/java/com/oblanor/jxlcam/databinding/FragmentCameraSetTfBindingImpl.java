/*
 * Binds the fragment_camera_set_tf views to a CameraSetTFViewModel. It observes seven LiveData
 * values and pushes their current values into text, visibility and progress properties. Changes
 * arrive through setVm or onFieldChange, which only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, then recomputes
 * only the views whose bits are set. Two click listeners created in the constructor route through
 * _internalCallbackOnClick to the model's dialog methods, passing the root view's context.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentCameraSetTfBindingImpl extends FragmentCameraSetTfBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only titleBar is located by id, at binding index 8. Indices 0 to 7 come from the layout's
     * bound views, which is why mapBindings is asked for 9 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Card whose visibility depends on apability.recParam and isWorkModeLowpower.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Clickable SettingView that shows either the loading text or the formatted record time.
     */
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView2;
    /**
     * Card hidden when apability.tfparam is 0.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    /**
     * SettingView that receives the raw tfCardUsedStr value.
     */
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView5;
    /**
     * ProgressBar fed from tfCardUsedProgress, with null treated as 0.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * The numbers given to these listeners are the sourceId values _internalCallbackOnClick
     * switches on. mCallback34 (id 1) is set on mboundView2, and mCallback35 (id 2) is set on
     * btnFormatting.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks root and fills a 9-element array, indices 0 to 8, which the private
     * constructor casts into the typed fields.
     */
    public FragmentCameraSetTfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSetTfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, matching localFieldId 0 to 6 in onFieldChange and
        // updateLiveDataRegistration. bindings[7] is btnFormatting, bindings[4] is tfStatue and
        // bindings[8] is titleBar.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[8]
            );
        // Each mapped view has its tag cleared once it has been taken from the bindings array.
        this.btnFormatting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.tfStatue.setTag(null);
        // Stores this instance on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 2);
        // Both listeners must be assigned before invalidateAll, because the rebind it requests
        // attaches them under flag 0x100.
        mCallback34 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 alone is enough to refresh every view. Every update mask (0x181,
                // 0x182, 0x1a0, 0x180, 0x18c, 0x190, 0x1c0) contains 0x100, so each block runs on
                // the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x100. executeBindings zeroes the field
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 17 (vm) belongs to this layout. Any other id returns false and leaves
        // state untouched, while a null vm is passed through to setVm.
        boolean variableSet = true;
        // 17: id of the "vm" variable
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.camera.set.setTF.CameraSetTFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.oblanor.jxlcam.ui.camera.set.setTF.CameraSetTFViewModel Vm) {
        // Bit 0x80 is in every vm-derived mask, so a new model refreshes all views. With a null
        // vm, the pass registers null in each slot, and the defaults show: apability is null, so
        // recParam and tfparam read as 0 and both cards go GONE. loadingFormatSdMsg unboxes to
        // false, giving the formatted string. Progress becomes 0.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 17 (vm) changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 tfCardUsedStr, 1
        // loadingFormatSdMsg, 2 recordTime, 3 loadingRecParam, 4 tfCardStatusStr, 5
        // isWorkModeLowpower, 6 tfCardUsedProgress. A true result makes ViewDataBinding request a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTfCardUsedStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLoadingFormatSdMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmRecordTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoadingRecParam((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmTfCardStatusStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIsWorkModeLowpower((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmTfCardUsedProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper sets bit 1 << slot; for example, slot 4 sets 0x10. It does so only for fieldId
     * 0, the whole-value change a LiveData reports, and ignores any other fieldId.
     */
    private boolean onChangeVmTfCardUsedStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmTfCardUsedStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadingFormatSdMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadingFormatSdMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadingRecParam(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadingRecParam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTfCardStatusStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmTfCardStatusStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsWorkModeLowpower(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsWorkModeLowpower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTfCardUsedProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTfCardUsedProgress, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so every read in this pass uses the same instance even if setVm runs
        // meanwhile.
        com.oblanor.jxlcam.ui.camera.set.setTF.CameraSetTFViewModel vm = mVm;
        // These initial values are what the views get when vm or a LiveData is null: null strings,
        // false booleans, 0 ints, and true for the recParam/low-power condition.
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTfCardUsedStr = null;
        java.lang.String vmTfCardUsedStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadingFormatSdMsg = null;
        java.lang.Boolean vmLoadingFormatSdMsgGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingFormatSdMsg = false;
        java.lang.String vmLoadingFormatSdMsgFormattingFormatted = null;
        com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean vmApability = null;
        int vmApabilityRecParam = 0;
        boolean vmApabilityRecParamInt0 = false;
        int vmApabilityTfparam = 0;
        boolean vmApabilityTfparamInt0 = false;
        int vmApabilityTfparamInt0ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadingRecParam = null;
        java.lang.Boolean vmLoadingRecParamGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingRecParam = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTfCardStatusStr = null;
        java.lang.String vmTfCardStatusStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTfCardUsedProgress = null;
        java.lang.Integer vmTfCardUsedProgressGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmTfCardUsedProgress = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRecordTime = null;
        java.lang.Integer vmRecordTimeGetValue = null;
        java.lang.String vmRecordTimeTimeS = null;
        java.lang.String vmLoadingRecParamLoadingVmRecordTimeTimeS = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsWorkModeLowpower = null;
        java.lang.Boolean vmIsWorkModeLowpowerGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsWorkModeLowpower = false;
        boolean vmApabilityRecParamInt0BooleanTrueVmIsWorkModeLowpower = true;
        int vmApabilityRecParamInt0BooleanTrueVmIsWorkModeLowpowerViewGONEViewVISIBLE = 0;

        // 0x1ff covers bits 0 to 8: any observed value, vm itself, or invalidateAll.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.tfCardUsedStr
                        vmTfCardUsedStr = vm.getTfCardUsedStr();
                    }
                    // Registering replaces whatever LiveData slot 0 held before, and null clears
                    // it, so later value changes reach onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, vmTfCardUsedStr);


                    if (vmTfCardUsedStr != null) {
                        // read vm.tfCardUsedStr.getValue()
                        vmTfCardUsedStrGetValue = vmTfCardUsedStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.loadingFormatSdMsg
                        vmLoadingFormatSdMsg = vm.getLoadingFormatSdMsg();
                    }
                    updateLiveDataRegistration(1, vmLoadingFormatSdMsg);


                    if (vmLoadingFormatSdMsg != null) {
                        // read vm.loadingFormatSdMsg.getValue()
                        vmLoadingFormatSdMsgGetValue = vmLoadingFormatSdMsg.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing value shows
                    // R.string.formatted.
                    androidxDatabindingViewDataBindingSafeUnboxVmLoadingFormatSdMsg = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingFormatSdMsgGetValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingFormatSdMsg) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read safeUnbox(vm.loadingFormatSdMsg.getValue()) ? @string/formatting : @string/formatted
                    vmLoadingFormatSdMsgFormattingFormatted = androidxDatabindingViewDataBindingSafeUnboxVmLoadingFormatSdMsg ? btnFormatting.getResources().getString(R.string.formatting) : btnFormatting.getResources().getString(R.string.formatted);
            }
            // apability is read directly and has no observer. A change inside it only appears
            // after setVm, invalidateAll, or an isWorkModeLowpower change, which also falls in
            // this mask.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.apability
                        vmApability = vm.getApability();
                    }


                    if (vmApability != null) {
                        // read vm.apability.recParam
                        vmApabilityRecParam = vmApability.getRecParam();
                    }


                    // read vm.apability.recParam == 0
                    vmApabilityRecParamInt0 = (vmApabilityRecParam) == (0);
                if((dirtyFlags & 0x1a0L) != 0) {
                    // Bit 0x800 (recParam not 0) is what later gates reading isWorkModeLowpower in
                    // this same pass.
                    if(vmApabilityRecParamInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            // Nested in the 0x1a0 block so it can reuse vmApability. Every bit of 0x180 is also in
            // 0x1a0, so the outer test always passes when this one does.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (vmApability != null) {
                        // read vm.apability.tfparam
                        vmApabilityTfparam = vmApability.getTfparam();
                    }


                    // read vm.apability.tfparam == 0
                    vmApabilityTfparamInt0 = (vmApabilityTfparam) == (0);
                // tfparam 0 gives View.GONE for mboundView3, and any other value, such as 2, gives
                // View.VISIBLE.
                if((dirtyFlags & 0x180L) != 0) {
                    if(vmApabilityTfparamInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read vm.apability.tfparam == 0 ? View.GONE : View.VISIBLE
                    vmApabilityTfparamInt0ViewGONEViewVISIBLE = vmApabilityTfparamInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            }
            // 0x18c includes recordTime (0x4) as well as loadingRecParam (0x8), so a new record
            // time re-evaluates the loading state and the branch bits below.
            if ((dirtyFlags & 0x18cL) != 0) {

                    if (vm != null) {
                        // read vm.loadingRecParam
                        vmLoadingRecParam = vm.getLoadingRecParam();
                    }
                    updateLiveDataRegistration(3, vmLoadingRecParam);


                    if (vmLoadingRecParam != null) {
                        // read vm.loadingRecParam.getValue()
                        vmLoadingRecParamGetValue = vmLoadingRecParam.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxVmLoadingRecParam = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingRecParamGetValue);
                // Bit 0x2000 (not loading) gates reading recordTime. While loading is true, slot 2
                // is not re-registered and keeps its earlier registration.
                if((dirtyFlags & 0x18cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingRecParam) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.tfCardStatusStr
                        vmTfCardStatusStr = vm.getTfCardStatusStr();
                    }
                    updateLiveDataRegistration(4, vmTfCardStatusStr);


                    if (vmTfCardStatusStr != null) {
                        // read vm.tfCardStatusStr.getValue()
                        vmTfCardStatusStrGetValue = vmTfCardStatusStr.getValue();
                    }
            }
            // tfCardUsedProgress is unboxed with safeUnbox, so a null value becomes progress 0.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.tfCardUsedProgress
                        vmTfCardUsedProgress = vm.getTfCardUsedProgress();
                    }
                    updateLiveDataRegistration(6, vmTfCardUsedProgress);


                if(vmTfCardUsedProgress != null) {
                    // read vm.tfCardUsedProgress.getValue()
                    vmTfCardUsedProgressGetValue = vmTfCardUsedProgress.getValue();
                }


                    androidxDatabindingViewDataBindingSafeUnboxVmTfCardUsedProgress = androidx.databinding.ViewDataBinding.safeUnbox(vmTfCardUsedProgressGetValue);
            }
        }
        // Runs only when loadingRecParam unboxed to false in this pass. For example, recordTime 30
        // gives getString(R.string.time_s, 30), and a null recordTime is passed as a null format
        // argument.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vm != null) {
                    // read vm.recordTime
                    vmRecordTime = vm.getRecordTime();
                }
                updateLiveDataRegistration(2, vmRecordTime);


                if (vmRecordTime != null) {
                    // read vm.recordTime.getValue()
                    vmRecordTimeGetValue = vmRecordTime.getValue();
                }


                // read @string/time_s
                vmRecordTimeTimeS = mboundView2.getResources().getString(R.string.time_s, vmRecordTimeGetValue);
        }
        // isWorkModeLowpower is read and observed only when recParam is nonzero. When recParam is
        // 0 the card is hidden regardless, and slot 5 is not re-registered.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.isWorkModeLowpower
                    vmIsWorkModeLowpower = vm.isWorkModeLowpower();
                }
                updateLiveDataRegistration(5, vmIsWorkModeLowpower);


                if (vmIsWorkModeLowpower != null) {
                    // read vm.isWorkModeLowpower.getValue()
                    vmIsWorkModeLowpowerGetValue = vmIsWorkModeLowpower.getValue();
                }


                androidxDatabindingViewDataBindingSafeUnboxVmIsWorkModeLowpower = androidx.databinding.ViewDataBinding.safeUnbox(vmIsWorkModeLowpowerGetValue);
        }

        // For example, recParam 0 gives true and mboundView1 is GONE. recParam 3 with low power
        // false gives VISIBLE, and recParam 3 with low power true gives GONE.
        if ((dirtyFlags & 0x1a0L) != 0) {

                // read vm.apability.recParam == 0 ? true : vm.isWorkModeLowpower.getValue()
                vmApabilityRecParamInt0BooleanTrueVmIsWorkModeLowpower = vmApabilityRecParamInt0 ? true : androidxDatabindingViewDataBindingSafeUnboxVmIsWorkModeLowpower;
            if((dirtyFlags & 0x1a0L) != 0) {
                if(vmApabilityRecParamInt0BooleanTrueVmIsWorkModeLowpower) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (vm.apability.recParam == 0 ? true : vm.isWorkModeLowpower.getValue()) ? View.GONE : View.VISIBLE
                vmApabilityRecParamInt0BooleanTrueVmIsWorkModeLowpowerViewGONEViewVISIBLE = vmApabilityRecParamInt0BooleanTrueVmIsWorkModeLowpower ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // When loading is true the R.string.loading text wins, and vmRecordTimeTimeS, left null in
        // that case, is not used.
        if ((dirtyFlags & 0x18cL) != 0) {

                // read safeUnbox(vm.loadingRecParam.getValue()) ? @string/loading : @string/time_s
                vmLoadingRecParamLoadingVmRecordTimeTimeS = androidxDatabindingViewDataBindingSafeUnboxVmLoadingRecParam ? mboundView2.getResources().getString(R.string.loading) : vmRecordTimeTimeS;
        }

        // Only invalidateAll sets 0x100, so listeners are attached on the first pass and after
        // later invalidateAll calls, not after setVm alone.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnFormatting.setOnClickListener(mCallback35);
            this.mboundView2.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFormatting, vmLoadingFormatSdMsgFormattingFormatted);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView1.setVisibility(vmApabilityRecParamInt0BooleanTrueVmIsWorkModeLowpowerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18cL) != 0) {

            // mboundView2 gets either the loading string or the formatted record time through
            // seting_right_name.
            this.mboundView2.seting_right_name(vmLoadingRecParamLoadingVmRecordTimeTimeS);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView3.setVisibility(vmApabilityTfparamInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Passes the tfCardUsedStr value as is, which may be null.
            this.mboundView5.seting_right_name(vmTfCardUsedStrGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView6.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmTfCardUsedProgress);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // tfStatue shows tfCardStatusStr directly and gets null when vm or the LiveData is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tfStatue, vmTfCardStatusStrGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback34 on mboundView2, and 2 from mCallback35 on
        // btnFormatting. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.set.setTF.CameraSetTFViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A click while no vm is set is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The root view's context is passed so the model can open its record-time
                    // dialog.
                    vm.recTimeDialog(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.set.setTF.CameraSetTFViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Same null guard as case 1; the model opens its formatting dialog with the
                    // root view's context.
                    vm.btnFormattingDialog(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tfCardUsedStr
        flag 1 (0x2L): vm.loadingFormatSdMsg
        flag 2 (0x4L): vm.recordTime
        flag 3 (0x8L): vm.loadingRecParam
        flag 4 (0x10L): vm.tfCardStatusStr
        flag 5 (0x20L): vm.isWorkModeLowpower
        flag 6 (0x40L): vm.tfCardUsedProgress
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.apability.recParam == 0 ? true : vm.isWorkModeLowpower.getValue() is false
        flag 10 (0x400L): vm.apability.recParam == 0 ? true : vm.isWorkModeLowpower.getValue() is true
        flag 11 (0x800L): vm.apability.recParam == 0 is false
        flag 12 (0x1000L): vm.apability.recParam == 0 is true
        flag 13 (0x2000L): vm.loadingRecParam.getValue() is false
        flag 14 (0x4000L): vm.loadingRecParam.getValue() is true
        flag 15 (0x8000L): vm.apability.tfparam == 0 is false
        flag 16 (0x10000L): vm.apability.tfparam == 0 is true
        flag 17 (0x20000L): vm.loadingFormatSdMsg.getValue() is false
        flag 18 (0x40000L): vm.loadingFormatSdMsg.getValue() is true
    flag mapping end*/
}
