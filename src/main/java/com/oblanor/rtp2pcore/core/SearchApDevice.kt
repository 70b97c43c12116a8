/*
 * Works out which camera access point the phone's Wi-Fi is joined to, then hands the search to a
 * V1 or V2 searcher that reports straight to the caller's callback. startSearch reads the SSID and
 * IPv4 address from WifiManager and checks that both are present. It picks the searcher from
 * RTUidUtils.ssid2DeviceType, and any other outcome sends error -1. stopSearch only reaches the
 * searcher created by the last startSearch that matched a type.
 */
package com.oblanor.rtp2pcore.core

import android.content.Context
import android.net.wifi.WifiManager
import com.oblanor.rtnetworkcamera.base.BaseSearchDevice
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtnetworkcamera.v1.V1SearchDevice
import com.oblanor.rtnetworkcamera.v2.V2SearchDevice
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils

/**
 * 说明:扫描AP热点的设备信息
 */
open class SearchApDevice(private val context: Context, private val callback: RTCallback<RTResp<String>>) {

    /**
     * Null until startSearch matches a V1 or V2 SSID, so stopSearch does nothing before that.
     */
    private var searchDevice: BaseSearchDevice? = null

    fun startSearch() {
        val ssid = currentConnectedWiFi(context)
        val ip = currentConnectedIpAddress(context)
        if (ssid.isNotEmpty() && !ip.isNullOrEmpty()) {
            RTLogUtils.d("连接的摄像机 AAA uid = $ssid ip = $ip")
            // Only the V1 searcher is given the SSID; the V2 searcher is built from the callback
            // alone.
            if (RTUidUtils.ssid2DeviceType(ssid) == RTUidUtils.DeviceType.V1) {
                // 数据直接返出去
                searchDevice = V1SearchDevice(ssid, callback)
                searchDevice?.startSearch()
            } else if (RTUidUtils.ssid2DeviceType(ssid) == RTUidUtils.DeviceType.V2) {
                // 数据直接返出去
                searchDevice = V2SearchDevice(callback)
                searchDevice?.startSearch()
            } else {
                callback.accept(RTResp.errorBuild(-1, "没有连接摄像机AP热点"))
            }
        } else {
            callback.accept(RTResp.errorBuild(-1, "没有连接摄像机AP热点"))
        }
    }

    fun stopSearch() {
        searchDevice?.stopSearch()
    }

    /**
     * 获取本手机已连接的 WIFI ssid 用来判断是否是摄像机热点
     */
    private fun currentConnectedWiFi(context: Context): String {
        val tApplication = context.applicationContext
        val wifiManager =
            tApplication.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // WifiInfo reports a UTF-8 SSID wrapped in double quotes, so the quotes are removed before
        // the type lookup sees the name.
        return wifiInfo.ssid.replace("\"", "")
    }

    /**
     * 判断当前连接的网络 IP
     */
    private fun currentConnectedIpAddress(context: Context): String? {
        try {
            val tApplication = context.applicationContext
            val wifiManager =
                tApplication.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // WifiInfo.ipAddress packs the address with the first octet in the lowest byte, which
            // int2ip relies on.
            return int2ip(wifiInfo.ipAddress)
        } catch (e: Exception) {
        }
        return null
    }

    private fun int2ip(ipInt: Int): String {
        return StringBuilder().append(ipInt and 0xFF).append(".")
            .append(ipInt shr 8 and 0xFF).append(".")
            .append(ipInt shr 16 and 0xFF).append(".")
            .append(ipInt shr 24 and 0xFF).toString()
    }
}
