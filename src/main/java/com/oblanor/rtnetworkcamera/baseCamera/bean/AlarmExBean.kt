/*
 * Builds alarm settings from a CGI response string. The constructor hands the string to unpack,
 * which copies each integer key it finds into a field and leaves the rest at their defaults;
 * unpack is public, so calling it again overwrites only the keys present in the new string.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean

import android.text.TextUtils
import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack

class AlarmExBean(cgi: String?) {

    /**
     * Stays -1 unless the response carries a "result" key.
     */
    var result = -1
    var mdSensitive = 0
    var mdInterval = 0
    var mdSound = 0
    var ioEnable = 0
    var ioInterval = 0
    var alarmType = 0

    init {
        unpack(cgi)
    }

    fun unpack(result: String?) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        val cgi = CGIUnPack(result)
        if (cgi.hasKey("result")) {
            this.result = cgi.getInt("result")
        }
        if (cgi.hasKey("mdSensitive")) {
            this.mdSensitive = cgi.getInt("mdSensitive")
        }
        if (cgi.hasKey("mdInterval")) {
            this.mdInterval = cgi.getInt("mdInterval")
        }
        if (cgi.hasKey("mdSound")) {
            this.mdSound = cgi.getInt("mdSound")
        }
        if (cgi.hasKey("io_enable")) {
            this.ioEnable = cgi.getInt("io_enable")
        }
        if (cgi.hasKey("ioInterval")) {
            this.ioInterval = cgi.getInt("ioInterval")
        }
        if (cgi.hasKey("md_alarmtype")) {
            this.alarmType = cgi.getInt("md_alarmtype")
        }
        // Checked after the camel-case keys, so when both spellings are present the underscore
        // form wins.
        if (cgi.hasKey("md_sensitive")) {
            this.mdSensitive = cgi.getInt("md_sensitive")
        }
        if (cgi.hasKey("md_interval")) {
            this.mdInterval = cgi.getInt("md_interval")
        }
    }
}
