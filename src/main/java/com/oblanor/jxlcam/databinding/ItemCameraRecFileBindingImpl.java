/*
 * Writes the two strings set through setFileName and setFileTime into their text views. Each
 * setter marks its own bit (0x1 or 0x2) and asks for a rebind. executeBindings takes and clears
 * the bits under the lock and writes only the views whose bit, or the full-rebind bit 0x4, is set.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.lang.String;

/**
 * item_camera_rec_file. Dirty bits: one per variable in order, then full rebind.
 */
public class ItemCameraRecFileBindingImpl extends ItemCameraRecFileBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is found by id; both text views, in slots 1 and 2, come from their binding tags.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ItemCameraRecFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemCameraRecFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.tvFileName.setTag(null);
    this.tvFileTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit alone replaces the all-ones start value, so the first pass writes both
      // texts.
      mDirtyFlags = 0x4L;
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
    if (com.oblanor.jxlcam.BR.fileName == variableId) {
      setFileName((String) variable);
      return true;
    }
    // Any id other than these two is refused with false.
    if (com.oblanor.jxlcam.BR.fileTime == variableId) {
      setFileTime((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFileName(@Nullable String fileName) {
    this.mFileName = fileName;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.oblanor.jxlcam.BR.fileName);
    super.requestRebind();
  }

  @Override
  public void setFileTime(@Nullable String fileTime) {
    this.mFileTime = fileTime;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.oblanor.jxlcam.BR.fileTime);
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
    // Example: after only setFileTime the flags are 0x2, so 0x2 & 0x5 is 0 and the name is left
    // alone, while 0x2 & 0x6 writes the time. After invalidateAll, 0x4 passes both tests.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvFileName, mFileName);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tvFileTime, mFileTime);
    }
  }
}
