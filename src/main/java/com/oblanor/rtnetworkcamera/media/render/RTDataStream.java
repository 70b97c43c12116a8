/*
 * Mutable holder for one media frame: buffer, size, timestamp and codec id, plus either audio
 * format or video dimensions depending on the constructor. Fields that the chosen constructor
 * skips stay 0. The buffer is kept by reference, not copied.
 */
package com.oblanor.rtnetworkcamera.media.render;

import java.nio.ByteBuffer;

public class RTDataStream {
    public ByteBuffer stream = null;
    public long pts = 0;
    public int size = 0;
    public int codeid = 0;
    public int width = 0;
    public int height = 0;

    public int sampleRate = 0;
    public int channle = 0;
    public int bitWidth = 0;

    public RTDataStream(ByteBuffer stream, int size, long pts, int codeid, int sampleRate, int channle, int bitWidth) {
        this.stream = stream;
        this.size = size;
        this.pts = pts;
        this.codeid = codeid;
        this.sampleRate = sampleRate;
        this.channle = channle;
        this.bitWidth = bitWidth;
    }

    public RTDataStream(ByteBuffer stream, int size, long pts, int codeid, int width, int height) {
        this.stream = stream;
        this.size = size;
        this.pts = pts;
        this.codeid = codeid;
        this.width = width;
        this.height = height;
    }

    /**
     * Resets only the buffer's position and limit; its bytes and the other fields are untouched.
     */
    public void clear() {
        if (this.stream != null) {
            this.stream.clear();
        }
    }

    /**
     * Leaves out size and the buffer.
     */
    @Override
    public String toString() {
        return "RTDataStream{" +
                ", pts=" + pts +
                ", codeid=" + codeid +
                ", width=" + width +
                ", height=" + height +
                ", sampleRate=" + sampleRate +
                ", channle=" + channle +
                ", bitWidth=" + bitWidth +
                '}';
    }
}
