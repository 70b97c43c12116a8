/*
 * Copies a file from a path the app owns into shared media storage and reports success as a
 * boolean. On Android 10 (API 29) and later it inserts a MediaStore row under a relative folder
 * and streams the bytes into it; on older versions it copies into a folder under the external
 * storage root with plain file streams and asks the media scanner to index the new file.
 */
package com.dormenix.rtbasemodel.utils;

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

/**
 * 说明：私有复制到公共
 **/
public class RTPrivateCopyToPublic {
    private static final String TAG = "RTPrivateCopyToPublic";

    /**
     * These MIME strings also choose the MediaStore collection: only MEDIA_TYPE_JPEG goes to
     * images.
     */
    public static final String MEDIA_TYPE_JPEG = "image/jpeg";
    public static final String MEDIA_TYPE_VIDEO = "video/mp4";

    //targetFile 目标文件夹，fileUri 源文件，fileName 目标文件名，fileType 文件MIME类型(视频/图片)
    public static boolean PrivateCopyToPublic(Context context, String targetFile, String fileUri, String fileName, String fileType) {
        // targetFile is a MediaStore relative path in this branch and a folder below the storage
        // root in the other; fileUri is read as a file system path in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //10.0以上，放到共享区域
            return copyPhotoPrivateToDCIM(context, fileUri, fileName, fileType, targetFile);
        } else {
            File rootPath = Environment.getExternalStorageDirectory();
            String dirAlbum = rootPath + "/" + targetFile + "/";
            File dirDirectory = new File(dirAlbum);
            if (!dirDirectory.exists()) {
                // mkdirs also creates missing parent folders; failing to create them aborts before
                // any copy.
                boolean mkdir = dirDirectory.mkdirs();
                if (!mkdir) {
                    return false;
                }
            }
            String newFile = dirAlbum + fileName;
            if (CopyPhotoFile(context, fileUri, newFile) != 0) { //移动文件
                return false;
            }
            //文件更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newFile)));
        }
        return true;
    }


    private static boolean copyPhotoPrivateToDCIM(Context context, String fromFile, String fileName, String mimeType, String targetFile) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, targetFile);
        Uri external;
        // Any MIME type other than exactly "image/jpeg", including other image types, is inserted
        // into the video collection.
        if (mimeType.equals(MEDIA_TYPE_JPEG)) {
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the row cannot be created; the output stream then stays null
        // and the method falls through to false.
        final Uri insertUri = resolver.insert(external, contentValues);

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // A missing source throws FileNotFoundException, an IOException, which is logged and
            // reported as a failed copy.
            inputStream = new FileInputStream(new File(fromFile));
            if (insertUri != null) {
                outputStream = resolver.openOutputStream(insertUri);
            }
            if (outputStream != null) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
                // The finally block still runs before this return, closing both streams.
                return true;
            }
        } catch (IOException e) {
            Log.e(TAG, "CopyPhotoFile: 下载失败" + e.getCause());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
        return false;
    }


    //copy到公共目录
    private static int CopyPhotoFile(Context context, String fromFile, String toFile) {
        InputStream fosfrom = null;
        OutputStream fosto = null;
        try {
            fosfrom = new FileInputStream(fromFile);
            fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            // read returns -1 at end of stream, so the > 0 test ends the loop there; with a
            // non-empty buffer it never returns 0.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); //将内容写到新文件当中
            }

            Log.d(TAG, "CopyPhotoFile: 下载成功 = " + toFile);
            // The second close in the finally block has no effect on a file stream that is already
            // closed.
            fosto.close();
            fosfrom.close();

            return 0;

        } catch (Exception ex) {
            Log.e(TAG, "CopyPhotoFile: 下载失败" + ex.getCause());
            return -1;
        } finally {
            try {
                if (fosfrom != null) {
                    fosfrom.close();
                }
                if (fosto != null) {
                    fosto.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
    }
}
