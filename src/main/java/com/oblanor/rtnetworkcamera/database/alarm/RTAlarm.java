/*
 * Room entity for one row of the alarms table, of which only id, uid, alarmRead and alarmInfo are
 * columns. The @Ignore fields are filled at construction by unpack, which parses alarmInfo as
 * JSON, so they exist only in memory and are rebuilt on every load.
 */
package com.oblanor.rtnetworkcamera.database.alarm;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "alarms")
public class RTAlarm {

    /**
     * Left at 0 by the three-argument constructor, which the generated insert turns into NULL so
     * SQLite assigns the key.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    public String uid;

    //为0 的时候为无效信息,运行时有效
    @Ignore
    public int alarmType = 1;

    //为0 的时候为无效信息，运行是有效
    @Ignore
    public long alarmTime = 0;

    //为空的时候表示无效，运行时有效
    @Ignore
    public String alarmTfUrl = "";

    //运行时过程不保存
    @Ignore
    private long fileStartTime = 0;
    //运行时过程不保存
    @Ignore
    private long fileStopTime = 0;
    public boolean alarmRead;

    public String alarmInfo;

    public RTAlarm(int id, String uid, String alarmInfo, boolean alarmRead) {
        this.id = id;
        this.uid = uid;
        this.alarmInfo = alarmInfo;
        this.alarmRead = alarmRead;
        // Parsing here means every RTAlarm, whether new or loaded from the table, carries the
        // runtime fields that the view model compares.
        unpack(alarmInfo);

    }

    @Ignore
    public RTAlarm(String uid, String alarmInfo, boolean alarmRead) {
        this.uid = uid;
        this.alarmInfo = alarmInfo;
        this.alarmRead = alarmRead;
        unpack(alarmInfo);

    }

    /**
     * 解析报警信息
     */
    public void unpack(String alarmInfo) {
        // A null or empty alarmInfo leaves every runtime field at its default, for example
        // alarmType 1 and alarmTfUrl empty.
        if (TextUtils.isEmpty(alarmInfo)) {
            return;
        }

        try {
            // 封装对象
            JSONObject jsonObject = new JSONObject(alarmInfo);
            // 报警类型
            if (jsonObject.has("alarm_type")) {
                int mAlarmType = jsonObject.getInt("alarm_type");
                // An alarm_type of 0x11 is stored as 1; any other value is kept as it is.
                alarmType = mAlarmType == 0x11 ? 1 : mAlarmType;
            }
            if (jsonObject.has("alarm_time")) {
                alarmTime = jsonObject.getLong("alarm_time");
            }
            if (jsonObject.has("alarm_info")) {
                alarmTfUrl = jsonObject.getString("alarm_info");
            }
            if (jsonObject.has("file_start_time")) {
                fileStartTime = jsonObject.getInt("file_start_time");
            }
            if (jsonObject.has("file_stop_time")) {
                fileStopTime = jsonObject.getInt("file_stop_time");

            }
        } catch (JSONException e) {
            // A malformed JSON string is only logged; fields assigned before the failing key keep
            // their new values and the rest keep their defaults.
            e.printStackTrace();
        }

    }

    @Override
    public String toString() {
        return "RTAlarm{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", alarmType=" + alarmType +
                ", alarmTime=" + alarmTime +
                ", alarmTfUrl='" + alarmTfUrl + '\'' +
                ", alarmRead=" + alarmRead +
                ", alarmInfo='" + alarmInfo + '\'' +
                '}';
    }
}
