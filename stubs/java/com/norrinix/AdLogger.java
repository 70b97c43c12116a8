// Stand-in for the "Reaper" ad SDK, which no registry serves: its log.
package com.norrinix;

import android.util.Log;

public class AdLogger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
