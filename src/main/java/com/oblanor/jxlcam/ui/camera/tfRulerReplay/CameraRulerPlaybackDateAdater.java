/*
 * Binds a list of RecordFileBean items into rows of the date-directory layout and reports a tapped
 * row to a listener. The base adapter's create and bind hooks inflate a data-bound row and hand
 * the item at that position to the holder. The holder sets the item on the binding and installs
 * the click handler.
 */
package com.oblanor.jxlcam.ui.camera.tfRulerReplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.base.RTBaseListener;
import com.oblanor.jxlcam.databinding.ItemCameraDateDirectoryBinding;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;

public class CameraRulerPlaybackDateAdater extends BaseBindingAdapter<RecordFileBean, CameraRulerPlaybackDateAdater.CameraRulerPlaybackDateHolder> {

    /**
     * Receives each tapped item through onNext; when it is null, taps do nothing.
     */
    private RTBaseListener<RecordFileBean> observer;

    public CameraRulerPlaybackDateAdater(Context context, RTBaseListener<RecordFileBean> observer) {
        super(context);
        this.observer = observer;
    }

    @Override
    public CameraRulerPlaybackDateHolder onCreateVH(ViewGroup parent, int viewType) {
        ItemCameraDateDirectoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_camera_date_directory, parent, false);
        return new CameraRulerPlaybackDateHolder(binding);
    }

    @Override
    public void onBindVH(CameraRulerPlaybackDateHolder holder, int position) {
        holder.update(mDataList.get(position));
    }


    /**
     * Inner rather than static, so its click handlers can reach the adapter's observer.
     */
    class CameraRulerPlaybackDateHolder extends BaseBindViewHolder<ItemCameraDateDirectoryBinding> {

        public CameraRulerPlaybackDateHolder(ItemCameraDateDirectoryBinding binding) {
            super(binding);
        }

        private void update(RecordFileBean recordFile) {
            // A null item leaves the row's binding and click handler as they were.
            if (recordFile == null) {
                return;
            }
            getBinding().setRecordFile(recordFile);
            // The lambda captures this row's item, so each rebind replaces the handler with one
            // for the new item.
            getBinding().getRoot().setOnClickListener(view -> {
                if (observer != null) {
                    observer.onNext(recordFile);
                }
            });
        }
    }
}
