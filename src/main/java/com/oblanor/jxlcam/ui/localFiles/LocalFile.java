/*
 * Wraps a file from local storage for the file lists, deriving its type, display name and group
 * from the file name. It carries a LiveData check flag for selection, and lists sort by file name
 * through compareTo.
 */
package com.oblanor.jxlcam.ui.localFiles;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

public class LocalFile implements Comparable<LocalFile> {
    private static final String TAG = "LocalFile";

    private String group = " ";
    private String fileName = "";
    private MutableLiveData<Boolean> select = new MutableLiveData<>();
    public static final int FILE_TYPE_GROUP = 0;
    public static final int FILE_TYPE_VIDEO = 1;
    public static final int FILE_TYPE_PIC = 2;
    private int fileType = FILE_TYPE_GROUP;
    private File file;

    public LocalFile(String fileName) {
        this.fileName = fileName;
    }

    public LocalFile(File file) {
        this.file = file;
        // The match on the path's ending is case-sensitive: ".jpg" is a picture, and ".mp4" or
        // ".avi" is a video. Anything else stays FILE_TYPE_GROUP with the default name and group.
        if (getUrl().endsWith(".jpg")) {
            fileType = FILE_TYPE_PIC;
        } else if (getUrl().endsWith(".mp4") || getUrl().endsWith(".avi")) {
            fileType = FILE_TYPE_VIDEO;
        }
        if(fileType != FILE_TYPE_GROUP){
            this.fileName = file.getName();
            // The group is the text before the first underscore: "cam_0012.jpg" gives "cam", and a
            // name without an underscore is its own group.
            group = file.getName().split("_")[0];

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
        return group;
    }

    @Override
    public int compareTo(LocalFile file) {
        return getFileName().compareTo(file.getFileName());
    }

    @Override
    public String toString() {
        return "LocalFile{" +
                ", group='" + group + '\'' +
                ", fileName='" + fileName + '\'' +
                ", select=" + select.getValue() +
                ", fileType=" + fileType +
                '}';
    }

}
