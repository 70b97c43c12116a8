package com.oblanor.jxlcam.guanggao.utils;

import com.norrinix.loader.adspace.ReaperBannerPositionAdSpace;

public class AdSizeUtils {

    /**
     * The banner layout for the adSizePosition of the ad config: the index into the SDK's list of
     * sizes. An index outside that list gives null (no size is asked for).
     */
    public static ReaperBannerPositionAdSpace.AdSize getAdSize(int position) {
        ReaperBannerPositionAdSpace.AdSize[] sizes = ReaperBannerPositionAdSpace.AdSize.values();
        if (position < 0 || position >= sizes.length) {
            return null;
        }
        return sizes[position];
    }
}
