/*
 * Drives camera registration as three background stages, each reporting progress through
 * registeredStatus. loginApCamera logs in to the camera's access point, setCameraWifi sends the
 * phone's timezone and the chosen Wi-Fi credentials, and loginCamera waits for the camera to
 * connect over P2P. Each stage runs on its own thread and posts a result value, and the fragment's
 * observer starts the next stage. The countdown and isRun fields are shared by these threads and
 * the camera callbacks, and they decide when each loop stops.
 */
package com.oblanor.jxlcam.ui.addCamera.check;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiBean;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;

import java.util.TimeZone;

public class AddCameraCheckViewModel extends BaseAndroidViewModel {

    private static final String TAG = "AddCameraCheck";
    /**
     * 1、设置登录AP模块
     * 2、登录AP成功
     * 3、设置怎么Wifi网络
     * 4、返回设置网络的结果
     * 5、P2P登录
     * 6、登录结果
     * 7、登录失败
     */
    public static final int REGIST_AP_LOGIN_SET = 1;
    /**
     * The two result values are the ones the fragment's observer reacts to; the others mark
     * progress or the final outcome.
     */
    public static final int REGIST_AP_LOGIN_RESULT = 2;
    public static final int REGIST_AP_SETWIFI_SET = 3;
    public static final int REGIST_AP_SETWIFI_RESULT = 4;
    public static final int REGIST_P2P_LOGIN_SET = 5;
    public static final int REGIST_FINISH = 6;
    public static final int REGIST_FAIL = 7;

    private String uid = "";
    private String uidUser = "admin";
    private String uidPwd = "admin";
    private String wifiSsid = "";
    private String wifiPwd = "";
    /**
     * Remaining attempts or seconds of whichever loop is running; the capability callback may zero
     * it to end the AP login loop.
     */
    private int countdown = 0;
    /**
     * Set by loginApCamera and cleared by onDestroy or by a connected P2P status; stages check it
     * before starting and before posting the AP and Wi-Fi results.
     */
    private boolean isRun = false;
    private BaseCamera mCamera;

    /**
     * 摄像机状态监听
     */
    private MutableLiveData<Integer> registeredStatus = new MutableLiveData<Integer>();

    public MutableLiveData<Integer> getRegisteredStatus() {
        return registeredStatus;
    }


    public AddCameraCheckViewModel(@NonNull Application application) {
        super(application);
        // Starts at 0, a value no stage uses, so the observer's switch ignores the first delivery.
        registeredStatus.setValue(0);
    }

