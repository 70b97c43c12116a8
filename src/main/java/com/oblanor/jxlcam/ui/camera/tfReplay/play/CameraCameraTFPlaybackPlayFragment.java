/*
 * Plays a recorded file in a video surface and lets the user switch between a 4:3 portrait view
 * and landscape fullscreen. onCreate copies the camera and the current record file from the
 * activity-scoped CameraViewModel into this fragment's view model and registers this fragment as
 * its view callback. onActivityCreated attaches the video surface and observes the fullscreen
 * flag. Playback starts in onStart and stops in onStop. An orientation change sets the fullscreen
 * flag, and the observer turns that flag into new view sizes.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.play;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.FragmentCameraTfPlaybackPlayBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.PlayStatus;
import com.oblanor.rtnetworkcamera.model.AppPhoto;
import com.dormenix.rtbasemodel.base.BaseFragment;

public class CameraCameraTFPlaybackPlayFragment extends BaseFragment<CameraTFPlaybackPlayViewModel, FragmentCameraTfPlaybackPlayBinding> implements View.OnClickListener, CameraTFPlaybackPlayIView {

    private static final String TAG = "TFReplay";

    /**
     * Despite its name, this is the activity-scoped CameraViewModel, which supplies the camera and
     * the current record file.
     */
    private CameraViewModel tfPlayback;

    @Override
    protected FragmentCameraTfPlaybackPlayBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_camera_tf_playback_play, container, false);
    }

    @Override
    protected CameraTFPlaybackPlayViewModel initViewModel() {
        return new ViewModelProvider(this).get(CameraTFPlaybackPlayViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tfPlayback = new ViewModelProvider(getActivity()).get(CameraViewModel.class);

        // Registered here, before onStart starts playback, so photo and playback-end callbacks
        // from the view model reach this fragment.
        mViewModel.setView(this);
        mViewModel.setCamera(tfPlayback.getCamera());
        mViewModel.getRecordFileBean().setValue(tfPlayback.getCurrentRecordFile());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: 设置播放窗口");
        // The surface is attached in onActivityCreated, which runs before onStart calls
        // startPlayback, so decoded frames have a view to draw into.
        mViewModel.getCamera().setSurface(mBinding.rtVideoView);

        mViewModel.getFullscreen().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean fullscreen) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                ViewGroup.LayoutParams layoutParams = mBinding.rtVideoView.getLayoutParams();

                // Fullscreen fills the whole display; otherwise the view keeps full width with a
                // 4:3 height. For example, a screen 1080 pixels wide gives 1080 x 810.
                if (fullscreen) {
                    layoutParams.width = displayMetrics.widthPixels;
                    layoutParams.height = displayMetrics.heightPixels;
                } else {
                    layoutParams.width = displayMetrics.widthPixels;
                    layoutParams.height = displayMetrics.widthPixels * 3 / 4;
                }
                mBinding.rtVideoView.setLayoutParams(layoutParams);
            }
        });

        mBinding.setViewModel(mViewModel);

        mBinding.btnReturn2.setOnClickListener(this);
        mBinding.btnZoomin.setOnClickListener(this);
        mBinding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forcing portrait on every start means returning to this screen brings back the 4:3
        // layout rather than fullscreen.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mViewModel.setOnCmdMsgListener();
        mViewModel.startPlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the fragment leaves the started state, and onStart begins it
        // again on return.
        mViewModel.stopPlayback();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_return2) {
            Log.i(TAG, "onClick: btn_replay_zoomin btn_zoomin");
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.btn_zoomin) {
            // Landscape is allowed only while the camera reports PLAY_STATUS_PLAYING; in any other
            // state the tap is ignored.
            if (mViewModel.getCamera().isLoadingVideo.getValue().intValue() != PlayStatus.PLAY_STATUS_PLAYING) {
                Log.i(TAG, "btnPhoto: getIsLoadingVideo().getValue() != PlayStatus.PLAY_STATUS_PLAYING");
                return;
            }
            Log.i(TAG, "onClick: btn_replay_zoomin btn_zoomin");
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onPhotoFinish(final String absolutePath, int type) {
        // This callback can arrive after the fragment has detached, in which case nothing is
        // shown; among the remaining cases, only PHOTO_TYPE_PHOTO results produce a toast.
        if (getActivity() == null) {
            return;
        }
        if (type != AppPhoto.PHOTO_TYPE_PHOTO) {
            return;
        }

        // The application context is captured now so the posted toast does not need the activity
        // later. Posting to the UI thread lets this callback be invoked from any thread.
        final Context appContext = getActivity().getApplicationContext();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, appContext.getString(R.string.photo_finish), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPlaybackFinish() {
        // Ending playback calls finish(), the same action the title bar's back button takes.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation alone drives the fullscreen flag, and the observer set up in
        // onActivityCreated resizes the video view from it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mViewModel.getFullscreen().setValue(true);
        } else {
            mViewModel.getFullscreen().setValue(false);
        }
    }
}
