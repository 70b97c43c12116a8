/*
 * Sets up the camera and device-info layers once: init configures CameraManage and DeviceInfoQuery
 * with the application and ignores repeat calls, while deinit clears the flag and releases
 * DeviceInfoQuery so init can run again.
 */
package com.oblanor.rtp2pcore

import android.app.Application

import com.oblanor.rtnetworkcamera.baseCamera.CameraManage
import com.oblanor.rtp2pcore.core.DeviceInfoQuery

object RTCore {
    private var isInit = false

    private var pushToken: String? = null
    private var pushPhone: String? = null
    fun init(application: Application) {
        if (isInit) return
        isInit = true
        CameraManage.getInstance().config(application)
        DeviceInfoQuery.init(application)
    }

    fun deinit() {
        isInit = false
        DeviceInfoQuery.deinit()
    }

    fun setPush(pushToken: String, pushPhone: String) {
        this.pushToken = pushToken
        this.pushPhone = pushPhone
    }

}
