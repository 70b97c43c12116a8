/*
 * Drives playback of recordings stored on a camera's TF card for one device, turning record
 * queries into calendar marks, a list of record files and time-ruler slots. init must run first to
 * create the DeviceFacade, because initLoadRecords and initMediaRender build the records request
 * and the media source and render on top of it, and each returns early without it. Choosing a day
 * empties the shared recordFiles list and fetches that day's pages one after another. When nothing
 * is playing, the first page with files starts the first file, and each finished file moves on to
 * the next, wrapping to the start. Player and recorder state reach the view through the
 * MutableLiveData fields, while snapshots and MP4 recordings are written under the device's photos
 * directory.
 */
package com.oblanor.jxlcam.ui.camera.tfRulerReplay

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.haibin.calendarview.Calendar
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseViewModel
import com.oblanor.jxlcam.utils.RTFileUtils
import com.oblanor.jxlcam.utils.RTTimeUtils
import com.oblanor.rtbasemodule.customizeviews.rulerView.TimeSlot
import com.oblanor.rtbasemodule.utils.LogUtils
import com.oblanor.rtnetworkcamera.baseCamera.PlayStatus
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean
import com.oblanor.rtnetworkcamera.media.record.RTMP4Record
import com.oblanor.rtnetworkcamera.media.render.RTVideoView
import com.oblanor.rtnetworkcamera.module.SaveStreamData.SaveStreamData
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.core.DeviceFacade
import com.oblanor.rtp2pcore.core.MediaRender
import com.oblanor.rtp2pcore.core.TFCardMediaSource
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest.RecordFile
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest.RecordFileType
import com.oblanor.rtp2pcore.utils.RTLogUtils

import java.io.File

class CameraRulerReplayViewModel(application: Application) : BaseViewModel(application) {
    var fullscreen = MutableLiveData<Boolean>()

    var calendarMonth = MutableLiveData<String>()  //年-月 2019-11
    /**
     * True while a page query is in flight and cleared on every reply, so at most one queryRecords
     * call is outstanding.
     */
    private var onLoadingSearchRecord = false
    private var currentRecordFile: RecordFile? = null
    /**
     * Set to -1 when a day is chosen and increased before each query, so the first page requested
     * is 0.
     */
    private var recordPageIndex = 0
    /**
     * Generation counter raised on each newly chosen day; a reply carrying an older value is
     * treated as stale.
     */
    private var recordsDayQuery = 0

    /**
     * Months already queried by getDays; a month in this list is not queried again.
     */
    private val calendarLoadedMonths = ArrayList<String>() // 2019-09
    private var apability: ApabilityBean? = null
    private var name: String? = null
    private var deviceFacade: DeviceFacade? = null
    private var mediaSource: TFCardMediaSource? = null
    private var mediaRender: MediaRender? = null
    private var recordsRequest: TFCardRecordsRequest? = null
    private var recordsCallback: RTCallback<List<RecordFile>>? = null

    @JvmField
    var isOnDestroy = false

    /**
     * Every page is appended to this one list, and the same instance is passed to recordsCallback
     * on each update.
     */
    private val recordFiles = ArrayList<RecordFile>()
    /**
     * These start at 0, so the first real date never matches the early return in loadRecords(year,
     * month, day).
     */
    private var year = 0
    private var month = 0
    private var day = 0

    var bps = MutableLiveData<Int>()
    var fps = MutableLiveData<Int>()
    var isAudio = MutableLiveData<Boolean>()
    var isLoadingVideo = MutableLiveData<Int>()
    var isRecord = MutableLiveData<Boolean>()
    var recordTime = MutableLiveData<Long>()  //录像时间
    private var dayMidnight = 0L  //当天00:00 时间戳

    fun getApability(): ApabilityBean? = apability

    fun setApability(apability: ApabilityBean?) {
        this.apability = apability
    }

    fun getName(): String? {
        return this.name
    }

    fun setName(name: String?) {
        this.name = name
    }

