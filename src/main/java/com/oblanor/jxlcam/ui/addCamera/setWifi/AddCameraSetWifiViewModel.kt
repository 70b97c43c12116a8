/*
 * Holds the state of the camera Wi-Fi setup: the chosen SSID and password as LiveData, a loading
 * flag, and the list adapter. init(deviceId) must run first because it creates the WiFiRequest;
 * until then, scans and updates return silently. onRefreshWifi sets loading and starts a scan, and
 * the scan results fill the adapter. Tapping a row fills the SSID and any password saved for it.
 * onSetWifi sends the credentials to the device. On success it saves them and binds the device as
 * "camera", passing the final response to the caller.
 */
package com.oblanor.jxlcam.ui.addCamera.setWifi

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.oblanor.jxlcam.base.BaseViewModel
import com.oblanor.jxlcam.utils.SharedPreferencesUtils
import com.oblanor.rtbasemodule.utils.LogUtils
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.core.BindingDevice
import com.oblanor.rtp2pcore.core.DeviceFacade
import com.oblanor.rtp2pcore.core.WiFiRequest
import com.oblanor.rtp2pcore.core.WiFiRequest.NearbyWiFi

open class AddCameraSetWifiViewModel(application: Application) : BaseViewModel(application) {

    private var wifiRequest: WiFiRequest? = null
    private var deviceId:String? = null
    private val bindingDevice = BindingDevice()

    /**
     * Row taps are routed to selectedWifi.
     */
    val adapter = AddCameraSetWifiAdapter(application) { wifi: NearbyWiFi -> selectedWifi(wifi) }

    var ssid: MutableLiveData<String> = MutableLiveData()
    var pwd: MutableLiveData<String> = MutableLiveData()
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    fun init(deviceId: String) {
        this.deviceId = deviceId

        var facade = DeviceFacade(deviceId, true)
        // This lambda handles scan results. It clears loading on both success and failure, but
        // only a successful scan refreshes the adapter.
        wifiRequest = WiFiRequest(facade) {
            this.loading.value = false
            if (it.success) {
                LogUtils.d(it.data.toString())
                adapter.onRefreshData(it.data)
            }
        }
    }

    fun onRefreshWifi() {
        if (wifiRequest == null) return
        loading.value = true
        wifiRequest?.scan()
    }

    private fun selectedWifi(wifi: NearbyWiFi) {
        val ssid = wifi.ssid
        this.ssid.value = ssid
        // Fills in the password that onSetWifi saved for this SSID after an earlier successful
        // setup.
        this.pwd.value = SharedPreferencesUtils.getWifiPwd(getApplication<Application>(), ssid)
    }

    fun onSetWifi(context: Context, callback: RTCallback<RTResp<Unit>>) {
        if (null == wifiRequest) return
        val ssidValue = ssid.value
        val pwdValue = pwd.value
        // Example: if the user types a password without selecting a network, ssid is null, so the
        // caller gets error -1 and no request is sent.
        if (ssidValue == null || pwdValue == null) {
            callback.accept(RTResp.errorBuild(-1,"ssidValue == null || pwdValue == null"))
            return
        }
        // On success, the credentials are saved before binding starts; on failure, the update's
        // own response goes straight to the caller.
        wifiRequest?.update(ssidValue, pwdValue){
            if (it.success){
                // set success wifi
                SharedPreferencesUtils.setWifi(context, ssidValue, pwdValue)
                // binding device
                bindingdevice(context,callback)
            }else{ // fail
                callback.accept(it)
            }
        }
    }

    private fun bindingdevice(context: Context, callback: RTCallback<RTResp<Unit>>){
        // deviceId is set in init together with wifiRequest, and onSetWifi only reaches this
        // method when wifiRequest is non-null.
        if (deviceId == null){
            return
        }
        if (!RTUidUtils.isUID(deviceId!!)){
            callback.accept(RTResp.errorBuild(-1, "deviceId 为空"))
            return
        }
        // The binding response is passed to the same callback the fragment supplied.
        bindingDevice.binding(context, deviceId!!, "camera", callback)
    }

}
