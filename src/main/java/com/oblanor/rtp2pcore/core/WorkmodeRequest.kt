/*
 * Gets and sets a device's work mode through DeviceFacade.sendMsg. current hands the caller's
 * callback to sendMsg unchanged, and update turns the enum into the numeric field of a new
 * WorkModeBean.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.WorkModeBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class WorkmodeRequest(val device: DeviceFacade) {
    enum class WorkMode {
        NORMAL, LOWPOWER
    }

    fun current(callback: RTCallback<RTResp<WorkMode>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_GET_WORKMODE, null, callback)
    }

    fun update(workmode: WorkMode, callback: RTCallback<RTResp<Unit>>) {
        // 0 = normal, 1 = low power
        val bean = WorkModeBean().apply {
            // LOWPOWER is the only value that takes the else branch.
            if (workmode === WorkMode.NORMAL) {
                setWorkmode(0)
            } else {
                setWorkmode(1)
            }
        }
        device.sendMsg(CameraMsgType.MSG_TYPE_SET_WORKMODE, bean, callback)
    }
}
