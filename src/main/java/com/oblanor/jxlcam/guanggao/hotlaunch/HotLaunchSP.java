/*
 * Wraps one private SharedPreferences file, "calendar_hot_load", opened from the application
 * context, as a lazily created single instance with typed getters and setters per key. Writes use
 * apply(), which updates the in-memory values at once and saves them to disk asynchronously. Reads
 * return the caller's default when a key is absent. The key constants are shared by
 * HotLaunchAdManager and the ad managers in this package.
 */
package com.oblanor.jxlcam.guanggao.hotlaunch;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblanor.jxlcam.P2PApp;

public class HotLaunchSP {

    /**
     * 上次热启动的时间key
     */
    public static final String KEY_CALENDAR_LAST_HOT_LOAD_TIME = "reaper_last_hot_load_time";

    /**
     * 上次热启动时 控制热启动是否生效的key
     */
    public static final String KEY_CALENDAR_LAST_HOT_LOAD_VALID = "reaper_last_hot_load_valid";

    /**
     * flag判断是否同在hot模式，第一次进来为0代表从splash started,1代表inert started
     */
    public static final String KEY_CALENDAR_HOT_LOAD_FLAG = "reaper_hot_load_flag";

    /**
     * 热启动开关key
     */
    public static final String KEY_HOT_LAUNCH_SWITCH = "reaper_hot_launch_switch";

    /**
     * Values stored under KEY_CALENDAR_HOT_LOAD_FLAG; HotLaunchWithInsertAdManager writes
     * KEY_FLAG_INSERT after its ad closes.
     */
    public static final int KEY_FLAG_SPLASH = 0;
    public static final int KEY_FLAG_INSERT = 1;

    private final String TAG = HotLaunchSP.class.getSimpleName();

    private final SharedPreferences prefs;

    private static HotLaunchSP mInstance = null;

    /**
     * The first getInstance call must come after P2PApp can supply a context, because the
     * constructor opens preferences on it.
     */
    private HotLaunchSP() {
        Context context = P2PApp.getContext();
        prefs = context.getSharedPreferences("calendar_hot_load", Context.MODE_PRIVATE);
    }

    public static HotLaunchSP getInstance() {
        if (mInstance == null) {
            synchronized (HotLaunchSP.class) {
                if (mInstance == null) {
                    mInstance = new HotLaunchSP();
                }
            }
        }

        return mInstance;
    }

    public void setIntValue(String key, int value) {
        // A get in the same process sees the new value immediately, even before it reaches disk.
        prefs.edit().putInt(key, value).apply();
    }

    public int getIntValue(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void setLongValue(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLongValue(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
