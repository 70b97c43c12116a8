/*
 * Decodes compressed video through a native decoder and delivers each decoded picture as both NV12
 * and ARGB buffers. open creates the native decoder, allocates five 1 MiB input slots and starts a
 * worker thread. sendData copies each packet into the next slot and queues its index. The worker
 * passes each queued slot to JNIPut, then asks JNIGet for a picture plus a JSON description of its
 * size and data lengths. close only sets a stop flag; the worker ends its loop and closes the
 * native handle itself.
 */
package com.oblanor.rtnetworkcamera.media;

import com.oblanor.rtnetworkcamera.module.log.RTLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDecoder {
    private String TAG="VideoDecoder";
    private long jniDecoderHandle = 0;
    private OnDataListener onDataListener = null;
    private volatile boolean bStop = false;
    /**
     * Byte count that sendData recorded for the matching input slot.
     */
    public class VideoDataInfo{
        int size;
    }

    /**
     * Describes one output buffer handed to the listener: a pixel-format tag, the dimensions and
     * the valid byte length.
     */
    public class BufferInfo
    {
        public int format;
        public int width;
        public int height;
        public int size;
        public BufferInfo(int _format, int _width, int _height, int _size)
        {
            format = _format;
            width = _width;
            height = _height;
            size = _size;
        }
    }

    /**
     * The code is passed unchanged to JNIOpen. On a zero handle nothing is allocated and no thread
     * starts, so sendData needs a successful open first.
     */
    public void open(int code)
    {
        jniDecoderHandle = JNIOpen(code);
        if (jniDecoderHandle != 0)
        {
            // Clearing bStop lets the new worker run after an earlier close.
            bStop = false;
            for(int i=0; i<VideoDataByteBufferNodeMaxCnt; i++)
            {
                // Each slot holds one packet of at most 1 MiB, because sendData copies all
                // remaining bytes into it.
                VideoDataByteBufferNode[i] =  ByteBuffer.allocateDirect( 1024 * 1024);
                VideoDataInfoByteBufferNode[i] = new VideoDataInfo();
            }
            VideoDecoderThread videoDecoderThread =  new VideoDecoderThread();
            videoDecoderThread.start();
        }
    }

    class VideoDecoderThread extends Thread{
        @Override
        public void run()
        {
            try {
                // The output buffers fit at most a 1920x1080 picture: NV12 at 1.5 bytes per pixel
                // is 3,110,400 bytes, and ARGB at 4 bytes per pixel is 8,294,400.
                ByteBuffer nv12Buffer = ByteBuffer.allocateDirect(1920 * 1080 * 3/2);
                ByteBuffer argbBuffer = ByteBuffer.allocateDirect(1920 * 1080 * 4);
                ByteBuffer infoBuffer = ByteBuffer.allocateDirect(1024);
                while (bStop == false) {
                    // An empty queue is rechecked every 10 ms, which is also how quickly close is
                    // noticed while the worker is idle.
                    if (VideoDataByteBufferQueue.isEmpty())
                    {
                        Thread.sleep(10);
                        continue;
                    }
                    // This thread is the only consumer, so a queue found non-empty above still
                    // holds an index.
                    int index = VideoDataByteBufferQueue.poll();
                    //放入数据
                    int result = JNIPut(jniDecoderHandle, VideoDataByteBufferNode[index], VideoDataInfoByteBufferNode[index].size);
                    //获取数据
                    ((Buffer) nv12Buffer).clear();
                    ((Buffer) argbBuffer).clear();
                    ((Buffer) infoBuffer).clear();
                    // JNIGet returning 0 means a picture and its JSON info were written. It runs
                    // before the listener test, so without a listener the picture is fetched and
                    // dropped.
                    if (JNIGet(jniDecoderHandle, nv12Buffer, 1920 * 1080 * 3/2, argbBuffer, 1920 * 1080 * 4, infoBuffer, 1024) == 0 && onDataListener != null) {
                        int format = AVCommon.AV_PIX_FMT_NONE;
                        int width = 0;
                        int height = 0;
                        int nv12_data_len = 0;
                        int argb_data_len = 0;
                        // The info bytes from 0 to 1024 are decoded as UTF-8 text holding a JSON
                        // object.
                        CharBuffer charBuffer = Charset.forName("UTF-8").newDecoder().decode(infoBuffer);
                        try {
                            JSONObject jsonObject = new JSONObject(charBuffer.toString());
                            format = jsonObject.getInt("format");
                            width = jsonObject.getInt("width");
                            height = jsonObject.getInt("height");
                            nv12_data_len = jsonObject.getInt("nv12_data_len");
                            argb_data_len = jsonObject.getInt("argb_data_len");
                        } catch (JSONException e) {
                            // On a JSON error the lengths stay 0, so the listener gets empty
                            // buffers: position 0 followed by flip gives a limit of 0.
                            e.printStackTrace();
                        }
                        if (onDataListener != null) {
                            ((Buffer) nv12Buffer).position(nv12_data_len);
                            ((Buffer) nv12Buffer).flip();
                            ((Buffer) argbBuffer).position(argb_data_len);
                            ((Buffer) argbBuffer).flip();
                            // Each buffer is set to span 0 to its length. The infos carry the
                            // fixed tags AV_PIX_FMT_NV12 and AV_PIX_FMT_ARGB with the JSON width
                            // and height, and both buffers are reused for the next picture.
                            onDataListener.OnVideoData(nv12Buffer, new BufferInfo(AVCommon.AV_PIX_FMT_NV12, width, height, nv12_data_len), argbBuffer, new BufferInfo(AVCommon.AV_PIX_FMT_ARGB, width, height, argb_data_len));
                        }
                    }
                }
                    // The native decoder is closed on this thread after the loop ends, so close()
                    // returns before the decoder is released.
                    JNIClose(jniDecoderHandle);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (CharacterCodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void close()
    {
        // Only signals the worker, which stops after its current picture or within 10 ms when
        // idle.
        bStop = true;
    }
    /**
    * 发送数据
    */
    private final int VideoDataByteBufferNodeMaxCnt = 5;
    private ByteBuffer[] VideoDataByteBufferNode = new ByteBuffer[VideoDataByteBufferNodeMaxCnt];
    private VideoDataInfo[] VideoDataInfoByteBufferNode = new VideoDataInfo[VideoDataByteBufferNodeMaxCnt];
    /**
     * Slot that sendData fills next; it wraps from 4 back to 0.
     */
    private int VideoDataByteBufferNodeNodeIndex = 0;
    /**
     * FIFO of filled slot indices, handed from sendData to the worker.
     */
    private ConcurrentLinkedQueue<Integer> VideoDataByteBufferQueue = new ConcurrentLinkedQueue<Integer>();
    public void sendData(ByteBuffer in, int inSize)
    {
        // At most four packets wait; extra packets are logged and dropped. The check keeps the
        // next slot from being one still waiting in the queue or being decoded.
        if (VideoDataByteBufferQueue.size() >= VideoDataByteBufferNodeMaxCnt - 1)
        {
            RTLog.e(TAG,  "VideoDataByteBufferQueue Full");
            return;
        }
        ((Buffer) VideoDataByteBufferNode[VideoDataByteBufferNodeNodeIndex]).clear();
        // put copies all of in's remaining bytes and advances in's position. The length later
        // given to JNIPut is the separate inSize.
        VideoDataByteBufferNode[VideoDataByteBufferNodeNodeIndex].put(in);
        ((Buffer) VideoDataByteBufferNode[VideoDataByteBufferNodeNodeIndex]).flip();
        VideoDataInfoByteBufferNode[VideoDataByteBufferNodeNodeIndex].size = inSize;
        VideoDataByteBufferQueue.add(VideoDataByteBufferNodeNodeIndex);
        VideoDataByteBufferNodeNodeIndex++;
        // Example: after filling slot 4 the index becomes 5 % 5 = 0.
        VideoDataByteBufferNodeNodeIndex = VideoDataByteBufferNodeNodeIndex%VideoDataByteBufferNodeMaxCnt;
    }
    public interface OnDataListener
    {
        void OnVideoData(final ByteBuffer nv12Buffer, BufferInfo nv12BufferInfo , final ByteBuffer argbBuffer,BufferInfo argbBufferInfo);
    }
    public void setOnDataListener(OnDataListener _listener)
    {
        onDataListener = _listener;
    }


    private native long JNIOpen(int code);

    private native int JNIClose(long handle);

    private native int JNIPut(long handle, ByteBuffer jheader, int size);

    private native int JNIGet(long handle, ByteBuffer nv12, int nv12Max, ByteBuffer argb, int argbMax, ByteBuffer info, int infoMax);


}
