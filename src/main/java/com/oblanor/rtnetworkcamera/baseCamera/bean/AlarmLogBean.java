/*
 * Wraps one alarm record and derives two things from its attached file name: a media kind and a
 * display file name. The display name is built from the alarm time plus the file's extension. Both
 * constructors fill rtAlarm and then call setMdeiaType and setLoadFileName, in that order. On null
 * or empty input they return early, leaving the placeholder RTAlarm, MDEIA_TYPE_NONE and an empty
 * file name.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.database.alarm.RTAlarm;
import com.oblanor.rtp2pcore.utils.RTTimeUtils;

public class AlarmLogBean {

    public  static  final  int ALARM_TYPE_MD =1;
    public static final int ALARM_TYPE_IO=2;


    public static final int ALARM_TYPE_HUMANITY=14;

    public static final  int MDEIA_TYPE_NONE=0;
    public  static  final  int MDEIA_TYPE_PIC=1;
    public static final  int MDEIA_TYPE_VIDEO=2;
    /**
     * This placeholder means getRtAlarm never returns null, even when a constructor exits early.
     */
    private RTAlarm rtAlarm =new RTAlarm("","",false);

    // 报警时刻值对应文件名
    private String loadFileName="";

    // 类型
    private  int mdeiaType = MDEIA_TYPE_NONE;
    public AlarmLogBean(RTAlarm rtalarm){
        if (rtalarm==null){
            return;
        }
        this.rtAlarm = rtalarm;

        setMdeiaType(rtalarm.alarmTfUrl);
        setLoadFileName(rtAlarm.alarmTime,rtAlarm.alarmTfUrl);
    }

    /**
     * alarmInfo goes to RTAlarm, which supplies the alarmTime and alarmTfUrl used in the next two
     * calls.
     */
    public AlarmLogBean(String uid,String alarmInfo){
        if (TextUtils.isEmpty(uid)||TextUtils.isEmpty(alarmInfo)){
            return;
        }
        rtAlarm =new RTAlarm(uid,alarmInfo,false);
        setMdeiaType(rtAlarm.alarmTfUrl);
        setLoadFileName(rtAlarm.alarmTime,rtAlarm.alarmTfUrl);
    }

    public RTAlarm getRtAlarm() {
        return rtAlarm;
    }



    public  int getMdeiaType() {
        return mdeiaType;
    }

    private void setMdeiaType(String fileName) {
        if (TextUtils.isEmpty(fileName)){
            return;
        }
        // video
        if (fileName.substring(fileName.lastIndexOf(".")+1).equals("mp4")){
            mdeiaType = MDEIA_TYPE_VIDEO;
        }else if (fileName.substring(fileName.lastIndexOf(".")+1).equals("jpg")){
            mdeiaType =MDEIA_TYPE_PIC;
        }
    }

    public String getLoadFileName() {
        return loadFileName;
    }

    /**
     * time is taken as seconds and multiplied by 1000 to get milliseconds before formatting. The
     * multiplication happens in long arithmetic. A name without a dot leaves loadFileName
     * unchanged.
     */
    public void setLoadFileName(long time ,String fileName) {
        if (TextUtils.isEmpty(fileName)){
            return;
        }
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex < 0){
            return;
        }
        // The suffix keeps the dot. For example, time 5 with "a.mp4" gives the formatted value for
        // 5000 followed by ".mp4".
        String suffix = fileName.substring(dotIndex);
        if (TextUtils.isEmpty(suffix)){
            return;
        }
        this.loadFileName = RTTimeUtils.getPTZByFileName(time*1000)+suffix;
    }

}
