/*
 * Backs the camera naming screen: the view model's name LiveData is pushed into the name EditText,
 * and seven text views each set a fixed, localized name when tapped. Clicks go through
 * OnClickListener wrappers that carry a source id from 1 to 7 back to _internalCallbackOnClick.
 * That method picks the matching string resource and hands it to the view model's updataName. As
 * in the other bindings, setters and LiveData changes only set bits in mDirtyFlags, and
 * executeBindings takes and clears them in one step before touching views.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentCameraSetNameBindingImpl extends FragmentCameraSetNameBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * titleBar has no binding expression, so it is located by id and placed at index 9, after the
     * nine tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 to mboundView8 are the preset name options; mboundViewN is clicked through
     * source id N-1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Each listener wraps this binding with one source id, and the field number minus 14 gives
     * that id; for example, mCallback18 carries 4.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 10 slots: index 0 is the root, 1 the EditText, 2 to 8 the option texts and
     * 9 the title bar.
     */
    public FragmentCameraSetNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSetNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the view model's name LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 2);
        // The listeners are built once here and attached in the first executeBindings pass,
        // because none of them depends on the view model.
        mCallback17 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 7);
        mCallback18 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 6);
        // Full invalidation, so the first pass attaches the listeners and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks in executeBindings.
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
        // Only id 16, the view model, is accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns the name read and re-registers slot 0 against the new view model's name
            // LiveData, but does not re-attach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the name LiveData; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only whole-value changes count; returning true asks the base class to rebind.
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
        // Clearing the bits under the lock lets a change made during this pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName1 = null;
        com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the LiveData stays null and the EditText text is set to
                // null.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName1 = viewModel.name;
                }
                // Passing the current LiveData, or null, keeps slot 0 following whichever name
                // source the present view model has.
                updateLiveDataRegistration(0, viewModelName1);


                if (viewModelName1 != null) {
                    // read viewModel.name.getValue()
                    viewModelName = viewModelName1.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only under 0x4 (full invalidation); each click reads
            // mViewModel at that moment, so a new view model needs no re-attach.
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
            this.mboundView4.setOnClickListener(mCallback17);
            this.mboundView5.setOnClickListener(mCallback18);
            this.mboundView6.setOnClickListener(mCallback19);
            this.mboundView7.setOnClickListener(mCallback20);
            this.mboundView8.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves the EditText alone when its current text already equals the new
            // value, so an unchanged value does not reset the field or its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id that the constructor gave the listener; an id outside 1 to 7 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel viewModel = mViewModel;



                // mViewModel is copied to a local and null-checked, so a tap before a view model
                // is set, or after it is cleared, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The string comes from the clicked view's own resources, so it follows the
                    // current locale and configuration.
                    viewModel.updataName(this.mboundView2.getResources().getString(com.oblanor.jxlcam.R.string.parlor));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2, reading its string through mboundView3.
                    viewModel.updataName(this.mboundView3.getResources().getString(com.oblanor.jxlcam.R.string.doorway));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3, reading its string through mboundView4.
                    viewModel.updataName(this.mboundView4.getResources().getString(com.oblanor.jxlcam.R.string.courtyard));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Worked case: tapping mboundView5 fires mCallback18, whose id 4 lands here
                    // and passes the kitchen string to updataName.
                    viewModel.updataName(this.mboundView5.getResources().getString(com.oblanor.jxlcam.R.string.kitchen));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Sources 5 to 7 follow the same pattern, each reading its string through the
                    // view that was tapped.
                    viewModel.updataName(this.mboundView6.getResources().getString(com.oblanor.jxlcam.R.string.intersection));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updataName(this.mboundView7.getResources().getString(com.oblanor.jxlcam.R.string.lounge));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblanor.jxlcam.ui.camera.set.setName.CameraSetNameViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updataName(this.mboundView8.getResources().getString(com.oblanor.jxlcam.R.string.bedroom));
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
