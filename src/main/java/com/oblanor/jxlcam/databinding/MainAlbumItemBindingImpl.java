/*
 * Binds one album-folder row: the ItemData set through setVm supplies the name shown in
 * titlebarName, and the next button, image and plain view are only held for the caller. setVm
 * marks bit 0x1 and asks for a rebind. executeBindings takes and clears the bits under the lock
 * and writes the name.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.album.MainAlbumAdater;

/**
 * main_album_item: the folder's name (vm.name) in titlebar_name (slot 1). Dirty bits: 0x1 vm, 0x2 full
 * rebind.
 */
public class MainAlbumItemBindingImpl extends MainAlbumItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These three views have no expression, so they are found by id into slots 2 to 4;
    // titlebar_name in slot 1 is found by its binding tag.
    sViewsWithIds.put(R.id.btn_next, 2);
    sViewsWithIds.put(R.id.iv_image, 3);
    sViewsWithIds.put(R.id.view, 4);
  }

  private long mDirtyFlags = -1L;

  public MainAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the name, then the three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MainAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[1], (View) bindings[4]);
    ((View) bindings[0]).setTag(null);
    this.titlebarName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit, so the first pass writes the name even before setVm.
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
    // The value is cast to MainAlbumAdater.ItemData, so another type passed under the vm id throws
    // ClassCastException.
    if (com.oblanor.jxlcam.BR.vm == variableId) {
      setVm((MainAlbumAdater.ItemData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable MainAlbumAdater.ItemData Vm) {
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.oblanor.jxlcam.BR.vm);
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
      // A null vm shows no name. Example: after setVm the flags are 0x1, and 0x1 & 0x3 is
      // non-zero, so the name is redrawn.
      TextViewBindingAdapter.setText(this.titlebarName, mVm == null ? null : mVm.getName());
    }
  }
}
