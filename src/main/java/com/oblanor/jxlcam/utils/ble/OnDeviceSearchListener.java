/*
 * Callbacks for each device found and for the search running out of time.
 */
package com.oblanor.jxlcam.utils.ble;

public interface OnDeviceSearchListener {
    void onDeviceFound(BleDevice device);

    void onDiscoveryOutTime();
}
