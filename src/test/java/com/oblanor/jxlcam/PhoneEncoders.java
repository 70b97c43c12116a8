/*
 * Replaces Robolectric's MediaCodec for encoders whose configured input is H.264 video or AAC
 * audio. Queued bytes go to native encoder calls, and the packets come back through the normal
 * MediaCodec buffer calls. The native encoder opens lazily from the input format on the first
 * queue or dequeue, which also builds the output format with its codec-specific data. Queuing
 * feeds bytes and drains every packet ready so far into a queue. Dequeuing reports a format change
 * once, then moves one packet into a free output slot until the app releases it. Decoders and
 * other formats fall through to Robolectric.
 */
package com.oblanor.jxlcam;

import android.media.MediaCodec;
import android.media.MediaFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The phone's hardware encoders (H.264, AAC) that the app's recorder feeds, for every test and the
 * start (robolectric.properties): Robolectric's MediaCodec copies each input buffer to an output
 * buffer, 512 bytes long unless told, with the input's flags. A picture or a block of sound needs
 * bigger buffers; H.264 and AAC are encoded through FFmpeg (stubs/native/host_media.c,
 * libhostmedia) and handed out as an encoder does: the output format with its csd first, then
 * packets, key frames flagged. Any other encoder's output says each frame stands alone.
 */
@Implements(MediaCodec.class)
public class PhoneEncoders extends ShadowMediaCodec {
    static {
        // A static block loads the library once per class, before any codec is built; every native
        // call below depends on it.
        System.loadLibrary("hostmedia");
    }

    private static final int SLOTS = 10; // Robolectric's codec has ten buffers a side

    /**
     * Decoders never take the native path, whatever their format.
     */
    private boolean encoder;
    /**
     * Native encoder handle: 0 until codec() opens it, and 0 again after release.
     */
    private long codec;
    private MediaFormat format;
    /**
     * Set by the first dequeue, which returns INFO_OUTPUT_FORMAT_CHANGED so the app sees the
     * format before any packet.
     */
    private boolean announced;
    /**
     * Each entry holds the packet bytes, its time in microseconds and whether it is a key frame;
     * the queuing thread fills it and the dequeuing thread drains it.
     */
    private final LinkedBlockingQueue<Object[]> ready = new LinkedBlockingQueue<>();
    /**
     * A non-null slot belongs to the app until releaseOutputBuffer clears it, so at most ten
     * packets are out at once.
     */
    private final ByteBuffer[] out = new ByteBuffer[SLOTS];

