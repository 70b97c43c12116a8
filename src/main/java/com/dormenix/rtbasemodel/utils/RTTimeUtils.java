/*
 * Formats seconds and epoch milliseconds as text in fixed US-locale patterns, and parses text back
 * to milliseconds.
 */
package com.dormenix.rtbasemodel.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 说明：RTTimeUtils
 **/
public class RTTimeUtils {

    //视频时间的 计数
    public static String RTGetTimerByPts(long second) {
        // Hours are not wrapped at 24: 3725 gives "01:02:05", 125 gives "02:05", 90000 gives
        // "25:00:00".
        long hour = second / 3600;
        //时分秒
        if (hour > 0) {
            @SuppressLint("DefaultLocale") String format = String.format(Locale.US, "%02d:%02d:%02d", hour, (second % 3600) / 60, (second % 60));
            return format;
            //分秒
        } else {
            @SuppressLint("DefaultLocale") String format = String.format(Locale.US, "%02d:%02d", (second % 3600) / 60, (second % 60));
            return format;
        }
    }

    //时间戳-》时间
    private static String getPTZByTime(long time, String format) {
        // Formats in the device's default time zone; Locale.US keeps the digits ASCII whatever the
        // device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        Date date = new Date(time);
        String ptz = simpleDateFormat.format(date);
        return ptz;
    }

    //时间戳 年月日
    public static String getPTZByFileName(long time) {
        // This pattern has no colons or spaces, so the result can be used as a file name, as
        // RTFileUtils.getFileUri does.
        return getPTZByTime(time, "yyyy-MM-dd_HH-mm-ss");
    }

    //时间戳 年月日
    public static String getPTZByTime(long time) {
        return getPTZByTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    //获取时间的时间戳
    @SuppressLint("SimpleDateFormat")
    public static long timeByPtz(String file_date, String formatPtz) {
        // A parse failure is only printed and returns 0, the same value as the epoch itself.
        long time = 0;
        SimpleDateFormat format = new SimpleDateFormat(formatPtz, Locale.getDefault());
        try {
            java.util.Date date = format.parse(file_date);
            time = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
