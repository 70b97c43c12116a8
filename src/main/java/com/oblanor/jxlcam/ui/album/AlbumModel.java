/*
 * List item of the album: either a file from disk, typed by extension as a picture or video, or an
 * entry built from a name alone. Items sort by file name. The group is the part of the name before
 * the first underscore, so files sharing a prefix land together. The selection flag is LiveData so
 * list rows can observe it.
 */
package com.oblanor.jxlcam.ui.album;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

public class AlbumModel implements Comparable<AlbumModel> {

    private static final String TAG = "AlbumModel";
    /**
     * 分组
     */
    public static final int FILE_TYPE_GROUP = 0;
    /**
     * 视频
     */
    public static final int FILE_TYPE_VIDEO = 1;
    /**
     * 图片
     */
    public static final int FILE_TYPE_PIC   = 2;

    /**
     * 分组名
     */
    private String group = " ";
    /**
     * 文件名
     */
    private String fileName = "";
    /**
     * 是否被选中
     */
    private MutableLiveData<Boolean> select = new MutableLiveData<>();

    /**
     * 文件类型
     * @see #FILE_TYPE_GROUP
     * @see #FILE_TYPE_VIDEO
     * @see #FILE_TYPE_PIC
     */
    private int fileType = FILE_TYPE_GROUP;

    private File file;

    public AlbumModel(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The type comes from the path suffix: ".jpg" is a picture, ".mp4" or ".avi" is a video.
     * Matching is case sensitive, so ".JPG" or any other suffix stays FILE_TYPE_GROUP and keeps
     * the initial fileName and group.
     */
    public AlbumModel(File file) {
        this.file = file;

        if(getUrl().endsWith(".jpg")) {
            fileType = FILE_TYPE_PIC;
        }else if(getUrl().endsWith(".mp4") || getUrl().endsWith(".avi")) {
            fileType = FILE_TYPE_VIDEO;
        }

        if(fileType != FILE_TYPE_GROUP) {
            this.fileName = file.getName();
            // For "cam1_0930.jpg" the group is "cam1"; a name with no underscore forms its own
            // group.
            this.group = file.getName().split("_")[0];
        }
    }

    public MutableLiveData<Boolean> getIsChecked() {
        return select;
    }

    public String getUrl() {
        return file.getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getGroup() {
        return this.group;
    }

    public File getFile() {
        return file;
    }

    @Override
    public int compareTo(AlbumModel o) {
        // Plain String order on file names, so uppercase names sort before lowercase ones.
        return this.getFileName().compareTo(o.getFileName());
    }

    @Override
    public String toString() {
        return "AlbumModel{" +
                ", group='" + group + '\'' +
                ", fileName='" + fileName + '\'' +
                ", select=" + select.getValue() +
                ", fileType=" + fileType +
                '}';
    }
}
