package com.oblanor.jxlcam.ui.my.suggestion;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One suggestion message and the time it was written. pack() gives the JSON text that
 * Suggestion(String) reads back, as SuggestionFragment stores the list in shared preferences.
 */
public class Suggestion {

    private final String msg;
    private final String time;

    public Suggestion(String msg, String time) {
        this.msg = msg;
        this.time = time;
    }

    public Suggestion(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.msg = object.optString("msg");
        this.time = object.optString("time");
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String pack() {
        JSONObject object = new JSONObject();
        try {
            object.put("msg", msg);
            object.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
