/*
 * Holds one app's name and current version and sends them to the server as a JSON request body
 * through getAppInfoJson. It then takes the server's JSON reply through unpack and decides through
 * hasNewVersion whether an update is offered. unpack must run before the status, new-version and
 * URL getters return anything but their defaults.
 */
package com.dormenix.rtbasemodel.utils.http;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;

public class AppVersion {
    private final String appInfoUrl = "http://192.168.0.90/app/getAppVersion.php";
    private String app = "";
    private String version = "";
    /**
     * Stays "0" until a reply carries a status; hasNewVersion only reports an update when this is
     * "1".
     */
    private String status = "0";
    private String newVersion = "";
    private String appUrl = " ";

    public AppVersion(String app, String version) {
        this.app = app;
        this.version = version;
    }

    /**
     * Each key is read only if it is present, so a reply missing a key keeps the earlier value. If
     * parsing fails part-way, fields set before the failure stay changed and the exception is only
     * printed.
     */
    public void unpack(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("status")) {
                status = jsonObject.getString("status");
            }

            if (jsonObject.has("version")) {
                newVersion = jsonObject.getString("version");
            }

            if (jsonObject.has("url")) {
                appUrl = jsonObject.getString("url");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body from the constructor values, for example {"app":…,"version":…}.
     */
    public String getAppInfoJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("app", app);
            obj.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 返回服务端下发的状态
     *
     * @return 状态字符串，默认"0"
     */
    public String getStatus() {
        return status;
    }

    /**
     * 返回服务端下发有新版本否
     *
     * @return 状态为"1"且新版本号按段数值比较>当前版本，返回true，否则false
     */
    public boolean hasNewVersion() {
        if (!status.equals("1")) {
            return false;
        }

        return compareVersion(newVersion, version) > 0;
    }

    /**
     * Compares segment by segment and pads the shorter version with "0" segments, so "1.2" equals
     * "1.2.0". All-digit segments compare as BigInteger, so "1.10" against "1.9" compares 10 with
     * 9 and returns a positive result, with no overflow on long digit runs. Any other pair of
     * segments falls back to String.compareTo, so "2a" against "10" compares by characters and '2'
     * beats '1'.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            if (sa.matches("\\d+") && sb.matches("\\d+")) {
                c = new BigInteger(sa).compareTo(new BigInteger(sb));
            } else {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 获取最新的版本号
     *
     * @return 版本号字符串
     */
    public String getNewVersion() {
        return newVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppInfoUrl() {
        return appInfoUrl;
    }
}
