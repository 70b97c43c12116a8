/*
 * Callbacks for a connection attempt: success, failure with the address, and disconnection.
 */
package com.oblanor.jxlcam.utils.ble;

public interface OnBleConnectListener {
    void onConnectSuccess(int timeoutCount);

    void onConnectFailure(String address, int timeoutCount);

    void onDisConnectSuccess(int timeoutCount);
}
