/*
 * Resamples PCM audio through a native handle from the rtsdk library. open creates the handle for
 * a source and destination rate and channel pair and allocates one direct output buffer. convert
 * resamples each input chunk into that buffer and passes it to the listener with the destination
 * format, and close frees the handle. convert does nothing until open has produced a nonzero
 * handle, and nothing after close. The output buffer is reused, so its contents change on the next
 * convert.
 */
package com.oblanor.rtnetworkcamera.media.ffmpeg;

import java.nio.ByteBuffer;

public class FFmpegPcmSwr {
    static {
        System.loadLibrary("rtsdk");
    }

    private long pHandle = 0;
    private boolean isRun = false;
    public boolean isRun() {
        return isRun;
    }

    private int sampleRate = 44100;
    private int channle = 2;
    private int dstDataSize = 1000000;
    private ByteBuffer dstData = null;

    public interface OnDataListener {
        void OnData(int sampleRateText, int channleText, ByteBuffer data, int len, long pts);
    }

    private OnDataListener onDataListener = null;

    public void open(int sampleRateSrc, int channelsSrc, int sampleRateDst, int channelsDst) {
        sampleRate = sampleRateDst;
        channle = channelsDst;

        pHandle = JNIOpen(sampleRateSrc, channelsSrc, sampleRateDst, channelsDst);
        // On a zero handle the method returns with isRun still false and dstData never allocated.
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

    // 重采样并把结果交给监听器
    public void convert(ByteBuffer stream, int len, long pts) {
        if (pHandle == 0) {
            return;
        }
        dstData.clear();

        int ret = JNIConvert(pHandle, stream, len, dstData, dstDataSize);
        // ret is the byte count the native call wrote; position(ret) then flip gives limit ret and
        // position 0, e.g. 4096 bytes readable from index 0.
        dstData.position(ret);
        dstData.flip();

        if (onDataListener != null) {
            onDataListener.OnData(sampleRate, channle, dstData, ret, pts);
        }
    }

    public void setOnDataListener(OnDataListener listener) {
        onDataListener = listener;
    }

    private native long JNIOpen(int sampleRateSrc, int channelsSrc, int sampleRateDst, int channelsDst);
    private native int JNIClose(long pHandle);
    private native int JNIConvert(long pHandle, ByteBuffer src, int srcSize,  ByteBuffer dst, int dstSize);
}
