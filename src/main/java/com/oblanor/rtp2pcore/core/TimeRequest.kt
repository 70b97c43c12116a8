/*
 * Sends date-time and timezone settings to the device as messages, and each reply goes to the
 * caller's callback.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class TimeRequest(private val device: DeviceFacade) {

    data class DateTime(val timezone: Int)

    fun updateTime(time: Int, callback: RTCallback<RTResp<Unit>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_SET_DATETIME, time, callback)
    }

    fun updateTimezone(datetime: DateTime, callback: RTCallback<RTResp<Unit>>) {
        // Only the timezone Int is sent; the DateTime wrapper is unpacked here.
        device.sendMsg(CameraMsgType.MSG_TYPE_SET_TIMEZONE, datetime.timezone, callback)
    }

    private fun currentTime(callback: RTCallback<RTResp<Int>>) {
        // TODO 获取当前时间
    }

    private fun currentTimezone(callback: RTCallback<RTResp<DateTime>>) {
        // TODO 获取当前时区
    }
}
