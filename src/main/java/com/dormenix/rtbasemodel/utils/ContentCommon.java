/*
 * Shared constants: three-octet address strings for device access-point networks, P2P device
 * version numbers 0 to 2, and codes for the device Wi-Fi encryption type.
 */
package com.dormenix.rtbasemodel.utils;

/**
 * 说明：内容通用定义
 **/
public class ContentCommon {
    public static final String LOCAL_AP_IP = "192.168.4";
    public static final String LOCAL_RTV2_AP_IP = "192.168.234"; //RTV2
    public static final String LOCAL_RT_AP_IP = "192.168.238";

    public static final int P2P_Dev_V0 = 0;
    public static final int P2P_Dev_V1 = 1;

    //RTV2
    public static final int P2P_Dev_V2 = 2;

    public static final int WIFI_NONE = 0;      //设备WIFI加密方式
    public static final int WIFI_WEP = 1;
    public static final int WIFI_WPA = 2;
}
