package com.oblanor.jxlcam.guanggao.utils;

import java.lang.reflect.Method;

public class DeviceUtils {

    /**
     * An Android system property (e.g. one set with "adb shell setprop"), or def when it is unset
     * or can't be read.
     */
    public static String getProperty(String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }
}
