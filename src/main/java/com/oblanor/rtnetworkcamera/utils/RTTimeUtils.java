/*
 * Formats epoch milliseconds as date-time text and parses such text back.
 */
package com.oblanor.rtnetworkcamera.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RTTimeUtils {

    private static String getPTZByTime(long time, String format) {
        SimpleDateFormat si = new SimpleDateFormat(format, Locale.US);
        return si.format(new Date(time));
    }

    /**
     * Uses underscores and dashes instead of a space and colons, so the result can be part of a
     * file name.
     */
    public static String getPTZByFileName(long time) {
        return getPTZByTime(time, "yyyy-MM-dd_HH-mm-ss");
    }

    public static String getPTZByTime(long time) {
        return getPTZByTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static long timeByPtz(String sTime, String format) {
        long time = 0;
        try {
            SimpleDateFormat si = new SimpleDateFormat(format, Locale.getDefault());
            Date date = si.parse(sTime);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays 0 when parsing fails, the same value as the epoch itself.
        return time;
    }

}
