/*
 * Reads every saved camera from CameraRepository and turns each one into a DeviceInfo with
 * fallback values, delivered through the repository's callback. init and deinit only set and clear
 * a flag, and queryDeviceInfo does not read that flag.
 */
package com.oblanor.rtp2pcore.core

import android.app.Application

import com.oblanor.rtnetworkcamera.database.camera.CameraRepository
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * 设备信息查询
 */
object DeviceInfoQuery {
    private var isInit = false

    //region inner api
    //----------------------------------------------------------------------------------------------
    //             inner api
    //----------------------------------------------------------------------------------------------

    internal fun init(application: Application) {
        // A repeated init returns early, and the application argument is not used.
        if (isInit) return
        isInit = true
    }

    internal fun deinit() {
        isInit = false
    }

    //endregion inner api

    //region open api
    //----------------------------------------------------------------------------------------------
    //             open api
    //----------------------------------------------------------------------------------------------
    fun queryDeviceInfo(callback: RTCallback<RTResp<List<DeviceInfo>>>) {
        // The callback runs only when the repository exists and the response succeeds. A null
        // repository or a failed response leaves the callback uncalled.
        CameraRepository.getInstance()?.getAllCameras { resp ->
            if (resp.success) {
                val infos = mutableListOf<DeviceInfo>()
                resp.data.forEach {
                    // A null name becomes "device" and a null param becomes "{}". For example, uid
                    // "A1" with no name or param yields DeviceInfo("A1", "device", "{}").
                    infos.add(DeviceInfo(it.uid, it.name ?: "device"
                        , it.param ?: "{}"))
                }
                callback.accept(RTResp.successBuild(infos))
            }
        }
    }

    //endregion open api

    //region Definition
    //----------------------------------------------------------------------------------------------
    //             Definition
    //----------------------------------------------------------------------------------------------
    /**
     * @param param 设备扩展属性，json格式
     */
    data class DeviceInfo (val deviceId: String, val name: String, val param: String)


    //endregion Definition
}
