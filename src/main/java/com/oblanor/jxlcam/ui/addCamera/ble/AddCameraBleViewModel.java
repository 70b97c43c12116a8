/*
 * Runs Bluetooth provisioning. config builds a SearchBleDevice that matches only the given device
 * name. On the first match it stops searching, sends the SSID and password through
 * BindingBleDevice, and binds the returned value as a UID with the nickname "camera". startScan
 * and stopScan follow the screen's visibility. A background RunThread posts progress once a second
 * and posts a failure state after about 100 seconds. isRun and runThread are shared between the UI
 * thread and that timer thread.
 */
package com.oblanor.jxlcam.ui.addCamera.ble;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.BindingBleDevice;
import com.oblanor.rtp2pcore.core.BindingDevice;
import com.oblanor.rtp2pcore.core.SearchBleDevice;

import kotlin.Unit;

public class AddCameraBleViewModel extends BaseViewModel {


    /**
     * Seconds elapsed, from 0 to 100, posted from the timer thread.
     */
    public MutableLiveData<Integer> progress = new MutableLiveData<>();

    public MutableLiveData<CONFIG_STATE> configState = new MutableLiveData<>();

    private boolean isRun = false;

    /**
     * Volatile so the timer thread sees the latest instance. A thread whose instance has been
     * replaced stops looping.
     */
    private volatile RunThread runThread = null;


    private SearchBleDevice searchBleDevice = null;

    private BindingBleDevice bindingBleDevice = null;

    private BindingDevice bindingDevice = new BindingDevice();

    public AddCameraBleViewModel(@NonNull Application application) {
        super(application);
    }


    public void config(Context context, String did, String ssid, String pwd, RTCallback<RTResp<Unit>> callback) {
        if (TextUtils.isEmpty(did) || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) return;
        // Only the first call creates the search. Later calls return without replacing its
        // callback or the name it matches.
        if (searchBleDevice != null) return;
        searchBleDevice = new SearchBleDevice(context, respRTCallback -> {
            if (respRTCallback.getSuccess()) {
                // Results for other names are dropped. The matching rule set below makes the
                // search filter on the same name too.
                if (!did.equals(respRTCallback.getData().getName())) return;
                // Searching stops first so that no second match starts another configuration.
                // bindingBleDevice also refuses while a session is active.
                stopScanBle();
                bindingBleDevice(context, respRTCallback.getData(), ssid, pwd, callback);
            } else {
                LogUtils.d("code:" + respRTCallback.getCode() + " msg:" + respRTCallback.getMessage());
            }
        });
        searchBleDevice.setMatchingRule(name -> (name != null && name.equals(did)));
    }

    protected void startScan(Context context) {
        if (context == null) return;
        // Clears any earlier scan and Bluetooth session before starting, so repeated onStart calls
        // do not stack up searches.
        stopScan();
        startScanBle();

        // isRun is set inside the thread. After stopScan it is false, so a new thread replaces the
        // old one. The old thread then exits because runThread no longer points to it.
        if (!isRun) {
            runThread = new RunThread();
            runThread.start();
        }
    }

    protected void stopScan() {
        isRun = false;
        stopScanBle();
        // Destroying the session clears bindingBleDevice, so a later match can configure again.
        destroyBleDevice();
    }


    private void startScanBle() {
        if (searchBleDevice == null) return;
        LogUtils.d("开始搜索");
        searchBleDevice.startSearch();
    }

    private void stopScanBle() {
        if (searchBleDevice == null) return;
        LogUtils.d("停止搜索");
        searchBleDevice.stopSearch();
    }

    private void bindingBleDevice(Context context, SearchBleDevice.BleDevice bleDevice, String ssid, String pwd, RTCallback<RTResp<Unit>> callback) {
        if (bindingBleDevice != null) return;
        bindingBleDevice = new BindingBleDevice(context, bleDevice);
        LogUtils.d("bleName: " + bleDevice.toString() + " ssid: " + ssid);
        bindingBleDevice.configData(ssid, pwd, respRTCallback -> {
            if (respRTCallback.getSuccess()) {
                // The data returned by configuration is passed on as the UID to bind.
                binding(context, respRTCallback.getData(), "camera", callback);
            } else {
                callback.accept(RTResp.errorBuild(respRTCallback.getCode(), respRTCallback.getMessage()));
            }
            // Runs after both outcomes, so the Bluetooth session is released once configuration
            // ends, even before binding completes.
            destroyBleDevice();
        });
    }

    private void destroyBleDevice() {
        if (bindingBleDevice == null) return;
        bindingBleDevice.destroy();
        bindingBleDevice = null;
    }

    private void binding(Context context, String uid, String nickName, RTCallback<RTResp<Unit>> callback) {
        bindingDevice.binding(context, uid, nickName, callback);
    }

    /***
     * 配网状态
     */
    public enum CONFIG_STATE {
        pending,//配网中
        no,//配网失败
        ok//配网成功
    }

    private class RunThread extends Thread {
        @Override
        public void run() {
            super.run();
            configState.postValue(CONFIG_STATE.pending);
            isRun = true;
            int time = 0;
            // Example: time goes from 0 to 100 with one post a second. After 100 is posted it
            // becomes 101 and the failure state is posted, about 100 seconds in, unless stopScan
            // clears isRun first.
            while (isRun && runThread == this) {
                progress.postValue(time);
                time++;
                if (time > 100) {
                    configState.postValue(CONFIG_STATE.no);
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Only the current thread clears the flag, so an old thread that exits cannot reset
            // the state of its replacement.
            if (runThread == this) isRun = false;
        }
    }
}
