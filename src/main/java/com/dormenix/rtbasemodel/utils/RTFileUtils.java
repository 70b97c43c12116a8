/*
 * Builds storage paths under the app-specific external files directory and creates, deletes and
 * lists files and folders. getFileUri names a new file in a photo subfolder from the current time
 * via RTTimeUtils. createDir builds missing ancestors recursively, deleteFile picks single-file or
 * recursive directory removal, and the two listing methods split a folder's direct children into
 * files and subfolders.
 */
package com.dormenix.rtbasemodel.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class RTFileUtils {
    private static final String TAG = "RTFileUtils";

    //保存APP 日志记录信息
    public static String getAppLogPath(Context context) {
        // getExternalFilesDir creates the named folder if it does not exist, so the returned path
        // can be written into directly.
        return context.getExternalFilesDir("app_log").getAbsolutePath();
    }

    //保存二维码分享图片
    public static String getShareQrImagePath(Context context) {
        return context.getExternalFilesDir("share").getAbsolutePath();
    }

    //保存截图或录像
    public static String getPhotosPath(Context context) {
        return context.getExternalFilesDir("photo").getAbsolutePath();
    }

    //保存截图或录像
    public static String getPhotosPath(Context context, String dir) {
        return context.getExternalFilesDir("photo" + "/" + dir).getAbsolutePath();
    }

    //保存截图或录像
    public static String getFileUri(Context context, String dir, String extension) {
        // The name only has one-second resolution, so two calls in the same second with the same
        // dir and extension produce the same path.
        return getPhotosPath(context, dir) + "/" + RTTimeUtils.getPTZByFileName(System.currentTimeMillis()) + "." + extension;
    }

    //保存缩略图
    public static String getThumbnailUri(Context context, String fileName) {
        // Only the path is built here; the name always ends in .jpg, whatever fileName holds.
        return context.getExternalFilesDir("thumbnail").getAbsolutePath() + "/" + fileName + ".jpg";
    }

    //创建文件
    public static void createDir(String dir) {
        try {
            File file = new File(dir);
            // The recursion climbs until a parent exists, then mkdir runs on each level on the way
            // back, deepest last. A path with no parent component makes parent null; the resulting
            // exception is caught and printed and nothing is created.
            File parent = file.getParentFile();
            if (parent.exists()) {
                file.mkdir();
                file.getAbsolutePath();
            } else {
                createDir(parent.getAbsolutePath());
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //删除文件夹和文件夹里面的文件
    public static boolean deleteDirectory(String path) {
        if (!path.endsWith(File.separator)) {// 如果path不以文件分隔符结尾，自动添加
            path = path + File.separator;
        }

        File dirFile = new File(path);

        // A missing path or a plain file returns false without deleting anything.
        if (!dirFile.exists() || !dirFile.isDirectory()) { // 如果dir对应的文件不存在，或者不是一个目录，则退出
            Log.e(TAG, "deleteDirectory: 删除目录失败：" + path + "不存在！");
            return false;
        }

        File[] files = dirFile.listFiles(); // 删除文件夹下的所有文件(包括子目录)
        boolean flag = true;
        // Children are removed depth-first before the directory itself, because File.delete fails
        // on a non-empty directory. The first failure stops the loop; children already deleted
        // stay deleted.
        for (File file : files) {
            if (file.isFile()) { // 删除子文件
                flag = deleteSingleFile(file.getAbsolutePath());
                if (!flag) { // 如果删除文件失败
                    break;
                }
            } else if (file.isDirectory()) { // 删除子目录
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag) { // 如果删除文件失败
                    break;
                }
            }
        }

        if (!flag) {
            Log.e(TAG, "deleteDirectory: 删除目录失败！");
            return false;
        }

        if (dirFile.delete()) { // 删除当前目录
            Log.e(TAG, "deleteDirectory: " + "Copy_Delete.deleteDirectory: 删除目录" + path + "成功！");
            return true;
        } else {
            Log.e(TAG, "deleteDirectory: 删除目录：" + path + "失败！");
            return false;
        }
    }

    // 删除文件或文件夹
    public static boolean deleteFile(String filePath) {
        // Dispatches on what exists at the path: a regular file goes to deleteSingleFile, anything
        // else to the recursive directory removal.
        File file = new File(filePath);
        if (!file.exists()) {
            Log.e(TAG, "删除文件失败:" + filePath + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteSingleFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }


    //删除单个文件
    public static boolean deleteSingleFile(String path) {
        File file = new File(path);

        // Returns false both when the path is missing and when it names a directory.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e(TAG, "deleteDirectory: " + "Copy_Delete.deleteSingleFile: 删除单个文件" + path + "成功！");
                return true;
            } else {
                Log.e(TAG, "deleteDirectory: 删除单个文件" + path + "失败！");
                return false;
            }
        } else {
            Log.e(TAG, "deleteDirectory: 删除单个文件失败：" + path + "不存在！");
            return false;
        }
    }


    //获取传入路径下的所有文件,不管文件夹
    public static ArrayList<File> getLoadFiles(String path) {
        ArrayList<File> files = new ArrayList<>();
        File f = new File(path);
        // listFiles gives null for a missing path or a non-directory, which leaves the result
        // empty; only direct children are checked, with no recursion, and their order is not
        // sorted.
        File[] files1 = f.listFiles();
        if (files1 != null) {
            for (File file : files1) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }


    //获取传入路径下的所有文件夹,不管文件
    public static ArrayList<File> getLoadDirectorys(String path) {
        ArrayList<File> files = new ArrayList<>();
        File f = new File(path);
        // Same null handling as getLoadFiles, keeping subdirectories instead of files.
        File[] files1 = f.listFiles();
        if (files1 != null) {
            for (File file : files1) {
                if (file.isDirectory()) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
