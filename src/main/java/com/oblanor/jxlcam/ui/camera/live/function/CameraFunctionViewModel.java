/*
 * Builds the live-view function buttons for a camera and keeps their state in LiveData. The
 * constructor takes over the camera's videoIndex LiveData and observes two camera streams.
 * Parameter updates refresh flip (read from SharedPreferences), led, ircut and wled. Each non-null
 * capability update builds a fresh list of CameraFunction entries and hands it to
 * onSyncCameraFunction. Each entry pairs one of these LiveData values with onSyncView, which sets
 * a label and icon, and onClick, which sends a command to the camera or, for flip, changes the
 * flip LiveData directly. Subclasses decide how the list is shown and what replay does.
 */
package com.oblanor.jxlcam.ui.camera.live.function;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.RTBaseListener;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean;
import com.dormenix.rtcustomviews.rtBottomSheetDialog.RTCheckedBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraFunctionViewModel {

    /**
     * When a camera is given, the constructor replaces this with the camera's own videoIndex
     * LiveData, so the definition button follows the camera's value; the other four fields stay
     * owned by this object.
     */
    protected MutableLiveData<Integer> videoIndex = new MutableLiveData<>();//视频清晰度
    /**
     * Flip holds two flags: value 1 or 3 shows up-down flip on, and 2 or 3 shows left-right mirror
     * on, so 0 means neither and 3 means both.
     */
    protected MutableLiveData<Integer> flip = new MutableLiveData<>();//上下左右翻转
    protected MutableLiveData<Integer> ircut = new MutableLiveData<>();//IRCUT
    protected MutableLiveData<Integer> led = new MutableLiveData<>();//led等
    protected MutableLiveData<Integer> wled = new MutableLiveData<>();//wled等

    /**
     * Optional callback that receives every combined flip value; it is set through
     * setFlipChangeListener.
     */
    private RTBaseListener<Integer> onFlipChangeListener = null;

    public CameraFunctionViewModel(Context mContext, BaseCamera camera) {
        // With a null camera nothing is observed and no function list is ever produced; the
        // LiveData fields stay empty.
        if (camera == null){
            return;
        }
        videoIndex =  camera.videoIndex;//同步分辨率
        //同步翻转和灯光
        camera.cameraParams.observeForever(cameraParamsBean -> {
            if (cameraParamsBean == null){
                return;
            }
            // Flip is taken from the per-camera SharedPreferences entry keyed by uid, not from the
            // parameter bean; the flip buttons write it back there in onSyncView.
            flip.setValue(SharedPreferencesUtils.getFlip(mContext,camera.getUid()));
            led.setValue(cameraParamsBean.getLed());
            ircut.setValue(cameraParamsBean.getIrcut());
            wled.setValue(cameraParamsBean.getWled());
        });
        // Runs on every non-null capability value and builds a new list each time, so the ircut,
        // led and wled buttons appear or disappear as their capability flags change.
        camera.getApabilityBean().observeForever(apabilityBean -> {
            if (apabilityBean == null){
                return;
            }
            List<CameraFunction> functionList = new ArrayList<>();

            functionList.add(new CameraFunction(videoIndex) {
                @Override
                protected void onSyncView(MutableLiveData<String> btnName, MutableLiveData<Drawable> btnDrawable, int value) {
                    if (mContext == null){
                        return;
                    }
                    btnName.setValue(mContext.getString(R.string.btn_definition));
                    // Value 0 shows the hd icon and any other value shows fhd; btnsWitchVideo
                    // turns the same 0 into resolution 3.
                    if (value == 0){
                        btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.hd));
                    }else {
                        btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.fhd));
                    }
                }

                @Override
                protected void onClick(Context context, int value) {
                    btnsWitchVideo(camera,value);
                }
            });

            functionList.add(new CameraFunction(flip) {
                @Override
                protected void onSyncView(MutableLiveData<String> btnName, MutableLiveData<Drawable> btnDrawable, int value) {
                    //回调通知
                    if (onFlipChangeListener != null){
                        // The listener gets the raw combined flip value, not only this button's
                        // flag.
                        onFlipChangeListener.onNext(value);
                    }
                    if (mContext == null){
                        return;
                    }
                    btnName.setValue(mContext.getString(R.string.btn_flip_up_down));
                    if (value == 1 || value == 3){
                        btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.flip_up_down_on));
                    }else {
                        btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.flip_up_down_off));
                    }
                    // Stores the combined value per camera, so the cameraParams observer reads it
                    // back on the next params update.
                    SharedPreferencesUtils.setFlip(mContext,camera.getUid(),value);
                }

                @Override
                protected void onClick(Context context, int value) {
                    // Toggles bit 0 and keeps bit 1: 0→1, 1→0, 2→3, 3→2; any value outside 0..3
                    // falls to the default 1. Only the flip LiveData changes here.
                    int flip = 1;
                    if (value == 1){
                        flip = 0;//都关闭
                    }else if (value == 2){
                        flip = 3;//开启上下翻转
                    }else if (value == 3){
                        flip = 2;//开启左右镜像
                    }
                    CameraFunctionViewModel.this.flip.setValue(flip);
                }
            });

            functionList.add(new CameraFunction(flip) {
                @Override
                protected void onSyncView(MutableLiveData<String> btnName, MutableLiveData<Drawable> btnDrawable, int value) {
                    //回调通知
                    if (onFlipChangeListener != null){
                        onFlipChangeListener.onNext(value);
                    }
                    if (mContext == null){
                        return;
                    }
                    btnName.setValue(mContext.getString(R.string.btn_flip_left_right));
                    if (value == 2 || value == 3){
                        btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.flip_left_right_on));
                    }else {
                        btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.flip_left_right_off));
                    }
                    SharedPreferencesUtils.setFlip(mContext,camera.getUid(),value);
                }

                @Override
                protected void onClick(Context context, int value) {
                    // Toggles bit 1 and keeps bit 0: 0→2, 1→3, 2→0, 3→1; out-of-range values fall
                    // to the default 2.
                    int flip = 2;
                    if (value == 1){
                        flip = 3;//开启左右镜像
                    }else if (value == 2){
                        flip = 0;//都关闭
                    }else if (value == 3){
                        flip = 1;//开启上下翻转
                    }
                    CameraFunctionViewModel.this.flip.setValue(flip);
                }
            });

            // The ircut, led and wled buttons are added only when their capability flag is
            // non-zero; the flip and definition buttons are always present.
            if (apabilityBean.getControlircut() != 0){
                functionList.add(new CameraFunction(ircut) {
                    @Override
                    protected void onSyncView(MutableLiveData<String> btnName, MutableLiveData<Drawable> btnDrawable, int value) {
                        if (mContext == null){
                            return;
                        }
                        btnName.setValue(mContext.getString(R.string.btn_ircut));
                        if (value == CameraControlBean.VALUE_IRCUT_LED_OPEN) {
                            btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.btn_ircut_on));
                        }else {
                            btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.btn_ircut_off));
                        }
                    }

                    @Override
                    protected void onClick(Context context, int value) {
                        btnIRCUT(camera,value);
                    }
                });
            }

            if (apabilityBean.getControlled() != 0){
                functionList.add(new CameraFunction(led) {
                    @Override
                    protected void onSyncView(MutableLiveData<String> btnName, MutableLiveData<Drawable> btnDrawable, int value) {
                        if (mContext == null){
                            return;
                        }
                        btnName.setValue(mContext.getString(R.string.btn_led));
                        if (value == CameraControlBean.VALUE_LED_CLOSE) {
                            btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.btn_led_off));//普通灯光关闭
                        }else {
                            btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.btn_led_on));//普通灯光
                        }
                    }

                    @Override
                    protected void onClick(Context context, int value) {
                        btnLed(camera,value);
                    }
                });
            }

            if (apabilityBean.getControlwled() != 0){
                functionList.add(new CameraFunction(wled) {
                    @Override
                    protected void onSyncView(MutableLiveData<String> btnName, MutableLiveData<Drawable> btnDrawable, int value) {
                        if (mContext == null){
                            return;
                        }
                        btnName.setValue(mContext.getString(R.string.btn_wled));
                        if (value == CameraControlBean.VALUE_WLED_CLOSE) {
                            btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.btn_wled_off));
                        }else {
                            btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.btn_wled_on));
                        }
                    }

                    @Override
                    protected void onClick(Context context, int value) {
                        // Reads the capability again at click time, not the value that built the
                        // list; if it is null, a fresh bean is used so the click can still go
                        // ahead.
                        ApabilityBean apabilityBean = camera.getApabilityBean().getValue();
                        if (apabilityBean == null){
                            apabilityBean = new ApabilityBean();
                        }
                        // Mode 2 lets the user pick auto, open or close in a dialog. Any other
                        // mode toggles: close becomes open and every other value, auto included,
                        // is sent as close.
                        if (apabilityBean.getControlwled() == 2){
                            // Uses the constructor's context, not the context passed to onClick.
                            btnWledDialog(mContext,camera,value);
                        }else {
                            int light = CameraControlBean.VALUE_WLED_CLOSE;
                            if (value == CameraControlBean.VALUE_WLED_CLOSE){
                                light = CameraControlBean.VALUE_WLED_OPEN;
                            }
                            btnWled(camera,light);
                        }
                    }
                });
            }


            // The replay entry is added only when the protocol is 4 and tfstate is 1. It has no
            // LiveData, so its label and icon stay fixed.
            if (camera.getProtocol() == 4){
                if (apabilityBean.getTfstate() == 1){
                    //录像回放
                    functionList.add(new CameraFunction(null) {
                        @Override
                        protected void onSyncView(MutableLiveData<String> btnName, MutableLiveData<Drawable> btnDrawable, int value) {
                            if (mContext == null){
                                return;
                            }
                            btnName.setValue(mContext.getString(R.string.btn_replay));
                            btnDrawable.setValue(ContextCompat.getDrawable(mContext, R.mipmap.navigation_camera_repaly_off));
                        }

                        @Override
                        protected void onClick(Context context, int value) {
                            // Status 0 and 0x100 each show a toast (tf_not and tf_abnormal) and
                            // stop; any other status calls toReplayListener.
                            if (camera.sdstatus.getValue() == 0){
                                Toast.makeText(mContext.getApplicationContext(), mContext.getResources().getString(R.string.tf_not), Toast.LENGTH_SHORT).show();
                            }else if (camera.sdstatus.getValue() == 0x100){
                                Toast.makeText(mContext.getApplicationContext(),mContext.getResources().getString(R.string.tf_abnormal), Toast.LENGTH_SHORT).show();
                            }else {
                                CameraFunctionViewModel.this.toReplayListener();
                            }

                        }
                    });
                }
            }
            //抛出
            onSyncCameraFunction(functionList);
        });
    }

    /**
     * Receives a new list on each capability update, in this fixed order: definition, up-down
     * flip, left-right flip, then ircut, led, wled and replay when present.
     */
    protected abstract void onSyncCameraFunction(List<CameraFunction> functionList);

    /**
     * Called only from the replay entry's click, after the card status check passes.
     */
    protected abstract void toReplayListener();

    /**
     * 监听翻转变化
     * @param onFlipChangeListener
     */
    public void setFlipChangeListener(RTBaseListener<Integer> onFlipChangeListener) {
        // Sends the current flip value at once, using 0 when flip has no value yet, so a new
        // listener starts in sync; passing null clears the listener and sends nothing.
        this.onFlipChangeListener = onFlipChangeListener;
        Integer fl = flip.getValue();
        if (fl == null){
            fl = 0;
        }
        if (this.onFlipChangeListener != null){
            this.onFlipChangeListener.onNext(fl);
        }
    }

    /**
     * 切换高清
     * @param camera
     * @param definition
     */
    private void btnsWitchVideo(BaseCamera camera,int definition){
        if (camera == null){
            return;
        }
        int res = 0;//流畅
        // Definition 0 selects resolution 3 and anything else selects 0, so each click switches
        // away from the quality now shown.
        if (definition == 0){
            res = 3;//高清
        }
        camera.switchLiveVideo(res);
        // The resolution is written into the current params bean and the same object is set back.
        // That notifies cameraParams observers, including the constructor's, which reloads flip,
        // led, ircut and wled.
        CameraParamsBean cameraParamsBean = camera.cameraParams.getValue();
        if (cameraParamsBean != null){
            cameraParamsBean.setResolution(res);
            camera.cameraParams.setValue(cameraParamsBean);
        }
    }

    private void setFlip(BaseCamera camera,int flip){
        if (camera == null){
            return;
        }
        camera.setFlip(flip);
    }

    /**
     * 切换普通灯光
     * @param camera
     * @param light
     */
    private void btnLed(BaseCamera camera,int light){
        if (camera == null){
            return;
        }
        // Inverts the shown state: close becomes open, and any other value, unknown ones included,
        // becomes close.
        if (light == CameraControlBean.VALUE_LED_CLOSE){
            light = CameraControlBean.VALUE_LED_OPEN;
        }else {
            light = CameraControlBean.VALUE_LED_CLOSE;
        }
        camera.setLed(light);
    }

    /**
     * 切换IRCUT
     * @param camera
     * @param light
     */
    private void btnIRCUT(BaseCamera camera,int light){
        if (camera == null){
            return;
        }
        // Values 0 and 1 send VALUE_IRCUT_LED_OPEN, 2 sends VALUE_IRCUT_LED_AUTO, and any other
        // value is sent unchanged.
        if (light == 0){
            light = CameraControlBean.VALUE_IRCUT_LED_OPEN;
        }else if (light == 1){
            light = CameraControlBean.VALUE_IRCUT_LED_OPEN;
        }else if (light == 2){
            light = CameraControlBean.VALUE_IRCUT_LED_AUTO;
        }
        camera.setIRCUT(light);
    }

    /**
     * 切换红外灯
     * @param camera
     * @param light
     */
    private void btnWledDialog(Context context, BaseCamera camera,int light){
        if (context == null){
            return;
        }
        // The option that matches the current light value is shown checked; each choice dismisses
        // the dialog before sending its fixed wled value.
        RTCheckedBottomSheetDialog dialog = new RTCheckedBottomSheetDialog(context);
        dialog.setTitle(context.getString(R.string.btn_wled));
        dialog.addButton(context.getString(R.string.btn_smart), light == CameraControlBean.VALUE_WLED_AUTO, (dialog1, index, text) -> {
            dialog1.dismiss();
            btnWled(camera,CameraControlBean.VALUE_WLED_AUTO);
        });
        dialog.addButton(context.getString(R.string.btn_open), light == CameraControlBean.VALUE_WLED_OPEN, (dialog12, index, text) -> {
            dialog12.dismiss();
            btnWled(camera,CameraControlBean.VALUE_WLED_OPEN);
        });
        dialog.addButton(context.getString(R.string.btn_close), light == CameraControlBean.VALUE_WLED_CLOSE, (dialog13, index, text) -> {
            dialog13.dismiss();
            btnWled(camera,CameraControlBean.VALUE_WLED_CLOSE);
        });
        dialog.show();
    }

    /**
     * 简单的切换红外灯
     * @param camera
     * @param light
     */
    private void btnWled(BaseCamera camera,int light){
        if (camera == null){
            return;
        }
        // Sends the value unchanged; in this class the wled LiveData updates only when the camera
        // posts new params.
        camera.setWled(light);
    }
}
