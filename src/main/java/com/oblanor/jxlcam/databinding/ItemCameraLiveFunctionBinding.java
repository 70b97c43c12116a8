package com.oblanor.jxlcam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.ui.camera.live.CameraLiveFunction;

/**
 * Binding for item_camera_live_function: one control of the live screen, its icon (slot 1) and
 * name (slot 2) following the function's LiveData; a tap runs the function.
 */
public abstract class ItemCameraLiveFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvFunction;

  @Bindable
  protected CameraLiveFunction mCameraLiveFunction;

  protected ItemCameraLiveFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvFunction = tvFunction;
  }

  public abstract void setCameraLiveFunction(@Nullable CameraLiveFunction cameraLiveFunction);

  @Nullable
  public CameraLiveFunction getCameraLiveFunction() {
    return mCameraLiveFunction;
  }
}
