/*
 * Screen for sending a Wi-Fi SSID and password to a camera. It reads the device id and AP-mode
 * flag from the hosting activity's intent, closes if the id is not a valid UID, and otherwise
 * initialises the view model. The layout binds to the view model, a scan starts on every
 * `onStart`, and the submit button asks the view model to push the credentials, closing the
 * activity on success.
 */
package com.oblanor.jxlcam.ui.camera.set.setWifi

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.FragmentCameraSetWifiBinding
import com.oblanor.rtnetworkcamera.utils.RTUidUtils

class CameraSetWifiFragment : BaseFragment() {
    private val viewModel: CameraSetWifiViewModel by viewModels()
    /**
     * Starts true, and each tap on the eye icon flips it together with the icon and the password
     * field's transformation.
     */
    private var mPasswordVisibility = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceId = requireActivity().intent.getStringExtra("BaseCamera")
        val isAPModel = requireActivity().intent.getBooleanExtra("isAPMOdel", false)
        // Returning before `init` leaves the view model's request null, so its later `onLoadWifi`
        // and `onSetWifi` calls return without doing anything.
        if (deviceId == null || !RTUidUtils.isUID(deviceId)) {
            finish()
            return
        }
        viewModel.init(deviceId, isAPModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentCameraSetWifiBinding>(
            inflater, R.layout.fragment_camera_set_wifi, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.titleBar.setLeftOnClickListener {
            finish()
        }

        binding.ivPwdEye.setOnClickListener {
            if (mPasswordVisibility) {
                binding.ivPwdEye.setImageResource(R.mipmap.btn_eye_g)
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mPasswordVisibility = false
            } else {
                binding.ivPwdEye.setImageResource(R.mipmap.btn_eye_v)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mPasswordVisibility = true
            }
        }

        binding.onSetWifi.setOnClickListener {
            // Only a successful response closes the activity, so after a failure the entered
            // values stay on screen. The safe call skips `finish` if the fragment is no longer
            // attached.
            viewModel.onSetWifi(requireContext()) { resp ->
                if (resp.success) {
                    activity?.finish()
                }
            }
        }


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Rescans every time the fragment becomes visible, so returning to the screen refreshes
        // the list.
        viewModel.onLoadWifi()
    }
}
