/*
 * Finds and creates the app's external storage folders for photos, thumbnails, logs and shared
 * images, and deletes files and folder trees. It also lists a folder's files or subfolders on a
 * new thread, posting successful results back to the UI thread through a main-looper Handler. The
 * folder getters return null rather than throwing when a folder is unavailable.
 */
package com.oblanor.jxlcam.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RTFileUtils {

    /**
     * Returns the app-specific external folder named childName, creating it when absent. It
     * returns null for a null context, an empty name, unavailable storage, or a path that exists
     * as a non-directory or cannot be made.
     */
    private static File getPath(Context context, String childName) {
        if (context == null || TextUtils.isEmpty(childName)) {
            return null;
        }
        File file = context.getExternalFilesDir(childName);
        if (file == null) {
            return null;
        }
        if ((file.exists() && file.isDirectory()) || file.mkdirs()) {
            return file;
        }
        return null;
    }

    /**
     * 照片
     * @param context
     * @return
     */
    public static File getPhotosPath(Context context) {
        return getPath(context, "photo");
    }

    /**
     * 照片
     * @param context
     * @return
     */
    public static File getPhotosPath(Context context, String fileName) {
        // The returned File only names a path inside the photo folder; no file is created. An
        // empty fileName gives back the folder itself.
        File thPath = getPath(context, "photo");
        if (thPath == null) {
            return null;
        }
        if (!TextUtils.isEmpty(fileName)) {
            return new File(thPath, fileName);
        }
        return thPath;
    }

    /**
     * 缩略图的目录
     * @param context
     * @return
     */
    public static File getThumbnailUri(Context context) {
        return getPath(context, "thumbnail");
    }

    /**
     * 日志路径
     * @param context
     * @return
     */
    public static File getAppLogPath(Context context) {
        return getPath(context, "app_log");
    }

    public static String getShareQrImagePath(Context context) {
        // Does not go through getPath, so the folder is not checked or created here. It returns
        // the absolute path string, or null when external storage is unavailable.
        File path = context.getExternalFilesDir("share");
        if (path == null) {
            return null;
        }
        String pathStr = path.getAbsolutePath();
        return pathStr;
    }


    /**
     * 删除文件夹以及目录下的文件
     * @param dirFile 要被删除的目录路径
     * @return 目录是否被成功删除
     */
    public static boolean deleteDirectory(File dirFile) {
        if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory()) {
            LogUtils.e("删除目录失败：dirFile == null || !dirFile.exists() || !dirFile.isDirectory()");
            return false;
        }

        boolean flag = true;

        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        if (files == null) {
            return true;
        }
        // Works depth-first: subfolders are emptied and removed before their parent. The first
        // failure stops the walk, so anything already deleted stays gone and the rest stays in
        // place. Entries that are neither a file nor a folder are passed over.
        for (File file : files) {
            // 删除子文件
            if (file.isFile()) {
                flag = deleteSingleFile(file);
                if (!flag) break;
            }
            // 删除子目录
            else if (file.isDirectory()) {
                flag = deleteDirectory(file);
                if (!flag) break;
            }
        }

        if (!flag) {
            LogUtils.e("deleteDirectory: 删除目录失败！");
            return false;
        }

        // 删除当前目录
        return dirFile.delete();
    }


    /**
     * 删除文件或目录
     * @param filepath 要删除的文件路径
     * @return 文件是否被成功删除
     */
    public static boolean deleteFile(File filepath) {
        if (filepath == null || !filepath.exists()) {
            LogUtils.e("删除文件失败: 不存在！");
            return false;
        } else {
            // Anything that exists but is not a plain file is treated as a folder and removed
            // recursively.
            if (filepath.isFile()) {
                return deleteSingleFile(filepath);
            } else {
                return deleteDirectory(filepath);
            }
        }
    }

    /**
     * 删除单个文件
     * @param file 要删除的文件路径
     * @return 文件是否被成功删除
     */
    public static boolean deleteSingleFile(File file) {
        // Returns false without deleting anything for a null, missing or directory argument.
        if (file != null && file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 获取文件夹下成员
     */
    public static void getLoadFiles(File userMediaPath, RTCallback<List<File>> callback) {
        if (userMediaPath != null && userMediaPath.exists() && userMediaPath.isDirectory()) {
            // The callback fires only for a valid, non-empty folder; an invalid or empty folder
            // produces no call at all. The list holds plain files only, in the order listFiles
            // returns, which is not guaranteed to be sorted.
            new Thread(() -> {
                File[] files = userMediaPath.listFiles();
                if (files != null && files.length > 0) {
                    List<File> list = new ArrayList<>();
                    for (File mediaFile : files) {
                        if(mediaFile.isFile()) {
                            list.add(mediaFile);
                        }
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        if (callback != null) {
                            callback.accept(list);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 获取文件夹下成员
     */
    public static void getLoadDirectorys(File userPath, RTCallback<RTResp<List<File>>> callback) {
        // An invalid path is answered at once, on the calling thread, with error code -1. A valid
        // path is answered later on the main thread.
        if (userPath == null || !userPath.exists() || !userPath.isDirectory()) {
            if (callback != null) {
                callback.accept(RTResp.errorBuild(-1, "没有数据"));
            }
            return;
        }
        new Thread(() -> {
            List<File> list = new ArrayList<>();
            File[] files = userPath.listFiles();
            if (files != null){
                for (File file : files) {
                    if(file.isDirectory()) {
                        list.add(file);
                    }
                }
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (callback != null) {
                    // Success is reported even when there are no subfolders or the listing failed,
                    // with an empty list.
                    callback.accept(RTResp.successBuild(list));
                }
            });
        }).start();
    }
}
