/*
 * Holds push-notification settings for one device: device ID, subscribe key, channel, enable flag
 * and related tokens. There are two ways in. The string constructor reads a CGI-style device reply
 * (result, ch, subkey, did), while unpackJson and packJson read and write a JSON form of did,
 * enable, subscribeKey and channel. checkResult reports whether the device reply's result was 0.
 * Fields outside both forms (name, registTime, fcmToken, jiGuangAppKey, serverKey, platformType)
 * change only through their setters.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

import org.json.JSONException;
import org.json.JSONObject;

public class PushBean{
    /**
     * Starts at -1, so checkResult is false for a bean built with the no-argument constructor or
     * from a reply without a result key.
     */
    private int result = -1;
    private String name = "Camera";
    private boolean enable = false;
    private String did = "";
    private String subscribeKey = "";
    private int channel = 0;
    private String registTime = "";
    private String fcmToken = "";
    private String jiGuangAppKey = "";
    private String serverKey = "";
    private int platformType = 1;

    public PushBean(){

    }


    /**
     * Keys are read only when present; ch fills channel and subkey fills subscribeKey, while name
     * and the token fields keep their defaults.
     */
    public PushBean(String resultStr){
        CGIUnPack cgiUnPack =new CGIUnPack(resultStr);
        if(cgiUnPack.hasKey("result")){
            setResult(cgiUnPack.getInt("result"));
        }
        if(cgiUnPack.hasKey("ch")){
              setChannel(cgiUnPack.getInt("ch"));
        }
        if(cgiUnPack.hasKey("subkey")){
            setSubscribeKey(cgiUnPack.getString("subkey"));
        }

        if(cgiUnPack.hasKey("did")){
            setDid(cgiUnPack.getString("did"));
        }
    }

    /**
     * True only when result is exactly 0.
     */
    public boolean checkResult(){
        return result == 0 ? true : false;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getSubscribeKey() {
        return subscribeKey;
    }

    public void setSubscribeKey(String subscribeKey) {
        this.subscribeKey = subscribeKey;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getJiGuangAppKey() {
        return jiGuangAppKey;
    }

    public void setJiGuangAppKey(String jiGuangAppKey) {
        this.jiGuangAppKey = jiGuangAppKey;
    }

    public String getServerKey() {
        return serverKey;
    }

    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    /**
     * Null or empty text returns at once. If a JSONException is thrown, fields read before it keep
     * their new values and the keys after it are skipped.
     */
    public void unpackJson(String pushJson) {
        if (TextUtils.isEmpty(pushJson)){
            return;
        }
        try {
            JSONObject object = new JSONObject(pushJson);
            if(object.has("did")){
                setDid(object.getString("did"));
            }
            if(object.has("enable")){
                // enable is set true only for the integer 1; both 0 and 2 give false.
                setEnable(object.getInt("enable") == 1);
            }
            if(object.has("subscribeKey")){
                setSubscribeKey(object.getString("subscribeKey"));
            }
            if(object.has("channel")){
                setChannel(object.getInt("channel"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes enable as 1 or 0, the form unpackJson reads back. If an exception is thrown, the
     * object is returned with whatever keys were already added.
     */
    public String packJson(){
        JSONObject object = new JSONObject();
        try {
            object.put("did",did);
            object.put("enable",this.enable ? 1 : 0);
            object.put("subscribeKey",subscribeKey);
            object.put("channel",channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Leaves out name, registTime, the token fields and platformType.
     */
    @Override
    public String toString() {
        return "PushBean{" +
                "result=" + result +
                ", enable=" + enable +
                ", did='" + did + '\'' +
                ", subscribeKey='" + subscribeKey + '\'' +
                ", channel=" + channel +
                '}';
    }
}
