/*
 * Applies a CameraLoginUserViewModel to the login layout. mboundView1 shows the uid of the model's
 * camera, and textView8 shows the btn_password string with a colon appended. setViewModel sets bit
 * 0x1 and invalidateAll sets bit 0x2, and executeBindings snapshots and clears these bits. The uid
 * is refreshed when either bit is set, the label only on 0x2. Nothing is observed, so the uid on
 * screen changes only when one of these two calls triggers a pass.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentCameraLoginUserBindingImpl extends FragmentCameraLoginUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // titleBar and pwd have ids but no expressions, so they are found by id and placed in slots 3
    // and 4. Slots 0 to 2 come from binding tags.
    sViewsWithIds.put(R.id.titleBar, 3);
    sViewsWithIds.put(R.id.pwd, 4);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentCameraLoginUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 slots: 0 is the root, 1 is the uid text, 2 is textView8, 3 is titleBar and 4
    // is pwd.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCameraLoginUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, because camera and getUid are read directly and never registered.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[3]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // textView8 carries a binding expression, so its tag is cleared like those of the other tagged
    // views.
    this.textView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit that covers the label, so it is set on creation and on every full
        // invalidation.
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
    // 16 is the same id that setViewModel reports through notifyPropertyChanged.
    if (16 == variableId) {
      setViewModel((com.oblanor.jxlcam.ui.camera.set.loginUser.CameraLoginUserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.set.loginUser.CameraLoginUserViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x1 reaches only the 0x3 mask, so a new model updates the uid text and leaves the label as
      // it is.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing was registered for observation, so no field change affects the bindings.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblanor.jxlcam.ui.camera.set.loginUser.CameraLoginUserViewModel viewModel = mViewModel;
    java.lang.String viewModelCameraGetUid = null;
    java.lang.String stringFormatBtnPasswordResourcesGetStringBtnPassword = null;
    com.oblanor.rtnetworkcamera.baseCamera.BaseCamera viewModelCamera = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model or a null camera leaves viewModelCameraGetUid null, and that null is passed
        // to setText for mboundView1.
        if (viewModel != null) {
            // read viewModel.camera
            viewModelCamera = viewModel.camera;
        }


        if (viewModelCamera != null) {
            // read viewModel.camera.getUid()
            viewModelCameraGetUid = viewModelCamera.getUid();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCameraGetUid);
    }
    // The label is rebuilt from resources on each 0x2 pass. For example, a string S becomes S
    // followed by ":".
    if ((dirtyFlags & 0x2L) != 0) {

            // read @string/btn_password
        stringFormatBtnPasswordResourcesGetStringBtnPassword = this.textView8.getResources().getString(R.string.btn_password) + ":";
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, stringFormatBtnPasswordResourcesGetStringBtnPassword);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
