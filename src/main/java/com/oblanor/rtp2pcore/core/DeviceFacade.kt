/*
 * Wraps one camera object looked up at construction and forwards connection, wake-up, info and
 * message calls to it. Every call reaches the camera through a nullable reference. If the lookup
 * finds nothing, actions do nothing and queries return fixed defaults: status 0, P2P mode,
 * protocol 0, the name "Device" and an empty ApabilityBean. Connection outcomes are not returned,
 * so callers register a state listener before calling connect. reboot and reset are plain sendMsg
 * calls with a fixed message type.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.CameraNetStatus
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * 设备对外暴露门面
 */
class DeviceFacade(val deviceId: String, isAp: Boolean) {
    /**
     * Looked up once at construction: isAp selects getAPCamera, otherwise getCamera. A null result
     * turns every forwarding method below into a no-op.
     */
    internal var device: BaseCamera? = if (isAp) CameraManage.getInstance().getAPCamera(deviceId) else CameraManage.getInstance().getCamera(deviceId)

    constructor(deviceId: String) : this(deviceId, false)

    /**
     * 设备连接状态
     */
    fun connectState(): CameraNetStatus = device?.cameraNetStatus ?: CameraNetStatus(0)

    /**
     * 设备连接状态变化监听
     */
    fun setConnectStateListener(listener: RTCallback<CameraNetStatus>) {
        device?.setOnCameraNetStatusListener(listener)
    }

    /**
     * 获取当前连接的模式
     */
    fun currentConnectionMode(): ConnectionMode {
        // Raw codes map as 1 to FORWARD and 2 to TCP. Code 0, which is also the value used when
        // there is no device, and any other code fall through to P2P.
        val mode = device?.cameraConnectionMode ?: 0
        return when (mode) {
            1 -> ConnectionMode.FORWARD
            2 -> ConnectionMode.TCP
            else -> ConnectionMode.P2P
        }
    }

    /**
     * 连接设备
     * 注意：这是一个内部实现的连接，你将无法监听连接结果，触发此方法后，需要使用[setConnectStateListener]监听状态
     */
    fun connect() {
        // Nothing here reports success or failure, so the listener from setConnectStateListener
        // must be in place before this call to see the result.
        device?.login()
    }

    /**
     * 断开连接
     * 注意：这是一个内部实现，你将无法监听断开结果
     * */
    fun disconnect() {
        device?.logout()
    }

    /**
     * 设备唤醒
     */
    fun wakeup() {
        device?.wakeup()
    }

    /**
     * 设备协议类型
     */
    fun protocol(): Int = device?.protocol ?: 0

    /**
     * 设备昵称
     */
    fun deviceName() = device?.name ?: "Device"

    //region 获取设备能力集

    /**
     * 设备算法能力
     */
    fun apability() : ApabilityBean = device?.apabilityBean?.value ?: ApabilityBean()

    //endregion 获取设备能力集

    /**
     * 发送自定义消息至SDK
     */
    fun sendMsg(msgType: Int, msgCmd: Any?, callback: Any?) {
        device?.sendMsg(msgType, msgCmd, callback)
    }

    /**
     * Same as the three-argument form, but passes timeout through unchanged.
     */
    fun sendMsg(msgType: Int, msgCmd: Any?, callback: Any?, timeout: Int) {
        device?.sendMsg(msgType, msgCmd, callback, timeout)
    }

    /**
     * 重启设备
     */
    fun reboot(callback: RTCallback<RTResp<Unit>>) {
        // The typed callback is passed on as Any, and the device delivers the reply to it.
        sendMsg(CameraMsgType.MSG_TYPE_REBOOT_DEVICE, null, callback)
    }
    /**
     * 重置设备
     */
    fun reset(callback: RTCallback<RTResp<Unit>>) {
        sendMsg(CameraMsgType.MSG_TYPE_FACTORY_RESET, null, callback)
    }

    //region Definition class
    //----------------------------------------------------------------------------------------------
    //             Definition class
    //----------------------------------------------------------------------------------------------

    /**
     * 设备连接模式
     */
    enum class ConnectionMode {
        P2P,
        FORWARD,
        TCP
    }

    //endregion Definition class
}
