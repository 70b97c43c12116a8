/* Stand-in for the phone's own media services under Robolectric (MediaCodec's H.264 and AAC encoders, MediaMuxer's MP4 writer), through FFmpeg; called by src/test/java/com/oblanor/jxlcam/PhoneEncoders and PhoneMuxer. */
#include <jni.h>
#include <libavcodec/avcodec.h>
#include <libavformat/avformat.h>
#include <libavutil/channel_layout.h>
#include <libavutil/opt.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define HOST(c, m) Java_com_oblanor_jxlcam_##c##_##m

/* ---------------------------------------------------------------- encoder: NV12 pictures or 16-bit PCM in, packets out */

typedef struct {
    AVCodecContext *ctx;
    AVFrame *frame;
    AVPacket *pkt;
    int16_t *pcm;       /* PCM not yet a whole frame */
    int pcmLen;         /* samples per channel in pcm */
    int64_t next;       /* pts of the next frame, in the context's time base */
} enc_t;

#define E(h) ((enc_t *) (intptr_t) (h))

JNIEXPORT void JNICALL HOST(PhoneEncoders, encoderClose)(JNIEnv *e, jclass c, jlong h) {
    enc_t *x = E(h);
    if (!x) return;
    avcodec_free_context(&x->ctx);
    av_frame_free(&x->frame);
    av_packet_free(&x->pkt);
    free(x->pcm);
    free(x);
}

/* video: rate = frame rate, gop = frames from key frame to key frame; audio: sample rate, channels. */
JNIEXPORT jlong JNICALL HOST(PhoneEncoders, encoderOpen)(JNIEnv *e, jclass c, jboolean video, jint width, jint height,
        jint rate, jint channels, jint bitRate, jint gop) {
    const AVCodec *codec = video ? avcodec_find_encoder_by_name("libx264") : avcodec_find_encoder(AV_CODEC_ID_AAC);
    if (!codec || rate <= 0 || (video && (width <= 0 || height <= 0)) || (!video && (channels < 1 || channels > 2))) return 0;
    av_log_set_level(AV_LOG_ERROR);
    enc_t *x = calloc(1, sizeof *x);
    x->ctx = avcodec_alloc_context3(codec);
    x->ctx->flags |= AV_CODEC_FLAG_GLOBAL_HEADER;
    if (video) {
        x->ctx->width = width;
        x->ctx->height = height;
        x->ctx->pix_fmt = AV_PIX_FMT_NV12;
        x->ctx->time_base = (AVRational) {1, rate};
        x->ctx->gop_size = gop > 0 ? gop : rate;
        x->ctx->bit_rate = bitRate > 0 ? bitRate : 500000;
        x->ctx->max_b_frames = 0;
        av_opt_set(x->ctx->priv_data, "preset", "ultrafast", 0);
        av_opt_set(x->ctx->priv_data, "tune", "zerolatency", 0);
    } else {
        x->ctx->sample_fmt = AV_SAMPLE_FMT_FLTP;
        x->ctx->sample_rate = rate;
        x->ctx->time_base = (AVRational) {1, rate};
        /* an encoder clamps the asked bit rate into what it can do */
        x->ctx->bit_rate = bitRate < 32000 ? 32000 : bitRate > 256000 ? 256000 : bitRate;
        av_channel_layout_default(&x->ctx->ch_layout, channels);
    }
    x->frame = av_frame_alloc();
    x->pkt = av_packet_alloc();
    if (avcodec_open2(x->ctx, codec, NULL) < 0) {
        HOST(PhoneEncoders, encoderClose)(e, c, (jlong) (intptr_t) x);
        return 0;
    }
    if (video) {
        x->frame->format = AV_PIX_FMT_NV12;
        x->frame->width = width;
        x->frame->height = height;
    } else {
        x->frame->format = AV_SAMPLE_FMT_FLTP;
        x->frame->nb_samples = x->ctx->frame_size;
        x->frame->sample_rate = rate;
        av_channel_layout_copy(&x->frame->ch_layout, &x->ctx->ch_layout);
        x->pcm = malloc((size_t) x->ctx->frame_size * channels * sizeof(int16_t));
    }
    av_frame_get_buffer(x->frame, 0);
    return (jlong) (intptr_t) x;
}

