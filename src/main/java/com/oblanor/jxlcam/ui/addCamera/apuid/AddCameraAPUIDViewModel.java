/*
 * Holds the UID for the access-point add step, taken from the phone's current Wi-Fi SSID. getUID
 * runs on lifecycle start and after a location permission grant. It sets the SSID only if
 * RTUidUtils accepts it, with the current IP, as a camera access point and its postfix protocol is
 * not 5. Otherwise the value is an empty string.
 */
package com.oblanor.jxlcam.ui.addCamera.apuid;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.RTWiFiUtils;

public class AddCameraAPUIDViewModel extends BaseAndroidViewModel {

    private MutableLiveData<String> uid = new MutableLiveData<>();

    public AddCameraAPUIDViewModel(Application context) {
        super(context);
        // Starts as an empty string rather than null, so the fragment's empty check and the
        // binding both see a string.
        getUid().setValue("");
    }

    /**
     * Re-reads the SSID on start, for example when returning from Wi-Fi settings.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        getUID(getApplication());
    }

    public MutableLiveData<String> getUid() {
        return uid;
    }

    protected void getUID(Context context) {
        String ssid = RTWiFiUtils.getCurrentWiFiSSID(context);
        String ip = RTWiFiUtils.getLocalIpAddress(context);
        int postfixToProtocol = RTUidUtils.getUidPostfixToprotocol(ssid, true);
        // protocol 5 is not accepted for AP-mode uid
        if(RTUidUtils.isConnectCameraApWifi(ssid, ip) &&  postfixToProtocol != 5)
            getUid().setValue(ssid);
        else
            getUid().setValue("");
    }

}
