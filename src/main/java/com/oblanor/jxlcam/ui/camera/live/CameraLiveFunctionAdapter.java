/*
 * Feeds a list of CameraLiveFunction items to a data-bound list. onCreateVH inflates one item
 * layout per holder and ties it to the context's lifecycle, and onBindVH passes the item at each
 * position to its holder, which sets it as the layout's binding variable so the row reads the
 * item's name and icon LiveData.
 */
package com.oblanor.jxlcam.ui.camera.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.ItemCameraLiveFunctionBinding;

/**
 * 类 描述 : 直播页面功能列表适配器
 */

public class CameraLiveFunctionAdapter extends BaseBindingAdapter<CameraLiveFunction, CameraLiveFunctionAdapter.CameraFunctionHolder> {


    public CameraLiveFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public CameraFunctionHolder onCreateVH(@NonNull ViewGroup parent, int viewType) {
        ItemCameraLiveFunctionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_camera_live_function, parent, false);
        // The cast requires the adapter's Context to be a LifecycleOwner, such as an activity, or
        // it throws ClassCastException; the owner is what lets the row observe the item's
        // LiveData.
        binding.setLifecycleOwner((LifecycleOwner) mContext);
        return new CameraFunctionHolder(binding);
    }

    @Override
    public void onBindVH(@NonNull CameraFunctionHolder holder, int position) {
        holder.update(mDataList.get(position));
    }

    class CameraFunctionHolder extends BaseBindViewHolder<ItemCameraLiveFunctionBinding> {

        public CameraFunctionHolder(ItemCameraLiveFunctionBinding binding) {
            super(binding);
        }

        public void update(CameraLiveFunction cameraLiveFunction) {
            // A null list entry leaves the row showing whatever item it was last bound to.
            if (cameraLiveFunction == null) return;
            // Because the binding has a lifecycle owner, later changes to this item's name or icon
            // refresh the row without another bind call.
            getBinding().setCameraLiveFunction(cameraLiveFunction);
        }
    }
}
