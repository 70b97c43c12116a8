/*
 * Holds the state that one CameraActivity's screens share: the camera, a live play flag that
 * CameraActivity checks before closing on a status change, and the selected TF card record file.
 */
package com.oblanor.jxlcam.ui.camera;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtp2pcore.core.TFCardRecordsRequest;

public class CameraViewModel extends BaseViewModel {
    private BaseCamera camera = null;
    private boolean isLivePlay = false;
    private TFCardRecordsRequest.RecordFile currentRecordFile = null;

    public CameraViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(Context context, BaseCamera camera) {
        // A null camera is ignored, which leaves any camera set earlier in place.
        if (camera == null) {
            return;
        }
        this.camera = camera;
    }

    public BaseCamera getCamera() {
        return camera;
    }

    public boolean isLivePlay() {
        return isLivePlay;
    }

    public void setLivePlay(boolean livePlay) {
        isLivePlay = livePlay;
    }

    public void setCurrentRecordFile(TFCardRecordsRequest.RecordFile currentRecordFile) {
        this.currentRecordFile = currentRecordFile;
    }

    public TFCardRecordsRequest.RecordFile getCurrentRecordFile() {
        return currentRecordFile;
    }
}
