/*
 * Binds the QR-code add-camera screen to AddCameraQrCodeViewModel through a two-way check box. The
 * view model's checkBox LiveData sets the box's checked state, enables the next button and picks
 * its blue or gray background. User toggles flow back through checkBoxandroidCheckedAttrChanged
 * into the same LiveData. Changes are tracked in a dirty-flag mask (0x1 for a LiveData value, 0x2
 * for a new view model, 0x4 for a full invalidation), which executeBindings takes and clears under
 * a lock before it updates the views.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraQrCodeFragmentBindingImpl extends AddCameraQrCodeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        // titleBar and iv_qr have ids but no binding expressions; they are found through this
        // table and placed at indexes 3 and 4.
        sViewsWithIds.put(R.id.iv_qr, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // This runs when the check box toggles and writes isChecked into viewModel.getCheckBox().
        // With no view model or a null LiveData, the change stays on the view only.
        @Override
        public void onChange() {
            // Inverse of viewModel.checkBox.getValue()
            //         is viewModel.getCheckBox().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel.getCheckBox()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckBox = null;
            // viewModel.checkBox
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckBox1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.oblanor.jxlcam.ui.addCamera.qrCode.AddCameraQrCodeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCheckBox = viewModel.getCheckBox();

                viewModelCheckBox1 = viewModelCheckBox;
                // The setValue triggers onFieldChange and a rebind that applies the same value
                // back. CompoundButtonBindingAdapter.setChecked skips a value equal to the current
                // state, which stops the round trip.
                if (viewModelCheckBox1 != null) {
                    // read viewModel.checkBox.setValue(((java.lang.Boolean) callbackArg_0))
                    viewModelCheckBox1.setValue(((java.lang.Boolean) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    public AddCameraQrCodeFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddCameraQrCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 LiveData slot, slot 0, is used for viewModel.checkBox. bindings[1] and [2] come from
        // binding tags, and [3] and [4] come from sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[3]
            );
        this.btnNext.setTag(null);
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also installs the inverse listener on the check
        // box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside 0x7, so a full pass recomputes everything. It is also the only
                // bit that attaches the check box listener.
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
        // 16 is this binding's id for viewModel; other ids return false.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.addCamera.qrCode.AddCameraQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.addCamera.qrCode.AddCameraQrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in 0x7, so a new view model causes checkBox to be read again and slot 0 to
            // be re-registered on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckBox((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckBox(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckBox, int fieldId) {
        // fieldId 0 marks a LiveData value change; 0x1 then reruns the check box and button
        // bindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable btnNextAndroidDrawableViewModelCheckBoxValueDrawableBlockBlueDrawableBlockGray = null;
        com.oblanor.jxlcam.ui.addCamera.qrCode.AddCameraQrCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckBox = null;
        boolean viewModelCheckBoxValue = false;
        boolean viewModelCheckBoxValueViewModelCheckBoxValue = false;
        java.lang.Boolean viewModelCheckBoxValue1 = null;

        // Any of the bits 0x1, 0x2 or 0x4 causes the value to be read again. A null view model,
        // LiveData or value unboxes to false.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.checkBox
                viewModelCheckBox = viewModel.getCheckBox();
            }
            // Re-registering slot 0 moves the observer to the current view model's LiveData, or
            // drops it when that LiveData is null.
            updateLiveDataRegistration(0, viewModelCheckBox);


            if (viewModelCheckBox != null) {
                // read viewModel.checkBox.getValue()
                viewModelCheckBoxValue1 = viewModelCheckBox.getValue();
            }


            // read ViewDataBinding.safeUnbox(viewModel.checkBox.getValue())
            viewModelCheckBoxValue = ViewDataBinding.safeUnbox(viewModelCheckBoxValue1);
            viewModelCheckBoxValueViewModelCheckBoxValue = viewModelCheckBoxValue;
            // The 0x8 and 0x10 branch bits are set only on the local copy and never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckBoxValueViewModelCheckBoxValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.checkBox.getValue() ? @drawable/block_blue : @drawable/block_gray
            btnNextAndroidDrawableViewModelCheckBoxValueDrawableBlockBlueDrawableBlockGray = viewModelCheckBoxValueViewModelCheckBoxValue ? 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnNext.getContext(), R.drawable.block_blue) : 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnNext.getContext(), R.drawable.block_gray);
        }
        // For example, true gives block_blue, an enabled button and a checked box, while false or
        // null gives block_gray, a disabled button and an unchecked box.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNext, btnNextAndroidDrawableViewModelCheckBoxValueDrawableBlockBlueDrawableBlockGray);
            this.btnNext.setEnabled(viewModelCheckBoxValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckBoxValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passing null for the plain listener leaves only the inverse listener, so each toggle
            // ends in checkBoxandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
    }
}
