/*
 * Shows a list of recordings for one day picked from a calendar and opens the chosen recording for
 * playback. onCreate reads the camera id from the activity intent, builds the list adapter and
 * gives the view model two callbacks: one refreshes the list, the other marks days on the
 * calendar. onCreateView connects the load-more, title bar and calendar listeners to the view
 * model, and onStart loads the records for the calendar's current day. Tapping a record stores it
 * in the activity-scoped CameraViewModel, then navigates to the playback screen.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.list

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.FragmentCameraTfReplayListBinding
import com.oblanor.jxlcam.ui.camera.CameraViewModel
import com.oblanor.rtbasemodule.utils.LogUtils
import com.oblanor.rtnetworkcamera.utils.RTUidUtils

class CameraTFPlaybackListFragment: BaseFragment()  {

    val viewModel: CameraTFPlaybackListViewModel by viewModels()
    /**
     * Scoped to the activity, so the record set here is still held after this fragment is left for
     * the playback screen.
     */
    private val requesViewModel: CameraViewModel by viewModels({
        requireActivity()
    })

    private var binding: FragmentCameraTfReplayListBinding? = null
    private var adater:CameraTFPlaybackListSearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val uid = requireActivity().intent.getStringExtra("BaseCamera")
        val isAPModel = requireActivity().intent.getBooleanExtra("isAPMOdel", false)
        // A missing id, or one RTUidUtils rejects, stops setup here, so the adapter and view model
        // are never initialised.
        if (uid == null || !RTUidUtils.isUID( uid)) {
            finish()
            return
        }



        adater = CameraTFPlaybackListSearchAdapter(requireContext()) {
            if (it == null) return@CameraTFPlaybackListSearchAdapter
            requesViewModel.setCurrentRecordFile(it)
            Navigation.findNavController(requireView()).navigate(R.id.action_TFReplayListFragment_to_TFPlaybackPlayFragment)
        }

        // Both callbacks go through nullable references, so a result that arrives before
        // onCreateView has set binding does not mark the calendar.
        viewModel.init(uid,isAPModel,{
            adater?.onRefreshData(it)
        },{
            binding?.calendarView?.setSchemeDate(it)
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = DataBindingUtil.inflate<FragmentCameraTfReplayListBinding>(inflater, R.layout.fragment_camera_tf_replay_list, container, false)
        root.lifecycleOwner = viewLifecycleOwner
        root.viewModel = viewModel
        root.recyclerView.layoutManager = LinearLayoutManager(context)
        root.recyclerView.adapter = adater

        // Pull-to-refresh is off, and only load-more fetches further records. finishLoadMore(3000)
        // ends the spinner after 3000 ms at the latest, and the onSearchRecord observer below ends
        // it sooner.
        root.swipeRefreshLayout.setEnableRefresh(false)
        root.swipeRefreshLayout.setOnLoadMoreListener {
            viewModel.loadRecords()
            it.finishLoadMore(3000)
        }

        root.titleBar.setLeftOnClickListener {
            finish()
        }

        root.titleBar.setRightOnClickListener {
            // Flips the calendar's visibility, and fetches the marked days only when the calendar
            // is being shown.
            root.calendarLayout.visibility = if (root.calendarLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (root.calendarLayout.visibility == View.VISIBLE) {
                viewModel.getDays(root.calendarView.curYear, root.calendarView.curMonth)
            }
        }

        root.calendarView.setOnMonthChangeListener { year, month ->
            LogUtils.d("日历月份发生变化 year=$year month=$month")
            viewModel.getDays(year, month)
        }

        root.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Selections not made by a tap are ignored, so only a user's pick reloads the
                // list.
                if (!isClick) {
                    return
                }
                LogUtils.d("日历点击了某一天 year= ${calendar.year} month= ${calendar.month} day= ${calendar.day}")
                root.calendarLayout.visibility = View.GONE
                viewModel.loadRecords(calendar.year, calendar.month,calendar.day)
            }
        })

        viewModel.onSearchRecord.observe(viewLifecycleOwner) {
            if (!it) {
                root.swipeRefreshLayout.finishLoadMore(true)
            }
        }




        // Kept for the onCreate callbacks and for onStart, which read the calendar through it.
        binding = root
        return root.root
    }

    override fun onStart() {
        super.onStart()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The fallback date is used only when binding is null.
        val currentYear = binding?.calendarView?.curYear ?: 2024
        val currentMonth = binding?.calendarView?.curMonth ?: 1
        val currentDay = binding?.calendarView?.curDay ?: 1
        viewModel.loadRecords(currentYear, currentMonth,currentDay)
    }
}
