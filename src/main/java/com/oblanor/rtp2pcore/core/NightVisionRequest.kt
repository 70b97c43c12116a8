/*
 * Reads and sets the camera's infrared-cut LED mode through the device facade, mapping between the
 * camera's ircut values and NightVisionMode. current() fetches the full camera parameter set and
 * maps its ircut field. update() writes the chosen value into one shared control bean and sends it
 * as a camera control message.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class NightVisionRequest(private val device: DeviceFacade) {

    /**
     * One bean is kept per instance. Its parameter never changes, and only its value is
     * overwritten; it starts at the auto constant.
     */
    private val cameraControl = CameraControlBean(
        CameraControlBean.PARAM_IRCUT_LED,
        CameraControlBean.VALUE_IRCUT_LED_AUTO
    )

    // 获取当前夜视模式
    fun current(callback: RTCallback<RTResp<NightVisionMode>>) {
        device.sendMsg(
            CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS,
            null,
            object : RTCallback<RTResp<CameraParamsBean>> {//夜视
                override fun accept(it: RTResp<CameraParamsBean>) {
                    if (it.success) {
                        // Any ircut value other than the close and open constants, including
                        // unrecognised ones, is reported as AUTO.
                        val irCut = if (it.data.ircut == CameraControlBean.VALUE_IRCUT_LED_CLOSE) {
                            //夜视关闭（红外灯关闭）
                            NightVisionMode.CLOSE
                        } else if (it.data.ircut == CameraControlBean.VALUE_IRCUT_LED_OPEN) {
                            //夜视打开（红外灯打开）
                            NightVisionMode.OPEN
                        } else {
                            //夜视自动
                            NightVisionMode.AUTO
                        }
                        callback.accept(RTResp.successBuild(irCut))
                    } else {
                        // The device's own error code and message are passed on unchanged.
                        callback.accept(RTResp.errorBuild(it.code, it.message))
                    }
                }
            })
    }

    //更新夜视模式
    fun update(ircut: NightVisionMode, callback: RTCallback<RTResp<Unit>>) {
        cameraControl.value = if (ircut == NightVisionMode.OPEN) {
            CameraControlBean.VALUE_IRCUT_LED_OPEN
        } else if (ircut == NightVisionMode.CLOSE) {
            CameraControlBean.VALUE_IRCUT_LED_CLOSE
        } else {
            CameraControlBean.VALUE_IRCUT_LED_AUTO
        }

        device.sendMsg(CameraMsgType.MSG_TYPE_CAMERA_CONTROL, cameraControl, callback)
    }

    enum class NightVisionMode {
        AUTO,
        CLOSE,
        OPEN
    }
}
