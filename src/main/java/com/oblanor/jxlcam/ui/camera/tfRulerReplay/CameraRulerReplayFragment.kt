/*
 * Plays back camera recordings of type TFCardRecordsRequest.RecordFile, chosen from a calendar, a
 * scrolling time ruler or a list. onCreate reads the camera uid from the host activity's intent,
 * sets up the view model and the list adapter, and registers a callback that feeds each loaded
 * list to both the adapter and the ruler. onCreateView connects the calendar, ruler, orientation
 * buttons and video view to the view model. onStart loads the records for the calendar's current
 * day, and the lifecycle calls are passed on to the view model.
 */
package com.oblanor.jxlcam.ui.camera.tfRulerReplay

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.ad.AdManage
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.FragmentCameraRulerReplayBinding
import com.oblanor.jxlcam.utils.RTTimeUtils
import com.oblanor.rtbasemodule.customizeviews.rulerView.OnMoveListener
import com.oblanor.rtbasemodule.utils.LogUtils
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest
import com.unad.sdk.UNADFeedAdView

class CameraRulerReplayFragment : BaseFragment() {

    private val viewModel: CameraRulerReplayViewModel by viewModels()
    private var adater: CameraRulerReplayAdapter? = null
    private var binding: FragmentCameraRulerReplayBinding? = null

    /**
     * True while a finger is on the ruler, so playback progress does not move the ruler while the
     * user drags it.
     */
    var isMotionActionDown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uid = requireActivity().intent.getStringExtra("BaseCamera")
        val isAPModel = requireActivity().intent.getBooleanExtra("isAPMOdel", false)
        // If the uid is missing or fails the check, the activity is closed and the view model,
        // adapter and ads are never set up, so adater stays null.
        if (uid != null && RTUidUtils.isUID(uid)) {
            viewModel.init(uid, isAPModel)
            // Each loaded list stops the load-more indicator; a null list is treated as empty for
            // both the adapter and the ruler's time slots.
            viewModel.initLoadRecords {
                binding?.swipeRefreshLayout?.finishLoadMore(true)
                adater?.onRefreshData(it ?: ArrayList())
                binding?.rulerView?.setVedioTimeSlot(viewModel.getTimeSlots(it ?: ArrayList()))
            }
            // Tapping a list row starts playback of that file; a null file is ignored.
            val cls = RTCallback<TFCardRecordsRequest.RecordFile?> {
                if (it == null) {
                    return@RTCallback
                }
                viewModel.startReplay(it)
            }
            adater = CameraRulerReplayAdapter(requireContext(), cls)
            // The first callback replaces the shown ad: it destroys the old view and clears the
            // container before adding the new one, and if data is null the container stays empty.
            // The second callback removes the ad.
            AdManage.getInstance().initFeedAd(requireActivity(), "ruler_replay", { info ->
                if (info.success) {
                    LogUtils.d("信息流广告 添加")
                    mUnadFeedAdView?.destroy()
                    binding?.feedAd?.removeAllViews()
                    val data = info.data ?: return@initFeedAd
                    mUnadFeedAdView = data
                    binding?.feedAd?.addView(data)
                }
            }, { info ->
                if (info.success) {
                    LogUtils.d("信息流广告 删除 ")
                    mUnadFeedAdView?.destroy()
                    binding?.feedAd?.removeAllViews()
                    mUnadFeedAdView = null
                }
            })
        } else {
            finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentCameraRulerReplayBinding>(
            inflater, R.layout.fragment_camera_ruler_replay, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        // adater was created in onCreate, which runs before this, so it is already set unless the
        // uid check failed.
        binding.adapter = adater
        binding.titleBar.setLeftOnClickListener { finish() }
        // Toggles the calendar; days are fetched for the shown month only when it opens, and a
        // null result leaves the marks unchanged.
        binding.titleBar.setRightOnClickListener {
            binding.calendarLayout.visibility =
                if (binding.calendarLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (binding.calendarLayout.visibility == View.VISIBLE) {
                viewModel.getDays(
                    binding.calendarView.curYear, binding.calendarView.curMonth,
                    {
                        if (it != null) {
                            binding.calendarView.setSchemeDate(it)
                        }
                    })
            }
        }

        binding.btnReturn2.setOnClickListener { requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        binding.btnZoomin.setOnClickListener { requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }

        binding.calendarView.setOnMonthChangeListener { year, month ->
            LogUtils.d("日历月份发生变化 year=$year month=$month")
            viewModel.getDays(year, month, { binding.calendarView.setSchemeDate(it) })
        }
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only user clicks load a day; selections made by code are ignored.
                if (!isClick) {
                    return
                }
                LogUtils.d("日历点击了某一天  year= ${calendar.year} month= ${calendar.month} day=${calendar.day}")
                binding.calendarLayout.visibility = View.GONE
                viewModel.loadRecords(calendar.year, calendar.month, calendar.day)
            }
        })

        // The ruler starts at the current time until playback reports a position.
        binding.rulerView.setCurrentTimeMillis(System.currentTimeMillis())
        binding.rulerView.setOnMoveListener(object : OnMoveListener {
            override fun onDrag(isLeft: Boolean, position: Long) {
                binding.currentTime.text = RTTimeUtils.getPTZByTime(position)
            }

            override fun onItemShowHourChange(hour: Int) {
            }

            override fun onMaxScale() {
                LogUtils.d("小时目录名称 onMaxScale ")
            }

            override fun onMinScale() {
                LogUtils.d("小时目录名称 onMinScale ")
            }

            override fun onMotionActionDown() {
                isMotionActionDown = true
            }

            override fun onMotionActionUp() {
                isMotionActionDown = false
                LogUtils.d("小时目录名称 抬起 ")
                // On release, looks up the record file that covers the time under the ruler and
                // plays it; if none covers it, nothing happens.
                val file = viewModel.getRecordFile(binding.rulerView.getmCurrentTimeMillis())
                if (file == null) {
                    return
                }
                viewModel.startReplay(file)
            }

        })

        binding.swipeRefreshLayout.setEnableRefresh(false)
        // Refresh is off, and load-more only closes its indicator after 3000 ms.
        binding.swipeRefreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(3000)
        }


        viewModel.initMediaRender(
            requireContext(),
            binding.rtVideoView,
            {
                // Progress is ignored while dragging; a null time throws at it!!.
                if (isMotionActionDown) {
                    return@initMediaRender
                }
                binding.rulerView.setCurrentTimeMillis(it!!)
            }
        )
        // Stored last, so the callbacks set up in onCreate reach the views only once they exist.
        this.binding = binding
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Portrait is forced on every start, which undoes landscape set by the zoom button.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        AdManage.getInstance().loadFeedAd("ruler_replay")
        // If the view is not created yet, the load uses 2024-1-1 as the date.
        val year = binding?.calendarView?.curYear ?: 2024
        val month = binding?.calendarView?.curMonth ?: 1
        val day = binding?.calendarView?.curDay ?: 1
        viewModel.loadRecords(year = year, month = month, day = day)
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    /**
     * Keeps the current ad view so it can be destroyed before it is replaced or removed.
     */
    private var mUnadFeedAdView: UNADFeedAdView? = null
}
