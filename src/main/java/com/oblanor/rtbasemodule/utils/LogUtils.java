/*
 * Wraps android.util.Log so that each message gets a "[RTLOG] " prefix and is tagged with the
 * caller's file name and line. Each method stores that tag in the shared className before logging;
 * synchronized keeps another call from overwriting it in between.
 */
package com.oblanor.rtbasemodule.utils;

import android.util.Log;

public class LogUtils {
    public static  String className;//类名
    private static void getMethodNames(StackTraceElement[] sts){
        className = sts[1].getFileName().split("\\.")[0]+" "+sts[1].getLineNumber();
    }
    public static synchronized int v(String content) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.v(className, addTimeString(content));
    }

    public static synchronized int d(String content) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.d(className, addTimeString(content));
    }

    public static synchronized int i(String content) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.i(className, addTimeString(content));
    }

    public static synchronized int w(String content) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.w(className, addTimeString(content));
    }

    public static synchronized int e( String content) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.e(className, addTimeString(content));
    }

    /**
     * Writes bytes as space-separated uppercase hex, stopping at len or at the array end,
     * whichever comes first: {0x0A, (byte) 0xFF} with len 5 gives "0A FF ".
     */
    public static synchronized void array(byte[] data, int len){
        String value = "";
        for (int i = 0; i < len; i++) {
            if (i < data.length)
                value += String.format("%02X ", data[i] & 0xFF);
            else
                break;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.d(className, addTimeString(value));
    }

    private static String addTimeString(String str){
        return "[RTLOG] " + str;
    }

}
