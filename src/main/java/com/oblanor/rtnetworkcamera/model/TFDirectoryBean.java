/*
 * Models one entry of a listing that is either a directory or a file, and the constructor used
 * decides which. The two-argument constructor makes a directory entry that keeps its url. The
 * three-argument one makes a file entry that wraps a RecordFileBean built from name, url and
 * length, while its own url stays empty. compareTo sorts entries by name in descending order, and
 * rank is a free integer starting at 0.
 */
package com.oblanor.rtnetworkcamera.model;

import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;

public class TFDirectoryBean implements Comparable<TFDirectoryBean> {
    /**
     * 文件名称
     */
    private String name;
    private String url = "";
    /**
     * 文件类型 0 文件夹 1 .mp4
     */
    private int fileType;
    private int rank = 0;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getFileType() {
        return fileType;
    }

    /**
     * Stays null for directory entries, so callers must check getFileType before using it.
     */
    private RecordFileBean recordFileBean;

    public RecordFileBean getRecordFileBean() {
        return recordFileBean;
    }

    /**
     * 生成文件布局方式
     */
    public TFDirectoryBean(String name, String url, long length) {
        recordFileBean = new RecordFileBean(name, url, length);
        // The url is kept only inside recordFileBean, so getUrl returns "" for every file entry.
        this.url ="";
        this.name = name;
        this.fileType = 1;
    }

    /**
     * 时间目录布局方式
     */
    public TFDirectoryBean(String name, String url) {
        this.url =url;
        this.name = name;
        this.fileType = 0;
    }

    public String getUrl() {
        return url;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public String toString() {
        return "TFDirectoryBean{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", fileType=" + fileType +
                ", rank=" + rank +
                '}';
    }

    @Override
    public int compareTo(TFDirectoryBean o) {
        // Comparing the argument's name against this one reverses natural order, so sorting
        // ["a","b"] yields ["b","a"]; a null name on either side throws NullPointerException.
        return o.name.compareTo(name);
    }
}
