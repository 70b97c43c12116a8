package com.oblanor.rtnetworkcamera.protocol;

public class RTDeviceIdHandle {
    static {
        System.loadLibrary("rtsdk");
    }

    public static String rtuid2Realid(String deviceId) {
        // Results longer than 64 bytes cannot fit this buffer.
        byte[] realid = new byte[64];
        int realIdLen = rtuid_to_realid(deviceId.getBytes(), realid);
        // A zero or negative length means the conversion failed, so null is returned.
        if (realIdLen <= 0)
        {
            return null;
        }
        return new String(realid, 0, realIdLen);
    }

    private static native int rtuid_to_realid(byte[] realuid, byte[] realid);
}
