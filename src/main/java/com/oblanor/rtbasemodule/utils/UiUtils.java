package com.oblanor.rtbasemodule.utils;

import android.content.Context;

/**
 * Screen unit helpers.
 */
public class UiUtils {

    /**
     * dp to px for the screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
