/*
 * Declares the Room data access operations on the alarms table: varargs insert, delete and update
 * of RTAlarm rows, plus two observable queries that return every alarm or only those whose uid
 * matches.
 */
package com.oblanor.rtnetworkcamera.database.alarm;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AlarmDao {

    @Insert
    void insertAlarm(RTAlarm... RTAlarms);

    @Delete
    void deleteAlarm(RTAlarm... RTAlarms);

    @Update
    void updateAlarm(RTAlarm... RTAlarms);

    @Query("SELECT * FROM alarms")
    LiveData<List<RTAlarm>> getAlarms();


    @Query("SELECT * FROM alarms WHERE uid = :uid")
    LiveData<List<RTAlarm>>  getAlarmsByUid(String uid);

}
