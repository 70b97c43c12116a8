/*
 * Searches for a camera and counts one-second ticks on a background thread until the first camera
 * is found or 100 counted ticks pass. ON_CREATE starts the thread and sets the search listener.
 * ON_START and ON_STOP start and stop the search itself, and ticks count only while it runs. Tick
 * counts go out through progress and the outcome through searchResult.
 */
package com.oblanor.jxlcam.ui.addCamera.search;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblanor.rtnetworkcamera.baseCamera.CameraSearch;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSearchBan;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.dormenix.utils.LogUtil;

/**
 * 搜索相机
 */
public class AddCameraSearchViewModel extends BaseAndroidViewModel {
    
    private CameraSearch cameraSearch = new CameraSearch();
    private MutableLiveData<Integer> progress = new MutableLiveData<>();
    private MutableLiveData<Integer> searchResult = new MutableLiveData<>();//0开始1成功2失败3网络错误
    
    /**
     * True while the worker waits; cleared by the first found camera, by ON_DESTROY, or by the
     * thread itself when done.
     */
    private volatile boolean isSearchThreadRun = false;
    /**
     * Written by the listener and the worker thread and read on the next-button click, hence
     * volatile.
     */
    private volatile CameraSearchBan cameraSearchBan = null;
    
    
    public AddCameraSearchViewModel(Application application) {
        super(application);
    }
    
    
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        createRegister();
        // Only a non-null result is kept, and it ends the wait.
        cameraSearch.setListener(cameraSearchBan -> {
            if (cameraSearchBan == null)
                return;
            LogUtil.d(cameraSearchBan.toString());
            this.cameraSearchBan = cameraSearchBan;
            isSearchThreadRun = false;
        });
    }
    
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        cameraSearch.startSearch();
    }
    
    
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        cameraSearch.stopSearch();
    }
    
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // If the search is stopped, the loop exits on its next tick; otherwise it still counts to
        // at least 10.
        isSearchThreadRun = false;
    }
    
    
    public MutableLiveData<Integer> getProgress() {
        return progress;
        
    }
    
    
    public MutableLiveData<Integer> getSearchResult() {
        return searchResult;
    }
    
    
    protected CameraSearchBan getCameraSearchBan() {
        return cameraSearchBan;
    }
    
    
    private void createRegister() {
        if (isSearchThreadRun)
            return;
        isSearchThreadRun = true;
        
        new Thread(() -> {
            // Clears any result from an earlier run.
            cameraSearchBan = null;
            searchResult.postValue(0);
            int progressVal = 0;
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // While the search is stopped, ticks are not counted, and the loop leaves only
                // once the wait flag is cleared.
                if (!cameraSearch.isSearch()) {
                    if (!isSearchThreadRun)
                        break;
                    continue;
                }
                progressVal++;
                progress.postValue(progressVal);
                // No exit in the first 10 ticks.
                if (progressVal < 10)
                    continue;
                // Only at exactly tick 60, a phone on a Wi-Fi whose SSID is a uid gets result 3;
                // the search goes on.
                if (progressVal == 60 && checkConnectAP(getApplication())) {
                    searchResult.postValue(3);
                }
                if (progressVal > 99 || !isSearchThreadRun) {
                    break;
                }
            }
            // The search is stopped on every exit, found or not.
            cameraSearch.stopSearch();
            // Failure needs both all 100 ticks and no camera; a camera found at tick 100 still
            // posts 1.
            if (progressVal > 99 && cameraSearchBan == null) { //失败
                searchResult.postValue(2);
            } else {
                searchResult.postValue(1);
            }
            // Cleared so a later ON_CREATE can start a new thread.
            isSearchThreadRun = false;
        }).start();
    }
    
    
    //检查用户是否连接了ap
    private boolean checkConnectAP(Context context) {
        if (context == null)
            return false;
        String ap = RTWiFiUtils.getCurrentWiFiSSID(context);
        LogUtil.d(ap);
        if (TextUtils.isEmpty(ap))
            return false;
        
        // An SSID in uid form means the phone is on the camera's own access point.
        return RTUidUtils.isUID(ap);
    }
    
}
