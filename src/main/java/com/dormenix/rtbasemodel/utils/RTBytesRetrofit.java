/*
 * Formats a size given in bytes, KB, MB or GB as text in the largest binary unit (factors of 1024)
 * whose value is at least 1, with one decimal place.
 */
package com.dormenix.rtbasemodel.utils;

import java.text.DecimalFormat;

public class RTBytesRetrofit {
    public static final int SIZETYPE_B = 1;// B
    public static final int SIZETYPE_KB = 2;// k
    public static final int SIZETYPE_MB = 3;// m
    public static final int SIZETYPE_GB = 4;// g

    /**
     * sizeType must be one of the SIZETYPE constants; any other value matches no case and returns
     * an empty string. For SIZETYPE_B, 1536 gives about 0.0000014 GB and 0.0015 MB, both below 1,
     * then 1.5 KB, so the result is "1.5KB".
     */
    public static String FileSize(float formatSize, int sizeType) {
        DecimalFormat df = new DecimalFormat("0.0");
        String fileSizeString = "";

        switch (sizeType) {
            case SIZETYPE_B:
                float despiseSize = formatSize / (float) (1024 * 1024 * 1024);

                if (despiseSize >= 1) {
                    fileSizeString = df.format(despiseSize) + "GB";
                    break;
                }

                despiseSize = formatSize / (float) (1024 * 1024);
                if (despiseSize >= 1) {
                    fileSizeString = df.format(despiseSize) + "MB";
                    break;
                }

                despiseSize = formatSize / (float) 1024;
                if (despiseSize >= 1) {
                    fileSizeString = df.format(despiseSize) + "KB";
                    break;
                }
                // Below the KB threshold the raw float is concatenated without the DecimalFormat,
                // so 512 gives "512.0B".
                fileSizeString = formatSize + "B";
                break;

            case SIZETYPE_KB:
                // despiseSize was declared in the first case; the whole switch body is one scope,
                // so the later cases only assign it.
                despiseSize = formatSize / (float) (1024 * 1024);

                if (despiseSize >= 1) {
                    fileSizeString = df.format(despiseSize) + "GB";
                    break;
                }

                despiseSize = formatSize / (float) 1024;
                if (despiseSize >= 1) {
                    fileSizeString = df.format(despiseSize) + "MB";
                    break;
                }

                fileSizeString = formatSize + "KB";

                break;
            case SIZETYPE_MB:
                despiseSize = formatSize / (float) 1024;

                if (despiseSize >= 1) {
                    fileSizeString = df.format(despiseSize) + "GB";
                    break;
                }

                fileSizeString = formatSize + "MB";

                break;
            case SIZETYPE_GB:

                fileSizeString = formatSize + "GB";

                break;
        }
        return fileSizeString;
    }
}
