/*
 * Binds a device through its access point by chaining steps: configData stores the Wi-Fi
 * credentials and callback, then connects. A successful connect starts currentCapability, then
 * updateTimezone, then updateWiFi, and each step starts the next only on success. Any failure
 * passes its code and message to the callback, and a failed connect also disconnects. The V1 or V2
 * implementation is picked once from the device id's type, and the callback gets the device id
 * only when the Wi-Fi update succeeds.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.base.BaseBindingApDevice
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtnetworkcamera.v1.V1BindingApDevice
import com.oblanor.rtnetworkcamera.v2.V2BindingApDevice
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

import java.util.TimeZone

class BindingApDevice(private val deviceId: String) {

    private var pwd: String? = null
    private var ssid: String? = null
    private var bingdingCallback: RTCallback<RTResp<String>>? = null

    /**
     * Declared before bindingApDevice because that property's initializer passes it in, and Kotlin
     * initializes properties in declaration order.
     */
    private val connectObserver: RTCallback<RTResp<Unit>> = RTCallback { resp: RTResp<Unit> ->
        if (resp.success) {
            // A failed connect reports to the binding callback and disconnects.
            currentCapability()
        } else {
            bingdingCallback?.accept(RTResp.errorBuild(resp.code, resp.message))
            destroy()
        }
    }

    private val bindingApDevice: BaseBindingApDevice = run {
        if (RTUidUtils.deviceIdDeviceType(deviceId) == RTUidUtils.DeviceType.V2) {
            V2BindingApDevice(deviceId, connectObserver)
        } else {
            V1BindingApDevice(connectObserver)
        }
    }

    fun configData(ssid: String, pwd: String, callback: RTCallback<RTResp<String>>) {
        this.ssid = ssid
        this.pwd = pwd
        this.bingdingCallback = callback
        bindingApDevice.connect()
    }

    fun destroy() {
        // A caller that ends the binding gets no report of the disconnect that follows.
        bingdingCallback = null
        bindingApDevice.disconnect()
    }

    private fun currentCapability() {
        bindingApDevice.currentCapability { resp ->
            if (resp.success) {
                updateTimezone()
            } else {
                bingdingCallback?.accept(RTResp.errorBuild(resp.code, resp.message))
            }
        }
    }

    private fun updateTimezone() {
        // raw UTC offset in seconds
        val offset = TimeZone.getDefault().rawOffset / 1000
        bindingApDevice.updateTimezone(offset) { resp ->
            if (resp.success) {
                updateWiFi()
            } else {
                bingdingCallback?.accept(RTResp.errorBuild(resp.code, resp.message))
            }
        }
    }


    private fun updateWiFi() {
        val ssid = ssid
        val pwd = pwd
        // An empty SSID or a missing password ends the chain here without calling the callback.
        if (ssid.isNullOrEmpty()) return
        if (pwd == null) return
        bindingApDevice.updateWiFi(ssid, pwd) { resp ->
            if (resp.success) {
                bingdingCallback?.accept(RTResp.successBuild(deviceId))
            } else {
                bingdingCallback?.accept(RTResp.errorBuild(resp.code, resp.message))
            }
        }
    }


}
