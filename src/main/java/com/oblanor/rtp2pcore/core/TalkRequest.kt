/*
 * Starts and stops talk on the wrapped device, doing nothing while device.device is null.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class TalkRequest(private val device: DeviceFacade, private val callback: RTCallback<RTResp<Boolean>>) {

    fun startTalk() {
        device.device?.startTalk(callback)
    }

    /**
     * Read once when the object is built, so later changes in talk state do not show here.
     */
    var isTalk: Boolean = device.device?.isTalk ?: false

    fun stopTalk() {
        device.device?.stopTalk()
    }
}
