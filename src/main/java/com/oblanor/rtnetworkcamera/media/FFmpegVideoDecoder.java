/*
 * Decodes compressed video frames in a native decoder on its own thread and delivers each frame as
 * NV12 and ARGB buffers. sendData copies a frame into one of five 1 MiB ring slots and queues the
 * slot index; VideoDecoderThread polls the queue, feeds the slot to JNIPut, then calls JNIGet,
 * which fills the output buffers plus a JSON description of size and data lengths. open must
 * succeed before sendData is used, and close only signals the thread, which frees the native
 * decoder after its current pass.
 */
package com.oblanor.rtnetworkcamera.media;

import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: decoder using ffmpeg
 */
public class FFmpegVideoDecoder {
    private long jniDecoderHandle = 0;
    private OnDataListener onDataListener = null;
    private volatile boolean bStop = false;
    private int flip = 0;
    /**
     * When the native open returns 0, neither the slots nor the thread are created.
     */
    public void open(int decCodeId) {
        jniDecoderHandle = JNIOpen(decCodeId);
        if (jniDecoderHandle != 0) {
            bStop = false;
            for (int i = 0; i < VideoDataByteBufferNodeMaxCnt; i++) {
                VideoDataByteBufferNode[i] = ByteBuffer.allocateDirect(1024 * 1024);
                VideoDataInfoByteBufferNode[i] = new VideoDataInfo();
            }
            new VideoDecoderThread().start();
        }
    }

    /**
     * The decode thread sees the flag on its next loop check and then calls JNIClose; indices
     * still queued are not processed.
     */
    public void close() {
        bStop = true;
    }

