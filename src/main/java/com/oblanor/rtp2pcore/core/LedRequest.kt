/*
 * Reads and sets the LED state of a camera through DeviceFacade.sendMsg. current requests the
 * camera parameters and reduces their led field to a two-value LedMode; failures pass the error
 * code and message through. update writes the chosen value into one reused control bean and sends
 * it as a camera-control command.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * 灯光设置对象，需要先获取到[DeviceFacade]对象后，进行创建
 */
class LedRequest (private val device: DeviceFacade) {
    /**
     * Created once and changed by every update call, where only its value is overwritten before
     * sending. Instances start with VALUE_LED_OPEN.
     */
    private val cameraControl = CameraControlBean(CameraControlBean.PARAM_LED, CameraControlBean.VALUE_LED_OPEN)

    fun current(callback: RTCallback<RTResp<LedMode>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS, null,
            RTCallback { resp: RTResp<CameraParamsBean> ->
                if(resp.success) {
                    // Only VALUE_LED_CLOSE maps to CLOSE; any other led value is reported as OPEN.
                    callback.accept(RTResp.successBuild(when (resp.data.led) {
                        CameraControlBean.VALUE_LED_CLOSE -> LedMode.CLOSE
                        else -> LedMode.OPEN
                    }))
                }else {
                    // The error code and message are copied unchanged into a response typed for
                    // LedMode.
                    callback.accept(RTResp.errorBuild(resp.code, resp.message))
                }
            })
    }

    fun update(value: LedMode, callback: RTCallback<RTResp<Unit>>) {
        // CLOSE sends VALUE_LED_CLOSE and OPEN sends VALUE_LED_OPEN.
        cameraControl.value = when(value) {
            LedMode.CLOSE -> CameraControlBean.VALUE_LED_CLOSE
            else -> CameraControlBean.VALUE_LED_OPEN
        }
        device.sendMsg(CameraMsgType.MSG_TYPE_CAMERA_CONTROL, cameraControl, callback)
    }


    //region Definition
    //----------------------------------------------------------------------------------------------
    //             Definition
    //----------------------------------------------------------------------------------------------
    /**
     * 灯光模式
     */
    enum class LedMode {
        CLOSE,
        OPEN
    }
    //endregion Definition
}
