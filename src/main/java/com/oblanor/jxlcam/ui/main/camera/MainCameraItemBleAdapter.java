/*
 * Shows each Bluetooth device found by the search as a row with its name. A tap opens
 * AddCameraActivity at the Wi-Fi step in BLE mode, carrying the device name. The fragment's
 * bleDevices observer replaces the data through onRefreshData.
 */
package com.oblanor.jxlcam.ui.main.camera;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.MainCameraBleItemBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.rtp2pcore.core.SearchBleDevice;

public class MainCameraItemBleAdapter extends BaseBindingAdapter<SearchBleDevice.BleDevice, MainCameraItemBleAdapter.AddCameraMenuBleHolder> {


    public MainCameraItemBleAdapter(Context context) {
        super(context);
    }

    @Override
    public AddCameraMenuBleHolder onCreateVH(ViewGroup parent, int viewType) {
        MainCameraBleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.main_camera_ble_item, parent, false);
        // The cast needs the context given to the constructor to be a LifecycleOwner.
        binding.setLifecycleOwner(((LifecycleOwner)mContext));
        return new AddCameraMenuBleHolder(binding);
    }

    @Override
    public void onBindVH(AddCameraMenuBleHolder holder, int position) {
        holder.update(mDataList.get(position));
    }

    protected class AddCameraMenuBleHolder extends BaseBindViewHolder<MainCameraBleItemBinding> {

        public AddCameraMenuBleHolder(@NonNull MainCameraBleItemBinding binding) {
            super(binding);
        }

        public void update(SearchBleDevice.BleDevice bleDevice){
            if (bleDevice == null) {
                return;
            }
            getBinding().setName(bleDevice.getName());
            // The click listener is set again on every bind so a recycled row opens the device it
            // now shows, not the one it showed before.
            getBinding().getRoot().setOnClickListener(v -> {
                if(mContext == null){
                    return;
                }
                Intent intent = new Intent(mContext, AddCameraActivity.class);
                intent.putExtra("fragmentId", R.id.addCameraWifiFragment);
                intent.putExtra("AddMode", "BLE");
                // The device name is sent as bleDeviceDid.
                intent.putExtra("bleDeviceDid", bleDevice.getName());
                mContext.startActivity(intent);
            });
        }

    }

}
