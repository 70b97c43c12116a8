/*
 * Holds a camera and a result callback set by config; setCameraUser writes a non-empty password to
 * that camera and then reports success through the callback. config must run first, or
 * setCameraUser does nothing.
 */
package com.oblanor.jxlcam.ui.camera.set.loginUser;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;

import kotlin.Unit;

/**
 * 类 描述 : 设备登录方式ViewModel
 */

public class CameraLoginUserViewModel extends BaseViewModel {

    public BaseCamera camera = null;

    private RTCallback<RTResp<Unit>> listener = null;

    public CameraLoginUserViewModel(@NonNull Application application) {
        super(application);
    }

    protected void config(BaseCamera camera, RTCallback<RTResp<Unit>> listener) {
        this.camera = camera;
        this.listener = listener;
    }

    protected void setCameraUser(String pwd) {
        // A null or empty password returns here without calling the listener, so the caller gets
        // no response at all.
        if (camera == null || TextUtils.isEmpty(pwd)) return;
        camera.setPassword(pwd);
        if (this.listener != null) {
            this.listener.accept(RTResp.successBuild());
        }
    }
}
