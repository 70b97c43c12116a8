/*
 * Fills tvName with the name of the bound TFDirectoryBean; playRecFile is only held for the
 * caller. Setting the bean marks bit 0x1 and asks for a rebind. executeBindings reads and clears
 * the bits under the lock and writes the name when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblanor.jxlcam.R;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

/**
 * item_camera_directory. Dirty bits: one per variable in order, then full rebind.
 */
public class ItemCameraDirectoryBindingImpl extends ItemCameraDirectoryBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // playRecFile has no expression, so it is found by id into slot 2; tvName in slot 1 is found
    // by its binding tag.
    sViewsWithIds.put(R.id.playRecFile, 2);
  }

  private long mDirtyFlags = -1L;

  public ItemCameraDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemCameraDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.tvName.setTag(null);
    this.playRecFile.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the full-rebind bit alone, replacing the all-ones start value, so the first pass
      // writes the name even before a bean is set.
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
    if (com.oblanor.jxlcam.BR.recordDirectory == variableId) {
      setRecordDirectory((TFDirectoryBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setRecordDirectory(@Nullable TFDirectoryBean recordDirectory) {
    this.mRecordDirectory = recordDirectory;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.oblanor.jxlcam.BR.recordDirectory);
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
    if ((dirtyFlags & 0x3L) != 0) {
      // A null bean gives a null name rather than failing. Example: after setRecordDirectory the
      // flags are 0x1, and 0x1 & 0x3 is non-zero, so the name is written.
      TextViewBindingAdapter.setText(this.tvName, mRecordDirectory == null ? null : mRecordDirectory.getName());
    }
  }
}
