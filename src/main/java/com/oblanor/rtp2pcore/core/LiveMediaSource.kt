/*
 * Live-preview source over a DeviceFacade that keeps a fixed resolution list and the current
 * choice. play starts live video at the current resolution's index and reports that resolution to
 * the listener. switchResolution stores a new choice, notifies the listener, and asks the camera
 * to switch. Camera calls do nothing when the facade has no device.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.base.BaseMediaSource
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * 实时预览
 */
class LiveMediaSource(device: DeviceFacade) : BaseMediaSource(device) {
    /**
     * The index is the value sent to start or switch live video, not the position in the list. FHD
     * sits at position 1 but sends 3.
     */
    private val resolutionInfos =
        ResolutionInfos(
            mutableListOf(Resolution(0, "HD")
                , Resolution(3, "FHD")
            )
        )

    /**
     * Starts at HD, and only switchResolution changes it.
     */
    var resolution = resolutionInfos.resolutions[0]
        private set

    /**
     * 切换清晰度监听
     */
    var onResolutionListener: RTCallback<Resolution>? = null

    fun queryResolution(callback: RTCallback<RTResp<ResolutionInfos>>) {
        // Answers synchronously with the same mutable list it holds, so edits by the caller change
        // this object's list.
        callback.accept(RTResp.successBuild(resolutionInfos))
    }

    fun play() {
        device.device?.startLiveVideo(resolution.index)
        // The listener fires on every play, even when the resolution has not changed.
        onResolutionListener?.accept(resolution)
    }

    fun pause() {
        device.device?.stopLiveVideo()
    }

    /**
     * 切换清晰度
     */
    fun switchResolution(resolution: Resolution) {
        // Matches on index only, so Resolution(3, "X") counts as the current FHD and returns
        // early. The listener is told before the camera is asked to switch.
        if (this.resolution.index == resolution.index) return
        this.resolution = resolution
        onResolutionListener?.accept(this.resolution)
        device.device?.switchLiveVideo(this.resolution.index)
    }

    // region Definition
    //----------------------------------------------------------------------------------------------
    //             Definition
    //----------------------------------------------------------------------------------------------
    /**
     * 视频清晰度
     */
    data class Resolution(val index: Int, val name: String)

    /**
     * 清晰度列表
     */
    data class ResolutionInfos(val resolutions: MutableList<Resolution>)

    //endregion Definition
}
