/*
 * Captures 8 kHz mono 16-bit PCM from the microphone on a background thread and hands each chunk
 * to a callback. startAudio creates a ReadAudioThread, which checks the record permission, opens
 * and starts an AudioRecord, then reads 1024-byte chunks until stopAudio clears isRecord or
 * cancels that thread. Every callback, including state changes and errors, runs on the reader
 * thread.
 */
package com.oblanor.rtnetworkcamera.media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;

import com.oblanor.rtp2pcore.utils.RTLogUtils;

/**
 * description: audio recorder
 */
public class AudioRecorder {
    private static final int DEFAULT_SAMPLE_RATE = 8000;
    private static final int DEFAULT_SAMPLE_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int DEFAULT_CHANNEL_LAYOUT = AudioFormat.CHANNEL_IN_MONO;
    private static final int DEFAULT_BUFFER_SIZE = 1024;
    /**
     * Set true by the reader thread only after recording starts, and false again after the
     * AudioRecord is released.
     */
    private volatile boolean isRecord = false;
    private volatile ReadAudioThread readThread;
    private AudioRecorderCallback callback;
    public AudioRecorder(AudioRecorderCallback callback) {
        this.callback = callback;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void startAudio(Context context) {
        if (isRecord) {
            return;
        }
        readThread = new ReadAudioThread(context);
        readThread.start();
    }

    /**
     * Clears the flag and cancels the current thread. The thread finishes its current read, stops and releases the
     * AudioRecord, then reports false through onRecordState.
     */
    public void stopAudio() {
        // Reads the volatile field once so the null check and the cancel write hit the same thread
        // object.
        ReadAudioThread thread = readThread;
        if (thread != null) {
            thread.cancelled = true;
        }
        isRecord = false;
    }

    private class ReadAudioThread extends Thread {
        private Context context;
        private volatile boolean cancelled;
        public ReadAudioThread(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            super.run();
            int mMinBufferSize = AudioRecord.getMinBufferSize(DEFAULT_SAMPLE_RATE, DEFAULT_CHANNEL_LAYOUT, DEFAULT_SAMPLE_FORMAT);
            RTLogUtils.d("run() called mMinBufferSize=" + mMinBufferSize);
            // Without the permission the thread reports through onError and ends before any
            // AudioRecord exists, so onRecordState is never called.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (callback != null) {
                    callback.onError("No RECORD_AUDIO permission ");
                }
                return;
            }
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, DEFAULT_SAMPLE_RATE,
                    DEFAULT_CHANNEL_LAYOUT, DEFAULT_SAMPLE_FORMAT, mMinBufferSize);
            record.startRecording();
            // Each read asks for 1024 bytes, which is 512 samples of 16-bit mono, or 64 ms of
            // audio at 8000 Hz.
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            isRecord = true;
            if (callback != null) {
                callback.onRecordState(isRecord);
            }
            while (isRecord && !cancelled) {
                int read = record.read(buffer, 0, DEFAULT_BUFFER_SIZE);
                // Zero or negative results from read are skipped and the loop reads again.
                if (read > 0) {
                    if (callback != null) {
                        // The same buffer is refilled by the next read, so the callback must use
                        // or copy the first size bytes before returning.
                        callback.onAudioData(buffer, read);
                    }
                }
            }
            record.stop();
            record.release();
            isRecord = false;
            if (callback != null) {
                callback.onRecordState(isRecord);
            }
        }
    }
    public interface AudioRecorderCallback {
        void onRecordState(boolean state);
        void onAudioData(byte[] data, int size);
        void onError(String message);
    }
}
