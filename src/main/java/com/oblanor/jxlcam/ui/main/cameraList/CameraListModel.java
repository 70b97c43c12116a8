/*
 * Holds the LiveData state for the camera list screen: the camera items, the current AP camera, an
 * AP-mode flag, and the BLE devices found by a scan along with whether their panel is shown. The
 * search listener fills bleDevices as devices are reported. It keeps only devices that have a name
 * and an address and whose name passes the UID check, and it skips addresses already in the list.
 * The two methods derive display values from a camera and from the device list.
 */
package com.oblanor.jxlcam.ui.main.cameraList;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.utils.LogUtils;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.ble.BleDevice;
import com.oblanor.jxlcam.utils.ble.OnDeviceSearchListener;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraListModel {
    //Ap设备直接登录
    public MutableLiveData<Boolean> isAPModel = new MutableLiveData<>();
    //设备列表
    public MutableLiveData<List<Object>> cameras = new MutableLiveData<>();
    //ap摄像机
    public MutableLiveData<BaseCamera> apCamera = new MutableLiveData<>();

    //ble List
    public MutableLiveData<Boolean> isBleLayoutShow = new MutableLiveData<>();
    public MutableLiveData<List<BleDevice>> bleDevices = new MutableLiveData<>();
    /**
     * Called once per reported device. The existing list is changed in place and then set again,
     * so observers are notified even though the list instance is the same.
     */
    protected OnDeviceSearchListener onDeviceSearchListener = new OnDeviceSearchListener() {
        @Override
        public void onDeviceFound(BleDevice device) {
            if (device == null || TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress())) {
                return;
            }
            if (!RTUidUtils.isUID(device.getName())){
                return;
            }
            List<BleDevice> list = bleDevices.getValue();
            if (list == null) {
                list = new ArrayList<>();
            }
            // Duplicates are matched by address alone, so a device reported twice is added only
            // once, even if its name differs.
            for (BleDevice d : list) {
                if (device.getAddress().equals(d.getAddress())) {
                    return;
                }
            }
            list.add(device);
            bleDevices.setValue(list);
        }

        @Override
        public void onDiscoveryOutTime() {
            LogUtils.e("搜索时间结束");
        }
    };

    /**
     * 截图 缩略图读取
     */

    public String thumbnailUri(Context context, BaseCamera camera) {
        if (context == null || camera == null || TextUtils.isEmpty(camera.getUid())) {
            return null;
        }
        return RTFileUtils.getThumbnailUri(context, camera.getUid());
    }

    /**
     * Returns false when the list is null or empty, whatever the flag says, so an empty device
     * list never shows the panel; otherwise the flag is returned unchanged.
     */
    public boolean isBleLayoutShow(List<BleDevice> bleDevices, boolean isBleLayoutShow) {
        if (bleDevices == null || bleDevices.size() <= 0) {
            return false;
        }
        return isBleLayoutShow;
    }

}
