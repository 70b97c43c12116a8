/*
 * Exposes the subfolders of the app's photos path as LiveData, plus an isPhotoModel flag that
 * starts as true. The list is loaded on ON_START and again after each deletion, so observers
 * always receive a freshly read directory list.
 */
package com.oblanor.jxlcam.ui.main.photo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.RTFileUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoViewModel extends BaseAndroidViewModel {

    private MutableLiveData<Boolean> isPhotoModel = new MutableLiveData<>();
    private MutableLiveData<ArrayList<File>> photoDirectorys = new MutableLiveData<>();

    public PhotoViewModel(@NonNull Application application) {
        super(application);

        getIsPhotoModel().setValue(true);
    }

    /**
     * Fires only when this object has been added as an observer to a lifecycle; each start then
     * rereads the folders.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        loadPhotoDirectorys();
    }

    public MutableLiveData<Boolean> getIsPhotoModel() {
        return isPhotoModel;
    }

    public MutableLiveData<ArrayList<File>> getPhotoDirectorys() {
        return photoDirectorys;
    }

    public void loadPhotoDirectorys(){
        // The directory listing runs synchronously on the calling thread, and setValue requires
        // that thread to be the main thread.
        getPhotoDirectorys().setValue(
           RTFileUtils.getLoadDirectorys(RTFileUtils.getPhotosPath(getApplication()))
        );
    }

    public void deletePhotos(String uid){
        // The reload after deleting pushes the shortened list to observers, so the deleted uid's
        // row disappears.
        RTFileUtils.deleteDirectory(RTFileUtils.getPhotosPath(getApplication(), uid));
        loadPhotoDirectorys();
    }
}
