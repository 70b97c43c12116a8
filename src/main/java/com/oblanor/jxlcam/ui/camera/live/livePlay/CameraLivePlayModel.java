/*
 * Holds the live-play screen's observable state as LiveData fields that the fragment and data
 * binding read and write. It also keeps the function-grid mode at 0 or 1 and maps a battery
 * reading to one of four battery icons.
 */
package com.oblanor.jxlcam.ui.camera.live.livePlay;

import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.rtnetworkcamera.base.RTBaseCameraListener;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

public class CameraLivePlayModel {
    //云转发停止时间常量值
    protected final static int RELAYSTOPTIME_TIME = 180;

    /**
     * Stays null until something assigns it; the fragment reads its uid, play status and online
     * status through this field.
     */
    public BaseCamera camera = null;

    //集合状态显示模式(0 或 1)
    public MutableLiveData<Integer> funMode = new MutableLiveData<>();

    //连接方式 ： 1：云转发
    public MutableLiveData<Integer> p2pMode = new MutableLiveData<>();

    //记录云转发关闭时间
    public MutableLiveData<Integer> relayStopTime = new MutableLiveData<>();

    public MutableLiveData<Integer> bps = new MutableLiveData<>();
    public MutableLiveData<Integer> fps = new MutableLiveData<>();
    public MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAudio = new MutableLiveData<>();
    public MutableLiveData<Boolean> isTalk = new MutableLiveData<>();

    protected boolean bTalk = false;

    //电池容量
    public MutableLiveData<Integer> batvalue = new MutableLiveData<>();
    /**
     * Turns a null reading into 0 before publishing it; setValue must be called on the main
     * thread.
     */
    protected RTBaseCameraListener<Integer> batvalueListener = new RTBaseCameraListener<Integer>() {
        @Override
        public void onNext(Integer integer) {
            Integer vol = integer;
            if(vol == null) vol = 0;
            batvalue.setValue(vol);
        }
    };

    public MutableLiveData<Boolean> isRecord = new MutableLiveData<>();
    public MutableLiveData<Long> recordTime = new MutableLiveData<>();

    /**
     * funMode starts at 0 so bound views have a value before setFunMode is ever called.
     */
    public CameraLivePlayModel() {
        this.funMode.setValue(0);
    }

    /**
     * Values outside 0..1 fall back to 0: both 2 and -1 are stored as 0.
     */
    public void setFunMode(int funMode){
        if(funMode > 1 || funMode < 0) {
            funMode = 0;
        }
        this.funMode.setValue(funMode);
    }

    /**
     * The vol > 1000 test picks one of two threshold sets. For example, 3600 falls below 3700 and
     * gives icon_battery_2, 3950 gives icon_battery_4, 38 gives icon_battery_2, and 1000 itself
     * uses the low set and gives icon_battery_4.
     */
    public int batvalue(int vol) {
        if(vol > 1000) {
            if(vol < 3500) return R.mipmap.icon_battery_1;
            else if(vol < 3700) return R.mipmap.icon_battery_2;
            else if(vol < 3900) return R.mipmap.icon_battery_3;
            else return R.mipmap.icon_battery_4;
        }else {
            if(vol < 37) return R.mipmap.icon_battery_1;
            else if(vol < 39) return R.mipmap.icon_battery_2;
            else if(vol < 41) return R.mipmap.icon_battery_3;
            else return R.mipmap.icon_battery_4;
        }
    }
}
