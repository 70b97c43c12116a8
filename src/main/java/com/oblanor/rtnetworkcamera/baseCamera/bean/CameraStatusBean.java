/*
 * Holds device status values (version, name, ID, alarm state and memory-card state) built from a
 * CGI-style reply string. The constructor passes the string to unpack. unpack logs it and then
 * fills only the card total, the card free space and the device ID, from the keys sdtotal, sdfree
 * and deviceid. The other fields keep the Java defaults (null or 0) until a caller sets them.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

public class CameraStatusBean {
    private String sysver;//系统版本
    private String devname;//设备名称
    private String devid;//设备ID
    private int alarmstatus;//0：关 1：开
    private int sdcardstatus;//0：没有插入 1：插入
    private int sdcardtotalsize;//总容量
    private int sdcardremainsize;//剩余容量

    /**
     * The only constructor, so every instance starts from a reply, which may be empty.
     */
    public CameraStatusBean(String str) {
        unpack(str);
    }

    public String getSysver() {
        return sysver;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public int getAlarmstatus() {
        return alarmstatus;
    }

    public void setAlarmstatus(int alarmstatus) {
        this.alarmstatus = alarmstatus;
    }

    public int getSdcardstatus() {
        return sdcardstatus;
    }

    public void setSdcardstatus(int sdcardstatus) {
        this.sdcardstatus = sdcardstatus;
    }

    public int getSdcardtotalsize() {
        return sdcardtotalsize;
    }

    public void setSdcardtotalsize(int sdcardtotalsize) {
        this.sdcardtotalsize = sdcardtotalsize;
    }

    public int getSdcardremainsize() {
        return sdcardremainsize;
    }

    public void setSdcardremainsize(int sdcardremainsize) {
        this.sdcardremainsize = sdcardremainsize;
    }

    private void unpack(String str) {
        // The raw reply is logged before the empty check, so null or empty input is logged as
        // well.
        RTLogUtils.d(str);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        CGIUnPack cgiUnPack = new CGIUnPack(str);
        // Wire keys differ from field names: sdtotal fills sdcardtotalsize, sdfree fills
        // sdcardremainsize and deviceid fills devid.
        if (cgiUnPack.hasKey("sdtotal")) {
            setSdcardtotalsize(cgiUnPack.getInt("sdtotal"));
        }
        if (cgiUnPack.hasKey("sdfree")) {
            setSdcardremainsize(cgiUnPack.getInt("sdfree"));
        }
        if (cgiUnPack.hasKey("deviceid")) {
            setDevid(cgiUnPack.getString("deviceid"));
        }
    }

    @Override
    public String toString() {
        return "CameraStatusBean{" +
                "sysver='" + sysver + '\'' +
                ", devname='" + devname + '\'' +
                ", devid='" + devid + '\'' +
                ", alarmstatus=" + alarmstatus +
                ", sdcardstatus=" + sdcardstatus +
                ", sdcardtotalsize=" + sdcardtotalsize +
                ", sdcardremainsize=" + sdcardremainsize +
                '}';
    }
}
