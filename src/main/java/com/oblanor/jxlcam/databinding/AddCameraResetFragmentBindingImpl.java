/*
 * Binds the reset layout to the view model's checkBox LiveData in both directions. When
 * executeBindings runs with any of the low three dirty bits set, a true value checks the box,
 * enables btnNext and gives it the block_blue background. A false or null value unchecks the box,
 * disables btnNext and uses block_gray. In the other direction, checkBoxandroidCheckedAttrChanged
 * copies the box's checked state into the LiveData when it changes, which reaches onFieldChange
 * and schedules another pass. That listener is attached only on a pass that includes bit 0x4, so
 * toggles reach the view model only after the first pass that follows invalidateAll.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class AddCameraResetFragmentBindingImpl extends AddCameraResetFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleBar has no bound expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    private final com.dormenix.rtbasemodel.customViews.RTElasticScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checkBox.getValue()
            //         is viewModel.checkBox.setValue((Boolean) ({callback_arg_0}))
            boolean callbackArg0 = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.oblanor.jxlcam.ui.addCamera.reset.AddCameraResetViewModel viewModel = mViewModel;
            // viewModel.checkBox
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckBox = null;
            // viewModel != null
            boolean viewModelCheckBoxJavaLangObjectNull = false;
            // viewModel.checkBox != null
            boolean viewModelCheckBoxGetJavaLangObjectNull = false;



            // The view model is read once into a local so both null checks and the write use the
            // same object.
            viewModelCheckBoxJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCheckBoxJavaLangObjectNull) {




                viewModelCheckBox = viewModel.getCheckBox();

                viewModelCheckBoxGetJavaLangObjectNull = (viewModelCheckBox) != (null);
                if (viewModelCheckBoxGetJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread; this call comes from the
                    // CheckBox's change callback.
                    viewModelCheckBox.setValue(((boolean) (callbackArg0)));
                }
            }
        }
    };

    public AddCameraResetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is checkBox, 2 is btnNext and 3 is titleBar, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddCameraResetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the checkBox LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (com.dormenix.rtbasemodel.customViews.TitleBarView) bindings[3]
            );
        this.btnNext.setTag(null);
        this.checkBox.setTag(null);
        this.mboundView0 = (com.dormenix.rtbasemodel.customViews.RTElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass both applies the state and attaches the
        // checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 alone passes both the 0x7 and the 0x4 tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the writers, so bits set from other threads are
            // visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the "viewModel" variable
        if (10 == variableId) {
            // An argument of another type throws ClassCastException here rather than returning
            // false.
            setViewModel((com.oblanor.jxlcam.ui.addCamera.reset.AddCameraResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.addCamera.reset.AddCameraResetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed; a null view model later yields an
            // unchecked box and a disabled button.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so other ids return false.
                return onChangeViewModelCheckBox((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckBox(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckBox, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the checkBox value as changed; returning true asks the base
                    // class for a rebind.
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
            // Copies and clears the flags in one locked step, so a change arriving during this
            // pass triggers a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.addCamera.reset.AddCameraResetViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCheckBoxGet = null;
        android.graphics.drawable.Drawable viewModelCheckBoxGetBtnNextAndroidDrawableBlueBlockBtnNextAndroidDrawableGrayBlock = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckBox = null;
        boolean viewModelCheckBoxJavaLangObjectNull = false;

        // Any of the value, view model or invalidation bits recomputes the background, the enabled
        // state and the checked state together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.checkBox
                    viewModelCheckBox = viewModel.getCheckBox();
                }
                // Registering null when there is no view model releases any observer on a
                // previously watched LiveData.
                updateLiveDataRegistration(0, viewModelCheckBox);


                // A missing LiveData or a null value leaves the Boolean null; safeUnbox turns it
                // into false, so the box is unchecked and btnNext is gray and disabled.
                if (viewModelCheckBox != null) {
                    // read viewModel.checkBox.getValue()
                    viewModelCheckBoxGet = viewModelCheckBox.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.checkBox.getValue())
                viewModelCheckBoxJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelCheckBoxGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckBoxJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                    // read viewModel.checkBox.getValue() ? @drawable/block_blue : @drawable/block_gray
                    viewModelCheckBoxGetBtnNextAndroidDrawableBlueBlockBtnNextAndroidDrawableGrayBlock = ((viewModelCheckBoxJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnNext.getContext(), R.drawable.block_blue)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnNext.getContext(), R.drawable.block_gray)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the LiveData holding true gives btnNext the block_blue drawable, enables it
            // and checks the box; false gives block_gray, disables it and unchecks the box.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNext, viewModelCheckBoxGetBtnNextAndroidDrawableBlueBlockBtnNextAndroidDrawableGrayBlock);
            this.btnNext.setEnabled(viewModelCheckBoxJavaLangObjectNull);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckBoxJavaLangObjectNull);
        }
        // In this class 0x4 comes only from invalidateAll, so listeners are attached once per
        // invalidation rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            // With no OnCheckedChangeListener, the box reports changes only through the inverse
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkBox
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.checkBox.getValue() is false
        flag 4 (0x10L): viewModel.checkBox.getValue() is true
    flag mapping end*/
}
