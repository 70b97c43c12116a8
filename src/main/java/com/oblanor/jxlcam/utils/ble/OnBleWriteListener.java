/*
 * Callbacks telling whether a write succeeded or timed out.
 */
package com.oblanor.jxlcam.utils.ble;

public interface OnBleWriteListener {
    void onSuccess();//写入成功

    void onTimeout();// 写入超时
}
