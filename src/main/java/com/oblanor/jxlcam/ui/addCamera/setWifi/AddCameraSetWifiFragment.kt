/*
 * Screen where the user picks a nearby network and enters its password for the camera whose id
 * arrives as the "uid" intent extra. onCreate checks the id and initialises the view model.
 * onCreateView binds the layout to the view model and wires up the back button, the password-eye
 * toggle and the set button. onStart starts a new scan each time the fragment becomes visible.
 * When setting the Wi-Fi succeeds, the host activity closes; when it fails, the code and message
 * are only logged.
 */
package com.oblanor.jxlcam.ui.addCamera.setWifi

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
import com.oblanor.jxlcam.databinding.AddCameraSetWifiFragmentBinding
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.utils.RTLogUtils

class AddCameraSetWifiFragment : BaseFragment() {

    private val viewModel: AddCameraSetWifiViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceId = requireActivity().intent.getStringExtra("uid")
        // When the id is missing or invalid, init is never called, so the view model's Wi-Fi
        // request stays null and later scan and set calls return without doing anything.
        if (deviceId == null || !RTUidUtils.isUID(deviceId)) {
            finish()
        }else{
            viewModel.init(deviceId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        val binding = DataBindingUtil.inflate<AddCameraSetWifiFragmentBinding>(inflater,R.layout.add_camera_set_wifi_fragment, container, false)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.titleBar.setLeftOnClickListener {
            finish()
        }
        binding.ivPwdEye.setOnClickListener {
            // The field starts false, so the password begins masked. Each tap switches between
            // PasswordTransformationMethod (masked) and HideReturnsTransformationMethod (plain
            // text) and swaps the eye icon.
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

        binding.btnSetWifi.setOnClickListener {
            // This callback receives the final result, which covers both the Wi-Fi update and the
            // device binding that follows it.
            viewModel.onSetWifi(requireContext()) {
                if (it.success){
                    activity?.finish()
                }else{
                    RTLogUtils.d("code :${it.code} msg:${it.message}")
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Scanning on every start refreshes the list when the user comes back to the screen.
        viewModel.onRefreshWifi()
    }

    private var mPasswordVisibility: Boolean = false
}
