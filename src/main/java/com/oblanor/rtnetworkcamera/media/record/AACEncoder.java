/*
 * Wraps an Android MediaCodec AAC-LC encoder. open configures and starts the codec and starts a
 * drain thread; put feeds PCM chunks into input buffers on the caller's thread; the drain thread
 * passes each encoded frame, with the latest output format, to the listener. close only clears the
 * run flag, and the drain thread then stops and releases the codec under the encoder's lock, the
 * same lock put holds, so later put calls find a null codec and return.
 */
package com.oblanor.rtnetworkcamera.media.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AACEncoder {

    private MediaCodec mMediaCodec = null;
    /**
     * Read by the drain thread on every pass, so volatile makes close visible there without
     * locking.
     */
    private volatile boolean isRun = false;
    private AaacEncoderListener listener = null;

    public boolean isRun() {
        return isRun;
    }

    public void open(int sample_rate, int channels, int bitRate) {
        RTLogUtils.d("AACEncoder sampleRate = " + sample_rate + " channels=" + channels + " bitRate=" + bitRate);
        // A second open while running is ignored, so the existing codec and thread keep going.
        if (isRun) {
            return;
        }

        isRun = true;

        MediaFormat mediaFormat = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC,
                sample_rate,
                channels);
        // =========== 配置AAC参数 ===============
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // Caps each input buffer at 100 * 1024 = 102400 bytes of PCM.
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 100 * 1024);

        try {
            mMediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            mMediaCodec.configure(mediaFormat,
                    null,
                    null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);
            mMediaCodec.start();

            new AACEncoderThread().start();
        } catch (IOException e) {
            e.printStackTrace();

            // Clearing the flag lets a later open try again.
            close();
        }
    }

    public void close() {
        isRun = false;
    }

    public synchronized void put(ByteBuffer srcData, int srcDataSize, long pts) {
        if (mMediaCodec == null) {
            return;
        }
        // Waits at most 2000 microseconds for a free input buffer; if none is free, this chunk is
        // dropped instead of blocking the caller.
        int inputBufferIndex = mMediaCodec.dequeueInputBuffer(2000);
        if (inputBufferIndex < 0) {
            return;
        }

        ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
        inputBuffer.clear();
        // Copies from srcData's position to its limit and advances srcData, while the queued
        // length below is srcDataSize.
        inputBuffer.put(srcData);

        mMediaCodec.queueInputBuffer(inputBufferIndex, 0, srcDataSize, pts, 0);
    }

    public void setAccEncoderListener(AaacEncoderListener aaacEncoderListener) {
        this.listener = aaacEncoderListener;
    }

    public class AACEncoderThread extends Thread {

        /**
         * Captured when the thread is built, right after open assigned mMediaCodec, so the thread
         * keeps its own codec even if a later open replaces the field.
         */
        private final MediaCodec codec = mMediaCodec;

        @Override
        public void run() {
            super.run();

            MediaFormat mediaFormat = null;
            // Ends when close clears the flag or a newer open has swapped in another codec.
            while (isRun && codec == mMediaCodec) {
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                int outputFrameIndex = codec.dequeueOutputBuffer(bufferInfo, 2000);
                if (outputFrameIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {

                } else if (outputFrameIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Kept and passed with every later frame; frames before this event carry a
                    // null format.
                    mediaFormat = codec.getOutputFormat();
                } else if (outputFrameIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {

                } else if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data is carried in the output format; skip it.
                    codec.releaseOutputBuffer(outputFrameIndex, false);

                } else if (bufferInfo.size > 0) {
                    ByteBuffer outBuffer = codec.getOutputBuffer(outputFrameIndex);

                    if (listener != null) {
                        // The buffer is only valid until releaseOutputBuffer below, so the
                        // listener must copy anything it keeps.
                        listener.onAac(outBuffer, bufferInfo.size, mediaFormat, bufferInfo);
                    }

                    codec.releaseOutputBuffer(outputFrameIndex, false);
                }
            }

            synchronized (AACEncoder.this) {
                codec.stop();
                codec.release();
                // Clears the field only if it still holds this thread's codec, leaving a codec
                // from a later open untouched.
                if (mMediaCodec == codec) {
                    mMediaCodec = null;
                }
            }
        }
    }

    public interface AaacEncoderListener {
        void onAac(ByteBuffer buffer, int size, MediaFormat outFormat, MediaCodec.BufferInfo bufferInfo);
    }

}
