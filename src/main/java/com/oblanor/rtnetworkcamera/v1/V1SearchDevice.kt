/*
 * Reports the SSID given at construction as the found device as soon as startSearch runs, without
 * scanning; stopping has nothing to do.
 */
package com.oblanor.rtnetworkcamera.v1

import com.oblanor.rtnetworkcamera.base.BaseSearchDevice
import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class V1SearchDevice(private val ssid: String, callback: RTCallback<RTResp<String>>) : BaseSearchDevice(callback) {
    override fun startSearch() {
        // Skips the report if the same device was added less than CameraCommon.addIntervalTime
        // ago, counted from CameraCommon.addActivityTime.
        if (ssid == CameraCommon.addActivityDeviceId) {
            if (System.currentTimeMillis() - CameraCommon.addActivityTime < CameraCommon.addIntervalTime) {
                //同一设备录入时间间隔太小，不上报
                return
            }
        }

        callback.accept(RTResp.successBuild(ssid))
    }

    override fun stopSearch() {
        //empty
    }
}
