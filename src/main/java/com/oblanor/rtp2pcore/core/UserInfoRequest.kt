/*
 * Sends a UserInfoBean to the device as a set-user message and passes the device reply to the
 * given callback.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.UserInfoBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class UserInfoRequest(private val device: DeviceFacade) {
    fun update(userInfo: UserInfoBean, callback: RTCallback<RTResp<Unit>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_SET_USER, userInfo, callback)
    }
}