    /**
     * Must run before initLoadRecords and initMediaRender, which do nothing while deviceFacade is
     * null.
     */
    fun init(deviceId: String, isAp: Boolean) {
        deviceFacade = DeviceFacade(deviceId, isAp)
        apability = deviceFacade!!.apability()
    }

    fun onStart() {
        isOnDestroy = false
    }

    fun onStop() {
        // Pauses both the TF card source and the render but keeps currentRecordFile.
        stopReplay()
    }

    /**
     * While isOnDestroy is set, complete() does not chain to the next file; onStart clears it
     * again.
     */
    fun onDestroy() {
        isOnDestroy = true
    }

    fun getDays(curYear: Int, curMonth: Int, calendarSchemeDateCallback: RTCallback<Map<String, Calendar>>) {
        // For example, 2019 and 9 give "2019-09", the same form as the entries in
        // calendarLoadedMonths.
        val i_date = String.format("%04d-%02d", curYear, curMonth)
        // The month is published before the guards, so the shown month changes even when no query
        // is sent.
        calendarMonth.value = i_date
        if (recordsRequest == null)
            return
        for (date in calendarLoadedMonths) {
            if (i_date == date) {
                return
            }
        }
        calendarLoadedMonths.add(i_date)
        recordsRequest?.queryDays(curYear, curMonth) { response ->
            if (response!!.success) {    //获取到了一个月中哪几天有视频
                // A missing or empty day list ends here without calling the callback.
                if (response.data == null || response.data!!.isEmpty()) {
                    return@queryDays
                }
                val i_map: MutableMap<String, Calendar> = HashMap()
                for (i_day in response.data!!) {
                    // Each day becomes a Calendar marked with the btn_on colour and is keyed in
                    // the map by that Calendar's own toString().
                    val mes_date = getSchemeCalendar(curYear, curMonth, i_day,
                        getApplication<Application>().getColor(R.color.btn_on))
                    val str_date = mes_date.toString()
                    i_map[str_date] = mes_date
                }
                calendarSchemeDateCallback.accept(i_map)
            } else {
                LogUtils.e("获取一个月中哪几天有视频 出错" + " code:" + response.code + " msg:" + response.message)
            }
        }
    }

    fun initLoadRecords(recordsCallback: RTCallback<List<RecordFile>>) {
        if (deviceFacade == null) {
            return
        }
        this.recordsCallback = recordsCallback
        this.recordsRequest = TFCardRecordsRequest(deviceFacade!!)
    }

    fun loadRecords(year: Int, month: Int, day: Int) {
        // Choosing the same day again changes nothing, so an unchanged date never restarts the
        // page chain.
        if (this.year == year && this.month == month && this.day == day) {
            return
        }
        this.year = year
        this.month = month
        this.day = day
        // For example, 2019, 11 and 5 give "20191105000000", which is parsed with the matching
        // pattern into the midnight value that getTimeSlots passes to every TimeSlot.
        val time = String.format("%04d%02d%02d000000", year, month, day)
        dayMidnight = RTTimeUtils.timeByPtz(time, "yyyyMMddHHmmss")
        recordPageIndex = -1
        // Any query still in flight now belongs to an older generation, and its reply will be
        // dropped by the private loadRecords.
        recordsDayQuery += 1
        if(recordFiles.isNotEmpty()){
            recordFiles.clear()
        }
        // Sends the emptied list at once, so listeners drop the previous day before the first page
        // arrives.
        recordsCallback?.accept(recordFiles)
        loadRecords()
    }

