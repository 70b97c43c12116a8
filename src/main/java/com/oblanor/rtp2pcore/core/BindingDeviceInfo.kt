package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.utils.CharCodingUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * The Wi-Fi credentials a camera reads from a QR code, in the text form V2BindingBleDevice writes
 * over Bluetooth.
 */
object BindingDeviceInfo {
    fun create(ssid: String, pwd: String, callback: RTCallback<RTResp<String>>) {
        if (ssid.isEmpty() || pwd.isEmpty()) {
            callback.accept(RTResp.errorBuild(-1, "无效参数"))
            return
        }
        callback.accept(RTResp.successBuild(String.format("ssid=%s&&&pwd=%s", CharCodingUtils.printfArray(ssid), CharCodingUtils.printfArray(pwd))))
    }
}
