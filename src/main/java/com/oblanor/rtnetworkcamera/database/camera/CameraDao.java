/*
 * Declares the camera table operations the repository calls: varargs insert, delete and update,
 * clearing every row, and reads as a LiveData list, a plain list, or one camera by id or uid.
 */
package com.oblanor.rtnetworkcamera.database.camera;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface CameraDao {
    void insertCamera(CameraInfo... cameraInfo);

    void deleteCamera(CameraInfo... cameraInfo);

    void updateCamera(CameraInfo... cameraInfo);

    void deleteAllCameras();

    LiveData<List<CameraInfo>> getAllCamerasLiveData();

    List<CameraInfo> getAllCameras();

    CameraInfo getCameraById(int id);

    CameraInfo getCameraByUid(String uid);
}
