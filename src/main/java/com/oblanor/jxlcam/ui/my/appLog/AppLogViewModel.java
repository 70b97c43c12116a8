/*
 * Holds the list of app log files for the log screen, and shares a chosen file through the system
 * share flow using the app's file provider authority.
 */
package com.oblanor.jxlcam.ui.my.appLog;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.P2PApp;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTShareFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppLogViewModel extends BaseViewModel {

    private static final String TAG = "AppLogViewModel";
    public MutableLiveData<List<File>> logs;
    public AppLogViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<File>> getLogs() {
        // Created lazily so every caller, including the adapter at construction, gets the same
        // LiveData instance.
        if (logs == null) logs = new MutableLiveData<>();
        return logs;
    }

    public void loadingLogFiles() {
        RTFileUtils.getLoadFiles(RTFileUtils.getAppLogPath(getApplication()), files -> {
            // A null result becomes an empty list, so observers clear the list rather than skip
            // the update.
            if (files == null) files = new ArrayList<>();

            getLogs().setValue(files);
        });
    }

    /**
     * 调用系统方法进行文件分享
     */
    public void share_file(Context context, File file) {
        if (context == null) return;
        if (file == null) return;

        RTShareFile.share_file(context,
                P2PApp.getPackage() + ".fileprovider", file.getPath());
    }
}
