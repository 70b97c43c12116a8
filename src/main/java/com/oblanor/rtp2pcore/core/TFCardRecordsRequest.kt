/*
 * Lists recordings on a device's TF card and the days that have any, choosing a path by
 * device.protocol(). Protocols 1, 2 and 5 ask the device for one page of files by date. Protocols
 * 3 and 4 scan directories instead: the day directory is listed once into pages, and each
 * pageIndex then scans one of those subdirectories for files. directoryBean records which day
 * pages belongs to, so asking again for the same day reuses the listing instead of rescanning.
 * Every result reaches the caller as an RTResp through its RTCallback.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileListBean
import com.oblanor.rtnetworkcamera.baseCamera.bean.SearchRecordFileListBean
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * Keeps the day listing between calls, so paging through one day should reuse the same instance.
 */
class TFCardRecordsRequest(private val device: DeviceFacade) {

    /**
     * Common record shape built by both query paths; the directory-scan path leaves playBackInfo
     * null.
     */
    data class RecordFile @JvmOverloads constructor(
        val name: String = "",
        val url: String = "",
        val startTime: Long = 0,// 开始时间
        val endTime: Long = 0,// 结束时间
        val size: Long = 0,// 文件大小
        val totalTime: Long = 0,// 时长
        val type: RecordFileType = RecordFileType.TIMER,
        val playBackInfo: CameraCommon.PlayBackInfo? = null// 按序号回放的文件序号（协议 2）
    )

    enum class RecordFileType {
        TIMER, ALARM, DELAY
    }

    /**
     * Reused for every message query; its date and page are overwritten on each call.
     */
    private val searchRecord: SearchRecordFileListBean = SearchRecordFileListBean()
    /**
     * Sorted subdirectories of the day held in directoryBean, where pageIndex n selects element n.
     */
    private val pages: MutableList<TFDirectoryBean> = mutableListOf()
    private var recordDirectoryRequest: TFCardRecordsDirectoryRequest? = null
    /**
     * Day whose listing is in pages, matched by url; null means pages may not be trusted.
     */
    private var directoryBean: TFDirectoryBean? = null

    fun queryRecords(
        year: Int,
        month: Int,
        day: Int,
        pageIndex: Int,
        callback: RTCallback<RTResp<List<RecordFile>>>
    ) {
        // Protocol values outside 1 to 5 match no branch, and the callback is never invoked.
        when (device.protocol()) {
            1,
            2,
            5 -> {
                searchRecord.setDate(year, month, day)
                // 获取新版文件
                searchRecord.pageIndex = pageIndex + 1  // 页码从 1 开始
                device.sendMsg(
                    CameraMsgType.MSG_TYPE_GET_NEW_RECORD_FILE,
                    searchRecord,
                    RTCallback<RTResp<RecordFileListBean>> { resp ->
                        if (resp.success) {
                            val records = mutableListOf<RecordFile>()
                            resp.data.fileList.forEach {
                                // File type codes map as 2 to ALARM and 8 to DELAY; every other
                                // code becomes TIMER.
                                val type = when (it.fileType) {
                                    2 -> RecordFileType.ALARM
                                    8 -> RecordFileType.DELAY
                                    else -> RecordFileType.TIMER
                                }
                                records.add(
                                    RecordFile(
                                        it.fileName,
                                        it.url,
                                        it.fileStartTime.toLong(),
                                        it.fileEndTime.toLong(),
                                        it.fileSize.toLong(),
                                        it.fileTotalTime.toLong(),
                                        type,
                                        it.playBackInfo
                                    )
                                )
                            }
                            callback.accept(RTResp.successBuild(records))
                        } else
                            callback.accept(RTResp.errorBuild<List<RecordFile>>(resp.code, resp.message))
                    })
            }
            4,
            3 -> {
                val y = String.format("%04d", year)
                val m = String.format("%02d", month)
                val d = String.format("%02d", day)
                // Zero-padded path, for example year 987, month 3, day 7 gives "/0987/03/07/".
                val searchRecordUrl = "/$y/$m/$d/"
                // A different day, or no cached day, forces a fresh listing; the same day goes
                // straight to the page scan.
                if (searchRecordUrl != directoryBean?.url) {
                    scanRecordsPage(device, searchRecordUrl, pageIndex, callback)
                } else {
                    scanRecords(device, pageIndex, callback)
                }
            }
        }
    }