/* The codec's configuration: SPS and PPS with start codes (H.264), AudioSpecificConfig (AAC). */
JNIEXPORT jbyteArray JNICALL HOST(PhoneEncoders, encoderConfig)(JNIEnv *e, jclass c, jlong h) {
    enc_t *x = E(h);
    if (!x || x->ctx->extradata_size <= 0) return NULL;
    jbyteArray a = (*e)->NewByteArray(e, x->ctx->extradata_size);
    (*e)->SetByteArrayRegion(e, a, 0, x->ctx->extradata_size, (const jbyte *) x->ctx->extradata);
    return a;
}

static void send_frame(enc_t *x) {
    x->frame->pts = x->next;
    x->next += x->ctx->codec_type == AVMEDIA_TYPE_VIDEO ? 1 : x->ctx->frame_size;
    avcodec_send_frame(x->ctx, x->frame);
}

/* One NV12 picture, or any amount of interleaved PCM. */
JNIEXPORT jint JNICALL HOST(PhoneEncoders, encoderPut)(JNIEnv *e, jclass c, jlong h, jbyteArray data, jint size) {
    enc_t *x = E(h);
    if (!x || !data || size <= 0 || (*e)->GetArrayLength(e, data) < size) return -1;
    if (x->ctx->codec_type == AVMEDIA_TYPE_VIDEO && size < x->ctx->width * x->ctx->height * 3 / 2) return -1;
    jbyte *b = (*e)->GetByteArrayElements(e, data, NULL);
    const uint8_t *p = (const uint8_t *) b;
    av_frame_make_writable(x->frame);
    if (x->ctx->codec_type == AVMEDIA_TYPE_VIDEO) {
        int w = x->ctx->width, ht = x->ctx->height;
        for (int y = 0; y < ht; y++) memcpy(x->frame->data[0] + (size_t) y * x->frame->linesize[0], p + (size_t) y * w, (size_t) w);
        for (int y = 0; y < ht / 2; y++)
            memcpy(x->frame->data[1] + (size_t) y * x->frame->linesize[1], p + (size_t) w * ht + (size_t) y * w, (size_t) w);
        send_frame(x);
        (*e)->ReleaseByteArrayElements(e, data, b, JNI_ABORT);
        return 0;
    }
    int ch = x->ctx->ch_layout.nb_channels, fs = x->ctx->frame_size, n = size / 2 / ch;
    const int16_t *s = (const int16_t *) p;
    for (int i = 0; i < n; i++) {
        memcpy(x->pcm + (size_t) x->pcmLen * ch, s + (size_t) i * ch, sizeof(int16_t) * ch);
        if (++x->pcmLen == fs) {
            for (int k = 0; k < ch; k++)
                for (int j = 0; j < fs; j++) ((float *) x->frame->data[k])[j] = x->pcm[j * ch + k] / 32768.0f;
            send_frame(x);
            x->pcmLen = 0;
            av_frame_make_writable(x->frame);
        }
    }
    (*e)->ReleaseByteArrayElements(e, data, b, JNI_ABORT);
    return 0;
}

/* The next packet, or null; info gets its time (µs) and whether it is a key frame. */
JNIEXPORT jbyteArray JNICALL HOST(PhoneEncoders, encoderTake)(JNIEnv *e, jclass c, jlong h, jlongArray info) {
    enc_t *x = E(h);
    if (!x || avcodec_receive_packet(x->ctx, x->pkt) < 0) return NULL;
    jlong v[2] = {av_rescale_q(x->pkt->pts, x->ctx->time_base, (AVRational) {1, 1000000}), (x->pkt->flags & AV_PKT_FLAG_KEY) != 0};
    (*e)->SetLongArrayRegion(e, info, 0, 2, v);
    jbyteArray a = (*e)->NewByteArray(e, x->pkt->size);
    (*e)->SetByteArrayRegion(e, a, 0, x->pkt->size, (const jbyte *) x->pkt->data);
    av_packet_unref(x->pkt);
    return a;
}

