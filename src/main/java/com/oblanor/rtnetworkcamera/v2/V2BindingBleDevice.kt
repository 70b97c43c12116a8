/*
 * Sends Wi-Fi credentials and the timezone to a camera over Bluetooth LE as bare payloads passed
 * to writeData, with no length header. Wi-Fi goes as a text string and the timezone as a fixed
 * 10-byte frame. A successful Wi-Fi write calls destroy() before reporting success.
 */
package com.oblanor.rtnetworkcamera.v2

import android.content.Context
import android.text.TextUtils
import com.oblanor.rtnetworkcamera.base.BaseBindingBleDevice
import com.oblanor.rtnetworkcamera.utils.CharCodingUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils
import java.util.TimeZone

class V2BindingBleDevice(context: Context) : BaseBindingBleDevice(context) {

    private fun wifiByteArray(ssid: String, pwd: String): ByteArray? {
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) return null
        // Both fields pass through CharCodingUtils.printfArray and are joined into
        // "ssid=...&&&pwd=...". The string is then encoded as UTF-8.
        val sendStr = String.format("ssid=%s&&&pwd=%s", CharCodingUtils.printfArray(ssid), CharCodingUtils.printfArray(pwd))

        return sendStr.toByteArray()
    }

    /**
     * 时区转byte[]
     */
    private fun timezoneByteArray(): ByteArray {
        // The frame holds the standard offset in seconds, little-endian in bytes 4-7. For example,
        // UTC+8 gives 0x80, 0x70, 0x00, 0x00.
        val offset = TimeZone.getDefault().rawOffset / 1000
        RTLogUtils.d("sendMsg: " + ((offset shr 24) and 0xFF) + " " +
                ((offset shr 16) and 0xFF) + " " +
                ((offset shr 8) and 0xFF) + " " +
                (offset and 0xFF))

        return byteArrayOf(
                0x55,
                0x07,
                0,
                0x11.toByte(),
                offset.toByte(),
                (offset shr 8).toByte(),
                (offset shr 16).toByte(),
                (offset shr 24).toByte(),
                0,
                0
        )
    }

    private fun printfArray(data: String): String {
        var hexStr = ""
        val bytes = data.toByteArray()
        for (i in bytes.indices) {
            // Each UTF-8 byte becomes two lowercase hex digits, with a leading zero where needed,
            // so "a\n" gives "610a".
            var temp = Integer.toHexString(bytes[i].toInt() and 0xFF)
            temp = if (temp.length == 1) "0$temp" else "" + temp
            hexStr += temp
        }
        return hexStr
    }

    override fun writeWifiData(ssid: String, pwd: String, callback: RTCallback<RTResp<Unit>>) {
        // Empty fields return without calling back.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) return

        RTLogUtils.e("设置WiFi  ssid：$ssid")
        val wifiByteArray = wifiByteArray(ssid, pwd) ?: return

        getBleService().writeData(wifiByteArray) { resp ->
            if (resp.success) {
                //配网成功，直接退出绑定对象
                destroy()
                callback.accept(RTResp.successBuild())
            } else {
                callback.accept(RTResp.errorBuild(resp.code, resp.message))
            }
        }
    }

    override fun writeTimezoneData(callback: RTCallback<RTResp<Unit>>) {
        val timezoneByteArray = timezoneByteArray()

        getBleService().writeData(timezoneByteArray) { resp ->
            if (resp.success) {
                callback.accept(RTResp.successBuild())
            } else {
                // Failures forward the service's code and message unchanged.
                callback.accept(RTResp.errorBuild(resp.code, resp.message))
            }
        }
    }

}
