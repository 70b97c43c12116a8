/*
 * Reads TF card capacity and state from a CGI response and derives a whole-number used percentage.
 * The setters are private, so unpack, called from the string constructor, is the only code that
 * writes these fields.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean

import android.text.TextUtils
import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack

class TFCardParamBean {

    var sdtotal = 0
        private set
    var sdfree = 0
        private set
    var sdstatus = 0
        private set
    var usedProgress = 0
        private set

    constructor()

    constructor(result: String) {
        unpack(result)
    }

    private fun unpack(result: String) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        val cgi = CGIUnPack(result)
        if (cgi.hasKey("sdtotal")) {
            this.sdtotal = cgi.getInt("sdtotal")
        }
        if (cgi.hasKey("sdfree")) {
            this.sdfree = cgi.getInt("sdfree")
        }
        if (cgi.hasKey("tfstate")) {
            this.sdstatus = cgi.getInt("tfstate")
        }
        // Checked after "tfstate", so this key wins if both appear.
        if (cgi.hasKey("record_sd_status")) {
            this.sdstatus = cgi.getInt("record_sd_status")
        }
        // The guard avoids dividing by zero, and integer math truncates: a total of 1000 with 251
        // free gives 749*100/1000 = 74.
        if (this.sdtotal > 0) {
            this.usedProgress = (this.sdtotal - this.sdfree) * 100 / this.sdtotal
        }

        // Runs after the percentage step, so a status of 1 with no reported capacity becomes 256.
        if (this.sdstatus == 1 && this.sdtotal == 0) {
            this.sdstatus = 256
        }
    }

    override fun toString(): String {
        return ("TFCardParamBean{"
                + ", sdtotal=" + sdtotal
                + ", sdfree=" + sdfree
                + ", sdfree=" + usedProgress
                + ", sdstatus=" + sdstatus
                + '}')
    }
}
