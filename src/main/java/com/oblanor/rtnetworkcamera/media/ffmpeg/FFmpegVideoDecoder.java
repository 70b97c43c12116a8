/*
 * Decodes compressed video frames through a native handle from the rtsdk library. open creates the
 * handle for a codec id. Each decoder call hands one frame and three preallocated direct buffers
 * to native code, which fills NV12 and ARGB pixel data and writes a JSON description into the info
 * buffer. That JSON supplies width, height and each output's byte length, which set each buffer's
 * limit. Both buffers then go to the listener, ARGB first and NV12 second. All three buffers are
 * allocated once and reused for every frame.
 */
package com.oblanor.rtnetworkcamera.media.ffmpeg;

import com.oblanor.rtnetworkcamera.media.AVCommon;
import com.oblanor.rtnetworkcamera.utils.RTLogUtils;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class FFmpegVideoDecoder {
    static {
        System.loadLibrary("rtsdk");
    }

    private long pHandle = 0;
    private boolean isRun = false;

    private int maxWidth = 1920;
    private int maxHeight = 1080;

    /**
     * NV12 uses 1.5 bytes per pixel, so the largest frame needs 1920*1080*3/2 = 3110400 bytes; the
     * ARGB buffer below uses 4 bytes per pixel, 8294400.
     */
    private int nv12BufferSize = maxWidth * maxHeight * 3 / 2;
    private ByteBuffer nv12Buffer = ByteBuffer.allocateDirect(nv12BufferSize);
    private int abgrBufferSize = maxWidth * maxHeight * 4;
    private ByteBuffer abgrBuffer = ByteBuffer.allocateDirect(abgrBufferSize);
    private int infoBufferSize = 1024;
    private ByteBuffer infoBuffer = ByteBuffer.allocateDirect(infoBufferSize);

    public interface OnDataListener {
        void OnVideoNV12(ByteBuffer data, int size, long pts, int format, int width, int height);
        void OnVideoARGB(ByteBuffer data, int size, long pts, int format, int width, int height);
    }

    private OnDataListener onDataListener = null;

    public boolean isRun() {
        return isRun;
    }

    /**
     * isRun is set even if JNIOpen returns 0; decoder checks pHandle itself and returns early in
     * that case.
     */
    public void open(int codeid) {
        pHandle = JNIOpen(codeid);
        isRun = true;
    }

    public void close() {
        isRun = false;
        JNIClose(pHandle);
        pHandle = 0;
    }

    // 解码一帧，帧信息以JSON形式写入infoBuffer
    public void decoder(ByteBuffer data, int size, long pts, int cropping_info) {
        if (data == null || pHandle == 0) {
            return;
        }

        nv12Buffer.clear();
        abgrBuffer.clear();
        // Clearing sets position 0 and limit to capacity, so the UTF-8 decode below reads all 1024
        // info bytes.
        infoBuffer.clear();

        int ret = 0;
        ret = JNIDecoder(pHandle, data, size, 1280/*width*/, 720/*height*/, cropping_info, nv12Buffer, nv12BufferSize, abgrBuffer, abgrBufferSize, infoBuffer, infoBufferSize);
        // A nonzero native result drops the frame without notifying the listener.
        if (ret != 0) {
            return;
        }

        int width = 0;
        int height = 0;
        int format = AVCommon.AV_PIX_FMT_NONE;
        try {
            int formatResult = 0;
            int nv12Length = 0;
            int abgrLength = 0;
            CharBuffer charBuffer = Charset.forName("UTF-8").newDecoder().decode(infoBuffer);

            JSONObject obj = new JSONObject(charBuffer.toString());
            formatResult = obj.getInt("format");
            width = obj.getInt("width");
            height = obj.getInt("height");
            nv12Length = obj.getInt("nv12_data_len");
            abgrLength = obj.getInt("argb_data_len");

            // position then flip sets each limit to the length reported in the JSON, e.g.
            // nv12_data_len 1382400 for a 1280x720 frame.
            nv12Buffer.position(nv12Length);
            nv12Buffer.flip();
            abgrBuffer.position(abgrLength);
            abgrBuffer.flip();
        } catch (JSONException | CharacterCodingException e) {
            // A missing key, malformed JSON or invalid UTF-8 in the info buffer drops the frame.
            e.printStackTrace();
            RTLogUtils.e(e.toString());
            return;
        }

        if (onDataListener != null) {
            // The size argument is the buffer capacity, not the frame length; the buffer's limit
            // carries the real length.
            onDataListener.OnVideoARGB(abgrBuffer, abgrBufferSize, pts, AVCommon.AV_PIX_FMT_ARGB, width, height);
            onDataListener.OnVideoNV12(nv12Buffer, nv12BufferSize, pts, AVCommon.AV_PIX_FMT_NV12, width, height);
        }
    }

    public void setOnDataListener(OnDataListener listener) {
        onDataListener = listener;
    }

    private native long JNIOpen(int codeid);
    private native int JNIClose(long pHandle);
    private native int JNIDecoder(long pHandle, ByteBuffer src, int srcSize,
                                  int width, int height, int cropping_info,
                                  ByteBuffer nv12Buffer, int nv12BufferSize,
                                  ByteBuffer abgrBuffer, int abgrBufferSize,
                                  ByteBuffer jsonBuffer, int jsonBufferSize);
}
