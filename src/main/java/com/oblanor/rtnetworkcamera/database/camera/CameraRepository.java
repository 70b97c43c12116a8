/*
 * Wraps CameraDao so that writes and the plain list read run on AsyncTask threads. An instance
 * comes either from the public constructor, which opens the database at once, or from the
 * getInstance singleton, whose DAO stays null until init is called. The callback overloads route
 * through run, which turns the DAO result or any exception into an RTResp. The varargs overloads
 * use one task class per operation and report nothing. The LiveData read and the lookup by uid
 * call the DAO directly on the caller's thread.
 */
package com.oblanor.rtnetworkcamera.database.camera;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.oblanor.rtnetworkcamera.database.RTDatabase;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes run on AsyncTask threads and return at once; the callback overloads report when they are
 * done. Callers also see the results through the LiveData from getAllCamerasLiveData.
 */
public class CameraRepository {

    /**
     * Null on the singleton until init runs; every method dereferences it.
     */
    private CameraDao cameraDao;

    public CameraRepository(Context context) {
        RTDatabase database = RTDatabase.getInstanse(context);
        cameraDao = database.getCameraDao();
    }

    private static CameraRepository instance;

    /**
     * The repository CameraManage and DeviceInfoQuery share; init opens the database.
     */
    public static synchronized CameraRepository getInstance() {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new CameraRepository();
        }
        return instance;
    }

    /**
     * Leaves cameraDao null, which is why init is needed.
     */
    private CameraRepository() {
    }

    /**
     * Calling init again replaces the DAO; tasks already created keep the DAO they were given.
     */
    public void init(Context context) {
        cameraDao = RTDatabase.getInstanse(context).getCameraDao();
    }

    public void insertCamera(CameraInfo cameraInfo, @Nullable RTCallback<RTResp<Unit>> callback) {
        run(() -> {
            cameraDao.insertCamera(cameraInfo);
            // Returning Unit.INSTANCE gives the Callable a value, so void DAO writes fit the
            // RTResp<Unit> callback type.
            return Unit.INSTANCE;
        }, callback);
    }

    public void deleteCamera(CameraInfo cameraInfo, @Nullable RTCallback<RTResp<Unit>> callback) {
        run(() -> {
            cameraDao.deleteCamera(cameraInfo);
            return Unit.INSTANCE;
        }, callback);
    }

    public void updateCamera(CameraInfo cameraInfo, @Nullable RTCallback<RTResp<Unit>> callback) {
        run(() -> {
            cameraDao.updateCamera(cameraInfo);
            return Unit.INSTANCE;
        }, callback);
    }

    public void getAllCameras(RTCallback<RTResp<List<CameraInfo>>> callback) {
        run(() -> cameraDao.getAllCameras(), callback);
    }

    /**
     * Runs one DAO call on the same serial AsyncTask executor as the tasks below, so calls keep
     * their order; the result reaches the callback on the main thread.
     */
    private static <T> void run(Callable<T> call, @Nullable RTCallback<RTResp<T>> callback) {
        new AsyncTask<Void, Void, RTResp<T>>() {
            @Override
            protected RTResp<T> doInBackground(Void... voids) {
                try {
                    // successBuild wraps the DAO result, for example the list returned by
                    // getAllCameras.
                    return RTResp.successBuild(call.call());
                } catch (Exception e) {
                    // Every Exception thrown by the DAO call is caught here and reported with code
                    // -1 and the exception's toString as the message.
                    return RTResp.errorBuild(-1, e.toString());
                }
            }

            @Override
            protected void onPostExecute(RTResp<T> resp) {
                // With a null callback the work still runs, but its outcome is dropped.
                if (callback != null) {
                    callback.accept(resp);
                }
            }
        }.execute();
    }

    public void insertCamera(CameraInfo... cameraInfo) {
        // Each call builds a new task bound to the current DAO; the varargs array becomes
        // doInBackground's parameters.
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
     * Queries on the calling thread and returns whatever the DAO gives for that uid, not a
     * LiveData.
     */
    public CameraInfo getCamerasLiveData(String uid) {
        return cameraDao.getCameraByUid(uid);
    }

    /**
     * Inner task classes hold their own DAO reference and do nothing in onPostExecute, so callers
     * get no completion signal.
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

    /**
     * Takes no parameters, so execute is called with none.
     */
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
