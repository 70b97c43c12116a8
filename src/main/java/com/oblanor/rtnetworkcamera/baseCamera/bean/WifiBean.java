package com.oblanor.rtnetworkcamera.baseCamera.bean;

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;

/**
 * A Wi-Fi network, from a scan or to be set.
 */
public class WifiBean implements Comparable<WifiBean> {
    private String ssid = "";
    private String pwd = "";
    private int security = 0;
    private int strength = 0;

    /**
     * The message type of a network the camera is told to join.
     */
    public final static int MSG_TYPE_SET = CameraMsgType.MSG_TYPE_SET_WIFI;

    /**
     * A network to be set; ssid and pwd are given by their setters.
     */
    public WifiBean(int msgType) {
    }

    /**
     * A scanned network.
     */
    public WifiBean(String ssid, int security, int strength) {
        this.ssid = ssid;
        this.security = security;
        this.strength = strength;
    }

    /**
     * The network the camera is told to join.
     */
    public WifiBean(String ssid, String pwd) {
        this.ssid = ssid;
        this.pwd = pwd;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getSecurity() {
        return security;
    }

    public int getStrength() {
        return strength;
    }

    /**
     * Strongest signal first.
     */
    @Override
    public int compareTo(WifiBean o) {
        return Integer.compare(o.strength, strength);
    }

    @Override
    public String toString() {
        return "WifiBean{" +
                "ssid='" + ssid + '\'' +
                ", security=" + security +
                ", strength=" + strength +
                '}';
    }
}
