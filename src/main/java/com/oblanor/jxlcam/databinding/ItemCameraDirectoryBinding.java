/*
 * Base for a row showing one SD-card folder or file entry. It holds the name text view and the
 * playRecFile view from the layout, and keeps the bound TFDirectoryBean, which the Impl sets and
 * turns into the shown name.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

/**
 * Binding for item_camera_directory: one SD-card folder or file: its name (slot 1); playRecFile opens it.
 */
public abstract class ItemCameraDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View playRecFile;

  @Bindable
  protected TFDirectoryBean mRecordDirectory;

  protected ItemCameraDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, View playRecFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.playRecFile = playRecFile;
  }

  /**
   * The Impl stores the bean here, marks its dirty bit and schedules the name to be redrawn.
   */
  public abstract void setRecordDirectory(@Nullable TFDirectoryBean recordDirectory);

  @Nullable
  public TFDirectoryBean getRecordDirectory() {
    return mRecordDirectory;
  }
}
