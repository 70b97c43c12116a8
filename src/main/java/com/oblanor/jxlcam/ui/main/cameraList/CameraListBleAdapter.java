/*
 * Lists BLE devices found by scanning, one data-bound row per device. Tapping a row opens
 * AddCameraFragmentActivity on the Wi-Fi setup fragment in BLE mode, passing the device name as
 * bleDeviceDid.
 */
package com.oblanor.jxlcam.ui.main.cameraList;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.CameraListBleItemBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraFragmentActivity;
import com.oblanor.jxlcam.utils.ble.BleDevice;

public class CameraListBleAdapter extends BaseBindingAdapter<BleDevice, CameraListBleAdapter.AddCameraMenuBleHolder> {
    public CameraListBleAdapter(Context context) {
        super(context);
    }

    @Override
    public AddCameraMenuBleHolder onCreateVH(ViewGroup parent, int viewType) {
        CameraListBleItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.camera_list_ble_item, parent, false);
        // mContext is cast to LifecycleOwner, so the adapter must be built with a context that is
        // one, such as an activity; otherwise this throws ClassCastException.
        binding.setLifecycleOwner((LifecycleOwner) mContext);
        return new AddCameraMenuBleHolder(binding);
    }

    @Override
    public void onBindVH(AddCameraMenuBleHolder holder, int position) {
        holder.update(mDataList.get(position));
    }

    protected class AddCameraMenuBleHolder extends BaseBindViewHolder<CameraListBleItemBinding> {
        public AddCameraMenuBleHolder(CameraListBleItemBinding binding) {
            super(binding);
        }

        public void update(BleDevice device) {
            // A null device returns early, so a recycled row keeps its previous binding and click
            // listener.
            if (device == null) return;
            getBinding().setBle(device);
            // The listener is set again on every bind, so a recycled row opens the device it now
            // shows. The device's name is what identifies it to the add flow.
            getBinding().getRoot().setOnClickListener(v -> {
                if (mContext == null) return;
                Intent intent = new Intent(mContext, AddCameraFragmentActivity.class);
                intent.putExtra("fragmentId", R.id.addCameraWifiFragment);
                intent.putExtra("AddMode", "BLE");
                intent.putExtra("bleDeviceDid", device.getName());
                mContext.startActivity(intent);
            });

        }
    }
}
