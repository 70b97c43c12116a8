/*
 * Decides whether to request an interaction ad when the app comes back to the foreground, and
 * stores hot-launch state through HotLaunchSP. AppLifeCycleHandler calls checkHotLaunch, which
 * requires the stored switch to be on and at least one camera in CameraManage. It then requests an
 * ad with one of two position strings, chosen by the rightNow flag. The other methods are thin
 * setters and getters over HotLaunchSP keys.
 */
package com.oblanor.jxlcam.guanggao.hotlaunch;

import android.app.Activity;

import com.oblanor.jxlcam.guanggao.RTAdManage;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.dormenix.utils.LogUtil;

import java.util.ArrayList;

public class HotLaunchAdManager {

    private static HotLaunchAdManager mInstance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static HotLaunchAdManager getInstance() {
        if (null == mInstance) {
            synchronized (HotLaunchAdManager.class) {
                if (null == mInstance) {
                    mInstance = new HotLaunchAdManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 检查热启动
     *
     * @param activity 当前activity
     */
    public void checkHotLaunch(Activity activity, boolean rightNow) {
        // The switch is read from preferences and defaults to on when it has never been set.
        if (!HotLaunchAdManager.getInstance().getHotLaunchStatus()) {
            LogUtil.e("disable hot launch");
            return;
        }
        //没有设备不显示广告
        ArrayList<BaseCamera> cameraArrayList = (ArrayList<BaseCamera>) CameraManage.getInstance().getCameras().getValue();
        // A null or empty camera list means no ad is requested.
        if(cameraArrayList == null || cameraArrayList.size() <= 0) return;;

        // "5359" is also the position that HotLaunchWithInsertAdManager loads.
        if (rightNow) {
            RTAdManage.getInstance().createdInteractAD(activity, "5359");
        } else {
            RTAdManage.getInstance().createdInteractAD(activity, "5358");
        }
    }

    public void app2Background() {
        // Stores the wall-clock time in milliseconds at which the app went to the background.
        HotLaunchSP.getInstance().setLongValue(HotLaunchSP.KEY_CALENDAR_LAST_HOT_LOAD_TIME, System.currentTimeMillis());
    }

    public void updateHotLaunchState(boolean updated) {
        HotLaunchSP.getInstance().setBooleanValue(HotLaunchSP.KEY_CALENDAR_LAST_HOT_LOAD_VALID, updated);
    }

    public void setCurrentHotShowType(int showType) {
        HotLaunchSP.getInstance().setIntValue(HotLaunchSP.KEY_CALENDAR_HOT_LOAD_FLAG, showType);
    }

    public void setHotLaunchStatus(boolean status) {
        HotLaunchSP.getInstance().setBooleanValue(HotLaunchSP.KEY_HOT_LAUNCH_SWITCH, status);
    }

    /**
     * Returns true when no value has been stored.
     */
    public boolean getHotLaunchStatus() {
        return HotLaunchSP.getInstance().getBooleanValue(HotLaunchSP.KEY_HOT_LAUNCH_SWITCH, true);
    }
}
