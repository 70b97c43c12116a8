// Stand-in for the AiPN push SDK's device model (no registry serves the SDK): the camera a push command is about.
package com.dormenix.rtsypush.AiPN;

public class AiPNDeviceModel {
    public String DID;
    public String subscribeKey;
    public int iChannel;

    public AiPNDeviceModel(String did, String subscribeKey, int iChannel) {
        this.DID = did;
        this.subscribeKey = subscribeKey;
        this.iChannel = iChannel;
    }
}
