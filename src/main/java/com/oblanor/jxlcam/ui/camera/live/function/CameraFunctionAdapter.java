/*
 * Lists CameraFunction buttons in a data-bound list. A CameraFunctionViewModel built for the
 * camera pushes function lists back through onSyncCameraFunction, which refreshes the adapter's
 * data. Its replay request is forwarded to toReplayFragmentListener, which subclasses implement.
 * Each row binds its CameraFunction to item_camera_live_function.
 */
package com.oblanor.jxlcam.ui.camera.live.function;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.base.RTBaseListener;
import com.oblanor.jxlcam.databinding.ItemCameraLiveFunctionBinding;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraFunctionAdapter extends BaseBindingAdapter<CameraFunction, CameraFunctionAdapter.CameraFunctionHolder> {

    private CameraFunctionViewModel mViewModel = null;

    public CameraFunctionAdapter(Context context, BaseCamera baseCamera) {
        super(context);

        // An anonymous subclass routes the view model's callbacks into this adapter. A null list
        // is replaced by an empty one, so onRefreshData always gets a list.
        mViewModel = new CameraFunctionViewModel(context, baseCamera) {
            @Override
            protected void onSyncCameraFunction(List<CameraFunction> functions) {

                CameraFunctionAdapter.this.onRefreshData(functions == null ? new ArrayList<>() : functions);
            }

            @Override
            protected void toReplayListener() {

                CameraFunctionAdapter.this.toReplayFragmentListener();
            }
        };
    }

    @Override
    public CameraFunctionHolder onCreateVH(ViewGroup parent, int viewType) {

        ItemCameraLiveFunctionBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_camera_live_function,
                parent,
                false
        );

        // The context must be a LifecycleOwner such as an activity, or this cast throws
        // ClassCastException. The binding needs an owner for LiveData such as name and imageResId
        // to update the row.
        binding.setLifecycleOwner((LifecycleOwner) mContext);

        return new CameraFunctionHolder(binding);
    }

    @Override
    public void onBindVH(CameraFunctionHolder holder, int position) {

        holder.update(mDataList.get(position));
    }

    public void setFlipChangeListener(RTBaseListener<Integer> listener) {

        // The listener is held by the view model, not by the adapter.
        mViewModel.setFlipChangeListener(listener);
    }

    protected abstract void toReplayFragmentListener();

    class CameraFunctionHolder extends BaseBindViewHolder<ItemCameraLiveFunctionBinding> {

        public CameraFunctionHolder(ItemCameraLiveFunctionBinding binding) {
            super(binding);
        }

        public void update(CameraFunction function) {

            // A null item is skipped, which leaves the row's previous binding in place.
            if (function == null) return;

            getBinding().setCameraFunction(function);
        }
    }
}
