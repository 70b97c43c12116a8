/* Stand-in for librtsdk's media part: video decoding, PCM resampling and AAC encoding through FFmpeg's libraries, and a renderer that only counts frames. */
#include <jni.h>
#include <libavcodec/avcodec.h>
#include <libavutil/channel_layout.h>
#include <libavutil/pixdesc.h>
#include <libswresample/swresample.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MEDIA(c, m) Java_com_oblanor_rtnetworkcamera_media_##c##_##m

/* Address of a direct buffer holding at least need bytes. */
static uint8_t *addr(JNIEnv *e, jobject buf, jlong need) {
    if (!buf || need < 0 || (*e)->GetDirectBufferCapacity(e, buf) < need) return NULL;
    return (*e)->GetDirectBufferAddress(e, buf);
}

/* ---------------------------------------------------------------- video decoder */

typedef struct {
    AVCodecContext *ctx;
    AVPacket *pkt;
    AVFrame *frame;
} dec_t;

#define D(h) ((dec_t *) (intptr_t) (h))

static jint dec_close(jlong h) {
    dec_t *d = D(h);
    if (!d) return -1;
    avcodec_free_context(&d->ctx);
    av_packet_free(&d->pkt);
    av_frame_free(&d->frame);
    free(d);
    return 0;
}

/* Codec ids as AVCommon numbers them: 28 H.264, 8 MJPEG, 174 H.265. */
static jlong dec_open(jint codeid) {
    av_log_set_level(AV_LOG_ERROR);
    enum AVCodecID id = codeid == 28 ? AV_CODEC_ID_H264 : codeid == 8 ? AV_CODEC_ID_MJPEG
                      : codeid == 174 ? AV_CODEC_ID_HEVC : AV_CODEC_ID_NONE;
    const AVCodec *c = avcodec_find_decoder(id);
    if (!c) return 0;
    dec_t *d = calloc(1, sizeof *d);
    d->ctx = avcodec_alloc_context3(c);
    d->ctx->thread_count = 1;
    d->ctx->flags |= AV_CODEC_FLAG_LOW_DELAY;
    d->pkt = av_packet_alloc();
    d->frame = av_frame_alloc();
    if (avcodec_open2(d->ctx, c, NULL) < 0) {
        dec_close((jlong) (intptr_t) d);
        return 0;
    }
    return (jlong) (intptr_t) d;
}

static jint dec_put(JNIEnv *e, jlong h, jobject buf, jint len) {
    dec_t *d = D(h);
    uint8_t *p = addr(e, buf, len);
    if (!d || !p || len <= 0 || av_new_packet(d->pkt, len) < 0) return -1;
    memcpy(d->pkt->data, p, (size_t) len);
    int r = avcodec_send_packet(d->ctx, d->pkt);
    av_packet_unref(d->pkt);
    return r < 0 ? -1 : 0;
}

static uint8_t clip8(int v) { return v < 0 ? 0 : v > 255 ? 255 : (uint8_t) v; }

/* Takes the next decoded picture as NV12 and as 32-bit pixels in the order this host's Bitmap ARGB_8888
 * reads them (Skia's N32 on a little-endian desktop: B, G, R, A; a phone's is R, G, B, A), flipped
 * vertically (flip bit 1) and/or mirrored (bit 2), and writes its JSON description into info.
 * Returns 0 when a picture was written. */
