/*
 * Shows record files from the camera's TF card in a list. It listens to the view model's record
 * file list, passes each new batch to onLoadMoreData, and binds each row to its file and the view
 * model. A tap on a row's play button is passed to the host view to open playback.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.ItemCameraRecFileBinding;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileListBean;

import java.util.ArrayList;

public class CameraTFPlaybackListSearchAdater extends BaseBindingAdapter<RecordFileBean, CameraTFPlaybackListSearchAdater.SearchCameraTFRecFilesHolder> {

    private static final String TAG = "SearchCameraTFRec";

    private TFPlaybackListIView mView;
    private CameraTFPlaybackListViewModel mViewModel;

    /**
     * Host callback that opens playback for the chosen file.
     */
    public interface TFPlaybackListIView {
        void onToTFPlaybackPlayFragment(RecordFileBean bean);
    }

    public CameraTFPlaybackListSearchAdater(Context context, CameraTFPlaybackListViewModel viewModel, TFPlaybackListIView view) {
        super(context);
        this.mView = view;
        this.mViewModel = viewModel;
        // observeForever has no lifecycle owner, so this observer stays registered as long as the
        // LiveData lives; a null list or a null file list is ignored.
        viewModel.getRecordFileList().observeForever(new Observer<RecordFileListBean>() {
            @Override
            public void onChanged(RecordFileListBean list) {
                if(list == null){
                    return;
                }
                ArrayList<RecordFileBean> listData = list.getFileList();
                if(listData == null){
                    return;
                }
                onLoadMoreData(listData);
            }
        });
    }

    @Override
    public SearchCameraTFRecFilesHolder onCreateVH(ViewGroup parent, int viewType) {
        ItemCameraRecFileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_camera_rec_file, parent, false);
        SearchCameraTFRecFilesHolder holder = new SearchCameraTFRecFilesHolder(binding);
        return holder;
    }

    @Override
    public void onBindVH(SearchCameraTFRecFilesHolder holder, int position) {
        // position indexes mDataList, which holds the rows added through onLoadMoreData.
        RecordFileBean recFileBean = mDataList.get(position);
        holder.getBinding().setRecordFile(recFileBean);
        holder.getBinding().setViewModel(mViewModel);
    }

    class SearchCameraTFRecFilesHolder extends BaseBindViewHolder<ItemCameraRecFileBinding> {

        SearchCameraTFRecFilesHolder(ItemCameraRecFileBinding binding) {
            super(binding);

            // The file comes from the clicked view's tag, not from mDataList; a tap is ignored
            // when the tag is null or no host view was given.
            binding.playRecFile.setOnClickListener(v -> {
                RecordFileBean recFileBean = (RecordFileBean) v.getTag();
                if (recFileBean == null) {
                    return;
                }

                if(mView != null){
                    mView.onToTFPlaybackPlayFragment(recFileBean);
                }
            });

        }
    }



}
