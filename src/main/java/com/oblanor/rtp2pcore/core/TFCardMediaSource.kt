/*
 * Plays recordings from the camera's TF card through the device's playback calls and passes
 * progress on to onReplayCallback. play maps the file type to a numeric record type and starts
 * playback with an internal callback. The internal callback adds the file's start time to each pts
 * and tracks isPlay. If play is called while a file is playing, the new file is stored and
 * playback is stopped. The completion that follows then starts the stored file instead of
 * reporting complete.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.base.BaseMediaSource
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean

/**
 * Description:TF卡的功能模块
 * 播放TF卡内容
 */
class TFCardMediaSource(device: DeviceFacade) : BaseMediaSource(device) {

    interface OnReplayCallback {
        /**
         * 回放状态
         */
        fun start()

        fun pts(pts: Long)

        fun complete()
    }

    /**
     * 回放状态
     */
    var isPlay = false
        private set

    /**
     * 是否等待播放
     */
    private var isWaitPlay = false

    fun play(recordFile: TFCardRecordsRequest.RecordFile) {
        // Stored before the busy check so that the restart after completion plays the latest
        // request; two calls during one playback keep only the second.
        this.currentRecordFile = recordFile

        if (isPlay) {
            isWaitPlay = true
            pause()
            return
        }

        // ALARM maps to 2, DELAY to 8, and every other type to 1.
        val recordType = when (recordFile.type) {
            TFCardRecordsRequest.RecordFileType.ALARM -> {
                2
            }
            TFCardRecordsRequest.RecordFileType.DELAY -> {
                8
            }
            else -> {
                1
            }
        }
        // If the facade has no device, nothing starts and isPlay stays false.
        device.device?.startPlayback(
            RecordFileBean(
                recordFile.url,
                recordFile.size,
                recordFile.totalTime,
                recordFile.startTime,
                recordFile.endTime,
                recordType
            ).apply { playBackInfo = recordFile.playBackInfo }, replayCallback
        )
    }

    private var currentRecordFile: TFCardRecordsRequest.RecordFile? = null

    var onReplayCallback: OnReplayCallback? = null

    private val replayCallback = object : OnReplayCallback {
        // Device pts is relative to the file, so it is shifted by the file's startTime. For
        // example, pts 1500 with startTime 1000000 is reported as 1001500.
        override fun pts(pts: Long) {
            var startTime: Long = 0
            currentRecordFile?.apply {
                startTime = this.startTime
            }
            // 这里需要加上开始时间在向上回调
            onReplayCallback?.pts(pts + startTime)
        }

        override fun start() {
            isPlay = true
            onReplayCallback?.start()
        }

        override fun complete() {
            isPlay = false
            // When a switch is pending, the listener never sees complete for the stopped file,
            // only start for the next one.
            if (!isWaitPlay) onReplayCallback?.complete()
            if (isWaitPlay) {
                isWaitPlay = false
                currentRecordFile?.let {
                    play(it)
                }
            }
        }
    }

    /**
     * 暂停
     */
    fun pause() {
        // Stops playback entirely rather than holding position; isPlay is cleared only when the
        // device later calls complete.
        device.device?.stopPlayback()
    }
}
