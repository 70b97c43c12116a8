/*
 * Shows TF card record files as rows that display only the file name, each row inflated from a
 * data-binding layout. Each holder stores the record it was last bound to, and a tap hands that
 * record to the replay callback.
 */
package com.oblanor.jxlcam.ui.camera.tfRulerReplay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseBindViewHolder
import com.oblanor.jxlcam.base.BaseBindingAdapter
import com.oblanor.jxlcam.databinding.ItemCameraDateDirectoryBinding
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest

class CameraRulerReplayAdapter(
    context: Context,
    private val onReplay: RTCallback<TFCardRecordsRequest.RecordFile?>
) : BaseBindingAdapter<TFCardRecordsRequest.RecordFile, CameraRulerReplayAdapter.ViewHolder>(context) {


    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCameraDateDirectoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_camera_date_directory, parent, false)
        return ViewHolder(binding!!)
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        // The list entry is passed straight through, because update takes only a non-null record.
        holder.update(mDataList[position])
    }

    inner class ViewHolder(binding: ItemCameraDateDirectoryBinding) : BaseBindViewHolder<ItemCameraDateDirectoryBinding>(binding) {

        private var recordFile: TFCardRecordsRequest.RecordFile? = null

        init {
            binding.root.setOnClickListener {
                // Taps on a row that has never been bound are ignored instead of passing null on.
                val file = recordFile?:return@setOnClickListener
                onReplay.accept(file)
            }
        }

        fun update(file: TFCardRecordsRequest.RecordFile) {
            this.recordFile = file
            binding?.fileName = file.name
        }
    }

}
