/*
 * Adapts a list of TF card record files into rows that show the file name and the length in
 * seconds, each row inflated from a data-binding layout. Each holder keeps the record it last
 * displayed, and a tap hands that record to the constructor callback.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseBindViewHolder
import com.oblanor.jxlcam.base.BaseBindingAdapter
import com.oblanor.jxlcam.databinding.ItemCameraRecFileBinding
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest

class CameraTFPlaybackListSearchAdapter(
    context: Context,
    private val callback: RTCallback<TFCardRecordsRequest.RecordFile?>)
    : BaseBindingAdapter<TFCardRecordsRequest.RecordFile, CameraTFPlaybackListSearchAdapter.ViewHolder>(context) {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCameraRecFileBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_camera_rec_file, parent, false)

        return ViewHolder(binding!!)
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        // Null entries are skipped, so a recycled holder keeps showing the record it had before.
        val item = mDataList[position] ?: return
        holder.update(item)
    }

    inner class ViewHolder(binding: ItemCameraRecFileBinding) : BaseBindViewHolder<ItemCameraRecFileBinding>(binding) {
        private var recordFile: TFCardRecordsRequest.RecordFile? = null;

        init {
            binding.root.setOnClickListener {
                // A tap before any update sends null to the callback, which its nullable type
                // allows.
                val recordFile = recordFile
                callback.accept(recordFile)
            }
        }

        fun update(record: TFCardRecordsRequest.RecordFile) {
            this.recordFile = record
            binding.fileName = record.name
            // The length is shown with an "s" suffix, so a totalTime of 30 becomes "30s".
            binding.fileTime = "${record.totalTime}s"

        }
    }

}
