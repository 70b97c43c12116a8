/*
 * Records data to a single file: open creates the output stream and resets the byte count, write
 * appends raw chunks or JPEG-compressed bitmaps, and close ends the file. open must succeed before
 * write or close, and isWrite stays true from a successful open until a successful close.
 */
package com.oblanor.rtnetworkcamera.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveStreamData {
    private static final String TAG = "SaveStreamData";

    private String url;
    private FileOutputStream os;
    private long size = 0;
    private boolean isWrite = false;

    /**
     * Creates missing directories and removes any existing file of that name; on any failure it
     * returns false and leaves isWrite as it was.
     */
    public boolean open(String dirStr, String fileStr) {
        if (TextUtils.isEmpty(fileStr)) return false;

        File dir = new File(dirStr);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return false;
            }
        }
        File file = new File(dir, fileStr);
        if (file.exists()) file.delete();
        this.url = file.getAbsolutePath();
        if (TextUtils.isEmpty(this.url)) return false;
        Log.d(TAG, "open: " + this.url);
        try {
            os = new FileOutputStream(this.url);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "open: " + e);
            os = null;
            return false;
        }
        size = 0;
        isWrite = true;
        return true;
    }

    /**
     * Unlike the other open, it neither creates directories nor removes an existing file.
     */
    public boolean open(String url) {
        this.url = url;
        if (TextUtils.isEmpty(this.url)) return false;
        Log.d(TAG, "open: " + this.url);
        try {
            os = new FileOutputStream(this.url);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "open: " + e);
            return false;
        }
        size = 0;
        isWrite = true;
        return true;
    }

    public boolean write(byte[] data, int len) {
        try {
            os.write(data, 0, len);
            // size counts only these raw chunks; bitmaps written through the other write are not
            // added.
            size = size + len;
            Log.d(TAG, "write:" + "len=" + len + " size=" + size);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "write: " + e);
            return false;
        }
    }

    public boolean write(Bitmap bitmap) {
        if (bitmap == null) return false;
        // Quality 100 is the highest JPEG quality; each call appends another image to the same
        // stream.
        return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
    }

    public boolean close() {
        try {
            os.close();
            Log.d(TAG, "close: " + this.url + " size=" + size);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "close: " + e);
            return false;
        }
        // Cleared only after the stream closes without error.
        isWrite = false;
        return true;
    }

    public boolean isWrite() {
        return isWrite;
    }
}
