/*
 * Shows nearby Wi-Fi networks as a list, one data-bound row per `NearbyWiFi` entry with its SSID
 * and strength. Tapping a row passes that row's entry to the callback given to the constructor.
 * Each holder keeps the entry it last bound, so a recycled row reports the entry it currently
 * shows.
 */
package com.oblanor.jxlcam.ui.camera.set.setWifi

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseBindViewHolder
import com.oblanor.jxlcam.base.BaseBindingAdapter
import com.oblanor.jxlcam.databinding.CameraItemWifiSsidBinding
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.core.WiFiRequest.NearbyWiFi

class CameraSetWifiAdapter(
    context: Context,
    private val callback: RTCallback<NearbyWiFi>
) : BaseBindingAdapter<NearbyWiFi, CameraSetWifiAdapter.CameraSetWifiHolder>(context) {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): CameraSetWifiHolder {
        val binding = DataBindingUtil.inflate<CameraItemWifiSsidBinding>(
            LayoutInflater.from(parent.context), R.layout.camera_item_wifi_ssid, parent, false
        )
        // `as` throws ClassCastException unless the RecyclerView's context is a LifecycleOwner,
        // such as the hosting activity.
        binding.lifecycleOwner = parent.context as LifecycleOwner
        return CameraSetWifiHolder(binding)
    }

    override fun onBindVH(
        holder: CameraSetWifiHolder,
        position: Int
    ) {
        // A null entry returns early, so the holder is not rebound for that position.
        val fi = mDataList[position] ?: return
        holder.update(fi)
    }

    inner class CameraSetWifiHolder(binding: CameraItemWifiSsidBinding) :
        BaseBindViewHolder<CameraItemWifiSsidBinding>(binding) {
        /**
         * Written by `update` and read only when the row is clicked, so the click reports the
         * latest bound entry; stays null until the first bind.
         */
        private var nearbyWiFi: NearbyWiFi? = null

        init {
            // The listener is attached once per holder and reads `nearbyWiFi` at click time rather
            // than capturing a single entry.
            binding.root.setOnClickListener {
                callback.accept(nearbyWiFi)
            }
        }

        fun update(nearbyWiFi: NearbyWiFi) {
            this.nearbyWiFi = nearbyWiFi
            binding.ssid = nearbyWiFi.ssid
            binding.strength = nearbyWiFi.strength
        }
    }
}
