/*
 * Integer codes for codecs and pixel formats shared by the media classes; FFmpegVideoDecoder tags
 * its decoded outputs with the NV12 and ARGB codes and starts its format value at the NONE code.
 */
package com.oblanor.rtnetworkcamera.media;

public class AVCommon {
    public static int AV_CODEC_ID_NONE = 0;
    public static int AV_CODEC_ID_AAC = 0x15002;
    public static int AV_CODEC_ID_PCMS16LE = 0x10000;
    public static int AV_CODEC_ID_MJPEG = 8;
    public static int AV_CODEC_ID_H264 = 28;
    public static int AV_CODEC_ID_H265 = 174;
    public static int AV_CODEC_ID_RAWVIDEO = 15;
    public static int AV_PIX_FMT_NONE = -1;
    public static int AV_PIX_FMT_YUVJ420P = 12;
    public static int AV_PIX_FMT_YUVJ422P = 13;
    public static int AV_PIX_FMT_NV12 = 25;
    public static int AV_PIX_FMT_ARGB = 27;
}
