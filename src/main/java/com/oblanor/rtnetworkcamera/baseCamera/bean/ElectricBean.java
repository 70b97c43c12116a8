/*
 * Holds a battery level read from the batvalue key of a JSON reply.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtp2pcore.utils.RTLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectricBean {
    private int electric = 0;

    public ElectricBean(String result){
        unpack(result);
    }

    public int getElectric() {
        return electric;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }

    /**
     * Logs the reply first; empty text, a missing key or malformed JSON leaves electric at 0.
     */
    private void unpack(String result){
        RTLogUtils.d(result);
        if (TextUtils.isEmpty(result)){
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            if(object.has("batvalue")){
                setElectric(object.getInt("batvalue"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