    /**
     * Pages are fetched one after another: each successful response appends its page and requests
     * the next one. The onLoadingSearchRecord flag keeps only one query in flight. A failed
     * response, or an empty page, ends the chain.
     */
    private fun loadRecords() {
        if (recordsRequest != null) {
            if (!onLoadingSearchRecord) {
                onLoadingSearchRecord = true
                recordPageIndex++
                val dayQuery = recordsDayQuery
                recordsRequest!!.queryRecords(year, month, day, recordPageIndex
                ) { response ->
                    onLoadingSearchRecord = false
                    // A reply for a day no longer chosen is dropped, and the chosen day's first
                    // page is asked for.
                    if (dayQuery != recordsDayQuery) {
                        loadRecords()
                        return@queryRecords
                    }
                    if (response!!.success) {
                        if (response.data != null && response.data!!.isNotEmpty()) {
                            recordFiles.addAll(response.data!!)
                        }
                        recordsCallback?.accept(recordFiles)
                        // Playback starts only when the source is not already playing, so later
                        // pages do not interrupt the file being shown.
                        if(mediaSource?.isPlay != true){
                            if(recordFiles.isNotEmpty()){
                                startReplay(recordFiles[0])
                            }
                        }
                        // An empty page is the end of the day's list.
                        if (!response.data.isNullOrEmpty()) loadRecords()
                    } else {
                        LogUtils.e("搜索视频 出错 code:" + response.code + " msg:" + response.message)
                    }
                }
            }
        }
    }

    /**
     * Builds the calendar mark for one day, pairing the given colour with the scheme text "R".
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = "R"
        return calendar
    }

    fun getTimeSlots(records: List<RecordFile>): ArrayList<TimeSlot> {
        val timeSlots: ArrayList<TimeSlot> = ArrayList()
        if (records.isEmpty()) {
            return timeSlots
        }
        for (recordFile in records) {
            // TIMER records map to type 0, and every other type maps to 1.
            val type = if (recordFile.type == RecordFileType.TIMER) 0 else 1
            timeSlots.add(TimeSlot(dayMidnight, recordFile.startTime,
                recordFile.endTime, type))
        }
        return timeSlots
    }

    /**
     * Needs init first. The replay callback is installed on the source before the MediaRender is
     * built around it, and each pts value from the source goes straight to ptsCallback.
     */
    fun initMediaRender(context: Context, videoView: RTVideoView, ptsCallback: RTCallback<Long>) {
        if (deviceFacade == null) {
            return
        }
        mediaSource = TFCardMediaSource(deviceFacade!!)
        mediaSource?.onReplayCallback = object : TFCardMediaSource.OnReplayCallback {
            override fun pts(pts: Long) {
                ptsCallback.accept(pts)
            }

            override fun start() {
                // Moves isLoadingVideo from the loading state set in startReplay to the playing
                // state.
                isLoadingVideo.value = PlayStatus.PLAY_STATUS_PLAYING
            }

            override fun complete() {
                RTLogUtils.d("回放完成")
                // After onDestroy, a finished file does not lead on to another.
                if (isOnDestroy){
                    return
                }
                val nextRecordFile = nextRecordFile()
                if(nextRecordFile == null){
                    return
                }
                startReplay(nextRecordFile)
            }
        }
        if (mediaSource == null)
            return
        mediaRender = MediaRender(context, videoView, mediaSource!!)
        mediaRender?.setOnBpsListener {
            bps.value = it
        }
        mediaRender?.setOnFpsListener {
            fps.value = it
        }
    }

    /**
     * Returns the file whose [startTime, endTime) holds playMs, or, when playMs falls in a gap,
     * the file right after that gap. The gap check only compares neighbours, so it assumes
     * recordFiles is ordered by startTime. For files [100,200) and [300,400): 150 gives the first,
     * 250 gives the second, and 50 or 450 give null.
     */
    fun getRecordFile(playMs:Long):RecordFile?{
        if(recordFiles.isEmpty()){
            return null
        }
        for ((index,recordFile) in recordFiles.withIndex()) {
            if (recordFile.startTime <= playMs && playMs < recordFile.endTime){
                return recordFile
            }
            if (recordFile.endTime <= playMs){
                if (index + 1 < recordFiles.size) {
                    if (playMs < recordFiles[index + 1].startTime) {
                        return recordFiles[index + 1]
                    }
                }
            }
        }
        return null
    }

