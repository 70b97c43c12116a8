/*
 * Sits between callers and AlarmDao: writes are handed to AsyncTasks so they run off the calling
 * thread, and reads pass straight through because the DAO already returns LiveData that queries in
 * the background.
 */
package com.oblanor.rtnetworkcamera.database.alarm;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.oblanor.rtnetworkcamera.database.RTDatabase;

import java.util.List;

public class AlarmRepository {

    private AlarmDao alarmDao;

    public AlarmRepository(Context context) {
        // The database instance comes from RTDatabase, so every repository built from any context
        // works on the same DAO source.
        RTDatabase db = RTDatabase.getInstanse(context);
        alarmDao = db.getAlarmDao();

    }

    /**
     * Returns right away, before the row is written; callers see the result only through the
     * LiveData queries.
     */
    public void insertAlarm(RTAlarm... RTAlarms) {
        new InsertTask().execute(RTAlarms);
    }

    public void deleteAlarm(RTAlarm... RTAlarms) {
        new DeleteTask().execute(RTAlarms);
    }

    public void updateAlarm(RTAlarm... RTAlarms) {
        new UpdateTask().execute(RTAlarms);
    }

    public LiveData<List<RTAlarm>> getAlarms() {
        return alarmDao.getAlarms();
    }


    public LiveData<List<RTAlarm>> getAlarmsByUid(String uid) {
        return alarmDao.getAlarmsByUid(uid);
    }

    /**
     * Inner (non-static) so doInBackground can reach the enclosing alarmDao; DeleteTask and
     * UpdateTask follow the same pattern.
     */
    class InsertTask extends AsyncTask<RTAlarm, Void, Void> {

        @Override
        protected Void doInBackground(RTAlarm... RTAlarms) {
            alarmDao.insertAlarm(RTAlarms);
            return null;
        }
    }

    class DeleteTask extends AsyncTask<RTAlarm, Void, Void> {

        @Override
        protected Void doInBackground(RTAlarm... RTAlarms) {
            alarmDao.deleteAlarm(RTAlarms);
            return null;
        }
    }

    class UpdateTask extends AsyncTask<RTAlarm, Void, Void> {

        @Override
        protected Void doInBackground(RTAlarm... RTAlarms) {
            alarmDao.updateAlarm(RTAlarms);
            return null;
        }
    }

}
