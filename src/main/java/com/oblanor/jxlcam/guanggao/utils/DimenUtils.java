/*
 * Converts between dp and pixels using the display density of the given context.
 */
package com.oblanor.jxlcam.guanggao.utils;

import android.content.Context;

public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in dp, e.g. 1080 px at density 3 gives 360.
     */
    public static int getScreenWidthDP(Context context) {
        return (int) (context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
    }
}
