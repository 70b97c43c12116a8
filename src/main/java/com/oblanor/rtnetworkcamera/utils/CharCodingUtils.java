/*
 * Converts between text and the hex form of its UTF-8 bytes in both directions. printfArray writes
 * lowercase hex, and convertUTF8ToString upper-cases its input first, so either case reads back.
 */
package com.oblanor.rtnetworkcamera.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * 说明：UTF-8 十六进制字符串与字符串互转
 **/
public class CharCodingUtils {

    /**
     * UTF8十六进制字符串转字符串
     */
    public static String convertUTF8ToString(String hex) {
        if (hex == null || hex.equals("")) {
            // Null or empty input gives the four-letter text "null", not a null reference.
            return "null";
        }
        try {
            hex = hex.toUpperCase();
            // An odd trailing digit is dropped: "414" yields one byte, 0x41, which is "A".
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            int n = 0;
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // A pair that is not hex throws NumberFormatException, which this method does not
                // catch.
                bytes[i] = (byte) (Integer.parseInt(hex.substring(pos, pos + 2), 16));
                n = i + 1;
            }
            return new String(bytes, 0, n, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return hex;
        }
    }


    //utf-8编码
    public static String printfArray(String str) {
        String ret = "";
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            byte[] tem = str.getBytes("utf-8");
            for (int i = 0; i < tem.length; i++) {
                // Masking with 0xFF keeps bytes of 0x80 and above positive, so é (C3 A9) becomes
                // "c3a9", not a negative value.
                String str1 = Integer.toHexString(tem[i] & 0xFF);
                if (str1.length() == 1) {
                    ret += ("0" + str1);
                } else {
                    ret += str1;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ret;
    }


}
