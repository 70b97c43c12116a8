/*
 * Registers a snapshot callback on the facade's current device; if that device is null at call
 * time, nothing is registered.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtp2pcore.common.RTCallback

class SnapshotListener(private val device: DeviceFacade) {
    /**
     * 截图回调接口
     */
    fun setOnSnapshotListener(listener: RTCallback<Unit>) {
        device.device?.setOnSnapshotListener(listener)
    }
}
