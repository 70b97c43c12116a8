/*
 * Hosts the album list: it builds the view model's adapter, binds the view model into the layout,
 * reloads album directories on every start, and shows or removes a feed ad in a container of the
 * layout. The ad callbacks registered in onCreate can arrive before or after the view exists, so
 * each one reaches the layout only through the nullable binding.
 */
package com.oblanor.jxlcam.ui.main.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.ad.AdManage
import com.oblanor.jxlcam.base.BaseFragment
import com.oblanor.jxlcam.databinding.MainAlbumFragmentBinding
import com.oblanor.rtbasemodule.utils.LogUtils
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage
import com.unad.sdk.UNADFeedAdView

public class MainAlbumFragment : BaseFragment() {
    private val viewModel: MainAlbumViewModel by viewModels()
    private var binding: MainAlbumFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity == null) {
            finish()
            return
        }
        // The adapter has to exist before onCreateView binds the view model into the layout.
        viewModel.init(requireContext())
        AdManage.getInstance().initFeedAd(requireActivity(), "photo", { sucess ->
            if (sucess.success) {
                // Destroys and detaches any ad already shown before adding the new one, so the
                // container holds at most one.
                mUnadFeedAdView?.apply {
                    destroy()
                    binding?.feedAd?.removeAllViews()
                }
                sucess.data?.apply {
                    LogUtils.d("MainAlbumFragment 信息流广告 添加")
                    mUnadFeedAdView = sucess.data
                    binding?.feedAd?.addView(mUnadFeedAdView)
                }
            }
        }, { sucess ->
            if (sucess.success) {
                LogUtils.d("MainAlbumFragment 信息流广告 删除 ")
                mUnadFeedAdView?.apply {
                    destroy()
                    binding?.feedAd?.removeAllViews()
                    mUnadFeedAdView = null
                }
            }
        })
    }

    /**
     * Set by the ad callbacks; if an ad arrives while binding is still null, it is kept here but
     * not added to the layout.
     */
    private var mUnadFeedAdView: UNADFeedAdView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<MainAlbumFragmentBinding>(
            inflater,
            R.layout.main_album_fragment, container, false
        )
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.vm = viewModel
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Ads are requested only when at least one camera is known; the album list reloads either
        // way.
        if (CameraManage.getInstance().size() > 0) {
            AdManage.getInstance().loadInteractAd(activity, "photo")
            AdManage.getInstance().loadFeedAd("photo")
        }
        viewModel.loadPhotoDirectorys(requireContext())
    }
}
