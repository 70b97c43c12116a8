/*
 * Groups shared camera constants and plain data holders: recording resolutions, protocol codes,
 * login parameters, audio and video frame descriptions and playback positions, plus three static
 * fields for the add-device step. Apart from the two size classes, the holders are inner
 * (non-static) classes, so creating one needs an enclosing CameraCommon instance.
 */
package com.oblanor.rtnetworkcamera.baseCamera;

import com.oblanor.rtnetworkcamera.media.AVCommon;

public class CameraCommon {
    public static long addActivityTime = 0;
    /**
     * 2 * 60 * 1000 evaluates to 120000.
     */
    public static long addIntervalTime = 2 * 60 * 1000;
    public static String addActivityDeviceId;

    public static class CameraV0RecSize{
        public static final int width = 1280;
        public static final int height = 720;
    }

    public static class CameraV2RecSize{
        public static final int width = 1920;
        public static final int height = 1080;
    }

    /**
     * Its members are compile-time constants, so they can be read as CAMEAR_PROTOCOL.AUTO without
     * any instance even though the class is inner.
     */
    public class CAMEAR_PROTOCOL{
        public static final int AUTO = 0;
        public static final int JXL_AP = 1;
        public static final int JXL_RTJ = 2;
        public static final int RT_RTJ = 3;
        public static final int RT_AP = 4;
        public static final int RT_RTJ_V2 = 5;
    }

    public class LoginParm{
        public String uid;
        public String user;
        public String password;
        public int protocol;
        public String  realUid;
        public LoginParm(){

        }
        public LoginParm(String uid, String user, String password, int protocol) {
            this.uid = uid;
            this.user = user;
            this.password = password;
            this.protocol = protocol;
        }
    }

    public class AudioInfo {
        public int len;
        public int sampleRate;
        public int channle;
        public int bitWidth;
        public int codeid;

        @Override
        public String toString() {
            // Any codeid other than AV_CODEC_ID_PCMS16LE prints as "AAC".
            return String.format("len:%d sampleRate:%d channle:%d bitWidth:%d codeid:%s",
                    len, sampleRate,channle, bitWidth, codeid == AVCommon.AV_CODEC_ID_PCMS16LE ? "PCM" : "AAC");
        }
    }

    public class VideoInfo {
        public int len;
        public int width,height;
        public long pts;
        public int codeid;

        @Override
        public String toString() {
            String str_codec_id_name = "";
            // Codecs other than MJPEG and H264 are all labelled H265, and pts is not printed.
            if(codeid == AVCommon.AV_CODEC_ID_MJPEG) str_codec_id_name = "MJPEG";
            else if(codeid == AVCommon.AV_CODEC_ID_H264) str_codec_id_name = "H264";
            else str_codec_id_name = "H265";
            return String.format("len:%d width:%d height:%d codeid:%s",
                    len, width,height, str_codec_id_name);
        }
    }

    public class PlayBackInfo {
        public String filename;
        public long offset;
        public int index;

        /**
         * Each constructor leaves the other form's fields at their defaults: this one keeps index
         * 0, and the index form keeps filename null and offset 0.
         */
        public PlayBackInfo(String filename,long offset) {
            this.filename = filename;
            this.offset = offset;
        }

        public PlayBackInfo(int index) {
            this.index = index;
        }
    }


}
