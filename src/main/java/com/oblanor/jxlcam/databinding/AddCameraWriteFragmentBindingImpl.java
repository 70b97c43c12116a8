/*
 * Keeps the three EditText fields of the add-camera write screen in two-way sync with the uid, pwd
 * and name MutableLiveData of an AddCameraWriteViewModel. A long bit mask records what changed.
 * LiveData observers and setVm set bits in it, and executeBindings snapshots the mask, re-reads
 * only the affected values and pushes them into the views. In the other direction, each field's
 * text watcher calls an InverseBindingListener that copies the typed text back into the matching
 * LiveData, which sets a dirty bit and leads to a rebind. The mask is the shared state, and it is
 * guarded by synchronized(this).
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraWriteFragmentBindingImpl extends AddCameraWriteFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to their slot in the bindings
        // array; slots 4 to 7 are handed to the superclass constructor as plain view references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.btn_qr, 5);
        sViewsWithIds.put(R.id.iv_password_eye, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Called from the name field's text watcher; reads the current text and stores it in
     * vm.getName(). When vm or its LiveData is null, the typed text is not stored anywhere.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getName()
            //         is vm.getName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.oblanor.jxlcam.ui.addCamera.write.AddCameraWriteViewModel vm = mVm;
            // vm.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
            // vm.getName() != null
            boolean vmNameJavaLangObjectNull = false;



            // mVm is read once into a local so the null check and the write below act on the same
            // model even if setVm runs in between.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmName = vm.getName();

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {




                    // setValue notifies this binding's own observer, which sets dirty bit 0x4; the
                    // next setText receives the same text, and TextViewBindingAdapter.setText
                    // skips text equal to what the view already shows, so typing does not loop.
                    vmName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the name listener, for the pwd field and vm.getPwd().
     */
    private InverseBindingListener pwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getPwd()
            //         is vm.getPwd().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwd);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.oblanor.jxlcam.ui.addCamera.write.AddCameraWriteViewModel vm = mVm;
            // vm.getPwd()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPwd = null;
            // vm.getPwd() != null
            boolean vmPwdJavaLangObjectNull = false;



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
    /**
     * Same write-back as the name listener, for the uid field and vm.getUid().
     */
    private InverseBindingListener uidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getUid()
            //         is vm.getUid().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(uid);
            // localize variables for thread safety
            // vm.getUid() != null
            boolean vmGetUidJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.oblanor.jxlcam.ui.addCamera.write.AddCameraWriteViewModel vm = mVm;
            // vm.getUid()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmUid = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUid = vm.getUid();

                vmGetUidJavaLangObjectNull = (vmUid) != (null);
                if (vmGetUidJavaLangObjectNull) {




                    vmUid.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit 0 is uid, bit 1 pwd, bit 2 name, bit 3 vm and bit 4 a full rebind. Starting at -1 (all
     * bits set) keeps hasPendingBindings true from construction until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public AddCameraWriteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into an 8-slot array: slot 0 is the root, 1 to 3 are the
        // bound EditTexts (uid, name, pwd) and 4 to 7 are the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddCameraWriteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each LiveData registered in executeBindings
        // under ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.pwd.setTag(null);
        this.uid.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone falls inside every mask tested
                // in executeBindings and so already forces every value and the text watchers to be
                // refreshed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts; it routes to setVm, and any other id
        // returns false so the caller learns that the variable does not belong to this layout.
        if (17 == variableId) {
            setVm((com.oblanor.jxlcam.ui.addCamera.write.AddCameraWriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.oblanor.jxlcam.ui.addCamera.write.AddCameraWriteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three field masks (0x19, 0x1a, 0x1c), so a new model re-reads uid,
            // pwd and name but does not reattach the text watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings;
        // returning true makes the base class request a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUid(androidx.lifecycle.MutableLiveData<java.lang.String> VmUid, int fieldId) {
        // LiveData changes arrive with fieldId 0, and only then is the uid bit set.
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
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringVmUid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPwd = null;
        java.lang.String javaLangStringVmName = null;
        com.oblanor.jxlcam.ui.addCamera.write.AddCameraWriteViewModel vm = mVm;
        java.lang.String javaLangStringVmPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the uid bit, the vm bit and the full-rebind bit. For example, if only pwd
            // changed, dirtyFlags is 0x2, so 0x2 & 0x19 is 0 and uid is neither re-read nor
            // re-set, while 0x2 & 0x1a passes.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.getUid()
                        vmUid = vm.getUid();
                    }
                    // Moves observation slot 0 to the current uid LiveData; when vmUid is null the
                    // slot is left unobserved, so a replaced model no longer drives this field.
                    updateLiveDataRegistration(0, vmUid);


                    if (vmUid != null) {
                        // read vm.getUid().getValue()
                        javaLangStringVmUid = vmUid.getValue();
                    }
            }
            // 0x1a is the pwd bit, the vm bit and the full-rebind bit.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.getPwd()
                        vmPwd = vm.getPwd();
                    }
                    updateLiveDataRegistration(1, vmPwd);


                    if (vmPwd != null) {
                        // read vm.getPwd().getValue()
                        javaLangStringVmPwd = vmPwd.getValue();
                    }
            }
            // 0x1c is the name bit, the vm bit and the full-rebind bit.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.getName()
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(2, vmName);


                    if (vmName != null) {
                        // read vm.getName().getValue()
                        javaLangStringVmName = vmName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no model or no LiveData the value is null, and the field shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, javaLangStringVmName);
        }
        // Text watchers are attached only on a full rebind, so value updates do not re-create
        // them.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, uidandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwd, javaLangStringVmPwd);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uid, javaLangStringVmUid);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.uid
        flag 1 (0x2L): vm.pwd
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
