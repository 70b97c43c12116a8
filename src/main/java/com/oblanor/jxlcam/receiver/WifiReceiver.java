/*
 * Turns network broadcasts into one listener callback. Broadcasts about Wi-Fi being switched on or
 * off are ignored. A disconnect reports null for both values, and a connect reads the current SSID
 * and local IP and reports them. One field holds the listener, so only the listener set last gets
 * events.
 */
package com.oblanor.jxlcam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.oblanor.rtbasemodule.utils.LogUtils;

public class WifiReceiver extends BroadcastReceiver {

    public interface onWifiListener {
        void onWifi(String wifi, String ip);
    }

    private onWifiListener listener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        //Wi-Fi 开关状态变化不处理，只处理连接状态
        if (intent.getAction().contains(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            return;
        } else {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            //获取联网状态的NetworkInfo对象
            NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
            //获取的State对象则代表着连接成功与否等状态
            NetworkInfo.State state = networkInfo.getState();
            //判断网络是否已经连接
            if (state.equals(NetworkInfo.State.DISCONNECTED)) {
                // Only DISCONNECTED and CONNECTED are reported. In-between states such as
                // CONNECTING match neither branch and produce no callback.
                if (listener != null) {
                    // Null for both values is how a listener tells a disconnect apart from a
                    // connect.
                    listener.onWifi(null, null);
                }
            } else if (state.equals(NetworkInfo.State.CONNECTED)) {
                LogUtils.d("连接的摄像机 WifiReceiver = " + networkInfo.getReason() + " " + networkInfo.getSubtypeName() + " " + networkInfo.getExtraInfo() + " " + networkInfo.getTypeName());
                // The SSID and IP are read from the system when the broadcast arrives, not from
                // the broadcast's extras.
                String ssid = RTWiFiUtils.getCurrentWiFiSSID(context);
                String ipAddress = RTWiFiUtils.getLocalIpAddress(context);
                if (listener != null) {
                    listener.onWifi(ssid, ipAddress);
                }
            }
        }
    }

    public void setListener(onWifiListener listener) {
        this.listener = listener;
    }

}
