/*
 * Lists photo albums as data-bound rows: a tap opens the album screen with the row's uid and name,
 * and a long press asks for confirmation before passing the uid to the delete callback. The
 * adapter inflates one bound view holder per row and hands it the ItemData at that position. The
 * holder keeps that item, so its click listeners, set once at creation, act on whichever row it
 * shows now.
 */
package com.oblanor.jxlcam.ui.main.album

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseBindViewHolder
import com.oblanor.jxlcam.base.BaseBindingAdapter
import com.oblanor.jxlcam.databinding.MainAlbumItemBinding
import com.oblanor.jxlcam.ui.album.AlbumActivity
import com.oblanor.rtp2pcore.common.RTCallback

/**
 * The same deleteCallback is handed to every holder the adapter creates, so what a deletion does
 * is decided by whoever builds the adapter.
 */
class MainAlbumAdater(
    context: Context,
    val deleteCallback: RTCallback<String>
) :
    BaseBindingAdapter<MainAlbumAdater.ItemData, MainAlbumAdater.MainAlbumItemVH>(context) {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): MainAlbumItemVH {
        val inflater =
            DataBindingUtil.inflate<MainAlbumItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.main_album_item,
                parent,
                false
            )
        return MainAlbumItemVH(parent.context, inflater, deleteCallback)
    }

    override fun onBindVH(holder: MainAlbumItemVH, position: Int) {
        holder.update(mDataList[position])
    }

    class MainAlbumItemVH(
        context: Context,
        binding: MainAlbumItemBinding,
        deleteCallback: RTCallback<String>,
    ) :
        BaseBindViewHolder<MainAlbumItemBinding>(binding) {
        /**
         * Stays null until update runs; both listeners do nothing while it is null.
         */
        private var mData: ItemData? = null

        init {
            binding.root.setOnClickListener {
                //查看图片

                mData?.apply {
                    context.startActivity(Intent(context, AlbumActivity::class.java).apply {
                        putExtra("uid", uid)
                        putExtra("name", name)
                    })
                }
            }
            binding.root.setOnLongClickListener {
                //删除相册
                mData?.apply {
                    AlertDialog.Builder(context).apply {
                        setTitle(context.resources.getString(R.string.delete_photos_title))
                        setMessage(context.resources.getString(R.string.delete_photos_msg, name))
                        // Only the confirm button calls the delete callback; cancel just closes
                        // the dialog.
                        setPositiveButton(context.resources.getText(R.string.btn_ok)) { dia, _ ->
                            deleteCallback.accept(uid)
                            dia.dismiss()
                        }
                        setNeutralButton(context.resources.getText(R.string.btn_cancel)) { dia, _ ->
                            dia.dismiss()
                        }
                    }.show()
                } ?: return@setOnLongClickListener false
                // Returning true marks the long press as handled; with no bound item the elvis
                // branch above returns false instead, so the press is not consumed.
                true
            }
        }

        /**
         * Sets the layout variable and the stored item together, so a recycled holder shows and
         * acts on the same row.
         */
        fun update(data: ItemData) {
            binding?.vm = data
            mData = data
        }

    }

    data class ItemData(
        val uid: String,
        val name: String,
    )
}
