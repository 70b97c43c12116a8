/*
 * Row binding that renders one RTAlarm: a formatted time, a type text from the view model, and an
 * image hidden once the alarm is read. setModel sets dirty bit 0x1, setViewModel 0x2 and
 * invalidateAll 0x4. executeBindings snapshots and clears them, computes the model-only values
 * under mask 0x5 and the type text, which needs both variables, under 0x7, then writes only the
 * affected views. The row root also gets the model as its tag.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.utils.RTTimeUtils;

public class ItemCameraAlarmLogBindingImpl extends ItemCameraAlarmLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids go to slots 4 and 5; slots 0 to 3 hold the root, type text, image and
        // time text, matching the casts in the constructor.
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemCameraAlarmLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCameraAlarmLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared on every bound view; itemAlarm's tag is later set to the model in
        // executeBindings.
        this.alterTime.setTag(null);
        this.alterType.setTag(null);
        this.itemAlarm.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls under both masks 0x5 and 0x7, so a full refresh rewrites every bound
                // view.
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
        if (8 == variableId) {
            setModel((com.oblanor.rtnetworkcamera.database.alarm.RTAlarm) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.alarmlog.CameraAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.oblanor.rtnetworkcamera.database.alarm.RTAlarm Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.alarmlog.CameraAlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Setting only the view model (0x2) refreshes just the type text: 0x2 & 0x7 is nonzero but
        // 0x2 & 0x5 is 0.
        notifyPropertyChanged(16);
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
            // Snapshot and clear under the lock; bits set by a setter during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.rtnetworkcamera.database.alarm.RTAlarm model = mModel;
        boolean modelAlarmReadBoolean = false;
        com.oblanor.jxlcam.ui.camera.alarmlog.CameraAlarmViewModel viewModel = mViewModel;
        int modelAlarmTypeInt = 0;
        java.lang.String viewModelAlarmType2StringAndroidContentContextModelAlarmTypeInt = null;
        int modelAlarmReadBooleanViewGONEViewVISIBLE = 0;
        long modelAlarmTimeLong = 0;
        java.lang.String com_oblanor_jxlcam_utils_RTTimeUtilsGetPTZByTimeModelAlarmTimeLong1000 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model the time stays 0 and alarmRead stays false, so the image
                    // ends up VISIBLE and getPTZByTime is called with 0.
                    if (model != null) {
                        // read model.alarmTime
                        modelAlarmTimeLong = model.alarmTime;
                        // read model.alarmRead
                        modelAlarmReadBoolean = model.alarmRead;
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelAlarmReadBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read model.alarmRead ? View.GONE : View.VISIBLE
                    modelAlarmReadBooleanViewGONEViewVISIBLE = modelAlarmReadBoolean ? android.view.View.GONE : android.view.View.VISIBLE;

                    // read (model.alarmTime) * (1000L)
                    modelAlarmTimeLong = (modelAlarmTimeLong) * (1000L);

                // read RTTimeUtils.getPTZByTime((model.alarmTime) * (1000L))
                com_oblanor_jxlcam_utils_RTTimeUtilsGetPTZByTimeModelAlarmTimeLong1000 = RTTimeUtils.getPTZByTime(modelAlarmTimeLong);
            }

                // Reached for any of the three bits, because the type text depends on both model
                // and view model; a null model gives type 0, and a null view model leaves the text
                // null.
                if (model != null) {
                    // read model.alarmType
                    modelAlarmTypeInt = model.alarmType;
                }
                if (viewModel != null) {
                    // read viewModel.alarmType2String(context, model.alarmType)
                    viewModelAlarmType2StringAndroidContentContextModelAlarmTypeInt = viewModel.alarmType2String(getRoot().getContext(), modelAlarmTypeInt);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alterTime, com_oblanor_jxlcam_utils_RTTimeUtilsGetPTZByTimeModelAlarmTimeLong1000);
            // Stores the alarm on the row's root as its tag, so code holding the row view can get
            // back the bound RTAlarm.
            this.itemAlarm.setTag(model);
            this.mboundView2.setVisibility(modelAlarmReadBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alterType, viewModelAlarmType2StringAndroidContentContextModelAlarmTypeInt);
        }
    }
}
