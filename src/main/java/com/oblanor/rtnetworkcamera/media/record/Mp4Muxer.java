/*
 * Writes encoded H.264 and AAC frames into an MP4 file. The encoder threads call writeVideoFrame
 * and writeAudioFrame, which retime each frame against a wall clock started at the first video
 * frame, copy it into a fresh direct buffer and add it to a shared queue. A dedicated thread waits
 * until both formats are known and the queue holds more than 50 frames, then creates the
 * MediaMuxer with a video and an audio track and drains the queue, writing nothing until the first
 * key frame. Listener callbacks are posted to the main looper.
 */
package com.oblanor.rtnetworkcamera.media.record;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Mp4Muxer {

    private MediaFormat videoFormat = null;
    private MediaFormat audioFormat = null;
    /**
     * Microsecond wall-clock time of the first video frame; zero means no video frame has arrived
     * yet.
     */
    private long startPts = 0;
    /**
     * Set true by the muxer thread once its queue exists, so frames before that are dropped.
     */
    private volatile boolean isRecord = false;
    private RTMP4Record.RecordListener recordListener = null;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Owned by the muxer thread, which creates it at start and nulls it on exit; writers read it
     * into a local before adding.
     */
    private ConcurrentLinkedQueue<MuxerData> muxerDataQueue = null;

    public boolean isRecord() {
        return isRecord;
    }

    public void open(String fileDir, String fileName, RTMP4Record.RecordListener recordListener) {
        if (isRecord) {
            return;
        }

        // An empty directory or file name means nothing is recorded and no listener callback
        // fires.
        if (TextUtils.isEmpty(fileDir) || TextUtils.isEmpty(fileName)) {
            return;
        }

        File dir = new File(fileDir);
        if (!dir.exists()) {
            boolean isMkdir = dir.mkdirs();
            if (!isMkdir) {
                return;
            }
        }

        File file = new File(dir, fileName);
        // An existing file of that name is replaced; if it can't be deleted, the recording does
        // not start.
        if (file.exists()) {
            boolean isDelete = file.delete();
            if (!isDelete) {
                return;
            }
        }

        // isRecord is already false here, so this only drops formats left from an earlier
        // recording.
        close();

        startPts = 0;
        this.recordListener = recordListener;

        new Mp4MuxerThread(file.getAbsolutePath()).start();
    }

    public void close() {
        isRecord = false;
        videoFormat = null;
        audioFormat = null;
    }

    public void writeVideoFrame(ByteBuffer buffer, boolean isKeyFrame, MediaFormat outFormat, MediaCodec.BufferInfo bufferInfo) {
        if (!isRecord) {
            return;
        }

        if (buffer == null || outFormat == null || bufferInfo == null) {
            return;
        }

        // The first video frame starts the clock; audio is dropped until this happens.
        if (startPts == 0) {
            startPts = System.nanoTime() / 1000;
        }

        // The encoder's timestamp is replaced with elapsed microseconds since startPts; e.g.
        // 2500000 us reports 2 seconds to onTime.
        bufferInfo.presentationTimeUs = (System.nanoTime() / 1000) - startPts;

        handler.post(() -> {
            if (recordListener != null) {
                recordListener.onTime(bufferInfo.presentationTimeUs / 1000000);
            }
        });

        int dataSize = buffer.remaining();
        // If the buffer is already fully read, flip exposes the bytes before its position, e.g.
        // position 512 and limit 512 give 512 bytes after flip.
        if (dataSize <= 0) {
            buffer.flip();
            dataSize = buffer.remaining();
        }

        if (dataSize <= 0) {
            return;
        }

        // The codec output buffer is released right after this call returns, so the frame is
        // copied before it is queued.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(dataSize);
        byteBuffer.put(buffer);

        ConcurrentLinkedQueue<MuxerData> dataQueue = muxerDataQueue;
        if (dataQueue != null) {
            dataQueue.add(new MuxerData(byteBuffer, isKeyFrame, bufferInfo));
        }

        if (videoFormat == null) {
            // Only the first format is kept, since the track is added once.
            videoFormat = outFormat;
        }
    }

    public void writeAudioFrame(ByteBuffer buffer, MediaFormat outFormat, MediaCodec.BufferInfo bufferInfo) {
        if (!isRecord) {
            return;
        }

        if (startPts == 0) {
            // Without a video frame there is no clock origin, so audio arriving first is
            // discarded.
            return;
        }

        if (buffer == null || outFormat == null || bufferInfo == null) {
            return;
        }

        bufferInfo.presentationTimeUs = (System.nanoTime() / 1000) - startPts;

        handler.post(() -> {
            if (recordListener != null) {
                recordListener.onTime(bufferInfo.presentationTimeUs / 1000000);
            }
        });

        int dataSize = buffer.remaining();
        if (dataSize <= 0) {
            buffer.flip();
            dataSize = buffer.remaining();
        }

        if (dataSize <= 0) {
            return;
        }

        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(dataSize);
        byteBuffer.put(buffer);

        ConcurrentLinkedQueue<MuxerData> dataQueue = muxerDataQueue;
        if (dataQueue != null) {
            dataQueue.add(new MuxerData(byteBuffer, bufferInfo));
        }

        if (audioFormat == null) {
            audioFormat = outFormat;
        }
    }

    private class Mp4MuxerThread extends Thread {

        private MediaMuxer muxer = null;
        private int videoTrack = -1;
        private int audioTrack = -1;
        private String url;
        private boolean isWrite = false;
        private ConcurrentLinkedQueue<MuxerData> queue = null;

        public Mp4MuxerThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            super.run();

            if (TextUtils.isEmpty(url)) {
                return;
            }

            RTLogUtils.d("开始录像 url = " + url);

            queue = new ConcurrentLinkedQueue<>();
            // Publishes the queue under the muxer's lock, the same lock close uses when it clears
            // it.
            synchronized (Mp4Muxer.this) {
                muxerDataQueue = queue;
            }

            isRecord = true;

            handler.post(() -> {
                if (recordListener != null) {
                    recordListener.onStart();
                }
            });

            // Wait for both formats and some buffered data before starting the muxer
            while (isRecord) {

                // Polls every 100 ms until both encoders have reported a format.
                if (videoFormat == null || audioFormat == null || muxerDataQueue == null) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    continue;
                }

                // Also waits for more than 50 queued frames before starting the muxer.
                if (muxerDataQueue.size() <= 50) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    continue;
                }

                try {
                    muxer = new MediaMuxer(url, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    // Track order is fixed: video is added first, then audio.
                    videoTrack = muxer.addTrack(videoFormat);
                    audioTrack = muxer.addTrack(audioFormat);
                    muxer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A muxer that can't be created ends the recording, and onComplete reports
                    // false.
                    isRecord = false;
                }

                break;
            }

            while (isRecord) {

                if (muxerDataQueue.isEmpty()) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    continue;
                }

                MuxerData data = muxerDataQueue.poll();
                if (data == null) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    continue;
                }

                if (data.getVideoType() == MuxerData.MuxerDataType.video) {

                    writeVideo(data.getByteBuffer(), data.getBufferInfo(), data.isKeyFrame());

                } else if (data.getVideoType() == MuxerData.MuxerDataType.audio) {

                    writeAudio(data.getByteBuffer(), data.getBufferInfo());

                }

            }

            isRecord = false;
            // Success needs a muxer to have been started and muxer.stop to finish without
            // IllegalStateException.
            boolean stopped = muxer != null;
            try {
                close();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                stopped = false;
            }
            final boolean success = stopped;
            handler.post(() -> {
                if (recordListener != null) {
                    recordListener.onComplete(success);
                }
            });
        }

        private void close() {
            try {
                if (muxer != null) {
                    try {
                        // release and queue cleanup still run in the finally blocks if stop
                        // throws.
                        muxer.stop();
                    } finally {
                        muxer.release();
                        muxer = null;
                    }
                }
            } finally {
                if (queue != null) {
                    queue.clear();
                    synchronized (Mp4Muxer.this) {
                        // Clears the shared field only if it still refers to this thread's queue.
                        if (muxerDataQueue == queue) {
                            muxerDataQueue = null;
                        }
                    }
                }
            }
        }

        private void writeVideo(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo, boolean isKeyFrame) {
            if (!isRecord) {
                return;
            }

            if (muxer == null) {
                return;
            }

            if (videoTrack == -1) {
                return;
            }

            if (byteBuffer == null || bufferInfo == null) {
                return;
            }

            // Start writing only from the first key frame
            if (!isWrite) {
                if (isKeyFrame) {
                    isWrite = true;
                } else {
                    return;
                }
            }

            muxer.writeSampleData(videoTrack, byteBuffer, bufferInfo);
        }

        private void writeAudio(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
            if (!isRecord) {
                return;
            }

            // Audio is held back until video writing has begun, keeping both tracks starting
            // together.
            if (!isWrite) {
                return;
            }

            if (muxer == null) {
                return;
            }

            if (audioTrack == -1) {
                return;
            }

            if (buffer == null || bufferInfo == null) {
                return;
            }

            muxer.writeSampleData(audioTrack, buffer, bufferInfo);
        }

    }

}