    /**
     * Producer side of a fixed ring of five slots: the slot at the write index is filled, then its
     * index is queued for the decode thread. While four indices are pending, the frame is dropped.
     * eData must fit in 1 MiB. dataLen is stored as given, and flip applies to whichever frame is
     * decoded next.
     */
    public void sendData(ByteBuffer eData, int dataLen, long timeStamp, int flip) {
        this.flip = flip;
        // With four pending, the write slot is the one the decode thread polled most recently and
        // may still be passing to JNIPut, so the cap keeps it from being overwritten.
        if(VideoDataByteBufferQueue.size() >= VideoDataByteBufferNodeMaxCnt - 1) {
            RTLogUtils.e("VideoDataByteBufferQueue Full");
            return;
        }

        ((Buffer) VideoDataByteBufferNode[VideoDataByteBufferNodeNodeIndex]).clear();
        VideoDataByteBufferNode[VideoDataByteBufferNodeNodeIndex].put(eData);
        ((Buffer) VideoDataByteBufferNode[VideoDataByteBufferNodeNodeIndex]).flip();
        VideoDataInfoByteBufferNode[VideoDataByteBufferNodeNodeIndex].size = dataLen;
        VideoDataByteBufferQueue.add(VideoDataByteBufferNodeNodeIndex);
        // Wraps the write index, e.g. from 4 back to 0.
        VideoDataByteBufferNodeNodeIndex = (++VideoDataByteBufferNodeNodeIndex) % VideoDataByteBufferNodeMaxCnt;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    class VideoDecoderThread extends Thread {
        @Override
        public void run() {
            try {
                // Outputs are sized for 1920x1080: 1920*1080*3/2 = 3,110,400 bytes for NV12 and
                // 1920*1080*4 = 8,294,400 bytes for ARGB; all three buffers are reused for every
                // frame.
                ByteBuffer nv12Data = ByteBuffer.allocateDirect(1920 * 1080 * 3 / 2);
                ByteBuffer argbData = ByteBuffer.allocateDirect(1920 * 1080 * 4);
                ByteBuffer infoData = ByteBuffer.allocateDirect(1024);
                while (!bStop) {
                    if(VideoDataByteBufferQueue.isEmpty()) {
                        // An empty queue is checked again every 10 ms instead of blocking.
                        Thread.sleep(10);
                        continue;
                    }
                    int nIndex = VideoDataByteBufferQueue.poll();
                    JNIPut(jniDecoderHandle, VideoDataByteBufferNode[nIndex], VideoDataInfoByteBufferNode[nIndex].size);
                    ((Buffer) nv12Data).clear();
                    ((Buffer) argbData).clear();
                    ((Buffer) infoData).clear();

                    int getStatus = JNIGet(jniDecoderHandle, 1280, 720, flip,
                            nv12Data, nv12Data.capacity(),
                            argbData, argbData.capacity(),
                            infoData, infoData.capacity());

                    // Only status 0 leads to delivery; any other status ends this pass without a
                    // callback.
                    if (getStatus == 0 && onDataListener != null) {
                        int format = AVCommon.AV_PIX_FMT_NONE;
                        int width = 0;
                        int height = 0;
                        int nv12_data_len = 0;
                        int argb_data_len = 0;
                        CharsetDecoder cd = Charset.forName("UTF-8").newDecoder();
                        // The whole info buffer, position 0 to its 1024-byte limit, is decoded as
                        // UTF-8 and parsed as JSON.
                        CharBuffer cb = cd.decode(infoData);
                        try {
                            JSONObject jsonObject = new JSONObject(cb.toString());
                            format = jsonObject.getInt("format");
                            width = jsonObject.getInt("width");
                            height = jsonObject.getInt("height");
                            nv12_data_len = jsonObject.getInt("nv12_data_len");
                            argb_data_len = jsonObject.getInt("argb_data_len");
                        } catch (JSONException e) {
                            // If parsing fails, the lengths stay 0 and the listener still receives
                            // two empty buffers with zero sizes.
                            e.printStackTrace();
                        }

                        ((Buffer) nv12Data).position(nv12_data_len);
                        ((Buffer) nv12Data).flip();
                        ((Buffer) argbData).position(argb_data_len);
                        ((Buffer) argbData).flip();
                        // Outputs are tagged with the fixed NV12 and ARGB codes, and both buffers
                        // are overwritten on the next frame, so the listener must copy what it
                        // keeps.
                        onDataListener.OnVideoData(nv12Data,
                                new BufferInfo(AVCommon.AV_PIX_FMT_NV12, width, height, nv12_data_len),
                                argbData,
                                new BufferInfo(AVCommon.AV_PIX_FMT_ARGB, width, height, argb_data_len));
                    }
                }
                JNIClose(jniDecoderHandle);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (CharacterCodingException e) {
                e.printStackTrace();
            }
        }
    }
    private native long JNIOpen(int decCodeId);
    private native int JNIClose(long pHandle);
    private native int JNIPut(long pHandle, ByteBuffer data, int len);
    private native int JNIGet(long pHandle, int width, int height, int flip,
                              ByteBuffer yuv, int yuv_len,
                              ByteBuffer argb, int argb_len,
                              ByteBuffer info, int info_len);

    /**
     * Slot buffers and their byte counts share an index; VideoDataByteBufferNodeNodeIndex is the
     * next slot sendData writes.
     */
    private final int VideoDataByteBufferNodeMaxCnt = 5;
    private ByteBuffer[] VideoDataByteBufferNode = new ByteBuffer[VideoDataByteBufferNodeMaxCnt];
    private VideoDataInfo[] VideoDataInfoByteBufferNode = new VideoDataInfo[VideoDataByteBufferNodeMaxCnt];
    private int VideoDataByteBufferNodeNodeIndex = 0;

    /**
     * Holds the dataLen given to sendData, passed to JNIPut as the input length instead of the
     * slot's limit.
     */
    public class VideoDataInfo {
        int size;
    }

    /**
     * Carries slot indices from sendData to the decode thread in FIFO order.
     */
    private ConcurrentLinkedQueue<Integer> VideoDataByteBufferQueue = new ConcurrentLinkedQueue<>();

    public interface OnDataListener {
        void OnVideoData(ByteBuffer nv12Data, FFmpegVideoDecoder.BufferInfo nv12BufferInfo, ByteBuffer argbData, FFmpegVideoDecoder.BufferInfo argbBufferInfo);
    }
    public class BufferInfo {
        public BufferInfo(int format, int width, int height, int size) {
            this.format = format;
            this.width = width;
            this.height = height;
            this.size = size;
        }
        public int format;
        public int width;
        public int height;
        public int size;
    }
}
