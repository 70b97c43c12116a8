/*
 * Holds the message, device model and result callback of one push command; all three are set only
 * by the constructor and read back through getters, with no setters.
 */
package com.dormenix.AiPN;

public class AiPNPushCmd {

    private AiPNDeviceModel deviceModel;
    private PushResultCallback callback = null;
    //下发的数据
    private String cmdMsg = "";

    public AiPNPushCmd(String message, AiPNDeviceModel model, PushResultCallback back) {
        this.cmdMsg = message;
        this.deviceModel = model;
        this.callback = back;
    }

    public String getCmdMsg() {
        return cmdMsg;
    }

    public AiPNDeviceModel getDeviceModel() {
        return deviceModel;
    }

    public PushResultCallback getCallback() {
        return callback;
    }

    public interface PushResultCallback {
        public void result(int resultType);
    }
}
