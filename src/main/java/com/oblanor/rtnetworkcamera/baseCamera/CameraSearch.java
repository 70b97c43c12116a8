/*
 * Wraps a native LAN camera search and reports each camera it finds to a listener. The constructor
 * initialises the native side, and startSearch and stopSearch switch native searching on and off.
 * Results arrive as JSON strings in the private callback, which parses and filters them before
 * handing them on.
 */
package com.oblanor.rtnetworkcamera.baseCamera;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSearchBan;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.oblanor.rtbasemodule.utils.LogUtils;

public class CameraSearch {
    private long jniHandle = 0;
    private onCameraSearchListener listener = null;
    private boolean isSearch = false;
     
    static {
        // Loads the native rtsdk library once, when the class is first used, so the native methods
        // are bound before the constructor calls InitFromJNI.
        System.loadLibrary("rtsdk");
    }
    public CameraSearch() {
        LogUtils.d("CameraSearch Init");
        InitFromJNI();
    }
    // 摄像头搜索 回调
    private void cameraSearchJNICallback(String jsonStr) {
        // Null or empty results are dropped before parsing.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        CameraSearchBan ban = new CameraSearchBan(jsonStr);
        // Entries whose uid fails RTUidUtils.isUID are dropped, so the listener only sees entries
        // with an accepted uid.
        if (!RTUidUtils.isUID(ban.getUid())) {
            return;
        }
        if (listener != null) {
            listener.onCameaSearch(ban);
        }
    }

    // 开始摄像头局域网搜索
    public void startSearch() {
        // The isSearch guard turns repeat calls into no-ops, so the native start and stop calls
        // alternate.
        if(isSearch) {
            return;
        }
        LogUtils.d("startSearch");
        isSearch = true;
        start_search();
    }
    // 取消搜索
    public void stopSearch() {
        if (!isSearch) {
            return;
        }
        LogUtils.d("stopSearch");
        isSearch = false;
        stop_search();
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setListener(onCameraSearchListener listener) {
        this.listener = listener;
    }

    // 摄像头搜索 回调 接口
    public interface onCameraSearchListener {
        public void onCameaSearch(CameraSearchBan ban);
    }

    private native long InitFromJNI();
    private native int start_search();
    private native int stop_search();


}
