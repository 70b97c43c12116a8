/*
 * Joins a Wi-Fi network by SSID and WPA2 passphrase and reports the outcome through a Boolean
 * callback. On Android Q and later it asks ConnectivityManager for a network matching a
 * WifiNetworkSpecifier. It keeps one NetworkCallback in a field, so each new request first
 * unregisters the previous one. On older versions it registers a broadcast receiver for Wi-Fi and
 * network state changes, adds a WifiConfiguration and reconnects. It reports true once the
 * connected SSID matches the requested one.
 */
package com.oblanor.rtnetworkcamera.utils.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build

import com.oblanor.rtp2pcore.common.RTCallback

class WiFiConnectHelper(private val context: Context) {

    /**
     * Holds the callback of the latest Q+ request. It is unregistered before the next request and
     * cleared when that request ends unavailable.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun connectToWifi(ssid: String, password: String, callback: RTCallback<Boolean>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .setWpa2Passphrase(password)
                .build()

            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()

            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Unregisters any earlier request, so at most one callback from this helper stays
            // registered.
            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // The callback stays registered after success, so the request stays active
                    // until a later call unregisters it.
                    callback.accept(true)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    // Clears the field only if it still refers to this callback, so a newer
                    // request's callback is not dropped.
                    if (networkCallback === this) networkCallback = null
                    callback.accept(false)
                }
            }.also { connectivityManager.requestNetwork(request, it) }
        } else {
            val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                // Stops a second report, since both registered actions can carry a connected state
                // before unregistering takes effect.
                private var reported = false

                override fun onReceive(context: Context, intent: Intent) {
                    val networkInfo =
                        intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    val manager = context.applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // WifiManager reports the SSID wrapped in double quotes, so the requested ssid
                    // is quoted before comparing: MyCam is compared as "MyCam".
                    if (!reported && networkInfo?.isConnected == true &&
                        manager.connectionInfo?.ssid == String.format("\"%s\"", ssid)
                    ) {
                        reported = true
                        // Unregisters through the helper's context, the same one the receiver is
                        // registered with below.
                        this@WiFiConnectHelper.context.unregisterReceiver(this)
                        callback.accept(true)
                    }
                }
            }
            val filters = IntentFilter().apply {
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            }

            // The receiver is registered before the network is added, so an early connect
            // broadcast is not missed.
            context.registerReceiver(receiver, filters)

            val wifiManager = context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

            val wifiConfig = WifiConfiguration().apply {
                // WifiConfiguration takes the SSID and passphrase wrapped in double quotes.
                SSID = String.format("\"%s\"", ssid)
                preSharedKey = String.format("\"%s\"", password)
            }

            // addNetwork returns -1 when it fails. The disconnect, enable and reconnect calls
            // still run before that result is checked.
            val netId = wifiManager.addNetwork(wifiConfig)
            wifiManager.disconnect()
            wifiManager.enableNetwork(netId, true)
            wifiManager.reconnect()
            // A failed add removes the receiver and reports false. Otherwise the receiver waits
            // for a connected broadcast with the matching SSID.
            if (netId == -1) {
                context.unregisterReceiver(receiver)
                callback.accept(false)
            }
        }
    }

    /**
     * Handles the same two actions the pre-Q path listens for: Wi-Fi enabled state and network
     * connection state.
     */
    class WifiConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // 检查 WiFi 是否正常打开或关闭
                    val wifiState = intent.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN
                    )
                }

                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // 检查网络连接状态变化
                    val networkInfo =
                        intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    networkInfo?.isConnected
                }
            }
        }
    }
}
