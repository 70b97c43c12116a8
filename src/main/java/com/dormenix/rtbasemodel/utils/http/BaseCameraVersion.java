/*
 * Parses a JSON reply into a status and into system-version, hardware-version and URL strings.
 * Each field keeps its default when its key is absent. Callers read the fields through the
 * getters, and the setters let them be overwritten after parsing.
 */
package com.dormenix.rtbasemodel.utils.http;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCameraVersion {
    /**
     * 服务端下发的状态，默认"0"
     */
    private String status = "0";
    private String sysver = " ";
    private String hwver = " ";
    private String url = " ";

    /**
     * 构造函数
     * 接受一串json数据 到status,sysver,hwver,url
     *
     * @param jsonStr json字符串
     */
    public BaseCameraVersion(String jsonStr) {
        // Keys are applied in order, so malformed input leaves each field at its default or at the
        // value set before the failing key; the exception is printed and not rethrown.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("status")) {
                setStatus(jsonObject.getString("status"));
            }
            if (jsonObject.has("sysver")) {
                setSysver(jsonObject.getString("sysver"));
            }

            if (jsonObject.has("hwver")) {
                setHwver(jsonObject.getString("hwver"));
            }

            if (jsonObject.has("url")) {
                setUrl(jsonObject.getString("url"));
            }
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
     * The status field is not part of this text, only the three version fields.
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
