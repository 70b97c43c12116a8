/*
 * Holds playback stage codes 1 to 4. The fields are static but not final, so they can be
 * reassigned.
 */
package com.oblanor.rtnetworkcamera.baseCamera;

public class PlayStatus {
    public static int PLAY_STATUS_LOGINING = 1;
    public static int PLAY_STATUS_PREPARED = 2;
    public static int PLAY_STATUS_LOADING = 3;
    public static int PLAY_STATUS_PLAYING = 4;
}
