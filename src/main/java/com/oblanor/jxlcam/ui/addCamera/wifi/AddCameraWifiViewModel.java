/*
 * Holds the SSID and password for the Wi-Fi step as observable values and can fill them from the
 * current network. Both start as empty strings, and getWifiSSID replaces the SSID only when it
 * finds one.
 */
package com.oblanor.jxlcam.ui.addCamera.wifi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

public class AddCameraWifiViewModel extends BaseAndroidViewModel {

    private MutableLiveData<String> ssid;
    private MutableLiveData<String> password ;
    public AddCameraWifiViewModel(@NonNull Application application) {
        super(application);
        ssid = new MutableLiveData<>();
        password = new MutableLiveData<>();
        // Starting empty rather than null lets isEmpty checks treat untouched fields like cleared
        // ones.
        getSsid().setValue("");
        getPassword().setValue("");
    }

    public MutableLiveData<String> getSsid() {
        return ssid;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public  void  getWifiSSID(){
        String ssid = RTWiFiUtils.getCurrentWiFiSSID(getApplication());
        // When no SSID is readable, both fields are left alone and typed text stays.
        if (TextUtils.isEmpty(ssid)){
            return;
        }
        getSsid().setValue(ssid);
        String pwd = SharedPreferencesUtils.getWifiPwd(getApplication(), ssid);
        if (!TextUtils.isEmpty(pwd)){
            getPassword().setValue(pwd);
        }else{
            getPassword().setValue("");
        }
    }


}
