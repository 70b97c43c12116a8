/*
 * Adds a camera through its access point. SearchApDevice looks for a device, and the first hit's
 * id is sent the home Wi-Fi credentials through BindingApDevice. On success, BindingDevice binds
 * that id as "camera" and reports to the fragment's callback. onStart checks location permission
 * and GPS before searching, and onStop tears down the search, any pending configuration and the
 * sound. Each failed search result plays an audio prompt through a single MediaPlayer.
 */
package com.oblanor.jxlcam.ui.addCamera.setApWifi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.GpsUtil;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.BindingApDevice;
import com.oblanor.rtp2pcore.core.BindingDevice;
import com.oblanor.rtp2pcore.core.SearchApDevice;

import kotlin.Unit;

public class AddCameraSetApWifiViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> isAdd = new MutableLiveData<>();

    private SearchApDevice searchDevice = null;
    private BindingApDevice bindingApDevice = null;
    private BindingDevice bindingDevice = new BindingDevice();

    public AddCameraSetApWifiViewModel(Application application) {
        super(application);
    }

    /**
     * Must be called before onStart or onStop, which both use searchDevice. The credentials and
     * callback are captured by the search lambda and reused for whichever device is found.
     */
    protected void init(Context context, String wifiSsid, String wifiPwd, RTCallback<RTResp<Unit>> callback) {
        searchDevice = new SearchApDevice(context, (resp) -> {
            if(resp.getSuccess()) {
                bindingApDevice(context, resp.getData(), wifiSsid, wifiPwd, callback);
                // The search stops once configuration has started, so further results do not
                // arrive while this device is being set up.
                searchDevice.stopSearch();
            }else {
                startRing(context, R.raw.add_camera_ap_cam_bcc);
            }
        });
    }

    private void bindingApDevice(Context context, String did, String wifiSsid, String wifiPwd, RTCallback<RTResp<Unit>> callback) {
        // A non-null field means a configuration is already in progress, so repeated hits are
        // ignored until it completes.
        if(bindingApDevice != null) {
            return;
        }

        bindingApDevice = new BindingApDevice(did);

        bindingApDevice.configData(wifiSsid, wifiPwd, resp -> {

            if(resp.getSuccess()) {
                binding(context, resp.getData(), "camera", callback);

            }else {
                // Configuration errors go straight to the callback with their code and message,
                // and binding is skipped.
                callback.accept(RTResp.errorBuild(resp.getCode(), resp.getMessage()));
            }

            // Released in both outcomes; clearing the field lets a later search hit start a fresh
            // configuration.
            bindingApDevice.destroy();
            bindingApDevice = null;
        });
    }

    /**
     * 绑定设备
     */
    private void binding(Context context, String did, String type, RTCallback<RTResp<Unit>> callback) {
        bindingDevice.binding(context, did, type, callback);
    }

    protected void onStart(Activity activity) {
        if(activity == null) {
            return;
        }

        // Each check returns early, so the search starts only once permission is granted and GPS
        // is on; otherwise it waits for a later onStart.
        if(!RTPermissionsManage.locationPermissionDialog(activity)) {
            return;
        }

        if(!GpsUtil.isOPen(activity)) {
            GpsUtil.openGPS(activity, null);
            return;
        }

        searchDevice.startSearch();
    }

    protected void onStop() {
        searchDevice.stopSearch();
        if(bindingApDevice != null) {
            bindingApDevice.destroy();
            bindingApDevice = null;
        }
        stopRing();
    }

    /**
     * 显示未联网wifi提示对话框，点击确定跳转到wifi设置
     */
    public void connNotNetWifiDialog(Context context) {
        if(context == null) {
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.conn_not_net_wifi_dialog, null);

        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            // 去设置界面接入wifi
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });

        dialog.setView(view);
        dialog.show();
    }

    private MediaPlayer mediaPlayer = null;

    protected void startRing(Context context, int raw) {
        // Stopping first releases any earlier player, so only one prompt plays at a time and no
        // player is left unreleased.
        stopRing();
        mediaPlayer = MediaPlayer.create(context, raw);
        mediaPlayer.start();
    }

    protected void stopRing() {
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