    private fun scanRecordsPage(
        device: DeviceFacade,
        searchRecordUrl: String,
        pageIndex: Int,
        callback: RTCallback<RTResp<List<RecordFile>>>
    ) {
        if (recordDirectoryRequest == null) {
            recordDirectoryRequest = TFCardRecordsDirectoryRequest(device)
        }
        val searchRecordBean = TFDirectoryBean("", searchRecordUrl)
        // Set before the reply arrives, so a later call for the same day skips the rescan; it is
        // cleared again if this scan fails.
        directoryBean = searchRecordBean
        recordDirectoryRequest?.scanRecords(searchRecordBean) { resp ->
            if (resp.success && directoryBean?.url == resp.data.path) {
                // The old day's pages are dropped before the new listing is added and sorted.
                if (pages.size > 0) {
                    pages.clear()
                }
                pages.addAll(resp.data.directorys)
                pages.sort()
                // The page scan runs only once pages holds the new day.
                scanRecords(device, pageIndex, callback)
            } else {
                // Clears the marker only if no newer scan has replaced it, so a later request's
                // cache is not wiped.
                if (directoryBean === searchRecordBean) {
                    directoryBean = null
                }
                // Device code and message are passed on only when the reply carried entries;
                // otherwise the error is -1 with no data.
                if (resp.data != null && resp.data.directorys.size > 0)
                    callback.accept(RTResp.errorBuild<List<RecordFile>>(resp.code, resp.message))
                else
                    callback.accept(RTResp.errorBuild<List<RecordFile>>(-1, "没有数据"))
            }
        }
    }

    private fun scanRecords(
        device: DeviceFacade,
        pageIndex: Int,
        callback: RTCallback<RTResp<List<RecordFile>>>
    ) {
        if (recordDirectoryRequest == null) {
            recordDirectoryRequest = TFCardRecordsDirectoryRequest(device)
        }
        // An empty day or a page past the end gives -1 with no data and scans nothing.
        if (pageIndex >= pages.size) {
            callback.accept(RTResp.errorBuild<List<RecordFile>>(-1, "没有数据"))
            return
        }
        // Lists the chosen page directory; each entry carries a recordFileBean describing one
        // file.
        recordDirectoryRequest?.scanRecords(pages[pageIndex]) { resp ->
            if (resp.success) {
                val records = mutableListOf<RecordFile>()
                resp.data.directorys.forEach {
                    val type = when (it.recordFileBean.fileType) {
                        2 -> RecordFileType.ALARM
                        8 -> RecordFileType.DELAY
                        else -> RecordFileType.TIMER
                    }
                    records.add(
                        RecordFile(
                            it.recordFileBean.fileName,
                            it.recordFileBean.url,
                            it.recordFileBean.fileStartTime,
                            it.recordFileBean.fileEndTime,
                            it.recordFileBean.fileSize,
                            it.recordFileBean.fileTotalTime.toLong(),
                            type
                        )
                    )
                }
                callback.accept(RTResp.successBuild(records))
            } else
                callback.accept(RTResp.errorBuild<List<RecordFile>>(resp.code, resp.message))
        }
    }

    fun queryDays(
        year: Int,
        month: Int,
        callback: RTCallback<RTResp<List<Int>>>
    ) {
        // Protocols 1, 2 and 5 have no day listing and always answer with error -1.
        when (device.protocol()) {
            1,
            2,
            5 -> {
                // 获取新版文件 无接口
                callback.accept(RTResp.errorBuild<List<Int>>(-1, "没有数据"))
            }
            4,
            3 -> {
                if (recordDirectoryRequest == null)
                    recordDirectoryRequest = TFCardRecordsDirectoryRequest(device)
                recordDirectoryRequest?.let {
                    val y = String.format("%04d", year)
                    val m = String.format("%02d", month)
                    // Lists the month directory, where each child directory name is a day number.
                    val searchRecordUrl = "/$y/$m/"
                    it.scanRecords(TFDirectoryBean("", searchRecordUrl)) { resp ->
                        if (resp.success) {
                            val days = mutableListOf<Int>()
                            resp.data.directorys.forEach { bean ->
                                days.add(bean.name.toInt())
                            }
                            callback.accept(RTResp.successBuild(days))
                        } else {
                            // Any failure becomes -1 with no data, and the device's own code and
                            // message are dropped.
                            callback.accept(RTResp.errorBuild<List<Int>>(-1, "没有数据"))
                        }
                    }
                }
            }
        }
    }
}
