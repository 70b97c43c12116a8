/*
 * Formats a size given in bytes, kilobytes, megabytes or gigabytes as text. It picks the largest
 * unit, up to GB, that gives a value of at least one, stepping by 1024 between units.
 */
package com.oblanor.jxlcam.utils;

import java.text.DecimalFormat;

public class RTBytesRetrofit {


    public final static int SIZETYPE_B = 1;// 单位为B
    public final static int SIZETYPE_KB = 2;// 单位为KB
    public final static int SIZETYPE_MB = 3;// 单位为MB
    public final static int SIZETYPE_GB = 4;// 单位为GB


    /**
     * 根据文件大小，转化成合适字节大小，KB、MB、GB，自动转化才本地字符串带单位
     *
     * @param fileS     以 sizeType 为单位的数
     * @param sizeType  单位类型
     * @return
     */
    public static String FileSize(float fileS, int sizeType) {
        String fileSizeString = "";
        // One decimal place. A DecimalFormat built from a pattern alone uses the default locale's
        // decimal separator and rounds half-even.
        DecimalFormat df = new DecimalFormat("0.0");
        switch (sizeType) {
            case SIZETYPE_B:
                // Worked example: 1536 bytes gives about 0.0000014 GB and 0.0015 MB, both below
                // one, then 1.5 KB, so the result is "1.5KB".
                float gb = fileS / (1024 * 1024 * 1024);
                if (gb >= 1) {
                    fileSizeString = df.format(gb) + "GB";
                } else {
                    float mb = fileS / (1024 * 1024);
                    if (mb >= 1) {
                        fileSizeString = df.format(mb) + "MB";
                    } else {
                        float kb = fileS / (1024);
                        if (kb >= 1) {
                            fileSizeString = df.format(kb) + "KB";
                        } else {
                            // Values under a kilobyte skip the formatter, so 512 prints as
                            // "512.0B" through float concatenation.
                            fileSizeString = fileS + "B";
                        }
                    }
                }
                break;
            case SIZETYPE_KB:
                float gb1 = fileS / (1024 * 1024);
                if (gb1 >= 1) {
                    fileSizeString = df.format(gb1) + "GB";
                } else {
                    float mb1 = fileS / (1024);
                    if (mb1 >= 1) {
                        fileSizeString = df.format(mb1) + "MB";
                    } else {
                        fileSizeString = fileS + "KB";
                    }
                }
                break;
            case SIZETYPE_MB:
                float gb2 = fileS / (1024);
                if (gb2 >= 1) {
                    fileSizeString = df.format(gb2) + "GB";
                } else {
                    fileSizeString = fileS + "MB";
                }
                break;
            case SIZETYPE_GB:
                // Gigabytes are never converted further. An unrecognised sizeType falls through to
                // default and returns the empty string.
                fileSizeString = fileS + "GB";
                break;
            default:
                break;
        }
        return fileSizeString;
    }

}
