// Stand-in for the AiPN push SDK and its server (no registry serves them): keeps, per phone push token, the cameras subscribed to alarm push and answers the commands from them.
package com.dormenix.rtsypush.AiPN;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AiPNSDK {
    private static final String TAG = "AiPNSDK";
    public static final int OK = 0;
    public static final int ERR_NOT_CONFIGURED = -1;
    public static final int ERR_UNKNOWN_COMMAND = -2;

    private static final AiPNSDK instance = new AiPNSDK();

    /** The server's side: per push token, the subscribed cameras by DID. It outlives deInitSPS. */
    private static final Map<String, Map<String, AiPNDeviceModel>> subscriptions = new HashMap<>();

    /** The reply text of the last command: {"cmd":..,"ret":..,"dids":[the token's subscribed DIDs]}. */
    public String lastResultString = "";

    private String agName;
    private String token;

    public static AiPNSDK getInstance() {
        return instance;
    }

    /** Registers the phone: the vendor push service it is reached through and its token there. */
    public synchronized void configAiPNSDK(Context context, String agName, String token) {
        this.agName = agName;
        this.token = token;
        Log.d(TAG, "config " + agName + " token " + token);
    }

    /** Runs Subscribe, UnSubscribe or ChkSubscribe for the device; returns 0 on success. */
    public synchronized int sendSPSCommand(String cmd, AiPNDeviceModel device) {
        int ret;
        if (token == null || token.isEmpty()) {
            ret = ERR_NOT_CONFIGURED;
        } else {
            Map<String, AiPNDeviceModel> devices = subscriptions.get(token);
            if (devices == null) {
                devices = new LinkedHashMap<>();
                subscriptions.put(token, devices);
            }
            switch (cmd) {
                case "Subscribe":
                    devices.put(device.DID, device);
                    ret = OK;
                    break;
                case "UnSubscribe":
                    devices.remove(device.DID);
                    ret = OK;
                    break;
                case "ChkSubscribe":
                    ret = OK;
                    break;
                default:
                    ret = ERR_UNKNOWN_COMMAND;
                    break;
            }
        }
        lastResultString = result(cmd, ret);
        Log.d(TAG, agName + " " + lastResultString);
        return ret;
    }

    /** Unregisters the phone; the subscriptions stay on the server. */
    public synchronized void deInitSPS() {
        agName = null;
        token = null;
    }

    private String result(String cmd, int ret) {
        try {
            JSONArray dids = new JSONArray();
            Map<String, AiPNDeviceModel> devices = token == null ? null : subscriptions.get(token);
            if (devices != null) {
                for (String did : devices.keySet()) {
                    dids.put(did);
                }
            }
            return new JSONObject().put("cmd", cmd).put("ret", ret).put("dids", dids).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
