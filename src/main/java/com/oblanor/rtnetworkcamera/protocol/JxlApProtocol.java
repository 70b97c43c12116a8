/*
 * Drives an access-point camera over three UDP ports: commands, a video stream reassembled into
 * MJPEG frames, and raw 16-bit PCM audio. login starts a send thread that drains cmdMsgQueue and a
 * receive thread that only logs replies. startLiveVideo and startLiveAudio each start a receive
 * thread and a queue thread, which hand data to each other through a ConcurrentLinkedQueue and on
 * to onDataListener. Every worker loops on a shared boolean flag (bConnect, bStartVideo or
 * bStartAudio), so the stop methods only clear a flag and each thread ends itself. Capability
 * replies are built locally, and control commands report a fixed result at once without waiting
 * for the camera.
 */
package com.oblanor.rtnetworkcamera.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.CameraNetStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiBean;
import com.oblanor.rtnetworkcamera.media.AVCommon;
import com.oblanor.rtnetworkcamera.utils.RTWiFiUtils;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class JxlApProtocol extends BaseProtocol {
    /**
     * Host that every socket in this class resolves with InetAddress.getByName; command, video and
     * audio traffic all go to this one address.
     */
    private String CAMERA_IP = "";
    private Context context;

    private CameraCommon.LoginParm loginParm;

    /**
     * Fixed UDP ports for the three channels; each worker thread sends to and receives from one of
     * them.
     */
    private int AUDIO_PORT = 8070;
    private int VIDEO_PORT = 8080;
    private int CMD_PORT = 8090;

    /**
     * Loop flags read by the worker threads: clearing bConnect ends both command threads, and
     * clearing bStartVideo or bStartAudio ends that stream's pair of threads.
     */
    private boolean bConnect = false;
    private boolean bStartVideo = false;
    public  boolean bStartAudio = false;

    /**
     * Filled by sendMsg and switchLiveVideo on the caller's thread and drained only by
     * CmdSendThread; the concurrent queue lets both sides use it without locks.
     */
    private ConcurrentLinkedQueue<byte[]> cmdMsgQueue = new ConcurrentLinkedQueue<byte[]>();
    /**
     * Complete frames and audio packets pass from each receive thread to its queue thread through
     * these queues, which the receive threads clear when they stop.
     */
    private ConcurrentLinkedQueue<byte[]> videoQueue = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<byte[]> audioQueue = new ConcurrentLinkedQueue<>();

    /**
     * Count of upcoming complete video frames to discard; switchLiveVideo sets it and
     * VideoRecvThread counts it down.
     */
    private int dropVideoFrame = 0;

    /**
     * Shared parser whose msgType field, set by Unpack, tells CmdMsgJNICallback how to route the
     * parsed object.
     */
    private RTJCGI2ParmBean rtjcgi2ParmBean = new RTJCGI2ParmBean();

    /**
     * The ssid goes to BaseProtocol; the context is kept so CmdSendThread can read the phone's
     * current Wi-Fi SSID.
     */
    public JxlApProtocol(Context context,String ssid) {
        super(ssid);
        this.context = context;
    }


    /**
     * Starts the two command threads and reports status 0 before and status 10 after. Status 10 is
     * reported as soon as the threads start, before any reply from the camera arrives.
     */
    @Override
    public void login(CameraCommon.LoginParm parm) {
        // A second login while connected is ignored, so only one pair of command threads runs at a
        // time.
        if (bConnect) {
            return;
        }

        if(onDataListener != null) {
            onDataListener.OnCameraStatus(new CameraNetStatus(0));
        }

        // bConnect must be true before the threads start, because each thread's loop checks it at
        // once and would otherwise exit straight away.
        this.loginParm = parm;
        bConnect = true;

        new JxlApProtocol.CmdSendThread().start();
        new JxlApProtocol.CmdRecvThread().start();
        if(onDataListener != null)
            onDataListener.OnCameraStatus(new CameraNetStatus(10));
    }

    /**
     * Stops any running streams, then clears bConnect so both command threads leave their loops
     * within about one second, at the next queue poll or receive timeout.
     */
    @Override
    public void logout() {
        if (!bConnect) {
            return;
        }

        // Streams are stopped first because stopLiveVideo and stopLiveAudio return early once
        // bConnect is false.
        if (bStartVideo) {
            stopLiveVideo();
        }

        if (bStartAudio) {
            stopLiveAudio();
        }

        bConnect = false;
        if(onDataListener != null)
            onDataListener.OnCameraStatus(new CameraNetStatus(4));
    }

    /**
     * Handles three message types: camera control queues a command and reports a fixed reply,
     * SET_WIFI builds and queues a Wi-Fi setup packet, and capability queries are answered from a
     * locally built JSON object. Any other type is ignored.
     */
    @Override
    public void sendMsg(int msgType, Object o) {
        // The object is cast straight to CameraControlBean, so the caller must pass that type with
        // this message.
        if(msgType == CameraMsgType.MSG_TYPE_CAMERA_CONTROL)
        {
            CameraControlBean bean = (CameraControlBean) o;
        if (bean.param == CameraControlBean.PARAM_IMAGE_ROTATE) {
            if ( bean.value == CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_ON ||  bean.value == CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_OFF) {
                cmdMsgQueue.add(new byte[]{});
            } else if ( bean.value == CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_ON || bean.value == CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_OFF) {
                cmdMsgQueue.add(new byte[]{});
            }
        } else if ( bean.param == CameraControlBean.PARAM_IRCUT_LED) {
            if ( bean.value == CameraControlBean.VALUE_IRCUT_LED_OPEN) {
                cmdMsgQueue.add(new byte[]{});
            } else {
                cmdMsgQueue.add(new byte[]{});
            }
        } else if ( bean.param == CameraControlBean.PARAM_LED) {
            if ( bean.value == CameraControlBean.VALUE_LED_OPEN) {
                cmdMsgQueue.add(new byte[]{});
            } else {
                cmdMsgQueue.add(new byte[]{});
            }
        }

        // Runs for every control message, including ones that queued nothing, and passes a fixed
        // reply through the same path as a parsed camera reply.
        CmdMsgJNICallback("result=0;", "{\"startcode\":2561,\"cmd\":24594,\"len\":11,\"version\":256}");
        } else if ( msgType == CameraMsgType.MSG_TYPE_SET_WIFI) {
            WifiBean wifiBean = (WifiBean) o;

            // The SSID is put in the packet twice, once in the platform default charset and once
            // in GBK, and the password in the default charset.
            byte[] ssids = wifiBean.getSsid().getBytes();
            byte[] ssidt = null;
            try {
                ssidt = wifiBean.getSsid().getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte[] passwords = wifiBean.getPwd().getBytes();
            // 0x66, ssid, "&&&", ssid (re-encoded), "###", password, two trailing bytes
            byte[] array = new byte[ssids.length + 4 + ssidt.length + 3 + passwords.length + 2];
            // Length is every field plus nine bytes: the lead byte, two three-byte separators and
            // two trailing bytes, so SSID "cam" and password "12345678" give 3+3+8+9 = 23 bytes.
            // The lead byte 0x66 (102) is what CmdSendThread tests to leave out the sequence
            // number and logging.
            array[0] = (byte)0x66;
            int index = 1;
            // index starts at 1 after the lead byte and moves through every field in turn, ending
            // on the last slot.
            for (int i = 0; i < ssids.length; i++) {
                array[index++] = (byte) (ssids[i] & 0xFF);
            }
            // Three 38 bytes separate the two copies of the SSID, matching the "&&&" in the layout
            // above.
            array[index++] = (byte) (38);
            array[index++] = (byte) (38);
            array[index++] = (byte) (38);
            for (int i = 0; i < ssidt.length; i++) {
                array[index++] = (byte)(ssidt[i] & 0xFF);
            }
            // Three 35 bytes separate the GBK SSID from the password.
            array[index++] = (byte)35;
            array[index++] = (byte)35;
            array[index++] = (byte)35;
            for (int i = 0; i < passwords.length; i++) {
                array[index++] = (byte) (passwords[i] & 0xFF);
            }
            // The two trailing zeros are placeholders; CmdSendThread overwrites them with the
            // checksum and the 0x99 end byte before sending.
            array[index++] = (byte)0;
            array[index] = (byte)0;
            cmdMsgQueue.add(array);
        } else if ( msgType == CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY) {
            // The capability reply is built in place, not asked of the camera, so these fixed
            // flags decide which features the app offers for this camera.
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject jsonbasefunc = new JSONObject();
                jsonbasefunc.put("realTimeVideo", 1);
                jsonbasefunc.put("voiceSpeak", 1);
                jsonbasefunc.put("voiceListen", 1);
                jsonbasefunc.put("remotePlayback", 0);
                jsonbasefunc.put("ptzControl", 1);
                jsonbasefunc.put("parameter", 0);

                JSONObject jsonbaseparam = new JSONObject();
                jsonbaseparam.put("networkParam", 0);
                jsonbaseparam.put("ftpParam", 0);
                jsonbaseparam.put("emailParam", 0);
                jsonbaseparam.put("userParam", 0);
                jsonbaseparam.put("alarmParam", 0);
                jsonbaseparam.put("timeParam", 0);
                jsonbaseparam.put("tfParam", 0);
                jsonbaseparam.put("wifiParam", 0);
                jsonbaseparam.put("recParam", 0);

                JSONObject jsonvideoattr = new JSONObject();
                jsonvideoattr.put("colorAttr", 0);
                jsonvideoattr.put("powerAttr", 0);
                jsonvideoattr.put("zoomAttr", 0);
                jsonvideoattr.put("focusAttr", 0);
                jsonvideoattr.put("streamAttr", 1);
                jsonvideoattr.put("flipMirror", 1);

                JSONObject jsonextfunc = new JSONObject();
                jsonextfunc.put("reboot", 0);
                jsonextfunc.put("factory", 0);
                jsonextfunc.put("format", 0);
                jsonextfunc.put("alarmpicture", 0);
                jsonextfunc.put("alarmvideo", 0);
                jsonextfunc.put("timemode", 0);
                jsonextfunc.put("unmounttf", 0);
                jsonextfunc.put("controlled", 1);
                jsonextfunc.put("controlwled", 0);
                jsonextfunc.put("controlircut", 1);
                jsonextfunc.put("timeircut", 0);

                jsonObject.put("","1.0.0.4");
                jsonObject.put("showstmswitch","");
                jsonObject.put("wififormat", 1);
                jsonObject.put("audioformat", 0);
                jsonObject.put("resolution", 1);
                jsonObject.put("mainStreamFmt", 2);
                jsonObject.put("subStreamFmt", 2);
                jsonObject.put("", 2);
                jsonObject.put("onlinenum", 1);
                jsonObject.put("pushplatform", 0);
                jsonObject.put("tfstate", 1);
                jsonObject.put("batvalue", -1);
                jsonObject.put("isshowall", 0);
                jsonObject.put("sysver", "");
                jsonObject.put("basefunc", jsonbasefunc);
                jsonObject.put("baseparam", jsonbaseparam);
                jsonObject.put("videoAttr",jsonvideoattr);
                jsonObject.put("extfunc", jsonextfunc);
                jsonObject.put("nameParam",0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Status 2 and the capability bean go to onDataListener, and the same JSON string goes
            // to onCmdMsgListener with code 1.
            ApabilityBean bean = new ApabilityBean(jsonObject.toString());
            if(onDataListener != null)
                onDataListener.OnCameraStatus(new CameraNetStatus(2));
            if(onDataListener != null)
                onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY,bean);

            if(onCmdMsgListener != null)
                onCmdMsgListener.onCallback(1,CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY,jsonObject.toString());
        }
    }


    @Override
    public void wakeup() {

    }

    @Override
    public void sleep() {

    }

    /**
     * Does nothing unless logged in and not already streaming; it queues the stream-mode command
     * and then starts the receive and queue threads.
     */
    @Override
    public void startLiveVideo(int mode) {
        if (bStartVideo || !bConnect) {
            return;
        }
        bStartVideo = true;
        // Called after bStartVideo is set but before the threads start; it needs only bConnect, so
        // the mode command and the frame skip are in place before any frame arrives.
        switchLiveVideo(mode);

        new VideoRecvThread().start();
        new VideoQueueThread().start();
    }

    /**
     * Only clears the flag; VideoRecvThread notices within its one-second receive timeout, then
     * sends the stop request and clears videoQueue.
     */
    @Override
    public void stopLiveVideo() {
        if (!bStartVideo || !bConnect) {
            return;
        }
        bStartVideo = false;
    }

    /**
     * Queues the command for mode 0 or for any other mode, then arranges for the next ten complete
     * frames to be dropped.
     */
    @Override
    public void switchLiveVideo(int mode) {
        if (!bConnect) {
            return;
        }

        if (mode == 0) {
            cmdMsgQueue.add(new byte[]{});
        } else {
            cmdMsgQueue.add(new byte[]{});
        }

        // VideoRecvThread discards complete frames while this is above zero, so after a switch ten
        // frames are thrown away before any reach videoQueue.
        dropVideoFrame = 10;
    }

    /**
     * Like startLiveVideo but for audio; the mode argument is not used.
     */
    @Override
    public void startLiveAudio(int mode) {
        if (bStartAudio || !bConnect) {
            return;
        }
        bStartAudio = true;

        new AudioRecvThread().start();
        new AudioQueueThread().start();
    }

    /**
     * Only clears bStartAudio; AudioRecvThread sends its stop request once its loop ends.
     */
    @Override
    public void stopLiveAudio() {
        if (!bStartAudio || !bConnect) {
            return;
        }
        bStartAudio = false;
    }

    @Override
    public void sendTalkData(CameraCommon.AudioInfo info, byte[] buffer) {

    }


    @Override
    public void startTalk() {

    }

    @Override
    public void stopTalk() {

    }

    @Override
    public void startDownloadTfFile() {

    }

    @Override
    public void stopDownloadTfFile() {

    }

    @Override
    public void startPlayback(RecordFileBean bean) {

    }

    @Override
    public void stopPlayback() {

    }

    @Override
    public String getName() {
        String name = "";

        return name;
    }

    /**
     * Always returns -1.
     */
    @Override
    public int getCameraConnectionMode() {
        return -1;
    }

    /**
     * Parses a reply through rtjcgi2ParmBean and passes the result on to both listeners; a null
     * parse result is dropped without any callback.
     */
    private void CmdMsgJNICallback(String cmdJson,String headJson) {
        Object object = rtjcgi2ParmBean.Unpack(deviceId,1,cmdJson,headJson);
        if (object == null) {
            return;
        }

        // A capability reply gets nameParam 1, and a result of -1 reports status 8 and stops
        // before either listener gets the message.
        if(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY == rtjcgi2ParmBean.msgType) {
            ApabilityBean apabilityBean = (ApabilityBean) object;
            apabilityBean.setNameParam(1);
            if(apabilityBean.getResult() == -1) {
                if(onDataListener != null)
                    onDataListener.OnCameraStatus(new CameraNetStatus(8));
                return;
            }
        }


        if(onDataListener != null)
        {
            // A msgType of -1 skips onDataListener, but onCmdMsgListener below still gets the raw
            // string with code 5.
            if(rtjcgi2ParmBean.msgType != -1)
                onDataListener.OnCmdMsg(rtjcgi2ParmBean.msgType,object);
        }

        if(onCmdMsgListener != null)
        {
            onCmdMsgListener.onCallback(5,rtjcgi2ParmBean.msgType,cmdJson);
        }
    }

    /**
     * Sends queued commands over one socket, checking before each poll that the phone is still
     * joined to the camera's network.
     */
    class CmdSendThread extends Thread {
        @Override
        public void run() {
            DatagramSocket udpSocketSend = null;
            try {
                udpSocketSend = new DatagramSocket();
                int sequenceNo = 0;
                // Loops until logout clears bConnect, polling the queue every 10 ms while it is
                // empty.
                while (bConnect) {
                    if(context != null) {
                        // Stop once the phone is no longer on the camera's own access point
                        String currentConnectWiFiName = RTWiFiUtils.getCurrentWiFiSSID(context);
                        // Either an empty SSID or one other than deviceId reports status 6 and
                        // ends the thread; these checks stop the thread only when onDataListener
                        // is set.
                        if(TextUtils.isEmpty(currentConnectWiFiName) && onDataListener != null) {
                            onDataListener.OnCameraStatus(new CameraNetStatus(6));
                            return;
                        }

                        if(!deviceId.equals(currentConnectWiFiName) && onDataListener != null) {
                            onDataListener.OnCameraStatus(new CameraNetStatus(6));
                            return;
                        }
                    }

                    if (cmdMsgQueue.isEmpty()) {
                        sleep(10);
                        continue;
                    }

                    // Only this thread polls cmdMsgQueue, so a non-empty check followed by poll
                    // cannot return null here.
                    byte[] cmd = cmdMsgQueue.poll();
                    // Command packets other than Wi-Fi setup get a one-byte sequence number at
                    // offset 2 that counts 0 to 255 and then wraps: after 255 the counter reaches
                    // 256 and is reset to 0.
                    if (cmd[0] != 102) {
                        cmd[2] = (byte)sequenceNo;
                        sequenceNo++;
                        if (sequenceNo > 255) {
                            sequenceNo = 0;
                        }
                    }
                    // Checksum is the byte sum of everything from offset 1 up to, but not
                    // including, the two trailing bytes, kept modulo 256 by byte overflow. For
                    // {0x66, 0x01, 0x02, 0x03, 0, 0} it is 6.
                    byte sum = 0;
                    for (int i = 1; i < cmd.length - 2; i++) {
                        sum += cmd[i];
                    }
                    cmd[cmd.length - 2] = (byte) (sum & 255);
                    // Every packet ends in 0x99 no matter what the caller left in the last byte.
                    cmd[cmd.length - 1] = (byte)0x99;
                    // Wi-Fi setup packets carry the password and are not dumped
                    if (cmd[0] != 102) {
                        StringBuilder tmp = new StringBuilder();
                        for (int i = 0; i < cmd.length; i++) {
                            tmp.append(String.format("", cmd[i] & 255));
                        }
                        RTLogUtils.d(tmp.toString());
                    }

                    //发送cmd数组到cameraIP的cmdPort
                    InetAddress ip = InetAddress.getByName(CAMERA_IP);
                    // Each command is sent to CMD_PORT from a socket on an ephemeral local port.
                    DatagramPacket data = new DatagramPacket(cmd, cmd.length, ip, CMD_PORT);
                    udpSocketSend.send(data);
                }
                // On normal exit, commands still queued are dropped so none of them are sent by
                // the next login.
                cmdMsgQueue.clear();
                udpSocketSend.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (udpSocketSend != null) {
                    udpSocketSend.close();
                }
            }
            RTLogUtils.d("CmdSendThread Exit");
        }
    }

    /**
     * Waits one second after start, then receives on a new socket with a one-second timeout so
     * bConnect is checked at least once a second; replies are only logged.
     */
    class CmdRecvThread extends Thread {
        @Override
        public void run() {
            DatagramSocket udpSocketRecv = null;
            try {
                byte[] buffer = new byte[2048];
                InetAddress ip = InetAddress.getByName(CAMERA_IP);
                udpSocketRecv = new DatagramSocket();
                DatagramPacket pkt = new DatagramPacket(buffer, buffer.length, ip, CMD_PORT);

                sleep(1000);
                udpSocketRecv.setSoTimeout(1000);
                while (bConnect) {
                    try {
                        udpSocketRecv.receive(pkt);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    // Empty datagrams are skipped; all others are logged in full.
                    if (pkt.getLength() == 0) {
                        continue;
                    }
                    byte[] rbuf = pkt.getData();
                    StringBuilder tmp = new StringBuilder();
                    for (int i = 0; i < rbuf.length; i++) {
                        tmp.append(String.format("", rbuf[i] & 255));
                    }
                    RTLogUtils.d(tmp.toString());
                }
                udpSocketRecv.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (udpSocketRecv != null) {
                    udpSocketRecv.close();
                }
            }
            RTLogUtils.d("CmdRecvThread Exit");
        }
    }

    /**
     * Asks the camera to start video, then rebuilds frames from packets that each carry an 8-byte
     * header, until bStartVideo is cleared; then it asks the camera to stop.
     */
    class VideoRecvThread extends Thread {
        @Override
        public void run() {
            DatagramSocket udpSocketSend = null;
            try {
                byte[] start = new byte[] { 66, 118 };
                byte[] stop = new byte[] { 66, 119 };
                int video_pkt_index = 0;
                int video_frame_index = 0;
                byte[] video_data = new byte[2048];
                // A 1 MiB (2*512*1024) reassembly buffer; a frame that would go past it is thrown
                // away and reassembly starts again.
                byte[] video_temp = new byte[2 * 512 * 1024];

                udpSocketSend = new DatagramSocket();
                InetAddress ip = InetAddress.getByName(CAMERA_IP);

                // Receives on the same socket that sends the start request, so replies come back
                // to that socket's local port.
                DatagramPacket pkt = new DatagramPacket(video_data, video_data.length, ip, VIDEO_PORT);
                DatagramPacket pkt2 = new DatagramPacket(start, start.length, ip, VIDEO_PORT);
                // Waits one second before asking for video, and the one-second receive timeout
                // below lets the loop see bStartVideo change at least once a second.
                sleep(1000);

                udpSocketSend.send(pkt2);
                RTLogUtils.array(start, 2);

                udpSocketSend.setSoTimeout(1000);
                while (bStartVideo) {
                    try {
                        udpSocketSend.receive(pkt);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    byte[] rbuf = pkt.getData();
                    int nsByte = pkt.getLength();

                    // Datagrams shorter than the 8-byte header carry no payload and are skipped.
                    if (nsByte < 8) {
                        continue;
                    }
                    // A frame must begin with the JPEG SOI marker (FF D8) after the 8-byte header
                    if ((video_pkt_index == 0) && ((rbuf[8] & 255) != 255 || (rbuf[9] & 255) != 216)) {
                        continue;
                    }

                    // Only the payload after the header is copied, so a full 2048-byte datagram
                    // adds 2040 bytes to the frame.
                    nsByte = nsByte - 8;
                    if (nsByte > video_temp.length - video_frame_index) {
                        RTLogUtils.e("video frame too large " + (video_frame_index + nsByte));
                        video_frame_index = 0;
                        video_pkt_index = 0;
                        continue;
                    }
                    System.arraycopy(rbuf, 8, video_temp, video_frame_index, nsByte);
                    video_frame_index += nsByte;
                    video_pkt_index ++;
                    // Header byte 1 marks the last packet of a frame when it is 1, and byte 2
                    // gives the packet count the frame should have; both are read unsigned.
                    int camera_index = (0xff & rbuf[1]);
                    int camera_sum = (0xff & rbuf[2]);
                    if (camera_index==1) {
                        // The frame is kept only if the packets counted match header byte 2. For
                        // payloads of 2040, 2040 and 500 bytes the frame is 4580 bytes and header
                        // byte 2 must be 3; on a mismatch the partial frame is logged and thrown
                        // away.
                        if (camera_sum == video_pkt_index) {
                            byte[] data = new byte[video_frame_index];
                            System.arraycopy(video_temp, 0, data, 0, video_frame_index);
                            // Each kept frame is copied into its own array, because video_temp is
                            // reused for the next frame.
                            if (dropVideoFrame <= 0) {
                                videoQueue.add(data);
                            } else {
                                dropVideoFrame--;
                            }
                        } else {
                            RTLogUtils.e("video drop packet " + camera_sum + " " + video_pkt_index);
                        }
                        // Reset on every last packet, kept or not, so the next packet must again
                        // start with the SOI marker.
                        video_frame_index = 0;
                        video_pkt_index = 0;
                    }
                }
                //发送stop到cameraIP的videoPort
                InetAddress ip2 = InetAddress.getByName(CAMERA_IP);
                // The stop request is sent only on normal exit; an exception skips it and goes
                // straight to closing the socket.
                DatagramPacket pkt3 = new DatagramPacket(stop, stop.length, ip2, VIDEO_PORT);
                udpSocketSend.send(pkt3);
                udpSocketSend.close();
                videoQueue.clear();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (udpSocketSend != null) {
                    udpSocketSend.close();
                }
            }
            RTLogUtils.d("VideoRecvThread Exit");
        }
    }

    /**
     * Takes complete frames from videoQueue, reads the width and height from bytes 14 to 17, and
     * passes each frame to onDataListener as MJPEG.
     */
    class VideoQueueThread extends Thread {
        @Override
        public void run() {
            try {
                CameraCommon.VideoInfo info = new CameraCommon().new VideoInfo();
                // The 1 MiB direct buffer matches the reassembly limit, so any queued frame fits.
                // It is reused for every frame, so the listener must use or copy the data before
                // OnLiveVideo returns.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(2 * 512 * 1024);
                while (bStartVideo) {
                    if (videoQueue.isEmpty()) {
                        Thread.sleep(100);
                        continue;
                    }
                    byte[] buffer = videoQueue.poll();
                    // Frames under 18 bytes are skipped because the width and height are read from
                    // offsets 14 to 17.
                    if (buffer == null || buffer.length < 18) {
                        continue;
                    }
                    if (onDataListener != null) {
                        info.len = buffer.length;
                        // Shift binds tighter than &, so each size is a big-endian 16-bit value:
                        // bytes 0x02 0x80 give 640 and 0x01 0xE0 give 480.
                        info.width = (0xff00 & buffer[14] << 8) | 0xff & buffer[15];
                        info.height = (0xff00 & buffer[16] << 8) | 0xff & buffer[17];
                        info.codeid = AVCommon.AV_CODEC_ID_MJPEG;
                        // clear, put, flip leaves the position at 0 and the limit at the frame
                        // length, so the listener sees exactly one frame.
                        byteBuffer.clear();
                        byteBuffer.put(buffer, 0, buffer.length);
                        byteBuffer.flip();
                        onDataListener.OnLiveVideo(byteBuffer, info);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            RTLogUtils.d("VideoQueueThread Exit");
        }
    }

    /**
     * Asks for audio, then copies each datagram whole into audioQueue with no header removed,
     * until bStartAudio is cleared, and then asks the camera to stop.
     */
    class AudioRecvThread extends Thread {
        @Override
        public void run() {
            DatagramSocket udpSocketSend = null;
            try {
                byte[] start = new byte[] { 48, 102};
                byte[] stop = new byte[] { 48, 103};

                byte[] audio_data = new byte[2048];

                CameraCommon.AudioInfo info = new CameraCommon().new AudioInfo();

                InetAddress ip = InetAddress.getByName(CAMERA_IP);
                udpSocketSend = new DatagramSocket();
                DatagramPacket pkt = new DatagramPacket(audio_data, audio_data.length, ip, AUDIO_PORT);

                DatagramPacket pkt2 = new DatagramPacket(start, start.length, ip, AUDIO_PORT);
                // Unlike the video thread, the start request goes out before the one-second wait.
                udpSocketSend.send(pkt2);

                sleep(1000);
                udpSocketSend.setSoTimeout(1000);
                while (bStartAudio) {
                    try {
                        udpSocketSend.receive(pkt);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    if (pkt.getLength() == 0) {
                        continue;
                    }
                    byte[] rbuf = pkt.getData();
                    int nsByte = pkt.getLength();

                    // A copy is needed because audio_data is reused by the next receive.
                    byte[] data = new byte[nsByte];
                    System.arraycopy(rbuf, 0, data, 0, nsByte);
                    audioQueue.add(data);
                }
                // As with video, the stop request and the queue clear happen only on normal exit.
                udpSocketSend.send(new DatagramPacket(stop, stop.length, ip, AUDIO_PORT));
                udpSocketSend.close();
                audioQueue.clear();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (udpSocketSend != null) {
                    udpSocketSend.close();
                }
            }
            RTLogUtils.d("AudioRecvThread Exit");
        }
    }

    /**
     * Sends each queued packet to onDataListener with fixed metadata: 8000 Hz, 16-bit, mono,
     * signed little-endian PCM.
     */
    class AudioQueueThread extends Thread {
        @Override
        public void run() {
            try {
                CameraCommon.AudioInfo info = new CameraCommon().new AudioInfo();
                // 16 KiB is more than the largest packet, which is at most 2048 bytes. The buffer
                // is reused, so the listener must use or copy the data before OnLiveAudio returns.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(16*1024);
                while (bStartAudio) {
                    if (audioQueue.isEmpty()) {
                        Thread.sleep(100);
                        continue;
                    }
                    byte[] buffer = audioQueue.poll();
                    if (onDataListener != null) {
                        info.sampleRate = 8000;
                        info.codeid = AVCommon.AV_CODEC_ID_PCMS16LE;
                        info.bitWidth = 16;
                        info.channle = 1;

                        // len is the whole packet, since the receive thread queues datagrams with
                        // no header removed.
                        info.len = buffer.length;
                        byteBuffer.clear();
                        byteBuffer.put(buffer, 0, buffer.length);
                        byteBuffer.flip();
                        onDataListener.OnLiveAudio(byteBuffer, info);
                    }

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            RTLogUtils.d("AudioQueueThread Exit");
        }
    }

    /**
     * Always returns true, whatever the network or camera.
     */
    public static boolean probe() {
        return true;
    }

}
