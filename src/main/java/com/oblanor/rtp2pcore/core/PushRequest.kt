/*
 * Reads and writes the camera's push-notification settings through the device facade. current()
 * sends a get-push message with no payload and hands the caller's callback straight to the device,
 * so no mapping happens here. update() copies every field of a Push into a new PushBean on each
 * call and sends it as a set-push message.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.PushBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class PushRequest(private val device: DeviceFacade) {


    fun current(callback: RTCallback<RTResp<Push>>) {
        device.sendMsg(
            CameraMsgType.MSG_TYPE_GET_PUSH,
            null,
            callback
        )
    }

    //更新推送设置
    fun update(push: Push, callback: RTCallback<RTResp<Unit>>) {
        val pushBean = PushBean()
        pushBean.enable = push.enable
        pushBean.did = push.pushDeviceId
        pushBean.name = push.pushDeviceName
        pushBean.channel = push.channel
        pushBean.subscribeKey = push.subscribeKey
        pushBean.platformType = push.platformType
        pushBean.registTime = push.registTime
        pushBean.jiGuangAppKey = push.jiGuangAppKey
        pushBean.fcmToken = push.fcmToken
        pushBean.serverKey = push.serverKey

        device.sendMsg(
            CameraMsgType.MSG_TYPE_SET_PUSH,
            pushBean,
            callback
        )
    }

    /**
     * The fields form two groups: device id, name, channel and subscribe key, then platform type,
     * registration time, app key, FCM token and server key. Text fields default to empty strings,
     * and platformType defaults to 1.
     */
    data class Push(
        var enable: Boolean,
        var pushDeviceId: String? = "",
        var pushDeviceName: String? = "",
        var channel: Int = 0,
        var subscribeKey: String? = "",

        var platformType: Int = 1,
        var registTime: String? = "",
        var jiGuangAppKey: String? = "",
        var fcmToken: String? = "",
        var serverKey: String? = ""
) {
    /**
     * Fills only the first group, setting platformType to 1 and the rest to empty strings.
     */
    constructor( enable: Boolean,
                 pushDeviceId: String,
                 pushDeviceName: String?,
                 channel: Int,
                 subscribeKey: String) : this(
        enable, pushDeviceId, pushDeviceName, channel, subscribeKey,1,"","","","")

    /**
     * Fills only the second group, leaving the id, name and key empty and channel at 0.
     */
    constructor( enable: Boolean,
                 platformType: Int,
                 registTime: String,
                 jiGuangAppKey: String,
                 fcmToken: String,
                 serverKey: String) : this(
        enable, "", "", 0, "",
        platformType,registTime,jiGuangAppKey,fcmToken,serverKey)
}
}
