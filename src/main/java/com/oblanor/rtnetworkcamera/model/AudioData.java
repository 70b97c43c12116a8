/*
 * Copies the first size bytes of a ByteBuffer into its own array of that length, reading from
 * position zero after a rewind.
 */
package com.oblanor.rtnetworkcamera.model;

import java.nio.ByteBuffer;

public class AudioData {
    private byte[] stream;
    private int size;
    public AudioData(ByteBuffer buffer,int size) {
        stream = new byte[size];
        buffer.rewind();
        buffer.get(stream,0,size);
        this.size = size;
    }

    public byte[] getStream() {
        return stream;
    }

    public int getSize() {
        return size;
    }

}