    /**
     * Clearing isRun stops the AP login and P2P wait loops at their next check and keeps the AP
     * and Wi-Fi stages from posting results.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        isRun = false;
    }

    protected void setParam(String uid, String wifiSsid, String wifiPwd) {
        this.uid = uid;
        this.wifiSsid = wifiSsid;
        this.wifiPwd = wifiPwd;
        //先登录AP模块
        loginApCamera();
    }

    /**
     * 登录Ap摄像机
     */
    private void loginApCamera() {
        CameraCommon.LoginParm loginParm = new CameraCommon().new LoginParm(uid, uidUser, uidPwd, RTUidUtils.getUidPostfixToprotocol(uid, true));
        mCamera = new BaseCamera(getApplication(), loginParm, "camera");
        mCamera.setOnCmdMsgListener((msgType, msgObj) -> {
            // A capability reply whose system version differs from the expected string sets
            // countdown to 0, so the login loop ends after its current wait instead of retrying.
            if (msgType == CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY) {
                ApabilityBean apabilityBean = (ApabilityBean) msgObj;
                Log.e(TAG, "onClick: " + apabilityBean.getSysver());
                if (!apabilityBean.getSysver().equals("20210601")) {
                    countdown = 0;
                }
            }
        });
        // Each pass logs in, waits 5 s, and then either stops or logs out and waits 1 s. Starting
        // from 5, countdown reaches 0 on the fifth pass, so at most five logins take about 29 s.
        new Thread(() -> {
            registeredStatus.postValue(REGIST_AP_LOGIN_SET);
            isRun = true;
            countdown = 5;
            while (true) {
                try {
                    countdown--;
                    Log.e(TAG, "loginApCamera countdown = " + countdown);
                    //Login AP
                    mCamera.login();
                    Thread.sleep(5000);
                    if (countdown <= 0 || !isRun) {
                        break;
                    } else {
                        //结束Ap摄像机
                        mCamera.logout();
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e(TAG, "loginApCamera e : " + e.getMessage());
                }
            }

            // Reached once the loop ends; the result is posted unless isRun was cleared meanwhile.
            if (isRun) {
                registeredStatus.postValue(REGIST_AP_LOGIN_RESULT);
            }
        }).start();
    }

    /**
     * 设置手机时区,设置WiFi
     */
    protected void setCameraWifi() {
        if (mCamera == null || !isRun) {
            return;
        }

        // Five passes take about 5 s in all; each waits 0.5 s before sending the timezone and 0.5
        // s before sending the Wi-Fi settings. This loop does not check isRun.
        new Thread(() -> {
            registeredStatus.postValue(REGIST_AP_SETWIFI_SET);
            countdown = 5;
            while (countdown > 0) {
                countdown--;
                try {
                    Thread.sleep(500);
                    //设置时区
                    Log.d(TAG, "setCameraWifi: 时区设置");
                    // getRawOffset is the standard offset in milliseconds, without daylight
                    // saving; UTC+8 gives 28,800,000 ms, sent as 28,800 s.
                    int raw = TimeZone.getDefault().getRawOffset();
                    raw /= 1000;
                    mCamera.sendMsg(CameraMsgType.MSG_TYPE_SET_TIMEZONE, raw);

                    Thread.sleep(500);
                    //设置WiFi
                    WifiBean wifiBean = new WifiBean(WifiBean.MSG_TYPE_SET);
                    wifiBean.setSsid(wifiSsid);
                    wifiBean.setPwd(wifiPwd);
                    Log.d(TAG, "setCameraWifi: 设置WiFi");
                    mCamera.sendMsg(CameraMsgType.MSG_TYPE_SET_WIFI, wifiBean);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e(TAG, "setCameraWifi e : " + e.getMessage());
                }
            }
            mCamera.logout();
            if (isRun) {
                registeredStatus.postValue(REGIST_AP_SETWIFI_RESULT);
            }
        }).start();
    }

    /**
     * 登录P2P摄像机
     */
    protected void loginCamera() {
        if (mCamera == null || !isRun) {
            return;
        }

        // A camera that CameraManage already holds under this uid is reused; a new one uses the
        // P2P protocol postfix (false) where the AP login used true.
        mCamera = CameraManage.getInstance().getCamera(uid);
        if (mCamera == null) {
            Log.d(TAG, "loginCamera: p2p 登录摄像机 mCamera 为空 重新创建 ");
            CameraCommon.LoginParm loginParm = new CameraCommon().new LoginParm(uid, uidUser, uidPwd,
                     RTUidUtils.getUidPostfixToprotocol(uid, false));
            mCamera = new BaseCamera(getApplication(), loginParm, "camera");
        } else {
            Log.d(TAG, "loginCamera: p2p 登录摄像机 mCamera 不为空 ");
            if (!uidPwd.equals(mCamera.getPassword())) {
                mCamera.setPassword(uidPwd);
            }
            mCamera.logout();
        }

        mCamera.setOnCameraNetStatusListener(baseNetStatus -> {
            if (baseNetStatus == null) {
                return;
            }
            Log.d(TAG, "loginCamera: p2p 登录摄像机 = " + baseNetStatus.toString());
            // postValue sets the value later on the main thread, so statuses that arrive before
            // REGIST_P2P_LOGIN_SET lands are ignored.
            if (registeredStatus.getValue() != REGIST_P2P_LOGIN_SET) {
                return;
            }
            // status 2: camera connected
            if (baseNetStatus.check(2)) {
                isRun = false;
            }
        });

        // Polls once per second for up to 60 s, and a connected status clears isRun and ends the
        // wait with countdown still positive. For example, connecting during the tenth second
        // leaves countdown at 50 and yields REGIST_FINISH.
        new Thread(() -> {
            registeredStatus.postValue(REGIST_P2P_LOGIN_SET);
            mCamera.login();
            countdown = 60;
            while (true) {
                try {
                    countdown--;
                    Log.d(TAG, "loginCamera: p2p 登录摄像机 countdown= " + countdown);
                    Thread.sleep(1000);
                    if (countdown <= 0 || !isRun) {
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Cameras that CameraManage does not hold are logged out here; managed ones keep their
            // connection.
            if (!CameraManage.getInstance().isExistCamera(mCamera.getUid())) {
                mCamera.logout();
            }

            if (countdown > 0) {
                registeredStatus.postValue(REGIST_FINISH);
            } else {
                registeredStatus.postValue(REGIST_FAIL);
            }
        }).start();
    }

}
