/*
 * Keeps a copy of the shared camera list from CameraManage in this model's own LiveData and camera
 * count, and logs in or wakes cameras each time that list changes. Discovery runs two searches at
 * once: a Bluetooth scan fills a list of devices with no repeated names, and an AP search logs in
 * to the first camera it finds. When that AP camera reports net status 2, a background thread
 * polls its capability and then sends the time zone and time. The thread, the capability callback
 * and the login paths all read and reset the same two counters, which bound that work. The
 * constructor registers a forever observer, and onCleared removes it.
 */
package com.oblanor.jxlcam.ui.main.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.GpsUtil;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.SearchApDevice;
import com.oblanor.rtp2pcore.core.SearchBleDevice;
import com.oblanor.rtp2pcore.core.TimeRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class MainCameraViewModel extends BaseViewModel {

    /** ap 模式集成摄像机   */
    public MutableLiveData<Boolean> isAPModel = new MutableLiveData<>();

    /** 蓝牙界面是否显示*/
    public MutableLiveData<Boolean> isBleLayoutShow = new MutableLiveData<>();

    /** 是否需要唤醒一次休眠的摄像机 */
    private boolean mustLogin = false;

    /** 摄像机列表观察者 */
    private Observer<List<BaseCamera>> camerasObserver;


    public MainCameraViewModel(@NonNull Application application) {
        super(application);

        // Set to true only here and cleared after the first wakeup, so this model wakes at most
        // one camera in state 11 in its whole life.
        mustLogin = true;
        // A null list becomes an empty one, so cameraSize reads 0 rather than being skipped, and
        // btn_refresh then walks the same list just published.
        camerasObserver = cameras1 -> {
                    if (cameras1 == null) {
                        cameras1 = new ArrayList<>();
                    }
                    getCameras().setValue(cameras1);
                    cameraSize.setValue(cameras1.size());
                    btn_refresh();
                };
        // Field initializers run before this constructor body, so cameras and cameraSize already
        // exist if observeForever sends the current list at once; with no lifecycle owner, only
        // onCleared ends this registration.
        CameraManage.getInstance().getCameras()
                .observeForever(camerasObserver);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CameraManage.getInstance().getCameras().removeObserver(camerasObserver);
    }

    /** 所有摄像机 */
    private MutableLiveData<List<BaseCamera>> cameras = new MutableLiveData<>();

    /** 摄像机个数 */
    public MutableLiveData<Integer> cameraSize = new MutableLiveData<>();


    protected MutableLiveData<List<BaseCamera>> getCameras() {
        if (cameras == null) {
            cameras = new MutableLiveData<>();
        }
        return cameras;
    }

    protected void btn_refresh() {
        LogUtils.d("btn_refresh: mustLogin " + mustLogin);
        List<BaseCamera> value = getCameras().getValue();
        if (value == null) {
            return;
        }
        for (BaseCamera baseCamera : value) {
            if (baseCamera == null) {
                continue;
            }
            // A camera in none of the five listed states is logged in, and one in state 11 is only
            // woken; for example, cameras in states 0, 5 or 12 are left untouched.
            if (!(baseCamera.checkCameraState(2)
                    || baseCamera.checkCameraState(0)
                    || baseCamera.checkCameraState(11)
                    || baseCamera.checkCameraState(12)
                    || baseCamera.checkCameraState(5))) {

                LogUtils.d("onBindVH: 摄像机状态=" + baseCamera.cameraStatus.getValue());
                baseCamera.login();

            } else if (baseCamera.checkCameraState(11) && mustLogin) {
                // Cleared before wakeup, so later refreshes and any other camera in state 11 in
                // this loop skip the wakeup branch.
                mustLogin = false;
                baseCamera.wakeup();
            }

        }
    }

    /** 是否开线程设置ap模式摄像机 */
    private boolean isSetApCameraThreadRun = false;

    /** ap模式摄像机 */
    public MutableLiveData<BaseCamera> apCamera = new MutableLiveData<>();

    /** ap模式摄像机 能力级 获取次数，超过这个次数后则不再获取能力级 */
    private int getApCameraCapabilityCount = 10;

    /** ap模式 进行数据交互的次数 */
    private int setApCameraCount = 5;

    /** 登录 ap模式摄像机 */
    protected void loginAPCamera(String uid) {

        // An empty or non-UID value returns before the current AP camera is touched, so that
        // connection stays as it is.
        if (TextUtils.isEmpty(uid) || !RTUidUtils.isUID(uid)) {
            LogUtils.e("apcamera uid 为空 后者不是uid号   uid : " + uid);
            return;
        }

        BaseCamera camera = apCamera.getValue();
        //apCamera 已存在 则判断uid是否相同，不相同 创建新的camera 进行登录
        if (camera != null && camera.getUid().equals(uid)) {

            // Same uid: states 2 and 0 keep the link as it is; any other state gets logout then
            // login on the same camera object.
            if (camera.checkCameraState(2)
                    || camera.checkCameraState(0)) {
                return;
            }
            camera.logout();
            // Counters reset only once polling has used at least five tries or the callback set
            // -1; for example, 4 becomes 10 with 5 rounds, while 8 is kept.
            if (getApCameraCapabilityCount < 6) {
                getApCameraCapabilityCount = 10;
                setApCameraCount = 5;
            }
            camera.login();

            return;
        }
        // A different uid means the old camera is logged out before it is replaced, so only one AP
        // camera is in use at a time.
        if (camera != null) {
            camera.logout();
        }
        BaseCamera apCamera = CameraManage.getInstance().getAPCamera(uid);
        if (apCamera == null) {
            LogUtils.e("apcamera 为空 ");
            return;
        }
        // Status 2 starts the setup thread only if no run has set the flag; status 6 logs out and
        // back in whichever camera apCamera holds at that moment.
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
            } else {
                if (cameraNetStatus.check(6)) {
                    BaseCamera apcamera1 = this.apCamera.getValue();
                    apcamera1.logout();

                    if (getApCameraCapabilityCount < 6) {
                        getApCameraCapabilityCount = 10;
                        setApCameraCount = 5;
                    }
                    apcamera1.login();
                }
            }

        });

        // Published before login, so status callbacks and the setup thread read this camera
        // through apCamera.
        this.apCamera.setValue(apCamera);

        if (getApCameraCapabilityCount < 6) {
            getApCameraCapabilityCount = 10;
            setApCameraCount = 5;
        }

        apCamera.login();
    }

    /** 退出 ap模式摄像机连接 */
    protected void logoutAPCamera() {
        BaseCamera apCamera = this.apCamera.getValue();
        if (apCamera != null) {
            apCamera.logout();
        }
    }

    /** 根据 wifi 名称 判断是否为ap摄像机， 如是 ap摄像机 则返回摄像机的wifi 名称*/
    protected String getApUid(Activity activity) {


        if (activity == null) {
            return null;
        }
        // With location off, the user is sent to the GPS prompt and no SSID is read, so the caller
        // gets null.
        if (!GpsUtil.isOPen(activity)) {
            GpsUtil.openGPS(activity, null);
            LogUtils.e("没有打开本地位置信息");
            return null;
        }
        String ssid = RTWiFiUtils.getCurrentWiFiSSID(activity);
        String WifiIp = RTWiFiUtils.getLocalIpAddress(activity);

        // When the SSID and local IP pass isConnectCameraApWifi, the SSID itself is returned as
        // the camera uid.
        boolean isApDevice = RTUidUtils.isConnectCameraApWifi(ssid, WifiIp);
        LogUtils.e("[rt_ap]: Camera list ssid = " + ssid + " ip = " + WifiIp
                + " connectCameraApWifi = " + isApDevice);

        if (isApDevice) {
            return ssid;
        }
        return null;
    }

    /** 开线程去配置apCamera 内容 */
    private class ConfigApCameraThread extends Thread {
        @Override
        public void run() {
            super.run();

            // Set again here so the flag is true for the whole run, whoever started the thread.
            isSetApCameraThreadRun = true;
            BaseCamera apCamera = MainCameraViewModel.this.apCamera.getValue();

            // Only protocol 4 cameras are set up; any other ends the run at once and clears the
            // flag.
            if (apCamera == null || apCamera.getProtocol() != 4) {
                isSetApCameraThreadRun = false;
                return;
            }

            TimeRequest request = new TimeRequest(new DeviceFacade(apCamera.getUid()));
            // With these starting values, the loop makes up to ten capability polls two seconds
            // apart, then five rounds of time zone plus time at about one second each; login
            // resets of the counters during a run lengthen it.
            setApCameraCount = 5;
            getApCameraCapabilityCount = 10;

            while (setApCameraCount > 0) {
                try {
                    if (getApCameraCapabilityCount > 0) {
                        Thread.sleep(2000);
                        //尝试获取能力级
                        apCamera.checkUserGetCapability(getApabilityListener);

                        --getApCameraCapabilityCount;
                        continue;
                    }

                    // The time zone value is the raw offset in seconds without daylight saving,
                    // for example UTC+8 gives 28800000 / 1000 = 28800; replies are ignored.
                    Thread.sleep(500);
                    //设置时区
                    request.updateTimezone(new TimeRequest.DateTime(TimeZone.getDefault().getRawOffset() / 1000), resp -> {
                    });

                    // The current time is sent as Unix seconds cast to int.
                    Thread.sleep(500);
                    //更新时间
                    request.updateTime((int) (System.currentTimeMillis() / 1000), resp -> {
                    });

                    // Counted only after both requests are sent; an interrupt skips this and that
                    // round runs again.
                    --setApCameraCount;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Cleared so that a later status 2 can start a new setup run.
            isSetApCameraThreadRun = false;
        }
    }
    /** 获取能力集 */
    private RTCallback<ApabilityBean> getApabilityListener = (data) -> {
        if (data == null) {
            return;
        }
        LogUtils.e(data.getSysver());
        // Any other sysver sets the count to -1, which ends the polls on the next pass and moves
        // on to time setup; a match lets all ten polls run.
        if (!data.getSysver().equals("20210601")) {
            getApCameraCapabilityCount = -1;
        }
    };

    /** ble */

    /** 搜索蓝牙设备 */
    private SearchBleDevice searchBleDevice = null;

    /** 搜索到的蓝牙设备列表 */
    protected MutableLiveData<List<SearchBleDevice.BleDevice>> bleDevices = new MutableLiveData<>();

    /** 蓝牙设备个数 */
    public MutableLiveData<Integer> bleDeviceSize = new MutableLiveData<>();

    /** ap模式 */

    /** ap模式搜索 */
    private SearchApDevice searchApDevice = null;

    /** ap模式  摄像机uid */
    private String deviceId = null;

    /** 启动搜索 */
    protected void startSearch(Context context) {
        // AP mode is marked false before both searches start, so only a later AP result sets it to
        // true.
        isAPModel.setValue(false);
        startScanBle(context);
        startApSearch(context);
    }

    /** 停止搜索 */
    protected void stopSearch() {
        stopScanBle();
        stopApSearch();
    }

    /** 启动蓝牙搜索 */
    private void startScanBle(Context context) {
        // The old list is emptied in place and the count set to 0 before a new scan, so stale
        // devices vanish from the view.
        isBleLayoutShow.setValue(true);
        bleDeviceSize.setValue(0);
        List<SearchBleDevice.BleDevice> value = bleDevices.getValue();
        if (value != null) {
            value.clear();
            bleDevices.setValue(value);
        }

        // Each searcher is built once and reused, so its callback keeps the context from the first
        // call.
        if (searchBleDevice == null) {
            searchBleDevice = new SearchBleDevice(context, resp -> {
                if (resp.getSuccess()) {
                    LogUtils.d("搜索蓝牙设备出错 code: " + resp.getData().toString());
                    List<SearchBleDevice.BleDevice> value1 = bleDevices.getValue();
                    if (value1 == null) {
                        value1 = new ArrayList<>();
                    }
                    // Devices are matched by name, so a repeated name keeps the first one found;
                    // for example, two replies named "A" give one entry.
                    if (!value1.isEmpty()) {
                        for (SearchBleDevice.BleDevice device : value1) {
                            if (device.getName().equals(resp.getData().getName())) {
                                return;
                            }
                        }
                    }
                    value1.add(resp.getData());
                    bleDevices.setValue(value1);
                    bleDeviceSize.setValue(value1.size());
                } else {
                    LogUtils.e("搜索蓝牙设备出错 code: " + resp.getCode() + " msg: " + resp.getMessage());
                }
            });
        }

        searchBleDevice.startSearch();
    }

    /** 关闭搜索蓝牙 */
    private void stopScanBle() {
        if (searchBleDevice == null) {
            return;
        }
        searchBleDevice.stopSearch();
    }

    /** 启动 ap模式搜索 */
    private void startApSearch(Context context) {
        // Cleared so the next successful result is taken; after that, results are ignored until
        // the search starts again.
        deviceId = null;
        if (searchApDevice == null) {
            searchApDevice = new SearchApDevice(context, resp -> {
                if (resp.getSuccess()) {
                    isAPModel.setValue(true);
                    if (deviceId != null) {
                        return;
                    }
                    deviceId = resp.getData();
                    // The search stops before login, so no second result starts another AP login.
                    stopApSearch();
                    if (deviceId != null) {
                        loginAPCamera(deviceId);
                    }
                } else {
                    isAPModel.setValue(false);
                }
            });
        }
        searchApDevice.startSearch();
    }

    /** 关闭 ap模式搜索 */
    private void stopApSearch() {
        if (searchApDevice == null) {
            return;
        }
        searchApDevice.stopSearch();
    }


    /** 获取摄像机缩略图的存储地址 */
    public String thumbnailUri(Context context, BaseCamera baseCamera) {
        if (context == null || baseCamera == null || TextUtils.isEmpty(baseCamera.getUid())) {
            return null;
        }
        // The path is the thumbnail folder plus uid + ".jpg", for example uid ABC gives …/ABC.jpg;
        // the file may not exist yet.
        File top = RTFileUtils.getThumbnailUri(context);
        if (top == null) {
            return null;
        }
        File cur = new File(top, baseCamera.getUid() + ".jpg");
        return cur.getAbsolutePath();
    }

    /**
     * Shows the Bluetooth layout only when at least one device was found and the flag is true; a
     * count of 0 hides it.
     */
    public boolean checkBleLayoutShow(int bleDeviceSize, boolean isBleLayoutShow) {
        if (bleDeviceSize <= 0) {
            return false;
        }
        return isBleLayoutShow;
    }


}