static jint dec_get(JNIEnv *e, jlong h, int flip, jobject nv12, jint nv12Len, jobject argb, jint argbLen, jobject info, jint infoLen) {
    dec_t *d = D(h);
    if (!d || avcodec_receive_frame(d->ctx, d->frame) < 0) return -1;
    AVFrame *f = d->frame;
    const AVPixFmtDescriptor *pd = av_pix_fmt_desc_get(f->format);
    int w = f->width, ht = f->height, cw = (w + 1) / 2, ch = (ht + 1) / 2;
    jlong nvSize = (jlong) w * ht + 2L * cw * ch, rgbaSize = (jlong) w * ht * 4;
    uint8_t *nv = addr(e, nv12, nvSize), *rgba = addr(e, argb, rgbaSize);
    char *inf = (char *) addr(e, info, infoLen);
    if (!pd || pd->nb_components < 3 || (pd->flags & AV_PIX_FMT_FLAG_RGB) || !(pd->flags & AV_PIX_FMT_FLAG_PLANAR)
        || pd->comp[0].depth != 8 || nvSize > nv12Len || rgbaSize > argbLen || !nv || !rgba || !inf || infoLen < 128) {
        av_frame_unref(f);
        return -2;
    }
    int sx = pd->log2_chroma_w, sy = pd->log2_chroma_h;
    int full = f->color_range == AVCOL_RANGE_JPEG || f->format == AV_PIX_FMT_YUVJ420P
               || f->format == AV_PIX_FMT_YUVJ422P || f->format == AV_PIX_FMT_YUVJ444P;
    uint8_t *uv = nv + (size_t) w * ht;
    for (int y = 0; y < ht; y++) {
        int ry = (flip & 1) ? ht - 1 - y : y;
        const uint8_t *py = f->data[0] + (size_t) ry * f->linesize[0];
        const uint8_t *pu = f->data[1] + (size_t) (ry >> sy) * f->linesize[1];
        const uint8_t *pv = f->data[2] + (size_t) (ry >> sy) * f->linesize[2];
        for (int x = 0; x < w; x++) {
            int rx = (flip & 2) ? w - 1 - x : x;
            int Y = py[rx], U = pu[rx >> sx], V = pv[rx >> sx], r, g, b;
            uint8_t *o = rgba + ((size_t) y * w + x) * 4;
            nv[(size_t) y * w + x] = (uint8_t) Y;
            if (!(x & 1) && !(y & 1)) {
                uv[(size_t) (y / 2) * cw * 2 + x] = (uint8_t) U;
                uv[(size_t) (y / 2) * cw * 2 + x + 1] = (uint8_t) V;
            }
            U -= 128;
            V -= 128;
            if (full) {
                r = (256 * Y + 359 * V) >> 8;
                g = (256 * Y - 88 * U - 183 * V) >> 8;
                b = (256 * Y + 454 * U) >> 8;
            } else {
                Y = 298 * (Y - 16);
                r = (Y + 409 * V + 128) >> 8;
                g = (Y - 100 * U - 208 * V + 128) >> 8;
                b = (Y + 516 * U + 128) >> 8;
            }
            o[0] = clip8(b);
            o[1] = clip8(g);
            o[2] = clip8(r);
            o[3] = 255;
        }
    }
    memset(inf, 0, (size_t) infoLen);
    snprintf(inf, (size_t) infoLen, "{\"format\":27,\"width\":%d,\"height\":%d,\"nv12_data_len\":%ld,\"argb_data_len\":%ld}",
             w, ht, (long) nvSize, (long) rgbaSize);
    av_frame_unref(f);
    return 0;
}

/* media.FFmpegVideoDecoder (the live and playback view's decoder) */
JNIEXPORT jlong JNICALL MEDIA(FFmpegVideoDecoder, JNIOpen)(JNIEnv *e, jobject o, jint id) { return dec_open(id); }
JNIEXPORT jint JNICALL MEDIA(FFmpegVideoDecoder, JNIClose)(JNIEnv *e, jobject o, jlong h) { return dec_close(h); }
JNIEXPORT jint JNICALL MEDIA(FFmpegVideoDecoder, JNIPut)(JNIEnv *e, jobject o, jlong h, jobject b, jint n) { return dec_put(e, h, b, n); }
JNIEXPORT jint JNICALL MEDIA(FFmpegVideoDecoder, JNIGet)(JNIEnv *e, jobject o, jlong h, jint w, jint ht, jint flip,
        jobject yuv, jint yl, jobject argb, jint al, jobject info, jint il) {
    return dec_get(e, h, flip, yuv, yl, argb, al, info, il);
}

/* media.VideoDecoder */
JNIEXPORT jlong JNICALL MEDIA(VideoDecoder, JNIOpen)(JNIEnv *e, jobject o, jint id) { return dec_open(id); }
JNIEXPORT jint JNICALL MEDIA(VideoDecoder, JNIClose)(JNIEnv *e, jobject o, jlong h) { return dec_close(h); }
JNIEXPORT jint JNICALL MEDIA(VideoDecoder, JNIPut)(JNIEnv *e, jobject o, jlong h, jobject b, jint n) { return dec_put(e, h, b, n); }
JNIEXPORT jint JNICALL MEDIA(VideoDecoder, JNIGet)(JNIEnv *e, jobject o, jlong h, jobject yuv, jint yl, jobject argb, jint al, jobject info, jint il) {
    return dec_get(e, h, 0, yuv, yl, argb, al, info, il);
}

