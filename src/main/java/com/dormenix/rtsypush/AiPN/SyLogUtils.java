/*
 * Wraps android.util.Log so each message is tagged with the calling file's base name and line
 * number and prefixed with a fixed marker. Each level method captures a stack trace, then
 * getMethodNames writes the caller tag into the shared static className, and the matching Log call
 * reads it. The methods are synchronized so that two threads cannot overwrite the tag between
 * those two steps.
 */
package com.dormenix.rtsypush.AiPN;

import android.util.Log;

public class SyLogUtils {
    public static String className;

    private static void getMethodNames(StackTraceElement[] sts) {
        className = sts[1].getFileName().split("\\.")[0] + " " + sts[1].getLineNumber();
    }

    public static synchronized int v(String log) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.v(className, addTimeString(log));
    }

    public static synchronized int d(String log) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.d(className, addTimeString(log));
    }

    public static synchronized int i(String log) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.i(className, addTimeString(log));
    }

    public static synchronized int w(String log) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.w(className, addTimeString(log));
    }

    public static synchronized int e(String log) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.e(className, addTimeString(log));
    }

    /**
     * Prints at most len bytes and stops early at the array's end. For example, {0x0A, -1} with
     * len 5 logs "0A FF ".
     */
    public static synchronized void array(byte[] ary, int len) {
        StringBuilder sbHex = new StringBuilder("");
        for (int i = 0; i < len && i < ary.length; i++) {
            // Masking turns a negative byte such as -1 into 255, so it prints as FF.
            sbHex.append(String.format("%02X ", ary[i] & 0xFF));
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.d(className, addTimeString(sbHex.toString()));
    }


    private static String addTimeString(String msg) {
        return "[RTLOG] " + msg;
    }
}
