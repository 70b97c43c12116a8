/*
 * Tracks one paged search for a day's recordings: the date and type searched, the page to request
 * next, and the files gathered so far. Each reply goes through setRecList, which appends its
 * files, adds to the received count and advances the page. setDate and setFileType reset all of
 * that. hasTFRec tells whether another page should be requested, and getStartTime/getEndTime give
 * the day's bounds as yyyyMMddHHmmss strings.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import java.util.ArrayList;
import java.util.Calendar;

public class SearchRecordFileListBean {
    private int pageIndex = 0;//每一页的index
    public static final int pageSize = 10;//每页的大小

    private int year = 2021;
    private int month = 1;
    private int day = 1;
    private ArrayList<RecordFileBean> fileList = new ArrayList<RecordFileBean>(500);

    /**
     * The default of 3 matches none of the RecordFileBean type constants, which are 0, 2 and 8.
     */
    private int fileType = 3;

    private int recordCount = 0;// 当前收到的数量
    private int totalCount = 0; // 共有录像文件数量

    public SearchRecordFileListBean() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public SearchRecordFileListBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }


    /**
     * There are no bounds checks, and prevPage can take pageIndex below zero.
     */
    public void nextPage() {
        pageIndex++;
    }

    public void prevPage() {
        pageIndex--;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
        this.fileList.clear();
        this.recordCount = 0;
        this.totalCount = 0;
        this.pageIndex = 0;
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.fileList.clear();
        this.recordCount = 0;
        this.totalCount = 0;
        this.pageIndex = 0;
    }

    public String getDate() {
        // For example, 2022, 3 and 10 give "20220310".
        return String.format("%04d%02d%02d", year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean checkFileType(int fileType) {
        return this.fileType == fileType;
    }

    public boolean checkData(int year, int month, int day) {
        return this.year == year && this.month == month && this.day == day;
    }


    /**
     * A null reply is ignored and does not advance the page. totalCount is overwritten by each
     * reply, while recordCount accumulates across replies.
     */
    public void setRecList(RecordFileListBean recordFileListBean) {
        if (recordFileListBean == null) {
            return;
        }
        this.totalCount = recordFileListBean.getTotalCount();
        this.recordCount += recordFileListBean.getRecordCount();
        nextPage();
        this.fileList.addAll(recordFileListBean.getFileList());
    }

    public ArrayList<RecordFileBean> getFileList() {
        return fileList;
    }


    /**
     * With no total yet, pageIndex 0 means no page has been requested, so more may exist; after a
     * reply with total 0, pageIndex is 1 and this returns false. With a total of 25, pages of 10,
     * 10 and 5 bring recordCount to 25, and this returns false.
     */
    public boolean hasTFRec() {
        if (totalCount == 0) {
            return pageIndex == 0;
        }
        return recordCount < totalCount;
    }

    /**
     * 获取查询的开始时间
     *
     * @return 类似 20220310000000
     */
    public String getStartTime() {
        return String.format("%04d%02d%02d000000", year, month, day);
    }

    /**
     * 获取查询的结束时间
     *
     * @return 类似20220310235959
     */
    public String getEndTime() {
        return String.format("%04d%02d%02d235959", year, month, day);
    }


    public int getPageSize() {
        return pageSize;
    }
}
