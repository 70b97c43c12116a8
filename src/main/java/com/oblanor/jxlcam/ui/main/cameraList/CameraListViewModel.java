/*
 * Drives the camera list screen. It mirrors the camera manager's list into CameraItemModel
 * entries, logs in cameras that need it, connects to a camera over its access point, and runs BLE
 * scans whose results go into the model. The constructor registers a forever observer on the
 * manager's camera list and onCleared removes it; each change rebuilds model.cameras and then
 * calls btn_refresh. Logging in an AP camera installs a net status listener, and on status 2 that
 * listener starts a background thread. The thread polls capabilities and then pushes the phone's
 * timezone and time, using counters it shares with the login path and the capability listener.
 */
package com.oblanor.jxlcam.ui.main.cameraList;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.oblanor.jxlcam.P2PApp;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.GpsUtil;
import com.oblanor.jxlcam.utils.LogUtils;
import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.oblanor.jxlcam.utils.ble.BleDevice;
import com.oblanor.jxlcam.utils.ble.BleManager;
import com.oblanor.rtnetworkcamera.base.RTBaseCameraListener;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CameraListViewModel extends BaseAndroidViewModel {
    protected CameraListModel model = new CameraListModel();

    /**
     * Stays null when initBle fails; the scan methods check for null and then do nothing.
     */
    private BleManager bleManager = null;

    private Observer<List<BaseCamera>> camerasObserver;


    public CameraListViewModel(@NonNull Application application) {
        super(application);
        //Ble初始化
        bleManager = new BleManager();
        if (!bleManager.initBle(application)) {
            bleManager = null;
        }

        // Only the constructor sets this to true, and the first wakeup in btn_refresh clears it.
        // As a result, at most one camera in state 11 is woken during the life of this view model.
        mustLogin = true;

        // Each change replaces the whole item list, wrapping every camera in a new
        // CameraItemModel, and then refreshes logins; a null list becomes an empty item list.
        camerasObserver = new Observer<List<BaseCamera>>() {
            @Override
            public void onChanged(List<BaseCamera> baseCameras) {
                if (baseCameras == null) {
                    baseCameras = new ArrayList<>();
                }
                List<Object> cameraItems = new ArrayList<>();
                for (BaseCamera bc : baseCameras) {
                    cameraItems.add(new CameraItemModel(bc));
                }
                model.cameras.setValue(cameraItems);
                btn_refresh();
            }
        };
        // observeForever has no lifecycle owner, so onCleared must remove the observer or the
        // manager keeps referencing this view model.
        CameraManage.getInstance().getCameras().observeForever(camerasObserver);

    }

    @Override
    protected void onCleared() {
        CameraManage.getInstance().getCameras().removeObserver(camerasObserver);
        super.onCleared();
    }

    /**
     * 重新登录一次
     */
    protected void btn_refresh() {
        LogUtils.d("btn_refresh: mustLogin " + mustLogin);
        List<Object> items = model.cameras.getValue();
        if (items == null) {
            return;
        }
        for (Object object : items) {
            if (object == null) {
                continue;
            }
            // The cast expects every non-null item to be a CameraItemModel, which holds for lists
            // built by camerasObserver.
            BaseCamera camera = ((CameraItemModel) object).camera;
            if (camera == null) {
                continue;
            }
            // Cameras in state 2, 0, 11, 12 or 5 are left alone, apart from the single wakeup
            // below; a camera in any other state is logged in.
            if (camera.checkCameraState(2) || camera.checkCameraState(0) || camera.checkCameraState(11) || camera.checkCameraState(12) || camera.checkCameraState(5)) {

                if (camera.checkCameraState(11) && mustLogin) {
                    mustLogin = false;
                    camera.wakeup();
                }
            } else {
                LogUtils.d("onBindVH: 摄像机状态=" + camera.cameraStatus.getValue());
                camera.login();
            }
        }

    }

    /**
     * AP 设备登录
     */
    protected void loginAPCamera(String uid) {
        // An empty uid, or one that fails the UID check, returns before the current AP camera is
        // touched.
        if (TextUtils.isEmpty(uid) || !RTUidUtils.isUID(uid)) {
            LogUtils.e("apcamera uid 为空 后者不是uid号   uid : " + uid);
            return;
        }

        BaseCamera curCamera = model.apCamera.getValue();
        // If the uid matches, the existing camera is reused and logged out and back in only when
        // it is in neither state 2 nor state 0. If the uid differs, the previous camera is logged
        // out before switching.
        if (curCamera != null && curCamera.getUid().equals(uid)) {
            if (!curCamera.checkCameraState(2) && !curCamera.checkCameraState(0)) {
                curCamera.logout();
                // The counters are reset only once the capability count has dropped below 6. For
                // example, starting at 10, five polls bring it to 5, which triggers a reset to 10;
                // the listener setting it to -1 also triggers a reset.
                if (getApCameraCapabilityCount < 6) {
                    getApCameraCapabilityCount = 10;
                    setApCameraCount = 5;
                }
                curCamera.login();
            }
            return;
        } else if (curCamera != null) {
            curCamera.logout();
        }
        BaseCamera apCamera = CameraManage.getInstance().getAPCamera(uid);

        if (apCamera == null) {
            LogUtils.e("apcamera 为空 ");
            return;
        }
        // Status 2 starts ConfigApCameraThread unless one is already flagged as running; status 6
        // logs the model's AP camera out and back in.
        apCamera.setOnCameraNetStatusListener(cameraNetStatus -> {
            if (cameraNetStatus == null) {
                return;
            }
            LogUtils.d("loginAPCamera: " + cameraNetStatus.toString());
            if (cameraNetStatus.check(2)) {
                if (!isSetApCameraThreadRun) {
                    isSetApCameraThreadRun = true;
                    new ConfigApCameraThread().start();
                }
            } else if (cameraNetStatus.check(6)) {
                BaseCamera camera = model.apCamera.getValue();
                camera.logout();
                if (getApCameraCapabilityCount < 6) {
                    getApCameraCapabilityCount = 10;
                    setApCameraCount = 5;
                }
                camera.login();
            }

        });

        // Published before login, because the status listener reads this camera back from
        // model.apCamera.
        model.apCamera.setValue(apCamera);

        if (getApCameraCapabilityCount < 6) {
            getApCameraCapabilityCount = 10;
            setApCameraCount = 5;
        }
        apCamera.login();

    }

    /**
     * The flag keeps a second config thread from starting. The two counters bound that thread's
     * loop: up to 10 capability polls, then 5 rounds of setting the timezone and time.
     */
    private boolean isSetApCameraThreadRun = false;
    private int getApCameraCapabilityCount = 10;
    private int setApCameraCount = 5;

    private class ConfigApCameraThread extends Thread {
        @Override
        public void run() {
            super.run();
            isSetApCameraThreadRun = true;
            BaseCamera apCamera = model.apCamera.getValue();
            // Only cameras with protocol 4 are configured; for any other camera the thread just
            // clears the running flag.
            if (apCamera != null && apCamera.getProtocol() == 4) {
                setApCameraCount = 5;
                getApCameraCapabilityCount = 10;

                // With the starting values, the loop polls every 2 seconds up to 10 times, then
                // sends the timezone and time 5 times with 500 ms pauses, about 20 + 5 = 25
                // seconds in all. If the listener sets the poll count to -1, the time rounds start
                // at once.
                while (setApCameraCount > 0) {
                    try {
                        if (getApCameraCapabilityCount > 0) {
                            Thread.sleep(2 * 1000);
                            apCamera.checkUserGetCapability(getApabilityListener);
                            getApCameraCapabilityCount--;
                        } else {
                            Thread.sleep(500);
                            // getRawOffset is in milliseconds and excludes daylight saving, so
                            // UTC+8 is sent as 28800 seconds.
                            apCamera.setTimezone((int) (TimeZone.getDefault().getRawOffset() / 1000));
                            Thread.sleep(500);
                            // Sends the current time as Unix seconds.
                            apCamera.setDatetime((int) (System.currentTimeMillis() / 1000));
                            setApCameraCount--;
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            isSetApCameraThreadRun = false;


        }
    }

    protected void logoutAPCamera() {
        BaseCamera apCamera = model.apCamera.getValue();
        if (apCamera != null) {
            apCamera.logout();
        }
    }

    /**
     * A reported sysver that differs from the compared value sets the poll count to -1, which ends
     * polling and moves the thread on to the time rounds; a matching sysver lets polling continue.
     */
    private RTBaseCameraListener<ApabilityBean> getApabilityListener = new RTBaseCameraListener<ApabilityBean>() {
        @Override
        public void onNext(ApabilityBean apabilityBean) {
            if (apabilityBean == null) {
                return;
            }
            LogUtils.e(apabilityBean.getSysver());
            if (!apabilityBean.getSysver().equals("20210601")) {
                getApCameraCapabilityCount = -1;
            }
        }
    };

    private boolean mustLogin = false;

    /**
     * 获取当前连接的Ap uid号
     *
     * @return null 是失败
     */

    protected String getApUid(Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!GpsUtil.isOPen(activity)) {
            GpsUtil.openGPS(activity, null);
            LogUtils.e("没有打开本地位置信息");
            return null;
        }
        String ssid = RTWiFiUtils.getCurrentWiFiSSID(activity);
        String ip = RTWiFiUtils.getLocalIpAddress(activity);

        // The SSID recorded in P2PApp.addActivityUid is ignored for 150 seconds after
        // addActivityTime. Otherwise both globals are cleared, so once the window has passed or a
        // different SSID appears, that suppression ends for good.
        if (!TextUtils.isEmpty(P2PApp.addActivityUid) && P2PApp.addActivityUid.equals(ssid) && System.currentTimeMillis() - P2PApp.addActivityTime < 150 * 1000) {
            return null;
        } else {
            P2PApp.addActivityTime = 0;
            P2PApp.addActivityUid = null;
        }
        boolean isCameraAPWiFi = RTUidUtils.isConnectCameraApWifi(ssid, ip);
        LogUtils.e("[rt_ap]: Camera list ssid = " + ssid + " ip = " + ip + " connectCameraApWifi = " + isCameraAPWiFi);
        return isCameraAPWiFi ? ssid : null;
    }

    //------------------------------ble----------------------------------------------

    protected void startScanBle() {
        // Clears the previous results in place and republishes them before scanning, even when BLE
        // is unavailable, so the device list empties.
        List<BleDevice> value = model.bleDevices.getValue();
        if (value != null) {
            value.clear();
            model.bleDevices.setValue(value);
        }
        if (bleManager == null) {
            return;
        }
        // Any running discovery is stopped first, so the new one uses this listener and a fresh
        // 30-second timeout.
        if (bleManager.isDiscovery()) {
            bleManager.stopDiscoveryDevice();
        }
        bleManager.startDiscoveryDevice(model.onDeviceSearchListener, 30 * 1000);
    }

    protected void stopScanBle() {
        if (bleManager == null) {
            return;
        }
        bleManager.stopDiscoveryDevice();
    }

}
