/*
 * Base for a row showing one SD-card recording. It holds the name and length text views and the
 * two bindable strings. The Impl supplies the setters, so that each set marks its own dirty bit
 * and redraws only its own view.
 */
package com.oblanor.jxlcam.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

/**
 * Binding for item_camera_rec_file: one SD-card recording: file name (slot 1) and length (slot 2).
 */
public abstract class ItemCameraRecFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTime;

  /**
   * Shown in tvFileName; getFileName returns what was last set, or null before any set.
   */
  @Bindable
  protected String mFileName;

  @Bindable
  protected String mFileTime;

  protected ItemCameraRecFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFileName, TextView tvFileTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileName = tvFileName;
    this.tvFileTime = tvFileTime;
  }

  public abstract void setFileName(@Nullable String fileName);

  @Nullable
  public String getFileName() {
    return mFileName;
  }

  public abstract void setFileTime(@Nullable String fileTime);

  @Nullable
  public String getFileTime() {
    return mFileTime;
  }
}
