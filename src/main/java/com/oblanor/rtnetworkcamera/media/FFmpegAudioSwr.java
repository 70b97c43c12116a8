/*
 * Resamples PCM audio through a native library, changing sample rate and channel count. open
 * creates the native handle and a 1,000,000-byte direct output buffer, convert runs one chunk
 * through it and passes the result to the listener, and close frees the handle; convert does
 * nothing before a successful open or after close.
 */
package com.oblanor.rtnetworkcamera.media;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * description: FFmpeg音频重采样
 */
public class FFmpegAudioSwr {

    static {
        System.loadLibrary("rtsdk");
    }
    private boolean isRun = false;
    private long pHandle = 0;
    private int sampleRate = 44100;
    private int channle = 2;
    private int dstDataSize = 1000000;
    private ByteBuffer dstData = null;
    private OnDataListener onDataListener = null;

    public interface OnDataListener {
        void OnData(int sampleRate, int channle, ByteBuffer byteBuffer, int len, long timeStamp);
    }

    public boolean isRun() {
        return isRun;
    }

    /**
     * The target rate and channels are stored before the native open and are what the listener
     * receives; a 0 handle leaves no buffer and isRun false.
     */
    public void open(int src_sampleRate, int src_channle, int dst_sampleRate, int dst_channle) {
        sampleRate = dst_sampleRate;
        channle = dst_channle;
        pHandle = JNIOpen(src_sampleRate, src_channle, dst_sampleRate, dst_channle);
        if (pHandle == 0) {
            return;
        }

        dstData = ByteBuffer.allocateDirect(dstDataSize);
        isRun = true;
    }

    public void close() {
        if (pHandle != 0) {
            JNIClose(pHandle);
            pHandle = 0;
        }
        isRun = false;
    }

    public void convert(ByteBuffer byteBuffer, int len, long timeStamp) {
        if (pHandle == 0) {
            return;
        }
        ((Buffer) dstData).clear();
        // The native call writes at most dstDataSize bytes and returns the count; position then
        // flip expose bytes 0 to getLen.
        int getLen = JNIConvert(pHandle, byteBuffer, len, dstData, dstDataSize);
        ((Buffer) dstData).position(getLen);
        ((Buffer) dstData).flip();
        OnDataListener listener = onDataListener;
        if (listener != null) {
            // dstData is reused on every call, so the listener must finish with it before
            // returning.
            listener.OnData(sampleRate, channle, dstData, getLen, timeStamp);
        }
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    private native long JNIOpen(int src_sampleRate, int src_channle, int dst_sampleRate, int dst_channle);
    private native int JNIClose(long pHandle);
    private native int JNIConvert(long pHandle, ByteBuffer srcData, int src_size, ByteBuffer dstData, int dst_size);

}
