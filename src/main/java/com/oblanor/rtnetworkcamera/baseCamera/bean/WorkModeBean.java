/*
 * Holds the camera's work mode, read as an int from the workmode key of a CGI reply; empty input
 * or a missing key leaves 0, and the no-argument constructor with the setter lets callers fill it
 * directly.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

/**
 * 工作模式对应的Bean
 */
public class WorkModeBean {
    private int workmode = 0;

    public WorkModeBean(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        CGIUnPack unPack = new CGIUnPack(result);
        if (unPack.hasKey("workmode")) {
            this.workmode = unPack.getInt("workmode");
        }
    }

    public WorkModeBean() {
    }

    public int getWorkmode() {
        return workmode;
    }

    public void setWorkmode(int workmode) {
        this.workmode = workmode;
    }

    @Override
    public String toString() {
        return "WorkModeBean{" +
                "workmode=" + workmode +
                '}';
    }
}
