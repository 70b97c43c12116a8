/*
 * Copies a file from the app's private storage into shared storage so gallery apps can see it.
 * From Android 10, PrivateCopyToPublic inserts a MediaStore entry and streams the bytes into it
 * through copyPhotoPrivateToDCIM. On older versions it writes the file under external storage with
 * CopyPhotoFile and then broadcasts a media scan. Both paths report success as true and any
 * failure as false.
 */
package com.oblanor.jxlcam.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RTPrivateCopyToPublic {
    private static final String TAG = "RTPrivateCopyToPublic";
    /**
     * MIME types that callers pass in. Only MEDIA_TYPE_JPEG selects the Images collection; every
     * other value goes to Video.
     */
    public static final String MEDIA_TYPE_JPEG = "image/jpeg";
    public static final String MEDIA_TYPE_VIDEO = "video/mp4";

    /**
     * 私有目录里的文件拷贝到public目录下
     */
    public static boolean PrivateCopyToPublic(Context context, String pictureDir, String dest_PrivatePhotoFile, String fileName, String mimeType){

        // From Android 10 the copy goes through MediaStore, with pictureDir as RELATIVE_PATH.
        // Earlier versions write directly under external storage and then broadcast a media scan.
        // Returns false when the directory cannot be created or the copy fails.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return copyPhotoPrivateToDCIM(context, dest_PrivatePhotoFile,
                    fileName, mimeType, pictureDir);
        } else{
            //当前应用App的公共图片目录
            String newDcim = Environment.getExternalStorageDirectory() + "/"+pictureDir+"/";
            File file = new File(newDcim);
            // Creates the target folder and any missing parents before writing; if they cannot be
            // created, the copy is abandoned.
            if (file != null &&!file.exists()) {
                if (!file.mkdirs()) { //若不成功
                    return false;
                }
            }
            //文件名
            String filePath = newDcim + fileName;
            //拷贝一份到应用DICM目录，并刷新
            if (CopyPhotoFile(context, dest_PrivatePhotoFile, filePath) != 0) {
                return false;
            }
            //通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath));
            // Asks the media scanner to index the new file path so it shows up in the gallery.
            context.sendBroadcast(intent);
        }

        return true;
    }

    /**
     * Inserts a MediaStore row named fileName, placed at strDir as RELATIVE_PATH; for example, a
     * relative path of "DCIM/Camera" puts it in that folder. It then copies the private file into
     * the row's output stream in 4096-byte chunks and returns true only after the whole source has
     * been written.
     */
    private static boolean copyPhotoPrivateToDCIM(Context context, String dest_PrivatePhotoFile,
                                               String fileName, String mimeType, String strDir) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.TITLE, fileName);

        values.put(MediaStore.MediaColumns.RELATIVE_PATH, strDir);

        Uri external = mimeType.equals(MEDIA_TYPE_JPEG)?MediaStore.Images.Media.EXTERNAL_CONTENT_URI:
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the row cannot be created. In that case no output stream is
        // opened and the method falls through to false.
        Uri insertUri = resolver.insert(external, values);

        InputStream is = null;
        OutputStream os = null;
        // A missing source file throws FileNotFoundException, which is an IOException, so it is
        // logged and yields false.
        try {
            is = new FileInputStream(new File(dest_PrivatePhotoFile));  //打开内容为源内存储空间下的A文件
            if (insertUri != null) {
                os = resolver.openOutputStream(insertUri);  //打开内容为目标外存空间下的B文件
            }
            if (os != null) {
                //将is中的程序写入os中，复制文件
                byte[] buffer = new byte[4096];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                // Returning from inside try still runs finally, which closes both streams.
                return true;
            }
        } catch (IOException e) {
            Log.e(TAG, "CopyPhotoFile: 下载失败" + e.getCause());

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    /**
     * Copies srcUrl to destUrl in 1024-byte chunks, replacing any existing file at destUrl.
     * Returns 0 on success and -1 when any exception occurs, after closing whichever streams were
     * opened.
     */
    private static int CopyPhotoFile(Context context, String srcUrl, String destUrl) {
        InputStream inStream = null;
        OutputStream outStream = null;
        //读入原文件
        try {
            inStream = new FileInputStream(srcUrl);
            outStream = new FileOutputStream(destUrl);

            byte[] buffer = new byte[1024];
            int byteSize = 0;
            // read returns -1 at the end of the file, which ends the loop.
            while ((byteSize = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, byteSize);
            }
            Log.d(TAG, "CopyPhotoFile: 下载成功 = " + destUrl);
            outStream.close();
            inStream.close();
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "CopyPhotoFile: 下载失败" + e.getCause());
            try { if (outStream != null) outStream.close(); } catch (IOException ignored) { }
            try { if (inStream != null) inStream.close(); } catch (IOException ignored) { }
            return -1;
        }
    }
}
