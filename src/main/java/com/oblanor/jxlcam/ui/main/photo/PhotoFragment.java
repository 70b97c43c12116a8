/*
 * Shows the saved-photo folders as a list with a feed ad slot above or beside it. onCreate builds
 * the adapter against the activity-scoped PhotoViewModel and registers two ad callbacks with
 * AdManage under the "photo" key: the first swaps in a new ad view, and the second removes the
 * current one. onViewStateRestored attaches the binding and RecyclerView to that adapter. onStart
 * requests the interstitial and feed ads only when at least one camera is registered.
 */
package com.oblanor.jxlcam.ui.main.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.AdManage;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.base.RTBaseListener;
import com.oblanor.jxlcam.databinding.FragmentPhotoBinding;
import com.oblanor.jxlcam.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.unad.sdk.UNADFeedAdView;

public class PhotoFragment extends BaseFragment<PhotoViewModel, FragmentPhotoBinding> {

    private PhotoItemAdater adater;

    private UNADFeedAdView mUnadFeedAdView = null;

    @Override
    protected FragmentPhotoBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_photo, container, false);
    }

    @Override
    public PhotoViewModel initViewModel() {
        // Scoped to the activity, so this fragment and any other user of the same activity get one
        // shared PhotoViewModel instance.
        return new ViewModelProvider(getActivity()).get(PhotoViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists; the adapter observes with the context as its
        // LifecycleOwner, so getContext() must be the hosting activity.
        adater = new PhotoItemAdater(getContext(), mViewModel);

        // 初始化信息流广告
        AdManage.getInstance().initFeedAd(getActivity(), "photo", new RTBaseListener<UNADFeedAdView>() {
            @Override
            public void onNext(UNADFeedAdView ad) {
                // The old ad is destroyed and the container emptied before anything is added, so
                // the container never holds two ad views; a null ad still clears the old one.
                if(mUnadFeedAdView != null){
                    mUnadFeedAdView.destroy();
                    mBinding.feedAd.removeAllViews();
                }
                if(ad == null){
                    return;
                }
                mUnadFeedAdView=ad;
                LogUtils.d("PhotoFragment 信息流广告 添加");
                mBinding.feedAd.addView(mUnadFeedAdView);
            }
        }, new RTBaseListener<UNADFeedAdView>() {
            @Override
            public void onNext(UNADFeedAdView ad) {
                LogUtils.d("PhotoFragment 信息流广告 删除 ");
                if(mUnadFeedAdView != null){
                    mUnadFeedAdView.destroy();
                    mBinding.feedAd.removeAllViews();
                    mUnadFeedAdView=null;
                }
            }
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs for each new view, so the adapter created once in onCreate is reattached to every
        // recreated RecyclerView.
        mBinding.setViewModel(mViewModel);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(adater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no cameras in CameraManage, neither ad is loaded.
        if(CameraManage.getInstance().size()>0) {
            AdManage.getInstance().loadInteractAd(getActivity(), "photo");
            AdManage.getInstance().loadFeedAd("photo");
        }
    }
}
