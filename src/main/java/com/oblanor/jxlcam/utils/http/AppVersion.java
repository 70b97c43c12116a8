/*
 * Handles one app-update check. getAppInfoJson builds the request body from the app name and
 * current version, unpack reads the server's reply into status, new version and download link, and
 * hasNewVersion combines them. The reply fields keep their defaults until unpack finds matching
 * keys, so hasNewVersion is false before any reply is read.
 */
package com.oblanor.jxlcam.utils.http;

import java.math.BigInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class AppVersion {

    private final String appInfoUrl = "http://192.168.0.90/app/getAppVersion.php";

    private String app;
    private String version;
    private String status = "0";

    private String newVersion = "";
    private String appUrl = " ";

    public AppVersion(String app, String version) {
        this.app = app;
        this.version = version;
    }

    public void unpack(String json) {
        // Malformed JSON leaves every field as it was, and a missing key leaves only its own field
        // unchanged.
        try {
            JSONObject object = new JSONObject(json);

            if (object.has("status"))
                status = object.getString("status");

            if (object.has("version"))
                newVersion = object.getString("version");

            if (object.has("url"))
                appUrl = object.getString("url");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAppInfoUrl() {
        return appInfoUrl;
    }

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

    public String getStatus() {
        return status;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public boolean hasNewVersion() {

        // Only status "1" allows an update, whatever the versions say.
        if (!status.equals("1")) {
            return false;
        }

        return compareVersions(newVersion, version) > 0;
    }

    /**
     * Compares dotted versions part by part, padding the shorter one with "0". All-digit parts
     * compare as BigInteger, so "1.10" beats "1.9" and "1.2" equals "1.2.0". Any other part falls
     * back to string order, so "2a" sorts after "2".
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = new BigInteger(x).compareTo(new BigInteger(y));
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