    @Implementation
    @Override
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        this.encoder = encoder;
        // Robolectric's codec table is a plain HashMap: the recorder builds its two encoders on two threads at once
        synchronized (PhoneEncoders.class) {
            if (encoder) {
                // Video input buffers are 1920*1080*3/2 = 3,110,400 bytes; audio ones are 1 MiB.
                int size = name.startsWith("video/") ? 1920 * 1080 * 3 / 2 : 1 << 20; // a 1080p NV12 picture
                // Registering this before the super constructor gives Robolectric's buffers this
                // size instead of 512 bytes.
                addEncoder(name, new CodecConfig(size, size, (in, out) -> out.put(in)));
            }
            super.__constructor__(name, nameIsType, encoder);
        }
    }

    private boolean video() {
        // Decides from the configured input MIME, not from the name the codec was created with.
        return MediaFormat.MIMETYPE_VIDEO_AVC.equals(getInputFormat().getString(MediaFormat.KEY_MIME));
    }

    private boolean ours() {
        return encoder && (video() || MediaFormat.MIMETYPE_AUDIO_AAC.equals(getInputFormat().getString(MediaFormat.KEY_MIME)));
    }

    /**
     * A missing frame rate becomes 30, and a missing bit rate reaches the native encoder as 0.
     */
    private static int get(MediaFormat f, String key, int otherwise) {
        return f.containsKey(key) ? f.getInteger(key) : otherwise;
    }

    /** Opens the encoder for the configured format and makes the output format. */
    private synchronized long codec() {
        // Synchronized, so the queuing and dequeuing threads share one handle and one output
        // format.
        if (codec != 0) {
            return codec;
        }
        MediaFormat in = getInputFormat();
        if (video()) {
            int w = in.getInteger(MediaFormat.KEY_WIDTH), h = in.getInteger(MediaFormat.KEY_HEIGHT);
            // Key-frame spacing in frames is rate times the interval, with the interval at least
            // 1: 30 fps with interval 2 gives 60, and with interval 0 gives 30.
            int rate = get(in, MediaFormat.KEY_FRAME_RATE, 30);
            codec = encoderOpen(true, w, h, rate, 0, get(in, MediaFormat.KEY_BIT_RATE, 0),
                    rate * Math.max(1, get(in, MediaFormat.KEY_I_FRAME_INTERVAL, 1)));
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, w, h);
            // csd-0 the sequence parameter set, csd-1 the picture one, each with its start code
            ByteArrayOutputStream[] csd = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
            byte[] c = encoderConfig(codec);
            // i points at a four-byte start code, and the unit type sits in the low five bits of
            // the byte after it.
            for (int i = 0; c != null && i + 4 < c.length; ) {
                int end = i + 4;
                while (end + 3 < c.length && !(c[end] == 0 && c[end + 1] == 0 && c[end + 2] == 0 && c[end + 3] == 1)) end++;
                // With no further start code, the unit runs to the end of the array. E.g. start
                // code, 0x67, two bytes, start code, 0x68, one byte: bytes 0-6 (type 7) go to
                // csd-0 and the rest (type 8) to csd-1.
                if (end + 3 >= c.length) end = c.length;
                int type = c[i + 4] & 0x1f;
                if (type == 7 || type == 8) csd[type - 7].write(c, i, end - i);
                i = end;
            }
            format.setByteBuffer("csd-0", ByteBuffer.wrap(csd[0].toByteArray()));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(csd[1].toByteArray()));
        } else {
            int rate = in.getInteger(MediaFormat.KEY_SAMPLE_RATE), ch = in.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            codec = encoderOpen(false, 0, 0, rate, ch, get(in, MediaFormat.KEY_BIT_RATE, 0), 0);
            format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, ch);
            byte[] c = encoderConfig(codec);
            // An encoder that gives no config still gets an empty csd-0.
            format.setByteBuffer("csd-0", ByteBuffer.wrap(c == null ? new byte[0] : c));
        }
        return codec;
    }

    @Implementation
    protected void native_queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        if (!ours()) {
            super.native_queueInputBuffer(index, offset, size, presentationTimeUs,
                    encoder ? flags | MediaCodec.BUFFER_FLAG_KEY_FRAME : flags);
            return;
        }
        // Copies the size bytes the app wrote at offset before the buffer is handed back.
        ByteBuffer in = getBuffer(true, index);
        byte[] data = new byte[size];
        in.position(offset);
        in.get(data);
        synchronized (this) {
            // Feeding and draining under one lock keeps packets in the order the encoder emits
            // them; one input may yield no packet or several.
            encoderPut(codec(), data, size);
            long[] info = new long[2];
            for (byte[] p; (p = encoderTake(codec, info)) != null; ) {
                ready.add(new Object[]{p, info[0], info[1] != 0});
            }
        }
        // the input buffer is the app's again
        ((List<?>) ReflectionHelpers.getField(this, "inputBuffersPendingQueuing")).remove(Integer.valueOf(index));
        // Frees the index for the app's next dequeueInputBuffer; no output buffer is made from it
        // here.
        ReflectionHelpers.callInstanceMethod(ShadowMediaCodec.class, this, "makeInputBufferAvailable", ClassParameter.from(int.class, index));
    }

    @Implementation
    protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        if (!ours()) {
            return super.native_dequeueOutputBuffer(info, timeoutUs);
        }
        // Opens the encoder when a dequeue comes before any input, so the announced format already
        // carries its csd.
        codec();
        if (!announced) {
            announced = true;
            return MediaCodec.INFO_OUTPUT_FORMAT_CHANGED;
        }
        try {
            // A negative timeout is clamped to 0, so the poll does not block for it.
            Object[] p = ready.poll(Math.max(0, timeoutUs), TimeUnit.MICROSECONDS);
            if (p == null) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            synchronized (this) {
                // The slot index returned is what the app passes to getOutputBuffer and
                // releaseOutputBuffer.
                for (int i = 0; i < SLOTS; i++) {
                    if (out[i] == null) {
                        out[i] = ByteBuffer.wrap((byte[]) p[0]);
                        info.set(0, out[i].capacity(), (Long) p[1], (Boolean) p[2] ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                        return i;
                    }
                }
            }
            // With all ten slots held, the packet goes back into the queue and the app is told to
            // try again.
            ready.add(p);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return MediaCodec.INFO_TRY_AGAIN_LATER;
    }

    @Implementation
    protected ByteBuffer getBuffer(boolean input, int index) {
        // Input buffers stay Robolectric's, so the app writes where native_queueInputBuffer reads.
        return input || !ours() ? super.getBuffer(input, index) : out[index];
    }

    @Implementation
    protected void releaseOutputBuffer(int index, boolean render) {
        if (ours()) {
            // For the native path, release only frees the slot; nothing is rendered.
            out[index] = null;
        } else {
            super.releaseOutputBuffer(index, render);
        }
    }

    @Implementation
    protected void releaseOutputBuffer(int index, long renderTimestampNs) {
        if (ours()) {
            out[index] = null;
        } else {
            super.releaseOutputBuffer(index, renderTimestampNs);
        }
    }

    @Implementation
    protected MediaFormat getOutputFormat() {
        // Returns a copy, so the app's changes don't reach the stored format.
        return ours() ? new MediaFormat(format) : super.getOutputFormat();
    }

    @Implementation
    protected synchronized void native_release() {
        // Resetting to 0 means a later codec() opens a new encoder.
        encoderClose(codec);
        codec = 0;
    }

    private static native long encoderOpen(boolean video, int width, int height, int rate, int channels, int bitRate, int gop);

    private static native byte[] encoderConfig(long handle);

    private static native int encoderPut(long handle, byte[] data, int size);

    private static native byte[] encoderTake(long handle, long[] info);

    private static native void encoderClose(long handle);
}
