/*
 * Holds SD recording settings read from a CGI response. The string constructor passes it to
 * unpack, which overwrites a field only when its key is present, so any missing key keeps the
 * default declared below. The no-argument constructor keeps every default. toString joins all
 * eleven fields as name=value pairs.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean

import android.text.TextUtils
import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack

class RecordParamBean {

    @JvmField
    var sdRecMode = 1
    @JvmField
    var fullRecTime = 0
    @JvmField
    var alarmRecTime = 0
    @JvmField
    var timelapseRecEnable = 0
    /**
     * Unlike the four above, these properties are reached from Java through generated getters and
     * setters.
     */
    var timelapseRecTime = 1
    var timePlanEnable = 0
    var timePlanStartTime = 0
    var timePlanEndTime = 96
    var loopRecEnable = 1
    var audioRecEnable = 1
    var resolutionRec = 0

    constructor()

    constructor(result: String) {
        unpack(result)
    }

    private fun unpack(result: String) {
        // An empty string returns early and leaves every default untouched.
        if (TextUtils.isEmpty(result)) {
            return
        }
        val cgi = CGIUnPack(result)
        if (cgi.hasKey("sd_rec_mode")) {
            this.sdRecMode = cgi.getInt("sd_rec_mode")
        }
        if (cgi.hasKey("full_time")) {
            this.fullRecTime = cgi.getInt("full_time")
        }
        if (cgi.hasKey("alarm_time")) {
            this.alarmRecTime = cgi.getInt("alarm_time")
        }
        if (cgi.hasKey("timelapse_enable")) {
            this.timelapseRecEnable = cgi.getInt("timelapse_enable")
        }
        if (cgi.hasKey("timelapse_time")) {
            this.timelapseRecTime = cgi.getInt("timelapse_time")
        }
        if (cgi.hasKey("timeplan_enable")) {
            this.timePlanEnable = cgi.getInt("timeplan_enable")
        }
        if (cgi.hasKey("timeplan_starttime")) {
            this.timePlanStartTime = cgi.getInt("timeplan_starttime")
        }
        if (cgi.hasKey("timeplan_endtime")) {
            this.timePlanEndTime = cgi.getInt("timeplan_endtime")
        }
        if (cgi.hasKey("looprec_enable")) {
            this.loopRecEnable = cgi.getInt("looprec_enable")
        }
        if (cgi.hasKey("audiorec_enable")) {
            this.audioRecEnable = cgi.getInt("audiorec_enable")
        }
        if (cgi.hasKey("resolution_rec")) {
            this.resolutionRec = cgi.getInt("resolution_rec")
        }
        // Read last, so a "fullRecTime" key overrides any value taken from "full_time".
        if (cgi.hasKey("fullRecTime")) {
            this.fullRecTime = cgi.getInt("fullRecTime")
        }
    }

    override fun toString(): String {
        return ("RecordParamBean{"
                + ", sdRecMode=" + sdRecMode
                + ", fullRecTime=" + fullRecTime
                + ", alarmRecTime=" + alarmRecTime
                + ", timelapseRecEnable=" + timelapseRecEnable
                + ", timelapseRecTime=" + timelapseRecTime
                + ", timePlanEnable=" + timePlanEnable
                + ", timePlanStartTime=" + timePlanStartTime
                + ", timePlanEndTime=" + timePlanEndTime
                + ", loopRecEnable=" + loopRecEnable
                + ", audioRecEnable=" + audioRecEnable
                + ", resolutionRec=" + resolutionRec
                + '}')
    }

}
