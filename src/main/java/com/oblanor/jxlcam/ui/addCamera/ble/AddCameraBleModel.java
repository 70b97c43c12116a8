/*
 * Builds the byte messages sent to a camera during BLE setup. These are a Wi-Fi credentials packet
 * made from ssid and pwd, and two fixed 10-byte packets carrying the current Unix time and the
 * default time zone offset. progress and configState are LiveData that observers read to follow
 * the setup. ssid and pwd must be set before getWifiMsg is called.
 */
package com.oblanor.jxlcam.ui.addCamera.ble;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.RTBaseListener;
import com.oblanor.jxlcam.utils.ble.BleDevice;

import java.io.UnsupportedEncodingException;
import java.util.TimeZone;

public class AddCameraBleModel {

    public String bleDeviceDid = null;

    protected String ssid = null;
    protected String pwd = null;
    protected RTBaseListener<BleDevice> listener = null;
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public MutableLiveData<CONFIG_STATE> configState = new MutableLiveData<>();

    public enum CONFIG_STATE {

        pending,
        no,
        ok,
    }

    public AddCameraBleModel() {
    }

    protected byte[] getWifiMsg() {

        // Returns null when either value is null or empty, so callers must check the result before
        // sending.
        if (TextUtils.isEmpty(this.ssid) || TextUtils.isEmpty(this.pwd)) return null;
        // Plain getBytes uses the platform default charset, while the second copy below is
        // GBK-encoded, so the SSID goes out twice, once in each encoding.
        byte[] ssidBytes = ssid.getBytes();
        byte[] SSIDmsgBytes = null;
        try {
            SSIDmsgBytes = ssid.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] pwdBytes = pwd.getBytes();
        // The size covers one lead byte, both SSID encodings, two 3-byte separators, the password
        // and two trailing zero bytes. For example, ssid "ab" and pwd "1234" in ASCII give
        // 1+2+3+2+3+4+2 = 17 bytes, and i ends at exactly that length.
        byte[] pwdByte = new byte[1 + ssidBytes.length + 3/*&&&*/ + SSIDmsgBytes.length + 3/*###*/ + pwdBytes.length + 2/*0x0，0x0*/];
        int i = 0;
        pwdByte[i++] = 0x66;
        //ssid
        for (int assidindex = 0; assidindex < ssidBytes.length; assidindex++) {
            pwdByte[i++] = (byte) (ssidBytes[assidindex] & 0xff);
        }
        pwdByte[i++] = 0x26;
        pwdByte[i++] = 0x26;
        pwdByte[i++] = 0x26;
        //ssid2 第编码后的
        for (int ssidindex = 0; ssidindex < SSIDmsgBytes.length; ssidindex++) {
            pwdByte[i++] = (byte) (SSIDmsgBytes[ssidindex] & 0xff);
        }
        pwdByte[i++] = 0x23;
        pwdByte[i++] = 0x23;
        pwdByte[i++] = 0x23;
        //pwd
        for (int pwdindex = 0; pwdindex < pwdBytes.length; pwdindex++) {
            pwdByte[i++] = (byte) (pwdBytes[pwdindex] & 0xff);
        }
        pwdByte[i++] = 0;
        pwdByte[i++] = 0;
        return pwdByte;
    }

    protected byte[] getDatetimeByteBuffer() {

        byte[] resultByte = new byte[10];

        // Seconds since the epoch, and the cast keeps the low 32 bits.
        int cur = (int) (System.currentTimeMillis() / 1000);

        resultByte[0] = 0x55;  // 头
        resultByte[1] = 0x07;  // 类型type
        resultByte[2] = 0;     // 指令长度
        resultByte[3] = 0x10;  // 命令字
        // Bytes 4 to 7 hold cur with the least significant byte first, so cur 0x12345678 is sent
        // as 78 56 34 12.
        resultByte[4] = (byte) ((cur >> 0) & 0xFF &0xff);        // 单位秒，小端
        resultByte[5] = (byte) ((cur >> 8) & 0xFF &0xff);
        resultByte[6] = (byte) ((cur >> 16) & 0xFF&0xff);
        resultByte[7] = (byte) ((cur >> 24) & 0xFF&0xff);
        resultByte[8] = 0;    // 校验和
        resultByte[9] = 0;    // 结束符

        return resultByte;
    }

    public byte[] getTimezoneByteBuffer() {
        byte[] resultByte = new byte[10];

        // getRawOffset is in milliseconds and leaves out daylight saving. UTC+8 gives 28800 s =
        // 0x00007080, sent as 80 70 00 00. A negative offset goes out in two's complement, so
        // -3600 is sent as F0 F1 FF FF.
        int timeZoneValue = TimeZone.getDefault().getRawOffset()/1000;  // 时区

        int byte3 =(timeZoneValue>>24)&0xff;
        int byte2 =(timeZoneValue>>16)&0xff;
        int byte1 =(timeZoneValue>>8)&0xff;
        int byte0 =(timeZoneValue>>0)&0xff;

        Log.d("CameraRegistered", "sendMsg: "+byte3+" "+byte2+" "+byte1+" "+byte0);

        resultByte[0] = 0x55;  // 头
        resultByte[1] = 0x07;  // 类型type
        resultByte[2] = 0;     // 指令长度
        // Same layout as the datetime packet; only the command byte and the four value bytes
        // differ.
        resultByte[3] = 0x11;  // 命令字
        resultByte[4] =(byte)(byte0&0xff);    // 单位秒，小端
        resultByte[5] =(byte)(byte1&0xff);
        resultByte[6] =(byte)(byte2&0xff);
        resultByte[7] =(byte)(byte3&0xff);
        resultByte[8] = 0;    // 校验和
        resultByte[9] = 0;    // 结束符

        return resultByte;
    }
}
