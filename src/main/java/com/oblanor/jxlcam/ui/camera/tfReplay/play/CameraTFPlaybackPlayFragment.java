/*
 * Plays one TF card recording from a camera inside a fragment, driving
 * CameraTFPlaybackPlayViewModel through the fragment lifecycle. onCreate reads the camera string
 * and isAPMOdel flag from the host activity's intent and the selected record file from the
 * activity-scoped CameraViewModel, and closes the screen if the camera string or record file is
 * missing. onCreateView binds the layout and hands the video view to the view model's renderer,
 * and onStart and onStop start and pause the replay. The view model must be initialised before the
 * renderer is built, which the onCreate-then-onCreateView order provides.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.play;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraTfPlaybackPlayBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest;

public class CameraTFPlaybackPlayFragment extends BaseFragment {

    private CameraTFPlaybackPlayViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            finish();
            return;
        }
        String baseCamera = getActivity().getIntent().getStringExtra("BaseCamera");
        boolean isAPMOdel = getActivity().getIntent().getBooleanExtra("isAPMOdel", false);
        if (TextUtils.isEmpty(baseCamera)) {
            finish();
            return;
        }
        // The CameraViewModel comes from the activity rather than the fragment, so a record file
        // stored in it by another screen of the same activity is visible here.
        CameraViewModel cameraViewModel = new ViewModelProvider(
                getActivity())
                .get(CameraViewModel.class);
        TFCardRecordsRequest.RecordFile currentRecordFile = cameraViewModel.getCurrentRecordFile();
        if (currentRecordFile == null){
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this)
                .get(CameraTFPlaybackPlayViewModel.class);
        viewModel.init(baseCamera,isAPMOdel,currentRecordFile);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCameraTfPlaybackPlayBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_tf_playback_play, container, false);
        dataBinding.setLifecycleOwner(this);
        dataBinding.setVm(viewModel);
        dataBinding.titleBar.setLeftOnClickListener(v -> finish());
        dataBinding.btnReturn2.setOnClickListener(v -> {
            if (getActivity() == null)
                return;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });
        dataBinding.btnZoomin.setOnClickListener(v -> {
            if (getActivity() == null)
                return;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });
        // viewModel stays null when onCreate finished early, so the renderer is only built after a
        // successful init; the callback closes the screen when the replay source reports
        // completion.
        if (viewModel != null)
            viewModel.initMediaRender(requireContext(), dataBinding.rtVideoView, aVoid -> finish());
        return dataBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start sets portrait, so returning to the screen starts in portrait even if the zoom
        // button had switched to landscape.
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (viewModel != null)
            viewModel.startReplay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null)
            viewModel.stopReplay();
    }
}
