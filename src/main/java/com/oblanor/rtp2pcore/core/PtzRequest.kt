/*
 * Drives the camera's pan-tilt motor with one shared control bean whose action code remembers the
 * last command sent. A direction stores its moving code and sends it, and STOP replaces that code
 * with the matching stop code and sends it. Only one movement can be active at a time, so callers
 * must send STOP before starting another direction.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.PTZControlBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils

class PtzRequest(val device: DeviceFacade) {

    // 动作码：0/2/4/6 为上/下/左/右移动，1/3/5/7 为对应的停止
    private val ptzControlBean = PTZControlBean(7)

    fun move(direction: Direction, callback: RTCallback<RTResp<Unit>>) {
        RTLogUtils.d("云台 移动 move $direction")

        // While the stored code is a moving one, any new direction returns here with nothing sent
        // and the callback never called, even if it is the same direction. For example, UP stores
        // 0, and a second UP is dropped until STOP turns 0 into 1.
        if (direction != Direction.STOP && (ptzControlBean.action == 0 ||
                    ptzControlBean.action == 2 ||
                    ptzControlBean.action == 4 ||
                    ptzControlBean.action == 6)
        ) {
            return
        }

        when (direction) {
            Direction.UP -> {
                ptzControlBean.action = 0
                device.sendMsg(CameraMsgType.MSG_TYPE_PTZ_CONTROL, ptzControlBean, callback)
            }

            Direction.DOWN -> {
                ptzControlBean.action = 2
                device.sendMsg(CameraMsgType.MSG_TYPE_PTZ_CONTROL, ptzControlBean, callback)
            }

            Direction.LEFT -> {
                ptzControlBean.action = 4
                device.sendMsg(CameraMsgType.MSG_TYPE_PTZ_CONTROL, ptzControlBean, callback)
            }

            Direction.RIGHT -> {
                ptzControlBean.action = 6
                device.sendMsg(CameraMsgType.MSG_TYPE_PTZ_CONTROL, ptzControlBean, callback)
            }

            // Each moving code becomes the odd stop code after it. If the stored code is already a
            // stop code, including the initial 7, nothing is sent and the callback is not called.
            Direction.STOP -> {
                if (ptzControlBean.action == 0) {
                    ptzControlBean.action = 1
                    device.sendMsg(CameraMsgType.MSG_TYPE_PTZ_CONTROL, ptzControlBean, callback)
                } else if (ptzControlBean.action == 2) {
                    ptzControlBean.action = 3
                    device.sendMsg(CameraMsgType.MSG_TYPE_PTZ_CONTROL, ptzControlBean, callback)
                } else if (ptzControlBean.action == 4) {
                    ptzControlBean.action = 5
                    device.sendMsg(CameraMsgType.MSG_TYPE_PTZ_CONTROL, ptzControlBean, callback)
                } else if (ptzControlBean.action == 6) {
                    ptzControlBean.action = 7
                    device.sendMsg(CameraMsgType.MSG_TYPE_PTZ_CONTROL, ptzControlBean, callback)
                }
            }
        }
    }

    enum class Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT,
        STOP
    }
}
