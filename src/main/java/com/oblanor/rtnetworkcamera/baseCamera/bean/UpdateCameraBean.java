package com.oblanor.rtnetworkcamera.baseCamera.bean;

/**
 * The firmware URL the camera is told to fetch (upgrade.cgi path).
 */
public class UpdateCameraBean {
    private String url;

    public UpdateCameraBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
