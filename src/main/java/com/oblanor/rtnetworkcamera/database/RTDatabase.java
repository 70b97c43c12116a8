package com.oblanor.rtnetworkcamera.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.oblanor.rtnetworkcamera.database.alarm.AlarmDao;
import com.oblanor.rtnetworkcamera.database.alarm.RTAlarm;
import com.oblanor.rtnetworkcamera.database.camera.CameraDao;
import com.oblanor.rtnetworkcamera.database.camera.CameraInfo;

/**
 * The local store of cameras and alarms.
 * Room loads RTDatabase_Impl beside it (written by hand, as the DAO _Impl classes are).
 */
@Database(entities = {CameraInfo.class, RTAlarm.class}, version = 1, exportSchema = false)
public abstract class RTDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "rt_database";
    private static RTDatabase instance;

    /**
     * One database per process; the first call opens it with the application context.
     */
    public static synchronized RTDatabase getInstanse(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), RTDatabase.class, DATABASE_NAME).build();
        }
        return instance;
    }

    public abstract CameraDao getCameraDao();

    public abstract AlarmDao getAlarmDao();
}
