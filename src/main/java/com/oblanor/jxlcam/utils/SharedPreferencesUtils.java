/*
 * Reads and writes app settings in one SharedPreferences file. It holds saved Wi-Fi passwords
 * keyed by network name, on/off flags for several screens and features, a permission-request time
 * and a stored suggestion string. Each setter uses apply(), so the in-memory value changes at once
 * while the disk write happens later. Each getter supplies its own default when the key is absent.
 */
package com.oblanor.jxlcam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value lives in the private "OBLANOR" file under one key namespace. A Wi-Fi name equal to a
 * fixed key such as "PrivacyShow" shares that entry.
 */
public class SharedPreferencesUtils {

    //wifi密码保存
    public static void setWifi(Context context, String wifiName, String wifiPdw) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The network name is used directly as the key, so saving again for the same name replaces
        // the earlier password.
        edit.putString(wifiName, wifiPdw).apply();
    }

    //获取wifi密码
    public static String getWifiPwd(Context context, String wifiName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Returns an empty string for a name that was never saved.
        return sharedPreferences.getString(wifiName, "");
    }

    //保存“私密”功能状态
    public static void setConcealFunctional(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("ConcealFunctional", state).apply();
    }

    //获取“私密”功能状态
    public static Boolean getConcealFunctional(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Returns a boxed Boolean, which is false until a state is saved.
        return sharedPreferences.getBoolean("ConcealFunctional", false);
    }


    //保存“隐私”功能状态
    public static void setPrivacyShow(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("PrivacyShow", state).apply();
    }

    //获取“隐私”功能状态
    public static boolean getPrivacyShow(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Defaults to true, so this flag counts as on until false is stored.
        return sharedPreferences.getBoolean("PrivacyShow", true);
    }

    /**
     * 记录 添加设备wifi密码显示和主界面状态
     */
    //保存“添加设备WIFI密码”界面显示状态
    public static void setAddWifiTipShow(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("AddWifiTipShow", state).apply();
    }

    //获取“添加设备WIFI密码”界面显示状态
    public static boolean getAddWifiTipShow(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Stays true until setAddWifiTipShow stores false.
        return sharedPreferences.getBoolean("AddWifiTipShow", true);
    }

    //保存添加设备时显示界面的状态
    public static void setAddAPTipShow(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("AddAPTipShow", state).apply();
    }

    //获取添加设备时显示界面的状态
    public static boolean getAddAPTipShow(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Stays true until setAddAPTipShow stores false.
        return sharedPreferences.getBoolean("AddAPTipShow", true);
    }


    //获取请求获取定位权限的时间
    public static long getRequestPermissionLocationTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // 0 means no time was ever stored; the unit is whatever the caller passed to the setter.
        return sharedPreferences.getLong("RequestPermissionLocationTime", 0);
    }

    //设置请求获取定位权限的时间
    public static void setRequestPermissionLocationTime(Context context, long time) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("RequestPermissionLocationTime", time).apply();
    }

    //获取用户体验计划状态
    public static boolean getPersonalization(Context context) {
        // A null context gives the default true rather than an exception.
        if (context == null) {
            return true;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("Personalization", true);
    }

    //设置用户体验计划状态
    public static void setPersonalization(Context context, boolean state) {
        // A null context drops the write without any signal to the caller.
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("Personalization", state).apply();
    }


    /*********************************
     * 建议保存到本地
     ********************************************/
    public static String getSuggestion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Returns an empty string when no suggestion was saved. The value is kept as a raw string
        // and not parsed here.
        return sharedPreferences.getString("suggestionMsgJson", "");
    }

    public static void setSuggestion(Context context, String msg) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Overwrites any earlier suggestion, since all suggestions share the one key.
        sharedPreferences.edit().putString("suggestionMsgJson", msg).apply();
    }
}
