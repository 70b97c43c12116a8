/*
 * Shared constants for Wi-Fi security types, P2P device versions and the subnet prefixes that the
 * camera hotspots use.
 */
package com.oblanor.rtnetworkcamera.utils;

public class ContentCommon {

    public static final int WIFI_NONE = 0;
    public static final int WIFI_WEP = 1;
    public static final int WIFI_WPA = 2;

    public static final int P2P_Dev_V0 = 0;
    public static final int P2P_Dev_V1 = 1;
    public static final int P2P_Dev_V2 = 2;

    public static final String LOCAL_AP_IP = "192.168.4";
    //RT设备ap热点网段：192.168.238.x
    public static final String LOCAL_RT_AP_IP = "192.168.238";
    //RT V2设备热点网段：192.168.234.x
    public static final String LOCAL_RTV2_AP_IP = "192.168.234";
}
