/*
 * Connects to a camera over its access point through RTRTJV2Protocol and exchanges capability,
 * timezone and Wi-Fi commands with it. The constructor builds login parameters from the device id
 * and registers a data listener. connect() logs in, and connectObserver is told of success once a
 * status passes check(10). Each command method stores its callback in a field and sends a message.
 * The reply arrives in OnCmdMsg, is posted to the main thread and is routed by message type in
 * cmdMsgHande to the stored callback. Only one request of each type can be pending, because a new
 * call replaces the stored callback.
 */
package com.oblanor.rtnetworkcamera.v2

import android.os.Handler
import android.os.Looper
import com.oblanor.rtnetworkcamera.base.BaseBindingApDevice
import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.CameraNetStatus
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSetResult
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiBean
import com.oblanor.rtnetworkcamera.protocol.BaseProtocol
import com.oblanor.rtnetworkcamera.protocol.RTRTJV2Protocol
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils
import java.nio.ByteBuffer

/**
 * Describe: AP绑定设备
 *
 */
class V2BindingApDevice(deviceId: String, connectObserver: RTCallback<RTResp<Unit>>) : BaseBindingApDevice(connectObserver) {

    private val handler: Handler = Handler(Looper.getMainLooper())

    private val loginParm: CameraCommon.LoginParm
    private val protocol: RTRTJV2Protocol

    /**
     * Each field holds the callback of the latest request of its type. None is cleared after it
     * fires, so a later reply of the same type reaches it again.
     */
    private var wifiCallback: RTCallback<RTResp<Unit>>? = null
    private var timezoneCallback: RTCallback<RTResp<Unit>>? = null
    private var apabilityCallback: RTCallback<RTResp<ApabilityBean>>? = null

    init {
        RTLogUtils.d("deviceId: $deviceId")

        //初始化登录参数
        loginParm = CameraCommon().LoginParm(deviceId,
                "admin",
                RTUidUtils.pwd(deviceId),
                5)

        // Keeps the uid from its first "-" onward, dash included, and adds the prefix. A uid of
        // "ABC-123456" becomes realUid "PPRT-123456".
        val realId = loginParm.uid.substring(loginParm.uid.indexOf("-"))
        loginParm.realUid = "PPRT$realId"

        //初始化业务层
        protocol = RTRTJV2Protocol(deviceId)
        //注册回调
        protocol.setOnDataListener(object : BaseProtocol.OnDataListener {
            // Media stream callbacks are ignored, because binding uses only commands and status.
            override fun OnLiveVideo(stream: ByteBuffer?, videoInfo: CameraCommon.VideoInfo?) {}
            override fun OnLiveAudio(stream: ByteBuffer?, audioInfo: CameraCommon.AudioInfo?) {}
            override fun OnPlaybackVideo(stream: ByteBuffer?, videoInfo: CameraCommon.VideoInfo?) {}
            override fun OnPlaybackAudio(stream: ByteBuffer?, audioInfo: CameraCommon.AudioInfo?) {}
            override fun OnCmdMsg(msgType: Int, result: Any?) {
                handler.post {
                    cmdMsgHande(msgType, result)
                }
            }

            // Every status is logged, but connectObserver hears only success, and only when
            // check(10) holds. Other statuses produce no callback.
            override fun OnCameraStatus(cameraNetStatus: CameraNetStatus?) {
                RTLogUtils.d("连接状态：${cameraNetStatus?.status}")
                cameraNetStatus?.let {
                    if (it.check(10)) {
                        connectObserver.accept(RTResp.successBuild())
                    }
                }
            }
        })
    }

    override fun connect() {
        RTLogUtils.d("connect")
        //连接
        protocol.login(loginParm)
    }

    override fun disconnect() {
        RTLogUtils.d("disconnect")
        //断开连接
        protocol.logout()
    }

    /**
     * cmd结果
     */
    private fun cmdMsgHande(msgType: Int, result: Any?) {
        //获取能力集
        if (msgType == CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY) {
            // The result is cast to the type this message carries and passed on as success.
            result as ApabilityBean
            RTLogUtils.d("能力集返回 ${apabilityCallback != null}  $result")
            apabilityCallback?.accept(RTResp.successBuild(result))
            return
        }

        //设置时区返回
        if (msgType == CameraMsgType.MSG_TYPE_SET_DATETIME) {
            // Success is reported for any reply; the CameraSetResult is only logged.
            result as CameraSetResult
            RTLogUtils.d("updateTimezone $result")
            timezoneCallback?.accept(RTResp.successBuild())
            return
        }

        //配网返回
        if (msgType == CameraMsgType.MSG_TYPE_SET_WIFI) {
            result as CameraSetResult
            RTLogUtils.d("updateWiFi $result")
            wifiCallback?.accept(RTResp.successBuild())
            return
        }
    }

    /**************************************************************************************************
     * AP接口
     **************************************************************************************************
     */

    override fun currentCapability(callback: RTCallback<RTResp<ApabilityBean>>) {
        // Replaces any earlier capability callback before sending, so the reply goes to the newest
        // caller.
        this.apabilityCallback = callback

        //获取能力集
        protocol.sendMsg(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, null)
    }

    override fun updateTimezone(timezone: Int, callback: RTCallback<RTResp<Unit>>) {
        RTLogUtils.d("updateTimezone $timezone")
        // The timezone value goes to the device unchanged as the MSG_TYPE_SET_DATETIME payload.
        this.timezoneCallback = callback

        //下发时区
        protocol.sendMsg(CameraMsgType.MSG_TYPE_SET_DATETIME, timezone)
    }

    override fun updateWiFi(ssid: String, pwd: String, callback: RTCallback<RTResp<Unit>>) {
        RTLogUtils.d("updateWiFi $ssid")
        this.wifiCallback = callback

        //下发Wi-Fi
        protocol.sendMsg(CameraMsgType.MSG_TYPE_SET_WIFI, WifiBean(ssid, pwd))
    }

}
