/*
 * Works against one camera for the settings menu. setCamera builds a DeviceFacade from the
 * camera's uid and a PushRequest on top of it; reboot, reset, getPush and setPush return early
 * until then. getPush reads the camera's push parameters and asks RTPush whether they are
 * subscribed, and setPush subscribes or unsubscribes with the same parameters, writes the new
 * enable flag back to the camera, and calls getPush again. loadPushState is set true when either
 * flow starts and false on the exit paths handled here.
 */
package com.oblanor.jxlcam.ui.camera.set.setMenu;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.push.RTPush;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.PushRequest;
import com.dormenix.rtsypush.AiPN.SyCallback;

/**
 * 类 描述 : 摄像机设置
 */

public class CameraSetMenuViewModel extends BaseViewModel {

    private BaseCamera camera = null;

    private DeviceFacade deviceFacade = null;
    private PushRequest pushRequest = null;

    /**
     * isPush holds the last known subscription state and stays null until the first check answers.
     */
    public MutableLiveData<Boolean> loadPushState = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPush = new MutableLiveData<>();


    public CameraSetMenuViewModel(@NonNull Application application) {
        super(application);

        // Starts false, so no loading state shows before getPush runs.
        loadPushState.setValue(false);
    }

    public BaseCamera getCamera() {
        return camera;
    }

    public void setCamera(BaseCamera camera) {
        this.camera = camera;
        // The camera must not be null here, since its uid is read at once.
        deviceFacade = new DeviceFacade(this.camera.getUid());
        pushRequest = new PushRequest(deviceFacade);
    }

    public void reboot() {
        if (deviceFacade == null) return;
        // The reply is ignored, so the caller learns nothing about whether the reboot succeeded;
        // reset below works the same way.
        deviceFacade.reboot(resp -> {
            // 不处理
        });
    }

    public void reset() {
        if (deviceFacade == null) return;
        deviceFacade.reset(resp -> {
            // 不处理
        });
    }


    protected void getPush(Context context) {
        if (pushRequest == null) return;
        // Raised before the request and lowered on each exit path below, including the
        // subscription check's success and failure callbacks.
        loadPushState.setValue(true);
        pushRequest.current(resp -> {
            if (!resp.getSuccess()) {
                loadPushState.setValue(false);
                LogUtils.d("获取摄像机推送信息 code:" + resp.getCode() + "msg:" + resp.getMessage());
                return;
            }

            PushRequest.Push pushBean = resp.getData();
            if (pushBean == null) {
                loadPushState.setValue(false);
                return;
            }

            // The device id, subscribe key and channel come from the camera's own push record;
            // RTPush answers through onSuccess or onFailure.
            RTPush.getInstance().checkSubscribe(
                    pushBean.getPushDeviceId(), pushBean.getSubscribeKey(),
                    pushBean.getChannel(), new SyCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            loadPushState.setValue(false);
                            LogUtils.d("获取摄像机推送信息 checkSubscribe = " + integer);
                            // A null result becomes -1, so only an explicit 0 counts as
                            // subscribed: 0 sets isPush to true, while 1 or null sets it to false.
                            if (integer == null) {
                                integer = -1;
                            }
                            isPush.setValue(integer == 0);
                        }

                        @Override
                        public void onFailure(Integer integer, String s) {
                            super.onFailure(integer, s);
                            loadPushState.setValue(false);
                        }
                    });

        });

    }

    protected void setPush(Context context, boolean state) {
        // Skips the request when the known state already matches; while isPush is still null, any
        // request goes through. For example, isPush true with state true returns here, and isPush
        // true with state false continues.
        if (isPush.getValue() != null && isPush.getValue() == state) return;
        LogUtils.d("订阅和取消 state=" + state);
        if (pushRequest == null) return;
        loadPushState.setValue(true);
        pushRequest.current(resp -> {
            if (!resp.getSuccess()) {
                loadPushState.setValue(false);
                LogUtils.d("获取摄像机推送信息 code:" + resp.getCode() + "msg:" + resp.getMessage());
                return;
            }

            PushRequest.Push pushBean = resp.getData();
            if (pushBean == null) {
                loadPushState.setValue(false);
                return;
            }
            // state picks subscribe (true) or unsubscribe (false) for the same device id, key and
            // channel that getPush checks.
            RTPush.getInstance().subscribe(state, pushBean.getPushDeviceId(),
                    pushBean.getSubscribeKey(), pushBean.getChannel(), new SyCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            if (integer == null) {
                                integer = -1;
                            }
                            LogUtils.d("订阅情况 result " + integer);

                            // On result 0, the camera's push record gets the new enable flag and,
                            // whatever the update reply, getPush reloads isPush and lowers
                            // loadPushState at its end.
                            if (integer == 0) {
                                pushBean.setEnable(state);
                                pushRequest.update(pushBean, updateResp -> getPush(context));
                            } else {
                                loadPushState.setValue(false);
                                // Any other result sets isPush to the opposite of the requested
                                // state, the state before the toggle, so observers see the
                                // unchanged value.
                                isPush.setValue(!state);
                            }
                        }
                    });
        });
    }
}
