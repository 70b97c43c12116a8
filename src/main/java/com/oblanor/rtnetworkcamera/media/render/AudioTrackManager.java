/*
 * Plays raw 16-bit mono PCM at 8000 Hz through a streaming AudioTrack. startPlay builds the track
 * when there is none or it failed to initialise, then starts it. write feeds data only while the
 * track is playing. stopPlay stops and releases the track, so the next startPlay builds a new one.
 * The optional callback receives true after each start and false after each stop.
 */
package com.oblanor.rtnetworkcamera.media.render;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.nio.ByteBuffer;

public class AudioTrackManager {

    //音频模块定义
    private static final int sampleRate = 8000; //采样率
    private static final int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;//输出声道为：单声道
    private static final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//数据为PCM_16BIT格式
    private static final int streamType = AudioManager.STREAM_MUSIC;
    private AudioTrack mAudioTrack = null;
    private int minBufferSize = 0;//最小的缓存
    private static final int BUFFER_CAPITAL = 10;//缓存区大小（最小缓存区的倍数）
    private static int mMode = AudioTrack.MODE_STREAM;
    private RTCallback<Boolean> onPlayStateCallback = null;

    /**
     * 准备播放
     *
     */
    public void startPlay() {
        RTLogUtils.i("prepareAudioTrack:------> ");
        // A track left STATE_UNINITIALIZED by a failed constructor is rebuilt here instead of
        // being played.
        if (mAudioTrack == null || mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            //初始化最小缓存区（AudioFormat.CHANNEL_CONFIGURATION_MONO ：单声道）
            minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            RTLogUtils.i("initAudioTrack:  mMinBufferSize: " + minBufferSize * BUFFER_CAPITAL + " b");
            // The buffer is BUFFER_CAPITAL (10) times the platform minimum, so a network hiccup
            // can be absorbed before the track underruns.
            mAudioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, minBufferSize * BUFFER_CAPITAL, mMode);
        }
        mAudioTrack.play();
        if (onPlayStateCallback != null){
            onPlayStateCallback.accept(true);
        }
    }

    /**
     * 播放数据
     */
    public synchronized void write(ByteBuffer buf, int size) {
        // Data arriving while the track is paused, stopped or absent is dropped, not queued.
        if (mAudioTrack != null && mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            // WRITE_BLOCKING holds the caller until every byte is queued. Because this method and
            // stopPlay share the monitor, the track cannot be released mid-write.
            mAudioTrack.write(buf,buf.limit(),AudioTrack.WRITE_BLOCKING);
        }
    }

    public synchronized void stopPlay() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            // Clearing the field makes write and isPlay report nothing, and lets startPlay create
            // a fresh track.
            mAudioTrack = null;
        }
        if (onPlayStateCallback != null){
            onPlayStateCallback.accept(false);
        }
    }

    public boolean isPlay() {
        // A local copy means the null check and getPlayState act on the same track even if
        // stopPlay clears the field in between.
        AudioTrack track = mAudioTrack;
        return (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
    }

    public void setOnPlayStateCallback(RTCallback<Boolean> onPlayStateCallback) {
        this.onPlayStateCallback = onPlayStateCallback;
    }
}
