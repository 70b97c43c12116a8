/*
 * Binds the SSID text view and the password EditText both ways to the view model's ssid and
 * password LiveData. Setting a view model, or a change in either LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-registers its observers and pushes the current values into the views. In the other direction,
 * text watchers installed on a full rebind run the inverse listeners, which write the views' text
 * back into the LiveData. The constructor ends with invalidateAll, so the first pass installs the
 * watchers and reads both values.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblanor.jxlcam.R;

public class AddCameraWifiFragmentBindingImpl extends AddCameraWifiFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots in the bindings
        // array. Slots 0 to 2 hold the root, tvWifiSsid and etWifiPassword, which do have
        // expressions, so the ids here start at slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final com.dormenix.rtbasemodel.customViews.RTElasticScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etWifiPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String inputed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWifiPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.oblanor.jxlcam.ui.addCamera.wifi.AddCameraWifiViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelPassword.setValue(((java.lang.String) (inputed)));
                }
            }
        }
    };
    /**
     * Same as the password listener, but copies tvWifiSsid's text into viewModel.ssid.
     */
    private androidx.databinding.InverseBindingListener tvWifiSsidandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ssid.getValue()
            java.lang.String inputed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvWifiSsid);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.oblanor.jxlcam.ui.addCamera.wifi.AddCameraWifiViewModel viewModel = mViewModel;
            // viewModel.ssid
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSsid = viewModel.getSsid();

                viewModelJavaLangObjectNull = (viewModelSsid) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelSsid.setValue(((java.lang.String) (inputed)));
                }
            }
        }
    };

    // Field Identification
    private static final int FIELD_VIEWMODEL_SSID = 0;
  /**
   * Local field ids 0 and 1 name the two LiveData registrations made in executeBindings, and
   * onFieldChange switches on them.
   */
  private static final int FIELD_VIEWMODEL_PASSWORD = 1;
    /**
     * Dirty bits: 0x1 means the ssid LiveData emitted, 0x2 the password LiveData emitted, 0x4 the
     * view model was replaced, and 0x8 a full rebind. The field starts as -1 (every bit set) until
     * the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public AddCameraWifiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up the layout's views into a 10-slot array, one slot per indexed view, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddCameraWifiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dormenix.rtbasemodel.customViews.TitleBarView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked the bound views during lookup, then tags the root with this
        // binding.
        this.etWifiPassword.setTag(null);
        this.mboundView0 = (com.dormenix.rtbasemodel.customViews.RTElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWifiSsid.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them in, because 0x8 is part of every mask
                // tested in executeBindings and so already covers every branch.
                mDirtyFlags = 0x8L;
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
        // 10 is the variable id for viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is left unset and reported as false.
        if (10 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.addCamera.wifi.AddCameraWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.addCamera.wifi.AddCameraWifiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Both masks 0xd and 0xe include 0x4, so a new view model makes the next pass re-read
            // both the ssid and the password LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits; localFieldId tells which of the two
        // registrations fired. Returning true asks for a rebind.
        switch (localFieldId) {
            case FIELD_VIEWMODEL_SSID :
                return onChangeViewModelSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case FIELD_VIEWMODEL_PASSWORD :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSsid, int fieldId) {
        // Only fieldId 0 sets the ssid bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only fieldId 0 sets the password bit; any other id returns false.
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
            // The pending bits are read and cleared inside the lock, so a change that arrives
            // while the views are being updated sets new bits that stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelSsidGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;
        com.oblanor.jxlcam.ui.addCamera.wifi.AddCameraWifiViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

        // 0xf tests all four bits at once. The inner masks pick the ssid branch (0x1, 0x4 or 0x8)
        // and the password branch (0x2, 0x4 or 0x8).
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ssid
                        viewModelSsid = viewModel.getSsid();
                    }
                    // Re-registers the observer on the current ssid LiveData under id 0, replacing
                    // whatever was registered there before; null is passed when the view model or
                    // its ssid is null.
                    updateLiveDataRegistration(FIELD_VIEWMODEL_SSID, viewModelSsid);


                    if (viewModelSsid != null) {
                        // read viewModel.ssid.getValue()
                        viewModelSsidGetValue = viewModelSsid.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Same registration step for the password LiveData under id 1, so that its
                    // later emissions reach onChangeViewModelPassword.
                    updateLiveDataRegistration(FIELD_VIEWMODEL_PASSWORD, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // Example: when the password LiveData emits, only 0x2 is set. 0x2 & 0xe is non-zero, so
        // the password text is refreshed, while 0x2 & 0xd is zero, so the SSID view is left as it
        // is.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWifiPassword, viewModelPasswordGetValue);
        }
        // Only the 0x8 bit reaches this block, so watchers are installed on a full rebind alone.
        // Setting a new view model (0x4) keeps the existing watchers, whose listeners read
        // mViewModel at the moment the text changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWifiPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWifiPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWifiSsid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWifiSsidandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiSsid, viewModelSsidGetValue);
        }
    }
}
