/*
 * Holds one recorded video file on the camera: its name, path, size, type, time span and optional
 * playback info. Three constructors fill these fields from different reply formats: a bare
 * timestamp name, fully given values, or a date path plus a name that encodes start time and type.
 * compareTo orders beans by file name; for yyyyMMddHHmmss names, that is also chronological order.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtp2pcore.utils.RTTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordFileBean implements Comparable<RecordFileBean> {
    public static int RECORD_FILE_TYPE_TIMER = 0;//定时
    public static int RECORD_FILE_TYPE_ALARM = 2;//告警
    public static int RECORD_FILE_TYPE_DELAY = 8;//延时
    /**
     * Only the three-argument constructor sets this, to the midnight of the day taken from the
     * url; otherwise it stays 0.
     */
    private long date = 0;


    private String fileName;
    private String url;
    private long fileStartTime = 0;
    private long fileEndTime = 0;
    private long fileSize;

    private long fileTotalTime = 0;//文件时长 ，单位：秒
    private int fileType = RECORD_FILE_TYPE_TIMER;//录像文件类型

    private CameraCommon.PlayBackInfo playBackInfo;

    /**
     * @param fileName  格式为20220210140502
     */
    public RecordFileBean(String fileName, long fileSize, int position) {
        // The leading slash makes sure lastIndexOf("/") finds a slash, so fileName becomes the
        // text after the last one. For example, "20220210140502" gives url "/20220210140502" and
        // the same digits as fileName.
        this.url = "/" + fileName;
        this.fileSize = fileSize;
        this.fileType = RecordFileBean.RECORD_FILE_TYPE_TIMER;
        try {
            this.fileName = url.substring(url.lastIndexOf("/") + 1);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = format.parse(this.fileName);
            // This constructor stores the start in seconds, while RecordFileListBean.unpack passes
            // milliseconds to the six-argument constructor.
            fileStartTime = date.getTime() / 1000;
        } catch (ParseException e) {
            // If the name fails to parse, fileStartTime stays 0 and the bean is still built.
            e.printStackTrace();
        }
        // PlayBackInfo is an inner class of CameraCommon, so it needs an enclosing instance, and
        // one is created here just for that.
        playBackInfo = new CameraCommon().new PlayBackInfo(position);
    }

    public RecordFileBean(String fileName, long fileSize, long fileTotalTime, long fileStartTime, long fileEndTime, int fileType) {
        this.url = fileName;
        this.fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        this.fileSize = fileSize;
        this.fileTotalTime = fileTotalTime;
        this.fileStartTime = fileStartTime;
        this.fileEndTime = fileEndTime;
        this.fileType = fileType;
    }

    /**
     * The url must have year, month and day as segments 1 to 3, as in "/2022/03/10/x", which gives
     * dateStr "20220310". For a fileName like "140502-150502_100", the part before the first '-'
     * is the start time and the part after the first '_' is the type code. If the url has fewer
     * segments or the name has no '_', an ArrayIndexOutOfBoundsException is thrown.
     */
    public RecordFileBean(String fileName,String url,long totalTime) {
        this.fileName = fileName;
        this.url = url;
        this.fileTotalTime = totalTime;
        String[] paths = url.split("/");
        String dateStr = paths[1] + paths[2] + paths[3];
        this.date = RTTimeUtils.timeByPtz(dateStr + "000000", "yyyyMMddHHmmss");
        String[] strings = fileName.split("-");
        String start = strings[0];
        fileStartTime = RTTimeUtils.timeByPtz(dateStr + start, "yyyyMMddHHmmss");
        // The duration, given in seconds, is converted to milliseconds before it is added to the
        // start.
        fileEndTime = fileStartTime + (long) fileTotalTime * 1000;
        // Only the code "100" maps to timer; every other code becomes alarm, so this constructor
        // never sets RECORD_FILE_TYPE_DELAY.
        if (fileName.split("_")[1].equals("100")) {
            fileType = (RecordFileBean.RECORD_FILE_TYPE_TIMER);
        } else {
            fileType = (RecordFileBean.RECORD_FILE_TYPE_ALARM);
        }
    }


    /**
     * @return the fileSize
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @return the fileStartTime
     */
    public long getFileStartTime() {
        return this.fileStartTime;
    }

    public long getDate() {
        return date;
    }

    public int getFileType() {
        return fileType;
    }

    public String getUrl() {
        return url;
    }

    public CameraCommon.PlayBackInfo getPlayBackInfo() {
        return playBackInfo;
    }

    public void setPlayBackInfo(CameraCommon.PlayBackInfo playBackInfo) {
        this.playBackInfo = playBackInfo;
    }

    public long getFileEndTime() {
        return fileEndTime;
    }

    public void setFileEndTime(long fileEndTime) {
        this.fileEndTime = fileEndTime;
    }

    public long getFileTotalTime() {
        return fileTotalTime;
    }

    public void setFileTotalTime(long fileTotalTime) {
        this.fileTotalTime = fileTotalTime;
    }

    @Override
    public String toString() {
        return "RecordFileBean{" +
                "date=" + date +
                ", fileName='" + fileName + '\'' +
                ", url='" + url + '\'' +
                ", fileStartTime=" + fileStartTime +
                ", fileEndTime=" + fileEndTime +
                ", fileSize=" + fileSize +
                ", fileTotalTime=" + fileTotalTime +
                ", fileType=" + fileType +
                ", playBackInfo=" + playBackInfo +
                '}';
    }

    @Override
    public int compareTo(RecordFileBean o) {
        // Ordering uses fileName alone, so two files with the same name in different folders
        // compare as equal.
        return fileName.compareTo(o.fileName);
    }
}
