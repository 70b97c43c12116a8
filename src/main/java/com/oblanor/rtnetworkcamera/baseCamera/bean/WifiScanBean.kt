/*
 * Parses a Wi-Fi scan result into a list of WifiBean entries and picks the format by protocol.
 * Protocol 4 reads a JSON object, protocol 5 reads indexed CGI keys, and any other value adds
 * nothing. The constructor runs the parse once. When the list ends up with more than one entry, it
 * is sorted by WifiBean's own ordering.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean

import android.text.TextUtils
import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack
import com.oblanor.rtnetworkcamera.utils.CharCodingUtils
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

class WifiScanBean(protocol: Int, cgi: String) {
    private var wififormat = 0
    val wifis = ArrayList<WifiBean>()

    init {
        unpack(protocol, cgi)
    }

    private fun unpack(protocol: Int, result: String) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        if (protocol == 4) {
            var obj: JSONObject
            try {
                obj = JSONObject(result)
                if (obj.has("num")) {
                    obj.getInt("num")
                }
                if (obj.has("wifi")) {
                    val array = obj.getJSONArray("wifi")
                    wifis.clear()
                    val length = array.length()
                    for (i in 0 until length) {
                        val wifi = array.getString(i)
                        // Each entry is "ssid:security:rssi"
                        if (wifi.contains(":")) {
                            // Entries without a colon are skipped. Each entry is split three
                            // times, taking index 0, 1 and 2, so "Home:3:70" gives ssid Home,
                            // security 3 and rssi 70.
                            val ssid = wifi.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[0]
                            val security = Integer.valueOf(
                                wifi.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()[1]
                            )
                            val rssi = Integer.valueOf(
                                wifi.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()[2]
                            )
                            wifis.add(
                                WifiBean(
                                    CharCodingUtils.convertUTF8ToString(ssid),
                                    security,
                                    rssi
                                )
                            )
                        }
                    }
                }
            } catch (e: JSONException) {
                // A malformed JSON body is only printed. Any entries added before the failure stay
                // in the list and are still sorted below.
                e.printStackTrace()
            }

        } else if (protocol == 5) {
            val cgi = CGIUnPack(result)
            // A missing "ap_number" counts as zero, which returns with an empty list before any
            // sorting.
            val num = if (cgi.hasKey("ap_number")) cgi.getInt("ap_number") else 0
            wifis.clear()
            if (num <= 0) {
                return
            }
            for (i in 0 until num) {
                // Indices missing either key are skipped, so the list can hold fewer than num
                // entries.
                if (cgi.hasKey("", "ap_ssid[$i] ") && cgi.hasKey("", "ap_security[$i]")) {
                    val ssid = cgi.getString("", "ap_ssid[$i] ")
                    val security = cgi.getInt("", "ap_security[$i]")
                    // Only the SSID and security are read in this format, and the fixed value 85
                    // is passed as the third argument.
                    wifis.add(
                        WifiBean(
                            CharCodingUtils.convertUTF8ToString(ssid),
                            security,
                            85
                        )
                    )
                }
            }
        }
        // Collections.sort needs WifiBean to be Comparable; a list of zero or one entry is left as
        // it is.
        if (wifis.size > 1) {
            Collections.sort(wifis)
        }
    }
}
