package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class PictureRequest(private val device: DeviceFacade) {

    private val cameraControl = CameraControlBean(CameraControlBean.PARAM_IMAGE_ROTATE, 0)
    /**
     * Holds the flip code from the last successful current() call. It stays 0 until one succeeds,
     * and update() never changes it.
     */
    private var picture: Int = 0

    fun current(callback: RTCallback<RTResp<PictureMode>>) {
        device.sendMsg(
            CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS,
            null,
            object : RTCallback<RTResp<CameraParamsBean>> {
                override fun accept(it: RTResp<CameraParamsBean>) {
                    if (it.success) {
                        // Device codes are 1 for flip, 2 for mirror and 3 for both. Any other
                        // value is treated as NORMAL.
                        picture = it.data.flip
                        val pictureMode =
                            when (picture) {
                                1 -> {
                                    PictureMode.FLIP
                                }
                                2 -> {
                                    PictureMode.MIRROR
                                }
                                3 -> {
                                    PictureMode.FLIP_MIRROR
                                }
                                else -> {
                                    PictureMode.NORMAL
                                }
                            }
                        callback.accept(RTResp.successBuild(pictureMode))
                    } else {
                        callback.accept(RTResp.errorBuild(it.code, it.message))
                    }
                }
            }
        )
    }

    fun update(pictureMode: PictureMode, callback: RTCallback<RTResp<Unit>>) {
        val cureentFlip =
            when (pictureMode) {
                PictureMode.FLIP -> 1
                PictureMode.MIRROR -> 2
                PictureMode.FLIP_MIRROR -> 3
                else -> 0
            }
        // The difference from the cached code picks the command. For example, FLIP(1) to
        // FLIP_MIRROR(3) gives 2 and sends the mirror command, and NORMAL(0) to FLIP(1) gives 1
        // and sends the flip command.
        if (Math.abs(picture - cureentFlip) == 2) {
            cameraControl.value = CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_OFF
            device.sendMsg(CameraMsgType.MSG_TYPE_CAMERA_CONTROL, cameraControl, callback)

        } else if (Math.abs(picture - cureentFlip) == 1) {
            cameraControl.value = CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_OFF
            device.sendMsg(CameraMsgType.MSG_TYPE_CAMERA_CONTROL, cameraControl, callback)

        } else {
            // A difference of 0 or 3, e.g. NORMAL(0) to FLIP_MIRROR(3), sends both commands in
            // fresh beans, and the same callback is handed to both sends.
            device.sendMsg(
                CameraMsgType.MSG_TYPE_CAMERA_CONTROL,
                CameraControlBean(
                    CameraControlBean.PARAM_IMAGE_ROTATE,
                    CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_OFF
                ),
                callback
            )
            device.sendMsg(
                CameraMsgType.MSG_TYPE_CAMERA_CONTROL,
                CameraControlBean(
                    CameraControlBean.PARAM_IMAGE_ROTATE,
                    CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_OFF
                ),
                callback
            )
        }
    }

    enum class PictureMode {
        NORMAL,       //一键修复
        FLIP,         //垂直镜像
        MIRROR,       //水平镜像
        FLIP_MIRROR   //翻转，翻转 并镜像

    }
}
