/*
 * Plays one video, given by the url intent extra, in a VideoView, with a title taken from the name
 * extra. Playback state and orientation live in LocalVideoPlayViewModel as LiveData. Buttons and
 * player callbacks write isPlay and isPortrait, and two observers turn these into starting or
 * stopping the view model's progress timer and into resizing the container and video view.
 * Orientation is switched by requesting portrait or landscape, and the new orientation reaches
 * isPortrait through onConfigurationChanged.
 */
package com.oblanor.jxlcam.ui.localFiles.localVideoPlay;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.jxlcam.databinding.ActivityLocalVideoPlayBinding;

public class LocalVideoPlayActivity extends BaseActivity {

    private static final String TAG = "LocalVideoPlayActivity";
    private ActivityLocalVideoPlayBinding mBinding;
    private LocalVideoPlayViewModel mViewModel;
    /**
     * Video size in pixels, 0 until the player is prepared; the orientation observer skips
     * resizing while either is 0.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private Observer<Boolean> playObserver;
    private Observer<Boolean> portraitObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_local_video_play);
        mBinding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(LocalVideoPlayViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Without a url there is nothing to play, so the activity closes before any listener or
        // observer is set up.
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        //视频名字
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            mViewModel.urlName.setValue(name);
        }

        mBinding.titleBar.setLeftOnClickListener((view) -> {
            finish();
        });

        /*
         * 全屏退出播放器
         */
        mBinding.btnReturn2.setOnClickListener((view) -> {
            // Only requests the orientation; resizing follows when isPortrait changes.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });

        /*
         * 开启全屏
         */
        mBinding.btnZoomin.setOnClickListener((view) -> {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });

        /*
         * 播放/暂停
         */
        mBinding.btnPlay.setOnClickListener(view -> {
            // isPlay is set together with the player so the view model's timer starts and stops
            // with playback.
            if (!mBinding.videoView.isPlaying()) {
                mBinding.videoView.start();
                mViewModel.isPlay.setValue(true);
            } else {
                mViewModel.isPlay.setValue(false);
                mBinding.videoView.pause();
            }
        });

        /*
         * 设置准备监听，获取视频宽高
         */
        mBinding.videoView.setOnPreparedListener(mp -> {
            // The video size is only known once the player is prepared. Until then the orientation
            // observer below does nothing, so it is run again here.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // getDuration is in milliseconds; setProgres(0) resets the timer's position to the
            // start.
            mViewModel.setDuration(mBinding.videoView.getDuration());
            mViewModel.setProgres(0);
            mViewModel.isPortrait.setValue(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        });

        /*
         * 播放完成监听
         */
        mBinding.videoView.setOnCompletionListener(mp -> {
            // On completion the timer stops and its position returns to 0, ready for the next
            // start.
            mViewModel.isPlay.setValue(false);
            mViewModel.setProgres(0);
        });

        /*
         *播放状态监听
         */
        mViewModel.isPlay.observeForever(playObserver = (isPlaying) -> {
            Log.d(TAG, "onCreate: 播放监听 " + isPlaying);
            // startTime ignores a call while a timer thread is already running.
            if (isPlaying) {
                mViewModel.startTime();
            } else {
                mViewModel.stopTime();
            }

        });

        /*
         * 屏幕方向监听
         */
        mViewModel.isPortrait.observeForever(portraitObserver = (isIt) -> {
            if (videoWidth == 0 || videoHeight == 0) return;
            Log.d(TAG, "onCreate: 手机方向监听 " + isIt + " videoWidth=" + videoWidth + " videoHeight=" + videoHeight);
            DisplayMetrics dm = getResources().getDisplayMetrics();

            // width is the screen height scaled to the video's aspect ratio, and height is the
            // screen width scaled to it. Example: a 1080x2340 portrait screen and a 1920x1080
            // video give width 4160 and height 607, so the view becomes 1080x607 in a 1080x607
            // container. In landscape, 2340x1080 gives 1920 and 1316, so the view becomes
            // 1920x1080 in a full-screen container.
            int width = dm.heightPixels * videoWidth / videoHeight;
            int height = dm.widthPixels * videoHeight / videoWidth;

            ViewGroup.LayoutParams clLayoutParams = mBinding.clVideoView.getLayoutParams();
            ViewGroup.LayoutParams videoParams = mBinding.videoView.getLayoutParams();
            // Portrait leaves full-screen mode and sizes the container to the screen width at the
            // video's aspect ratio; landscape enters full-screen and gives the container the whole
            // screen. In both cases the video view fits the screen width if the scaled width would
            // overflow it, and the screen height otherwise.
            if (isIt) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                clLayoutParams.width = dm.widthPixels;
                clLayoutParams.height = dm.widthPixels * videoHeight / videoWidth;

                if (width > dm.widthPixels) {
                    videoParams.width = dm.widthPixels;
                    videoParams.height = height;
                } else {
                    videoParams.width = width;
                    videoParams.height = dm.heightPixels;
                }
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                clLayoutParams.width = dm.widthPixels;
                clLayoutParams.height = dm.heightPixels;
                if (width > dm.widthPixels) {
                    videoParams.width = dm.widthPixels;
                    videoParams.height = height;
                } else {
                    videoParams.width = width;
                    videoParams.height = dm.heightPixels;
                }
            }
            // The layout params are reassigned so the new sizes take effect in a layout pass.
            mBinding.clVideoView.setLayoutParams(clLayoutParams);
            mBinding.videoView.setLayoutParams(videoParams);
        });
        // The URI is set last, once the prepared and completion listeners are registered.
        mBinding.videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start returns to portrait and sets isPortrait directly, since no configuration
        // change arrives when the screen is already portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mViewModel.isPortrait.setValue(true);

        // Calling start before the player is prepared makes VideoView begin playing once
        // preparation finishes.
        mBinding.videoView.start();
        mViewModel.isPlay.setValue(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.isPlay.setValue(false);
        // isPlay is cleared first so the timer thread stops; suspend then releases the player.
        mBinding.videoView.suspend();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These observers are not tied to the lifecycle, so they are removed here; otherwise the
        // view model, which outlives a recreated activity, would keep calling into this one. The
        // null checks cover the early return when the url extra is empty.
        if (playObserver != null) {
            mViewModel.isPlay.removeObserver(playObserver);
        }
        if (portraitObserver != null) {
            mViewModel.isPortrait.removeObserver(portraitObserver);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only for configuration changes this activity handles itself; it passes the new
        // orientation to isPortrait to trigger the resize.
        mViewModel.isPortrait.setValue(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

}
