/*
 * Reads and sets the device's wled mode and keeps the last known value in a cache. current answers
 * from the cache when it holds a value. Otherwise it reads the camera parameters, maps the raw
 * wled value to WledMode and caches the result. update writes the mode into one reused
 * CameraControlBean and sends a camera-control message.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class WledRequest(private val device: DeviceFacade) {

    enum class WledMode {
        CLOSE, OPEN, AUTO
    }

    // Last known mode; answered without asking the device once set
    private var wledMode: WledMode? = null
    /**
     * Created once with the auto value and shared by every update call, each of which overwrites
     * value before sending.
     */
    private val cameraControl = CameraControlBean(CameraControlBean.PARAM_WLED, CameraControlBean.VALUE_WLED_AUTO)

    fun current(callback: RTCallback<RTResp<WledMode>>) {
        if (wledMode != null) {
            // Nothing in this class resets the cache to null, so once it is set, later changes
            // made on the device are not seen here.
            callback.accept(RTResp.successBuild(wledMode!!))
        } else {
            device.sendMsg(
                CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS,
                null,
                object : RTCallback<RTResp<CameraParamsBean>> {
                    override fun accept(it: RTResp<CameraParamsBean>) {
                        if (!it.success) {
                            callback.accept(RTResp.errorBuild(it.code, it.message))
                        } else {
                            // Any raw value other than the close and open constants, including
                            // unknown ones, maps to AUTO.
                            val mode = when (it.data.wled) {
                                CameraControlBean.VALUE_WLED_CLOSE -> WledMode.CLOSE
                                CameraControlBean.VALUE_WLED_OPEN -> WledMode.OPEN
                                else -> WledMode.AUTO
                            }
                            wledMode = mode
                            callback.accept(RTResp.successBuild(mode))
                        }
                    }
                }
            )
        }
    }

    fun update(wled: WledMode, callback: RTCallback<RTResp<Unit>>) {
        // The else branch covers AUTO, the only enum value left after CLOSE and OPEN.
        cameraControl.value = when (wled) {
            WledMode.CLOSE -> CameraControlBean.VALUE_WLED_CLOSE
            WledMode.OPEN -> CameraControlBean.VALUE_WLED_OPEN
            else -> CameraControlBean.VALUE_WLED_AUTO
        }
        // The cache takes the new mode only once the device accepts the change.
        device.sendMsg(
            CameraMsgType.MSG_TYPE_CAMERA_CONTROL,
            cameraControl,
            object : RTCallback<RTResp<Unit>> {
                override fun accept(it: RTResp<Unit>) {
                    if (it.success) {
                        wledMode = wled
                    }
                    // The device's response is forwarded unchanged, whether it succeeded or
                    // failed.
                    callback.accept(it)
                }
            }
        )
    }
}
