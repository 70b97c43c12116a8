/*
 * Shows one camera's live video and passes the screen's controls either to CameraLivePlayViewModel
 * or straight to the video view. onCreate gets the camera from the activity-scoped CameraViewModel
 * and gives it to the page view model, and it finishes early when there is no activity or camera.
 * onStart and onStop bracket playback: they start and stop the stream, the clock and the video
 * view, save a cover snapshot, and set the shared live-play flag. Most controls come in pairs,
 * such as btnVoice and btnVoice2, and both members of a pair call the same code, so both show one
 * shared state held in the video view and the model LiveData.
 */
package com.oblanor.jxlcam.ui.camera.live.livePlay;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.base.RTBaseListener;
import com.oblanor.jxlcam.databinding.FragmentCameraLivePlayBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.jxlcam.ui.camera.live.function.CameraFunctionAdapter;
import com.oblanor.jxlcam.ui.camera.live.ptz.CameraPTZViewModel;
import com.oblanor.jxlcam.utils.LogUtils;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.rtnetworkcamera.base.RTBaseCameraListener;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.media.AVCommon;
import com.oblanor.rtnetworkcamera.media.record.RTMP4Record;

public class CameraLivePlayFragment extends BaseFragment<CameraLivePlayViewModel, FragmentCameraLivePlayBinding> {
    /**
     * Scoped to the activity, not the fragment, so it outlives this screen; it supplies the camera
     * and receives the live-play flag from onStart and onStop.
     */
    private CameraViewModel cameraViewModel;
    /**
     * Created in initBinding; onViewStateRestored later attaches the flip listener to it, so it
     * must exist before that callback runs.
     */
    private CameraFunctionAdapter funAdapter;

