/*
 * Drives a native encoder through a handle that open obtains and every other call reuses, so open
 * must succeed first. Input is either encoded synchronously with encode into a caller buffer, or
 * queued with put. The first put starts a polling thread that pulls encoded chunks with JNIGet and
 * passes them to the listener. close sets the volatile stop flag. The polling thread then closes
 * the handle after its loop ends, or close does it directly when put was never called.
 */
package com.oblanor.rtnetworkcamera.media;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AACEncoder {
    private long handle = 0;
    private volatile boolean bStop = false;
    private String TAG = "AACEncoder";
    private AACEncoderGetThread aacEncoderGetThread = null;
    private OnAACDataListener onAACDataListener = null;

    public AACEncoder() {

    }
    public int open(int sampleRate, int channelCount)
    {
        handle = JNIOpen(sampleRate, channelCount);
        // A handle of zero or below counts as failure, so open returns -1 and leaves bStop as it
        // was.
        if (handle <= 0)
        {
            return -1;
        }
        bStop = false;
        return 0;
    }
    public int open(int sampleRate, int channelCount, OnAACDataListener listener) {
        onAACDataListener = listener;
        return open(sampleRate, channelCount);
    }
    public int close()
    {
        bStop = true;
        // Once the polling thread exists it owns the handle and closes it after its loop, so
        // closing it here as well would close it twice.
        if (aacEncoderGetThread == null)
        {
            JNIClose(handle);
        }
        return 0;
    }
    public int put(ByteBuffer in, int inSize)
    {
        JNIPut(handle, in, inSize);
        if (aacEncoderGetThread == null)
        {
            // The thread is created only on the first put; later puts just feed JNIPut.
            aacEncoderGetThread = new AACEncoderGetThread();
            aacEncoderGetThread.start();
        }
        return 0;
    }


    public int encode(ByteBuffer in, int inSize, ByteBuffer out, int outMax)
    {
        return JNIEncode(handle, in, inSize, out, outMax);
    }


    public void setOnAACDataListener(OnAACDataListener _listener) {
        onAACDataListener = _listener;
    }

    public interface OnAACDataListener {
        void OnData(ByteBuffer buf, int size);
    }

    private native long JNIOpen(int sample, int channel);
    private native int JNIClose(long handle);
    private native int JNIPut(long handle, ByteBuffer in, int inSize);
    private native int JNIGet(long handle, ByteBuffer out, int outMax);
    private native int JNIEncode(long handle, ByteBuffer in, int inSize, ByteBuffer out, int outMax);
    class AACEncoderGetThread extends Thread {
        @Override
        public void run() {
            try {
                // One 1024-byte direct buffer is reused for every chunk, which caps each JNIGet
                // result at 1024 bytes.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(1024);
                while (bStop == false) {
                    ((Buffer) byteBuffer).clear();
                    int getSize = JNIGet(handle, byteBuffer, 1024);
                    // A result of zero or less means nothing is ready, so the thread waits 10 ms
                    // and polls again.
                    if (getSize <= 0)
                    {
                        Thread.sleep(10);
                        continue;
                    }
                    ((Buffer) byteBuffer).position(getSize);
                    ((Buffer) byteBuffer).flip();
                    // After position(getSize) and flip, the listener sees bytes 0 to getSize. The
                    // same buffer is cleared and refilled on the next pass, so the listener must
                    // copy anything it keeps.
                    if (onAACDataListener != null) {
                        onAACDataListener.OnData(byteBuffer, getSize);
                    }
                }
                JNIClose(handle);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
