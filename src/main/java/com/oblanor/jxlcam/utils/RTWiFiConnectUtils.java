/*
 * Joins a given Wi-Fi network and reports the outcome through an RTWiFiConnectCallback. Below
 * Android 10 (API 29) it writes a WifiConfiguration through WifiManager and enables it. After a
 * five-second wait on a new thread it reports whether any SSID is current. From API 29 on it files
 * a NetworkRequest with a WifiNetworkSpecifier, and the shared networkCallback reports the result.
 * mCallbackRegistered ties the request calls together: each new request first drops the previous
 * registration, so at most one request from this instance is live at a time.
 */
package com.oblanor.jxlcam.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.PatternMatcher;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class RTWiFiConnectUtils {
    private static final String TAG = "RTWiFiConnectUtils";
    private ConnectivityManager connectivityManager;
    private RTWiFiConnectCallback mRTWiFiConnectCallback;
    private Context mContext;
    /**
     * True while networkCallback is registered with ConnectivityManager. It is volatile because
     * onUnavailable clears it on the system callback thread while requestWithCallback may run on
     * another thread.
     */
    private volatile boolean mCallbackRegistered;

    public RTWiFiConnectUtils(Context context, RTWiFiConnectCallback rtWiFiConnectCallback) {
        this.mContext = context;
        this.mRTWiFiConnectCallback = rtWiFiConnectCallback;
        connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * security is one of RTWiFiUtils.WIFI_NONE, WIFI_WEP or WIFI_WPA and is only read below API
     * 29. From API 29 the password is always treated as a WPA2 passphrase.
     */
    public void connectWiFi(String ssid, String pwd, int security) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            connectWiFiOrdinary(ssid, pwd, security);
        } else {
            connectWiFiByP2P(ssid, pwd);
        }

    }

    /**
     * Below API 29 bssid is ignored, and the network is joined as an open one by SSID alone.
     */
    public void connectWiFiOpen(String ssid, String bssid) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            connectWiFiOrdinary(ssid, "", RTWiFiUtils.WIFI_NONE);
        } else {
            connectWiFiByP2POpen(ssid, bssid);
        }

    }

    private void connectWiFiOrdinary(final String ssid, String pwd, int security) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }

        // onConnect fires before any configuration work, so callers hear of the attempt even when
        // it later stops early for lack of permission.
        if (mRTWiFiConnectCallback != null) {
            mRTWiFiConnectCallback.onConnect();
        }

        // The legacy API needs quoted strings for an ASCII SSID and passphrase; for example,
        // Cam_01 becomes "Cam_01". The quoted SSID is also what the lookup below compares against.
        String SSID = "\"" + ssid + "\"";
        String PASSWORD = "\"" + pwd + "\"";

        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = SSID;

        switch (security) {

            case RTWiFiUtils.WIFI_NONE:
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case RTWiFiUtils.WIFI_WEP:
                wifiConfiguration.wepKeys[0] = PASSWORD;//只有一组可用
                wifiConfiguration.wepTxKeyIndex = 0;
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);//这一行必须
                break;
            case RTWiFiUtils.WIFI_WPA:
                wifiConfiguration.preSharedKey = PASSWORD;
                break;
            // Any other security value leaves only the SSID set on the configuration.
            default:
                break;
        }

        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // The returned network id is not kept; the entry is found again below by its quoted SSID.
        wifiManager.addNetwork(wifiConfiguration);

        // Without fine location the saved list cannot be read. In that case the method returns
        // after adding the network, without enabling it and without any onConnectStatus call.
        if (ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration existingConfig : wifiConfigurations) {
            // The first saved entry with the same quoted SSID is used, which may be an older entry
            // rather than the one just added.
            if (!TextUtils.isEmpty(existingConfig.SSID) && existingConfig.SSID.equals(SSID)) {
                wifiManager.disconnect();
                // Passing true disables the other saved networks so the device tries only this
                // one. The disconnect before and the reconnect after make the switch take effect
                // now.
                wifiManager.enableNetwork(existingConfig.networkId, true);
                wifiManager.reconnect();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // After five seconds the status is true when any SSID is reported as
                            // current; it is not compared against ssid. A single space from
                            // getCurrentWiFiSSID also counts as non-empty.
                            Thread.sleep(5000);
                            if (mRTWiFiConnectCallback != null) {
                                String connectSSID = RTWiFiUtils.getCurrentWiFiSSID(mContext);
                                mRTWiFiConnectCallback.onConnectStatus(!TextUtils.isEmpty(connectSSID));
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                // If no saved entry matches, no status is ever reported for this attempt.
                break;
            }
        }
    }


    private void connectWiFiByP2P(String ssid, String pwd) {

        // PATTERN_PREFIX lets any SSID that starts with ssid match; for example, Cam matches
        // Cam_01.
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                .setWpa2Passphrase(pwd)
                .build();


        // Removing INTERNET lets an access point with no uplink satisfy the request.
        // NOT_RESTRICTED is required on this path but not on the open one.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build();

        if (connectivityManager != null) {
            requestWithCallback(request);
        }


    }

    private void connectWiFiByP2POpen(String ssid, String bssid) {

        // The SSID must match exactly, and the mask compares only the first three octets of the
        // BSSID. For example, 12:34:56:78:9a:bc accepts any access point whose address begins
        // 12:34:56. MacAddress.fromString throws IllegalArgumentException on a malformed bssid.
        // With no passphrase set, only open networks qualify.
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_LITERAL))
                .setBssidPattern(MacAddress.fromString(bssid), MacAddress.fromString("ff:ff:ff:00:00:00"))
                .build();


        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build();

        requestWithCallback(request);

    }

    private void requestWithCallback(NetworkRequest request) {
        // ConnectivityManager rejects a callback that is already registered, so the earlier
        // registration is removed before the new request is filed.
        if (mCallbackRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            mCallbackRegistered = false;
        }
        connectivityManager.requestNetwork(request, networkCallback);
        mCallbackRegistered = true;
    }

    /**
     * One instance is shared by both request paths. It unregisters itself when the request fails; a
     * granted request stays registered so the network is kept until the next request replaces it.
     */
    private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            if (mRTWiFiConnectCallback != null) {
                String connectSSID = RTWiFiUtils.getCurrentWiFiSSID(mContext);
                mRTWiFiConnectCallback.onConnectStatus(!TextUtils.isEmpty(connectSSID));
            }

        }

        @Override
        public void onUnavailable() {
            Log.e(TAG, "onAvailable: WiFi连接失败 ");
            // Unregistering and clearing the flag together keep requestWithCallback from
            // unregistering a callback that is no longer registered.
            connectivityManager.unregisterNetworkCallback(networkCallback);
            mCallbackRegistered = false;
            if (mRTWiFiConnectCallback != null) {
                mRTWiFiConnectCallback.onConnectStatus(false);
            }

        }
    };


    /**
     * onConnect is only called by the pre-API 29 path. onConnectStatus may arrive on a background
     * thread from either path.
     */
    public interface RTWiFiConnectCallback {
        void onConnectStatus(boolean state);

        void onConnect();
    }
}
