/*
 * Binds one Wi‑Fi list row, whose layout root is a single SettingView that shows the ssid as its
 * left text and the strength as its right text. Each of the two setters sets its own dirty bit and
 * requests a rebind. executeBindings copies and clears the mask under the lock, then updates only
 * the side whose input changed, or both sides when the full invalidation bit is set.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.rtbasemodule.customizeviews.SettingView;

public class CameraItemWifiSsidBindingImpl extends CameraItemWifiSsidBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final SettingView settingView;

  /**
   * Dirty bits: 0x1 is strength, 0x2 is ssid and 0x4 is full invalidation. The constructor's
   * invalidateAll sets 0x4, so the first pass fills both sides.
   */
  private long mDirtyFlags = -1L;

  public CameraItemWifiSsidBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CameraItemWifiSsidBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.settingView = (SettingView) bindings[0];
    this.settingView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // 14 is the id of the "strength" variable, 13 of "ssid"
    if (14 == variableId) {
      setStrength((java.lang.Integer) variable);
    }
    else if (13 == variableId) {
      setSsid((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStrength(@Nullable Integer Strength) {
    this.mStrength = Strength;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setSsid(@Nullable String Ssid) {
    this.mSsid = Ssid;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer strength = mStrength;
    java.lang.String ssid = mSsid;
    java.lang.String stringValueOfStrength = null;

    // Mask 0x5 matches a strength change or full invalidation. safeUnbox turns a null strength
    // into 0, so the right text reads "0" rather than "null".
    if ((dirtyFlags & 0x5L) != 0) {
          stringValueOfStrength = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(strength));
    }
    // Example: calling only setSsid leaves the mask at 0x2. Then 0x2 & 0x6 is non-zero, so the
    // left text updates, while 0x2 & 0x5 is zero, so the right text keeps its old value.
    if ((dirtyFlags & 0x6L) != 0) {
      this.settingView.seting_left_name(ssid);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.settingView.seting_right_name(stringValueOfStrength);
    }
  }
}
