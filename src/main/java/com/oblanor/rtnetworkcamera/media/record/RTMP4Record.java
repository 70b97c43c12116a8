/*
 * Records raw decoded frames to an MP4 file. open creates a new Mp4Muxer and starts its thread.
 * writeVideo passes NV12 frames to an H.264 encoder, and writeAudio resamples signed 16-bit PCM
 * through FFmpegAudioSwr before it reaches an AAC encoder. The encoders' listeners forward encoded
 * frames to the muxer. Each encoder and the resampler is opened lazily on the first frame of its
 * kind, and every step checks isRecord, so frames are dropped until the muxer thread has started.
 */
package com.oblanor.rtnetworkcamera.media.record;

import com.oblanor.rtnetworkcamera.media.AVCommon;
import com.oblanor.rtnetworkcamera.media.FFmpegAudioSwr;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.nio.ByteBuffer;

public class RTMP4Record {

    private Mp4Muxer mp4Muxer = null;
    private final H264Encoder h264Encoder = new H264Encoder();
    private final FFmpegAudioSwr audioSwr = new FFmpegAudioSwr();
    private final AACEncoder audioEncoder = new AACEncoder();

    public boolean isRecord() {
        // False from open until the muxer thread sets its flag, and false again once the thread
        // ends or close runs.
        return mp4Muxer != null && mp4Muxer.isRecord();
    }

    public void open(String fileDir, String fileName, RecordListener recordListener) {
        // Stops any running recording first, so its encoders and muxer are not reused by the new
        // file.
        close();

        mp4Muxer = new Mp4Muxer();
        mp4Muxer.open(fileDir, fileName, recordListener);
    }

    public void close() {
        // The encoder close calls only clear run flags; their threads release the codecs
        // afterwards.
        videoEncodeClose();
        audioSwrClose();
        audioEncoderClose();

        if (mp4Muxer != null) {
            mp4Muxer.close();
            mp4Muxer = null;
        }
    }

    public void writeVideo(ByteBuffer buffer, int bufferSize, int codecType, int width, int height) {
        if (!isRecord()) {
            return;
        }

        if (buffer == null) {
            return;
        }

        // Only NV12 frames are accepted, matching the encoder's semi-planar color format.
        if (codecType != AVCommon.AV_PIX_FMT_NV12) {// NV12 是 yuv420sp
            return;
        }

        // The first frame fixes width and height at 30 fps; later frames with other sizes reuse
        // the running encoder.
        videoEncodeOpen(width, height, codecType, 30);
        // A zero pts is fine because Mp4Muxer overwrites presentation times with wall-clock time.
        videoEncodeConvert(buffer, 0);
    }

    private void videoEncodeOpen(int width, int height, int codecType, int frameRate) {
        if (!isRecord()) {
            return;
        }

        if (h264Encoder.isRun()) {
            return;
        }

        RTLogUtils.d("h264编码 h264Encoder width=" + width + " height=" + height + " codeid=" + codecType);

        h264Encoder.open(width, height, frameRate);
        h264Encoder.setH264EncoderListener((buffer, size, isKeyFrame, outFormat, bufferInfo) -> {
            // Reads the current field, so frames arriving after close has nulled the muxer are
            // dropped.
            if (mp4Muxer == null) {
                return;
            }

            mp4Muxer.writeVideoFrame(buffer, isKeyFrame, outFormat, bufferInfo);
        });
    }

    private void videoEncodeConvert(ByteBuffer buffer, long pts) {
        if (!isRecord()) {
            return;
        }

        if (!h264Encoder.isRun()) {
            return;
        }

        if (buffer == null) {
            return;
        }

        // Copies the frame from position zero to the limit into a new array, ignoring bufferSize
        // and the caller's position.
        buffer.position(0);
        int dataSize = buffer.remaining();
        byte[] byteBuffer = new byte[dataSize];
        buffer.get(byteBuffer, 0, dataSize);
        h264Encoder.put(byteBuffer, dataSize, pts);
    }

    private void videoEncodeClose() {
        h264Encoder.close();
    }

    public void writeAudio(ByteBuffer buffer, int bufferSize, int codecType, int sampleRate, int channelLayout, int bytesPerSample) {
        if (!isRecord()) {
            return;
        }

        if (buffer == null) {
            return;
        }

        if (codecType != AVCommon.AV_CODEC_ID_PCMS16LE) {
            return;
        }

        audioSwrOpen(sampleRate, channelLayout, bytesPerSample, codecType);
        audioSwrConvert(buffer, bufferSize, 0);
    }

    private void audioSwrOpen(int sampleRate, int channelLayout, int bytesPerSample, int codecType) {
        if (!isRecord()) {
            return;
        }

        if (audioSwr.isRun()) {
            return;
        }

        RTLogUtils.d("pcm重采样 h264Encoder srcRate=" + sampleRate + " srcChannels=" + channelLayout + " bitWidth=" + bytesPerSample + " codeid=" + codecType);

        // The resampler's output rate is fixed at 44100, and the callback reports the rate and
        // layout it actually produced.
        audioSwr.open(sampleRate, channelLayout, 44100, 1);
        audioSwr.setOnDataListener((sampleRateNew, channelLayoutNew, byteBuffer, dataSize, pts) -> {
            if (!isRecord()) {
                return;
            }

            if (!audioSwr.isRun()) {
                return;
            }

            if (byteBuffer == null) {
                return;
            }

            // The AAC encoder is set up from the resampler's output, not the source format, on the
            // first converted chunk.
            audioEncoderOpen(sampleRateNew, channelLayoutNew, 64000); // AAC bit rate, 64 kb/s
            audioEncoderConvert(byteBuffer, dataSize, pts);
        });
    }

    private void audioSwrConvert(ByteBuffer buffer, int bufferSize, long pts) {
        if (!isRecord()) {
            return;
        }

        if (!audioSwr.isRun()) {
            return;
        }

        if (buffer == null) {
            return;
        }

        // Resampled data comes back through the listener set in audioSwrOpen, which feeds the AAC
        // encoder.
        audioSwr.convert(buffer, bufferSize, pts);
    }

    private void audioSwrClose() {
        audioSwr.close();
    }

    private void audioEncoderOpen(int sample_rate, int channels, int bitRate) {
        if (!isRecord()) {
            return;
        }

        if (audioEncoder.isRun()) {
            return;
        }

        audioEncoder.open(sample_rate, channels, bitRate);
        audioEncoder.setAccEncoderListener((buffer, size, outFormat, bufferInfo) -> {
            if (mp4Muxer == null) {
                return;
            }

            mp4Muxer.writeAudioFrame(buffer, outFormat, bufferInfo);
        });
    }

    private void audioEncoderConvert(ByteBuffer srcData, int srcDataSize, long pts) {
        if (!isRecord()) {
            return;
        }

        if (!audioEncoder.isRun()) {
            return;
        }

        if (srcData == null) {
            return;
        }

        audioEncoder.put(srcData, srcDataSize, pts);
    }

    private void audioEncoderClose() {
        audioEncoder.close();
    }

    public interface RecordListener {
        void onStart();

        /**
         * Called with whole seconds since the first recorded video frame, on the main thread.
         */
        void onTime(long ss);

        /**
         * Called with true only when the muxer was started and stopped without error.
         */
        void onComplete(boolean success);
    }

}
