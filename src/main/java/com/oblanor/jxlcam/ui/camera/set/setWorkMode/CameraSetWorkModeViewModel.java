/*
 * Reads and sets a camera's work mode through a WorkmodeRequest built from its uid. isLowpower
 * mirrors whether the device reports LOWPOWER, and state holds a status text shown while a request
 * is in flight and cleared when its callback arrives. A successful update is followed by a fresh
 * read, so isLowpower changes only from a read result.
 */
package com.oblanor.jxlcam.ui.camera.set.setWorkMode;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.WorkmodeRequest;

public class CameraSetWorkModeViewModel  extends BaseViewModel {

    private WorkmodeRequest workmodeRequest;

    private MutableLiveData<Boolean> isLowpower = new MutableLiveData<>();
    private MutableLiveData<String> state = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsLowpower() {
        return isLowpower;
    }
    public MutableLiveData<String> getState() {
        return state;
    }

    public CameraSetWorkModeViewModel(@NonNull Application application) {
        super(application);

        // Starts as false so setCameraWorkMode has a value to compare before the first read
        // returns.
        getIsLowpower().setValue(false);
        workmodeRequest = null;
    }

    public void init(String uid) {


        workmodeRequest = new WorkmodeRequest(
                new DeviceFacade(uid)
        );
    }

    protected void getCameraWorkMode() {

        if (workmodeRequest == null) {
            return;
        }


        getState().setValue(getApplication().getString(R.string.loading));

        workmodeRequest.current(
                resp -> {
                    getState().postValue("");
                    if (resp.getSuccess()) {
                        // Any mode other than LOWPOWER counts as not low power.
                        isLowpower.setValue(resp.getData() == WorkmodeRequest.WorkMode.LOWPOWER);
                    } else {
                        LogUtils.d("workmodeRequest.current code:" + resp.getCode() + " msg:" + resp.getMessage());
                    }
                }
        );
    }

    protected void setCameraWorkMode(boolean newState) {

        if (workmodeRequest == null) {
            return;
        }

        Boolean c_lowpower = getIsLowpower().getValue();
        if(c_lowpower == null){
            c_lowpower = false;
        }
        if (newState == getIsLowpower().getValue()) {
            return;
        }


        // The target is the opposite of the current value, not newState itself: with isLowpower
        // false and the switch turned on, LOWPOWER is sent; with it true, NORMAL is sent.
        WorkmodeRequest.WorkMode setState = WorkmodeRequest.WorkMode.LOWPOWER;
        if (c_lowpower) {
            setState = WorkmodeRequest.WorkMode.NORMAL;
        }

        getState().setValue(getApplication().getString(R.string.btn_set));

        workmodeRequest.update(
                setState,
                resp -> {

                    getState().postValue("");
                    if (resp.getSuccess()) {
                        // Re-reading rather than setting isLowpower directly keeps it on the
                        // device's reported mode.
                        getCameraWorkMode();
                    } else {
                        LogUtils.d("workmodeRequest.update code:" + resp.getCode() + " msg:" + resp.getMessage());
                    }

                }
        );
    }
}
