/*
 * Holds the shared state of a TF-card playback screen as public fields that callers read and write
 * directly, with no logic of its own. Each MutableLiveData starts with a null value until
 * something sets or posts it, so observers must cope with null on their first read.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.play;

import androidx.lifecycle.MutableLiveData;

import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;

public class CameraTFPlaybackPlayModel {

    public BaseCamera camera;

    public MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();

    public MutableLiveData<Integer> bps = new MutableLiveData<>();  // 比特率
    public MutableLiveData<Integer> fps = new MutableLiveData<>();  // 帧率
    public MutableLiveData<Boolean> isAudio = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRecord = new MutableLiveData<>();
    public MutableLiveData<Long> recordTime = new MutableLiveData<>();  // 录制时长

    /**
     * 当前视频文件
     */
    public RecordFileBean recordFile = null;

    /**
     * 当前播放视频的拖动进度
     */
    public MutableLiveData<Integer> seek = new MutableLiveData<>();

    public long playbackSize = 0;
}
