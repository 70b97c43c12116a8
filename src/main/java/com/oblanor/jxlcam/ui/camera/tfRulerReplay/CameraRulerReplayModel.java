/*
 * Holds the state of the ruler-style TF-card replay screen as plain fields with no logic. The
 * public LiveData fields start with null values until set. The record manager, current file and
 * month-directory list are protected, so only this package and subclasses reach them.
 */
package com.oblanor.jxlcam.ui.camera.tfRulerReplay;

import androidx.lifecycle.MutableLiveData;

import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

import java.util.ArrayList;

public class CameraRulerReplayModel {

    public BaseCamera camera;

    public MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();

    protected RTTFRecManage recManage = null;
    protected RecordFileBean recordFile = null;
    protected ArrayList<TFDirectoryBean> monthDirectory = new ArrayList<>();

    public MutableLiveData<Integer> bps = new MutableLiveData<>();  // 比特率
    public MutableLiveData<Integer> fps = new MutableLiveData<>();  // 帧率
    public MutableLiveData<Boolean> isAudio = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRecord = new MutableLiveData<>();
    public MutableLiveData<Long> recordTime = new MutableLiveData<>();  // 录制时长
}
