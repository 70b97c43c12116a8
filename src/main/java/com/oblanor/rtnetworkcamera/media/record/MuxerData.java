/*
 * Carries one queued sample from Mp4Muxer's writer methods to its muxer thread: the copied encoded
 * bytes, the codec's BufferInfo with its retimed presentation time, the key-frame flag, and
 * whether it is audio or video. The constructor chosen sets the kind, and the muxer thread uses it
 * to pick the track.
 */
package com.oblanor.rtnetworkcamera.media.record;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class MuxerData {

    private MuxerDataType videoType = MuxerDataType.video;
    private ByteBuffer byteBuffer;
    private boolean isKeyFrame = false;
    private MediaCodec.BufferInfo bufferInfo;

    /**
     * Audio samples leave isKeyFrame false; only the video constructor sets it.
     */
    public MuxerData(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        this.byteBuffer = byteBuffer;
        this.bufferInfo = bufferInfo;
        this.videoType = MuxerDataType.audio;
    }

    public MuxerData(ByteBuffer byteBuffer, boolean isKeyFrame, MediaCodec.BufferInfo bufferInfo) {
        this.byteBuffer = byteBuffer;
        this.isKeyFrame = isKeyFrame;
        this.bufferInfo = bufferInfo;
        this.videoType = MuxerDataType.video;
    }

    public MuxerDataType getVideoType() {
        return videoType;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public boolean isKeyFrame() {
        return isKeyFrame;
    }

    public MediaCodec.BufferInfo getBufferInfo() {
        return bufferInfo;
    }

    protected enum MuxerDataType {
        video,
        audio
    }

}
