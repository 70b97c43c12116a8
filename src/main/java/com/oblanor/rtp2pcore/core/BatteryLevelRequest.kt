/*
 * Reports a device's battery level in two ways: pushes arrive through the listener registered on
 * the device at construction, and current asks for the camera params and returns their batvalue.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class BatteryLevelRequest(
    private val device: DeviceFacade,
    onBatvalueListener: RTCallback<Int>
) {
    init {
        // If the facade has no device yet, no listener is registered and later pushes are not
        // seen.
        device.device?.setOnBatvalueListener(onBatvalueListener)
    }

    fun current(callback: RTCallback<RTResp<Int>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS, null,
            object : RTCallback<RTResp<CameraParamsBean?>> {
                override fun accept(it: RTResp<CameraParamsBean?>) {
                    if (it.success) {
                        // A success carrying null data throws here instead of reporting an error.
                        callback.accept(RTResp.successBuild(it.data!!.batvalue))
                    } else {
                        callback.accept(RTResp.errorBuild(it.code, it.message))
                    }
                }

            })
    }
}
