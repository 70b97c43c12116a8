/*
 * Shows one of two views on a Wi-Fi setup screen depending on the Boolean isAdd LiveData of an
 * AddCameraSetApWifiViewModel: true shows the TextView mboundView2 and hides btnToWifi, false or
 * null does the reverse. setModel and LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then re-registers the LiveData and applies both visibilities together.
 * Bits: 0x1 isAdd changed, 0x2 model replaced, 0x4 full rebind.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraSetApWifiFragmentBindingImpl extends AddCameraSetApWifiFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleBar is the only view found by id; it takes slot 3 of the bindings array, after the
        // root and the two tagged TextViews at 0 to 2.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.RTElasticScrollView mboundView0;
    /**
     * The second TextView whose visibility follows isAdd; it has no public field, so only this
     * class changes it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public AddCameraSetApWifiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 root scroll view, 1 btnToWifi, 2 mboundView2, 3 titleBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddCameraSetApWifiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the isAdd LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[3]
            );
        this.btnToWifi.setTag(null);
        this.mboundView0 = (com.oblanor.rtbasemodule.customizeviews.RTElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the call from the constructor leads to one
                // pass that reads isAdd and sets both visibilities.
                mDirtyFlags = 0x4L;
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
        // 8 must match the id setModel passes to notifyPropertyChanged; other ids return false.
        if (8 == variableId) {
            setModel((com.oblanor.jxlcam.ui.addCamera.setApWifi.AddCameraSetApWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.oblanor.jxlcam.ui.addCamera.setApWifi.AddCameraSetApWifiViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is within 0x7, so a new model re-reads isAdd and re-registers its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsAdd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsAdd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsAdd, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so updates arriving mid-pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelIsAddGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsAddGetValueViewVISIBLEViewGONE = 0;
        boolean modelIsAddGetValue1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsAddGetValueViewVISIBLEViewGONE1 = 0;
        com.oblanor.jxlcam.ui.addCamera.setApWifi.AddCameraSetApWifiViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsAdd = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, modelIsAdd stays null and the registration below drops any
                // LiveData kept from the previous model.
                if (model != null) {
                    // read model.isAdd
                    modelIsAdd = model.isAdd;
                }
                // read model.isAdd.getValue()
                updateLiveDataRegistration(0, modelIsAdd);


                // safeUnbox turns a null LiveData or a null value into false, so a missing model
                // shows btnToWifi and hides mboundView2.
                modelIsAddGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsAdd != null ? modelIsAdd.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsAddGetValue) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.isAdd.getValue())
            modelIsAddGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsAddGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.isAdd.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxModelIsAddGetValueViewVISIBLEViewGONE = ((modelIsAddGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !androidx.databinding.ViewDataBinding.safeUnbox(model.isAdd.getValue())
            modelIsAddGetValue = !modelIsAddGetValue1;
            // read !androidx.databinding.ViewDataBinding.safeUnbox(model.isAdd.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxModelIsAddGetValueViewVISIBLEViewGONE1 = ((modelIsAddGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The two visibilities come from one value and its negation, so they are opposite: for
            // isAdd true btnToWifi gets GONE and mboundView2 VISIBLE, and for false both flip.
            this.btnToWifi.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsAddGetValueViewVISIBLEViewGONE1);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsAddGetValueViewVISIBLEViewGONE);
        }
    }
}
