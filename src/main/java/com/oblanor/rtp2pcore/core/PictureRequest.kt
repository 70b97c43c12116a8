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
     * and each command that update() sends successfully toggles its bit here.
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
        // The bits that differ from the cached code pick the command. For example, FLIP(1) to
        // FLIP_MIRROR(3) gives 2 and sends the mirror command, and NORMAL(0) to FLIP(1) gives 1
        // and sends the flip command.
        if ((picture xor cureentFlip) == 2) {
            cameraControl.value = CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_OFF
            device.sendMsg(CameraMsgType.MSG_TYPE_CAMERA_CONTROL, cameraControl, toggled(2, callback))

        } else if ((picture xor cureentFlip) == 1) {
            cameraControl.value = CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_OFF
            device.sendMsg(CameraMsgType.MSG_TYPE_CAMERA_CONTROL, cameraControl, toggled(1, callback))

        } else if (picture == cureentFlip) {
            callback.accept(RTResp.successBuild(Unit))
        } else {
            // When both bits differ, e.g. NORMAL(0) to FLIP_MIRROR(3), both commands are sent in
            // fresh beans, and the same callback is handed to both sends.
            device.sendMsg(
                CameraMsgType.MSG_TYPE_CAMERA_CONTROL,
                CameraControlBean(
                    CameraControlBean.PARAM_IMAGE_ROTATE,
                    CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_OFF
                ),
                toggled(2, callback)
            )
            device.sendMsg(
                CameraMsgType.MSG_TYPE_CAMERA_CONTROL,
                CameraControlBean(
                    CameraControlBean.PARAM_IMAGE_ROTATE,
                    CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_OFF
                ),
                toggled(1, callback)
            )
        }
    }

    private fun toggled(bit: Int, callback: RTCallback<RTResp<Unit>>): RTCallback<RTResp<Unit>> =
        object : RTCallback<RTResp<Unit>> {
            override fun accept(it: RTResp<Unit>) {
                if (it.success) {
                    picture = picture xor bit
                }
                callback.accept(it)
            }
        }

    enum class PictureMode {
        NORMAL,       //一键修复
        FLIP,         //垂直镜像
        MIRROR,       //水平镜像
        FLIP_MIRROR   //翻转，翻转 并镜像

    }
}
