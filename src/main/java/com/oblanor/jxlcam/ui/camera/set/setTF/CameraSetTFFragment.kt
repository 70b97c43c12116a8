/*
 * Hosts a device settings screen. In onCreate it reads the device id and the AP-mode flag from the
 * hosting activity's intent. It closes the screen when the id is missing or fails
 * RTUidUtils.isUID, and otherwise initialises the view model. onCreateView binds the layout to
 * that view model, and onStart forwards to the view model each time the fragment starts.
 */
package com.oblanor.jxlcam.ui.camera.set.setTF

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.FragmentCameraSetTfBinding
import com.oblanor.rtnetworkcamera.utils.RTUidUtils

class CameraSetTFFragment : BaseFragment() {
    private val viewModel: CameraSetTFViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceId = requireActivity().intent.getStringExtra("BaseCamera")
        val apModel = requireActivity().intent.getBooleanExtra("isAPMOdel", false)
        if (deviceId == null || !RTUidUtils.isUID(deviceId)) {
            finish()
            // Returning right after finish keeps init from running with an invalid id.
            return
        }
        viewModel.init(deviceId,apModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentCameraSetTfBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_set_tf, container, false)
        // Tying binding to the view lifecycle stops LiveData updates reaching the layout once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.titleBar.setLeftOnClickListener { finish() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

}
