/*
 * Builds Wi-Fi credential, clock and timezone payloads for a camera and writes them over Bluetooth
 * LE through the service from BaseBindingBleDevice. Each write method builds a body, puts the
 * 20-byte header from msgHead in front of it and passes the result to writePktData. It then maps
 * the response onto the caller's RTCallback. A successful Wi-Fi write calls destroy() before
 * reporting success, but the timezone write does not, so a caller that needs both should send the
 * timezone first.
 */
package com.oblanor.rtnetworkcamera.v1

import android.content.Context
import android.text.TextUtils
import com.oblanor.rtnetworkcamera.base.BaseBindingBleDevice
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.TimeZone

class V1BindingBleDevice(context: Context) : BaseBindingBleDevice(context) {

    /**
     * 把wifi的ssid和密码转换成byte[]
     * @param ssid wifi名称
     * @param pwd 密码
     */
    private fun wifiByteArray(ssid: String, pwd: String): ByteArray? {
        // If either field is empty the result is null, and writeWifiData then returns without
        // invoking its callback.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) return null

        val ssidb = ssid.toByteArray()
        var ssidc: ByteArray? = null
        try {
            // The SSID goes into the body twice: once as UTF-8 (Kotlin's default for toByteArray)
            // and once encoded as GBK.
            ssidc = ssid.toByteArray(charset("GBK"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        val pwdc = pwd.toByteArray()
        var number = 0
        // The size is the lead byte plus SSID, three separators, GBK SSID, three separators,
        // password and two trailing zeros. For SSID "ab" and password "1234" that is 1+2+3+2+3+4+2
        // = 17 bytes, the same sum this expression gives.
        val result = ByteArray(ssidb.size + 4 + ssidc!!.size + 3 + pwdc.size + 2)
        result[number++] = 0x66
        for (i in ssidb.indices) result[number++] = (ssidb[i].toInt() and 0xFF).toByte()
        result[number++] = 0x26
        result[number++] = 0x26
        result[number++] = 0x26

        for (i in ssidc.indices) result[number++] = (ssidc[i].toInt() and 0xFF).toByte()
        result[number++] = 0x23
        result[number++] = 0x23
        result[number++] = 0x23
        for (i in pwdc.indices) result[number++] = (pwdc[i].toInt() and 0xFF).toByte()

        result[number++] = 0
        result[number] = 0
        return result
    }

    /**
     * 日期转byte[]
     */
    private fun datetimeByteArray(): ByteArray {
        // Seconds since the epoch, truncated to Int, go little-endian into bytes 4-7. For example,
        // 1,700,000,000 (0x6553F100) gives 0x00, 0xF1, 0x53, 0x65.
        val currentTimeMillis = (System.currentTimeMillis() / 1000).toInt()
        return byteArrayOf(
                0x55,
                0x07,
                0,
                0x10.toByte(),
                currentTimeMillis.toByte(),
                (currentTimeMillis shr 8).toByte(),
                (currentTimeMillis shr 16).toByte(),
                (currentTimeMillis shr 24).toByte(),
                0,
                0
        )
    }

    /**
     * 时区转byte[]
     */
    private fun timezoneByteArray(): ByteArray {
        // rawOffset leaves out daylight saving, so this is the standard offset in seconds. UTC+8
        // gives 28800 (0x7080), sent as 0x80, 0x70, 0x00, 0x00. A negative offset goes as two's
        // complement, so UTC-5 gives 0xB0, 0xB9, 0xFF, 0xFF.
        val offset = TimeZone.getDefault().rawOffset / 1000
        // The log prints the bytes from most to least significant, the reverse of their order in
        // the packet.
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

    /**
     * 包头
     * @param contentSize 包体的大小
     */
    private fun msgHead(contentSize: Int): ByteArray? {
        // A non-positive size yields null, and both callers then return without calling back.
        if (contentSize <= 0) return null

        // Only bytes 0-4 are set: a marker byte, then contentSize big-endian. Bytes 5-19 stay
        // zero, so a 17-byte body gets 0x99, 0x00, 0x00, 0x00, 0x11.
        val result = ByteArray(20)
        result[0] = 0x99.toByte()
        result[1] = ((contentSize and 0xFF000000.toInt()) shr 24).toByte()
        result[2] = ((contentSize and 16711680) shr 16).toByte()
        result[3] = ((contentSize and 65280) shr 8).toByte()
        result[4] = (contentSize and 255).toByte()

        return result
    }

    override fun writeWifiData(ssid: String, pwd: String, callback: RTCallback<RTResp<Unit>>) {
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) return

        RTLogUtils.e("设置WiFi  ssid：$ssid")
        val wifiByteArray = wifiByteArray(ssid, pwd) ?: return
        val msgHead = msgHead(wifiByteArray.size) ?: return
        val sendByte = msgHead + wifiByteArray

        getBleService().writePktData(sendByte) { resp ->
            if (resp.success) {
                destroy()
                callback.accept(RTResp.successBuild())
            } else {
                callback.accept(RTResp.errorBuild(resp.code, resp.message))
            }
        }
    }

    override fun writeTimezoneData(callback: RTCallback<RTResp<Unit>>) {
        val timezoneByteArray = timezoneByteArray()
        val msgHead = msgHead(timezoneByteArray.size) ?: return
        val sendByte = msgHead + timezoneByteArray

        getBleService().writePktData(sendByte) { resp ->
            if (resp.success) {
                callback.accept(RTResp.successBuild())
            } else {
                callback.accept(RTResp.errorBuild(resp.code, resp.message))
            }
        }
    }

}
