/*
 * Wraps android.util.Log so that each message is tagged with the calling file's base name and line
 * number. Each level method builds a stack trace in which element 0 is the wrapper itself and
 * element 1 is its caller. The tag is kept in the shared static className, so every method is
 * synchronized to keep computing the tag and logging paired.
 */
package com.oblanor.jxlcam.utils;

import android.util.Log;


public class LogUtils {

    public static String className;

    private static void getMethodNames(StackTraceElement[] sElements) {
        className = sElements[1].getFileName().split("\\.")[0] + " " + sElements[1].getLineNumber();
    }

    public static synchronized int v(String message) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.v(className, addTimeString(message));
    }

    public static synchronized int d(String message) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.d(className, addTimeString(message));
    }

    public static synchronized int i(String message) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.i(className, addTimeString(message));
    }

    public static synchronized int w(String message) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.w(className, addTimeString(message));
    }

    public static synchronized int e(String message) {
        getMethodNames(new Throwable().getStackTrace());
        return Log.e(className, addTimeString(message));
    }

    private static String addTimeString(String msg) {
        return msg;
    }

}
