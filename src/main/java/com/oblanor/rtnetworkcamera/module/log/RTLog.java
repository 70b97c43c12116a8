package com.oblanor.rtnetworkcamera.module.log;

import android.util.Log;

/**
 * Tagged log lines of the media classes.
 */
public class RTLog {

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
