/*
 * Builds the rows of a nearby Wi-Fi list, each showing a network's SSID and signal strength, and
 * passes a tapped network to the callback given to the constructor. onCreateVH inflates the
 * data-bound row layout. onBindVH takes the item at the position and hands it to the holder's
 * update, which fills the binding and attaches the click listener.
 */
package com.oblanor.jxlcam.ui.addCamera.setWifi

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseBindViewHolder
import com.oblanor.jxlcam.base.BaseBindingAdapter
import com.oblanor.jxlcam.databinding.AddCameraSetWifiItemSsidBinding
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.core.WiFiRequest.NearbyWiFi

class AddCameraSetWifiAdapter(context: Context, private val callback: RTCallback<NearbyWiFi>) :
        BaseBindingAdapter<NearbyWiFi, AddCameraSetWifiAdapter.AddScanWiFiItemHolder>(context) {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): AddScanWiFiItemHolder {
        val binding = DataBindingUtil.inflate<AddCameraSetWifiItemSsidBinding>(
                LayoutInflater.from(parent.context),
                R.layout.add_camera_set_wifi_item_ssid, parent, false
        )
        // The parent's context must implement LifecycleOwner, or this cast throws
        // ClassCastException.
        binding.lifecycleOwner = parent.context as LifecycleOwner
        return AddScanWiFiItemHolder(binding)
    }

    override fun onBindVH(holder: AddScanWiFiItemHolder, position: Int) {
        val fi = mDataList[position]
        // A null entry is skipped, so nothing is bound for that position.
        fi?.let {
            holder.update(it)
        }
    }

    inner class AddScanWiFiItemHolder(binding: AddCameraSetWifiItemSsidBinding) : BaseBindViewHolder<AddCameraSetWifiItemSsidBinding>(binding) {

        fun update(wifi: NearbyWiFi) {
            binding?.ssid = wifi.ssid
            // The numeric strength is turned into text because the layout variable is a string.
            binding?.strength = wifi.strength.toString()

            // The listener is set again on each bind, so a recycled row reports the network bound
            // to it now and not an earlier one.
            binding?.root?.setOnClickListener {
                callback.accept(wifi)
            }
        }

    }

}
