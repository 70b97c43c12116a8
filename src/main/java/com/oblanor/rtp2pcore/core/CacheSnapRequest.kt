/*
 * Sends the device the cache-snap-file request with no payload and passes the AlarmLogListBean
 * reply, success or error, straight to the callback.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogListBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class CacheSnapRequest(private val device: DeviceFacade) {
    fun current(callback: RTCallback<RTResp<AlarmLogListBean>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE, null, callback)
    }
}
