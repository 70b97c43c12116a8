/*
 * Holds ad position ids as string constants; all but TYPE_SPLASH_HOT and TYPE_INTERACTION_COLD
 * appear as adPositionId values in the default JSON of AdSharedPreferencesUtils.
 */
package com.oblanor.jxlcam.guanggao.view;

public class AdPosIdManager {

    public final static String TYPE_SPLASH_COLD = "5356";
    public final static String TYPE_SPLASH_HOT = "5357";
    public final static String TYPE_INTERACTION_COLD = "5358";
    public final static String TYPE_INTERACTION_HOT = "5359";
    public final static String TYPE_INTERACTION_MEDIA = "5360";
    public final static String TYPE_INTERACTION_MY = "5361";
    public final static String TYPE_BANNER_CAMERAS = "5362";
    public final static String TYPE_BANNER_MEDIA = "5363";
    public final static String TYPE_BANNER_MY = "5364";

}
