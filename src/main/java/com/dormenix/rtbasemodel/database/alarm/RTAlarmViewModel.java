/*
 * Keeps an in-memory mirror of the repository's alarm list and uses it to decide whether each
 * incoming alarm becomes an update, an insert or nothing. The constructor registers an observer
 * that refills the mirror on every change, and onCleared removes it. Both insert paths first try
 * updataAlarmSql, which fills a missing alarmTfUrl on a matching mirrored entry and sends that
 * entry as an update. Otherwise isAddAlarmSQL allows an insert unless a matching mirrored alarm
 * already has the same alarmTfUrl. Matching means equal uid and alarmType with alarmTime less than
 * 5 apart.
 */
package com.dormenix.rtbasemodel.database.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class RTAlarmViewModel extends ViewModel {
    private final String TAG = "RTAlarmViewModel";
    private AlarmRepository alarmRepository;
    /**
     * Mirror of the last list the LiveData emitted; the observer clears and refills it in place,
     * so it is never reassigned.
     */
    private ArrayList<RTAlarm> rtRTAlarms = new ArrayList<>();
    private LiveData<List<RTAlarm>> alarmsLiveData;
    private Observer<List<RTAlarm>> alarmsObserver;

    public RTAlarmViewModel(Context context) {
        alarmRepository = new AlarmRepository(context);
        alarmsLiveData = alarmRepository.getAlarms();
        alarmsObserver = new Observer<List<RTAlarm>>() {
            @Override
            public void onChanged(List<RTAlarm> rtAlarms) {
                 // Clearing before the null check means a null emission leaves the mirror empty
                 // rather than stale.
                 rtRTAlarms.clear();
                if(rtAlarms == null)
                    return;
                rtRTAlarms.addAll(rtAlarms);
            }
        };
        // observeForever takes no LifecycleOwner, so the observer stays attached until onCleared
        // removes it.
        alarmsLiveData.observeForever(alarmsObserver);
    }

    @Override
    protected void onCleared() {
        alarmsLiveData.removeObserver(alarmsObserver);
        super.onCleared();
    }

    public void insertAlarm(RTAlarm rtAlarm) {
        if(rtAlarm == null)
            return;
        // The update check comes first, so an alarm that only adds a URL to a known alarm is not
        // inserted a second time.
        RTAlarm rtAlarm1 = updataAlarmSql(rtAlarm);
        if(rtAlarm1 != null) {
            alarmRepository.updateAlarm(rtAlarm1);
        } else if(isAddAlarmSQL(rtAlarm)) {
            alarmRepository.insertAlarm(rtAlarm);
        }
    }


    public void insertAlarm(ArrayList<RTAlarm> rtRTAlarm) {
        if(rtRTAlarm == null)
            return;

        // First pass: updataAlarmSql changes matching mirror entries in place, which the second
        // pass then sees.
        ArrayList<RTAlarm> updataAlarms = new ArrayList<>();
        for(RTAlarm rtAlarm : rtRTAlarm) {
            RTAlarm rtAlarm1 = updataAlarmSql(rtAlarm);
            if(rtAlarm1 != null) {
                updataAlarms.add(rtAlarm1);
            }
        }
        if(updataAlarms.size() > 0) {
            alarmRepository.updateAlarm(updataAlarms.toArray(new RTAlarm[updataAlarms.size()]));
        }

        // Second pass. Suppose the mirror holds uid "a", type 1, time 100 with an empty URL, and
        // "a", 1, 103 arrives with URL "x". The first pass copies "x" onto the mirror entry and
        // updates it. Here the URLs are now equal, so the alarm is not inserted.
        ArrayList<RTAlarm> insertAlarms = new ArrayList<RTAlarm>();
        for(RTAlarm rtAlarm : rtRTAlarm) {
            if(isAddAlarmSQL(rtAlarm)) {
                insertAlarms.add(rtAlarm);
            }
        }
        if(insertAlarms.size() > 0) {
            alarmRepository.insertAlarm(insertAlarms.toArray(new RTAlarm[insertAlarms.size()]));
        }
    }

    public void deleteAlarm(ArrayList<RTAlarm> rtRTAlarm) {
        if(rtRTAlarm == null)
            return;
        if(rtRTAlarm.size() > 0) {
            alarmRepository.deleteAlarm(rtRTAlarm.toArray(new RTAlarm[rtRTAlarm.size()]));
        }
    }

    public void updateAlarm(ArrayList<RTAlarm> rtRTAlarm) {
        if(rtRTAlarm == null)
            return;
        if(rtRTAlarm.size() > 0) {
            alarmRepository.updateAlarm(rtRTAlarm.toArray(new RTAlarm[rtRTAlarm.size()]));
        }
    }

    public void updateAlarm(RTAlarm rtRTAlarm) {
        if(rtRTAlarm == null)
            return;
        alarmRepository.updateAlarm(rtRTAlarm);
    }

    public LiveData<List<RTAlarm>> getAlarms() {
        return alarmRepository.getAlarms();
    }

    /**
     * Passes uid straight to the repository without a null or empty check.
     */
    public LiveData<List<RTAlarm>> getAlarmsByUid(String uid) {
        return alarmRepository.getAlarmsByUid(uid);
    }

    /**
     * Returns the first mirrored alarm matching the incoming one whose alarmTfUrl is empty while
     * the incoming one has a value, or null. alarmInfo and alarmTfUrl are copied onto that mirror entry, so
     * the entry itself is changed before the update is written.
     */
    public RTAlarm updataAlarmSql(RTAlarm rtRTAlarm) {
        if(rtRTAlarms == null)
            return null;
        for(RTAlarm rtRTAlarmLocal : rtRTAlarms) {
            if(isSameAlarm(rtRTAlarmLocal, rtRTAlarm)) {
                // The entry is filled in only when the stored URL is empty and the incoming one is
                // not. A match whose stored URL is already set returns nothing here.
                if(TextUtils.isEmpty(rtRTAlarmLocal.alarmTfUrl) && !TextUtils.isEmpty(rtRTAlarm.alarmTfUrl)) {
                    rtRTAlarmLocal.alarmInfo = rtRTAlarm.alarmInfo;
                    rtRTAlarmLocal.alarmTfUrl = rtRTAlarm.alarmTfUrl;
                    Log.d(TAG, "updataAlarmSql:  " + rtRTAlarmLocal.alarmInfo);
                    return rtRTAlarmLocal;
                }
            }
        }
        return null;
    }

    public boolean isAddAlarmSQL(RTAlarm rtRTAlarm) {
        if(rtRTAlarms == null)
            return true;
        for(RTAlarm rtRTAlarmLocal : rtRTAlarms) {
            if(isSameAlarm(rtRTAlarmLocal, rtRTAlarm)) {
                // A match with a different URL does not block the insert. Only a matching alarm
                // with an equal URL counts as a duplicate.
                if(rtRTAlarmLocal.alarmTfUrl.equals(rtRTAlarm.alarmTfUrl)) {
                    return false;
                }
            }
        }
        Log.e(TAG, "isAddAlarmSQL:  " + rtRTAlarm.toString() );
        return true;
    }

    private boolean isSameAlarm(RTAlarm rtRTAlarm1, RTAlarm rtRTAlarm2) {
        // Time window example: alarmTime 100 and 104 match, 100 and 105 do not; uid is compared
        // with equals and alarmType with ==.
        return rtRTAlarm1.uid.equals(rtRTAlarm2.uid)
                && rtRTAlarm1.alarmType == rtRTAlarm2.alarmType
                && Math.abs((rtRTAlarm1.alarmTime - rtRTAlarm2.alarmTime)) < 5L;
    }
}
