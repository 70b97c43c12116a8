/*
 * Adapter for the camera list that mixes camera rows and a feed ad view in mDataList, which is
 * typed Object for that reason. getItemViewType picks the row type by checking whether an item is
 * a UNADFeedAdView. onCreateVH and onBindVH use that same test to build and fill either
 * AdItemHolder or CameraItemHolder. The addAdlistener and removeAdlistener fields are handed to
 * the ad manager, which calls them to put the ad at the top of the list or take it out.
 */
package com.oblanor.jxlcam.ui.main.cameraList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.base.RTBaseListener;
import com.oblanor.jxlcam.databinding.ItemAdBinding;
import com.oblanor.jxlcam.databinding.ItemCameraBinding;
import com.oblanor.jxlcam.utils.LogUtils;
import com.unad.sdk.UNADFeedAdView;

public class CameraListItemAdater extends BaseBindingAdapter<Object, BaseBindViewHolder> {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_AD = 1;
    /**
     * The ad view currently in mDataList, or null; both listeners use it to find and destroy the
     * old ad.
     */
    private UNADFeedAdView mUnadFeedAdView = null;

    class AdItemHolder extends BaseBindViewHolder<ItemAdBinding> {
        public AdItemHolder(ItemAdBinding binding) {
            super(binding);
        }

        public void update(UNADFeedAdView feedAdView) {
            if (feedAdView == null) return;
            // Rebinding the same ad view is skipped, so it is not detached and re-added on every
            // scroll.
            if (getBinding().feedAd.getChildCount() > 0 &&
                    getBinding().feedAd.getChildAt(0) == feedAdView)
                return;
            if (getBinding().feedAd.getChildCount() > 0) {
                getBinding().feedAd.removeAllViews();
            }
            // A view can have only one parent and Android throws otherwise, so the ad is detached
            // from whichever row held it before it is added here.
            if (feedAdView.getParent() != null) {
                ((ViewGroup) feedAdView.getParent()).removeView(feedAdView);
            }
            getBinding().feedAd.addView(feedAdView);
        }
    }

    class CameraItemHolder extends BaseBindViewHolder<ItemCameraBinding> {

        public CameraItemHolder(ItemCameraBinding binding) {
            super(binding);
        }

        public void update(CameraItemModel model) {
            // A null model or camera returns early, leaving the row's previous binding in place.
            if (model == null || model.camera == null) return;
            getBinding().setModel(model);
        }
    }

    public CameraListItemAdater(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an ad view is treated as a camera row and cast to CameraItemModel
        // when bound.
        if (mDataList.get(position) instanceof UNADFeedAdView) {
            return TYPE_AD;
        }
        return TYPE_DATA;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            ItemAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ad,
                    parent, false);
            // mContext must be a LifecycleOwner, or this cast throws.
            binding.setLifecycleOwner((LifecycleOwner) mContext);
            return new AdItemHolder(binding);
        } else {
            ItemCameraBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_camera,
                    parent, false);
            binding.setLifecycleOwner((LifecycleOwner) mContext);
            return new CameraItemHolder(binding);
        }
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            ((AdItemHolder) holder).update((UNADFeedAdView) mDataList.get(position));
        } else {
            ((CameraItemHolder) holder).update((CameraItemModel) mDataList.get(position));
        }
    }

    protected RTBaseListener<UNADFeedAdView> addAdlistener = new RTBaseListener<UNADFeedAdView>() {
        @Override
        public void onNext(UNADFeedAdView feedAdView) {
            // An ad arriving while the list is empty is dropped, so an ad never shows without
            // cameras. The previous ad is destroyed and removed before the new one goes to
            // position 0.
            if (feedAdView == null || mDataList == null || mDataList.size() <= 0) return;
            if (mUnadFeedAdView != null) {
                mUnadFeedAdView.destroy();
                mDataList.remove(mUnadFeedAdView);
            }
            mUnadFeedAdView = feedAdView;
            LogUtils.d("CameraListFragment 信息流广告 添加 ");
            mDataList.add(0, mUnadFeedAdView);
            // Every row is redrawn because inserting at 0 shifts all camera positions by one.
            notifyDataSetChanged();
        }
    };
    protected RTBaseListener<UNADFeedAdView> removeAdlistener = new RTBaseListener<UNADFeedAdView>() {
        @Override
        public void onNext(UNADFeedAdView feedAdView) {
            // The argument is ignored; the ad held in mUnadFeedAdView is the one destroyed and
            // removed. The method returns without change when no ad is held or the list is empty.
            if (mUnadFeedAdView == null || mDataList == null || mDataList.size() <= 0) return;
            LogUtils.d("CameraListFragment 信息流广告 删除 ");
            mUnadFeedAdView.destroy();
            mDataList.remove(mUnadFeedAdView);
            mUnadFeedAdView = null;
            notifyDataSetChanged();
        }
    };
}
