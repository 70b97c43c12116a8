/*
 * Lets the user enter a camera's UID, password and name, or fill the UID from a QR scan, then
 * submits them through the activity-scoped AddCameraViewModel. The layout is bound to
 * AddCameraWriteViewModel, so a scanned UID written to its uid LiveData reaches the form. The eye
 * icon switches password masking, and mPasswordVisibility tracks which mode is showing. Adding
 * succeeds only when the host activity finishes; a cancelled scan calls finish().
 */
package com.oblanor.jxlcam.ui.addCamera.write

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.AddCameraWriteFragmentBinding
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel
import com.oblanor.jxlcam.ui.other.ScanQrcodeActivity
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.utils.RTLogUtils

class AddCameraWriteFragment : BaseFragment() {

    private var mPasswordVisibility = false
    /**
     * Scoped to the host activity, not to this fragment, so the instance can outlive the fragment.
     */
    private val cameraViewModel by viewModels<AddCameraViewModel>({ requireActivity() })
    private val viewModel by viewModels<AddCameraWriteViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts as visible, so the first eye tap masks the password and shows the btn_eye_g icon.
        mPasswordVisibility = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AddCameraWriteFragmentBinding>(
            inflater,
            R.layout.add_camera_write_fragment,
            container,
            false
        )
        // Needed so LiveData changes in the view model update the bound views.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.titleBar.setLeftOnClickListener { finish() }
        binding.btnQr.setOnClickListener {
            qrcodeActivityForResult.launch(
                Intent(
                    context,
                    ScanQrcodeActivity::class.java
                )
            )
        }
        binding.ivPasswordEye.setOnClickListener {
            // Each tap flips both the icon and the transformation method, keeping them in step
            // with the flag.
            if (mPasswordVisibility) {
                binding.ivPasswordEye.setImageResource(R.mipmap.btn_eye_g)
                binding.pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mPasswordVisibility = false
            } else {
                binding.ivPasswordEye.setImageResource(R.mipmap.btn_eye_v)
                binding.pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mPasswordVisibility = true
            }
        }
        binding.btnNext.setOnClickListener {
            // Values are read straight from the views, not from the view model's LiveData.
            val uid = binding.uid.text.toString()
            val pwd = binding.pwd.text.toString()
            val name = binding.name.text.toString()
            cameraViewModel.addCameraToMySQL(requireContext(), uid, pwd, name) {
                // requireActivity() throws if the fragment is detached when the callback arrives,
                // so the null check comes first.
                if (it.success && activity != null) {
                    requireActivity().finish()
                }
            }
        }
        return binding.root
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val qrcodeActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Throws NullPointerException if a successful result carries no data or no
                // SCAN_RESULT extra.
                val result = it.data?.getStringExtra(
                    "SCAN_RESULT"
                )!!
                val uid = cameraViewModel.qrCodeScanResult(result)
                // An invalid UID shows a toast and leaves the current field value unchanged.
                if (!RTUidUtils.isUID(uid)) {
                    Toast.makeText(activity, getString(R.string.invalid_qr), Toast.LENGTH_SHORT)
                        .show()
                    return@registerForActivityResult
                }
                viewModel.uid.value = uid
            } else {
                RTLogUtils.d("取消")
                Toast.makeText(
                    requireActivity().applicationContext,
                    getString(R.string.canceling_scan),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
}
