package com.oblanor.rtnetworkcamera.baseCamera.bean;

/**
 * A pan/tilt action, 0/2/4/6 move up/down/left/right, 1/3/5/7 stop.
 */
public class PTZControlBean {
    public int action;

    public PTZControlBean(int action) {
        this.action = action;
    }
}
