/*
 * ViewModel that decides whether incoming alarms should update an existing row or be inserted as
 * new ones. It observes the full alarms table forever and mirrors the latest list in rtRTAlarms,
 * and both decision methods compare against that mirror. A matching alarm (same uid and type, time
 * within 5) that was stored without a TF URL is rewritten when the new report has one. Otherwise
 * the alarm is inserted unless a matching stored alarm already has the same URL. Writes go through
 * AlarmRepository asynchronously, so the mirror catches up only after the LiveData delivers again.
 */
package com.oblanor.rtnetworkcamera.database.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class RTAlarmViewModel extends ViewModel {


    private AlarmRepository alarmRepository;

    private final String TAG = "RTAlarmViewModel";
    /**
     * Holds only what the database last reported, so alarms passed in the same call are never
     * compared with one another.
     */
    private ArrayList<RTAlarm> rtRTAlarms = new ArrayList<>();
    private LiveData<List<RTAlarm>> alarmsLiveData;
    private Observer<List<RTAlarm>> alarmsObserver;

    public RTAlarmViewModel(Context context) {
        alarmRepository = new AlarmRepository(context);

        // Clears before copying so that rows deleted from the table also vanish from the mirror; a
        // null delivery leaves it empty.
        alarmsObserver = rtRTAlarms -> {
            this.rtRTAlarms.clear();
            if (rtRTAlarms == null) {
                return;
            }
            this.rtRTAlarms.addAll(rtRTAlarms);
        };
        alarmsLiveData = alarmRepository.getAlarms();
        // observeForever has no lifecycle owner to detach it, so onCleared must remove the
        // observer or it keeps firing after the ViewModel is gone.
        alarmsLiveData.observeForever(alarmsObserver);



    }

    @Override
    protected void onCleared() {
        super.onCleared();
        alarmsLiveData.removeObserver(alarmsObserver);
    }

    public void insertAlarm(RTAlarm alarm){
        if (alarm == null){
            return;
        }
        // An update takes precedence: when a stored match needs its TF URL filled in, that stored
        // object is written back and the insert check is skipped.
        RTAlarm rtAlarm = updataAlarmSql(alarm);
        if (rtAlarm != null){
            alarmRepository.updateAlarm(rtAlarm);
            return;
        }
        if (isAddAlarmSQL(alarm)){
            alarmRepository.insertAlarm(alarm);
        }
    }
    public void insertAlarm(ArrayList<RTAlarm> alarms){
        if (alarms == null){
            return;
        }

        //先处理需要更新的alarm

        ArrayList<RTAlarm> rtCache = new ArrayList<>();
        RTAlarm rtAlarm;
        ArrayList<RTAlarm> updated = new ArrayList<>();
        // First pass collects stored alarms to rewrite and remembers which incoming alarms caused
        // them, so the second pass does not insert those same alarms too.
        for (RTAlarm alarm : alarms){
            rtAlarm = updataAlarmSql(alarm);
            if (rtAlarm != null){
                rtCache.add(rtAlarm);
                updated.add(alarm);
            }
        }
        if (rtCache.size() > 0) {
            alarmRepository.updateAlarm(rtCache.toArray(new RTAlarm[rtCache.size()]));
        }
        //再处理需要添加的
        rtCache.clear();
        for (RTAlarm alarm : alarms){
            // contains compares by reference, because RTAlarm does not override equals, so this
            // skips exactly the objects added to updated above.
            if (!updated.contains(alarm) && isAddAlarmSQL(alarm)){
                rtCache.add(alarm);
            }
        }
        if (rtCache.size() > 0) {
            alarmRepository.insertAlarm(rtCache.toArray(new RTAlarm[rtCache.size()]));
        }
    }

    public void deleteAlarm(ArrayList<RTAlarm> alarms){
        if (alarms == null){
            return;
        }
        if (alarms.size() > 0) {
            alarmRepository.deleteAlarm(alarms.toArray(new RTAlarm[alarms.size()]));
        }
    }

    public void updateAlarm(ArrayList<RTAlarm> alarms){
        if (alarms == null){
            return;
        }
        if (alarms.size() > 0) {
            alarmRepository.updateAlarm(alarms.toArray(new RTAlarm[alarms.size()]));
        }
    }
    public void updateAlarm(RTAlarm alarms){
        if (alarms == null){
            return;
        }
            alarmRepository.updateAlarm(alarms);
    }

    public LiveData<List<RTAlarm>> getAlarms() {
        return alarmRepository.getAlarms();
    }

    public LiveData<List<RTAlarm>> getAlarmsByUid(String uid){
        return alarmRepository.getAlarmsByUid(uid);
    }

    /**
     * 判断是否需要更新报警信息
     * 有tf卡默认之前无卡更新uid 相同时间的报警 时间范围为+-5
     * @param alarmLog
     * @return null 标识不需要进行任何操作，不为null表示需要更新到数据库
     */
    public RTAlarm updataAlarmSql(RTAlarm alarmLog) {
        if (rtRTAlarms == null){
            return null;
        }
        for (RTAlarm sqlAlarm : rtRTAlarms){
            if (isSameAlarm(sqlAlarm,alarmLog)){
                //判断是否有tf卡
                //数据库中没有且当前报警信息中有tf
                if (TextUtils.isEmpty(sqlAlarm.alarmTfUrl) && !TextUtils.isEmpty(alarmLog.alarmTfUrl)){
                    // Only alarmInfo is copied onto the cached row; its alarmTfUrl is refreshed
                    // when the row is reloaded and unpack parses the new JSON.
                    sqlAlarm.alarmInfo = alarmLog.alarmInfo;
                    Log.d(TAG, "updataAlarmSql:  " + sqlAlarm.alarmInfo);

                    // The first qualifying match wins, and the mirror's object is changed in place
                    // before it is handed back for the update.
                    return sqlAlarm;
                }
            }
        }
        return null;
    }

    /**
     * 当前报警信息不在同一时间且tf卡路径不同表示需要添加
     * @param alarmLog
     * @return false 标识不需要进行任何操作，true表示需要添加到数据库
     */
    public boolean isAddAlarmSQL(RTAlarm alarmLog) {
        if (rtRTAlarms == null){
            return true;
        }
        for (RTAlarm sqlAlarm : rtRTAlarms){
            if (isSameAlarm(sqlAlarm,alarmLog)){
                // A stored match with the same TF URL is a duplicate; a match with a different URL
                // still lets the alarm be inserted.
                if (sqlAlarm.alarmTfUrl.equals(alarmLog.alarmTfUrl)){
                    return false;
                }
            }
        }
        Log.e(TAG, "isAddAlarmSQL:  "  + alarmLog.toString());
        return true;
    }

    private boolean isSameAlarm(RTAlarm sqlAlarm,RTAlarm alarmLog){
        // Time difference must be strictly below 5: stored time 1000 matches incoming 1004 or 996,
        // but not 1005.
        return sqlAlarm.uid.equals(alarmLog.uid) && sqlAlarm.alarmType == alarmLog.alarmType && Math.abs(sqlAlarm.alarmTime - alarmLog.alarmTime) < 5;
    }
}
