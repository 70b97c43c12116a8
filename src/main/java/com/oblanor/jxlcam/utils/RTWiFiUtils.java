/*
 * Static Wi-Fi helpers that read platform state through WifiManager and ConnectivityManager. They
 * return the current SSID, scan results (polled on a worker thread or delivered by a one-shot
 * broadcast receiver), the band and security of a named network, connection checks, and the
 * device's IPv4 address as text. getSecurity returns the WIFI_NONE, WIFI_WEP and WIFI_WPA codes,
 * which are the same codes RTWiFiConnectUtils takes when joining. No state is kept between calls;
 * each method fetches its own system services.
 */
package com.oblanor.jxlcam.utils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RTWiFiUtils {
    private static final String TAG = "RTWiFiUtils";

    /**
     * Security codes shared with RTWiFiConnectUtils. getSecurity returns -1, outside this set,
     * when no scanned network matches.
     */
    public static final int WIFI_NONE = 0;
    public static final int WIFI_WEP = 1;
    public static final int WIFI_WPA = 2;

    /**
     * Returns the SSID without quotes, or a single space when context is null. Callers that test
     * TextUtils.isEmpty treat that space as a name.
     */
    public static String getCurrentWiFiSSID(Context context) {
        if (context == null) {
            return " ";
        }
        String connectSSID = " ";
        // On Android 8.1 only, the name comes from the active network's extra info. If no active
        // network is connected, the single space is kept.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.getExtraInfo() != null) {
                    connectSSID = networkInfo.getExtraInfo();
                }
            }
        } else {
            Context appContext = context.getApplicationContext();
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);

            // 可能返回空字符串或包含<unknow ssid>的字符串
            WifiInfo info = wifiManager.getConnectionInfo();
            connectSSID = info.getSSID();
            // An empty or unknown reply triggers a lookup of the saved configuration with the same
            // networkId, which needs fine location. Without that permission, or with no saved
            // match, the reply is returned as read.
            if (TextUtils.isEmpty(connectSSID) || connectSSID.contains("unknown ssid")) {
                // 从已保存的网络配置中查找 SSID
                int networkId = info.getNetworkId();
                if (ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
                    if (configs != null) {
                        for (WifiConfiguration config : configs) {
                            if (config.networkId == networkId) {
                                connectSSID = config.SSID;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Strips every double quote; for example, "Cam_01" becomes Cam_01.
        return connectSSID.replace("\"", "");
    }

    /**
     * Runs on a new thread and calls rtScanResults on that thread. With activeScan, a scan is
     * started and results are read after a fixed two-second wait. Otherwise the cached results are
     * read at once.
     */
    public static void getWifiList(Context context, boolean activeScan, RTScanResults rtScanResults) {
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (activeScan) {
                    mWifiManager.startScan();
                    try {
                        //睡眠两秒 等待搜索周围热点
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                //遍历扫描到的热点，添加到列表中
                List<ScanResult> results = mWifiManager.getScanResults();//这就是扫描结果
                List<ScanResult> list = new ArrayList<>();
                if (results != null && results.size() > 0) {
                    // Keyed by SSID plus capabilities, so the same name with different security
                    // stays as separate entries. Among equal keys, only the first in the
                    // platform's order is kept.
                    HashMap<String, Integer> signalStrength = new HashMap<>();   //用来去除名称和加密方式相同的热点
                    for (int i = 0; i < results.size(); i++) {  //for循环遍历
                        ScanResult result = results.get(i);
                        if (!result.SSID.isEmpty()) {//名称不为空的才添加到列表中
                            String key = result.SSID + " " + result.capabilities;
                            if (!signalStrength.containsKey(key)) {
                                signalStrength.put(key, i);
                                list.add(result);//添加
                            }
                        }
                    }
                } else {
                    Log.e(TAG, "没有搜索到wifi");
                }
                // The list handed over is never null; it is empty when nothing was found or every
                // SSID was blank.
                rtScanResults.scanResults(list);
            }
        }).start();
    }

    /**
     * Registers a receiver on the application context, starts a scan and returns at once. The
     * callback comes on the main thread with the new results, or with null when the broadcast says
     * results were not updated. Unlike the threaded variant, this one does not filter or
     * deduplicate results.
     */
    public static void getWifiList(Context context, RTScanResults rtScanResults) {
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        BroadcastReceiver mScanResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first makes the receiver one-shot, so a later broadcast cannot
                // call rtScanResults again.
                context.getApplicationContext().unregisterReceiver(this);
                boolean b = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
                if (b) {
                    List<ScanResult> results = mWifiManager.getScanResults();
                    rtScanResults.scanResults(results);
                } else {
                    rtScanResults.scanResults(null);
                }
            }
        };

        context.getApplicationContext().registerReceiver(mScanResultReceiver, intentFilter);
        mWifiManager.startScan();
    }

    /**
     * Reads the scan list the platform holds at call time; the startScan just issued is not waited
     * for. The first entry with the same SSID decides: the result is true when its frequency lies
     * strictly between 2401 and 2499 MHz. For example, 2412 gives true and 5180 gives false; no
     * match gives false.
     */
    public static boolean isWifi24G(Context context, String ssid) {
        Log.d(TAG, "isWifi24G: ssid = " + ssid);
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiManager.startScan(); //ssid为指定的wifi名称
        List<ScanResult> results = mWifiManager.getScanResults();

        for (ScanResult scanResult : results) {
            if (ssid.equals(scanResult.SSID)) {
                return (scanResult.frequency > 2401 && scanResult.frequency < 2499);
            }
        }
        return false;
    }

    /**
     * 获取wifi加密方式
     *
     * @param context
     * @param ssid
     * @return
     */
    public static int getSecurity(Context context, String ssid) {
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = mWifiManager.getScanResults();
        // Uses cached results without scanning. The first matching entry with non-empty
        // capabilities decides, and WPA is tested first. So "[WPA2-PSK-CCMP][ESS]" gives WIFI_WPA,
        // "[WEP][ESS]" gives WIFI_WEP and "[ESS]" gives WIFI_NONE.
        for (ScanResult scanResult : results) {
            if (!TextUtils.isEmpty(scanResult.SSID) && ssid.equals(scanResult.SSID)) {
                String capabilities = scanResult.capabilities;
                if (!TextUtils.isEmpty(capabilities)) {
                    if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                        return WIFI_WPA;
                    } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                        return WIFI_WEP;
                    } else {
                        return WIFI_NONE;
                    }

                }
            }
        }
        return -1;
    }

    /**
     * True only when the active network carries the Wi-Fi transport. It says nothing about whether
     * that network reaches the internet.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = connectivityManager
                .getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (null != networkCapabilities && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return true;
        }
        return false;
    }

    /**
     * Needs a Wi-Fi NetworkInfo to exist, the active network to be validated, and that Wi-Fi info
     * to report available. The validated flag is read from the active network, which need not be
     * the Wi-Fi one.
     */
    public static boolean networkCheckEnable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo == null) return false;
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities != null) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /*
     * 获取本地IP函数
     */
    public static String getLocalIpAddress(Context context) {
        try {
            // 获取wifi服务
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // 获取当前连接信息
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Any exception, such as a null WifiInfo, is logged and yields null. An address int of
            // 0 gives 0.0.0.0.
            int ipAddress = wifiInfo.getIpAddress();
            return int2ip(ipAddress);
        } catch (Exception e) {
            Log.i(
                           "RTWiFiUtils",
                           "getLocalIpAddress:  获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage()
            );
        }
        return null;
    }

    /**
     * 将得到的int类型的IP转换为String类型
     *
     * @param ip
     * @return
     */
    public static String int2ip(int ip) {
        // The int holds the first octet in its low byte, so octets are read from low to high.
        // Masking with 0xFF keeps each part in 0..255 even when ip is negative. For example,
        // 0x6401A8C0 gives 192.168.1.100.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /**
     * Called once per request. The receiver-based getWifiList may pass null; the threaded one
     * never does.
     */
    public interface RTScanResults {
        void scanResults(List<ScanResult> results);
    }

}