/* media.ffmpeg.FFmpegVideoDecoder: one packet in, the picture out when there is one. */
JNIEXPORT jlong JNICALL MEDIA(ffmpeg_FFmpegVideoDecoder, JNIOpen)(JNIEnv *e, jobject o, jint id) { return dec_open(id); }
JNIEXPORT jint JNICALL MEDIA(ffmpeg_FFmpegVideoDecoder, JNIClose)(JNIEnv *e, jobject o, jlong h) { return dec_close(h); }
JNIEXPORT jint JNICALL MEDIA(ffmpeg_FFmpegVideoDecoder, JNIDecoder)(JNIEnv *e, jobject o, jlong h, jobject src, jint n, jint w, jint ht,
        jint crop, jobject nv12, jint nl, jobject abgr, jint al, jobject json, jint jl) {
    if (dec_put(e, h, src, n)) return -1;
    return dec_get(e, h, 0, nv12, nl, abgr, al, json, jl);
}

/* ---------------------------------------------------------------- PCM resampler (signed 16-bit interleaved in and out) */

typedef struct {
    SwrContext *swr;
    int srcCh, dstCh;
    pthread_mutex_t mu;
} swr_t;

static jlong swr_open(jint srcRate, jint srcCh, jint dstRate, jint dstCh) {
    AVChannelLayout in, out;
    SwrContext *s = NULL;
    if (srcRate <= 0 || dstRate <= 0 || srcCh <= 0 || dstCh <= 0) return 0;
    av_channel_layout_default(&in, srcCh);
    av_channel_layout_default(&out, dstCh);
    if (swr_alloc_set_opts2(&s, &out, AV_SAMPLE_FMT_S16, dstRate, &in, AV_SAMPLE_FMT_S16, srcRate, 0, NULL) < 0 || swr_init(s) < 0) {
        swr_free(&s);
        return 0;
    }
    swr_t *w = malloc(sizeof *w);
    w->swr = s;
    w->srcCh = srcCh;
    w->dstCh = dstCh;
    pthread_mutex_init(&w->mu, NULL);
    return (jlong) (intptr_t) w;
}

/* A recording may close the resampler while the stream thread still converts with it, so a
   closed handle is marked (its context freed, under its lock) and kept. */
static jint swr_close_(jlong h) {
    swr_t *w = (swr_t *) (intptr_t) h;
    if (!w) return -1;
    pthread_mutex_lock(&w->mu);
    swr_free(&w->swr);
    pthread_mutex_unlock(&w->mu);
    return 0;
}

/* Returns the bytes written to dst. */
static jint swr_conv(JNIEnv *e, jlong h, jobject src, jint n, jobject dst, jint dn) {
    swr_t *w = (swr_t *) (intptr_t) h;
    const uint8_t *in = addr(e, src, n);
    uint8_t *out = addr(e, dst, dn);
    if (!w || !in || !out || n <= 0) return 0;
    pthread_mutex_lock(&w->mu);
    int got = w->swr ? swr_convert(w->swr, &out, dn / (2 * w->dstCh), &in, n / (2 * w->srcCh)) : -1;
    pthread_mutex_unlock(&w->mu);
    return got < 0 ? 0 : got * 2 * w->dstCh;
}

JNIEXPORT jlong JNICALL MEDIA(FFmpegAudioSwr, JNIOpen)(JNIEnv *e, jobject o, jint sr, jint sc, jint dr, jint dc) { return swr_open(sr, sc, dr, dc); }
JNIEXPORT jint JNICALL MEDIA(FFmpegAudioSwr, JNIClose)(JNIEnv *e, jobject o, jlong h) { return swr_close_(h); }
JNIEXPORT jint JNICALL MEDIA(FFmpegAudioSwr, JNIConvert)(JNIEnv *e, jobject o, jlong h, jobject s, jint n, jobject d, jint dn) { return swr_conv(e, h, s, n, d, dn); }
JNIEXPORT jlong JNICALL MEDIA(ffmpeg_FFmpegPcmSwr, JNIOpen)(JNIEnv *e, jobject o, jint sr, jint sc, jint dr, jint dc) { return swr_open(sr, sc, dr, dc); }
JNIEXPORT jint JNICALL MEDIA(ffmpeg_FFmpegPcmSwr, JNIClose)(JNIEnv *e, jobject o, jlong h) { return swr_close_(h); }
JNIEXPORT jint JNICALL MEDIA(ffmpeg_FFmpegPcmSwr, JNIConvert)(JNIEnv *e, jobject o, jlong h, jobject s, jint n, jobject d, jint dn) { return swr_conv(e, h, s, n, d, dn); }

