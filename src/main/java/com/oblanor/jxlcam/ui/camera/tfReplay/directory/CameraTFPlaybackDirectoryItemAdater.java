/*
 * Shows the directory search entries of each listing in a horizontal row and binds each one to the
 * shared directory view model. It observes the same directory LiveData as the entry list adapter,
 * renames the first search entry to a string resource and passes the list to the base adapter.
 * Each bind stamps the item with its position so the layout can use it.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.directory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.ItemCameraTfDirectoryBinding;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

public class CameraTFPlaybackDirectoryItemAdater extends BaseBindingAdapter<TFDirectoryBean, CameraTFPlaybackDirectoryItemAdater.TFDirectoryItemHolder> {
    private static final String TAG = "CameraItemAdater";

    private CameraTFPlaybackDirectoryViewModel mViewModel ;

    public CameraTFPlaybackDirectoryItemAdater(@NonNull Context context, CameraTFPlaybackDirectoryViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
        // This adapter observes the same LiveData as the directory adapter, so both refresh from
        // every listing. The observer is removed while the list is detached from the window and
        // added again when the list is attached.
        observeWhileAttached(mViewModel.getTfDirectory(), new Observer<TFDirectoryListBean>() {
            @Override
            public void onChanged(@Nullable TFDirectoryListBean tfDirectoryListBean) {
                if(tfDirectoryListBean==null)return;
                // Only the first entry is renamed, and the name is changed on the posted bean
                // itself, so every observer of that bean sees it; an empty list is passed on as
                // is.
                if(tfDirectoryListBean.getDirectorySearch().size()>0){
                    tfDirectoryListBean.getDirectorySearch().get(0).setName(mContext.getResources().getString(R.string.btn_rec));
                }
                onRefreshData( tfDirectoryListBean.getDirectorySearch());

            }
        });

    }

    @Override
    public TFDirectoryItemHolder onCreateVH(@NonNull ViewGroup parent, int viewType) {
        ItemCameraTfDirectoryBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_camera_tf_directory,
                        parent,
                        false);

        return new TFDirectoryItemHolder(binding);
    }

    @Override
    public void onBindVH(TFDirectoryItemHolder holder, int position) {
        holder.update(position);
    }




    class TFDirectoryItemHolder extends BaseBindViewHolder<ItemCameraTfDirectoryBinding> {

        public TFDirectoryItemHolder(@NonNull ItemCameraTfDirectoryBinding binding) {
            super(binding);
        }


        private void update(int position) {
            TFDirectoryBean item  = mDataList.get(position);
            if(item==null)return;
            // The rank is written again on every bind, so it always matches the item's current
            // position; for example, the third item shown gets rank 2.
            item.setRank(position);
            getBinding().setTfDirectory(item);
            // The layout also gets the view model, so its expressions can call into it for this
            // item.
            getBinding().setViewModel(mViewModel);
        }
    }
}
