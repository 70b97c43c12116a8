/*
 * Backs the alarm log screen of one camera. setCamera links the alarm LiveData that CameraManage
 * returns for the camera's uid and creates a CacheSnapRequest for that uid, so it must run before
 * the methods that use either one. getCameraAlterInfo fetches the device's alarm log and inserts
 * it through CameraManage, updateAlarm marks listed alarms as read, and deleteAlarm removes chosen
 * ones. The other methods turn an alarm type or time into display text or a photo path.
 */
package com.oblanor.jxlcam.ui.camera.alarmlog;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogListBean;
import com.oblanor.rtnetworkcamera.database.alarm.RTAlarm;
import com.oblanor.rtp2pcore.core.CacheSnapRequest;
import com.oblanor.rtp2pcore.core.DeviceFacade;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraAlarmViewModel extends BaseViewModel {
    private BaseCamera camera;
    private LiveData<List<RTAlarm>> rtAllarms;
    private MutableLiveData<Boolean> loadingCacheSnapFile;
    private CacheSnapRequest cacheSnapRequest = null;

    public CameraAlarmViewModel(@NonNull Application application) {
        super(application);

        // Starts false rather than null, so observers see no request in progress before
        // getCameraAlterInfo runs.
        getLoadingCacheSnapFile().setValue(false);
    }

    protected void updateAlarm() {
        List<RTAlarm> rtAlarms = getRtAllarms().getValue();
        if (rtAlarms == null || rtAlarms.size() <= 0) return;

        ArrayList<RTAlarm> arrayList = new ArrayList<>();
        // Only unread alarms are flagged in memory and sent. If all are already read, an empty
        // list still goes to CameraManage.
        for (RTAlarm rtAlarm : rtAlarms) {
            if (!rtAlarm.alarmRead) {
                rtAlarm.alarmRead = true;
                arrayList.add(rtAlarm);
            }
        }
        CameraManage.getInstance().updateAlarm(arrayList);
    }

    public BaseCamera getCamera() {
        return camera;
    }

    public void setCamera(BaseCamera camera) {
        this.camera = camera;

        rtAllarms = CameraManage.getInstance().getAlarmsByUid(this.camera.getUid());
        cacheSnapRequest = new CacheSnapRequest(new DeviceFacade(this.camera.getUid()));
    }

    public LiveData<List<RTAlarm>> getRtAllarms() {
        return rtAllarms;
    }

    public MutableLiveData<Boolean> getLoadingCacheSnapFile() {
        if (loadingCacheSnapFile == null) {
            loadingCacheSnapFile = new MutableLiveData<>();
        }
        return loadingCacheSnapFile;
    }

    protected void getCameraAlterInfo() {
        // setCamera sets both of these together, so this does nothing before a camera is set.
        if (camera == null || cacheSnapRequest == null) return;

        // 如果不是在线状态，就不请求
        if (!camera.checkCameraState(2)) return;

        // setValue marks loading at once, and the callback uses postValue, which may be called
        // from any thread.
        getLoadingCacheSnapFile().setValue(true);
        cacheSnapRequest.current(resp -> {
            getLoadingCacheSnapFile().postValue(false);
            // A failed response only ends loading and adds nothing.
            if (!resp.getSuccess()) {
                return;
            }

            // 记录到数据库
            addAlarmToDB(resp.getData());
        });
    }

    public void deleteAlarm(ArrayList<RTAlarm> alarmList) {
        if (alarmList == null) return;
        CameraManage.getInstance().deleteAlarm(alarmList);
    }

    private void addAlarmToDB(AlarmLogListBean data) {
        if (data == null) return;

        ArrayList<AlarmLogBean> alarmLogs = data.getAlarmLogs();
        // An empty log returns before CameraManage is called, so no empty insert happens.
        if (alarmLogs.size() < 1) return;

        ArrayList<RTAlarm> arrayList = new ArrayList<>();
        for (AlarmLogBean alarmLog : alarmLogs) {
            arrayList.add(alarmLog.getRtAlarm());
        }

        // 添加到数据库
        CameraManage.getInstance().insertAlarm(arrayList);
    }

    public String alarmType2String(Context context, int type) {
        String result = context.getString(R.string.md);
        // Type 1 and any unlisted type map to R.string.md, type 2 to io, and type 14 to humanity.
        // For example, type 5 yields md.
        if (type == 1) {
            result = context.getString(R.string.md);
        } else if (type == 2) {
            result = context.getString(R.string.io);
        } else if (type == 14) {
            result = context.getString(R.string.humanity);
        }

        return result;
    }

    public String alarmFileUrl(Context context, RTAlarm alarm) {
        File basePath = RTFileUtils.getPhotosPath(context, alarm.uid);
        if (basePath == null) return null;

        // The file name is the alarm time, scaled by 1000, then formatted and given a .jpg suffix.
        // It sits in the photos folder for the alarm's uid, and a missing folder returns null.
        String fileName = RTTimeUtils.getPTZByFileName(alarm.alarmTime * 1000L) + ".jpg";
        return new File(basePath, fileName).getAbsolutePath();
    }
}
