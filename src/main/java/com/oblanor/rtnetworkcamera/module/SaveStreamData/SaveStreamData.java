/*
 * Writes one output file from raw byte chunks or a JPEG-compressed bitmap, and reports a running
 * byte count through an optional listener. open must come first: it replaces any existing file,
 * creates missing parent directories and opens the stream. write then appends, and close ends the
 * file and hands the final file and count to the listener. I/O errors are logged and returned as
 * false. Calling write or close before a successful open fails on the null stream.
 */
package com.oblanor.rtnetworkcamera.module.SaveStreamData;

import android.graphics.Bitmap;

import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveStreamData {
    private File url;
    private FileOutputStream os;
    /**
     * Counts only bytes passed to write(byte[],int); a bitmap-only save leaves it at 0, so the
     * listener then receives 0 in both callbacks.
     */
    private long size=0;
    private boolean isWrite=false;
    private OnSavePtsListener mOnSavePtsListener;
    public boolean open(File uri){
        // Stored before the checks, so close later reports the file last passed here even when
        // open failed.
        url=uri;
        if(url==null){
            return false;
        }
        // If the old file cannot be deleted, open stops with false and no stream is opened.
        if(url.exists()){
            if(!url.delete()){
                return false;
            }
        }
        File pf=url.getParentFile();
        // A bare relative name such as "a.h264" has no parent File, so open rejects it.
        if(pf==null){
            return false;
        }
        if(!pf.exists()){
            if(!pf.mkdirs()){
                return false;
            }
        }

        RTLogUtils.d("open: "+url);
        try {
            os=new FileOutputStream(url);
        } catch (IOException e) {
            e.printStackTrace();
            RTLogUtils.e("open: "+e);
            return false;
        }
        // Resetting here lets one instance be reused, counting each new file from zero.
        size=0;
        isWrite=true;
        return true;
    }
    public boolean write(byte[]stream,int len){
        try {
            os.write(stream,0,len);
            // Two writes of 1000 and then 500 bytes report 1000 and then 1500 to the listener.
            size+=len;
            if(mOnSavePtsListener!=null){
                mOnSavePtsListener.onSaveSize(size);
            }
            RTLogUtils.d("write:len="+len+" size="+size);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            RTLogUtils.e("write: "+e);
        }
        return false;
    }
    public boolean write(Bitmap bitmap){
        if(bitmap==null)return false;
        // Compresses at full JPEG quality straight into the open stream without updating size.
        boolean ret= bitmap.compress(Bitmap.CompressFormat.JPEG,100,os);
        if(mOnSavePtsListener!=null){
            mOnSavePtsListener.onSaveSize(size);
        }
        return ret;
    }
    public boolean close(){
        try {
            // If closing throws, isWrite stays true and onFinish is not called.
            os.close();
            if(mOnSavePtsListener!=null){
                mOnSavePtsListener.onFinish(url,size);
            }
            RTLogUtils.d("close: "+url+" size="+size);
        } catch (IOException e) {
            e.printStackTrace();
            RTLogUtils.e("close: "+e);
            return false;
        }
        isWrite=false;
        return true;
    }

    public void setOnSavePtsListener(OnSavePtsListener onSavePtsListener) {
        this.mOnSavePtsListener = onSavePtsListener;
    }

    public boolean isWrite() {
        return isWrite;
    }

    /**
     * Both callbacks receive the byte total held in size as their pts argument.
     */
    public interface  OnSavePtsListener {
        void onSaveSize(long pts);
        void onFinish(File file,long pts);
    }
}
