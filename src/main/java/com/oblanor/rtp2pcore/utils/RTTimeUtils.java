/*
 * Converts between epoch milliseconds and date-time strings. Formatting uses Locale.US and the
 * default time zone, with either a filename-friendly pattern or a display pattern. Parsing uses
 * the caller's pattern with the default locale and returns 0 when the text does not match.
 */
package com.oblanor.rtp2pcore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RTTimeUtils {
    private static String getPTZByTime(long time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    public static String getPTZByFileName(long fileName) {
        // Dashes and an underscore replace spaces and colons. For example, 0 ms in UTC gives
        // 1970-01-01_00-00-00.
        return getPTZByTime(fileName, "yyyy-MM-dd_HH-mm-ss");
    }

    public static String getPTZByTime(long time) {
        return getPTZByTime(time, "yyyy-MM-dd HH:mm:ss");
    }


    public static long timeByPtz(String time , String format){
        Date date = null;
        long timestamp = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,Locale.getDefault());
        try {
            date = simpleDateFormat.parse(time);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure returns 0, which cannot be told apart from the epoch itself.
        return  timestamp;
    }

}
