/*
 * Describes one entry. Built with a total time, it wraps a RecordFileBean and marks fileType 1;
 * built without one, it keeps just a name and URL with fileType 0. Entries sort by name.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

public class TFDirectoryBean implements Comparable<TFDirectoryBean> {
    private RecordFileBean recordFileBean;

    private String url = "";
    private String name;
    private int fileType;

    private int rank = 0;

    public TFDirectoryBean(String name, String url, long totalTime) {
        // The url goes only into the RecordFileBean, so this bean's url stays empty and getUrl
        // returns "" for fileType 1.
        recordFileBean = new RecordFileBean(name, url, totalTime);
        this.name = name;
        fileType = 1;
    }

    public TFDirectoryBean(String name, String url) {
        // No RecordFileBean is created here, so getRecordFileBean returns null for fileType 0.
        this.url = url;
        this.name = name;
        fileType = 0;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getFileType() {
        return fileType;
    }

    public RecordFileBean getRecordFileBean() {
        return recordFileBean;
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
        // Plain String order by name, ignoring rank and fileType: "a10" sorts before "a9" because
        // '1' is below '9'.
        return this.name.compareTo(o.name);


    }
}
