/*
 * Binds the Bluetooth camera row. setName, or setVariable with the name id, stores the value, sets
 * a dirty bit and requests a rebind; executeBindings later copies mName into tvName. mDirtyFlags
 * is the shared state, always read and written under synchronized(this): bit 0x1 marks the name,
 * and 0x2 marks a full rebind.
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
 * main_camera_ble_item. Dirty bits: one per variable in order, then full rebind.
 */
public class MainCameraBleItemBindingImpl extends MainCameraBleItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  /**
   * Starts at -1, all bits set, so hasPendingBindings is true before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public MainCameraBleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private MainCameraBleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Only the name id is accepted; any other id returns false, telling the caller this layout has
    // no such variable.
    if (com.oblanor.jxlcam.BR.name == variableId) {
      setName((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setName(@Nullable String name) {
    this.mName = name;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.oblanor.jxlcam.BR.name);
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
      // The flags are taken and cleared under the lock, so a setName arriving mid-bind sets a
      // fresh bit and schedules another pass rather than being lost.
      mDirtyFlags = 0;
    }
    // 0x3 covers both the name bit and the full-rebind bit; right after construction the flags are
    // 0x2, so the text is written even if setName was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvName, mName);
    }
  }
}
