/*
 * Holds the Wi-Fi request for one device, the network list adapter and the live SSID, password and
 * loading state. `init` must run first, because `onLoadWifi` and `onSetWifi` return early while
 * the request is null. Scan results arrive through the request's callback and refill the adapter.
 * Tapping a row fills in the SSID and its stored password.
 */
package com.oblanor.jxlcam.ui.camera.set.setWifi

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseViewModel
import com.oblanor.jxlcam.utils.SharedPreferencesUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.core.DeviceFacade
import com.oblanor.rtp2pcore.core.WiFiRequest
import com.oblanor.rtp2pcore.core.WiFiRequest.NearbyWiFi

class CameraSetWifiViewModel(application: Application) : BaseViewModel(application) {
    private var wifiRequest: WiFiRequest? = null
    /**
     * Built with the application context, and row clicks are routed to `selectedWifi`.
     */
    var adapter = CameraSetWifiAdapter(application){
        selectedWifi(it)
    }

    var ssid = MutableLiveData<String>()
    var pwd = MutableLiveData<String>()
    /**
     * Set to true when a scan starts and cleared only when a scan response reports success.
     */
    var loading = MutableLiveData<Boolean>()

    fun init(deviceId: String, isAPMode: Boolean) {
        // Responses that do not report success are ignored, so the adapter keeps its previous
        // list.
        wifiRequest = WiFiRequest(DeviceFacade(deviceId, isAPMode)) { resp ->
            if (resp.success) {
                loading.value = false
                adapter.onRefreshData(resp.data)
            }
        }
    }


    fun onLoadWifi() {
        if (wifiRequest == null) {
            return
        }
        loading.value = true
        wifiRequest?.scan()
    }

    private fun selectedWifi(nearbyWiFi: NearbyWiFi?){
        if (nearbyWiFi==null){
            return
        }
        nearbyWiFi.let {
            val ssid = it.ssid
            this.ssid.value = ssid
            // Fills the password with the one stored in preferences for this SSID.
            val wifiPwd = SharedPreferencesUtils.getWifiPwd(getApplication(), ssid)
            pwd.value = wifiPwd
        }
    }

    fun onSetWifi(context: Context,callback:RTCallback<RTResp<Unit>>){
        if (wifiRequest==null){
            return
        }
        val ssid = ssid.value
        val pwd = pwd.value

        // Both values stay null until the user types or picks a row.
        if (ssid==null||pwd==null){
            Toast.makeText(context.applicationContext,context.getString(R.string.ssid_pwd_empty),Toast.LENGTH_SHORT).show()
            return
        }
        // The SSID must be non-empty and the password 8 to 31 characters long, inclusive. For
        // example, an 8-character password passes, while 7 or 32 characters show the length toast.
        if (ssid.isEmpty()||pwd.length<8||pwd.length>31){
            Toast.makeText(context.applicationContext,context.getString(R.string.ssid_pwd_overlength),Toast.LENGTH_SHORT).show()
            return
        }
        // The caller's callback receives the response, which the fragment uses to close on
        // success.
        wifiRequest?.update(ssid,pwd, callback)
    }
}
