/*
 * Binds one live-screen control to a CameraLiveFunction whose name and image are LiveData. Each
 * rebind registers the two LiveData as local fields 0 and 1, so a change in either comes back
 * through onFieldChange as dirty bit 0x1 or 0x2 and redraws the row. A tap on the root view calls
 * the function's onBtnClick with the view's context.
 */
package com.oblanor.jxlcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.live.CameraLiveFunction;

/**
 * item_camera_live_function. Local fields: 0 the function's name, 1 its image (LiveData). Dirty
 * bits: 0x1 name, 0x2 image, 0x4 cameraLiveFunction, 0x8 full rebind.
 */
public class ItemCameraLiveFunctionBindingImpl extends ItemCameraLiveFunctionBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only tv_function is found by id (slot 2); the image in slot 1 is found by its binding tag.
    sViewsWithIds.put(R.id.tv_function, 2);
  }

  private long mDirtyFlags = -1L;

  public ItemCameraLiveFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemCameraLiveFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of local fields, one for each LiveData watched.
    super(bindingComponent, root, 2, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.ivImage.setTag(null);
    root.setOnClickListener(v -> {
      // The function is read at click time, so the tap goes to whatever function is bound then and
      // is ignored while none is set.
      CameraLiveFunction function = mCameraLiveFunction;
      if (function != null) {
        function.onBtnClick(v.getContext());
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.oblanor.jxlcam.BR.cameraLiveFunction == variableId) {
      setCameraLiveFunction((CameraLiveFunction) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCameraLiveFunction(@Nullable CameraLiveFunction CameraLiveFunction) {
    this.mCameraLiveFunction = CameraLiveFunction;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.oblanor.jxlcam.BR.cameraLiveFunction);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change (BR._all) of a watched LiveData counts. Example: localFieldId 1
    // sets bit 1 << 1 = 0x2.
    if (fieldId != com.oblanor.jxlcam.BR._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CameraLiveFunction function = mCameraLiveFunction;
    String name = null;
    Drawable image = null;
    // Any bit redraws both views, because 0xf covers all four: a LiveData change, a new function
    // or a full rebind.
    if ((dirtyFlags & 0xfL) != 0) {
      // Registering null drops the watch on the old LiveData; a new function's LiveData take the
      // place of the old ones in the same slots.
      updateLiveDataRegistration(0, function == null ? null : function.name);
      updateLiveDataRegistration(1, function == null ? null : function.imageResId);
      if (function != null) {
        // Unset LiveData values, or no function at all, leave name and image null, which empties
        // both views.
        name = function.name.getValue();
        image = function.imageResId.getValue();
      }
      TextViewBindingAdapter.setText(this.tvFunction, name);
      this.ivImage.setImageDrawable(image);
    }
  }
}
