/*
 * Holds the Wi-Fi name and password that the router screen binds to its inputs, and plays that
 * screen's voice prompt. Both fields start as empty strings, so the fragment's checks see ""
 * rather than null until the user types or getWifiSSID fills them. getWifiSSID copies the
 * connected network's name and the password that preferences hold for that name.
 */
package com.oblanor.jxlcam.ui.addCamera.routerSsid;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

public class AddCameraRouterSsidViewModel extends BaseViewModel {

    //wifi名称
    private MutableLiveData<String> ssid = new MutableLiveData<>();
    //wifi密码
    private MutableLiveData<String> password = new MutableLiveData<>();
    //提示音
    private MediaPlayer mediaPlayer = null;

    public AddCameraRouterSsidViewModel(@NonNull Application application) {
        super(application);
        getSsid().setValue("");
        getPassword().setValue("");
    }

    public MutableLiveData<String> getSsid() {
        return ssid;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    /**
     * 读取连接的Wifi名称
     */
    public void getWifiSSID () {
        String ssid = RTWiFiUtils.getCurrentWiFiSSID(getApplication());
        // When no connected SSID can be read, both fields are left unchanged and keep whatever the
        // user typed.
        if (TextUtils.isEmpty(ssid)){
            return;
        }
        // 设置Wifi名称
        getSsid().setValue(ssid);
        String password = SharedPreferencesUtils.getWifiPwd(getApplication(), ssid);
        // When no password is stored for this SSID, the password is cleared. This stops a previous
        // network's password from staying next to the new name.
        if (!TextUtils.isEmpty(password)) {
            // 设置wifi密码
            getPassword().setValue(password);
        } else {
            getPassword().setValue("");
        }
    }

    /**
     * 播放提示音
     */
    protected void startRing(Context context, int resource) {
        // Releasing any earlier player first means that repeated calls, one per onStart, never
        // leave two players running.
        stopRing();
        mediaPlayer = MediaPlayer.create(context, resource);
        mediaPlayer.start();
    }

    protected void stopRing() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Setting the field to null makes a second stopRing call do nothing, and lets
            // startRing create a fresh player.
            mediaPlayer = null;
        }
    }
}
