/*
 * Replaces Robolectric's MediaMuxer natives so each muxer also drives a native MP4 writer opened
 * on the same path. The constructor stores the path in a thread-local. The static setup reads it
 * on that same thread, opens the writer and ties it to Robolectric's handle. Tracks, start,
 * samples and stop then reach the writer through the map from handle to writer, and stop drops the
 * entry.
 */
package com.oblanor.jxlcam;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The phone's MP4 writer for the app under Robolectric, whose MediaMuxer writes the samples one
 * after another with no container: writes the MP4 through FFmpeg (stubs/native/host_media.c,
 * libhostmedia). Registered in robolectric.properties.
 */
@Implements(MediaMuxer.class)
public class PhoneMuxer extends ShadowMediaMuxer {
    static {
        System.loadLibrary("hostmedia");
    }

    /**
     * nativeSetup is static and gets only a descriptor, so the path comes through here; both calls
     * run on the constructing thread.
     */
    private static final ThreadLocal<String> opening = new ThreadLocal<>();
    /** Robolectric's muxer handle to ours and whether it has started. */
    private static final Map<Long, long[]> muxers = new ConcurrentHashMap<>();

    @Implementation
    protected void __constructor__(String path, int format) throws IOException {
        opening.set(path);
        super.__constructor__(path, format);
    }

    @Implementation
    protected static long nativeSetup(FileDescriptor fd, int format) throws IOException {
        // Robolectric's setup still runs so its handle exists; a native handle of 0 means the file
        // could not be opened.
        long handle = ShadowMediaMuxer.nativeSetup(fd, format);
        long ours = muxerOpen(opening.get());
        if (ours == 0) {
            throw new IOException("cannot write " + opening.get());
        }
        muxers.put(handle, new long[]{ours, 0});
        return handle;
    }

    @Implementation
    protected static int nativeAddTrack(long handle, String[] keys, Object[] values) {
        MediaFormat f = new MediaFormat();
        ByteBuffer[] csd = new ByteBuffer[2];
        // Rebuilds the format from Robolectric's flattened keys and values; a csd buffer goes to
        // slot 0 or 1 by the digit after "csd-".
        for (int i = 0; i < keys.length; i++) {
            if (values[i] instanceof Integer) f.setInteger(keys[i], (Integer) values[i]);
            else if (values[i] instanceof String) f.setString(keys[i], (String) values[i]);
            else if (keys[i].equals("csd-0") || keys[i].equals("csd-1")) csd[keys[i].charAt(4) - '0'] = ((ByteBuffer) values[i]).duplicate();
        }
        boolean video = f.getString(MediaFormat.KEY_MIME).startsWith("video/");
        // The writer gets one blob, csd-0 then csd-1: 20 bytes and 8 bytes give a 28-byte array.
        // The duplicates leave the caller's buffer positions alone.
        ByteBuffer config = ByteBuffer.allocate((csd[0] == null ? 0 : csd[0].remaining()) + (csd[1] == null ? 0 : csd[1].remaining()));
        for (ByteBuffer c : csd) if (c != null) config.put(c);
        return muxerAddTrack(muxers.get(handle)[0], video,
                video ? f.getInteger(MediaFormat.KEY_WIDTH) : 0, video ? f.getInteger(MediaFormat.KEY_HEIGHT) : 0,
                video ? 0 : f.getInteger(MediaFormat.KEY_SAMPLE_RATE), video ? 0 : f.getInteger(MediaFormat.KEY_CHANNEL_COUNT),
                config.array());
    }

    @Implementation
    protected static void nativeStart(long handle) {
        long[] m = muxers.get(handle);
        // m[1] becomes 1 only for a non-negative native start result; stop passes it on.
        m[1] = muxerStart(m[0]) >= 0 ? 1 : 0;
    }

    @Implementation
    protected static void nativeWriteSampleData(long handle, int track, ByteBuffer data, int offset, int size, long presentationTimeUs, int flags) {
        byte[] sample = new byte[size];
        // Reads from a duplicate, so the app's buffer position is untouched.
        ByteBuffer d = data.duplicate();
        d.position(offset);
        d.get(sample);
        muxerWrite(muxers.get(handle)[0], track, sample, size, presentationTimeUs, (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0);
    }

    @Implementation
    protected static void nativeStop(long handle) {
        // Robolectric's stop runs before the native writer is closed with the started flag.
        long[] m = muxers.remove(handle);
        ShadowMediaMuxer.nativeStop(handle);
        muxerStop(m[0], m[1] != 0);
    }

    private static native long muxerOpen(String path);

    private static native int muxerAddTrack(long handle, boolean video, int width, int height, int rate, int channels, byte[] config);

    private static native int muxerStart(long handle);

    private static native int muxerWrite(long handle, int track, byte[] data, int size, long ptsUs, boolean key);

    private static native void muxerStop(long handle, boolean started);
}
