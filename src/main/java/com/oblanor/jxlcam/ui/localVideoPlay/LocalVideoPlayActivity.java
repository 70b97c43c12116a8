/*
 * Plays a local video file given by the intent's url extra in a VideoView, with a play/pause
 * button, fullscreen toggles and a progress display kept by LocalVideoPlayViewModel. isPlay drives
 * the view model's progress timer and isPortrait drives the layout sizing; both are observed with
 * observeForever and removed in onDestroy. Sizing needs the video's pixel size, which arrives only
 * in the prepared listener, so orientation updates before that do nothing and the prepared
 * listener republishes the orientation. onStart forces portrait and starts playback; onStop stops
 * the timer and suspends the view.
 */
package com.oblanor.jxlcam.ui.localVideoPlay;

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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.jxlcam.databinding.LocalVideoPlayActivityBinding;

public class LocalVideoPlayActivity extends BaseActivity {

    private final static String TAG = "LocalVideoPlayActivity";

    //数据绑定
    private LocalVideoPlayActivityBinding mBinding;

    //数据存储对象
    private LocalVideoPlayViewModel mViewModel;

    /**
     * Video size in pixels, zero until the player is prepared; the orientation observer treats
     * zero as not ready, which also keeps its divisions from dividing by zero.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Kept as fields so onDestroy can remove the same instances, since observeForever observers
     * are not tied to the activity lifecycle.
     */
    private Observer<Boolean> isPlayObserver;
    private Observer<Boolean> isPortraitObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.local_video_play_activity);
        mBinding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(LocalVideoPlayViewModel.class);
        mBinding.setViewModel(mViewModel);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        //显示文件名
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            mViewModel.urlName.setValue(name);
        }
        //关闭
        mBinding.titleBar.setLeftOnClickListener(v -> finish());
        //全屏恢复
        mBinding.btnReturn2.setOnClickListener(v -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        //全屏
        mBinding.btnZoomin.setOnClickListener(v -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        //播放和暂停
        mBinding.btnPlay.setOnClickListener(v -> {
            // The playing state is read from the view itself, and isPlay is updated to match so
            // the progress timer starts or stops with it.
            if (!mBinding.videoView.isPlaying()) {
                mBinding.videoView.start();
                mViewModel.isPlay.setValue(true);
            } else {
                mViewModel.isPlay.setValue(false);
                mBinding.videoView.pause();
            }
        });
        //数据加载监听
        mBinding.videoView.setOnPreparedListener(mp -> {
            // Until these are set, orientation changes leave the layout untouched, so the layout
            // is sized again here.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // The duration from the VideoView is in milliseconds, and the timer's counted position
            // restarts at zero.
            mViewModel.setDuration(mBinding.videoView.getDuration());
            mViewModel.setProgres(0);
            mViewModel.isPortrait.setValue(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        });
        //播放完成监听
        mBinding.videoView.setOnCompletionListener(mp -> {
            // Clearing isPlay stops the timer, and its counted position goes back to zero for the
            // next play.
            mViewModel.isPlay.setValue(false);
            mViewModel.setProgres(0);
        });
        //播放监听
        isPlayObserver = isPlay -> {
            Log.d(TAG, "onCreate: \u64ad\u653e\u76d1\u542c " + isPlay);
            if (isPlay) {
                mViewModel.startTime();
            } else {
                mViewModel.stopTime();
            }
        };
        mViewModel.isPlay.observeForever(isPlayObserver);
        //手机方向监听
        isPortraitObserver = isPortrait -> {
            //判断是否已加载视频宽高大小
            if (videoWidth == 0 || videoHeight == 0) {
                return;
            }
            Log.d(TAG, "onCreate: \u624b\u673a\u65b9\u5411\u76d1\u542c " + isPortrait + " videoWidth=" + videoWidth + " videoHeight=" + videoHeight);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // tempWidth is the video's width at full screen height, tempHeight its height at full
            // screen width. For a 1920x1080 video on a 1080x2340 portrait screen, tempWidth =
            // 2340*1920/1080 = 4160 and tempHeight = 1080*1080/1920 = 607 after integer division.
            int tempWidth = (metrics.heightPixels * videoWidth) / videoHeight;
            int tempHeight = (metrics.widthPixels * videoHeight) / videoWidth;
            ViewGroup.LayoutParams layoutParams1 = mBinding.clVideoView.getLayoutParams();
            ViewGroup.LayoutParams layoutParams2 = mBinding.videoView.getLayoutParams();
            // The container fits the screen width in portrait and fills the screen in landscape,
            // and the video is fitted to whichever screen side it would overflow. In the example,
            // portrait gives 1080x607 for both; when the metrics report 2340x1080, tempWidth =
            // 1920 fits, so the video is 1920x1080 inside a 2340x1080 container.
            if (isPortrait) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //竖屏
                layoutParams1.width = metrics.widthPixels;
                layoutParams1.height = (metrics.widthPixels * videoHeight) / videoWidth;
                if (tempWidth > metrics.widthPixels) {
                    layoutParams2.width = metrics.widthPixels;
                    layoutParams2.height = tempHeight;
                } else {
                    layoutParams2.width = tempWidth;
                    layoutParams2.height = metrics.heightPixels;
                }
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //横屏
                layoutParams1.width = metrics.widthPixels;
                layoutParams1.height = metrics.heightPixels;
                if (tempWidth > metrics.widthPixels) {
                    layoutParams2.width = metrics.widthPixels;
                    layoutParams2.height = tempHeight;
                } else {
                    layoutParams2.width = tempWidth;
                    layoutParams2.height = metrics.heightPixels;
                }
            }
            mBinding.clVideoView.setLayoutParams(layoutParams1);
            mBinding.videoView.setLayoutParams(layoutParams2);
        };
        mViewModel.isPortrait.observeForever(isPortraitObserver);
        mBinding.videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isPortrait is set directly so the sizing observer runs even when no configuration change
        // occurs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mViewModel.isPortrait.setValue(true);
        mBinding.videoView.start();
        mViewModel.isPlay.setValue(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isPlay is cleared so the progress timer stops before the view is suspended.
        mViewModel.isPlay.setValue(false);
        mBinding.videoView.suspend();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlayObserver != null) {
            mViewModel.isPlay.removeObserver(isPlayObserver);
        }
        if (isPortraitObserver != null) {
            mViewModel.isPortrait.removeObserver(isPortraitObserver);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Republishes the new orientation so the observer resizes the layout to match it.
        mViewModel.isPortrait.setValue(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }
}
