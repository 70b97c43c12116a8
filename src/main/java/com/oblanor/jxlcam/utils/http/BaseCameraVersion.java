/*
 * Parses a camera version reply, given as a JSON string, into system version, hardware version,
 * download link and status, all within the constructor, and exposes each through a getter and
 * setter afterwards.
 */
package com.oblanor.jxlcam.utils.http;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCameraVersion {
    private String sysver = " ";
    private String hwver = " ";
    private String url = " ";
    private String status = "0";

    /**
     * Invalid JSON keeps every default (" " for the three texts, "0" for status), and an absent
     * key keeps only its own default.
     */
    public BaseCameraVersion(String data) {
        try {
            JSONObject obj = new JSONObject(data);

            if (obj.has("status"))
                setStatus(obj.getString("status"));

            if (obj.has("sysver"))
                setSysver(obj.getString("sysver"));

            if (obj.has("hwver"))
                setHwver(obj.getString("hwver"));

            if (obj.has("url"))
                setUrl(obj.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getSysver() {
        return sysver;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }

    public String getHwver() {
        return hwver;
    }

    public void setHwver(String hwver) {
        this.hwver = hwver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * status is left out of this text.
     */
    @Override
    public String toString() {
        return "BaseCameraVersion{" +
                "sysver='" + sysver + '\'' +
                ", hwver='" + hwver + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
