/*
 * Connects one camera to a video view and drives live viewing. config installs listeners that pass
 * each camera audio and video frame to the RTVideoView given by setVideoView. startLiveVideo and
 * stopLiveVideo run the stream and a relay countdown thread. startTalk and stopTalk pair the
 * camera's talk channel with the microphone recorder, using model.bTalk as the shared flag. config
 * must run first, because most methods use model.camera without a null check.
 */
package com.oblanor.jxlcam.ui.camera.live.livePlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.media.AudioRecorder;
import com.oblanor.rtnetworkcamera.media.render.RTVideoView;

import java.nio.ByteBuffer;

public class CameraLivePlayViewModel extends BaseAndroidViewModel {

    /**
     * Holds the camera and the observable state (p2pMode, relayStopTime, isTalk) that the UI
     * reads.
     */
    protected CameraLivePlayModel model = new CameraLivePlayModel();

    /**
     * Stays null until setVideoView is called; frames that arrive before then are dropped.
     */
    private RTVideoView rtVideoView = null;

    /**
     * Holds at most one countdown thread; startLiveVideo and stopLiveVideo interrupt the old one
     * and clear this field.
     */
    private Thread relayCountdownThread = null;

    //录音相关
    private AudioRecorder mAudioRecorder = new AudioRecorder(
            (data, size) -> {
                // Each recorded chunk goes to the camera's talk channel in both branches, and size
                // is not passed on; the recorder runs only between startTalk and stopTalk, and
                // both need a non-null camera.
                if(model.bTalk){
                        model.camera.sendTalkData(data);
                }else{
                    if(model.camera != null){
                        model.camera.sendTalkData(data);
                    }
                }
            }, 0
    );

    public CameraLivePlayViewModel(Application application) {
        super(application);
    }

    public void setVideoView(RTVideoView rtVideoView) {
        this.rtVideoView = rtVideoView;
    }

    /**
     * Replaces the camera and its listeners, so a second call moves the frame delivery to the new
     * camera.
     */
    protected void config(BaseCamera camera){
        model.camera = camera;

        model.camera.setBatvalueListener(model.batvalueListener);
        model.camera.setOnAVDataListener(new BaseCamera.OnAVDataListener() {
            @Override
            public void OnVideo(ByteBuffer buffer, CameraCommon.VideoInfo videoInfo) {
                // Null frames are skipped, so the view never gets a null buffer.
                if(buffer == null || videoInfo == null){
                    return;
                }
                if(rtVideoView != null) {
                    rtVideoView.onVideoStream(buffer,videoInfo.len ,videoInfo.pts
                            ,videoInfo.codeid, videoInfo.width, videoInfo.height);
                }
            }

            @Override
            public void OnAudio(ByteBuffer buffer, CameraCommon.AudioInfo audioInfo) {
                if(buffer == null || audioInfo == null){
                    return;
                }
                if(rtVideoView != null){
                    rtVideoView.onAudioStream(buffer,audioInfo.len ,audioInfo.pts
                            ,audioInfo.codeid, audioInfo.sampleRate, audioInfo.channle, audioInfo.bitWidth);
                }

            }

        });
    }

    /**
     * Does nothing until config has set a camera.
     */
    public void btnGetCameraParams() {
        if(model.camera == null){
            return;
        }
        model.camera.getCameraParams();
    }

    /**
     * p2pMode uses setValue, so this must be called on the main thread.
     */
    public void startLiveVideo() {
        int mode = model.camera.getCameraConnectionMode();
        model.p2pMode.setValue(mode);
        // In mode 1, a background thread posts the remaining seconds to relayStopTime once a
        // second, from 179 down to 0, over about three minutes. It then sets p2pMode to -1.
        // postValue is used because this runs off the main thread. An interrupt is logged and
        // ends the countdown without posting further values.
        if (relayCountdownThread != null) {
            relayCountdownThread.interrupt();
            relayCountdownThread = null;
        }
        // Other modes start no countdown, so relayStopTime keeps whatever value it last had.
        if (mode == 1) {
            relayCountdownThread = new Thread(()-> {
                int count = 180;
                while (count > 0) {
                    count--;
                    try {
                        model.relayStopTime.postValue(count);
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                model.relayStopTime.postValue(0);
                model.p2pMode.postValue(-1);
            });
            relayCountdownThread.start();
        }

        // The stream starts on the camera's current videoIndex, after the countdown has begun.
        model.camera.startLiveVideo(model.camera.videoIndex.getValue());
    }

    /**
     * Recording and talk end before the stream stops; interrupting the countdown keeps it from
     * later setting p2pMode to -1.
     */
    public void stopLiveVideo() {
        if(rtVideoView != null) {
            rtVideoView.stopRecord();
        }
        if(model.bTalk) {
            stopTalk();
        }
        if (relayCountdownThread != null) {
            relayCountdownThread.interrupt();
            relayCountdownThread = null;
        }
        model.camera.stopLiveVideo();
    }



    /**
     * Flips the stream index between 0 and 1: a current value of 0 gives 1, and any other value,
     * such as 1 or 2, gives 0.
     */
    public void btnsWitchVideo() {
        if (model.camera.videoIndex.getValue() == 0) {
            model.camera.switchLiveVideo(1);
        }else {
            model.camera.switchLiveVideo(0);
        }
    }

    /**
     * Saves a frame to the camera's photo folder under a name built from the current time, then
     * shows a toast and plays a shutter sound once the file exists.
     */
    protected void onSnap(Activity activity, RTVideoView videoView) {
        if (activity == null || videoView == null) {
            return;
        }
        String picPath = RTFileUtils.getPhotosPath(activity, model.camera.getUid());
        String fileName = RTTimeUtils.getPTZByFileName(System.currentTimeMillis());
        videoView.onSnap(picPath, fileName, filePath -> {
            if(activity == null || filePath == null || filePath.exists() == false){
                return;
            }
            // The save callback may run off the main thread, so the toast is posted to the UI
            // thread.
            activity.runOnUiThread(() -> {
                if (activity != null) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.photo_finish), Toast.LENGTH_SHORT).show();
                }
            });

            AudioManager audiomanage = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            int volume = audiomanage.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            // The shutter sound plays only when the notification volume is not zero.
            if (volume != 0) {
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.camerasing);
                if (mp != null) {
                    // The player releases itself when playback completes, so no reference needs to
                    // be kept.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        });
    }

    /**
     * The talk channel opens before the recorder starts, so chunks only go out on an open channel;
     * bTalk stops a second start, and isTalk mirrors it for the UI.
     */
    public void startTalk() {
        if (!model.bTalk && model.camera != null) {
            model.camera.startTalk();
            mAudioRecorder.startAudio();
            model.bTalk = true;
            model.isTalk.setValue(model.bTalk);
        }
    }

    /**
     * The recorder stops before the channel closes, so no chunk is sent after stopTalk.
     */
    public void stopTalk() {
        if (model.bTalk && model.camera != null) {
            mAudioRecorder.stopAudio();
            model.camera.stopTalk();
            model.bTalk = false;
            model.isTalk.setValue(model.bTalk);
        }
    }


}
