/*
 * Wraps one integer connection-status code for a network camera. Callers compare it against the
 * constants with check, or turn it into a Chinese display label with toString.
 */
package com.oblanor.rtnetworkcamera.baseCamera;

public class CameraNetStatus {
    /**
     * INVALID has no label in toString, so it prints through the fallback as "Unknow status:-1".
     */
    public static final int INVALID = -1;

    public static final int CONNECTING = 0;
    public static final int INITIALING = 1;
    public static final int ON_LINE = 2;
    public static final int CONNECT_FAILED = 3;
    public static final int DISCONNECT = 4;
    public static final int INVALID_ID = 5;
    public static final int DEVICE_NOT_ON_LINE = 6;
    public static final int CONNECT_TIMEOUT = 7;
    public static final int INVALID_USER_PWD = 8;
    public static final int MAX_CONNECT_CNT = 9;
    public static final int CONNECTED = 10;
    public static final int SLEEP = 11;
    public static final int WAKEUP = 12;
    /**
     * The field is public and mutable. check and toString read it at call time, so assigning it
     * later changes both results.
     */
    public int status;



    /**
     * No range check is done, so any int is stored, including codes outside -1..12.
     */
    public CameraNetStatus(int status) {
        this.status = status;
    }

    /**
     * This is plain equality on the raw code. For example, new CameraNetStatus(2).check(ON_LINE)
     * is true.
     */
    public boolean check(int netStatus) {
        return this.status == netStatus;
    }

    @Override
    public String toString() {
        // Each code from CONNECTING (0) to WAKEUP (12) has its own label. The codes are distinct,
        // so the order of the branches does not change the result.
        if (status == CONNECTING) {
            return "连接中";
        } else if (status == INITIALING) {
            return "初始化中";
        } else if (status == ON_LINE) {
            return "在线";
        } else if (status == CONNECT_FAILED) {
            return "连接失败";
        } else if (status == DISCONNECT) {
            return "连接断开";
        } else if (status == INVALID_ID) {
            return "无效ID";
        } else if (status == DEVICE_NOT_ON_LINE) {
            return "设备不在线";
        } else if (status == CONNECT_TIMEOUT) {
            return "连接超时";
        } else if (status == INVALID_USER_PWD) {
            return "用户名或者密码错误";
        } else if (status == MAX_CONNECT_CNT) {
            return "达到最大用户数";
        } else if (status == CONNECTED) {
            return "连接成功";
        } else if (status == SLEEP) {
            return "休眠中";
        } else if (status == WAKEUP) {
            return "唤醒";
        }
        // This branch is reached for INVALID and any unlisted code. For example, 42 gives "Unknow
        // status:42".
        return "Unknow status:" + status;
    }
}
