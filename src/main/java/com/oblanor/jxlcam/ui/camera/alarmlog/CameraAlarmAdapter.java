/*
 * Lists a camera's alarms in a data-bound RecyclerView. The constructor observes the view model's
 * alarm LiveData, sorts each new list newest first and passes it to the base adapter, and each row
 * binds one RTAlarm plus the view model. A long press on a row asks for confirmation, then deletes
 * that alarm through CameraAlarmViewModel. The context is cast to LifecycleOwner for both the
 * observer and every row binding.
 */
package com.oblanor.jxlcam.ui.camera.alarmlog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.ItemCameraAlarmLogBinding;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.rtnetworkcamera.database.alarm.RTAlarm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraAlarmAdapter extends BaseBindingAdapter<RTAlarm, CameraAlarmAdapter.CameraAlterHolder> {

    private CameraAlarmViewModel mViewModel;

    /**
     * setCamera must already have run on the model, because getRtAllarms returns null until then.
     */
    public CameraAlarmAdapter(Context context, CameraAlarmViewModel model) {
        super(context);

        this.mViewModel = model;
        // The observer is bound to the context's lifecycle, which requires the context to be a
        // LifecycleOwner, such as the hosting activity, and is removed when it is destroyed.
        mViewModel.getRtAllarms().observe((LifecycleOwner) context, new Observer<List<RTAlarm>>() {
            @Override
            public void onChanged(List<RTAlarm> rtAlarms) {
                // A null list is skipped, and the rows already shown stay.
                if (rtAlarms == null) return;
                // 排序
                Collections.sort(rtAlarms, new Comparator<RTAlarm>() {
                    @Override
                    public int compare(RTAlarm rtAlarm, RTAlarm t1) {
                        // Sorts descending by alarmTime. For the pair (100, 250) this returns 250
                        // minus 100, which is 150, so 250 sorts first. The list held by the
                        // LiveData is sorted in place.
                        return (int) (t1.alarmTime - rtAlarm.alarmTime);
                    }
                });
                onRefreshData(rtAlarms);
            }
        });
    }

    @Override
    public CameraAlterHolder onCreateVH(ViewGroup parent, int viewType) {
        ItemCameraAlarmLogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_camera_alarm_log, parent, false);
        // With the hosting context as lifecycle owner, LiveData used in the row layout updates the
        // row while that context is active.
        binding.setLifecycleOwner((LifecycleOwner) mContext);
        return new CameraAlterHolder(binding);
    }

    @Override
    public void onBindVH(CameraAlterHolder holder, int position) {
        holder.getBinding().setModel(mDataList.get(position));
        holder.getBinding().setViewModel(mViewModel);
        // Applies the bindings now, so the row shows its alarm before layout rather than on a
        // later frame.
        holder.getBinding().executePendingBindings();
    }

    class CameraAlterHolder extends BaseBindViewHolder<ItemCameraAlarmLogBinding> {
        public CameraAlterHolder(ItemCameraAlarmLogBinding binding) {
            super(binding);
            binding.itemAlarm.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The alarm is read from the row view's tag, not from the holder position.
                    // With no tag, the press is consumed and no dialog opens.
                    RTAlarm rtAlarm = (RTAlarm) view.getTag();
                    if (rtAlarm == null) return true;

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(mContext.getResources().getString(R.string.delete_alarm));
                    // The message names the camera and the alarm time, which is scaled by 1000
                    // before formatting.
                    builder.setMessage(mContext.getResources().getString(R.string.delete_alarm_msg, mViewModel.getCamera().getName(), RTTimeUtils.getPTZByTime(1000L * rtAlarm.alarmTime)));
                    builder.setPositiveButton(mContext.getResources().getText(R.string.btn_delete), (dialogInterface, i) -> {
                        ArrayList<RTAlarm> arrayList = new ArrayList<>();
                        arrayList.add(rtAlarm);
                        // The alarm is wrapped in a one-item list because deleteAlarm takes a
                        // list.
                        mViewModel.deleteAlarm(arrayList);
                        dialogInterface.dismiss();
                    });
                    builder.setNeutralButton(mContext.getResources().getText(R.string.btn_cancel), (dialogInterface, i) -> dialogInterface.dismiss());
                    builder.show();
                    return true;
                }
            });
        }
    }
}
