/*
 * Hosts the TF card playback browser: it builds two adapters on a shared directory view model,
 * shows them as a vertical entry list and a horizontal list, and manages a feed ad slot. onCreate
 * takes the camera from the activity-scoped camera view model, gives it to the directory view
 * model and starts browsing at once, so the first listing can arrive before the view exists.
 * Choosing a record file turns it into a request record file, stores it on the camera view model
 * and navigates to the playback screen.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.directory;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.AdManage;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraTfRecordDirectoryBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest;
import com.unad.sdk.UNADFeedAdView;

public class CameraTFPlaybackDirectoryFragment extends BaseFragment {
    private FragmentCameraTfRecordDirectoryBinding binding = null;

    private CameraTFPlaybackDirectoryAdater adater;
    private CameraTFPlaybackDirectoryItemAdater directoryAdater;

    /**
     * The feed ad view currently shown, or null when none is shown.
     */
    private UNADFeedAdView mUnadFeedAdView = null;

    private CameraTFPlaybackDirectoryViewModel viewModel =null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither view model can be obtained without an activity, so the fragment closes itself.
        if(getActivity()==null){
            finish();
            return;
        }
        // Scoped to the activity, so it outlives this fragment and can keep the selected record
        // file across navigation.
        CameraViewModel cameraViewModel = new ViewModelProvider(getActivity()).get(CameraViewModel.class);
        BaseCamera camera = cameraViewModel.getCamera();
        if(camera==null){
            finish();
            return;
        }
        // Scoped to this fragment; setCamera must run before browse, because browse returns early
        // while no request object exists.
        viewModel = new ViewModelProvider(this).get(CameraTFPlaybackDirectoryViewModel.class);
        viewModel.setCamera(camera);
        // This scans only if the bean built from "rec" and "/" has file type 0; the result reaches
        // both adapters through the view model's directory LiveData.
        viewModel.browse(new TFDirectoryBean("rec","/"));
        adater = new CameraTFPlaybackDirectoryAdater(getContext(),viewModel, new CameraTFPlaybackDirectoryAdater.TFPlaybackDirectoryIView() {
            @Override
            public void onToTFPlaybackPlayFragment(RecordFileBean recordFileBean) {
                // Navigation needs the view to find its controller, and getView() is null once the
                // view is gone.
                if(getView()==null || recordFileBean==null)return;

                // Type codes map 2 to ALARM, 8 to DELAY and any other code to TIMER; for example,
                // a file of type 5 is requested as TIMER.
                TFCardRecordsRequest.RecordFileType recordFileType = TFCardRecordsRequest.RecordFileType.TIMER;
                if(recordFileBean.getFileType() == 2){
                    recordFileType = TFCardRecordsRequest.RecordFileType.ALARM;
                }else if(recordFileBean.getFileType() == 8){
                    recordFileType = TFCardRecordsRequest.RecordFileType.DELAY;
                }
                cameraViewModel.setCurrentRecordFile(
                        new TFCardRecordsRequest.RecordFile(
                                recordFileBean.getFileName(),
                                recordFileBean.getUrl(),
                                recordFileBean.getFileStartTime(),
                                recordFileBean.getFileEndTime(),
                                recordFileBean.getFileSize(),
                                recordFileBean.getFileTotalTime(),
                                recordFileType
                        )
                );

                Navigation.findNavController(getView())
                        .navigate(R.id.action_TFRecordDirectoryFragment_to_TFPlaybackPlayFragment);
            }
        });
        directoryAdater = new CameraTFPlaybackDirectoryItemAdater(getContext(),viewModel);

        // The first callback receives a loaded ad and the second a removal; both are registered
        // here, while the loads are started from onStart.
        AdManage.getInstance().initFeedAd(getActivity(), "replay", task -> {
            if (task.getSuccess()){
                // Any earlier ad view is destroyed and removed before the new one is added, so the
                // container holds at most one ad.
                if(mUnadFeedAdView!=null){
                    mUnadFeedAdView.destroy();
                    binding.feedAd.removeAllViews();
                }
                UNADFeedAdView ad = task.getData();
                if(ad==null)return;
                mUnadFeedAdView = ad;
                LogUtils.d("信息流广告 添加");
                binding.feedAd.addView(mUnadFeedAdView);
            }

        }, task -> {
            if (task.getSuccess()){
                /*
            返回当前广告，删除广告 调用 回调
             */
                LogUtils.d("信息流广告 删除 ");
                // Clearing the field lets the next load skip the destroy step.
                if(mUnadFeedAdView!=null){
                    mUnadFeedAdView.destroy();
                    binding.feedAd.removeAllViews();
                    mUnadFeedAdView = null;
                }
            }

        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_tf_record_directory,container,false);
        // Ties the binding's LiveData observation to the view's lifecycle instead of the
        // fragment's, so it stops when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapters were built in onCreate and are reused if the view is created again.
        binding.recyclerView.setAdapter(adater);
        binding.titleBar.setLeftOnClickListener((v)->{
            finish();
        });
        // The horizontal list shows the beans from getDirectorySearch through the item adapter.
        binding.directoryRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.directoryRecyclerview.setAdapter(directoryAdater);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back from another screen restores portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The result arrives through the callbacks registered in onCreate.
        AdManage.getInstance().loadFeedAd("replay");
    }
}
