/*
 * Reads and writes a device's extended alarm settings through DeviceFacade.sendMsg. current sends
 * the get message, maps the returned AlarmExBean into an AlarmParam and caches the bean. update
 * copies an AlarmParam onto that cached bean, or onto a fresh one if none is cached, and sends it
 * with the set message. Calling current first means whatever else the returned bean holds is sent
 * back with the new values.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmExBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class AlarmParamRequest(
    private val device: DeviceFacade
) {
    data class AlarmParam(
        var mdSound: Int = 0,
        var mdSensitive: Int = 0,
        var mdInterval: Int = 0,
        var ioEnable: Boolean = false,
        var ioInterval: Int = 0,
    )

    private var alarmExBean: AlarmExBean? = null

    fun current(callback: RTCallback<RTResp<AlarmParam>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_GET_ALARM_EX, null,
            object : RTCallback<RTResp<AlarmExBean>> {
                override fun accept(it: RTResp<AlarmExBean>) {
                    if (it.success) {
                        // A success without data falls back to AlarmExBean(null) instead of
                        // reporting an error.
                        val data = it.data ?: AlarmExBean(null)
                        val param = AlarmParam(
                            data.mdSound,
                            data.mdSensitive,
                            data.mdInterval,
                            data.ioEnable == 1,
                            data.ioInterval,
                        )
                        callback.accept(RTResp.successBuild(param))
                        // The bean is cached only after the callback runs, so an update made from
                        // inside that callback still works on the previous cache.
                        alarmExBean = data
                    } else {
                        callback.accept(RTResp.errorBuild(it.code, it.message))
                    }
                }
            })
    }

    fun update(alerm: AlarmParam, callback: RTCallback<RTResp<Unit>>) {
        // The cached bean is changed in place, so even a failed set leaves the cache holding the
        // new values.
        val alarmExBean = alarmExBean ?: AlarmExBean(null)
        alarmExBean.mdSound = alerm.mdSound
        alarmExBean.mdSensitive = 0
        alarmExBean.mdSensitive = alerm.mdSensitive
        alarmExBean.mdInterval = alerm.mdInterval
        alarmExBean.ioEnable = if (alerm.ioEnable) 1 else 0
        alarmExBean.ioInterval = alerm.ioInterval
        device.sendMsg(CameraMsgType.MSG_TYPE_SET_ALARM_EX, alarmExBean, callback)
    }
}
