/*
 * Copies size bytes from the buffer's start into an owned array; rewind ignores the current
 * position, and having fewer than size bytes before the limit throws BufferUnderflowException.
 */
package com.oblanor.rtnetworkcamera.media.render;

import java.nio.ByteBuffer;

public class AudioData {
    private byte[] stream = null;
    private int size = 0;

    public AudioData(ByteBuffer stream, int size) {
        this.stream = new byte[size];
        stream.rewind();
        stream.get(this.stream, 0, size);
        this.size = size;
    }

    public byte[] getStream() {
        return stream;
    }
    public int getSize() {
        return size;
    }
}
