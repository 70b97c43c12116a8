/*
 * Registers or removes a camera in CameraManage. binding rejects restricted or non-UID ids and
 * records the id and time in CameraCommon. It then either updates the password of a camera that is
 * already registered or adds a new one under user admin with the protocol derived from the id;
 * both paths report success. delete passes straight to CameraManage.
 */
package com.oblanor.rtp2pcore.core

import android.content.Context

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class BindingDevice {
    fun binding(
        context: Context,
        deviceId: String,
        deviceName: String?,
        callback: RTCallback<RTResp<Unit>>?
    ) {
        // Uses the password derived from the id; !! throws if RTUidUtils gives none.
        binding(context, deviceId, deviceName, RTUidUtils.pwd(deviceId)!!, callback)
    }

    fun binding(
        context: Context,
        deviceId: String,
        deviceName: String?,
        devicePwd: String,
        callback: RTCallback<RTResp<Unit>>?
    ) {
        if (RTUidUtils.isRestrictedUid(context, deviceId) || !RTUidUtils.isUID(deviceId)) {
            callback?.accept(RTResp.errorBuild(-1, "无效ID"))
            return
        }
        CameraCommon.addActivityDeviceId = deviceId
        CameraCommon.addActivityTime = System.currentTimeMillis()
        val name = deviceName ?: "camera"
        val camera = CameraManage.getInstance().getCamera(deviceId)
        if (camera != null) {
            // An existing camera keeps its name: only the password can change, and deviceName is
            // ignored.
            if (devicePwd != camera.password) {
                camera.password = devicePwd
            }
            callback?.accept(RTResp.successBuild())
            return
        }
        val protocol = RTUidUtils.getUidPostfixToprotocol(deviceId, false)
        CameraManage.getInstance()
            .addCamera(deviceId, name, "admin", devicePwd, protocol)
        callback?.accept(RTResp.successBuild())
    }

    fun delete(deviceId: String, callback: RTCallback<RTResp<Unit>>) {
        CameraManage.getInstance().deleteCamera(deviceId, callback)
    }

}
