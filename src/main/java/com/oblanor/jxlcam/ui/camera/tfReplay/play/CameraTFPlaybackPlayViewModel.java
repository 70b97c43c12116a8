/*
 * Holds the state and player objects for replaying one TF card recording, exposing playback
 * status, bitrate, frame rate, audio and recording flags as LiveData for the bound layout. Setup
 * runs in two steps that must come in order: init builds the DeviceFacade from the camera string,
 * then initMediaRender wraps it in a TFCardMediaSource and a MediaRender drawing into the given
 * view. startReplay and stopReplay are then called on each lifecycle start and stop. The snapshot,
 * voice and record buttons all act through the same MediaRender, and snapshots and videos are
 * saved under the device's photo directory.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.play;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.rtnetworkcamera.baseCamera.PlayStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.media.record.RTMP4Record;
import com.oblanor.rtnetworkcamera.media.render.RTVideoView;
import com.oblanor.rtnetworkcamera.module.SaveStreamData.SaveStreamData;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.MediaRender;
import com.oblanor.rtp2pcore.core.TFCardMediaSource;
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest;

import java.io.File;

import kotlin.Unit;

public class CameraTFPlaybackPlayViewModel extends BaseViewModel {
    //全屏观看
    public MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();
    //bps
    public MutableLiveData<Integer> bps = new MutableLiveData<>();
    //fps
    public MutableLiveData<Integer> fps = new MutableLiveData<>();
    //镜头能力
    public MutableLiveData<ApabilityBean> apabilityBean = new MutableLiveData<>();
    //语音开关
    public MutableLiveData<Boolean> isAudio = new MutableLiveData<>();
    //录像开关
    public MutableLiveData<Boolean> isRecord = new MutableLiveData<>();
    //录像时长
    public MutableLiveData<Long> recordTime = new MutableLiveData<>();
    //视屏状态
    public MutableLiveData<Integer> isLoadingVideo = new MutableLiveData<>();
    //回放文件
    private TFCardRecordsRequest.RecordFile recordFile = null;
    //镜头设备
    private DeviceFacade deviceFacade = null;
    //镜头TF回放数据源
    private TFCardMediaSource mediaSource = null;
    //镜头播放
    private MediaRender mediaRender = null;

    public CameraTFPlaybackPlayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 回放文件名
     *
     * @return 文件名，无文件时为 "camera"
     */
    public String getName(){
        return recordFile != null ? recordFile.getName() : "camera";
    }

    /**
     * When the camera string is empty, deviceFacade stays null, so initMediaRender returns without
     * building anything and the later media calls all return early on their null checks.
     */
    protected void init(String baseCamera, boolean isAPMOdel, TFCardRecordsRequest.RecordFile recordFile){
        if (TextUtils.isEmpty(baseCamera))
            return;
        this.recordFile = recordFile;
        //镜头配置
        deviceFacade = new DeviceFacade(baseCamera,isAPMOdel);
        //设置镜头能力集
        apabilityBean.setValue(deviceFacade.apability());
    }

    /**
     * Must run after init. The replay callback moves isLoadingVideo to playing when the source
     * starts and passes completion to finishCallback, which the fragment uses to close the screen;
     * the pts callback is empty, so no playback position is tracked here.
     */
    protected void initMediaRender(Context context, RTVideoView view, RTCallback<Unit> finishCallback){
        if (deviceFacade == null)
            return;
        mediaSource = new TFCardMediaSource(deviceFacade);
        mediaSource.setOnReplayCallback(new TFCardMediaSource.OnReplayCallback() {
            @Override
            public void start() {
                isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_PLAYING);
            }

            @Override
            public void complete() {
                finishCallback.accept(null);
            }

            @Override
            public void pts(long pts) {

            }
        });
        // The render is built over mediaSource and draws into view; its bitrate and frame-rate
        // listeners copy their values into bps and fps.
        mediaRender = new MediaRender(context, view, mediaSource);
        mediaRender.setOnBpsListener(integer -> bps.setValue(integer));
        mediaRender.setOnFpsListener(integer -> fps.setValue(integer));
    }

    protected void startReplay(){
        if (mediaRender == null || mediaSource == null || recordFile == null)
            return;
        // Status is set to loading first, and the source's start callback later switches it to
        // playing; the render is started before the source is asked to play the file.
        isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_LOADING);
        mediaRender.play();
        mediaSource.play(recordFile);
    }

    protected void stopReplay(){
        // Any recording is ended before the pause, even when the source is missing, because
        // stopRecord checks only mediaRender.
        stopRecord();
        if (mediaRender == null || mediaSource == null)
            return;
        mediaSource.pause();
        mediaRender.pause();
    }

    /**
     * 开启关闭声音
     */
    public void btnVoice() {
        if (mediaRender == null)
            return;
        if (!mediaRender.isOpenAudio()) {
            mediaRender.startOpenAudio();
        } else {
            mediaRender.stopOpenAudio();
        }
        // The flag is read back from the render after the toggle instead of being inverted
        // locally, so isAudio matches the render's own state.
        isAudio.setValue(mediaRender.isOpenAudio());
    }

    /**
     * 拍照功能
     */
    public void onSnap(Context context) {
        if (context == null || deviceFacade == null || mediaRender == null)
            return;
        // The callback drops the capture without notice if it failed, carries no bitmap, or the
        // photo directory is unavailable; otherwise the bitmap is written to a file named from the
        // current time with a .jpg suffix.
        mediaRender.onTakePictures(bitmapResp -> {
            if (!bitmapResp.getSuccess())
                return;
            Bitmap data = bitmapResp.getData();
            if (data == null)
                return;
            File albumStorageDir = RTFileUtils.getPhotosPath(context, deviceFacade.getDeviceId());
            if (albumStorageDir == null)
                return;
            String cameraName = RTTimeUtils.getPTZByFileName(System.currentTimeMillis()) + ".jpg";
            SaveStreamData saveStreamData = new SaveStreamData();
            saveStreamData.open(new File(albumStorageDir, cameraName));
            saveStreamData.write(data);
            saveStreamData.close();
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.photo_finish), Toast.LENGTH_SHORT).show();
            //播放照片声音
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);  //获取通知音量
            // The shutter sound plays only when the notification volume is above zero, and each
            // MediaPlayer releases itself once the clip finishes.
            if (volume != 0) {
                MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.camerasing);
                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();
                }
            }
        });
    }

    /**
     * 录像按钮
     */
    public void btnRecord(Context context) {
        if (mediaRender == null)
            return;
        // The render's own recording flag decides the toggle, not the isRecord LiveData.
        if (mediaRender.isRecord()) {
            stopRecord();
        } else {
            startRecord(context);
        }
    }

    /**
     * 开始录像
     */
    private void startRecord(Context context) {
        if (context == null || deviceFacade == null || mediaRender == null)
            return;
        // Videos go into the same per-device directory as snapshots, named from the current time
        // with an .mp4 suffix.
        File albumStorageDir = RTFileUtils.getPhotosPath(context, deviceFacade.getDeviceId());
        if (albumStorageDir == null)
            return;
        String cameraName = RTTimeUtils.getPTZByFileName(System.currentTimeMillis()) + ".mp4";
        mediaRender.startRecord(albumStorageDir.getAbsolutePath(), cameraName, new RTMP4Record.RecordListener() {
            @Override
            public void onTime(long time) {
                recordTime.setValue(time);
            }

            @Override
            public void onStart() {
                isRecord.setValue(true);
            }

            @Override
            public void onComplete(boolean success) {
                // isRecord is cleared whether or not the recording succeeded; success shows
                // video_success and failure shows rec_time_short.
                isRecord.setValue(false);
                Toast.makeText(context.getApplicationContext(), context.getString(success ? R.string.video_success : R.string.rec_time_short), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 停止录像
     */
    private void stopRecord() {
        if (mediaRender == null)
            return;
        // Stops only when the render reports an active recording, so a repeated call or a call
        // with nothing recording does nothing.
        if (mediaRender.isRecord()) {
            mediaRender.stopRecord();
        }
    }

}
