/*
 * Enumerates four status kinds, from video loading through app recording.
 */
package com.oblanor.rtnetworkcamera.baseCamera;

public enum CameraStatusType {
    LOADING_VIDEO_STATUS,
    AUDIO_STATUS,
    TALK_STATUS,
    APP_REC_STATUS,
}
