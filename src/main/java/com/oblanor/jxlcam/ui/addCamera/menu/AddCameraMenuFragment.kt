/*
 * Shows the add-camera menu, plays a sound while it is visible, and sends each button to a setup
 * flow. Each flow records an add mode, and for QR a uid, in the activity-wide AddCameraViewModel
 * before navigating to the Wi-Fi or write screen. The QR button opens a scanner activity, and its
 * result is checked before navigation.
 */
package com.oblanor.jxlcam.ui.addCamera.menu

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.AddCameraMenuFragmentBinding
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel
import com.oblanor.jxlcam.ui.other.ScanQrcodeActivity
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.utils.RTLogUtils

class AddCameraMenuFragment : BaseFragment() {
    private val requestViewModel: AddCameraMenuRequestViewModel by viewModels()
    /**
     * Scoped to the activity, so the mode and uid set here are held by the same instance the
     * destination fragments in this activity use.
     */
    private val cameraViewModel: AddCameraViewModel by viewModels({ requireActivity() })

    /**
     * Declared as a property initializer because result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val qrcodeActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK){
            val stringExtra = it.data?.getStringExtra("SCAN_RESULT")!!
            // The raw scan text goes through the view model to get a uid. Only a uid that
            // RTUidUtils.isUID accepts is stored and navigated with; otherwise a toast is shown
            // and the menu stays.
            val uid = cameraViewModel.qrCodeScanResult(stringExtra)
            if (RTUidUtils.isUID(uid)){
                cameraViewModel.setUid(uid)
                cameraViewModel.setAddMode("DQR")
                Navigation.findNavController(requireView()).navigate(R.id.action_addCameraMenuFragment_to_addCameraWifiFragment)
            }else{
                Toast.makeText(activity, getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show()
            }
        }else{
            RTLogUtils.d("取消")
            // Any result other than RESULT_OK, including a cancelled scan, calls finish() instead
            // of staying on the menu.
            finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AddCameraMenuFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.add_camera_menu_fragment, container, false)
        binding.lifecycleOwner = this
        binding.click = Click()
        binding.titleBar.setLeftOnClickListener { finish() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Started on each onStart and stopped in onStop, so the sound plays only while the
        // fragment is visible.
        requestViewModel.startRing(context, R.raw.add_menu)
    }

    override fun onStop() {
        super.onStop()
        requestViewModel.stopRing()
    }

    inner class Click{
        fun btnApAddCamera(){
            cameraViewModel.setAddMode("AP0")
            startFragment(R.id.action_addCameraMenuFragment_to_addCameraWifiFragment)
        }
        fun btnWriteAddCamera(){
            cameraViewModel.setAddMode("WRITE")
            startFragment(R.id.action_addCameraMenuFragment_to_addCameraWriteFragment)
        }
        fun btnTeachingVideos(){
            startFragment(R.id.action_addCameraMenuFragment_to_addCameraTeachingVideosFragment)
        }
        fun btnQrCode(){

            qrcodeActivityForResult.launch(Intent(context, ScanQrcodeActivity::class.java))

        }
    }
}
