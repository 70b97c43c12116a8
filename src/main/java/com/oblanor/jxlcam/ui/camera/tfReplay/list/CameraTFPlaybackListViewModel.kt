/*
 * Marks which days of a month have recordings in a calendar, and loads the recordings of a chosen
 * day page by page from the device. init must run first, because both queries return early while
 * there is no request object. Choosing a day resets the paging and the list, then fetches the
 * first page. Later calls to the no-argument loadRecords add further pages to the same list, which
 * is pushed to the list callback after each non-empty page.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.haibin.calendarview.Calendar
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseViewModel
import com.oblanor.rtbasemodule.utils.LogUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.core.DeviceFacade
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest

class CameraTFPlaybackListViewModel(private val application: Application) : BaseViewModel(application) {

    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    private var recordPageIndex: Int = 0
    /**
     * Generation counter, raised on every new day, so that answers to an earlier day's query can
     * be recognized and dropped.
     */
    private var recordsDayQuery: Int = 0

    var date: MutableLiveData<String> = MutableLiveData()

    var onSearchRecord: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also {
        it.value = false
    }

    private var recordFileListCallback: RTCallback<List<TFCardRecordsRequest.RecordFile>>? = null
    private var calendarSchemeDateCallback: RTCallback<Map<String, Calendar>>? = null

    private val recordFileBeans = mutableListOf<TFCardRecordsRequest.RecordFile>()

    private var recordsRequest: TFCardRecordsRequest? = null

    var calendarMonth = MutableLiveData<String>()
    private val calendarLoadedMonths = mutableListOf<String>()

    fun init(deviceId: String, isAp: Boolean, recordFileListCallback: RTCallback<List<TFCardRecordsRequest.RecordFile>>, calendarSchemeDateCallback: RTCallback<Map<String, Calendar>>) {
        this.recordFileListCallback = recordFileListCallback
        this.calendarSchemeDateCallback = calendarSchemeDateCallback
        recordsRequest = TFCardRecordsRequest(DeviceFacade(deviceId, isAp))
    }


    // Queries which days of the month have recordings, once per month, and marks them in the calendar
    fun getDays(curYear: Int, curMonth: Int) {
        // Zero-padded key with a four-digit year and a two-digit month. It is published before the
        // early returns, so the label updates even when no query is sent.
        val _calendarMonth = String.format("%04d-%02d", curYear, curMonth)
        calendarMonth.value = _calendarMonth

        if (null == recordsRequest) return
        for (s in calendarLoadedMonths) {
            if (_calendarMonth == s) return
        }
        // The month is recorded before the answer arrives, so a failed or empty query is not
        // repeated for that month.
        calendarLoadedMonths.add(_calendarMonth);

        recordsRequest?.queryDays(curYear, curMonth) { result ->
            if (result.success) {
                if (result.data == null || result.data.isEmpty()) return@queryDays

                val schemeDateMap = hashMapOf<String, Calendar>()

                result.data.forEach {
                    val calendar = getSchemeCalendar(curYear, curMonth, (it as Number).toInt(),
                        application.getColor(R.color.btn_on))
                    schemeDateMap[calendar.toString()] = calendar
                }

                calendarSchemeDateCallback?.accept(schemeDateMap)
            } else {
                LogUtils.e("获取一个月中哪几天有视频 出错 code:${result.code} msg:${result.message}")
            }
        }
    }

    fun loadRecords(year: Int, month: Int, day: Int) {
        // Choosing the current day again does nothing. Because the fields start at zero, the first
        // real selection always gets past this check.
        if(this.year == year && this.month == month  && this.day == day) return

        this.year = year
        this.month = month
        this.day = day

        date.value = String.format("%04d-%02d-%02d", this.year, this.month, this.day)

        // Set to -1 so that the increment in loadRecords() asks for page 0 first.
        recordPageIndex = -1
        recordsDayQuery += 1
        if(recordFileBeans.isNotEmpty())
            recordFileBeans.clear()

        // Sends the now-empty list so the UI clears before the new day's first page arrives.
        recordFileListCallback?.accept(recordFileBeans)

        loadRecords()
    }

    // Loads the next page of recordings for the selected day
    fun loadRecords() {
        if (null == recordsRequest) return
        onSearchRecord.value = true
        recordPageIndex += 1
        val dayQuery = recordsDayQuery
        recordsRequest?.queryRecords(year, month, day, recordPageIndex) { result ->
            if (dayQuery != recordsDayQuery) return@queryRecords
            onSearchRecord.value = false

            // A failed or empty page adds nothing and does not notify the list callback; it only
            // clears the search flag.
            if (result.success && result.data != null && result.data.isNotEmpty()) {
                recordFileBeans.addAll(result.data)
                recordFileListCallback?.accept(recordFileBeans)
            }
        }
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = "R"
        return calendar
    }


}
