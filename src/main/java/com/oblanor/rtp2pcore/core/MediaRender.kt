/*
 * Connects a media source's camera to an RTVideoView and exposes the view's listeners, flip,
 * audio, snapshot and recording. Construction restores the flip stored for the device, hands the
 * view to the camera as its surface, and stores the source. Flip is kept per deviceId in
 * RTSharedPreferences. The flip methods read and write it under the deviceId of whatever source is
 * current at call time.
 */
package com.oblanor.rtp2pcore.core

import android.content.Context
import android.graphics.Bitmap

import com.oblanor.rtnetworkcamera.base.BaseMediaSource
import com.oblanor.rtnetworkcamera.media.record.RTMP4Record
import com.oblanor.rtnetworkcamera.media.render.RTVideoView
import com.oblanor.rtnetworkcamera.utils.RTSharedPreferences
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * 媒体渲染，如需使用回放录像，需要先实现[BaseMediaSource]
 */
class MediaRender(val context: Context, val videoView: RTVideoView, source: BaseMediaSource) {
    /**
     * Assigned during init through updateSource. Inside init, the name source refers to the
     * constructor parameter, not this property.
     */
    private lateinit var source: BaseMediaSource

    init {
        // The stored flip is applied to the view before the camera receives it as a surface.
        videoView.setFlip(RTSharedPreferences.currentFlip(context, source.device.deviceId))
        source.device.device?.setSurface(videoView)
        updateSource(source)
    }

    /**
     * Changes only which deviceId the flip methods use; setSurface is not called again here.
     */
    fun updateSource(source: BaseMediaSource) {
        this.source = source
    }

    fun play() {
    }

    fun pause() {
    }

    /**
     * 设置渲染状态监听
     */
    fun setRenderStatusListener(callback: RTCallback<RenderStatus>) {
        videoView.setRenderStatusListener(callback)
    }

    /**
     * 设置速率监听
     */
    fun setOnBpsListener(callback: RTCallback<Int>) {
        videoView.setOnBpsListener(callback)
    }

    /**
     * 设置帧率监听
     */
    fun setOnFpsListener(callback: RTCallback<Int>) {
        videoView.setOnFpsListener(callback)
    }

    /**
     * 当前翻转状态
     */
    fun currentFlip(callback: RTCallback<RTResp<FlipMode>>) {
        // Stored codes 1, 2 and 3 map to FLIP, MIRROR and FLIP_MIRROR; 0 or any other code reads
        // as NORMAL.
        val flip = RTSharedPreferences.currentFlip(context, source.device.deviceId)
        callback.accept(RTResp.successBuild(when (flip) {
            1 -> FlipMode.FLIP
            2 -> FlipMode.MIRROR
            3 -> FlipMode.FLIP_MIRROR
            else -> FlipMode.NORMAL
        }))
    }

    fun updateFlip(flip: FlipMode, callback: RTCallback<RTResp<Unit>>) {
        // The inverse of the mapping in currentFlip, with NORMAL stored as 0. For example, MIRROR
        // gives 2, which is applied to the view, then saved, so a later MediaRender for the same
        // device restores it. The success callback runs synchronously.
        val i =  if (FlipMode.FLIP == flip) 1
        else if (FlipMode.MIRROR == flip) 2
        else if (FlipMode.FLIP_MIRROR == flip) 3
        else 0

        videoView.setFlip(i)
        RTSharedPreferences.updateFlip(context, source.device.deviceId, i)
        callback.accept(RTResp.successBuild())
    }

    /**
     * 视频是否开启了音频监听
     */
    fun isOpenAudio() = videoView.isAudio

    /**
     * 开启音频渲染
     */
    fun startOpenAudio() {
        // Passes null as the argument to startAudioRender.
        videoView.startAudioRender(null)
    }

    /**
     * 停止音频监听
     */
    fun stopOpenAudio() {
        videoView.stopAudioRender()
    }

    /**
     * 视频帧截图
     */
    fun onTakePictures(callback: RTCallback<RTResp<Bitmap>>) {
        // The snapshot result comes back through the view's callback, not from this method.
        videoView.onTakePictures(callback)
    }

    /**
     * 当前是否在录像阶段
     */
    fun isRecord() = videoView.isRecord


    /**
     * 停止录像
     */
    fun stopRecord() {
        videoView.stopRecord()
    }

    /**
     * 开始录像
     */
    fun startRecord(path: String, name: String, recordListener: RTMP4Record.RecordListener) {
        // Returns silently if a recording is already running, and recordListener is not called in
        // that case.
        if (isRecord()) return
        videoView.startRecord(path, name, recordListener)
    }

    //region Definition
    //----------------------------------------------------------------------------------------------
    //             Definition
    //----------------------------------------------------------------------------------------------
    /**
     * 视频渲染状态
     */
    enum class RenderStatus {
        PAUSE,
        LOADING,
        PLAYING
    }

    /**
     * 翻转模式
     */
    enum class FlipMode {
        NORMAL,
        FLIP,
        MIRROR,
        FLIP_MIRROR
    }
    //endregion Definition
}
