/*
 * Keeps the state of the local-files screens: the device uid and name, the loaded files, the
 * current file, edit mode and the count of checked files. Each LiveData is created lazily by its
 * getter, so callers go through the getters. Loading, deleting and downloading run on new threads
 * and publish results with postValue, while the edit, select-all and position helpers use setValue
 * on the caller's thread. Selection lives on each LocalFile's own check flag, with haveChosen
 * holding the count that select-all compares against.
 */
package com.oblanor.jxlcam.ui.localFiles.file;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.P2PApp;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.ui.localFiles.LocalFile;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTPrivateCopyToPublic;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class FileViewModel extends BaseAndroidViewModel {
    private static final String TAG = "LocalFileViewModel";

    private String uid = " ";
    private String name = " ";
    //是否处于编辑模式
    private MutableLiveData<Boolean> editMode;
    private MutableLiveData<ArrayList<LocalFile>> localFiles;
    private MutableLiveData<LocalFile> currentLocalFile;
    /**
     * Count of checked files, compared by btnCheckAll with the list size; it starts at 0.
     */
    private MutableLiveData<Integer> haveChosen;

    public FileViewModel(Application application) {
        super(application);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        RTFileUtils.getPhotosPath(getApplication(), uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MutableLiveData<Boolean> getEditMode() {
        // Starts as false, so callers can unbox getValue() without a null check.
        if (editMode == null) {
            editMode = new MutableLiveData<>();
            editMode.setValue(false);
        }
        return editMode;
    }

    public MutableLiveData<ArrayList<LocalFile>> getLocalFiles() {
        if (localFiles == null) {
            localFiles = new MutableLiveData<>();
        }
        return localFiles;
    }

    /**
     * Scans the photos directory for the current uid on a new thread and posts a fresh LocalFile
     * list, replacing the old objects and their check flags.
     */
    public void loadingPhotos(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<File> files = RTFileUtils.getLoadFiles(RTFileUtils.getPhotosPath(getApplication(), getUid()));
                ArrayList<LocalFile> localFiles = new ArrayList<>();
                for(File file : files){
                    localFiles.add(new LocalFile(file));
                }
                getLocalFiles().postValue(localFiles);
            }
        }).start();
    }

    public MutableLiveData<LocalFile> getCurrentLocalFile() {
        if (currentLocalFile == null) {
            currentLocalFile = new MutableLiveData<>();
        }
        return currentLocalFile;
    }


    /**
     * Matches by absolute path, so a rebuilt LocalFile for the same file still matches; returns 0
     * when either value is unset or nothing matches.
     */
    public int getCurrentPosition() {
        LocalFile mLocalFile = getCurrentLocalFile().getValue();
        ArrayList<LocalFile> files = getLocalFiles().getValue();
        if (mLocalFile == null || files == null) {
            return 0;
        }
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getUrl().equals(mLocalFile.getUrl())) {
                return i;
            }
        }
        return 0;


    }

    public MutableLiveData<Integer> getHaveChosen() {
        if (haveChosen == null) {
            haveChosen = new MutableLiveData<>();
            haveChosen.setValue(0);
        }
        return haveChosen;
    }

    /**
     * Clears every check flag and the count, then sets the mode; setting the same list again makes
     * localFiles observers redraw.
     */
    public void btnEditMode(boolean isEdit) {
        ArrayList<LocalFile> mLocalFiles = getLocalFiles().getValue();
        if (mLocalFiles == null) {
            return;
        }
        for (int i = 0; i < mLocalFiles.size(); i++) {
            mLocalFiles.get(i).getIsChecked().setValue(false);
        }
        getHaveChosen().setValue(0);
        getEditMode().setValue(isEdit);
        getLocalFiles().setValue(mLocalFiles);
    }

    /**
     * Deleting runs on a worker thread. Files are removed from disk first, then the same files
     * are removed from a copy of the list.
     */
    public void btnDelete() {
        ArrayList<LocalFile> files = getLocalFiles().getValue();
        if (files == null || files.size() <= 0) {
            return;
        }
        // The copy is what gets posted, so the list observers already hold is not changed in
        // place.
        ArrayList<LocalFile> remaining = new ArrayList<>(files);

        new Thread(new Runnable() {

            @Override
            public void run() {
                ArrayList<LocalFile> deleted = new ArrayList<>();
                for (int i = 0; i < files.size(); ++i) {
                    Log.d(TAG, "run: " + files.get(i).getUrl());
                    if (Boolean.TRUE.equals(files.get(i).getIsChecked().getValue())) {
                        Log.e(TAG, "run: " + files.get(i).getUrl());
                        RTFileUtils.deleteFile(files.get(i).getUrl());
                        deleted.add(files.get(i));
                    }
                }
                for (Iterator<LocalFile> iterator = remaining.iterator(); iterator.hasNext(); ) {
                    LocalFile file = iterator.next();
                    // contains uses LocalFile's inherited equals, so only the exact instances
                    // found checked above are dropped.
                    if (deleted.contains(file)) {
                        iterator.remove();
                    }
                }
                // No remaining file is checked, so edit mode ends and the count returns to 0.
                getEditMode().postValue(false);
                getHaveChosen().postValue(0);
                getLocalFiles().postValue(remaining);
            }
        }).start();
    }

    /**
     * 将选中的文件复制到公共目录，context 需为 Activity，用于在主线程提示结果
     */
    public void btnDownload(Context context) {
        ArrayList<LocalFile> files = getLocalFiles().getValue();
        if (files == null || files.size() <= 0) {
            return;
        }

        new Thread(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < files.size(); ++i) {
                    Log.d(TAG, "run: " + files.get(i).getUrl());
                    if (Boolean.TRUE.equals(files.get(i).getIsChecked().getValue())) {
                        // Only checked files are copied. The part after the last slash becomes the
                        // public file name under DCIM and the app package, e.g. "cam_1.jpg" from
                        // "/x/cam_1.jpg".
                        String filePath = files.get(i).getUrl();
                        //截取出最后的文件名
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        //目标路径：DCIM/包名
                        String targetDir = "DCIM" + "/" + P2PApp.getPackage();
                        // ".mp4" is copied as video/mp4 and ".avi" as video/x-msvideo; every other
                        // file is copied as image/jpeg.
                        if (filePath.endsWith(".mp4")) {
                            RTPrivateCopyToPublic.PrivateCopyToPublic(context, targetDir, filePath, fileName,
                                    "video/mp4");
                        } else if (filePath.endsWith(".avi")) {
                            RTPrivateCopyToPublic.PrivateCopyToPublic(context, targetDir, filePath, fileName,
                                    "video/x-msvideo");
                        } else {
                            RTPrivateCopyToPublic.PrivateCopyToPublic(context, targetDir, filePath, fileName,
                                    "image/jpeg");
                        }
                    }
                }
                // Posts the same list back with its check flags unchanged and leaves edit mode.
                // The toast is queued on the UI thread after every checked file has gone through
                // the copy.
                getEditMode().postValue(false);
                getLocalFiles().postValue(files);

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context.getApplicationContext(),
                                context.getApplicationContext().getResources().getString(R.string.download_success),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }).start();
    }

    /**
     * Toggles between all checked and none: if the count differs from the list size, every flag is
     * set; otherwise every flag is cleared. With 3 files and a count of 2, all become checked and
     * the count becomes 3; pressing again clears them to 0.
     */
    public void btnCheckAll() {
        ArrayList<LocalFile> mLocalFiles = getLocalFiles().getValue();
        if (mLocalFiles == null || mLocalFiles.size() <= 0) {
            return;
        }

        if (getHaveChosen().getValue() != mLocalFiles.size()) {
            for (int i = 0; i < mLocalFiles.size(); i++) {
                mLocalFiles.get(i).getIsChecked().setValue(true);
            }
            getHaveChosen().setValue(mLocalFiles.size());
        } else {
            for (int i = 0; i < mLocalFiles.size(); i++) {
                mLocalFiles.get(i).getIsChecked().setValue(false);
            }
            getHaveChosen().setValue(0);
        }
        getLocalFiles().setValue(mLocalFiles);
    }


}
