/*
 * Converts between hex text and bytes: one method decodes hex pairs as UTF-8 text, the other
 * writes bytes as two lowercase hex digits each.
 */
package com.dormenix.rtbasemodel.utils;

import java.io.UnsupportedEncodingException;

public class CharCodingUtils {

    /**
     * UTF8十六进制字符串转字符串
     */
    public static String convertUTF8ToString(String hex) {
        // Null or empty input gives the four-letter text "null", not a null reference.
        if(hex == null || hex.equals("")) {
            return "null";
        }
        try {
            hex = hex.toUpperCase();
            // An odd trailing digit is dropped, so "41A" decodes only the byte from "41"; a pair
            // that is not hex throws NumberFormatException to the caller.
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            int n = 0;
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (Integer.parseInt(hex.substring(pos, pos + 2), 16));
                n = i + 1;
            }
            return new String(bytes, 0, n, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return hex;
        }
    }


    public static String printfArray(byte[] array, int length) {
        String str = "";
        for (int i = 0; i < array.length && i < length; i++) {
            // Masking with 0xFF turns byte -1 into "ff", and single digits get a leading zero, so
            // 10 gives "0a"; at most min(array.length, length) bytes are written, and a zero or
            // negative length gives "".
            String str1 = Integer.toHexString(array[i] & 0xFF);
            if (str1.length() == 1) {
                str = str + "0" + str1;
            } else {
                str = str + str1;
            }
        }
        return str;
    }

}
