package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

/**
 * The result of a set command, 0 is success.
 */
public class CameraSetResult {
    private int result = 0;

    public CameraSetResult(int result) {
        this.result = result;
    }

    /**
     * Reads "result=" from a CGI reply; a reply without it counts as 0, as the protocols do.
     */
    public CameraSetResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        CGIUnPack cgi = new CGIUnPack(result);
        if (cgi.hasKey("result")) {
            this.result = cgi.getInt("result");
        }
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CameraSetResult{" +
                "result=" + result +
                '}';
    }
}
