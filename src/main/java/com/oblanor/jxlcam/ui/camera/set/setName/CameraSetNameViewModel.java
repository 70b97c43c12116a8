/*
 * Holds the camera being renamed and the callback that reports the result. config seeds the name
 * LiveData with the camera's current name so the bound field starts filled, and setCameraName
 * writes a non-empty name straight onto the camera object and reports success at once.
 */
package com.oblanor.jxlcam.ui.camera.set.setName;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;

import kotlin.Unit;

public class CameraSetNameViewModel extends BaseViewModel {


    public BaseCamera camera;
    public RTCallback<RTResp<Unit>> listener;
    public MutableLiveData<String> name = new MutableLiveData<>();

    public CameraSetNameViewModel(@NonNull Application application) {
        super(application);
    }

    public void config(@NonNull BaseCamera camera,@NonNull RTCallback<RTResp<Unit>> listener) {

        this.camera = camera;
        this.listener = listener;

        name.setValue(camera.getName());
    }

    /**
     * Empty input or a missing camera returns silently without calling the listener, so the screen
     * stays open.
     */
    protected void setCameraName(String newName){

        if (camera == null) {
            return;
        }

        if (TextUtils.isEmpty(newName)) {
            return;
        }

        camera.setName(newName);

        if (listener != null){
            listener.accept(RTResp.successBuild());
        }
    }


    /**
     * Empty values are ignored, so the LiveData keeps its previous name.
     */
    public void updataName(String name){
        if(TextUtils.isEmpty(name)){
            return;
        }
        this.name.setValue(name);
    }

}
