/*
 * Parses one device-search reply, a JSON object, into uid, IP and MAC strings taken from the
 * P2P_ID, IP and mac keys.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraSearchBan {
    /**
     * Each field stays empty when its key is missing or the reply is empty or null.
     */
    private String uid = "";
    private String ip = "";
    private String mac = "";

    public CameraSearchBan(String result) {
        unpack(result);
    }

    private void unpack(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.has("P2P_ID")) {
                uid = jsonObject.getString("P2P_ID");

            }

            if (jsonObject.has("IP")) {
                ip = jsonObject.getString("IP");

            }

            if (jsonObject.has("mac")) {
                mac = jsonObject.getString("mac");
            }

        } catch (JSONException e) {
            // A reply that is not a JSON object is only printed. No exception reaches the caller,
            // and the fields stay empty.
            e.printStackTrace();
        }

    }

    public String getUid() {
        return uid;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return "CameraSearchBan{" +
                "uid='" + uid + '\'' +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}
