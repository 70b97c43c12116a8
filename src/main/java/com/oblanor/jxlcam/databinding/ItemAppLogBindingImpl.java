/*
 * Row binding that shows a file's name and formatted size and forwards row clicks to the view
 * model. Setters store their variable, set a dirty bit (0x1 file, 0x2 view model) and request a
 * rebind; invalidateAll sets 0x4. executeBindings snapshots and clears the bits, then recomputes
 * and writes only what those bits affect. Clicks go through a callback object into
 * _internalCallbackOnClick, which reads the current fields when the click happens.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.utils.RTBytesRetrofit;

public class ItemAppLogBindingImpl extends ItemAppLogBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view with id view is found by id, into slot 3; slots 0 to 2 hold the root and
        // the two text views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.view, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback37;

    public ItemAppLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAppLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh: it matches both the 0x5 text mask and the 0x4 listener
                // mask in executeBindings.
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
        if (7 == variableId) {
            setLocalFile((java.io.File) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.my.appLog.AppLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocalFile(@Nullable java.io.File LocalFile) {
        this.mLocalFile = LocalFile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 7, then schedules executeBindings, which redoes the name
        // and size text.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.my.appLog.AppLogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x2 alone writes no view, because the view model is read only at click time;
        // example: dirty 0x2 gives 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0, so nothing is redrawn.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
            // Snapshot then clear under the lock; a setter running during the pass sets fresh bits
            // and causes another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.io.File localFile = mLocalFile;
        java.lang.String localFileNameJavaLangString = null;
        java.lang.String localFileFileSizeLongInt = null;
        long localFileLength = 0;
        com.oblanor.jxlcam.ui.my.appLog.AppLogViewModel viewModel = mViewModel;

        // Runs for a new file (0x1) or a full refresh (0x4); with a null file the name stays null
        // and the length stays 0, so FileSize is still called, with 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (localFile != null) {
                    // read localFile.name
                    localFileNameJavaLangString = localFile.getName();
                    // read localFile.length()
                    localFileLength = localFile.length();
                }


                // read RTBytesRetrofit.FileSize(localFile.length(), 1)
                localFileFileSizeLongInt = RTBytesRetrofit.FileSize(localFileLength, 1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh and
            // later file or view model changes leave it in place.
            this.mboundView0.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, localFileNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, localFileFileSizeLongInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localFile
        java.io.File localFile = mLocalFile;
        // viewModel
        com.oblanor.jxlcam.ui.my.appLog.AppLogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model makes the click do nothing; a null file is passed on to share_file as
        // is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Uses the root view's context and the file held at click time, which may be newer
            // than the one last drawn.
            viewModel.share_file(((getRoot()).getContext()), localFile);
        }
    }
}
