/*
 * Connects a CameraLivePtzViewModel to the PTZ layout. Four plain views inside a GridLayout get
 * touch listeners that forward to the model's btn_ptz_up, btn_ptz_left, btn_ptz_right and
 * btn_ptz_down methods, and the grid's background follows the model's bgResId LiveData. setVm,
 * invalidateAll and bgResId changes set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and reapplies only what they cover. The four listener
 * wrappers are created once, kept in fields and reused on later passes.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.ui.camera.live.CameraLivePtzViewModel;

public class FragmentCameraLivePtzBindingImpl extends FragmentCameraLivePtzBinding {

  /**
   * Both tables are null because there are no included layouts and no views bound only by id.
   * mapBindings therefore fills the slots from the binding tags in the layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.gridlayout.widget.GridLayout mboundView1;
  @NonNull
  private final android.view.View mboundView2;
  @NonNull
  private final android.view.View mboundView3;
  @NonNull
  private final android.view.View mboundView4;
  @NonNull
  private final android.view.View mboundView5;
  // variables
  private FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl mVmBtnPtzDownAndroidViewViewOnTouchListener;
  private FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl1 mVmBtnPtzUpAndroidViewViewOnTouchListener;
  private FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl2 mVmBtnPtzRightAndroidViewViewOnTouchListener;
  private FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl3 mVmBtnPtzLeftAndroidViewViewOnTouchListener;

  public FragmentCameraLivePtzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array: slot 0 is the root and slots 1 to 5 are mboundView1 to
    // mboundView5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentCameraLivePtzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed local fields. Slot 0 holds the bgResId LiveData that
    // executeBindings registers.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each view's tag is cleared once the view is captured. setRootTag then marks the root with
    // this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.gridlayout.widget.GridLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the background and the listeners are applied before the view is
    // shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned, not ORed. 0x4 lies inside both the 0x7 and 0x6 masks, so the next
        // pass recomputes the background and all four listeners whatever bits were set before.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the same id that setVm reports through notifyPropertyChanged. Any other id is declined
    // with false.
    if (17 == variableId) {
      setVm((com.oblanor.jxlcam.ui.camera.live.CameraLivePtzViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.oblanor.jxlcam.ui.camera.live.CameraLivePtzViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x2 marks the model as replaced. It lies in both masks, so a new model refreshes the
      // listeners and re-reads bgResId.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...). Any other
    // local field id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmBgResId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmBgResId(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBgResId, int fieldId) {
    // Only fieldId 0 sets bit 0x1. That bit is in mask 0x7 but not in mask 0x6, so a new bgResId
    // value redoes the background and leaves the listeners alone.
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
      // The bits are read and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer vmBgResIdGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBgResId = null;
    com.oblanor.jxlcam.ui.camera.live.CameraLivePtzViewModel vm = mVm;
    int vmBgResIdGetUnboxed = 0;
    android.graphics.drawable.Drawable vmBgResIdGetRootGetContextGetDrawableVmBgResIdGetUnboxed = null;
    FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl vmBtnPtzDownAndroidViewViewOnTouchListener = null;
    FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl1 vmBtnPtzUpAndroidViewViewOnTouchListener = null;
    FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl2 vmBtnPtzRightAndroidViewViewOnTouchListener = null;
    FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl3 vmBtnPtzLeftAndroidViewViewOnTouchListener = null;

    if ((dirtyFlags & 0x7L) != 0) {


        // Runs for 0x2 (new model) or 0x4 (full invalidate), but not for 0x1 alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null vm the four listener locals stay null, and the setOnTouchListener calls
            // below then remove the old listeners.
            if (vm != null) {
                // read vm::btn_ptz_down(android.view.View,android.view.MotionEvent)
                vmBtnPtzDownAndroidViewViewOnTouchListener = (((mVmBtnPtzDownAndroidViewViewOnTouchListener == null) ? (mVmBtnPtzDownAndroidViewViewOnTouchListener = new FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl()) : mVmBtnPtzDownAndroidViewViewOnTouchListener).setValue(vm));
                // read vm::btn_ptz_up(android.view.View,android.view.MotionEvent)
                vmBtnPtzUpAndroidViewViewOnTouchListener = (((mVmBtnPtzUpAndroidViewViewOnTouchListener == null) ? (mVmBtnPtzUpAndroidViewViewOnTouchListener = new FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl1()) : mVmBtnPtzUpAndroidViewViewOnTouchListener).setValue(vm));
                // read vm::btn_ptz_right(android.view.View,android.view.MotionEvent)
                vmBtnPtzRightAndroidViewViewOnTouchListener = (((mVmBtnPtzRightAndroidViewViewOnTouchListener == null) ? (mVmBtnPtzRightAndroidViewViewOnTouchListener = new FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl2()) : mVmBtnPtzRightAndroidViewViewOnTouchListener).setValue(vm));
                // read vm::btn_ptz_left(android.view.View,android.view.MotionEvent)
                vmBtnPtzLeftAndroidViewViewOnTouchListener = (((mVmBtnPtzLeftAndroidViewViewOnTouchListener == null) ? (mVmBtnPtzLeftAndroidViewViewOnTouchListener = new FragmentCameraLivePtzBindingImpl.OnTouchListenerImpl3()) : mVmBtnPtzLeftAndroidViewViewOnTouchListener).setValue(vm));
            }
        }
            // Runs on any dirty bit, so the LiveData is always read from the current model.
            if (vm != null) {
                // read vm.bgResId
                vmBgResId = vm.getBgResId();
            }
            // Registering slot 0 with the current LiveData, or with null, moves observation to the
            // new model's bgResId, so its later value changes reach onChangeVmBgResId.
            updateLiveDataRegistration(0, vmBgResId);


            // A null LiveData or a null value leaves vmBgResIdGet null. That value is then unboxed
            // with safeUnbox and turned into a Drawable through the root view's context.
            if (vmBgResId != null) {
                // read vm.bgResId.getValue()
                vmBgResIdGet = vmBgResId.getValue();
            }


            // read safeUnbox(vm.bgResId.getValue())
            vmBgResIdGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmBgResIdGet);


            // read getRoot().getContext().getDrawable(safeUnbox(vm.bgResId.getValue()))
            vmBgResIdGetRootGetContextGetDrawableVmBgResIdGetUnboxed = getRoot().getContext().getDrawable(vmBgResIdGetUnboxed);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // The background is reapplied on every pass that has any dirty bit.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, vmBgResIdGetRootGetContextGetDrawableVmBgResIdGetUnboxed);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The mapping is: view 2 is up, view 3 is left, view 4 is right and view 5 is down. This
        // differs from the order in which the listeners were built above.
        this.mboundView2.setOnTouchListener(vmBtnPtzUpAndroidViewViewOnTouchListener);
        this.mboundView3.setOnTouchListener(vmBtnPtzLeftAndroidViewViewOnTouchListener);
        this.mboundView4.setOnTouchListener(vmBtnPtzRightAndroidViewViewOnTouchListener);
        this.mboundView5.setOnTouchListener(vmBtnPtzDownAndroidViewViewOnTouchListener);
    }
  }
  /**
   * Forwards touches to btn_ptz_down, and the model's return value decides whether the touch is
   * consumed. setValue returns null for a null model, so the view is left with no listener rather
   * than one holding null.
   */
  public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
      private CameraLivePtzViewModel value;
      public OnTouchListenerImpl setValue(CameraLivePtzViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
          return this.value.btn_ptz_down(arg0, arg1); 
      }
  }
  /**
   * Same pattern as OnTouchListenerImpl, but forwarding to btn_ptz_up.
   */
  public static class OnTouchListenerImpl1 implements android.view.View.OnTouchListener{
      private CameraLivePtzViewModel value;
      public OnTouchListenerImpl1 setValue(CameraLivePtzViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
          return this.value.btn_ptz_up(arg0, arg1); 
      }
  }
  /**
   * Same pattern, forwarding to btn_ptz_right.
   */
  public static class OnTouchListenerImpl2 implements android.view.View.OnTouchListener{
      private CameraLivePtzViewModel value;
      public OnTouchListenerImpl2 setValue(CameraLivePtzViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
          return this.value.btn_ptz_right(arg0, arg1); 
      }
  }
  /**
   * Same pattern, forwarding to btn_ptz_left.
   */
  public static class OnTouchListenerImpl3 implements android.view.View.OnTouchListener{
      private CameraLivePtzViewModel value;
      public OnTouchListenerImpl3 setValue(CameraLivePtzViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
          return this.value.btn_ptz_left(arg0, arg1); 
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.bgResId
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
