/*
 * Provisions a Bluetooth LE device with Wi-Fi credentials. configData connects through the
 * BleService this object owns, then runs the subclass's timezone write. Only if that succeeds does
 * it run the subclass's Wi-Fi write, and the outcome goes to the caller's callback. Subclasses
 * perform both writes through getBleService, and destroy drops the link.
 */
package com.oblanor.rtnetworkcamera.base

import android.content.Context
import android.text.TextUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.core.SearchBleDevice

abstract class BaseBindingBleDevice(context: Context) {
    private val bleService: BleService

    init {
        this.bleService = BleService(context)
    }

    protected fun getBleService(): BleService = bleService

    fun configData(bleDevice: SearchBleDevice.BleDevice, ssid: String, pwd: String, callback: RTCallback<RTResp<Unit>>) {
        // An empty ssid or pwd ends the call before any connection is attempted, and callback is
        // not invoked.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
            return
        }

        bleService.connect(bleDevice.bluetoothDevice, object :RTCallback<RTResp<Unit>>{
            override fun accept(resp: RTResp<Unit>?) {
                // A failed connect disconnects and reports the error to callback. Wi-Fi is written only
                // after the timezone write succeeds.
                if (resp!!.success){
                    writeTimezoneData(object : RTCallback<RTResp<Unit>> {
                        override fun accept(resp: RTResp<Unit>?) {
                            if (resp!!.success) {
                                writeWifiData(ssid, pwd, callback)
                            } else {
                                callback.accept(RTResp.errorBuild(resp.code, resp.message))
                            }
                        }
                    })
                } else {
                    bleService.disconnect()
                    callback.accept(RTResp.errorBuild(resp.code, resp.message))
                }
            }
        })

    }

    /**
     * Implementations answer through callback; any non-success result stops the sequence, and its
     * code and message are passed on unchanged.
     */
    protected abstract fun writeTimezoneData(callback: RTCallback<RTResp<Unit>>)

    protected abstract fun writeWifiData(ssid: String, pwd: String, callback: RTCallback<RTResp<Unit>>)

    /**
     * Disconnects and closes the GATT link held by the owned BleService.
     */
    fun destroy() {
        bleService.disconnect()
    }
}
