package com.dormenix.rtbasemodel.database.camera;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.dormenix.rtbasemodel.database.RTDatabase;

import java.util.List;

/**
 * Writes run on AsyncTask threads and return at once, with no completion callback. Callers see the
 * results through the LiveData from getAllCamerasLiveData.
 */
public class CameraRepository {

    private CameraDao cameraDao;

    public CameraRepository(Context context) {
        RTDatabase database = RTDatabase.getInstanse(context);
        cameraDao = database.getCameraDao();
    }

    public void insertCamera(CameraInfo... cameraInfo) {
        // An AsyncTask can execute only once, so each call builds a new task.
        new CameraRepository.InsertCameraTask(cameraDao).execute(cameraInfo);
    }

    public void deleteCamera(CameraInfo... cameraInfo) {
        new CameraRepository.DeleteCameraTask(cameraDao).execute(cameraInfo);
    }

    public void deleteAllCameras() {
        new CameraRepository.DeleteAllCamerasTask(cameraDao).execute();
    }

    public void updateCamera(CameraInfo... cameraInfo) {
        new CameraRepository.UpdateCameraTask(cameraDao).execute(cameraInfo);
    }

    public LiveData<List<CameraInfo>> getAllCamerasLiveData() {
        return cameraDao.getAllCamerasLiveData();
    }

    /**
     * Runs the query on the calling thread, blocking until it finishes, and returns a single row
     * or null rather than LiveData.
     */
    public CameraInfo getCamerasLiveData(String uid) {
        return cameraDao.getCameraByUid(uid);
    }

    /**
     * Inner classes, so each task holds a reference to this repository while it runs.
     */
    class InsertCameraTask extends AsyncTask<CameraInfo, Void, Void> {

        private CameraDao cameraDao;

        public InsertCameraTask(CameraDao cameraDao) {
            this.cameraDao = cameraDao;
        }

        @Override
        protected Void doInBackground(CameraInfo... cameraInfo) {
            cameraDao.insertCamera(cameraInfo);
            return null;
        }
    }

    class DeleteCameraTask extends AsyncTask<CameraInfo, Void, Void> {

        private CameraDao cameraDao;

        public DeleteCameraTask(CameraDao cameraDao) {
            this.cameraDao = cameraDao;
        }

        @Override
        protected Void doInBackground(CameraInfo... cameraInfo) {
            cameraDao.deleteCamera(cameraInfo);
            return null;
        }
    }

    class DeleteAllCamerasTask extends AsyncTask<Void, Void, Void> {

        private CameraDao cameraDao;

        public DeleteAllCamerasTask(CameraDao cameraDao) {
            this.cameraDao = cameraDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            cameraDao.deleteAllCameras();
            return null;
        }
    }

    class UpdateCameraTask extends AsyncTask<CameraInfo, Void, Void> {

        private CameraDao cameraDao;

        public UpdateCameraTask(CameraDao cameraDao) {
            this.cameraDao = cameraDao;
        }

        @Override
        protected Void doInBackground(CameraInfo... cameraInfo) {
            cameraDao.updateCamera(cameraInfo);
            return null;
        }
    }
}
