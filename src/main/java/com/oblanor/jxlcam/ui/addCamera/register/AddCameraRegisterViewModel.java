/*
 * Logs a camera in, then waits on a background thread for the camera to report net status 2, with
 * a limit of 100 counted one-second ticks. Tick counts go out through progress and the outcome
 * through register. config must be called first: it reuses the camera held by CameraManage or
 * builds a new BaseCamera, then starts the wait. ON_START and ON_STOP gate the counting through
 * isRun, and ON_DESTROY ends the wait.
 */
package com.oblanor.jxlcam.ui.addCamera.register;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.dormenix.utils.LogUtil;

/**
 * 注册相机
 */
public class AddCameraRegisterViewModel extends BaseAndroidViewModel {
    /**
     * Either taken from CameraManage or built in config; after the wait it is logged out only if
     * CameraManage does not hold it.
     */
    private BaseCamera camera = null;
    /**
     * Written from the worker thread, so it is only ever set through postValue.
     */
    private MutableLiveData<Integer> progress = new MutableLiveData<>();
    private MutableLiveData<Integer> register = new MutableLiveData<>();//0开始1成功2失败3网络错误
    /**
     * Set by ON_START and cleared by ON_STOP. While false and the wait is still on, the loop keeps
     * sleeping without counting, so time in the background does not use up the 100-tick limit.
     */
    private volatile boolean isRun = false;
    
    public AddCameraRegisterViewModel(Application application) {
        super(application);
    }
    
    
    /**
     * True while the worker thread waits; it is cleared by the status-2 listener, by ON_DESTROY,
     * or by the thread itself when done, and it keeps createRegister from starting a second
     * thread.
     */
    private volatile boolean isRegisterThreadRun = false;
    
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        isRun = true;
    }
    
    
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        isRun = false;
    }
    
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The thread still counts up to at least 10 ticks before it sees the cleared flag, because
        // the skip for a stopped screen needs the flag to be set.
        isRegisterThreadRun = false;
    }
    
    
    public void config(String uid, String user, String password) {
        camera = CameraManage.getInstance().getCamera(uid);
        if (camera == null) {
            CameraCommon cc = new CameraCommon();
            // The protocol argument is derived from the uid's postfix.
            CameraCommon.LoginParm lp = cc.new LoginParm(uid, user, password, RTUidUtils.getUidPostfixToprotocol(uid, false));
            camera = new BaseCamera(getApplication(), lp, "camera");
        }
        camera.setOnCameraNetStatusListener(netStatus -> {
            if (netStatus == null)
                return;
            // status 2 ends the registration wait
            if (netStatus.check(2))
                isRegisterThreadRun = false;
        });
        
        camera.login();
        // Has no effect if a wait is already running.
        createRegister();
    }
    
    
    public MutableLiveData<Integer> getProgress() {
        return progress;
    }
    
    
    public MutableLiveData<Integer> getRegisterThreadRun() {
        return register;
    }
    
    
    private void createRegister() {
        if (isRegisterThreadRun)
            return;
        isRegisterThreadRun = true;
        
        new Thread(() -> {
            register.postValue(0);
            int progressVal = 0;
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // While stopped and still waiting, the loop sleeps without counting.
                if (!isRun && isRegisterThreadRun)
                    continue;
                progressVal++;
                progress.postValue(progressVal);
                // No exit in the first 10 ticks, even if status 2 already arrived, so the earliest
                // end is about 10 seconds in.
                if (progressVal < 10)
                    continue;
                // Only at exactly tick 60, a phone still on a Wi-Fi whose SSID is a uid gets
                // result 3; the wait goes on.
                if (progressVal == 60 && checkConnectAP(getApplication())) {
                    register.postValue(3);
                }
                if (progressVal > 99 || !isRegisterThreadRun) {
                    break;
                }
            }
            if (!CameraManage.getInstance().isExistCamera(camera.getUid())) {
                camera.logout();
            }
            // Only running out all 100 ticks fails; status 2 at tick 5, for example, ends the loop
            // at tick 10 and posts 1.
            if (progressVal > 99) { //失败
                register.postValue(2);
            } else {
                register.postValue(1);
            }
            // Cleared so a later config can start a new wait.
            isRegisterThreadRun = false;
        }).start();
    }
    
    
    //检查用户是否连接了ap
    private boolean checkConnectAP(Context context) {
        if (context == null)
            return false;
        String ap = RTWiFiUtils.getCurrentWiFiSSID(context);
        LogUtil.d(ap);
        if (TextUtils.isEmpty(ap))
            return false;
        
        // An SSID in uid form means the phone is on the camera's own access point.
        return RTUidUtils.isUID(ap);
    }
    
}