/* ---------------------------------------------------------------- MP4 muxer */

#define M(h) ((AVFormatContext *) (intptr_t) (h))

/* The time each track last wrote, in its time base: a later sample at the same time moves one tick on. */
typedef struct {
    int64_t last[8];
} mux_t;

JNIEXPORT jlong JNICALL HOST(PhoneMuxer, muxerOpen)(JNIEnv *e, jclass c, jstring path) {
    const char *p = (*e)->GetStringUTFChars(e, path, NULL);
    AVFormatContext *f = NULL;
    av_log_set_level(AV_LOG_ERROR);
    if (avformat_alloc_output_context2(&f, NULL, "mp4", p) < 0 || avio_open(&f->pb, p, AVIO_FLAG_WRITE) < 0) {
        avformat_free_context(f);
        f = NULL;
    } else {
        mux_t *m = calloc(1, sizeof *m);
        for (int i = 0; i < 8; i++) m->last[i] = INT64_MIN;
        f->opaque = m;
    }
    (*e)->ReleaseStringUTFChars(e, path, p);
    return (jlong) (intptr_t) f;
}

JNIEXPORT jint JNICALL HOST(PhoneMuxer, muxerAddTrack)(JNIEnv *e, jclass c, jlong h, jboolean video, jint width, jint height,
        jint rate, jint channels, jbyteArray config) {
    AVFormatContext *f = M(h);
    AVStream *s = f && f->nb_streams < 8 ? avformat_new_stream(f, NULL) : NULL;
    if (!s) return -1;
    AVCodecParameters *p = s->codecpar;
    p->codec_type = video ? AVMEDIA_TYPE_VIDEO : AVMEDIA_TYPE_AUDIO;
    p->codec_id = video ? AV_CODEC_ID_H264 : AV_CODEC_ID_AAC;
    s->time_base = (AVRational) {1, 1000000};
    if (video) {
        p->width = width;
        p->height = height;
    } else {
        p->sample_rate = rate;
        av_channel_layout_default(&p->ch_layout, channels);
    }
    jsize n = config ? (*e)->GetArrayLength(e, config) : 0;
    if (n > 0) {
        p->extradata = av_mallocz((size_t) n + AV_INPUT_BUFFER_PADDING_SIZE);
        p->extradata_size = n;
        (*e)->GetByteArrayRegion(e, config, 0, n, (jbyte *) p->extradata);
    }
    return s->index;
}

JNIEXPORT jint JNICALL HOST(PhoneMuxer, muxerStart)(JNIEnv *e, jclass c, jlong h) {
    return M(h) ? avformat_write_header(M(h), NULL) : -1;
}

JNIEXPORT jint JNICALL HOST(PhoneMuxer, muxerWrite)(JNIEnv *e, jclass c, jlong h, jint track, jbyteArray data, jint size,
        jlong ptsUs, jboolean key) {
    AVFormatContext *f = M(h);
    if (!f || !data || track < 0 || track >= (jint) f->nb_streams || size <= 0 || (*e)->GetArrayLength(e, data) < size) return -1;
    int64_t *last = &((mux_t *) f->opaque)->last[track];
    AVPacket *k = av_packet_alloc();
    av_new_packet(k, size);
    (*e)->GetByteArrayRegion(e, data, 0, size, (jbyte *) k->data);
    k->stream_index = track;
    k->pts = av_rescale_q(ptsUs, (AVRational) {1, 1000000}, f->streams[track]->time_base);
    if (k->pts <= *last) k->pts = *last + 1;
    k->dts = *last = k->pts;
    if (key) k->flags |= AV_PKT_FLAG_KEY;
    int r = av_interleaved_write_frame(f, k);
    av_packet_free(&k);
    return r;
}

JNIEXPORT void JNICALL HOST(PhoneMuxer, muxerStop)(JNIEnv *e, jclass c, jlong h, jboolean started) {
    AVFormatContext *f = M(h);
    if (!f) return;
    if (started) av_write_trailer(f);
    avio_closep(&f->pb);
    free(f->opaque);
    avformat_free_context(f);
}
