/*
 * Finds the feed_ad container by id and does nothing else. There are no variables, so setVariable
 * refuses every id and executeBindings only resets the dirty bits.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.oblanor.jxlcam.R;

/**
 * main_camera_ad_item. Dirty bits: one per variable in order, then full rebind.
 */
public class MainCameraAdItemBindingImpl extends MainCameraAdItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The container has no expression, so it is found by id into slot 1 of a two-slot array, with
    // the root at 0.
    sViewsWithIds.put(R.id.feed_ad, 1);
  }

  private long mDirtyFlags = -1L;

  public MainCameraAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private MainCameraAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.feedAd.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no variables, bit 0x1 is the full-rebind bit, and it keeps hasPendingBindings true
      // until the first pass.
      mDirtyFlags = 0x1L;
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
    return false;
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
      // Clearing the flags is the whole pass; with nothing bound, hasPendingBindings turns false
      // after it.
      mDirtyFlags = 0;
    }
  }
}
