/*
 * Binds the add-camera menu layout to an AddCameraMenuFragment.Click handler. Four views each get
 * a click listener that carries a source id from 1 to 4, and each tap returns through
 * _internalCallbackOnClick, which reads mClick and calls the matching handler method. The
 * listeners are created once in the constructor and attached only on a full invalidation (bit
 * 0x2). Setting the handler (bit 0x1) rebinds no view, because the handler is looked up on each
 * tap. The layout has no observable fields, so onFieldChange always returns false.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.generated.callback.OnClickListener;

public class AddCameraMenuFragmentBindingImpl extends AddCameraMenuFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleBar has an id but no binding expression, so it is found through this table and
        // lands at index 5.
        sViewsWithIds.put(R.id.titleBar, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView1;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView2;
    @NonNull
    private final com.oblanor.rtbasemodule.customizeviews.SettingView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public AddCameraMenuFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddCameraMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because this layout binds no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.oblanor.rtbasemodule.customizeviews.SettingView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // This runs after the listeners exist, because the bind it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so only a full invalidation
                // attaches the listeners.
                mDirtyFlags = 0x2L;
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
        // 4 is this binding's id for click; other ids return false.
        if (4 == variableId) {
            setClick((com.oblanor.jxlcam.ui.addCamera.menu.AddCameraMenuFragment.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.oblanor.jxlcam.ui.addCamera.menu.AddCameraMenuFragment.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never tests 0x1, so the rebind requested here clears the flag
            // without touching any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.jxlcam.ui.addCamera.menu.AddCameraMenuFragment.Click click = mClick;

        // Listeners are attached on the first bind and after any later invalidateAll; a call to
        // setClick alone never reaches this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 calls btnApAddCamera, 2 calls btnWriteAddCamera, 3 calls btnQrCode and 4 calls
        // btnTeachingVideos. A tap while no handler is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.oblanor.jxlcam.ui.addCamera.menu.AddCameraMenuFragment.Click click = mClick;
                boolean clickJavaLangObjectNull = false;



                // The null test runs on the local copy, so a concurrent setClick(null) cannot
                // clear the handler between the check and the call.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.btnApAddCamera();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.oblanor.jxlcam.ui.addCamera.menu.AddCameraMenuFragment.Click click = mClick;
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.btnTeachingVideos();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.oblanor.jxlcam.ui.addCamera.menu.AddCameraMenuFragment.Click click = mClick;
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.btnWriteAddCamera();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.oblanor.jxlcam.ui.addCamera.menu.AddCameraMenuFragment.Click click = mClick;
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.btnQrCode();
                }
                break;
            }
        }
    }
}
