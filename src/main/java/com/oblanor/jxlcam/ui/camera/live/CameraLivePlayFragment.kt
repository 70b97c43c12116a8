/*
 * Runs the live camera screen. It reads a camera id and an AP-mode flag from the host activity's
 * intent and initialises the PTZ and playback view models with them. It then binds both view
 * models into the layout and wires the buttons, the talk controls and a clock label. Playback
 * follows onStart and onStop, which also toggle the live-play flag on an activity-scoped model.
 * Screen orientation drives the fullscreen state.
 */
package com.oblanor.jxlcam.ui.camera.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.FragmentCameraLivePlayBinding
import com.oblanor.jxlcam.ui.camera.CameraViewModel
import com.oblanor.jxlcam.utils.RTTimeUtils
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.core.MediaRender

class CameraLivePlayFragment : BaseFragment() {

    private val viewModel: CameraLivePlayViewModel by viewModels()
    private val ptzViewModel: CameraLivePtzViewModel by viewModels()
    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance and sees
     * the live-play flag.
     */
    private val cameraViewModel: CameraViewModel by viewModels({ requireActivity() })


    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uid = requireActivity().intent.getStringExtra("BaseCamera")
        val isAPMOdel = requireActivity().intent.getBooleanExtra("isAPMOdel", false)
        // A missing or malformed id stops setup here, and the return keeps both view models
        // uninitialised.
        if (uid == null || !RTUidUtils.isUID(uid)) {
            finish()
            return
        }
        ptzViewModel.init(requireActivity(), uid, isAPMOdel)
        // The view model decides when to call these callbacks: the first opens the TF record
        // directory, the second closes the activity.
        viewModel.init(
            requireActivity(),
            uid,
            isAPMOdel,
            {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_cameraLivePlayFragment_to_TFRecordDirectoryFragment)
            },
            {
                activity?.finish()
            }
        )

    }

    override
    fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentCameraLivePlayBinding>(
            inflater,
            R.layout.fragment_camera_live_play,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.ptzVm = ptzViewModel
        binding.titleBar.setLeftOnClickListener { requireActivity().finish() }


        binding.titleBar.setRightOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_livePlayFragment_to_cameraSetMenuFragment)
        }

        binding.btnAlter.setOnClickListener {
            Navigation.findNavController(requireView())
                    .navigate(R.id.action_cameraLivePlayFragment_to_cameraAlterFragment)
        }

        binding.btnReturn2.setOnClickListener {
            requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding.btnZoomin.setOnClickListener {
            // Landscape is only allowed while the video is actually playing; in any other render
            // state the tap does nothing.
            if (MediaRender.RenderStatus.PLAYING != viewModel.renderStatus)
                return@setOnClickListener
            requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // Each tick overwrites the chronometer's elapsed-time text with the current wall-clock
        // time, so the chronometer only serves as a periodic timer.
        binding.date.onChronometerTickListener = Chronometer.OnChronometerTickListener {
            binding.date.text = RTTimeUtils.getPTZByTime(System.currentTimeMillis())
        }

        // Both talk buttons share one handler, and its return value decides whether the touch
        // event is consumed.
        binding.btnTalk.setOnTouchListener { view, event -> viewModel.btnTalk(requireActivity(), view, event) }
        binding.btnTalk2.setOnTouchListener { view, event -> viewModel.btnTalk(requireActivity(), view, event) }


        val isRunDateObserve = viewModel.isRunDate

        // The clock label runs only while isRunDate is true, and the observer stops with the view
        // lifecycle.
        isRunDateObserve.observe(viewLifecycleOwner) {
            if (it) binding.date.start() else binding.date.stop()
        }

        // 开启渲染器
        viewModel.initMediaRender(requireContext(), binding.rtVideoView)

        return binding.root
    }


    override
    fun onStart() {
        super.onStart()
        // Starting always forces portrait, so returning to this screen leaves fullscreen;
        // onConfigurationChanged then reports fullscreen as false.
        requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        cameraViewModel.setLivePlay(true)
        viewModel.onStart()
    }

    override
    fun onStop() {
        super.onStop()
        // Playback stops before the live-play flag is cleared, which reverses the order used in
        // onStart.
        viewModel.onStop()
        cameraViewModel.setLivePlay(false)
    }


    override
    fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // For example, turning to landscape sets fullscreen to true, and any other orientation
        // sets it to false.
        viewModel.fullscreen.value =
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

}
