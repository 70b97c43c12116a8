/*
 * Encodes raw frames to H.264 with an Android MediaCodec encoder. open checks that some encoder
 * accepts COLOR_FormatYUV420SemiPlanar, then configures and starts the codec and starts this
 * thread. The thread's run loop drains encoded output and passes each chunk, with the latest
 * output format, to the listener. Frames go in either directly through sendFrameBlock, which paces
 * calls to about framerate+5 per second, or through a queue of at most 21 copied frames that
 * SendFrameThread drains through the same method. close clears mVideoStarted, joins both threads,
 * then stops and releases the codec.
 */
package com.oblanor.rtnetworkcamera.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.oblanor.rtnetworkcamera.module.log.RTLog;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class H264HWEncoder extends Thread {
    private static final String TAG = "H264HWEncoder";
    private final String         mMime = "video/avc"; // H.264 Advanced Video
    private         int         mWidth = 0;
    private         int         mHeight = 0;
    private         int         mFramerate = 0;
    private         int         mBitrate = 0;
    /**
     * Wall-clock time in ms of the last paced send; zero means no frame has been paced yet.
     */
    private long lastSendFrameTime = 0;
    /**
     * Holds copies of frames from non-blocking sendFrame calls; it is created lazily and drained
     * by SendFrameThread.
     */
    private ConcurrentLinkedQueue<byte[]> NV12Queue = null;
    private SendFrameThread sendFrameThread = null;

    /**
     * Feeds queued frames one at a time to sendFrameBlock, so they get the same pacing as blocking
     * calls, and logs the frame count each second.
     */
    private class SendFrameThread extends Thread
    {
        @Override
        public void run()
        {
            long lastTime = System.currentTimeMillis()/1000;
            int cur_fps = 0;
            // Runs until close clears mVideoStarted; an empty queue is rechecked every 10 ms.
            while (true == mVideoStarted)
            {
                if (NV12Queue.isEmpty())
                {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                ByteBuffer buffer = ByteBuffer.wrap(NV12Queue.poll());
                sendFrameBlock(buffer);
                cur_fps++;
                // Seconds are compared as whole numbers, so each logged count covers the frames
                // sent since the second last changed.
                if ( lastTime != (System.currentTimeMillis()/1000))
                {
                    RTLog.d(TAG, "h264 queue items:" + NV12Queue.size() + " cur_fps:"+cur_fps + " mFramerate:"+mFramerate);
                    cur_fps = 0;
                    lastTime = System.currentTimeMillis()/1000;
                }
            }
            // Leftover frames are discarded on exit so none remain for a later run.
            NV12Queue.clear();
            RTLog.d(TAG, "SendFrameThread Exit!!!");

        }
    }

    private onH264HWEncoderListener   onH264HWEncoderListener = null;

    /**
     * Semi-planar YUV; open refuses to start unless some H.264 encoder lists this format.
     */
    private final int                mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;

    private MediaCodec        mMediaCodec   = null;
    private ByteBuffer[]            inputBuffers;
    private ByteBuffer[]            outputBuffers;
    /**
     * Shared by the caller, this thread and SendFrameThread; clearing it ends both loops.
     */
    private volatile boolean        mVideoStarted = false;

    public interface onH264HWEncoderListener
    {
        public void onH264Recvice(ByteBuffer data, int size, MediaFormat media);
    }

    public H264HWEncoder(onH264HWEncoderListener _onH264EncoderListener)
    {
        onH264HWEncoderListener = _onH264EncoderListener;
    }
    /**
     * Latest encoder output format, stored by run on INFO_OUTPUT_FORMAT_CHANGED and passed with
     * every chunk. It is null until that event arrives.
     */
    private MediaFormat newFormat;
    public int open(int width, int height, int framerate, int bitrate) {
        mWidth = width;
        mHeight = height;
        mFramerate = framerate;
        mBitrate = bitrate;
        // The check runs before the codec is created, so an unsupported device gets -1 with no
        // codec allocated.
        if (!isSupportColorFormat())
        {
            Log.d(TAG, "open error, color format not support "+"COLOR_FormatYUV420SemiPlanar");
            return -1;
        }
        try {
            mMediaCodec = MediaCodec.createEncoderByType(mMime);
        } catch (IOException e) {
            e.printStackTrace();
            // A codec creation failure is rethrown unchecked instead of being returned as -1.
            throw new IllegalStateException(e);
        }

        final MediaFormat format = MediaFormat.createVideoFormat(mMime, mWidth, mHeight);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFramerate);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, mColorFormat);
        // Asks the encoder for a key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        RTLog.d(TAG, "mMime:"+mMime+" mWidth:"+mWidth + " mHeight:"+mHeight + " bitrate:"+mBitrate + " framerate:"+mFramerate+" mColorFormat:"+mColorFormat);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaCodec.start();
        // Below API 22 the buffer arrays are fetched here. sendFrameBlock and run index into them
        // only below API 21 and use the per-index getters otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            outputBuffers = null;
            inputBuffers = null;
        } else {
            inputBuffers = mMediaCodec.getInputBuffers();
            outputBuffers = mMediaCodec.getOutputBuffers();
        }

        mVideoStarted = true;
        // start() runs this object's run method on a new thread. A Thread can be started only
        // once, so a second open on the same instance throws IllegalThreadStateException.
        start();
        return 0;
    }

    private int sendFrameBlock(ByteBuffer in)
    {
        //MediaCodec 缓存数量有限制  不能放太多 因此要对yuv数据进行帧率控制
        if (mVideoStarted == false)
        {
            RTLog.d(TAG, "sendFrame: error");
            return -1;
        }
        int mWait = 5;
        // Target gap between sends in ms. Example: a framerate of 25 gives 1000/30 = 33; if 10 ms
        // have passed, delay becomes 23, so the method sleeps 11 ms before queuing and 11 ms
        // after.
        int sendDelay = 1000/(mFramerate + mWait);
        try {
            // The first call has no earlier send, so it counts from now and waits the full
            // interval.
            if (0 == lastSendFrameTime)
            {
                lastSendFrameTime = System.currentTimeMillis();
            }
            long delay = (System.currentTimeMillis() - lastSendFrameTime);
            // If the clock moved back the gap is negative and both sleeps are skipped; a gap at or
            // above sendDelay also skips both and sends at once.
            if (0 <= delay)
            {
                delay = sendDelay - delay;
                if (0 < delay)
                {
                    Thread.sleep(delay/2);
                }
            }
            // A timeout of 0 makes dequeue return at once. With no free input buffer the frame is
            // dropped, yet the call still paces and returns 0.
            final int inputBufferIndex = mMediaCodec.dequeueInputBuffer(0);
            if (inputBufferIndex >= 0) {
                final ByteBuffer inputBuffer;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
                } else {
                    inputBuffer = inputBuffers[inputBufferIndex];
                }
                ((Buffer) inputBuffer).clear();
                // The input buffer is cleared before the copy so the data starts at offset 0, and
                // cleared again afterwards. The length queued is in.capacity(), so the caller's
                // buffer must hold exactly one frame, from position 0 to its capacity.
                inputBuffer.put(in);
                ((Buffer) inputBuffer).clear();
                // The presentation time is System.nanoTime() in microseconds, and every input is
                // flagged BUFFER_FLAG_KEY_FRAME.
                mMediaCodec.queueInputBuffer(inputBufferIndex, 0, in.capacity(), System.nanoTime()/1000, MediaCodec.BUFFER_FLAG_KEY_FRAME);
            }
            if (0 < delay)
            {
                Thread.sleep(delay/2);
            }
            // Stamping after both sleeps makes the next gap count from the end of this send.
            lastSendFrameTime = System.currentTimeMillis();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Queues a frame copy for SendFrameThread, creating the queue and starting that thread on
     * first use.
     */
    private int sendFrameByNoblock(byte[] data)
    {
        if (NV12Queue == null)
        {
            NV12Queue = new ConcurrentLinkedQueue<byte[]>();
        }
        // Frames are refused once 21 are waiting. The drop is only logged, and the caller still
        // gets 0.
        if (NV12Queue.size() > 20)
        {
            RTLog.d(TAG, "nv12 queue full!!!");
            return 0;
        }
        NV12Queue.add(data);
        if (sendFrameThread == null)
        {
            sendFrameThread = new SendFrameThread();
            sendFrameThread.start();

        }
        return 0;
    }

    public int sendFrame(ByteBuffer in, boolean block)
    {
        if (block)
        {
            sendFrameBlock(in);
        }else {
            // The frame is copied because the caller may reuse its buffer before SendFrameThread
            // reaches it. in.get reads capacity bytes from the current position, so the position
            // must be 0.
            byte[] data = new byte[in.capacity()];
            in.get(data);
            sendFrameByNoblock(data);
        }
        return 0;
    }

    /**
     * Drains encoder output on this thread until mVideoStarted is cleared. The do-while makes at
     * least one dequeue.
     */
    @Override
    public void run() {
        final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Each chunk is copied into this 1 MiB direct buffer, so a single encoded chunk must fit
        // in 1 MiB.
        final ByteBuffer mOutBuffer  = ByteBuffer.allocateDirect(1024 * 1024);
        int outputBufferIndex;
        do {
            // The 10000-microsecond timeout lets the loop recheck mVideoStarted about every 10 ms
            // when no output is ready.
            outputBufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
            // Only releases that read output through the array need a refreshed snapshot.
            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                outputBuffers = mMediaCodec.getOutputBuffers();
            }
            // Try-again and buffers-changed results carry no data and just restart the loop.
            if (outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER && outputBufferIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    synchronized (H264HWEncoder.this) {
                        newFormat = mMediaCodec.getOutputFormat(); // API >= 16
                    }
                } else if (outputBufferIndex >= 0) {
                    ByteBuffer outputBuffer;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        outputBuffer = mMediaCodec.getOutputBuffer(outputBufferIndex);
                    } else {
                        outputBuffer = outputBuffers[outputBufferIndex];
                    }
                    ((Buffer) outputBuffer).position(bufferInfo.offset);
                    ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                    ((Buffer) mOutBuffer).clear();
                    // The codec buffer is narrowed to offset..offset+size and copied into
                    // mOutBuffer, which lets the codec buffer be released right after the
                    // callback.
                    mOutBuffer.put(outputBuffer);
                    ((Buffer) mOutBuffer).flip();
                    // The listener runs on this thread and gets mOutBuffer, which is overwritten
                    // by the next chunk. Calling close from the listener would make join wait on
                    // this same thread.
                    onH264HWEncoderListener.onH264Recvice(mOutBuffer, bufferInfo.size, newFormat);
                    mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                }
            }
        } while (mVideoStarted);
    }

    /**
     * Stops both threads before touching the codec. The loop repeats the join until this thread is
     * no longer alive, then stops and releases the codec; that last step is skipped if open never
     * created one.
     */
    public void close() {
        do {
            mVideoStarted = false;
            try {
                join();
                if (sendFrameThread != null) {
                    // SendFrameThread is joined after run has ended, and its loop exits on the
                    // same flag.
                    sendFrameThread.join();
                    sendFrameThread = null;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (isAlive());

        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }
    }

    /**
     * Scans the installed codecs, skipping decoders and encoders without video/avc. Returns true
     * at the first matching encoder whose capabilities include mColorFormat, or false if none
     * does.
     */
    private boolean isSupportColorFormat()
    {
        MediaCodecInfo mediaCodecInfo = null;
        boolean find_mMime = false;
        boolean find_color_format = false;
        for (int i = 0, numCodecs = MediaCodecList.getCodecCount(); i < numCodecs && mediaCodecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            String[] types = info.getSupportedTypes();
            find_mMime = false;
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mMime)) {
                    find_mMime = true;
                    break;
                }
            }
            if (!find_mMime) {
                continue;
            }
            if (find_mMime)
            {
                RTLog.d(TAG, "find "+mMime + " success!!");
                find_mMime =true;
                MediaCodecInfo.CodecCapabilities codecCapabilities = info.getCapabilitiesForType(mMime);
                for (int colorFormat : codecCapabilities.colorFormats) {
                    RTLog.d(TAG, "isSupportColorFormat: " + colorFormat);
                    if(colorFormat == mColorFormat)
                        return true;
                }
            }
        }
        return false;
    }
}
