/*
 * Holds one queued push request: the command text passed to AiPNSDK, the device it targets, and
 * the listener that RTPush's worker thread gives the integer result to.
 */
package com.oblanor.rtnetworkcamera.push;

import com.oblanor.rtnetworkcamera.base.RTBaseCameraListener;

public class PushCmd {

    private String cmdMsg;
    private AiPNDeviceModel deviceModel;

    /**
     * May be null; the worker then skips reporting the result.
     */
    private RTBaseCameraListener<Integer> callback;

    public PushCmd(String cmdMsg, AiPNDeviceModel deviceModel, RTBaseCameraListener<Integer> callback) {
        this.cmdMsg = cmdMsg;
        this.deviceModel = deviceModel;
        this.callback = callback;
    }

    public String getCmdMsg() {
        return cmdMsg;
    }

    public AiPNDeviceModel getDeviceModel() {
        return deviceModel;
    }

    public RTBaseCameraListener<Integer> getCallback() {
        return callback;
    }
}
