/*
 * Builds once and then reuses the spinner labels "0dp" through "16dp"; the array length 17 must
 * stay MAX_MARGIN_SIZE + 1 so the loop's last index fits.
 */
package com.oblanor.jxlcam.guanggao.utils;

public class MarginUtils {

    private static String[] spinnerItems;
    private static final int MAX_MARGIN_SIZE = 16;

    public static String[] getMarginItems() {
        if (spinnerItems == null) {
            spinnerItems = new String[17];
            for (int i = 0; i <= MAX_MARGIN_SIZE; i++) {
                spinnerItems[i] = i + "dp";
            }
        }
        return spinnerItems;
    }

    public static int getMaxMarginSize() {
        return MAX_MARGIN_SIZE;
    }
}
