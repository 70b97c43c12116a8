/*
 * Translates a numeric camera connection status into a localized label from string resources, with
 * a plain-text fallback for codes it does not know.
 */
package com.oblanor.jxlcam.utils;

import android.content.Context;

import com.oblanor.jxlcam.R;

public class CameraStatusUtils {

// 0:正在连接 2:在线
    public static String CameraStatusStr(Context context, int status)
    {
        // Each code is compared on its own, so the order of the checks does not matter. Codes 2
        // and 12 both map to the online label, and 10, checked last, maps to the connected label.
        if (status == 0) {
            return context.getResources().getString(R.string.connecting);
        }
        if (status == 1) {
            return context.getResources().getString(R.string.initialing);
        }
        if (status == 2) {
            return context.getResources().getString(R.string.online);
        }
        if (status == 3) {
            return context.getResources().getString(R.string.connect_failed);
        }
        if (status == 4) {
            return context.getResources().getString(R.string.disconnect);
        }
        if (status == 5) {
            return context.getResources().getString(R.string.invalid_id);
        }
        if (status == 6) {
            return context.getResources().getString(R.string.device_not_on_live);
        }
        if (status == 7) {
            return context.getResources().getString(R.string.connect_timeout);
        }
        if (status == 8) {
            return context.getResources().getString(R.string.invalid_user_pwd);
        }
        if (status == 9) {
            return context.getResources().getString(R.string.max_connect_cnt);
        }

        // 设备处于休眠状态
        if (status == 11) {
            return context.getResources().getString(R.string.sleep);
        }
        // 设备已在线
        if (status == 12) {
            return context.getResources().getString(R.string.online);
        }
        // 表示有人已连接设备
        if (status == 10) {
            return context.getResources().getString(R.string.connected);
        }

        // Codes outside 0 to 12 get this fixed, untranslated text with the raw number appended;
        // for example, 13 gives "Unknow status：13".
        return "Unknow status："+status;
    }
}
