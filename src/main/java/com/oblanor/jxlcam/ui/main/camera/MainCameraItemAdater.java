/*
 * Fills the camera list with a mix of BaseCamera rows and at most one UNADFeedAdView row, so the
 * element type is Object. getItemViewType picks the row type by checking whether an item is an ad,
 * onCreateVH inflates the matching layout, and onBindVH casts the item to the matching holder.
 * onRefresh replaces the whole list with the given cameras, which also drops an ad row.
 * addAdlistener puts a new ad at position 0 and removeAdlistener destroys and removes it;
 * mUnadFeedAdView holds the ad currently in the list. All camera rows share one
 * MainCameraItemRtcameraViewModel, which handles their actions.
 */
package com.oblanor.jxlcam.ui.main.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.MainCameraAdItemBinding;
import com.oblanor.jxlcam.databinding.MainCameraItemBinding;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.unad.sdk.UNADFeedAdView;

import java.util.ArrayList;
import java.util.List;

public class MainCameraItemAdater extends BaseBindingAdapter<Object, BaseBindViewHolder> {

    private static final int TYPE_AD = 0;
    private static final int TYPE_RTCAMERA = 1;

    /**
     * One instance is shared by every camera row, so its pending-launch state covers the whole
     * list.
     */
    private MainCameraItemRtcameraViewModel requestViewModel = null;

    public MainCameraItemAdater(Context context) {
        super(context);
        this.requestViewModel = new MainCameraItemRtcameraViewModel();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is a UNADFeedAdView counts as an ad row; every other item is treated as a
        // BaseCamera and cast to it in onBindVH.
        if(mDataList.get(position) instanceof UNADFeedAdView){
            return TYPE_AD;
        }
        return TYPE_RTCAMERA;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        BaseBindViewHolder holder = null;
        if(viewType == TYPE_AD){
            MainCameraAdItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.main_camera_ad_item, parent, false);
            // The cast needs the context given to the constructor to be a LifecycleOwner; the
            // fragment passes getContext().
            binding.setLifecycleOwner(((LifecycleOwner)mContext));
            holder = new AdItemHolder(binding);
        } else {
            MainCameraItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.main_camera_item, parent, false);
            binding.setLifecycleOwner(((LifecycleOwner)mContext));
            holder = new RTCameraItemHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        if(holder.getItemViewType() == TYPE_AD){
            ((AdItemHolder)holder).update((UNADFeedAdView) mDataList.get(position));
        } else {
            ((RTCameraItemHolder)holder).update((BaseCamera) mDataList.get(position));
        }
    }

    /**
     * Clears the list and refills it; null or empty input leaves an empty list and still triggers
     * a redraw.
     */
    public void onRefresh(List<BaseCamera> baseCameras){
        if(mDataList == null){
            mDataList = new ArrayList<>();
        }
        if(!mDataList.isEmpty()){
            mDataList.clear();
        }
        if(baseCameras != null && !baseCameras.isEmpty()){
            mDataList.addAll(baseCameras);
        }
        notifyDataSetChanged();
    }

    class RTCameraItemHolder extends BaseBindViewHolder<MainCameraItemBinding> {

        public RTCameraItemHolder(@NonNull MainCameraItemBinding binding) {
            super(binding);
        }

        public void update(BaseCamera camera){
            if (camera == null) {
                return;
            }
            getBinding().setCamera(camera);
            // The shared view model is bound into each row so the row layout can route its actions
            // to it.
            getBinding().setRequestViewModel(requestViewModel);
        }
    }

    //在addAdlistener监听到添加广告，在removeAdlistener进行销毁
    private UNADFeedAdView mUnadFeedAdView = null;
    /**
     * Nothing is added while the camera list is empty, so an ad never appears alone; an ad already
     * in the list is destroyed and removed first, which keeps at most one ad row.
     */
    protected RTCallback<RTResp<UNADFeedAdView>> addAdlistener = resp -> {
        if(resp.getSuccess()) {
            UNADFeedAdView feedAdView = resp.getData();
            if(feedAdView == null || mDataList == null || mDataList.isEmpty()) {
                return;
            }
            if(mUnadFeedAdView != null) {
                mUnadFeedAdView.destroy();
                mDataList.remove(mUnadFeedAdView);
            }
            mUnadFeedAdView = feedAdView;
            LogUtils.d("MainCameraFragment 信息流广告 添加 ");
            // Index 0 puts the ad above the first camera.
            mDataList.add(0, mUnadFeedAdView);
            notifyDataSetChanged();
        }
    };
    protected RTCallback<RTResp<UNADFeedAdView>> removeAdlistener = resp -> {
        // Acts only when an ad is currently tracked and the list is not empty; it then destroys
        // the ad, removes it and clears the reference.
        if(resp.getSuccess() && mUnadFeedAdView != null && mDataList != null && !mDataList.isEmpty()) {
            LogUtils.d("MainCameraFragment 信息流广告 删除 ");
            mUnadFeedAdView.destroy();
            mDataList.remove(mUnadFeedAdView);
            mUnadFeedAdView = null;
            notifyDataSetChanged();
        }
    };

    class AdItemHolder extends BaseBindViewHolder<MainCameraAdItemBinding> {

        public AdItemHolder(MainCameraAdItemBinding binding) {
            super(binding);
        }

        public void update(UNADFeedAdView unadFeedAdView){
            if(unadFeedAdView == null) {
                return;
            }
            // If this ad view is already the container's first child, rebinding leaves it alone
            // instead of detaching and reattaching it.
            if(getBinding().feedAd.getChildCount() > 0 && getBinding().feedAd.getChildAt(0) == unadFeedAdView) {
                return;
            }
            if(getBinding().feedAd.getChildCount() > 0) {
                getBinding().feedAd.removeAllViews();
            }
            // An Android View can have only one parent, and addView throws an
            // IllegalStateException if the ad is still attached to another container, such as the
            // row of an earlier holder.
            if(unadFeedAdView.getParent() != null){
                ((ViewGroup) unadFeedAdView.getParent()).removeView(unadFeedAdView);
            }
            getBinding().feedAd.addView(unadFeedAdView);
        }
    }
}
