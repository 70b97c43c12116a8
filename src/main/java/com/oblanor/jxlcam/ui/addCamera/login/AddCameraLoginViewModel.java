/*
 * Holds the camera handed over by the login fragment. config stores it and starts its login, and
 * setZone sends the phone's standard UTC offset, in seconds, as the camera's timezone.
 */
package com.oblanor.jxlcam.ui.addCamera.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;

import java.util.TimeZone;

public class AddCameraLoginViewModel extends BaseAndroidViewModel {
    public AddCameraLoginViewModel(@NonNull Application application) {
        super(application);
    }

    private BaseCamera camera = null;

    protected void config(BaseCamera camera) {
        this.camera = camera;
        this.camera.login();

    }

    protected void setZone(BaseCamera camera) {
        if (camera == null) {
            return;
        }

        int raw = TimeZone.getDefault().getRawOffset();
        // Converts milliseconds to seconds; UTC-5 gives -18,000,000 ms and sends -18,000.
        raw /= 1000;
        camera.sendMsg(CameraMsgType.MSG_TYPE_SET_TIMEZONE, raw);
    }

}