/* ---------------------------------------------------------------- AAC encoder (16-bit PCM in, ADTS frames out) */

typedef struct {
    AVCodecContext *ctx;
    AVFrame *frame;
    AVPacket *pkt;
    uint8_t *in, *out;
    size_t inLen, inCap, outLen, outCap;
    int rateIndex;
    pthread_mutex_t mu;
} aac_t;

#define A(h) ((aac_t *) (intptr_t) (h))

static void append(uint8_t **buf, size_t *len, size_t *cap, const void *p, size_t n) {
    if (*len + n > *cap) {
        *cap = (*len + n) * 2;
        *buf = realloc(*buf, *cap);
    }
    memcpy(*buf + *len, p, n);
    *len += n;
}

static void aac_drain(aac_t *a) {
    while (avcodec_receive_packet(a->ctx, a->pkt) == 0) {
        int n = a->pkt->size + 7, ch = a->ctx->ch_layout.nb_channels;
        uint8_t h[7] = {0xFF, 0xF1, (uint8_t) (1 << 6 | a->rateIndex << 2 | ch >> 2), (uint8_t) ((ch & 3) << 6 | n >> 11),
                        (uint8_t) (n >> 3), (uint8_t) ((n & 7) << 5 | 0x1F), 0xFC};
        append(&a->out, &a->outLen, &a->outCap, h, 7);
        append(&a->out, &a->outLen, &a->outCap, a->pkt->data, (size_t) a->pkt->size);
        av_packet_unref(a->pkt);
    }
}

static jlong aac_open(jint rate, jint channels) {
    static const int rates[] = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    const AVCodec *c = avcodec_find_encoder(AV_CODEC_ID_AAC);
    int ri = 0;
    while (ri < 13 && rates[ri] != rate) ri++;
    av_log_set_level(AV_LOG_ERROR);
    if (!c || ri == 13 || channels < 1 || channels > 2) return 0;
    aac_t *a = calloc(1, sizeof *a);
    a->rateIndex = ri;
    a->ctx = avcodec_alloc_context3(c);
    a->ctx->sample_fmt = AV_SAMPLE_FMT_FLTP;
    a->ctx->sample_rate = rate;
    a->ctx->bit_rate = 32000 * channels;
    av_channel_layout_default(&a->ctx->ch_layout, channels);
    a->frame = av_frame_alloc();
    a->pkt = av_packet_alloc();
    pthread_mutex_init(&a->mu, NULL);
    if (avcodec_open2(a->ctx, c, NULL) < 0) {
        avcodec_free_context(&a->ctx);
        av_frame_free(&a->frame);
        av_packet_free(&a->pkt);
        free(a);
        return 0;
    }
    a->frame->nb_samples = a->ctx->frame_size;
    a->frame->format = AV_SAMPLE_FMT_FLTP;
    a->frame->sample_rate = rate;
    av_channel_layout_copy(&a->frame->ch_layout, &a->ctx->ch_layout);
    av_frame_get_buffer(a->frame, 0);
    return (jlong) (intptr_t) a;
}

/* As with the resampler, a closed handle is marked (no context) and kept: another thread may still
   hold it. */
static jint aac_close(jlong h) {
    aac_t *a = A(h);
    if (!a) return -1;
    pthread_mutex_lock(&a->mu);
    avcodec_free_context(&a->ctx);
    av_frame_free(&a->frame);
    av_packet_free(&a->pkt);
    free(a->in);
    free(a->out);
    a->in = a->out = NULL;
    a->inLen = a->inCap = a->outLen = a->outCap = 0;
    pthread_mutex_unlock(&a->mu);
    return 0;
}

