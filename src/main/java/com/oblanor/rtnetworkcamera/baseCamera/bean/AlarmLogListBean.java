/*
 * Turns a CGI key/value response into a list of AlarmLogBean entries. It reads TotalCount first.
 * For message types 3/4 or 5, it walks indices 0 to TotalCount-1 and turns each start time that is
 * present into a small JSON alarm string, which it hands to AlarmLogBean(uid, json). Any other
 * message type leaves the list empty. Indices with no start-time key are skipped, so the list can
 * be shorter than TotalCount.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

import java.util.ArrayList;
import java.util.Locale;

public class AlarmLogListBean {



    private ArrayList<AlarmLogBean> alarmLogs = new ArrayList<AlarmLogBean>();
    /**
     * The count stays 0 when the response has no TotalCount, and then both loops build nothing.
     */
    private  int TotalCount = 0;

    public AlarmLogListBean(String uid,String CGIText,int alarmMsgType){
        CGIUnPack unPack = new CGIUnPack(CGIText);
        if(unPack.hasKey("TotalCount")) {
            setTotalCount(unPack.getInt("TotalCount"));//报警的数量
        }
        // 为了清空所有的
        alarmLogs.clear();
        // 类型 3 或 4：只有开始时间，文件固定为 image.jpg
        if (alarmMsgType==4
                ||alarmMsgType==3){

            for (int i = 0; i < getTotalCount(); i++) {
                String startTimeKey = "starttime["+i+"]";
                if(unPack.hasKey(startTimeKey)) {
                    int startTime = unPack.getInt(startTimeKey);
                    // The file name is fixed as "image.jpg", so AlarmLogBean classes each of these
                    // entries as a picture.
                    String alarm_info="image.jpg";
                    // Locale.US keeps the digits ASCII. For example, startTime 100 gives
                    // {"alarm_type":1,"alarm_time":100,"alarm_info":"image.jpg"}.
                    String alarmJson= String.format(Locale.US,"{\"alarm_type\":%d,\"alarm_time\":%d,\"alarm_info\":\"%s\"}",AlarmLogBean.ALARM_TYPE_MD,startTime,alarm_info);
                    AlarmLogBean bean = new AlarmLogBean(uid,alarmJson);
                    alarmLogs.add(bean);

                }
            }
        }else if (alarmMsgType==5) {
            // 类型 5：开始时间和抓拍文件名

            for (int i = 0; i < getTotalCount(); i++) {
                // Type 5 reads the start time and the snapshot name under matching indices; both
                // use index i.
                String startTimeKey = "cache_snap_starttime["+i+"]";
                if(unPack.hasKey(startTimeKey)) {
                    int startTime = unPack.getInt(startTimeKey);
                    String picFileNameKey = "cache_snap_name["+i+"]";
                    // The extension of this snapshot name decides the media type in AlarmLogBean.
                    // Every entry is still tagged ALARM_TYPE_MD.
                    String alarm_info=unPack.getString(picFileNameKey);

                    String alarmJson= String.format(Locale.US,"{\"alarm_type\":%d,\"alarm_time\":%d,\"alarm_info\":\"%s\"}",AlarmLogBean.ALARM_TYPE_MD,startTime,alarm_info);
                    AlarmLogBean bean = new AlarmLogBean(uid,alarmJson);
                    alarmLogs.add(bean);
                }
            }
        }
    }

    /**
     * This returns the live list, so a caller's changes to it show up in this object.
     */
    public ArrayList<AlarmLogBean> getAlarmLogs() {
        return alarmLogs;
    }
    /**
     * This replaces the list reference but leaves TotalCount unchanged.
     */
    public void setAlarmLogs(ArrayList<AlarmLogBean> alarmLogs) {
        this.alarmLogs = alarmLogs;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
