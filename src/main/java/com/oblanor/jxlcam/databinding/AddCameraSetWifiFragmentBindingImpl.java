/*
 * Connects the Wi-Fi setup screen's views to an AddCameraSetWifiViewModel. It shows the ssid text,
 * keeps the password EditText two-way bound to vm.pwd, switches a header between loading and
 * available-Wi-Fi text, puts the vm's adapter on the RecyclerView, and makes the eye image call
 * onRefreshWifi. Setting the vm or changing any of its three LiveData fields sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the affected values and writes them to the views. Typing in the password
 * field goes back into vm.pwd through etPwdandroidTextAttrChanged.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;

public class AddCameraSetWifiFragmentBindingImpl extends AddCameraSetWifiFragmentBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag; each number is that view's slot
        // in the bindings array, so it must stay below the size 9 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.iv_pwd_eye, 7);
        sViewsWithIds.put(R.id.btn_set_wifi, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Shows vm.ssid.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows R.string.loading or R.string.available_wifi, depending on vm.loading.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Click target wired to mCallback31, which calls vm.onRefreshWifi.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings for 9 slots: tagged views at 0 to 5, plus the id-mapped views at 6 to 8.
     */
    public AddCameraSetWifiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddCameraSetWifiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives the ssid, pwd and loading LiveData slots 0, 1 and 2, the
        // same indexes used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find the views stops them being read as
        // binding markers later.
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // Ties the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback31 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings fills every view and attaches the text watcher
        // and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask in executeBindings, so
                // every branch runs; it replaces the earlier bits instead of adding to them.
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 17 is accepted and goes to setVm; any other id returns false and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.addCamera.setWifi.AddCameraSetWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.oblanor.jxlcam.ui.addCamera.setWifi.AddCameraSetWifiViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks a new vm. For example, flags of 0x8 match the masks 0x19, 0x1a, 0x18
            // and 0x1c, so ssid, pwd, adapter and loading are all re-read, but 0x10 is unset, so
            // the watcher and click listener are not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is ssid, 1 is pwd, 2 is
        // loading.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a LiveData value change) marks bit 0x1; any other id returns false and no
     * rebind follows. The pwd and loading handlers below work the same way with bits 0x2 and 0x4.
     */
    private boolean onChangeVmSsid(androidx.lifecycle.MutableLiveData<java.lang.String> VmSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPwd(androidx.lifecycle.MutableLiveData<java.lang.String> VmPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSsid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoading = null;
        java.lang.String vmSsidGetValue = null;
        com.oblanor.jxlcam.ui.addCamera.setWifi.AddCameraSetWifiViewModel vm = mVm;
        java.lang.String vmLoadingBooleanOnMboundView3AndroidStringLoadingMboundView3AndroidStringAvailableWifi = null;
        boolean vmLoadingValue = false;
        java.lang.String vmPwdGetValue = null;
        com.oblanor.jxlcam.ui.addCamera.setWifi.AddCameraSetWifiAdapter vmAdapter = null;

        // 0x1f covers all five bits (ssid, pwd, loading, vm, full), so the vm is read only when
        // something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x19 is the ssid bit plus the vm and full-refresh bits.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm ssid
                    vmSsid = null;
                if (vm != null) {
                    // read vm.ssid
                    vmSsid = vm.getSsid();
                }
                // Moves observer slot 0 to the current LiveData, or to null when there is no vm,
                // so a replaced vm's ssid no longer triggers rebinds.
                updateLiveDataRegistration(0, vmSsid);


                if (vmSsid != null) {
                    // read vm.ssid.getValue()
                    vmSsidGetValue = vmSsid.getValue();
                }
            }
            // 0x1a is the pwd bit plus the vm and full-refresh bits.
            if ((dirtyFlags & 0x1aL) != 0) {



                    // read vm pwd
                    vmPwd = null;
                if (vm != null) {
                    // read vm.pwd
                    vmPwd = vm.getPwd();
                }
                updateLiveDataRegistration(1, vmPwd);


                if (vmPwd != null) {
                    // read vm.pwd.getValue()
                    vmPwdGetValue = vmPwd.getValue();
                }
            }
            // The adapter is a plain getter, not LiveData, so only a vm change or a full refresh
            // re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                }
            }
            // 0x1c is the loading bit plus the vm and full-refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read vm loading
                    vmLoading = null;
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                updateLiveDataRegistration(2, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading.getValue());
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmLoadingValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vm.loading.getValue() ? @string/loading : @string/available_wifi
                vmLoadingBooleanOnMboundView3AndroidStringLoadingMboundView3AndroidStringAvailableWifi = ((vmLoadingValue) ? (mboundView3.getResources().getString(R.string.loading)) : (mboundView3.getResources().getString(R.string.available_wifi)));
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vmPwdGetValue);
        }
        // Runs only on a full refresh: the watcher and the click callback do not depend on which
        // vm is set, because both read mVm when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSsidGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLoadingBooleanOnMboundView3AndroidStringLoadingMboundView3AndroidStringAvailableWifi);
        }
        // With no vm, the RecyclerView gets a null adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerView.setAdapter(vmAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.oblanor.jxlcam.ui.addCamera.setWifi.AddCameraSetWifiViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null



        vmJavaLangObjectNull = (vm) != (null);
        // There is only one click callback (id 1), so sourceId is not checked; a click before any
        // vm is set does nothing.
        if (vmJavaLangObjectNull) {




            vm.onRefreshWifi();
        }
    }
    /**
     * Reads etPwd's text and writes it into vm.pwd. That change comes back through onChangeVmPwd
     * as bit 0x2, which pushes the same text into etPwd again on the next pass.
     */
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.pwd.getValue()
            //         is vm.pwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.pwd != null
            boolean vmPwdJavaLangObjectNull = false;
            // vm
            com.oblanor.jxlcam.ui.addCamera.setWifi.AddCameraSetWifiViewModel vm = mVm;
            // vm.pwd
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPwd = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPwd = vm.getPwd();

                vmPwdJavaLangObjectNull = (vmPwd) != (null);
                if (vmPwdJavaLangObjectNull) {




                    vmPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