/* Queues PCM and encodes every whole frame of it; call with a->mu held. */
static void aac_feed(aac_t *a, const uint8_t *p, size_t n) {
    int ch = a->ctx->ch_layout.nb_channels, fs = a->ctx->frame_size;
    size_t need = (size_t) fs * 2 * ch, off = 0;
    append(&a->in, &a->inLen, &a->inCap, p, n);
    while (a->inLen - off >= need) {
        const int16_t *s = (const int16_t *) (a->in + off);
        av_frame_make_writable(a->frame);
        for (int c = 0; c < ch; c++)
            for (int i = 0; i < fs; i++) ((float *) a->frame->data[c])[i] = s[i * ch + c] / 32768.0f;
        if (avcodec_send_frame(a->ctx, a->frame) == 0) aac_drain(a);
        off += need;
    }
    memmove(a->in, a->in + off, a->inLen - off);
    a->inLen -= off;
}

/* Moves whole ADTS frames that fit into out; returns the bytes moved. */
static jint aac_take(aac_t *a, uint8_t *out, jint max, int all) {
    size_t got = 0;
    while (a->outLen - got >= 7) {
        const uint8_t *f = a->out + got;
        size_t n = (size_t) (f[3] & 3) << 11 | (size_t) f[4] << 3 | f[5] >> 5;
        if (n > a->outLen - got || (jlong) (got + n) > max) break;
        memcpy(out + got, f, n);
        got += n;
        if (!all) break;
    }
    memmove(a->out, a->out + got, a->outLen - got);
    a->outLen -= got;
    return (jint) got;
}

JNIEXPORT jlong JNICALL MEDIA(AACEncoder, JNIOpen)(JNIEnv *e, jobject o, jint rate, jint ch) { return aac_open(rate, ch); }
JNIEXPORT jint JNICALL MEDIA(AACEncoder, JNIClose)(JNIEnv *e, jobject o, jlong h) { return aac_close(h); }

JNIEXPORT jint JNICALL MEDIA(AACEncoder, JNIPut)(JNIEnv *e, jobject o, jlong h, jobject in, jint n) {
    uint8_t *p = addr(e, in, n);
    if (!A(h) || !p) return -1;
    pthread_mutex_lock(&A(h)->mu);
    if (A(h)->ctx) aac_feed(A(h), p, (size_t) n);
    pthread_mutex_unlock(&A(h)->mu);
    return 0;
}

JNIEXPORT jint JNICALL MEDIA(AACEncoder, JNIGet)(JNIEnv *e, jobject o, jlong h, jobject out, jint max) {
    uint8_t *p = addr(e, out, max);
    if (!A(h) || !p) return -1;
    pthread_mutex_lock(&A(h)->mu);
    jint r = aac_take(A(h), p, max, 0);
    pthread_mutex_unlock(&A(h)->mu);
    return r;
}

JNIEXPORT jint JNICALL MEDIA(AACEncoder, JNIEncode)(JNIEnv *e, jobject o, jlong h, jobject in, jint n, jobject out, jint max) {
    uint8_t *p = addr(e, in, n), *q = addr(e, out, max);
    if (!A(h) || !p || !q) return -1;
    pthread_mutex_lock(&A(h)->mu);
    if (A(h)->ctx) aac_feed(A(h), p, (size_t) n);
    jint r = aac_take(A(h), q, max, 1);
    pthread_mutex_unlock(&A(h)->mu);
    return r;
}

/* ---------------------------------------------------------------- renderer: takes each RGBA picture and counts it */

typedef struct {
    long frames;
    int width, height, closed;
} view_t;

JNIEXPORT jlong JNICALL MEDIA(render_RTVideoView, open)(JNIEnv *e, jobject o, jobject surface) {
    return (jlong) (intptr_t) calloc(1, sizeof(view_t));
}

/* The view may close one handle more than once, so a handle is marked closed and kept. */
JNIEXPORT jint JNICALL MEDIA(render_RTVideoView, close)(JNIEnv *e, jobject o, jlong h) {
    view_t *v = (view_t *) (intptr_t) h;
    if (!v || v->closed) return -1;
    v->closed = 1;
    fprintf(stderr, "rtsdk: view closed after %ld frames of %dx%d\n", v->frames, v->width, v->height);
    return 0;
}

JNIEXPORT jint JNICALL MEDIA(render_RTVideoView, render)(JNIEnv *e, jobject o, jlong h, jobject buf, jint len, jint w, jint ht) {
    view_t *v = (view_t *) (intptr_t) h;
    if (!v || v->closed || w <= 0 || ht <= 0 || (jlong) len < (jlong) w * ht * 4 || !addr(e, buf, len)) return -1;
    v->frames++;
    v->width = w;
    v->height = ht;
    return 0;
}
