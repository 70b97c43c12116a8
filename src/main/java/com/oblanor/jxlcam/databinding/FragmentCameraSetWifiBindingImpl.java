/*
 * Keeps the Wi-Fi setup screen's views in step with a CameraSetWifiViewModel. The view model's
 * loading, ssid and pwd LiveData are observed in local field slots 0, 1 and 2, and each change
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose inputs changed. The password field also writes back into
 * pwd through an inverse listener, and a click on mboundView4 goes through mCallback14 to
 * _internalCallbackOnClick, which calls onLoadWifi. The constructor's invalidateAll schedules the
 * first full pass.
 */
package com.oblanor.jxlcam.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentCameraSetWifiBindingImpl extends FragmentCameraSetWifiBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get fixed slots 6 to 8 of the nine-slot bindings array,
        // leaving slots 0 to 5 for the bound views the constructor casts by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.iv_pwd_eye, 7);
        sViewsWithIds.put(R.id.onSetWifi, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Shows the ssid value.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows either the loading or the available_wifi string, chosen from the loading flag.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Only click target wired here; its clicks reach onLoadWifi through mCallback14.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etPwd's text changes, because executeBindings attaches it as the text
        // watcher's change listener, and copies the text into viewModel.pwd; with no view model or
        // a null pwd the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.getValue()
            //         is viewModel.pwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // viewModel
            com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwd
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;
            // viewModel.pwd != null
            boolean viewModelPwdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd = viewModel.getPwd();

                viewModelPwdJavaLangObjectNull = (viewModelPwd) != (null);
                if (viewModelPwdJavaLangObjectNull) {




                    // Setting pwd notifies the observer registered in slot 2, which sets bit 0x4
                    // so the next pass hands the same text back to etPwd.
                    viewModelPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * One bit per input: 0x1 loading, 0x2 ssid, 0x4 pwd, 0x8 the view model itself, 0x10 a full
     * invalidation; it starts at -1 so every bit counts as pending until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * Locates the nine views under v and hands them to the private constructor.
     */
    public FragmentCameraSetWifiBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v) {
        this(root, v, mapBindings(root, v, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCameraSetWifiBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v, java.lang.Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes (loading, ssid, pwd), matching
        // the ids given to updateLiveDataRegistration.
        super(root, v, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[6]
            );
        // Each bound view's tag is reset to null once its slot has been captured, and the root
        // gets the binding's own tag through setRootTag.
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
        setRootTag(v);
        // listeners
        mCallback14 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass; without it no view would get view model data, the text watcher
        // or the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x10 alone is enough: every mask
                // tested in executeBindings includes 0x10, so all views are refreshed and both
                // listeners are attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted and routed to setViewModel; any other id returns false,
        // so the caller knows it was not used.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every view model property and move the three
            // LiveData observers onto the new object; the click and text listeners are not
            // reattached, because they read mViewModel when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 loading, 1 ssid, 2 pwd);
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelLoadingMboundView3StringLoadingMboundView3StringAvailableWifi = null;
        java.lang.String viewModelSsid = null;
        java.lang.String viewModelPwd = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiAdapter viewModelAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsidViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwdViewModel = null;

        // Flags are copied and cleared under the same lock the change handlers use, so a change
        // that lands during this pass sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiViewModel viewModel = mViewModel;
        // 0x1f covers all five input bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means loading, view model or full refresh. Example: if only ssid changed, dirty
            // is 0x2 and 0x2 & 0x19 is 0, so loading is neither re-read nor re-registered and
            // mboundView3 keeps its text.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.loading
                    viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }

                // Registering in slot 0 moves the observer onto the current loading LiveData, so
                // later changes to it reach onChangeViewModelLoading.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // safeUnbox turns a null value into false, so with no view model or no loading
                // value the available_wifi text is shown.
                androidXDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? @string/loading : @string/available_wifi
                viewModelLoadingMboundView3StringLoadingMboundView3StringAvailableWifi = (androidXDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (mboundView3.getResources().getString(R.string.loading)) : (mboundView3.getResources().getString(R.string.available_wifi));
            }
            // 0x18: the adapter is read only for a new view model or a full refresh and is not
            // observed, so replacing it inside the view model does not reach recyclerView until
            // one of those happens.
            if ((dirtyFlags & 0x18L) != 0) {



                    // read viewModel.adapter
                    viewModelAdapter = null;
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            // 0x1a: ssid, view model or full refresh; ssid is registered in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.ssid
                    viewModelSsidViewModel = null;
                if (viewModel != null) {
                    // read viewModel.ssid
                    viewModelSsidViewModel = viewModel.getSsid();
                }

                updateLiveDataRegistration(1, viewModelSsidViewModel);


                if (viewModelSsidViewModel != null) {
                    // read viewModel.ssid.getValue()
                    viewModelSsid = viewModelSsidViewModel.getValue();
                }
            }
            // 0x1c: pwd, view model or full refresh; pwd is registered in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.pwd
                    viewModelPwdViewModel = null;
                if (viewModel != null) {
                    // read viewModel.pwd
                    viewModelPwdViewModel = viewModel.getPwd();
                }

                updateLiveDataRegistration(2, viewModelPwdViewModel);


                if (viewModelPwdViewModel != null) {
                    // read viewModel.pwd.getValue()
                    viewModelPwd = viewModelPwdViewModel.getValue();
                }
            }
        }
        // Runs whenever pwd was re-read, including after the inverse listener has written the
        // user's own text into pwd.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPwd);
        }
        // Only a full invalidation sets 0x10, so the text watcher and click listener are attached
        // on the first pass and after later invalidateAll calls, not on each change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null ssid, from a missing view model or LiveData, is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSsid);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLoadingMboundView3StringLoadingMboundView3StringAvailableWifi);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the view model is null, a null adapter is set and any earlier adapter is
            // detached.
            this.recyclerView.setAdapter(viewModelAdapter);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblanor.jxlcam.ui.camera.set.setWifi.CameraSetWifiViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback14 is the only click callback here; with no
        // view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onLoadWifi();
        }
    }
}
