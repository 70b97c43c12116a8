/*
 * Keeps the fragment_file views in step with a FileViewModel: the title bar shows the current
 * file's name, and edit mode shows the LinearLayout and puts a cancel label on the title bar.
 * setViewModel and the LiveData change handlers set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The editMode and currentLocalFile LiveData sit in observed slots 0 and 1, and each is
 * re-registered on every pass that reads it.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentFileBindingImpl extends FragmentFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only views found by id are listed here, taking slots 3 to 5. Slots 0 to 2 hold the root,
    // title bar and LinearLayout, which carry expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 3);
    sViewsWithIds.put(R.id.btn_download, 4);
    sViewsWithIds.put(R.id.btn_delete, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  public FragmentFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 6-slot array, and the casts in the private constructor depend on this
    // slot layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.dormenix.rtcustomviews.TitleBarView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags were needed only to locate these views in mapBindings, so they are cleared once the
    // views are mapped.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone forces a full pass, because every mask tested in executeBindings (0xf, 0xd,
        // 0xe) contains it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any LiveData change, model swap or full rebind has not yet been
        // applied.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the variable id that setViewModel also announces through notifyPropertyChanged. Any
    // other id returns false, so the caller learns this layout has no such variable.
    if (9 == variableId) {
      setViewModel((com.oblanor.jxlcam.ui.localFiles.file.FileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.oblanor.jxlcam.ui.localFiles.file.FileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is in both the 0xd and 0xe masks, so a new model refreshes the edit-mode views and
        // the title name together.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot given to updateLiveDataRegistration in executeBindings: 0 for
    // editMode, 1 for currentLocalFile.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelCurrentLocalFile((androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.localFiles.LocalFile>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
    // Only fieldId 0, a change of the LiveData value itself, marks 0x1. Returning true tells the
    // base class a rebind is needed, and other field ids are ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelCurrentLocalFile(androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.localFiles.LocalFile> ViewModelCurrentLocalFile, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a change that lands while views are being
    // written sets fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelEditModeViewVISIBLEViewGONE = 0;
    java.lang.String viewModelCurrentLocalFileFileName = null;
    int viewModelEditModeBtnCancel = 0;
    com.oblanor.jxlcam.ui.localFiles.file.FileViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelEditModeGetValue = null;
    com.oblanor.jxlcam.ui.localFiles.LocalFile viewModelCurrentLocalFileGetValue = null;
    boolean viewModelEditMode = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditMode1 = null;
    androidx.lifecycle.MutableLiveData<com.oblanor.jxlcam.ui.localFiles.LocalFile> viewModelCurrentLocalFile = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // Example: an editMode change sets only 0x1, which matches 0xd (0x1|0x4|0x8) but not 0xe, so
      // the file name is neither reread nor rewritten.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.editMode
          viewModelEditMode1 = viewModel.getEditMode();
        }
        // Passes the current model's editMode, or null when no model is set, so the slot-0
        // observer follows the model and a replaced model stops triggering rebinds.
        updateLiveDataRegistration(0, viewModelEditMode1);


        // With no model, no LiveData or no value, safeUnbox yields false, so the LinearLayout goes
        // GONE and the right name gets -1.
        if (viewModelEditMode1 != null) {
          // read viewModel.editMode.getValue()
          viewModelEditModeGetValue = viewModelEditMode1.getValue();
        }


        // read safeUnbox(viewModel.editMode.getValue())
        viewModelEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeGetValue);


        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelEditMode) {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
          }
        }
        // read viewModel.editMode ? @string/btn_cancel : -1
        viewModelEditModeBtnCancel = ((viewModelEditMode) ? (R.string.btn_cancel) : (-1));
        // read viewModel.editMode ? View.VISIBLE : View.GONE
        viewModelEditModeViewVISIBLEViewGONE = ((viewModelEditMode) ? (View.VISIBLE) : (View.GONE));
      }
      // 0xe (0x2|0x4|0x8) covers a currentLocalFile change, a new model or a full pass.
      if ((dirtyFlags & 0xeL) != 0) {


        if (viewModel != null) {
          // read viewModel.currentLocalFile
          viewModelCurrentLocalFile = viewModel.getCurrentLocalFile();
        }
        updateLiveDataRegistration(1, viewModelCurrentLocalFile);


        if (viewModelCurrentLocalFile != null) {
          // read viewModel.currentLocalFile.getValue()
          viewModelCurrentLocalFileGetValue = viewModelCurrentLocalFile.getValue();
        }


        // A missing model, LiveData or file leaves the name null, and titlebar_name still receives
        // that null.
        if (viewModelCurrentLocalFileGetValue != null) {
          // read viewModel.currentLocalFile.getValue().fileName
          viewModelCurrentLocalFileFileName = viewModelCurrentLocalFileGetValue.getFileName();
        }
      }
    }
    // Views are written only after all values are read, and each group is guarded by the same mask
    // that computed its values.
    if ((dirtyFlags & 0xdL) != 0) {
      this.mboundView2.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
      this.titleBar.titlebar_right_name(viewModelEditModeBtnCancel);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.titleBar.titlebar_name(viewModelCurrentLocalFileFileName);
    }
  }
  // dirty flags: 0x1 viewModel.editMode, 0x2 viewModel.currentLocalFile, 0x4 viewModel, 0x8 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
