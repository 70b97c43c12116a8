package com.oblanor.jxlcam;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The phone's microphone for the app under Robolectric: an AudioRecord hears a 440 Hz tone and,
 * as a real one, a read returns only once its samples have been spoken (Robolectric's own returns
 * at once). 16-bit PCM.
 */
public final class Microphone {

    public static void install() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int channels = record.getChannelCount(), rate = record.getSampleRate();
                int frames = size / 2 / channels;
                try {
                    Thread.sleep(frames * 1000L / rate);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i < frames * channels; i++) {
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * (sample + i / channels) / rate));
                    data[offset + 2 * i] = (byte) v;
                    data[offset + 2 * i + 1] = (byte) (v >> 8);
                }
                sample += frames;
                return frames * channels * 2;
            }
        });
    }

    private Microphone() {
    }
}
