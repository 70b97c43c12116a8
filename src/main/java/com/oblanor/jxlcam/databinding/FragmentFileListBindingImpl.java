/*
 * Drives the fragment_file_list views from a FileViewModel. Edit mode switches the title bar
 * between the btn_left and btn_set images and the cancel and check-all/deselect-all labels, and
 * shows clDelte. A text view shows the chosen count. Changes to the model or to its localFiles,
 * editMode and haveChosen LiveData set bits in mDirtyFlags and request a rebind, and
 * executeBindings then takes those bits and rewrites only the affected views. Four click
 * listeners, attached on a full pass, forward through _internalCallbackOnClick to the model's
 * btnEditMode, btnCheckAll and btnDelete.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentFileListBindingImpl extends FragmentFileListBinding implements com.oblanor.jxlcam.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only recyclerView and btn_download are found by id, in slots 5 and 6. Slots 0 to 4 are the
    // root, title bar, clDelte and the two text views that carry expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.btn_download, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  // listeners
  private final android.view.View.OnClickListener mCallback8;
  private final android.view.View.OnClickListener mCallback10;
  private final android.view.View.OnClickListener mCallback9;
  private final android.view.View.OnClickListener mCallback7;

  public FragmentFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 7-slot array, and the casts in the private constructor depend on this
    // slot layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed slots are used: 0 for localFiles, 1 for editMode and 2 for haveChosen.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.dormenix.rtcustomviews.TitleBarView) bindings[1]
        );
    this.clDelte.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 2);
    mCallback10 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 4);
    mCallback9 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 3);
    mCallback7 = new com.oblanor.jxlcam.generated.callback.OnClickListener(this, 1);
    // Called after the listeners exist, because the first full pass attaches them to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask tested in executeBindings and alone guards listener attachment, so
        // this flag reruns every step.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any flag has not yet been applied by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the id that setViewModel reports through notifyPropertyChanged, and any other id
    // returns false.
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
        // 0x8 is in the 0x18, 0x1a, 0x1c and 0x1f masks, so a new model refreshes the title name,
        // the edit-mode views, the chosen text and the right label.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number used in updateLiveDataRegistration. In the handlers below,
    // only fieldId 0, a change of the LiveData value itself, marks a flag.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelLocalFiles((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblanor.jxlcam.ui.localFiles.LocalFile>>) object, fieldId);
        case 1 :
            return onChangeViewModelEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelHaveChosen((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLocalFiles(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblanor.jxlcam.ui.localFiles.LocalFile>> ViewModelLocalFiles, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // A localFiles change sets 0x1, which only the 0x1f mask covers, so it can change only
            // the right-hand label.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // 0x2 reaches the 0x1a group (images, left label, clDelte) and the 0x1f group (right
            // label).
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelHaveChosen(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHaveChosen, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // 0x4 reaches the 0x1c group (chosen text) and the 0x1f group (right label).
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets new
      // bits and schedules its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelEditModeTitleRightRID = 0;
    java.lang.String viewModelName = null;
    com.oblanor.jxlcam.ui.localFiles.file.FileViewModel viewModel = mViewModel;
    java.util.ArrayList<com.oblanor.jxlcam.ui.localFiles.LocalFile> viewModelLocalFilesGetValue = null;
    int viewModelEditModeTitleRightName = 0;
    boolean viewModelEditMode = false;
    java.lang.Integer viewModelHaveChosenGetValue = null;
    java.lang.String viewModelHaveChosenResourcesGetStringHaveChosenViewModelHaveChosenGetValue = null;
    java.lang.Boolean viewModelEditModeGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditMode1 = null;
    int viewModelEditModeTitleLeftRID = 0;
    int viewModelEditModeViewVISIBLEViewGONE = 0;
    int viewModelEditModeTitleLeftName = 0;
    int viewModelLocalFilesGetValueSize = 0;
    int viewModelLocalFilesBtnCheckAllBtnDeselectAll = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHaveChosen1 = null;
    boolean viewModelLocalFilesGetValueSizeViewModelHaveChosenGetValue = false;
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblanor.jxlcam.ui.localFiles.LocalFile>> viewModelLocalFiles1 = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // The title name depends only on the model, so it is recomputed only when 0x8 or 0x10 is
      // set.
      if ((dirtyFlags & 0x18L) != 0) {
        // read String.valueOf(viewModel.name)
        viewModelName = String.valueOf(viewModel != null ? viewModel.getName() : null);
      }


      // editMode is read on every pass, whatever flag triggered it, because the right label in the
      // 0x1f group depends on it.
      if (viewModel != null) {
        // read viewModel.editMode
        viewModelEditMode1 = viewModel.getEditMode();
      }
      // Moves the slot-1 observer onto this model's editMode, or clears it when no model is bound.
      updateLiveDataRegistration(1, viewModelEditMode1);


      if (viewModelEditMode1 != null) {
        // read viewModel.editMode.getValue()
        viewModelEditModeGetValue = viewModelEditMode1.getValue();
      }


      // read safeUnbox(viewModel.editMode.getValue())
      viewModelEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeGetValue);


      if((dirtyFlags & 0x1aL) != 0) {
        if(viewModelEditMode) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
        }
      }
      // 0x400 is set only in edit mode, and it alone enables the check-all/deselect-all step
      // below, so outside edit mode localFiles is neither read nor re-registered.
      if((dirtyFlags & 0x1fL) != 0) {
        if(viewModelEditMode) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }
      // In edit mode the left side shows cancel text with no left or right image (-1), and clDelte
      // is VISIBLE. Otherwise the btn_left and btn_set images show, there is no left name and
      // clDelte is GONE. A null model or value unboxes to false and gives the second set.
      if ((dirtyFlags & 0x1aL) != 0) {
        // read viewModel.editMode ? -1 : R.mipmap.btn_set
        viewModelEditModeTitleRightRID = ((viewModelEditMode) ? (-1) : (R.mipmap.btn_set));
        // read viewModel.editMode ? @string/btn_cancel : -1
        viewModelEditModeTitleLeftName = ((viewModelEditMode) ? (R.string.btn_cancel) : (-1));
        // read viewModel.editMode ? -1 : R.mipmap.btn_left
        viewModelEditModeTitleLeftRID = ((viewModelEditMode) ? (-1) : (R.mipmap.btn_left));
        // read viewModel.editMode ? View.VISIBLE : View.GONE
        viewModelEditModeViewVISIBLEViewGONE = ((viewModelEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Runs for a haveChosen change, a new model or a full pass.
      if ((dirtyFlags & 0x1cL) != 0) {


        if (viewModel != null) {
          // read viewModel.haveChosen
          viewModelHaveChosen1 = viewModel.getHaveChosen();
        }
        updateLiveDataRegistration(2, viewModelHaveChosen1);


        if (viewModelHaveChosen1 != null) {
          // read viewModel.haveChosen.getValue()
          viewModelHaveChosenGetValue = viewModelHaveChosen1.getValue();
        }


        // Formats the have_chosen string with the current count, using mboundView3's resources.
        viewModelHaveChosenResourcesGetStringHaveChosenViewModelHaveChosenGetValue = mboundView3.getResources().getString(R.string.have_chosen, viewModelHaveChosenGetValue);
      }
    }
    // Reads both LiveData again here so that slots 0 and 2 observe this model while the label
    // depends on them.
    if ((dirtyFlags & 0x400L) != 0) {


      if (viewModel != null) {
        // read viewModel.localFiles
        viewModelLocalFiles1 = viewModel.getLocalFiles();
        // read viewModel.haveChosen
        viewModelHaveChosen1 = viewModel.getHaveChosen();
      }
      updateLiveDataRegistration(0, viewModelLocalFiles1);
      updateLiveDataRegistration(2, viewModelHaveChosen1);


      // Example: 5 files with haveChosen 3 gives 5 != 3, so the label is btn_check_all, while
      // haveChosen 5 gives btn_deselect_all. A null list counts as 0 and a null count unboxes to
      // 0, so when both are missing the label is btn_deselect_all.
      if (viewModelLocalFiles1 != null) {
        // read viewModel.localFiles.getValue()
        viewModelLocalFilesGetValue = viewModelLocalFiles1.getValue();
      }
      if (viewModelHaveChosen1 != null) {
        // read viewModel.haveChosen.getValue()
        viewModelHaveChosenGetValue = viewModelHaveChosen1.getValue();
      }


      // read (viewModel.localFiles.getValue() != null) ? viewModel.localFiles.getValue().size() : 0
      viewModelLocalFilesGetValueSize = ((viewModelLocalFilesGetValue != null) ? (viewModelLocalFilesGetValue.size()) : (0));


      // read size != safeUnbox(viewModel.haveChosen.getValue())
      viewModelLocalFilesGetValueSizeViewModelHaveChosenGetValue = viewModelLocalFilesGetValueSize != androidx.databinding.ViewDataBinding.safeUnbox(viewModelHaveChosenGetValue);

      if(viewModelLocalFilesGetValueSizeViewModelHaveChosenGetValue) {
              dirtyFlags |= 0x100L;
      }
      else {
              dirtyFlags |= 0x80L;
      }


      // read size != haveChosen ? @string/btn_check_all : @string/btn_deselect_all
      viewModelLocalFilesBtnCheckAllBtnDeselectAll = ((viewModelLocalFilesGetValueSizeViewModelHaveChosenGetValue) ? (R.string.btn_check_all) : (R.string.btn_deselect_all));
    }
    // Outside edit mode the right label is -1. In edit mode it is the label chosen above, which
    // stays 0 if the 0x400 step did not run.
    if ((dirtyFlags & 0x1fL) != 0) {
      // read viewModel.editMode ? (check all / deselect all) : -1
      viewModelEditModeTitleRightName = ((viewModelEditMode) ? (viewModelLocalFilesBtnCheckAllBtnDeselectAll) : (-1));
    }

    // Written when edit mode or the model changed, or on a full pass.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.clDelte.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
      this.titleBar.titlebar_left_image(viewModelEditModeTitleLeftRID);
      this.titleBar.titlebar_left_name(viewModelEditModeTitleLeftName);
      this.titleBar.titlebar_right_image(viewModelEditModeTitleRightRID);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelHaveChosenResourcesGetStringHaveChosenViewModelHaveChosenGetValue);
    }
    // Listeners are attached only on a full pass. They read mViewModel when clicked, so a new
    // model needs no reattachment.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView4.setOnClickListener(mCallback10);
      this.titleBar.setLeftNameOnClickListener(mCallback7);
      this.titleBar.setRightNameOnClickListener(mCallback8);
      this.titleBar.setRightOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.titleBar.titlebar_name(viewModelName);
    }
    // Uses the widest mask because the label depends on editMode, localFiles and haveChosen
    // together.
    if ((dirtyFlags & 0x1fL) != 0) {
      this.titleBar.titlebar_right_name(viewModelEditModeTitleRightName);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.oblanor.jxlcam.ui.localFiles.file.FileViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is the id given to each listener in the constructor. Every case reads the model at
    // click time and does nothing when none is bound.
    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // A click on the right name, which in edit mode reads btn_check_all or btn_deselect_all.
          viewModel.btnCheckAll();
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // A click on the left name, which reads cancel in edit mode, passes false to
          // btnEditMode.
          viewModel.btnEditMode(false);
        }
        break;
      }
      case 4: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // A click on mboundView4.
          viewModel.btnDelete();
        }
        break;
      }
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // A click on the right image, which shows btn_set outside edit mode, passes true to
          // btnEditMode.
          viewModel.btnEditMode(true);
        }
        break;
      }
    }
  }
  // dirty flags: 0x1 viewModel.localFiles, 0x2 viewModel.editMode, 0x4 viewModel.haveChosen, 0x8 viewModel, 0x10 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