    /**
     * A null currentRecordFile gives the first file. The last file, or one no longer in the list
     * (indexOf -1), wraps to the first: with three files, current index 2 leads to index 0.
     */
    private fun nextRecordFile():RecordFile?{
        if (recordFiles.isEmpty()) {
            return null
        }
        val file = currentRecordFile
            ?: return recordFiles[0]
        var index = recordFiles.indexOf(file)
        return if (index in 0 until recordFiles.size-1) {
            index++
            recordFiles[index]
        } else {
            recordFiles[0]
        }
    }

    fun startReplay(recordFile:RecordFile){
        currentRecordFile = recordFile
        startReplay()
    }

    /**
     * Marks the state as loading, resumes the render, then hands the file to the source; does
     * nothing when no file has been chosen.
     */
    private fun startReplay() {
        val file = currentRecordFile
            ?: return
        isLoadingVideo.value = PlayStatus.PLAY_STATUS_LOADING
        mediaRender?.play()
        mediaSource?.play(file)
    }

    private fun stopReplay() {
        mediaSource?.pause()
        mediaRender?.pause()
    }

    /**
     * Toggles audio, then reads the render's state back, so isAudio is false when there is no
     * render.
     */
    fun btnVoice() {
        if (mediaRender?.isOpenAudio() != true) {
            mediaRender?.startOpenAudio()
        } else {
            mediaRender?.stopOpenAudio()
        }
        isAudio.value = mediaRender?.isOpenAudio() == true
    }

    /**
     * Needs a device id. On a successful capture, the returned data is written as a
     * timestamp-named .jpg in the directory from RTFileUtils.getPhotosPath.
     */
    fun onSnap(context: Context) {
        val deviceId = deviceFacade?.deviceId ?: return
        mediaRender?.onTakePictures { resp ->
            if (resp.success) {
                val bitmap = resp.data ?: return@onTakePictures
                val mAudioPath = RTFileUtils.getPhotosPath(context, deviceId) ?: return@onTakePictures
                val fileName = RTTimeUtils.getPTZByFileName(System.currentTimeMillis()).toString() + ".jpg"
                val saveStreamData = SaveStreamData()
                saveStreamData.open(File(mAudioPath, fileName))
                saveStreamData.write(bitmap)
                saveStreamData.close()
                Toast.makeText(context.applicationContext, context.getString(R.string.photo_finish), Toast.LENGTH_SHORT).show()
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
                // The shutter sound plays only when the notification stream volume is not zero,
                // and the player releases itself when it finishes.
                if (volume != 0) {
                    val mediaPlayer = MediaPlayer.create(context, R.raw.camerasing)
                    mediaPlayer.setOnCompletionListener { it.release() }
                    mediaPlayer.start()
                }
            }
        }
    }

    /**
     * Toggles recording based on the render's current state.
     */
    fun btnRecord(context: Context) {
        if (mediaRender?.isRecord() == true) {
            stopRecord()
        } else {
            startRecord(context)
        }
    }

    private fun startRecord(context: Context) {
        if (mediaRender?.isRecord() == true) {
            return
        }
        // Without a device id or a photos directory, no recording starts.
        val deviceId = deviceFacade?.deviceId ?: return
        val mAudioPath = RTFileUtils.getPhotosPath(context, deviceId) ?: return
        val fileName = RTTimeUtils.getPTZByFileName(System.currentTimeMillis()).toString() + ".mp4"
        // The listener drives isRecord and recordTime; onComplete shows video_success when result
        // is true and rec_time_short otherwise.
        mediaRender?.startRecord(mAudioPath.absolutePath, fileName, object : RTMP4Record.RecordListener {
            override fun onStart() {
                isRecord.value = true
            }

            override fun onTime(time: Long) {
                recordTime.value = time
            }

            override fun onComplete(result: Boolean) {
                isRecord.value = false
                Toast.makeText(context.applicationContext, context.getString(if (result) R.string.video_success else R.string.rec_time_short), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun stopRecord() {
        // Does nothing unless the render reports that it is recording.
        if (mediaRender?.isRecord() != true)
            return
        mediaRender?.stopRecord()
    }

}
