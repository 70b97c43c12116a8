/*
 * Holds a device's clock settings (timestamp, time-zone offset, NTP switch and server, 12- or
 * 24-hour mode, date order and daylight-saving mode) read from a CGI-style reply. The constructor
 * calls the public unpack, which can be called again later to overwrite the fields from a newer
 * reply. Values are taken only when the reply has a result key equal to 0. Otherwise every field
 * keeps the value it had before.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

public class DateBean {
    private long pts = 0;//时间戳
    private int tz = -28800;//标准时区
    private int ntp_enable = 1;//开启NTP同步
    private int timeMode = 0;//0:24小时时间，1:12小时时间
    private int dateFormat = 0;//日期格式,0:年/月/日，1:月/日/年，2：日/月/年
    private String dstMode = "off";//关闭夏令时
    private String ntp_svr = "time.windows.com";//自定义NTP

    public DateBean(String result) {
        unpack(result);
    }

    public long getPts() {
        return pts;
    }

    public void setPts(long pts) {
        this.pts = pts;
    }

    public int getTz() {
        return tz;
    }


    /**
     * For protocol 5 the sign of tz is flipped before it is stored, so setTz(5, 3600) stores
     * -3600; any other protocol stores the value unchanged.
     */
    public void setTz(int protocol , int tz) {
        if (protocol == 5){
            this.tz = -tz;
        }else {
            this.tz = tz;
        }
    }
    public int getNtp_enable() {
        return ntp_enable;
    }

    public void setNtp_enable(int ntp_enable) {
        this.ntp_enable = ntp_enable;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public int getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDstMode() {
        return dstMode;
    }

    public void setDstMode(String dstMode) {
        this.dstMode = dstMode;
    }

    public String getNtp_svr() {
        return ntp_svr;
    }

    public void setNtp_svr(String ntp_svr) {
        this.ntp_svr = ntp_svr;
    }

    public void unpack(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        CGIUnPack cgiUnPack = new CGIUnPack(result);
        // Starts at -1, so a reply with no result key counts as failed and is ignored.
        int resultCode = -1;
        if (cgiUnPack.hasKey("result")) {
            resultCode = cgiUnPack.getInt("result");
        }
        if (resultCode != 0) {
            return;
        }
        if (cgiUnPack.hasKey("now")) {
            // now is read with getInt and widened to long when stored in pts.
            setPts(cgiUnPack.getInt("now"));
        }
        if (cgiUnPack.hasKey("tz")) {
            // Assigned directly rather than through setTz, so the parsed offset gets no
            // protocol-based sign flip.
            tz = cgiUnPack.getInt("tz");
        }
        if (cgiUnPack.hasKey("ntp_enable")) {
            setNtp_enable(cgiUnPack.getInt("ntp_enable"));
        }
        if (cgiUnPack.hasKey("ntp_svr")) {
            setNtp_svr(cgiUnPack.getString("ntp_svr"));
        }
        if (cgiUnPack.hasKey("time_mode")) {
            setTimeMode(cgiUnPack.getInt("time_mode"));
        }
        if (cgiUnPack.hasKey("date_format")) {
            setDateFormat(cgiUnPack.getInt("date_format"));
        }
        // dst_mode replaces the "off" default only when the key is present.
        if (cgiUnPack.hasKey("dst_mode")) {
            setDstMode(cgiUnPack.getString("dst_mode"));
        }
    }

    @Override
    public String toString() {
        return "DateBean{" +
                "pts=" + pts +
                ", tz=" + tz +
                ", ntp_enable=" + ntp_enable +
                ", timeMode=" + timeMode +
                ", dateFormat=" + dateFormat +
                ", dstMode='" + dstMode + '\'' +
                ", ntp_svr='" + ntp_svr + '\'' +
                '}';
    }
}
