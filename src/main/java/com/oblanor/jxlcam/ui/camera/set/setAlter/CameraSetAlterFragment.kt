/*
 * Opens a camera settings screen for the camera id and AP-mode flag read from the hosting
 * activity's intent, and closes at once when the id is missing or fails the UID check. Otherwise
 * it hands both values to the view model, together with a callback that hides the loading dialog
 * on an empty message and shows it with any other text. The view is bound to the view model
 * through data binding, and viewModel.onStart is called each time the fragment starts.
 */
package com.oblanor.jxlcam.ui.camera.set.setAlter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.FragmentCameraSetAlterBinding
import com.oblanor.rtnetworkcamera.utils.RTUidUtils

class CameraSetAlterFragment : BaseFragment() {

    private val viewModel by viewModels<CameraSetAlterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cameraId = requireActivity().intent.getStringExtra("BaseCamera")
        val isAp = requireActivity().intent.getBooleanExtra("isAPMOdel", false)

        if (cameraId == null || !RTUidUtils.isUID(cameraId)) {
            finish()
            // Returning here keeps viewModel.init from running with a null or malformed id.
            return
        }
        viewModel.init(cameraId, isAp) { message ->
            if (TextUtils.isEmpty(message)) {
                cloaseLoadDialog()
            } else {
                showLoadDialog(message)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentCameraSetAlterBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_camera_set_alter,
            container,
            false
        )
        // Ties LiveData updates in the binding to the view's lifecycle, so they stop once the view
        // is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.titleBar.setLeftOnClickListener {
            finish()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }
}
