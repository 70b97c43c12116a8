/*
 * Sends commands to a camera over UDP: login starts CmdThread, which opens a socket, posts true to
 * the connect observer, then takes queued commands one at a time, fills in the sequence number
 * plus a checksum or timestamp chosen by the header byte, sends each and waits up to one second
 * for one reply. getCapability, setTimezone and setWifi only build a packet and queue it with a
 * byte[] listener, which gets the reply or null on timeout. After logout the thread closes the
 * socket, drops queued commands and posts false.
 */
package com.oblanor.rtnetworkcamera.baseCamera;

import android.util.Log;

import com.oblanor.rtnetworkcamera.base.RTBaseCameraListener;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiBean;
import com.oblanor.rtnetworkcamera.protocol.CgiCmdType;
import com.oblanor.rtnetworkcamera.utils.RTLogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RTApCamera {
    String TAG = "rt_ap_camera";
    private static final int CMD_PORT = 8090;
    private final static String CAMERA_IP = System.getProperty("jxlcam.ap.ip", "192.168.238.1");

    /**
     * Set by login, cleared by logout or a socket error; CmdThread checks it before each command,
     * and login checks it so no second thread starts.
     */
    private volatile boolean bConnect = false;
    private RTBaseCameraListener<Boolean> connectObserver = null;

    private ConcurrentLinkedQueue<SendDataObserver> cmdMsgQueue = new ConcurrentLinkedQueue<>();

    /**
     * @param observer true 成功登录，false 掉线
     */
    public void setConnectObserver(RTBaseCameraListener<Boolean> observer) {
        connectObserver = observer;
    }

    public void login() {
        if (bConnect) return;
        bConnect = true;
        new CmdThread().start();
    }

    public void logout() {
        if (!bConnect) return;
        // Only the flag is cleared; CmdThread notices it after the command in progress and then
        // closes the socket.
        bConnect = false;
    }

    public void getCapability(RTBaseCameraListener<ApabilityBean> observer) {
        // Bytes 1, 6 and 7 stay zero for CmdThread to fill with the sequence and timestamp; bytes
        // 2 and 3 carry the command code high byte first.
        byte[] sendData = new byte[]{119, 0,
                (byte) ((CgiCmdType.CGI_IEGET_CHECK_USER_GET_CAPABILITY & 0xff00) >> 8 & 0xff),
                (byte) (CgiCmdType.CGI_IEGET_CHECK_USER_GET_CAPABILITY & 0xff),
                (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 0};
        cmdMsgQueue.add(new SendDataObserver(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, sendData, new RTBaseCameraListener<byte[]>() {
            @Override
            public void onNext(byte[] datas) {
                // A null reply means the one-second receive timeout expired.
                if (datas == null){
                    if (observer != null)
                        observer.onError(-1);
                    return;
                }
                if (datas.length < 6){
                    if (observer != null)
                        observer.onError(-1);
                    return;
                }
                try {
                    // Reply bytes 4 and 5 give the payload length high byte first, and the payload
                    // starts at byte 6; e.g. 0x01 and 0x2C give 300, so at least 306 bytes must
                    // have arrived.
                    int length = datas[4] << 8 & 0xFF00 | datas[5] & 0xFF;
                    if (length > datas.length - 6){
                        if (observer != null)
                            observer.onError(-1);
                        return;
                    }
                    String result = new String(datas, 6, length, "US-ASCII");
                    RTLogUtils.d(result);
                    ApabilityBean apabilityBean = new ApabilityBean(result);
                    apabilityBean.setWifiparam(1);
                    if (apabilityBean.getTfstate() > 0 && apabilityBean.getTfstate() != 512){
                        //如果有sd卡了，则需要开启sd卡
                        apabilityBean.setTfparam(1);
                    }
                    if (observer != null)
                        observer.onNext(apabilityBean);
                } catch (UnsupportedEncodingException e) {
                    if (observer != null)
                        observer.onError(-1);
                    throw new RuntimeException(e);
                }
            }
        }));
    }

    public void setTimezone(int timezone, RTBaseCameraListener<Boolean> observer) {
        // Split most significant byte first; e.g. 28800 (0x7080) gives b3=0, b2=0, b1=0x70,
        // b=0x80, carried in the packet as 0x80, 0x70, 0, 0.
        int b3 = timezone >> 24 & 0xff;
        int b2 = timezone >> 16 & 0xff;
        int b1 = timezone >> 8 & 0xff;
        int b = timezone & 0xff;
        Log.d("CameraRegistered", "sendMsg: "+b3+" "+b2+" "+b1+" "+b);
        // Timezone is sent low byte first; the last two bytes are filled with checksum and tail when sending
        byte[] sendData = {0x55, 0x07, 0, 0x11,
                (byte) (b & 0xff),
                (byte) (b1 & 0xff),
                (byte) (b2 & 0xff),
                (byte) (b3 & 0xff),
                0, 0
        };
        cmdMsgQueue.add(new SendDataObserver(CameraMsgType.MSG_TYPE_SET_TIMEZONE, sendData, new RTBaseCameraListener<byte[]>() {
            @Override
            public void onNext(byte[] bytes) {
                // The reply is not inspected, so observer gets true after any reply and also after
                // a timeout, when bytes is null.
                if (observer!=null){
                    observer.onNext(true);
                }
            }
        }));
    }

    public void setWifi(WifiBean wifi, RTBaseCameraListener<Boolean> observer) {
        // The SSID goes in twice, once in the default charset and once in GBK, each followed by
        // its own three-byte separator.
        byte[] utf8Str = wifi.getSsid().getBytes();
        byte[] utf8Str2 = null;
        try {
            utf8Str2 = wifi.getSsid().getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] pwd = wifi.getPwd().getBytes();

        // Header, SSID, three '&', GBK SSID, three '#', password, then two bytes; e.g. SSID "cam"
        // with an 8-byte password gives 1+3+3+3+3+8+2 = 23.
        byte[] sendData = new byte[1 + utf8Str.length + 3 + utf8Str2.length + 3 + pwd.length + 2];

        int index = 0;
        sendData[index++] = 0x66;
        for (int i = 0; i < utf8Str.length; i++) {
            sendData[index++] = (byte) (utf8Str[i] & 0xff);
        }
        sendData[index++] = 0x26;
        sendData[index++] = 0x26;
        sendData[index++] = 0x26;
        for (int i = 0; i < utf8Str2.length; i++) {
            sendData[index++] = (byte) (utf8Str2[i] & 0xff);
        }

        sendData[index++] = 0x23;
        sendData[index++] = 0x23;
        sendData[index++] = 0x23;
        //键盘密码
        for (int i = 0; i < pwd.length; i++) {
            sendData[index++] = (byte) (pwd[i] & 0xff);
        }
        // Because the packet starts with 0x66, CmdThread overwrites these two zeros with the
        // checksum and 0x99.
        sendData[index++] = 0;//用填充数组
        sendData[index] = 0;

        cmdMsgQueue.add(new SendDataObserver(CameraMsgType.MSG_TYPE_SET_WIFI, sendData, new RTBaseCameraListener<byte[]>() {
            @Override
            public void onNext(byte[] bytes) {
                if (observer!=null){
                    observer.onNext(true);
                }
            }
        }));
    }

    class CmdThread extends Thread {

        @Override
        public void run() {
            DatagramSocket datagramSocket = null;
            try {
                // Only the low 16 bits of the seconds are sent.
                int timestamp = (int) (System.currentTimeMillis() / 1000);

                // The timestamp is read once per session, so every 119-type packet this thread
                // sends carries the same value; the one-second timeout bounds each wait for a
                // reply.
                datagramSocket = new DatagramSocket();
                datagramSocket.setSoTimeout(1000);
                byte[] buf = new byte[100 * 1024];
                byte[] recData = new byte[2048];
                InetAddress inetAddress = InetAddress.getByName(CAMERA_IP);
                DatagramPacket sendPacket = new DatagramPacket(buf, 100 * 1024, inetAddress, CMD_PORT);
                DatagramPacket receivePacket = new DatagramPacket(recData, 2048, inetAddress, CMD_PORT);

                //登录成功
                if (connectObserver != null) connectObserver.postNext(true);
                int sequence = 0;
                while (bConnect) {
                    SendDataObserver sendDataObserver = cmdMsgQueue.poll();
                    // With an empty queue the loop goes straight back to the bConnect check, which
                    // is how logout is noticed while idle.
                    if (sendDataObserver == null) continue;
                    byte[] sendData = sendDataObserver.data;
                    if (sendData == null) continue;
                    if (sendData[0] == 0x55 || sendData[0] == 0x66) {
                        if (sendData[0] == 0x55)
                            sendData[2] = (byte) sequence++;
                        // Checksum over everything between the header byte and the last two bytes
                        int verify = 0;
                        // Signed bytes are summed, but the low 8 bits equal the unsigned sum; e.g.
                        // 0x07, 0, 0x11, 0x80, 0x70, 0, 0 sum to 8 signed and 264 unsigned, both
                        // giving 0x08.
                        for (int i = 1; i < sendData.length - 2; i++) {
                            verify += sendData[i];
                        }
                        sendData[sendData.length - 2] = (byte) (verify & 0xff);
                        sendData[sendData.length - 1] = (byte) 0x99;
                    } else if (sendData[0] == 119) {
                        // 119-type packets carry the sequence in byte 1 and the timestamp in bytes
                        // 6 and 7, high byte first, and get no checksum.
                        sendData[1] = (byte) sequence;
                        sendData[6] = (byte) ((timestamp & 0xff00) >> 8 & 0xff);
                        sendData[7] = (byte) (timestamp & 0xff);
                        sequence++;
                    }
                    // Keeps the counter within one byte; e.g. after writing 255 it reaches 256 and
                    // is reset to 0. 0x66 packets do not advance it.
                    if (sequence > 255) sequence = 0;
                    try {
                        // A 200 ms pause precedes every send, spacing commands out even when
                        // several are queued.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    RTLogUtils.array(sendData, sendData.length);
                    sendPacket.setData(sendData);
                    sendPacket.setLength(sendData.length);
                    datagramSocket.send(sendPacket);

                    try {
                        datagramSocket.receive(receivePacket);
                    } catch (SocketTimeoutException e) {
                        RTLogUtils.d("Timeout reached!!! " + e);
                        if (sendDataObserver.connectObserver != null) {
                            // A timeout is reported as a null reply and the loop moves on to the
                            // next command without retrying.
                            sendDataObserver.connectObserver.postNext(null);
                        }
                        continue;
                    }

                    byte[] recvBuffer = receivePacket.getData();
                    int recvLength = receivePacket.getLength();
                    if (sendDataObserver.connectObserver != null) {
                        // Copied because recData is reused by the next receive; the listener's
                        // handler then runs onNext on its own thread.
                        sendDataObserver.connectObserver.postNext(recvLength == 0 ? null : Arrays.copyOf(recvBuffer, recvLength));
                    }
                }
                datagramSocket.close();
                datagramSocket.disconnect();
                // Drops commands left unsent so a later login does not send them.
                cmdMsgQueue.clear();

                if (connectObserver != null) connectObserver.postNext(false);
            } catch (IOException ex) {
                ex.printStackTrace();
                RTLogUtils.d("AP 连接错误 " + ex.toString());
                // Clearing the flag lets a later login start a fresh thread.
                bConnect = false;
                if (connectObserver != null) connectObserver.postNext(false);
            } finally {
                if (datagramSocket != null) datagramSocket.close();
            }

            RTLogUtils.d("CmdThread Exit");
        }
    }

    /**
     * Pairs a packet with the listener for its reply bytes, or null on timeout; CmdThread writes
     * the sequence and checksum into data in place.
     */
    private class SendDataObserver {
        int msgType;
        byte[] data;
        RTBaseCameraListener<byte[]> connectObserver;

        public SendDataObserver(int msgType, byte[] data, RTBaseCameraListener<byte[]> connectObserver) {
            this.msgType = msgType;
            this.data = data;
            this.connectObserver = connectObserver;
        }
    }
}
