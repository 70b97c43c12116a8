/*
 * Shares one local file through the system chooser with ACTION_SEND. It uses a FileProvider
 * content URI when both the device and the app's target SDK are Android 7.0 or later, and a plain
 * file URI otherwise. The MIME type is picked from the file extension.
 */
package com.oblanor.jxlcam.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.oblanor.jxlcam.R;

import java.io.File;

public class RTShareFile {
    private static final String TAG = "RTShareFile";

    public static boolean share_file(Context context, String authority, String url) {
        if (context == null || TextUtils.isEmpty(url))
            return false;

        Log.d(TAG, "share_file: url="+url);

        Uri uri = null;
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion; //获取应用所使用的target版本
        File file = new File(url);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                && (targetSdkVersion >= Build.VERSION_CODES.N)) { //判断是否处于android 7.0以上

            // authority must match a FileProvider declared by the app, and the file must lie in a
            // path that provider exposes.
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }

        if (uri == null)
            return false;

        String mime_type;
        if (url.endsWith(".jpg")
                || url.endsWith(".jpeg")){
            mime_type = "image/*";
        }else if (url.endsWith(".mp4") || url.endsWith(".avi")){
            mime_type = "video/*";
        }else {
            mime_type = "text/*";
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        //设置, 最终, 分享处理请求能继续读取URI指定的数据。
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(mime_type);
        // NEW_TASK lets the chooser start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));

        return true;
    }
}
