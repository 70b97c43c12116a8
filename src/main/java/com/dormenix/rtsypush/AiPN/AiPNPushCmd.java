/*
 * Holds a command message, its target device model and an Integer result callback together. Fields
 * are set once in the constructor and are only read back through getters.
 */
package com.dormenix.rtsypush.AiPN;

public class AiPNPushCmd {
    private String cmdMsg;
    private AiPNDeviceModel deviceModel;
    /**
     * Receives the command's Integer outcome.
     */
    private SyCallback<Integer> callback;

    public AiPNPushCmd(String cmdMsg, AiPNDeviceModel deviceModel, SyCallback<Integer> callback) {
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

    public SyCallback<Integer> getCallback() {
        return callback;
    }
}
