/*
 * Binds a camera alarm-settings layout to a CameraSetAlterViewModel. setVm stores the model and
 * marks it dirty, and each of five LiveData fields observed from the model marks its own bit
 * through onFieldChange. executeBindings then reads only the parts whose bits are set and pushes
 * them into the views: bit 0x1 is mdSensitiveStr, 0x2 ioEnable, 0x4 mdInterval, 0x8
 * isWorkModeLowpower, 0x10 mdSensitive, 0x20 the model itself and 0x40 a full invalidation. Clicks
 * on the two setting rows come back through _internalCallbackOnClick, which opens the model's
 * sensitivity or interval dialog, and switch toggles go to the model's pirSwitch. The dirty mask
 * is guarded by synchronizing on this binding, so change notifications only set bits and the view
 * writes happen in executeBindings.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.oblanor.jxlcam.R;
import com.oblanor.rtbasemodule.customizeviews.SettingView;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

/**
 * Implements the Listener interface so that both click callbacks built in the constructor route,
 * by their source id, into _internalCallbackOnClick.
 */
public class FragmentCameraSetAlterBindingImpl extends FragmentCameraSetAlterBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so only the view-id table below is passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar is located by its id and lands in slot 8 of the nine-slot array; slots 0
        // to 7 hold the views mapBindings picks up from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are driven from the model: 1, 2 and 6 by the capability's alarm parameter, 3 and
     * 4 are the clickable setting rows, 5 is a card, and 7 is the switch.
     */
    private final androidx.cardview.widget.CardView mboundView1;
    private final android.widget.TextView mboundView2;
    private final SettingView mboundView3;
    private final SettingView mboundView4;
    private final CardView mboundView5;
    private final TextView mboundView6;
    private final SwitchCompat mboundView7;
    // variables
    private OnCheckedChangeListenerImpl mVmPirSwitchAndroidWidgetCompoundButtonOnCheckedChangeListener;

    /**
     * Maps the root's nine binding slots, then hands the filled array to the private constructor.
     */
    public FragmentCameraSetAlterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSetAlterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observed LiveData slots, matching the cases of onFieldChange and
        // the slot ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (TitleBarView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag drops the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SettingView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SettingView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback33 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 2);
        // Id 1 belongs to the sensitivity row and id 2 to the interval row. Both callbacks must
        // exist before invalidateAll, because the first executeBindings attaches them under bit
        // 0x40.
        mCallback32 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x40 instead of OR-ing it in. Every mask tested in
        // executeBindings includes 0x40, so this one bit makes the next pass rebind everything.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, until executeBindings takes and clears the
        // mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, and it is treated as the view model. Any other id
        // returns false so the caller knows it was not applied.
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x20, announces the change under the same id 17 that setVariable
     * accepts, and asks for a rebind. The LiveData fields are re-read from the new model in
     * executeBindings, which also re-points the observers at them.
     */
    public void setVm(com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 to 4 are mdSensitiveStr,
        // ioEnable, mdInterval, isWorkModeLowpower and mdSensitive. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMdSensitiveStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIoEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMdInterval((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmIsWorkModeLowpower((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmMdSensitive((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMdSensitiveStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmMdSensitiveStr, int fieldId) {
        // Only a fieldId of 0 sets the bit and returns true to request a rebind. The next four
        // handlers follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIoEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIoEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMdInterval(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMdInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsWorkModeLowpower(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsWorkModeLowpower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMdSensitive(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMdSensitive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being written then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a skipped section or a null model leaves
        // harmless defaults. Each value is applied below only under the same mask that computed
        // it.
        java.lang.String vmMdSensitiveStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMdSensitive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMdSensitiveStr = null;
        boolean vmIoEnableGetValue = false;
        java.lang.Integer vmMdIntervalGetValue = null;
        java.lang.String mboundView4AndroidStringTimeSVmMdIntervalGetValue = null;
        boolean vmIsWorkModeLowpowerGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMdInterval = null;
        int vmGetApabilityAlarmparamInt1ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIoEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsWorkModeLowpower = null;
        boolean vmMdSensitiveGetValueInt0 = false;
        java.lang.Integer vmMdSensitiveGetValue = null;
        com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel vm = mVm;
        com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean vmGetApability = null;
        OnCheckedChangeListenerImpl vmPirSwitchAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        int vmGetApabilityAlarmparam = 0;
        int vmGetApabilityAlarmparamInt4ViewGONEViewVISIBLE = 0;
        boolean vmGetApabilityAlarmparamInt4 = false;
        boolean vmGetApabilityAlarmparamInt1 = false;
        int mboundView5Visibility = 0;
        int mboundView4Visibility = 0;

        // 0x7f covers all seven bits; when nothing is dirty, every read below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The capability and the switch listener depend only on the model, so they are
            // refreshed on bit 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {

                // The listener object is kept in a field and re-pointed at the current model on
                // each pass. Its setValue returns null for a null model, so in that case the
                // switch gets no listener.
                if (vm != null) {
                    // read vm.getApability()
                    vmGetApability = vm.getApability();
                    // read vm::pirSwitch
                    vmPirSwitchAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mVmPirSwitchAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVmPirSwitchAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mVmPirSwitchAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
                }

                // With no model or no capability, the alarm parameter stays 0.
                if (vmGetApability != null) {
                    // read vm.getApability().getAlarmparam()
                    vmGetApabilityAlarmparam = vmGetApability.getAlarmparam();
                }


                    // read vm.getApability().getAlarmparam() != 4
                    vmGetApabilityAlarmparamInt4 = (vmGetApabilityAlarmparam) != (4);
                    // read vm.getApability().getAlarmparam() != 1
                    vmGetApabilityAlarmparamInt1 = (vmGetApabilityAlarmparam) != (1);
                // Example: alarm parameter 1 makes mboundView1 and mboundView2 VISIBLE and
                // mboundView6 GONE, and 4 gives the reverse. Any other value, including the
                // default 0, hides all three.
                if ((dirtyFlags & 0x60L) != 0) {
                    if(vmGetApabilityAlarmparamInt4) {
                            dirtyFlags |= 0x4100L;
                    }
                    else {
                            dirtyFlags |= 0x2080L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(vmGetApabilityAlarmparamInt1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read vm.getApability().getAlarmparam() != 4 ? View.GONE : View.VISIBLE
                    vmGetApabilityAlarmparamInt4ViewGONEViewVISIBLE = ((vmGetApabilityAlarmparamInt4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.getApability().getAlarmparam() != 1 ? View.GONE : View.VISIBLE
                    vmGetApabilityAlarmparamInt1ViewGONEViewVISIBLE = ((vmGetApabilityAlarmparamInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if ((dirtyFlags & 0x60L) != 0) {
                        dirtyFlags |= 0x400L;
                }
                    // mboundView5 is always hidden
                    mboundView5Visibility = android.view.View.GONE;
            }
            // Each LiveData block runs when either the model or that LiveData changed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.getMdSensitiveStr()
                        vmMdSensitiveStr = vm.getMdSensitiveStr();
                    }
                    // Re-points slot 0 at the model's current LiveData, so its later value changes
                    // reach onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, vmMdSensitiveStr);


                    if (vmMdSensitiveStr != null) {
                        // read vm.getMdSensitiveStr().getValue()
                        vmMdSensitiveStrGetValue = vmMdSensitiveStr.getValue();
                    }
            }
            // safeUnbox turns a missing model, LiveData or value into false, so the switch then
            // shows unchecked.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.getIoEnable()
                        vmIoEnable = vm.getIoEnable();
                    }
                    updateLiveDataRegistration(1, vmIoEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getIoEnable().getValue())
                    vmIoEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIoEnable != null ? vmIoEnable.getValue() : null);
            }
            // The interval is formatted into the time_s string resource. The Integer is passed
            // unchanged, so a missing interval reaches the formatter as null.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.getMdInterval()
                        vmMdInterval = vm.getMdInterval();
                    }
                    updateLiveDataRegistration(2, vmMdInterval);


                    if (vmMdInterval != null) {
                        // read vm.getMdInterval().getValue()
                        vmMdIntervalGetValue = vmMdInterval.getValue();
                    }


                    // read @string/time_s
                    mboundView4AndroidStringTimeSVmMdIntervalGetValue = mboundView4.getResources().getString(R.string.time_s, vmMdIntervalGetValue);
            }
            // A missing low-power flag unboxes to false, which disables the switch below.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.isWorkModeLowpower()
                        vmIsWorkModeLowpower = vm.isWorkModeLowpower();
                    }
                    updateLiveDataRegistration(3, vmIsWorkModeLowpower);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isWorkModeLowpower().getValue())
                    vmIsWorkModeLowpowerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsWorkModeLowpower != null ? vmIsWorkModeLowpower.getValue() : null);
            }
            // A missing sensitivity unboxes to 0, which counts as zero and so hides mboundView4 as
            // well.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.getMdSensitive()
                        vmMdSensitive = vm.getMdSensitive();
                    }
                    updateLiveDataRegistration(4, vmMdSensitive);


                    if (vmMdSensitive != null) {
                        // read vm.getMdSensitive().getValue()
                        vmMdSensitiveGetValue = vmMdSensitive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getMdSensitive().getValue()) == 0
                    vmMdSensitiveGetValueInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(vmMdSensitiveGetValue)) == (0);
                if ((dirtyFlags & 0x70L) != 0) {
                    if(vmMdSensitiveGetValueInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        dirtyFlags |= 0x10000L;
                }
                    // mboundView4 is hidden when the sensitivity is 0
                    mboundView4Visibility = ((vmMdSensitiveGetValueInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Apply phase: each view is written only under the mask that computed its value, so a
        // single LiveData change touches only its own views.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setVisibility(vmGetApabilityAlarmparamInt1ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(vmGetApabilityAlarmparamInt1ViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView6.setVisibility(vmGetApabilityAlarmparamInt4ViewGONEViewVISIBLE);
            // No inverse listener is given, so toggles reach the model only through pirSwitch and
            // are not written back into ioEnable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, vmPirSwitchAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        // The click listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView3.setOnClickListener(mCallback32);
            this.mboundView4.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The row's right-hand text is the model's sensitivity string, which is null when
            // there is no model or no value.
            this.mboundView3.seting_right_name(vmMdSensitiveStrGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.seting_right_name(mboundView4AndroidStringTimeSVmMdIntervalGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The switch's checked state follows ioEnable, while whether it can be toggled follows
            // isWorkModeLowpower.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vmIoEnableGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView7.setEnabled(vmIsWorkModeLowpowerGetValue);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback32;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the callback was built with: 2 for the interval row, 1 for the
        // sensitivity row. The model and its LiveData are read into locals once. A dialog opens
        // only when both are present, and it receives the root view's context and the current
        // value, which may be null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getMdInterval().getValue()
                java.lang.Integer vmMdIntervalGetValue = null;
                // vm.getMdInterval()
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMdInterval = null;
                // vm
                com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmMdInterval = vm.getMdInterval();

                    if (vmMdInterval != null) {

                        vmMdIntervalGetValue = vmMdInterval.getValue();

                        vm.mdIntervalDialog(getRoot().getContext(), vmMdIntervalGetValue);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getMdSensitive()
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMdSensitive = null;
                // vm.getMdSensitive().getValue()
                java.lang.Integer vmMdSensitiveGetValue = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmMdSensitive = vm.getMdSensitive();

                    if (vmMdSensitive != null) {

                        vmMdSensitiveGetValue = vmMdSensitive.getValue();

                        vm.mdSensitiveDialog(getRoot().getContext(), vmMdSensitiveGetValue);
                    }
                }
                break;
            }
        }
    }
    /**
     * A reusable CompoundButton listener that holds the model and forwards each check change, with
     * the button and its new state, to pirSwitch.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.oblanor.jxlcam.ui.camera.set.setAlter.CameraSetAlterViewModel value) {
            this.value = value;
            // Returning null for a null model means the switch is given no listener at all, rather
            // than one that would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.pirSwitch(arg0, arg1) ;
        }
    }

}
