/*
 * Binds a device found by a Bluetooth scan. It picks the V1 or V2 binder from the device id's type
 * and hands it the device with the SSID and password. On success it reports the scanned device's
 * id, otherwise the binder's code and message.
 */
package com.oblanor.rtp2pcore.core

import android.content.Context

import com.oblanor.rtnetworkcamera.base.BaseBindingBleDevice
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtnetworkcamera.v1.V1BindingBleDevice
import com.oblanor.rtnetworkcamera.v2.V2BindingBleDevice
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class BindingBleDevice(private val context: Context, private val bleDevice: SearchBleDevice.BleDevice) {

    /**
     * Chosen once at construction; any id not typed V2 falls back to V1.
     */
    private val bleDeviceBinding: BaseBindingBleDevice = run {
        if (RTUidUtils.deviceIdDeviceType(bleDevice.deviceId) == RTUidUtils.DeviceType.V2) {
            V2BindingBleDevice(context)
        } else {
            V1BindingBleDevice(context)
        }
    }
    fun configData(ssid: String, pwd: String, callback: RTCallback<RTResp<String>>) {
        bleDeviceBinding.configData(bleDevice, ssid, pwd){ resp->
            if (resp.success) {
                callback.accept(RTResp.successBuild(bleDevice.deviceId))
            } else {
                callback.accept(RTResp.errorBuild(resp.code, resp.message))
            }
        }
    }
    fun destroy() {
        bleDeviceBinding.destroy()
    }
}
