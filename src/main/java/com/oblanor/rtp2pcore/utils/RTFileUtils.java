/*
 * Resolves app-specific external storage directories and creates them when needed. Photos go under
 * "photo", optionally in a subfolder named by did, and thumbnails go under "thumbnail". Each
 * public method returns null instead of throwing when the context is missing, storage is
 * unavailable or a directory cannot be created.
 */
package com.oblanor.rtp2pcore.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class RTFileUtils {

    private static File getPath(Context context, String type) {
        if (context == null || TextUtils.isEmpty(type)) return null;
        File target = context.getExternalFilesDir(type);
        if (target == null) return null;
        // mkdirs runs only when the path is absent or is not a directory, and a failure ends in
        // null.
        if ((!target.exists() || !target.isDirectory()) && !target.mkdirs()) return null;
        return target;
    }
    public static File getFileUri(Context context, String did) {
        File targetDir = getPath(context, "photo");
        if (targetDir == null) return null;
        if (!TextUtils.isEmpty(did)) {
            targetDir = new File(targetDir, did);
            // mkdir is enough here because getPath has already ensured that the parent exists.
            if ((!targetDir.exists() || !targetDir.isDirectory()) && !targetDir.mkdir()) return null;
        }
        return targetDir;
    }

    public static File getThumbnailUri(Context context) {
        return getPath(context, "thumbnail");
    }
}
