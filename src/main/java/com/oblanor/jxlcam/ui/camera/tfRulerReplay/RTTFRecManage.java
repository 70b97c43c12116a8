/*
 * Tracks one day of TF-card recordings: the day's directory path, which hour subdirectories exist,
 * which of them were already fetched, and the recordings gathered so far. Callers set the
 * available hours, ask getHours for an hour's directory, call addGetHours once it is fetched, and
 * add its files with addFilesRecs. They then look recordings up by successor or by time.
 */
package com.oblanor.jxlcam.ui.camera.tfRulerReplay;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RTTFRecManage {

    private TFDirectoryBean dayDir = null;
    private List<Integer> hours = new ArrayList<>();
    private List<Integer> isGetHours = new ArrayList<>();
    private List<RecordFileBean> records = new ArrayList<>();

    public RTTFRecManage(int year, int month, int day) {
        // Zero-pads to a four-digit year and two-digit month and day, each followed by a slash;
        // hour paths are appended to this.
        String url = String.format("/%04d/%02d/%02d/", year, month, day);
        dayDir = new TFDirectoryBean("", url);
    }

    public TFDirectoryBean getDayDir() {
        return dayDir;
    }

    /**
     * Also clears the fetched-hour record, so every hour in the new list can be fetched again; the
     * caller's list is sorted in place.
     */
    public void setHours(List<Integer> hours) {
        this.hours.clear();
        this.isGetHours.clear();
        if (hours == null) {
            return;
        }
        Collections.sort(hours);
        this.hours.addAll(hours);
    }

    /**
     * Hours are kept ascending, so the last one is the latest; 0 when none are set.
     */
    public int getNewHours() {
        if(hours.size() <= 0){
            return 0;
        }
        return hours.get(hours.size()-1);
    }

    /**
     * 获取(在hours列表中且尚未获取过的)小时目录
     */
    protected TFDirectoryBean getHours(int number) {
        if (dayDir == null || TextUtils.isEmpty(dayDir.getUrl())) {
            return null;
        }
        // 已经获取过的
        if (hasHour(isGetHours, number)) {
            return null;
        }
        if (!hasHour(hours, number)) {
            return null;
        }

        // For hour 7 this appends "07/" to the day path and names the directory "7".
        String url = String.format("%s%02d/", dayDir.getUrl(), number);
        TFDirectoryBean hoursBean = new TFDirectoryBean(String.valueOf(number), url);
        return hoursBean;
    }

    private boolean hasHour(List<Integer> hours, int number) {
        for (Integer ints : hours) {
            if (number == ints) {
                return true;
            }
        }
        return false;
    }

    /**
     * 记录已获取过的小时
     */
    protected void addGetHours(int number) {
        isGetHours.add(number);
    }

    public void addFilesRecs(List<RecordFileBean> files) {
        if (records == null) {
            records = new ArrayList<>();
        }
        records.addAll(files);
        // Re-sorts the whole list by RecordFileBean's own ordering after each append; duplicates
        // are kept.
        Collections.sort(records);
    }

    public List<RecordFileBean> getRecords() {
        return records;
    }

    /**
     * Returns the recording right after the first one whose URL matches, or null when nothing
     * matches or the match is last.
     */
    public RecordFileBean getRecordFile(RecordFileBean file) {
        if (records == null || records.size() <= 0 || file == null || TextUtils.isEmpty(file.getUrl())) {
            return null;
        }

        for (int i = 0; i < records.size(); i++) {
            if (file.getUrl().equals(records.get(i).getUrl())) {
                if (i + 1 < records.size()) {
                    return records.get(i + 1);
                }
            }
        }
        return null;
    }


    /**
     * Returns the recording covering time, else the next one when time falls in a gap after an
     * earlier recording ends; the hour only has to be listed. With records [10,20) and [30,40): 15
     * gives the first, 25 gives the second, 5 and 45 give null.
     */
    public RecordFileBean getRecordFile(int hours, long time) {

        if (!hasHour(this.hours, hours)) {
            return null;
        }
        if (records == null || records.size() <= 0) {
            return null;
        }
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getFileStartTime() <= time && time < records.get(i).getFileEndTime()) {
                return records.get(i);
            }
            if (records.get(i).getFileEndTime() <= time) {
                if (i + 1 < records.size()) {
                    if (time < records.get(i + 1).getFileStartTime()) {
                        return records.get(i + 1);
                    }
                }
            }
        }
        return null;
    }

}
