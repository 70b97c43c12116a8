/*
 * Keeps a Wi-Fi setup screen's SSID text and password field in two-way sync with the ssid and
 * password LiveData of an AddCameraRouterSsidViewModel. Setting the view model or a LiveData
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then reads the flags,
 * re-registers the LiveData it read and writes their values into tvWifiSsid and etWifiPassword. In
 * the other direction, the two inverse listeners are attached as text watchers on a full bind and
 * copy user edits back into the same LiveData. Bits: 0x1 ssid changed, 0x2 password changed, 0x4
 * view model replaced, 0x8 full rebind.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraRouterSsidFragmentBindingImpl extends AddCameraRouterSsidFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag; each value is the slot mapBindings fills
        // in the bindings array, which the constructor hands to the base class, so titleBar lands
        // at index 3 and btnNext at index 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
        sViewsWithIds.put(R.id.ll_wifi_ssid, 5);
        sViewsWithIds.put(R.id.btn_toWifi, 6);
        sViewsWithIds.put(R.id.ll_wifi_password, 7);
        sViewsWithIds.put(R.id.iv_password_eye, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
    }
    // views
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.RTElasticScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etWifiPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etWifiPassword's text changes; the new text reaches viewModel.password only
        // when both the view model and its password LiveData are non-null, otherwise the edit is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWifiPassword);
            // localize variables for thread safety
            // viewModel
            com.oblanor.jxlcam.ui.addCamera.routerSsid.AddCameraRouterSsidViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {


                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvWifiSsidandroidTextAttrChanged = new InverseBindingListener() {
        // Same rule as the password listener, applied to tvWifiSsid and viewModel.ssid: a null
        // view model or a null ssid LiveData discards the text.
        @Override
        public void onChange() {
            // Inverse of viewModel.ssid.getValue()
            //         is viewModel.ssid.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvWifiSsid);
            // localize variables for thread safety
            // viewModel.ssid != null
            boolean viewModelSsidJavaLangObjectNull = false;
            // viewModel
            com.oblanor.jxlcam.ui.addCamera.routerSsid.AddCameraRouterSsidViewModel viewModel = mViewModel;
            // viewModel.ssid
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSsid = viewModel.getSsid();

                viewModelSsidJavaLangObjectNull = (viewModelSsid) != (null);
                if (viewModelSsidJavaLangObjectNull) {




                    viewModelSsid.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 10-entry array: index 0 is the root, 1 and 2
     * are the tagged ssid and password views, and 3 to 9 come from sViewsWithIds.
     */
    public AddCameraRouterSsidFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddCameraRouterSsidFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 for the ssid LiveData and slot 1 for the
        // password LiveData, the same slot ids used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the bound views carried from inflation; setRootTag then tags the root
        // with this binding.
        this.etWifiPassword.setTag(null);
        this.mboundView0 = (com.oblanor.rtbasemodule.customizeviews.RTElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWifiSsid.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which reads both LiveData values and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x8, which also replaces the -1 start value; that bit
                // alone matches every mask in executeBindings (0xd, 0xe and 0x8), so one pass
                // re-reads both values and re-attaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 must match the id setViewModel passes to notifyPropertyChanged; any other id leaves
        // this binding untouched and returns false.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.addCamera.routerSsid.AddCameraRouterSsidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.addCamera.routerSsid.AddCameraRouterSsidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData, but it is outside 0x8, so the text watchers are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is ssid, 1 is password;
        // any other slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSsid, int fieldId) {
        // Only fieldId 0 sets the ssid bit; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule as for ssid, using bit 0x2.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views are being updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSsidGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;
        java.lang.String viewModelPasswordGetValue = null;
        com.oblanor.jxlcam.ui.addCamera.routerSsid.AddCameraRouterSsidViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: ssid is re-read when its LiveData fired, the view model changed
            // or everything was invalidated. For example, a password-only change sets 0x2, and 0x2
            // & 0xd is 0, so this block and the ssid text update are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.ssid
                    if (viewModel != null) {
                        viewModelSsid = viewModel.getSsid();
                    }
                    // Called even with null so the slot stops observing a LiveData from a replaced
                    // view model; with a non-null value later changes come back through
                    // onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelSsid);

                    // read viewModel.ssid.getValue()
                    if (viewModelSsid != null) {
                        viewModelSsidGetValue = viewModelSsid.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the password counterpart of the ssid mask.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.password
                    if (viewModel != null) {
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewModelPassword);

                    // read viewModel.password.getValue()
                    if (viewModelPassword != null) {
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or LiveData leaves viewModelPasswordGetValue null, and that null
            // is passed on as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWifiPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full rebind (0x8) attaches the watchers; each passes null for the before, on
            // and after callbacks and supplies only the inverse listener that writes edits back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWifiPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWifiPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWifiSsid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWifiSsidandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd mask as the read above, so the text is written exactly when a
            // fresh ssid value was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiSsid, viewModelSsidGetValue);
        }
    }
}
