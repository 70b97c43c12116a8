/*
 * Keeps the app-wide list of cameras and a cache of stored alarms in step with their database
 * tables, and offers lookup, edit and alarm-merge operations. config must be called once, on the
 * main thread, before anything else. It observes the camera table and rebuilds the LiveData list
 * of BaseCamera objects on each change, and it mirrors the alarm table into rtRTAlarms. Writes
 * such as addCamera or deleteCamera only touch the repository; the in-memory list catches up when
 * the observer fires. mCameraInfos holds the last stored rows and is what the update and delete
 * methods search.
 */
package com.oblanor.rtnetworkcamera.baseCamera;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PushBean;
import com.oblanor.rtnetworkcamera.database.alarm.AlarmRepository;
import com.oblanor.rtnetworkcamera.database.alarm.RTAlarm;
import com.oblanor.rtnetworkcamera.database.camera.CameraInfo;
import com.oblanor.rtnetworkcamera.database.camera.CameraRepository;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class CameraManage {
    private static CameraManage mCameraManage;

    private MutableLiveData<ArrayList<BaseCamera>> mCameras = new MutableLiveData<>();
    private ArrayList<CameraInfo> mCameraInfos = new ArrayList<>();
    private ArrayList<RTAlarm> rtRTAlarms = new ArrayList<>();
    private boolean isInit = false;
    private AlarmRepository alarmRepository;
    private Context context;
    private BaseCamera APCamera = null;
    private RTCallback<RTAlarm> onCameraInit = null; // 初始化
    /**
     * Creates the single shared instance on first call and returns it afterwards.
     */
    public static CameraManage getInstance() {
        if (CameraManage.mCameraManage == null) {
            CameraManage.mCameraManage = new CameraManage();
        }
        return CameraManage.mCameraManage;
    }

    public void config(Application application) {
        // Repeat calls return here, so only one pair of forever observers is ever registered.
        if (isInit) return;
        isInit = true;
        context = application;
        this.mCameras.setValue(new ArrayList<>());
        CameraRepository.getInstance().init(context);
        // LiveData requires observeForever and setValue to run on the main thread, which is why
        // config carries the same requirement.
        CameraRepository.getInstance().getAllCamerasLiveData().observeForever(list -> {
            mCameraInfos.clear();
            if (list == null) return;
            mCameraInfos.addAll(list);
            ArrayList<BaseCamera> cameraModelArrayList = mCameras.getValue();
            if (cameraModelArrayList == null) {
                cameraModelArrayList = new ArrayList<>();
            }
            // Drops cameras whose uid is no longer in the table before new ones are added, so the
            // list ends up matching the stored rows.
            if (!cameraModelArrayList.isEmpty()) {
                Iterator<BaseCamera> iterator = cameraModelArrayList.iterator();
                while (iterator.hasNext()) {
                    BaseCamera baseCamera = iterator.next();
                    if (!isExistCamera(list, baseCamera.getUid())) {
                        iterator.remove();
                    }
                }
            }
            for (CameraInfo info : list) {
                // A uid that is already present keeps its existing BaseCamera, so edits to a
                // stored row do not rebuild that object or reload its push and capability JSON.
                if (isExistCamera(info.uid)) continue;
                BaseCamera baseCamera = new BaseCamera(context, info);
                if (!TextUtils.isEmpty(info.pushJson)) {
                    PushBean pBean = new PushBean();
                    pBean.unpackJson(info.pushJson);
                    baseCamera.pushBean.setValue(pBean);
                }
                if (!TextUtils.isEmpty(info.capacityJson)) {
                    RTLogUtils.d("CameraManage 能力集 " +info.capacityJson );
                    ApabilityBean apabilityBean = new ApabilityBean(info.capacityJson);
                    baseCamera.getApabilityBean().setValue(apabilityBean);
                }
                // Inserting at index 0 reverses table order for new entries: on an empty list,
                // rows [A, B] give [B, A].
                cameraModelArrayList.add(0, baseCamera);
            }
            // The same list instance is set again, which still notifies observers.
            this.mCameras.setValue(cameraModelArrayList);
        });

        alarmRepository = new AlarmRepository(context);
        // Keeps rtRTAlarms as a copy of the whole alarm table; insertAlarm compares against it.
        alarmRepository.getAlarms().observeForever(list->{
            rtRTAlarms.clear();
            if (list == null) return;
            rtRTAlarms.addAll(list);
        });
    }

    public MutableLiveData<ArrayList<BaseCamera>> getCameras() {
        return mCameras;
    }

    private boolean isExistCamera(List<CameraInfo> infos, String uid) {
        for (CameraInfo cameraInfo : infos) {
            if (cameraInfo.uid.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the in-memory BaseCamera list, not the database, so a camera just passed to addCamera
     * reads as absent until the observer has run.
     */
    public boolean isExistCamera(String uid) {
        List<BaseCamera> cameraModels = this.mCameras.getValue();
        if (cameraModels == null) {
            return false;
        }
        for (BaseCamera model : cameraModels) {
            if (model.getUid().equals(uid)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only writes the row; the BaseCamera appears in getCameras once the table observer fires.
     */
    public void addCamera(String uid, String name, String user, String password, int protocol) {
        CameraInfo info = new CameraInfo(uid, name, user, password, protocol);
        CameraRepository.getInstance().insertCamera(info, null);
    }

    /**
     * The user argument is written only to the stored row; the in-memory camera is given just the
     * name and password.
     */
    public void updateCamera(String uid, String name, String user, String password) {
        ArrayList<BaseCamera> baseCameras = mCameras.getValue();
        if (baseCameras != null) {
            for (int i = 0; i < baseCameras.size(); i++) {
                if (baseCameras.get(i).getUid().equals(uid)) {
                    baseCameras.get(i).setName(name);
                    baseCameras.get(i).setPassword(password);
                    mCameras.setValue(baseCameras);
                    break;
                }
            }
        }
        // There is no break here, so every cached row with this uid is updated and saved.
        for (CameraInfo info : mCameraInfos) {
            if (info.uid.equals(uid)) {
                info.name = name;
                info.user = user;
                info.password = password;
                CameraRepository.getInstance().updateCamera(info,null);
            }
        }
    }

    public void updateCamera(CameraInfo cameraInfo){
        if (cameraInfo == null) return;
        CameraRepository.getInstance().updateCamera(cameraInfo,null);
    }

    public void updateCameraToPush(String uid, PushBean pushBean){
        for (CameraInfo info : mCameraInfos) {
            if (info.uid.equals(uid)) {
                info.setPush(pushBean.packJson());
                CameraRepository.getInstance().updateCamera(info,null);
                break;
            }
        }
    }

    public void updateCameraToCapacity(String uid, ApabilityBean apabilityBean){
        for (CameraInfo info : mCameraInfos) {
            if (info.uid.equals(uid)) {
                info.setCapacity(apabilityBean.packJson());
                CameraRepository.getInstance().updateCamera(info,null);
                break;
            }
        }
    }

    public void deleteCamera(String uid) {
        deleteCamera(uid,null);
    }

    /**
     * Logs out the live camera before deleting its row; the observer later removes it from the
     * list.
     */
    public void deleteCamera(String uid, RTCallback<RTResp<Unit>> callBack) {
        if(TextUtils.isEmpty(uid))return;
        for (CameraInfo info : mCameraInfos) {
            if (info.uid.equals(uid)) {
                this.getCamera(uid).logout();
                CameraRepository.getInstance().deleteCamera(info,callBack);
                break;
            }
        }
    }

    /**
     * Returns null for an empty uid, before config has set a list, or when no camera matches.
     */
    public BaseCamera getCamera(String uid) {
        BaseCamera baseCamera = null;
        if(TextUtils.isEmpty(uid)) return baseCamera;
        List<BaseCamera> cameraModels = this.mCameras.getValue();
        if (cameraModels == null){
            RTLogUtils.e("getCamera: cameraModels == null");
            return baseCamera;
        }
        for (BaseCamera model : cameraModels) {
            if (model.getUid().equals(uid)) {
                baseCamera = model;
                RTLogUtils.d("getCamera: ");
                return baseCamera;
            }
        }
        RTLogUtils.e("没有找到" + uid + "摄像机");
        return baseCamera;
    }

    public int size() {
        if (mCameras == null || mCameras.getValue() == null){
            return 0;
        }
        return mCameras.getValue().size();
    }

    /**
     * Keeps a single AP-mode camera outside the managed list and the database. It is rebuilt only
     * when the uid, or the protocol derived from the uid's postfix, differs from the cached one,
     * so repeated calls with the same uid return the same object.
     */
    public BaseCamera getAPCamera(String uid) {
        if(TextUtils.isEmpty(uid)) return null;
        int protocol = RTUidUtils.getUidPostfixToprotocol(uid,true);
        if(APCamera == null || !APCamera.getUid().equals(uid) || APCamera.getProtocol() != protocol) {
            CameraInfo info = new CameraInfo(uid, "APCAM", "admin", "admin",protocol);
            APCamera = new BaseCamera(context, info);
        }
        return APCamera;
    }

    public void setOnCameraInit(RTCallback<RTAlarm> notification) {
        this.onCameraInit = notification;
    }

    public void updateAlarm(ArrayList<RTAlarm> alarms){
        if (alarms == null) return;
        if (!alarms.isEmpty()) {
            alarmRepository.updateAlarm(alarms.toArray(new RTAlarm[alarms.size()]));
        }
    }

    public LiveData<List<RTAlarm>> getAlarmsByUid(String uid){
        return alarmRepository.getAlarmsByUid(uid);
    }

    public void deleteAlarm(ArrayList<RTAlarm> alarms){
        if (alarms == null) return;
        if (!alarms.isEmpty()) {
            alarmRepository.deleteAlarm(alarms.toArray(new RTAlarm[alarms.size()]));
        }
    }

    /**
     * Runs two passes over the input. The first saves stored alarms that gain a TF url. Because
     * updataAlarmSql copies that url into the cached object, the second pass finds equal urls and
     * does not insert those alarms again. Alarms with no matching cached alarm holding the same
     * url are inserted as new rows.
     */
    public void insertAlarm(ArrayList<RTAlarm> alarms){
        if (alarms == null) return;
        ArrayList<RTAlarm> rtAlarms1 = new ArrayList<>();
        for (RTAlarm rtAlarm : alarms) {
            RTAlarm alarm = updataAlarmSql(rtAlarm);
            if (alarm != null) rtAlarms1.add(alarm);
        }
        if (!rtAlarms1.isEmpty()){
            alarmRepository.updateAlarm(rtAlarms1.toArray(new RTAlarm[rtAlarms1.size()]));
        }
        rtAlarms1.clear();
        for (RTAlarm rtAlarm : alarms) if(isAddAlarmSQL(rtAlarm))rtAlarms1.add(rtAlarm);
        if (!rtAlarms1.isEmpty()){
            alarmRepository.insertAlarm(rtAlarms1.toArray(new RTAlarm[rtAlarms1.size()]));
        }
    }

    /**
     * Returns the stored alarm, with alarmInfo and alarmTfUrl copied from the incoming one, when
     * the stored copy has no TF url and the incoming one has. Otherwise returns null.
     */
    public RTAlarm updataAlarmSql(RTAlarm alarmLog){
        if(rtRTAlarms == null) return null;
        for (RTAlarm alarmLog1 : rtRTAlarms) {
            if (isSameAlarm(alarmLog1,alarmLog)) {
                if (TextUtils.isEmpty(alarmLog1.alarmTfUrl) && !TextUtils.isEmpty(alarmLog.alarmTfUrl)){
                    alarmLog1.alarmInfo = alarmLog.alarmInfo;
                    alarmLog1.alarmTfUrl = alarmLog.alarmTfUrl;
                    RTLogUtils.d("updataAlarmSql:  " + alarmLog1.alarmInfo );
                    return alarmLog1;
                }
            }
        }
        return null;
    }

    /**
     * Returns false when some matching cached alarm already has an equal TF url; otherwise the
     * alarm counts as new.
     */
    public boolean isAddAlarmSQL(RTAlarm alarmLog){
        if(rtRTAlarms == null) return true;
        for (RTAlarm alarmLog1 : rtRTAlarms) if (isSameAlarm(alarmLog1,alarmLog)){
            if (alarmLog1.alarmTfUrl.equals(alarmLog.alarmTfUrl)) return false;
        }
        RTLogUtils.e("isAddAlarmSQL:  " + alarmLog.toString() );

        return true;
    }

    /**
     * Two alarms match when they have equal uid and type and alarmTime values less than 5 apart:
     * times 100 and 104 match, while 100 and 105 do not.
     */
    private boolean isSameAlarm(RTAlarm alarmLog1, RTAlarm alarmLog) {
        return alarmLog1.uid.equals(alarmLog.uid) && alarmLog1.alarmType == alarmLog.alarmType && Math.abs(alarmLog1.alarmTime - alarmLog.alarmTime) < 5;
    }



}
