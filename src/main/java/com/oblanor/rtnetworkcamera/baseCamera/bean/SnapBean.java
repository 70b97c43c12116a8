/*
 * Reads the snapshot count from a JSON reply; a null or empty reply, or one without snap_cnt,
 * leaves the count at 0.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抓图
 */
public class SnapBean {
    private int snapCnt = 0;

    public SnapBean(String result) {
        unpack(result);
    }

    public int getSnapCnt() {
        return snapCnt;
    }

    private void unpack(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("snap_cnt")) {
                snapCnt = jsonObject.getInt("snap_cnt");
            }
        } catch (JSONException e) {
            // Malformed JSON is rethrown unchecked, so the constructor fails instead of returning
            // a bean.
            throw new RuntimeException(e);
        }
    }
}
