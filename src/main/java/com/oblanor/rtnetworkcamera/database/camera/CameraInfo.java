/*
 * Holds one camera record whose push and capacity JSON strings are also packed together into
 * param. The param is a JSON object with the keys "pushJson" and "capacityJson". The full
 * constructor unpacks param into the two fields, and each setter repacks both fields into param.
 * Assigning the public fields directly does not update param.
 */
package com.oblanor.rtnetworkcamera.database.camera;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraInfo {
    public int id;
    public String uid;
    public String name;
    public String user;
    public String password;
    public int protocol;
    public String param;

    public String pushJson = "";
    public String capacityJson = "";

    /**
     * This constructor leaves id at 0, param null and both JSON fields "", so param stays null
     * until a setter runs.
     */
    public CameraInfo(String uid, String name, String user, String password, int protocol) {
        this.uid = uid;
        this.name = name;
        this.user = user;
        this.password = password;
        this.protocol = protocol;
    }

    public CameraInfo(int id, String uid, String name, String user, String password, int protocol, String param) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.user = user;
        this.password = password;
        this.protocol = protocol;
        this.param = param;
        // Must run after param is set; keys absent from param leave their field at "".
        unpack(param);
    }

    public void setPush(String pushJson) {
        this.pushJson = pushJson;
        param = pack();
    }

    public void setCapacity(String capacityJson) {
        this.capacityJson = capacityJson;
        param = pack();
    }

    private void unpack(String param) {
        // A null or empty param keeps the defaults.
        if(TextUtils.isEmpty(param))
            return;
        try {
            JSONObject jsonObject  = new JSONObject(param);
            if(jsonObject.has("pushJson")) {
                this.pushJson = jsonObject.getString("pushJson");
            }
            if(jsonObject.has("capacityJson")) {
                this.capacityJson = jsonObject.getString("capacityJson");
            }
        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace; fields not yet read keep their values.
            e.printStackTrace();
        }
    }

    private String pack() {
        // Example: pushJson "p" and capacityJson "" pack to {"pushJson":"p","capacityJson":""}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushJson", this.pushJson);
            jsonObject.put("capacityJson", this.capacityJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        return "CameraInfo{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", user='" + user + '\'' +
                ", password='" + password + '\'' +
                ", protocol=" + protocol +
                ", param=" + param +
                '}';
    }
}
