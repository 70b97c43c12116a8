package com.oblanor.rtnetworkcamera.base

import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * 用于AP网络配网
 */
abstract class BaseBindingApDevice(protected val connectObserver: RTCallback<RTResp<Unit>>) {

    /**
     * 连接该AP设备
     */
    abstract fun connect()

    /**
     * 断开该AP设备
     */
    abstract fun disconnect()

    /**
     * 当前设备的能力集
     */
    abstract fun currentCapability(callback : RTCallback<RTResp<ApabilityBean>>)

    /**
     * 更新当前时区
     */
    abstract fun updateTimezone(timezone: Int, callback: RTCallback<RTResp<Unit>>)

    /**
     * 更新当前WiFi
     */
    abstract  fun updateWiFi(ssid: String, pwd: String, callback: RTCallback<RTResp<Unit>>)
}
