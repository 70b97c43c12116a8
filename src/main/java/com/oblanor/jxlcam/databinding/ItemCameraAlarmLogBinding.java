/*
 * Binds an alarm log row to a CameraAlarmViewModel and an RTAlarm model, exposing five view
 * references: the time and type texts, the row container, an image and a plain view. The subclass
 * fills these through the protected constructor, and its setters write the two @Bindable fields
 * the getters return. Every inflate and bind overload ends in the data binding library with the
 * item_camera_alarm_log layout id.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.alarmlog.CameraAlarmViewModel;
import com.oblanor.rtnetworkcamera.database.alarm.RTAlarm;

public abstract class ItemCameraAlarmLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView alterTime;

  @NonNull
  public final TextView alterType;

  /**
   * Root container of the row; the subclass also stores the bound RTAlarm in its tag.
   */
  @NonNull
  public final ConstraintLayout itemAlarm;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View view;

  @Bindable
  protected CameraAlarmViewModel mViewModel;

  /**
   * Alarm shown by the row; its time, type and read state drive the texts and the image visibility
   * in the subclass.
   */
  @Bindable
  protected RTAlarm mModel;

  /**
   * The order of the view parameters must match what the subclass passes from its bindings array.
   */
  protected ItemCameraAlarmLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alterTime, TextView alterType, ConstraintLayout itemAlarm, ImageView ivImage,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alterTime = alterTime;
    this.alterType = alterType;
    this.itemAlarm = itemAlarm;
    this.ivImage = ivImage;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable CameraAlarmViewModel viewModel);

  @Nullable
  public CameraAlarmViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable RTAlarm model);

  @Nullable
  public RTAlarm getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCameraAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component; the others pass the library default.
   */
  @NonNull
  @Deprecated
  public static ItemCameraAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraAlarmLogBinding>inflateInternal(inflater, R.layout.item_camera_alarm_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraAlarmLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraAlarmLogBinding>inflateInternal(inflater, R.layout.item_camera_alarm_log, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_camera_alarm_log, using the default component.
   */
  public static ItemCameraAlarmLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraAlarmLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCameraAlarmLogBinding)bind(component, view, R.layout.item_camera_alarm_log);
  }
}
