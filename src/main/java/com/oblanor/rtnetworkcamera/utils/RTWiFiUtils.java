/*
 * Reads the SSID of the current Wi-Fi connection. On API 27 it reads the active network's extra
 * info. On other versions it uses WifiManager, and if that returns an empty or unknown SSID it
 * falls back to the configured network with the same id. Surrounding quotes are removed before the
 * SSID is returned.
 */
package com.oblanor.rtnetworkcamera.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class RTWiFiUtils {

    /**
     * brief 获取当前wifi SSID
     */
    public static String getCurrentWiFiSSID(Context context) {
        // A null context returns a single space rather than null or an empty string, matching the
        // default used when nothing is found.
        if (context == null) {
            return " ";
        }
        String ssid = " ";
        //API 27 (android 8.1) 上通过当前活动网络的附加信息获取ssid
        if (Build.VERSION.SDK_INT == 27) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo connectionInfo = connManager.getActiveNetworkInfo();
                if (connectionInfo != null && connectionInfo.isConnected()) {
                    if (connectionInfo.getExtraInfo() != null) {
                        // The extra info is taken as the SSID as it stands; its quotes are removed
                        // at the end.
                        ssid = connectionInfo.getExtraInfo();
                    }
                }
            }
        } else {
            //其他版本的获取方式
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The service is taken from the application context.
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ssid = wifiInfo.getSSID();
            // Both an empty SSID and any value containing "unknown ssid" trigger the lookup by
            // network id.
            if (TextUtils.isEmpty(ssid) || ssid.contains("unknown ssid")) {
                int networkId = wifiInfo.getNetworkId();
                //以下获取wifi方式需要定位权限，否则获取的是unknown ssid
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Runs only when fine location permission is granted; otherwise the unknown
                    // value is returned.
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null) {
                        for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                            if (wifiConfiguration.networkId == networkId) {
                                ssid = wifiConfiguration.SSID;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Android returns SSIDs wrapped in double quotes, so "\"Cam\"" becomes Cam; the
        // single-space default passes through unchanged.
        return ssid.replace("\"", "");
    }
}
