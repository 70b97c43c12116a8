/*
 * Plays 8 kHz mono 16-bit PCM through one shared AudioTrack in stream mode. Producers call
 * write(ByteBuffer, int), which copies each chunk into an AudioData and adds it to a queue.
 * prepareAudioTrack starts playback and a worker thread that drains the queue into the
 * synchronized write(byte[], int). stopPlay stops the track, which ends that thread's loop;
 * release does the same, then frees the track and clears the listener. setBufferParams replaces
 * the track with one whose buffer is sized from a PCM byte count, so it has to run before
 * prepareAudioTrack for the new track to be the one played.
 */
package com.oblanor.rtnetworkcamera.views;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.oblanor.rtnetworkcamera.model.AudioData;
import com.oblanor.rtnetworkcamera.module.log.RTLog;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioTrackManager {
    private static final String TAG = "AudioTrackManager";

    // 音频流类型
    private static final int mStreamType = AudioManager.STREAM_MUSIC;
    // 指定采样率
    private static final int mSampleRateInHz = 8000;
    // 指定音频的声道配置。在AudioFormat类中指定用于此的常量
    private static final int mChannelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO; // 单声道
    // 指定音频量化位数 ,在AudioFormaat类中指定了以下各种可能的常量。通常我们选择ENCODING_PCM_16BIT和ENCODING_PCM_8BIT PCM代表的是脉冲编码调制，它实际上是原始音频样本。
    // 因此可以设置每个样本的分辨率为16位或者8位，16位将占用更多的空间和处理能力,表示的音频也更加接近真实。
    private static final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 指定缓冲区大小。调用AudioTrack类的getMinBufferSize方法可以获得。
    private int mMinBufferSize;
    // STREAM的意思是由用户在应用程序通过write方式把数据一次一次得写到audiotrack中。这个和我们在socket中发送数据一样，
    // 应用层从某个地方获取数据，例如通过编解码得到PCM数据，然后write到audiotrack。
    private static int mMode = AudioTrack.MODE_STREAM;
    /**
     * Replaced by setBufferParams and set to null by release; every public method checks for null
     * before using it.
     */
    private AudioTrack mAudioTrack;

    /**
     * Multiplier on the platform minimum buffer size for the default track; setBufferParams uses
     * the literal 10 for the same factor.
     */
    private static final int BUFFER_CAPITAL = 10;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AudioTrackManager mInstance;

    /**
     * The second null check inside the lock stops two racing threads from each building a manager
     * and an AudioTrack.
     */
    public static AudioTrackManager getInstance() {
        if (mInstance == null) {
            synchronized (AudioTrackManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioTrackManager();
                }
            }
        }
        return mInstance;
    }

    public AudioTrackManager() {
        initAudioTrack();
    }

    private void  initAudioTrack(){
        mMinBufferSize = AudioTrack.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
        Log.i(TAG, "initAudioTrack:  mMinBufferSize: "+ mMinBufferSize *BUFFER_CAPITAL+" b");
        // The buffer is ten times the minimum. If getMinBufferSize returned 640 bytes, the track
        // would get 6400 bytes, which is 0.4 s at 8000 samples/s × 2 bytes.
        mAudioTrack = new AudioTrack(mStreamType,
                mSampleRateInHz,
                mChannelConfig,
                mAudioFormat,
                mMinBufferSize*BUFFER_CAPITAL,
                mMode);

    }

    /**
     * Unbounded, lock-free queue: write(ByteBuffer, int) adds from any thread and the playback
     * thread polls.
     */
    private ConcurrentLinkedQueue<AudioData> audioDataQueue = new ConcurrentLinkedQueue<>();
    /**
     * 准备
     */
    public void prepareAudioTrack() {
        bufferCount = 0;
        Log.i(TAG, "prepareAudioTrack:------> ");
        // After release the field is null, so this returns at once until setBufferParams builds a
        // new track.
        if (null == mAudioTrack) {
            return;
        }
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            initAudioTrack();
        }
        mAudioTrack.play();
        if (null != iAudioPlayStateListener) {
            iAudioPlayStateListener.onStart();
        }
        // The loop tests the track it started, even if setBufferParams later replaces the field.
        final AudioTrack track = mAudioTrack;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread ends only once this track's play state is STOPPED, as after stopPlay
                // or release.
                while (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                    if (audioDataQueue.isEmpty()) {
                        try {
                            // An empty queue is polled every 10 ms. An interrupt is only logged,
                            // and the loop goes on.
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    AudioData audioData = audioDataQueue.poll();
                    if (null != audioData) {
                        // This write uses whatever mAudioTrack holds at the time, not the local
                        // track.
                        AudioTrackManager.this.write(audioData.getStream(), audioData.getSize());
                    }
                }
                RTLog.d(TAG, "音频直播线程退出！");
            }
        }).start();
    }

    /**
     * The data is copied at once, starting from index 0 whatever the buffer's position, so the
     * caller may reuse the buffer after return.
     */
    public void write(ByteBuffer audioBuf, int length) {
        AudioData audioData = new AudioData(audioBuf, length);
        audioDataQueue.add(audioData);
    }
    /**
     * 写入数据
     */
    private long bufferCount;
    /**
     * Synchronized so that direct callers and the playback thread never write to the track at the
     * same time.
     */
    public synchronized void write(byte[] data, int length) {
        if (null == mAudioTrack) {
            return;
        }
        // Counts the bytes requested, not the bytes the track accepted.
        bufferCount += length;
        int ret = mAudioTrack.write(data, 0, length);
        // Only a return of 0 is reported as a stop; negative error codes from AudioTrack.write are
        // not.
        if (ret == 0) {
            if (null != iAudioPlayStateListener) {
                if (null != iAudioPlayStateListener) {
                    iAudioPlayStateListener.onStop();
                }
            }
        }
    }

    /**
     * 暂停
     */
    public void stopPlay() {
        Log.i(TAG, "stopPlay: ");
        if (null == mAudioTrack) {
            return;
        }
        // The listener is told before the track stops, and it is told even when the track is not
        // playing.
        if (null != iAudioPlayStateListener) {
            iAudioPlayStateListener.onStop();
        }
        try {
            if (mAudioTrack.getPlayState() ==
                    AudioTrack.PLAYSTATE_PLAYING) {
                // Only a playing track is stopped, so a paused track stays paused and the playback
                // thread keeps looping.
                mAudioTrack.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (null == mAudioTrack) {
            return;
        }
        Log.i(TAG, "release: ");
        // Stopping first ends the playback thread's loop and lets the listener get onStop before
        // it is cleared.
        stopPlay();
        iAudioPlayStateListener = null;
        try {
            mAudioTrack.release();
            // Cleared so that later calls to the other methods return early.
            mAudioTrack = null;
        } catch (Exception e) {
            Log.e(TAG, "release: " + e.toString());
            e.printStackTrace();
        }
    }
    /**
     * 设置文件大小
     * @param pcmFileSize 文件大小
     */
    public void setBufferParams(int pcmFileSize) {

        Log.d(TAG, "setFileSize: PCM文件大小为：" + pcmFileSize + " b" + " 最小缓存空间为 " + mMinBufferSize*10 + " b");

        if (null != mAudioTrack) {
            mAudioTrack.release();
        }
        // Below ten times the minimum, the new track gets only the platform minimum buffer.
        if(pcmFileSize<mMinBufferSize*10){
            mAudioTrack = new AudioTrack(mStreamType,
                    mSampleRateInHz,
                    mChannelConfig,
                    mAudioFormat,
                    mMinBufferSize,
                    mMode);
            Log.d(TAG, "setFileSize: pcmFileSize 文件小于最小缓冲数据的10倍，修改为默认的1倍------>");
        }else {
            // A tenth of the size is rounded up to the next whole multiple of the minimum. With
            // min 640 and a size of 100000: 10000 / 640 = 15, plus 1 gives 16 × 640 = 10240.
            int bufferSize = ((int) (pcmFileSize * 0.1) / mMinBufferSize + 1) * mMinBufferSize;
            Log.d(TAG, "计算得到缓存空间为: " + bufferSize + " b" + " 最小缓存空间为 " + mMinBufferSize*10 + " b");
            // Keeps at least ten times the minimum. With min 640 and a size of 6400 the formula
            // gives 1280, which is raised to 6400.
            if(bufferSize<mMinBufferSize*10){
                bufferSize = mMinBufferSize*10;
            }
            mAudioTrack = new AudioTrack(mStreamType,
                    mSampleRateInHz,
                    mChannelConfig,
                    mAudioFormat,
                    bufferSize,
                    mMode);
            Log.d(TAG, "setFileSize: 重置缓存空间为： " + bufferSize + " b | " + bufferSize / 1024 + " kb");
        }
        bufferCount = 0;
    }

    private interface IAudioPlayStateListener {
        void onStart();

        void onStop();
    }

    private IAudioPlayStateListener iAudioPlayStateListener;

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addAudioPlayStateListener(IAudioPlayStateListener iAudioPlayStateListener) {
        this.iAudioPlayStateListener = iAudioPlayStateListener;
    }

}
