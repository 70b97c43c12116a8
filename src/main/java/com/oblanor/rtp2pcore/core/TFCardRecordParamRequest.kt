/*
 * Reads and writes the card's recording settings through the device facade. current() fetches the
 * raw bean, turns its integer codes and 0/1 flags into a RecordParam, and caches the bean in
 * recordParam. update() writes the caller's values onto that cached bean, or onto a new one if no
 * read has succeeded yet, and then sends it. Calling current() first means the bean sent back
 * starts from what the device last reported.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordParamBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class TFCardRecordParamRequest(private val device: DeviceFacade) {

    enum class RecordMode {
        NotRecording,
        FullRecording,
        AlarmRecording
    }

    data class RecordParam(
        var mode: RecordMode = RecordMode.NotRecording,
        var fullTime: Int = 60,
        var alarmTime: Int = 60,
        var resolution: Int = 0,
        var isRecordAudio: Boolean = false,
        var isLoopRecord: Boolean = false,
        var isOpenTimelapse: Boolean = false,
        var timelapseTime: Int = 1
    )

    /**
     * Holds the last raw bean read successfully and stays null until then. update() changes this
     * same object in place, so the cache holds the new values whether or not the send succeeds.
     */
    private var recordParam: RecordParamBean? = null


    fun current(callback: RTCallback<RTResp<RecordParam>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_GET_SD_REC_EX, null, RTCallback<RTResp<RecordParamBean>> {
            if (it.success) {
                val data = it.data ?: RecordParamBean()

                // Code 1 maps to FullRecording and 2 to AlarmRecording. Any other value, including
                // 0, maps to NotRecording.
                val mode = when (data.sdRecMode) {
                    1 -> RecordMode.FullRecording
                    2 -> RecordMode.AlarmRecording
                    else -> RecordMode.NotRecording
                }

                // Each flag is true only when its field equals exactly 1, so a value of 2 reads as
                // false.
                val param = RecordParam(
                    mode,
                    data.fullRecTime,
                    data.alarmRecTime,
                    data.resolutionRec,
                    data.audioRecEnable == 1,
                    data.loopRecEnable == 1,
                    data.timelapseRecEnable == 1,
                    data.timelapseRecTime
                )

                // The cache is set only on success, so a failed read leaves the previous bean in
                // place.
                recordParam = data

                callback.accept(
                    RTResp.successBuild(
                        param
                    )
                )
            } else {
                callback.accept(RTResp.errorBuild(it.code, it.message))
            }
        })
    }

    fun update(param: RecordParam, callback: RTCallback<RTResp<Unit?>>) {
        var data = recordParam ?: RecordParamBean()

        // This is the inverse of the mapping in current(), and NotRecording writes 0.
        data.sdRecMode = when (param.mode) {
            RecordMode.FullRecording -> 1
            RecordMode.AlarmRecording -> 2
            else -> 0
        }

        data.fullRecTime = param.fullTime
        data.alarmRecTime = param.alarmTime
        // Any resolution other than 1 is sent as 0. For example, 2 becomes 0.
        data.resolutionRec = if (param.resolution == 1) 1 else 0
        data.audioRecEnable = if (param.isRecordAudio) 1 else 0
        data.loopRecEnable = if (param.isLoopRecord) 1 else 0
        data.timelapseRecEnable = if (param.isOpenTimelapse) 1 else 0
        // The time values are copied without any range check.
        data.timelapseRecTime = param.timelapseTime
        
        device.sendMsg(CameraMsgType.MSG_TYPE_SET_SD_REC_EX, data, callback)
    }
}