    @Override
    protected FragmentCameraLivePlayBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentCameraLivePlayBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_live_play, container, false);

        // The navigation callback checks getView because it can fire after this fragment's view is
        // gone, and findNavController needs a view.
        funAdapter = new CameraFunctionAdapter(getContext(), mViewModel.model.camera) {
            @Override
            protected void toReplayFragmentListener() {
                if(getView() == null) return;
                Navigation.findNavController(getView()).navigate(R.id.action_cameraLivePlayFragment_to_TFRecordDirectoryFragment);
            }
        };
        // Function buttons are laid out four to a row.
        binding.funLayout.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.funLayout.recyclerView.setAdapter(funAdapter);

        // One PTZ view model backs both PTZ layouts; each direction button gets its own touch
        // listener, and every listener drives the same camera.
        CameraPTZViewModel ptzViewModel = new CameraPTZViewModel();
        binding.ptzLayout.setViewModel(ptzViewModel);
        binding.ptzLayout.btnPtzUp.setOnTouchListener(ptzViewModel.getOnTouchListener(mViewModel.model.camera));
        binding.ptzLayout.btnPtzLeft.setOnTouchListener(ptzViewModel.getOnTouchListener(mViewModel.model.camera));
        binding.ptzLayout.btnPtzRight.setOnTouchListener(ptzViewModel.getOnTouchListener(mViewModel.model.camera));
        binding.ptzLayout.btnPtzDown.setOnTouchListener(ptzViewModel.getOnTouchListener(mViewModel.model.camera));

        binding.ptzLayout2.setViewModel(ptzViewModel);
        binding.ptzLayout2.btnPtzUp.setOnTouchListener(ptzViewModel.getOnTouchListener(mViewModel.model.camera));
        binding.ptzLayout2.btnPtzLeft.setOnTouchListener(ptzViewModel.getOnTouchListener(mViewModel.model.camera));
        binding.ptzLayout2.btnPtzRight.setOnTouchListener(ptzViewModel.getOnTouchListener(mViewModel.model.camera));
        binding.ptzLayout2.btnPtzDown.setOnTouchListener(ptzViewModel.getOnTouchListener(mViewModel.model.camera));


        binding.setModel(mViewModel.model);
        binding.setCameraViewModel(cameraViewModel);
        return binding;
    }

    @Override
    public CameraLivePlayViewModel initViewModel() {
        return new ViewModelProvider(this).get(CameraLivePlayViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an activity the shared view model can't be reached, so the fragment closes
        // before touching it.
        if(getActivity() == null) {
            finish();
            return;
        }
        cameraViewModel = new ViewModelProvider(getActivity()).get(CameraViewModel.class);
        BaseCamera camera = cameraViewModel.getCamera();
        if(camera == null)  {
            finish();
            return;
        }
        // A snapshot event raised by the camera uses the same capture path as the snap buttons.
        camera.setOnSnapshotListener(new RTBaseCameraListener<Integer>() {
            @Override
            public void onNext(Integer integer) {
                mViewModel.onSnap(getActivity(), mBinding.rtVideoView);
            }
        });
        mViewModel.config(camera);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.d("onViewCreated: ");
        // The left title button closes the whole activity rather than popping back to an earlier
        // fragment.
        mBinding.titleBar.setLeftOnClickListener(view1 -> {
            if(getActivity() == null) return;
            getActivity().finish();
        });

        mBinding.titleBar.setRightOnClickListener(view1 -> {
            Navigation.findNavController(view1).navigate(R.id.action_livePlayFragment_to_cameraSetMenuFragment);
        });

        // Forcing portrait leads to onConfigurationChanged, which then sets fullscreen to false.
        mBinding.btnReturn2.setOnClickListener(view12 -> {
            if(getActivity() == null) return;
            LogUtils.i("onClick: btn_replay_zoomin btn_zoomin");
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });

        // Landscape is only allowed while the stream is PLAYING; any other status, including null,
        // leaves the orientation unchanged.
        mBinding.btnZoomin.setOnClickListener(view13 -> {
            if(mViewModel.model.camera.isLoadingVideo.getValue() != AVCommon.PlayStatus.PLAYING) {
                LogUtils.i("btnPhoto: getIsLoadingVideo().getValue() != AVCommon.PlayStatus.PLAYING");
                return;
            }
            LogUtils.i("onClick: btn_replay_zoomin btn_zoomin");
            if(getActivity() == null) return;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });

        // After the toggle, isAudio is read back from the video view, so it shows what the view
        // reports rather than what was requested.
        mBinding.btnVoice.setOnClickListener(view1 -> {
            if(!mBinding.rtVideoView.isAudio()) {
                mBinding.rtVideoView.startAudioRender();
            }else {
                mBinding.rtVideoView.stopAudioRender();
            }
            mViewModel.model.isAudio.setValue(mBinding.rtVideoView.isAudio());
        });

        mBinding.btnVoice2.setOnClickListener(view18 -> {
            if(!mBinding.rtVideoView.isAudio()) {
                mBinding.rtVideoView.startAudioRender();
            }else {
                mBinding.rtVideoView.stopAudioRender();
            }
            mViewModel.model.isAudio.setValue(mBinding.rtVideoView.isAudio());
        });

        // Press to talk: a down event starts talk only if the permission check passes. Returning
        // false on that down event means this gesture gets no later events, so stopTalk is not
        // called for it.
        mBinding.btnTalk.setOnTouchListener((view14, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if(!RTPermissionsManage.recordAudioPermissionsDialog(getActivity())) return false;
                mViewModel.startTalk();
            }else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                mViewModel.stopTalk();
            }
            return true;
        });

        mBinding.btnTalk2.setOnTouchListener((view19, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if(!RTPermissionsManage.recordAudioPermissionsDialog(getActivity())) return false;
                mViewModel.startTalk();
            }else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                mViewModel.stopTalk();
            }
            return true;
        });

        mBinding.btnSnap.setOnClickListener(view15 -> {
            mViewModel.onSnap(getActivity(), mBinding.rtVideoView);
        });

        mBinding.btnSnap2.setOnClickListener(view17 -> {
            mViewModel.onSnap(getActivity(), mBinding.rtVideoView);
        });

        // Recording toggles on the video view's own state. A new clip goes in a folder named after
        // the camera uid under the photos path, with a name built from the current time plus
        // ".mp4".
        mBinding.btnRecord.setOnClickListener(view16 -> {
            if(mBinding.rtVideoView.isRecord()) {
                mBinding.rtVideoView.stopRecord();
            }else {
                if(mViewModel.model.camera == null || getContext() == null) return;
                String dir =  RTFileUtils.getPhotosPath(getContext()) + "/" + mViewModel.model.camera.getUid();
                String fileName = RTTimeUtils.getPTZByFileName(System.currentTimeMillis()) + ".mp4";
                mBinding.rtVideoView.startRecord(dir, fileName);
            }
        });

        mBinding.btnRecord2.setOnClickListener(view16 -> {
            if (mBinding.rtVideoView.isRecord()) {
                mBinding.rtVideoView.stopRecord();
            } else {
                if (mViewModel.model.camera == null || getContext() == null) return;
                String dir = RTFileUtils.getPhotosPath(getContext()) + "/" + mViewModel.model.camera.getUid();
                String fileName = RTTimeUtils.getPTZByFileName(System.currentTimeMillis()) + ".mp4";
                mBinding.rtVideoView.startRecord(dir, fileName);
            }
        });

        mBinding.btnSwitchVideo.setOnClickListener(view1 -> mViewModel.btnsWitchVideo());


        mBinding.btnPlay.setOnClickListener(view1 -> mViewModel.startLiveVideo());



        // On each tick the chronometer text is replaced with the wall-clock time from
        // getPTZByTime, so it shows the current time, not elapsed time.
        mBinding.date.setOnChronometerTickListener(chronometer -> mBinding.date.setText(RTTimeUtils.getPTZByTime(System.currentTimeMillis())));

        mBinding.btnAlter.setOnClickListener(view1 -> {
            Navigation.findNavController(view1).navigate(R.id.action_cameraLivePlayFragment_to_cameraAlterFragment);
        });

        // Stops the stream once the relay countdown reaches zero or below, but only in p2p mode 1.
        // A null mode counts as 0: a value of 0 with mode 1 stops the stream, while 0 with a null
        // mode does nothing.
        mViewModel.model.relayStopTime.observe(getViewLifecycleOwner(), value -> {
            Integer mode = mViewModel.model.p2pMode.getValue();
            if(mode == null) mode = 0;
            if (value <= 0 && mode == 1) {
                mViewModel.stopLiveVideo();
            }
        });

        //摄像机在线状态
        mViewModel.model.camera.cameraStatus.observe(getViewLifecycleOwner(), integer -> {
            LogUtils.d("onViewStateRestored: 摄像机在线状态 ：" + integer);
            // A missing play status counts as LOGINING, so the first status report of 2 or 12
            // still starts the stream.
            AVCommon.PlayStatus status = mViewModel.model.camera.isLoadingVideo.getValue();
            if(status == null) status = AVCommon.PlayStatus.LOGINING;
            // Status 0 stops a playing stream and resets to LOGINING, so a later 2 or 12 restarts
            // it. Status 2 or 12 starts only from LOGINING, so a stream that is already running or
            // loading is not restarted. Any other status closes the activity.
            if (integer == 0) {
                if(status == AVCommon.PlayStatus.PLAYING)
                    mViewModel.stopLiveVideo();
                mViewModel.model.camera.isLoadingVideo.setValue(AVCommon.PlayStatus.LOGINING);
            } else if (integer == 2 || integer == 12) {
                if(status == AVCommon.PlayStatus.LOGINING)
                    mViewModel.startLiveVideo();
            } else {
                if (getActivity() != null) getActivity().finish();
            }
        });

        // Camera parameters are requested once the listeners and observers above are in place.
        mViewModel.btnGetCameraParams();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The video view is passed to the view model again here because each new view brings a new
        // binding and a new video view.
        mViewModel.setVideoView(mBinding.rtVideoView);

        // A flip value from the function grid goes straight to the video view; null is treated as
        // 0.
        funAdapter.setFlipChangeListener(new RTBaseListener<Integer>() {
            @Override
            public void onNext(Integer integer) {
                Integer flip = integer;
                if(flip == null) flip = 0;
                mBinding.rtVideoView.setFlip(flip);
            }
        });


        // postValue accepts calls from any thread, so the flow and record callbacks need not run
        // on the main thread.
        mBinding.rtVideoView.setFlowListener((bps, fps) -> {
            mViewModel.model.bps.postValue(bps);
            mViewModel.model.fps.postValue(fps);
        });

        mBinding.rtVideoView.setRecordListener(new RTMP4Record.RecordListener() {
            @Override
            public void onTime(long ms) {
                mViewModel.model.recordTime.postValue(ms);
            }

            @Override
            public void onRecording(boolean success) {
                mViewModel.model.isRecord.postValue(success);
            }

            // The toast is sent to the UI thread; a true result shows video_success and a false
            // one shows rec_time_short.
            @Override
            public void onResult(boolean success) {
                Activity activity = getActivity();
                if(activity == null) return;
                activity.runOnUiThread(() -> {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(success ? R.string.video_success : R.string.rec_time_short), Toast.LENGTH_SHORT).show();
                });
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        // Tells the shared view model that live play is active; onStop clears the flag.
        cameraViewModel.setLivePlay(true);
        if(getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LogUtils.d("onViewStateRestored: 设置播放窗口");

        // The clock, the live stream request and video view playback all start together, and
        // onStop undoes them.
        mBinding.date.start();
        mViewModel.startLiveVideo();
        mBinding.rtVideoView.play();
        //设置封面
        if(getContext() != null) {
            String tempPath = RTFileUtils.getThumbnailUri(getContext());
            mBinding.rtVideoView.onSnap(tempPath,mViewModel.model.camera.getUid(), null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("onStop: ");
        //设置封面
        if(getContext() != null) {
            String tempPath = RTFileUtils.getThumbnailUri(getContext());
            mBinding.rtVideoView.onSnap(tempPath,mViewModel.model.camera.getUid(), null);
        }

        mBinding.rtVideoView.pause();
        mBinding.date.stop();
        mViewModel.stopLiveVideo();
        cameraViewModel.setLivePlay(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The video view is released together with the view hierarchy; onViewStateRestored wires
        // up the next one.
        mBinding.rtVideoView.release();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // fullscreen follows the orientation: landscape gives true, and every other orientation
        // gives false.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mViewModel.model.fullscreen.setValue(true);
        }else {
            mViewModel.model.fullscreen.setValue(false);
        }

    }
}
