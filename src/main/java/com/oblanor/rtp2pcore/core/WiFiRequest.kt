/*
 * Runs Wi-Fi operations on a device through DeviceFacade.sendMsg. scan asks the device for nearby
 * networks and reports to the constructor's callback, while update checks its input locally and
 * reports to its own callback. Device failures are passed on with their code and message.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiBean
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiScanBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class WiFiRequest(
    private val device: DeviceFacade,
    private val callback: RTCallback<RTResp<List<WiFiRequest.NearbyWiFi>>>
) {
    fun scan() {
        device.sendMsg(CameraMsgType.MSG_TYPE_WIFI_SCAN, null, object : RTCallback<RTResp<WifiScanBean>> {
            override fun accept(it: RTResp<WifiScanBean>) {
                if (!it.success) {
                    callback.accept(RTResp.errorBuild(it.code, it.message))
                } else {
                    val list = ArrayList<NearbyWiFi>()
                    // Each entry keeps only ssid, security and strength, and an empty wifis list
                    // gives an empty success list.
                    it.data.wifis.mapTo(list) { NearbyWiFi(it.ssid, it.security, it.strength) }
                    callback.accept(RTResp.successBuild(list))
                }
            }
        })
    }

    /**
     * The callback parameter shadows the constructor's callback. A bad input returns error -1
     * before any message is sent; for example, a 32-character password fails here.
     */
    fun update(ssid: String, pwd: String, callback: RTCallback<RTResp<Unit>>) {
        // The device accepts passwords of 8 to 31 characters only
        if (ssid.isEmpty() || pwd.length < 8 || pwd.length > 31) {
            callback.accept(RTResp.errorBuild(-1, "无效参数"))
            return
        }
        device.sendMsg(CameraMsgType.MSG_TYPE_SET_WIFI, WifiBean(ssid, pwd), callback)
    }

    data class NearbyWiFi(val ssid: String, var security: Int = 2, var strength: Int = 0)
}
