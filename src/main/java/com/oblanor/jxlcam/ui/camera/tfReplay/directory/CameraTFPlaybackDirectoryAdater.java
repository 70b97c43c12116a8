/*
 * Shows the entries of the TF card directory currently being browsed as a vertical list, and
 * routes taps on them. It listens to the view model's directory LiveData, sorts the entries of
 * each listing and passes them to the base adapter. A tap on an entry of file type 0 asks the view
 * model to browse into it, and the new listing comes back through the same observer. Any other
 * entry goes to the hosting view as a record file.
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
import com.oblanor.jxlcam.databinding.ItemCameraDirectoryBinding;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

import java.util.Collections;

public class CameraTFPlaybackDirectoryAdater extends BaseBindingAdapter<TFDirectoryBean, CameraTFPlaybackDirectoryAdater.TFRecordDirectoryHolder> {


    /**
     * Receives taps on record files; when it is null, those taps do nothing.
     */
    private TFPlaybackDirectoryIView mView = null;

    private CameraTFPlaybackDirectoryViewModel mViewModel ;

    public CameraTFPlaybackDirectoryAdater(Context context, CameraTFPlaybackDirectoryViewModel viewModel,TFPlaybackDirectoryIView view) {
        super(context);
        mView = view;
        mViewModel = viewModel;
        // This observer has no lifecycle owner; it is removed while the list is detached from
        // the window and added again when the list is attached.
        observeWhileAttached(mViewModel.getTfDirectory(), new Observer<TFDirectoryListBean>() {
            @Override
            public void onChanged(@Nullable TFDirectoryListBean tfDirectoryListBean) {
                if(tfDirectoryListBean==null)return;

                // The sort works in place on the list inside the posted bean and uses the entries'
                // natural order; a list of zero or one entries is left unchanged.
                if (tfDirectoryListBean.getDirectorys().size()>1) {
                    Collections.sort(tfDirectoryListBean.getDirectorys());
                }

                onRefreshData( tfDirectoryListBean.getDirectorys());

            }
        });

    }

    @Override
    public TFRecordDirectoryHolder onCreateVH(@NonNull ViewGroup parent, int viewType) {
        ItemCameraDirectoryBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_camera_directory,
                        parent,
                        false);

        return new TFRecordDirectoryHolder(binding);
    }

    @Override
    public void onBindVH(TFRecordDirectoryHolder holder, int position) {
        holder.update(mDataList.get(position));
    }



    class TFRecordDirectoryHolder extends BaseBindViewHolder<ItemCameraDirectoryBinding> {

        public TFRecordDirectoryHolder(@NonNull ItemCameraDirectoryBinding binding) {
            super(binding);
        }


        private void update(@Nullable TFDirectoryBean directory) {
            if(directory==null)return;
            getBinding().setRecordDirectory(directory);
            // The listener is set again on every bind, so a recycled holder always acts on the
            // entry it currently shows.
            getBinding().playRecFile.setOnClickListener((view)->{

                // File type 0 is the only type that the view model's browse scans, so these
                // entries open as directories; every other type is handed over as a playable
                // record file.
                if(directory.getFileType() == 0){
                    mViewModel.browse(directory);
                }else {
                    if(mView!=null){
                        mView.onToTFPlaybackPlayFragment(directory.getRecordFileBean());
                    }

                }


            });
        }
    }


    /**
     * The fragment implements this to move to playback for the chosen record file.
     */
    public interface TFPlaybackDirectoryIView{
        void onToTFPlaybackPlayFragment(RecordFileBean recordFileBean);
    }
}
