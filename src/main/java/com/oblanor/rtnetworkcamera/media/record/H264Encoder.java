/*
 * Wraps an Android MediaCodec H.264 encoder fed with semi-planar YUV frames. open configures and
 * starts the codec and launches a drain thread; put copies each raw frame into an input buffer;
 * the drain thread skips config and empty buffers and hands each encoded frame, its key-frame flag
 * and the latest output format to the listener. close only clears the run flag, and the drain
 * thread then stops and releases the codec while holding the encoder's lock, which put also holds,
 * so put never queues into a released codec.
 */
package com.oblanor.rtnetworkcamera.media.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public class H264Encoder {

    private MediaCodec mMediaCodec = null;
    private int width = 0;
    private int height = 0;
    private int frameRate = 0;
    private volatile boolean isRun = false;

    private H264EncoderListener listener = null;

    public boolean isRun() {
        return isRun;
    }

    public void open(int width, int height, int frameRate) {
        // Ignored while running, so a frame arriving after the encoder is up does not reconfigure
        // it.
        if (isRun) {
            return;
        }

        isRun = true;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;

        MediaFormat videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // Bit rate equals the pixel count, e.g. 1280x720 gives 921600 bits per second.
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height);
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // Semi-planar YUV 4:2:0 input, the layout of the NV12 frames RTMP4Record passes in.
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // Requests one key frame per second.
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        try {
            mMediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            mMediaCodec.configure(videoFormat,
                    null,
                    null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);
            mMediaCodec.start();

            new H264EncoderThread().start();
        } catch (IOException e) {
            e.printStackTrace();

            close();
        }
    }

    public void close() {
        isRun = false;
    }

    public synchronized void put(byte[] srcData, int srcDataSize, long pts) {
        if (mMediaCodec == null) {
            return;
        }
        // Waits at most 2000 microseconds for a free input buffer; when none is free the frame is
        // dropped.
        int inputBufferIndex = mMediaCodec.dequeueInputBuffer(2000);
        if (inputBufferIndex < 0) {
            return;
        }

        ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
        inputBuffer.clear();
        // Copies the whole array, while queueInputBuffer reports srcDataSize bytes.
        inputBuffer.put(srcData);

        mMediaCodec.queueInputBuffer(inputBufferIndex, 0, srcDataSize, pts, 0);
    }

    public void setH264EncoderListener(H264EncoderListener jpegDataListener) {
        this.listener = jpegDataListener;
    }


    public interface H264EncoderListener {
        void onH264(ByteBuffer buffer, int size, boolean isKeyFrame, MediaFormat mediaFormat, MediaCodec.BufferInfo bufferInfo);
    }

    private class H264EncoderThread extends Thread {

        /**
         * Captured at construction, right after open set mMediaCodec, so a later open that
         * replaces the field makes this thread's loop end.
         */
        private final MediaCodec codec = mMediaCodec;

        @Override
        public void run() {
            super.run();

            MediaFormat mediaFormat = null;
            while (isRun && codec == mMediaCodec) {
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                int outputFrameIndex = codec.dequeueOutputBuffer(bufferInfo, 2000);
                if (outputFrameIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {

                } else if (outputFrameIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Null until this event, so frames before it reach the listener with a null
                    // format.
                    mediaFormat = codec.getOutputFormat();
                } else if (outputFrameIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {

                } else {
                    ByteBuffer outBuffer = codec.getOutputBuffer(outputFrameIndex);
                    if (outBuffer == null) {
                        continue;
                    }

                    // Codec config buffers are never passed on; the muxer takes that data from the
                    // output format instead.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        codec.releaseOutputBuffer(outputFrameIndex, false);
                        continue;
                    }

                    if (bufferInfo.size <= 0) {
                        codec.releaseOutputBuffer(outputFrameIndex, false);
                        continue;
                    }

                    // Rewinds to the start so the listener sees the frame from offset zero.
                    outBuffer.position(0);
                    boolean isKeyFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;

                    if (listener != null) {
                        // The buffer is reused after releaseOutputBuffer, so the listener must
                        // copy what it keeps.
                        listener.onH264(outBuffer, bufferInfo.size, isKeyFrame, mediaFormat, bufferInfo);
                    }

                    codec.releaseOutputBuffer(outputFrameIndex, false);
                }
            }

            synchronized (H264Encoder.this) {
                if (codec != null) {
                    codec.stop();
                    codec.release();
                    // Only clears the field if no later open has installed a different codec.
                    if (mMediaCodec == codec) {
                        mMediaCodec = null;
                    }
                }
            }
        }
    }

}
