/*
 * Binds one date-folder row: the name set through setFileName is shown in textView6, and the two
 * image views are only held for the caller. Setting the name marks a dirty bit and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and writes the text.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblanor.jxlcam.R;

/**
 * item_camera_date_directory: fileName in textView6 (slot 1). Dirty bits: 0x1 fileName, 0x2 full rebind.
 */
public class ItemCameraDateDirectoryBindingImpl extends ItemCameraDateDirectoryBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with no binding expression are found by id and put in these slots; textView6 in slot 1
    // is found by its binding tag instead.
    sViewsWithIds.put(R.id.imageView10, 2);
    sViewsWithIds.put(R.id.imageView12, 3);
  }

  private long mDirtyFlags = -1L;

  public ItemCameraDateDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the text at 1, and the images at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemCameraDateDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.textView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the all-ones start value with just the full-rebind bit, so the first pass writes
      // the text.
      mDirtyFlags = 0x2L;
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
    // Any other variable id is refused with false.
    if (com.oblanor.jxlcam.BR.fileName == variableId) {
      setFileName((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFileName(@Nullable String FileName) {
    this.mFileName = FileName;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.oblanor.jxlcam.BR.fileName);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Either bit causes the write: after setFileName the flags are 0x1, and 0x1 & 0x3 is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView6, mFileName);
    }
  }
}
