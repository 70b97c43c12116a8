/*
 * Formats second counts as clock-style durations and millisecond timestamps as text, and parses
 * text back into timestamps, using SimpleDateFormat with the device's default time zone.
 */
package com.oblanor.jxlcam.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RTTimeUtils {
    //返回时间格式为00:00，超过一小时为00:00:00
    public static String RTGetTimerByPts(long pts) {
        // pts is a count of seconds. For example, 3725 gives hour 1, minutes 125 / 60 = 2 and
        // seconds 5, so "01:02:05"; 125 gives "02:05".
        long hour = pts/3600;
        if (hour > 0){
            return String.format(Locale.US, "%02d:%02d:%02d", hour, pts%3600/60, pts%60);
        }
        return String.format(Locale.US,"%02d:%02d", pts%3600/60, pts%60);
    }

    /**
     * 按指定格式将时间转为字符串
     */
    private static String getPTZByTime(long timeloog, String format) {
        // A new formatter is built on every call, so no formatter instance is shared between
        // threads; timeloog is milliseconds since the epoch.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(new Date(timeloog));
    }

    /**
     * 将时间转为视频文件名称
     */
    public static String getPTZByFileName(long timeloog) {

        // Dashes and an underscore stand in for spaces and colons, so the result can be used as a
        // file name.
        return getPTZByTime(timeloog,"yyyy-MM-dd_HH-mm-ss");
    }

    public static String getPTZByTime(long timeloog) {

        return getPTZByTime(timeloog,"yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将文件上的时间转为long值
     */
    public static long timeByPtz(String timer_str, String format) {

        //注意format的格式要与日期String的格式相匹配
        DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date date = null;
        try {
            date = sdf.parse(timer_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Text that cannot be parsed prints a stack trace and returns 0 rather than throwing.
        // Parsing uses the default locale, while formatting uses Locale.US.
        return date == null?0:date.getTime();
    }
}
