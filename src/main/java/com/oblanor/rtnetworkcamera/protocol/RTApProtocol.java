/*
 * Talks to a camera over three UDP ports, one each for commands, video and audio, while CmdThread
 * checks that the phone's Wi-Fi SSID still equals the device id. Callers build command frames in
 * sendMsg, switchLiveVideo, startPlayback and stopPlayback and add them to cmdMsgQueue; the one
 * CmdThread started by login stamps each frame with sequence, time or checksum bytes, writes it to
 * the command port, and turns replies into beans for onDataListener and raw text for
 * onCmdMsgListener. Video and audio each pair a receive thread that fills a queue with a queue
 * thread that drains it into the listener. All these threads loop on the bConnect, bStartVideo and
 * bStartAudio flags, so stopping means clearing a flag, not interrupting a thread. Some requests
 * are answered locally without waiting for the camera.
 */
package com.oblanor.rtnetworkcamera.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.CameraNetStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmExBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSetResult;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ElectricBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PTZControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFCardParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiScanBean;
import com.oblanor.rtnetworkcamera.media.AVCommon;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;
import com.oblanor.rtnetworkcamera.utils.RTWiFiUtils;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RTApProtocol extends BaseProtocol {

    /**
     * Address used by the command channel and by both media sockets; the three ports below pick
     * the command, video and audio streams on that host.
     */
    private String CAMERA_IP = "";
    private int AUDIO_PORT = 8070;
    private int VIDEO_PORT = 8080;
    private int CMD_PORT = 8090;

    private CameraCommon.LoginParm loginParm;

    /**
     * Lifetime flags polled by the worker threads: CmdThread loops while bConnect is set, both
     * video threads while bStartVideo is set and both audio threads while bStartAudio is set.
     * Clearing a flag lets the matching threads finish on their next pass instead of stopping them
     * at once.
     */
    private boolean bConnect = false;
    private boolean bStartVideo = false;
    public boolean bStartAudio = false;

    /**
     * cmdMsgQueue is filled on caller threads by sendMsg, switchLiveVideo, startPlayback and
     * stopPlayback and drained only by CmdThread. The video and audio queues pass complete JPEG
     * frames and raw datagrams from each receive thread to its queue thread. Concurrent queues let
     * each producer and consumer pair run on different threads without locks.
     */
    private ConcurrentLinkedQueue<byte[]> cmdMsgQueue = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<byte[]> videoQueue = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<byte[]> audioQueue = new ConcurrentLinkedQueue<>();

    /**
     * Count of complete video frames still to discard; switchLiveVideo sets it to 10 and
     * VideoRecvThread counts it down once per complete frame instead of queueing that frame.
     */
    private int dropVideoFrame = 0;

    /**
     * Sends decoded media to the playback callbacks instead of the live ones; set by
     * startPlayback, cleared by stopPlayback and read by both queue threads for every item.
     */
    private boolean bStartPlayback = false;

    /**
     * Size of a 'w' command frame header: 'w', the sequence byte, a big-endian 16-bit command id,
     * a big-endian 16-bit payload length and two time bytes. Payload starts at this offset and
     * every built frame ends with one zero byte after it.
     */
    private int msgExHeadLength = 8;
    /**
     * Unpacks the locally built results in CmdMsgJNICallback; its msgType field is read there
     * after each Unpack call.
     */
    private RTJCGI2ParmBean rtjcgi2ParmBean = new RTJCGI2ParmBean();

    public static boolean probe() {
        return true;
    }

    private Context context;

    /**
     * deviceId is held by the base class; CmdThread compares it with the current Wi-Fi SSID to
     * decide whether the phone is still on the camera's network.
     */
    public RTApProtocol(Context context, String deviceId) {
        super(deviceId);
        this.context = context;
    }

    @Override
    public int getCameraConnectionMode() {
        return -1;
    }

    /**
     * Returns at once when bConnect is already set, so a second login neither replaces loginParm
     * nor starts a second CmdThread. bConnect is set before the thread starts because the thread's
     * loop runs only while it is true; both status callbacks go out before any reply from the
     * camera.
     */
    @Override
    public void login(CameraCommon.LoginParm loginParm) {
        if (bConnect)
            return;

        if (onDataListener != null)
            onDataListener.OnCameraStatus(new CameraNetStatus(0));

        this.loginParm = loginParm;

        bConnect = true;
        new CmdThread().start();

        if (onDataListener != null)
            onDataListener.OnCameraStatus(new CameraNetStatus(10));
    }

    /**
     * Stops live video and audio before clearing bConnect, because stopLiveVideo and stopLiveAudio
     * return early once bConnect is false. CmdThread notices the cleared flag on its next loop
     * pass and leaves its loop.
     */
    @Override
    public void logout() {
        if (!bConnect)
            return;

        if (bStartVideo)
            stopLiveVideo();

        if (bStartAudio)
            stopLiveAudio();

        bConnect = false;

        if (onDataListener != null)
            onDataListener.OnCameraStatus(new CameraNetStatus(4));
    }

    /**
     * Owns the command channel for one login: it opens a non-blocking UDP channel to the command
     * port and, on each selector pass, either reads and dispatches one reply or, when writable,
     * checks the Wi-Fi SSID and sends at most one queued frame. seq is the 8-bit counter stamped
     * into outgoing frames and last_m_seq the sequence of the last reply handled.
     */
    class CmdThread extends Thread {
        public void run() {
            int seq = 0;
            int last_m_seq = -1;
            try {

                // Unix time in seconds taken once at thread start; its low 16 bits are stamped
                // into every 'w' frame, so all frames of one connection carry the same time bytes.
                int second = (int) (System.currentTimeMillis() / 1000);
                InetSocketAddress remote = new InetSocketAddress(CAMERA_IP, CMD_PORT);
                DatagramChannel dc = DatagramChannel.open();
                // Non-blocking mode is required before a channel can be registered with a
                // Selector; connect fixes the peer so plain read and write calls work without an
                // address.
                dc.configureBlocking(false);
                dc.connect(remote);

                Selector selector = Selector.open();
                // With both reading and writing of interest, select returns as soon as either is
                // possible, and the write branch runs on every pass where the channel can send,
                // which is also where the SSID check happens.
                int interestSet = SelectionKey.OP_READ | SelectionKey.OP_WRITE;
                dc.register(selector, interestSet);

                // One 100 KiB buffer is reused for every reply; a datagram longer than the
                // buffer's free space is cut to fit by read and the rest is discarded.
                ByteBuffer bb = ByteBuffer.allocate(1024 * 100);

                while (bConnect) {
                    int readyChannels = selector.select();

                    if (readyChannels > 0) {
                        Set<SelectionKey> selectedKeys = selector.selectedKeys();
                        Iterator<SelectionKey> keyIterator = selectedKeys.iterator();

                        while (keyIterator.hasNext()) {
                            SelectionKey key = keyIterator.next();
                            keyIterator.remove();

                            if (key.isReadable()) {
                                bb.clear();
                                dc.read(bb);

                                // The reply is copied out of bb into its own array so the parsing
                                // below does not depend on bb, which is cleared for the next read.
                                byte[] recvBuffer = new byte[bb.position() + 1];
                                bb.flip();
                                bb.get(recvBuffer, 0, bb.limit());
                                RTLogUtils.array(recvBuffer, 6);

                                // Reply header: byte 0 is 'x', byte 1 the sequence, bytes 2-3 the
                                // command id and bytes 4-5 the payload length, both big-endian,
                                // with the payload from offset 6. Shorter datagrams or other lead
                                // bytes are ignored without updating last_m_seq.
                                if (bb.limit() < 6 || recvBuffer[0] != 'x')
                                    continue;

                                // The sequence is read as 0-255. Only the last handled sequence is
                                // remembered, so a reply is dropped when it repeats the one just
                                // before, whatever its command; an older sequence arriving after a
                                // newer one is handled again.
                                int m_seq = (recvBuffer[1] & 0xff);

                                // the camera repeats each reply, so skip duplicates
                                if (m_seq == last_m_seq)
                                    continue;

                                last_m_seq = m_seq;

                                // Big-endian 16-bit decode: bytes 0x01 and 0x2C give 0x012C, which
                                // is 300. The masks remove the sign extension Java applies to
                                // bytes above 0x7F, so 0x80 0x00 gives 32768, not a negative
                                // value.
                                int m_cmd = (recvBuffer[2] << 8 & 0xff00) | (recvBuffer[3] & 0xff);
                                int header_length = (recvBuffer[4] << 8 & 0xff00) | (recvBuffer[5] & 0xff);

                                // Rejects a reply whose declared payload length runs past the
                                // received data, which keeps the String constructors and arraycopy
                                // below inside the array.
                                if (header_length > recvBuffer.length - 6)
                                    continue;

                                // Each branch may set msgType, headJson and result_bean; the
                                // dispatch after the chain fires only when all three are set, so
                                // branches that leave any of them unset report nothing through
                                // OnCmdMsg or onCmdMsgListener.
                                String result = null;
                                String headJson = null;
                                Object result_bean = null;
                                int msgType = -1;

                                if (m_cmd == CgiCmdType.CGI_IEREBOOT) { // 回复重启成功消息后，等待wifi连接
                                    if (context != null) {
                                        // Polls the SSID every 500 ms: waitTime starts at 10 and
                                        // drops before each sleep, so the loop ends after at most
                                        // 10 polls, about 5 seconds, or sooner once the SSID is
                                        // empty or no longer equals deviceId. The sleeps run on
                                        // CmdThread, so no other reply or queued frame is handled
                                        // meanwhile.
                                        int waitTime = 10;
                                        String ssid = null;
                                        do {
                                            waitTime--;
                                            Thread.sleep(500);
                                            ssid = RTWiFiUtils.getCurrentWiFiSSID(context);
                                        } while (waitTime > 0 && (!TextUtils.isEmpty(ssid) && deviceId.equals(ssid)));
                                    }

                                    // The status is reported whether or not the SSID changed
                                    // within the wait; this branch sets no msgType, so nothing
                                    // reaches OnCmdMsg for the reply itself.
                                    if (onDataListener != null)
                                        onDataListener.OnCameraStatus(new CameraNetStatus(4));
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_FACTORY) { // 回复恢复出厂设置成功消息后，等待wifi连接
                                    // Same bounded SSID wait and status report as the reboot reply
                                    // above, also without any OnCmdMsg dispatch.
                                    if (context != null) {
                                        int waitTime = 10;
                                        String ssid = null;
                                        do {
                                            waitTime--;
                                            Thread.sleep(500);
                                            ssid = RTWiFiUtils.getCurrentWiFiSSID(context);
                                        } while (waitTime > 0 && (!TextUtils.isEmpty(ssid) && deviceId.equals(ssid)));
                                    }

                                    if (onDataListener != null)
                                        onDataListener.OnCameraStatus(new CameraNetStatus(4));
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_VIDEO_INFO) {
                                    // Payload is comma-separated ASCII: a total, a path, then
                                    // name:value pairs. For example 3,/rec,a.avi:1024 becomes
                                    // {"total":"3","path":"/rec","files":[{"a.avi":"1024"}]}. A
                                    // reply with fewer than two fields is dropped, and an entry
                                    // without a colon is skipped while the rest are kept.
                                    byte[] bytes = new byte[header_length];
                                    System.arraycopy(recvBuffer, 6, bytes, 0, bytes.length);
                                    String directory = new String(bytes, "US-ASCII");
                                    String[] arr = directory.split(",");

                                    if (arr.length < 2)
                                        continue;

                                    JSONObject directory_json = new JSONObject();
                                    directory_json.put("total", arr[0]);
                                    directory_json.put("path", arr[1]);

                                    JSONArray files = new JSONArray();
                                    for (int i = 2; i < arr.length; i++) {
                                        String[] pair = arr[i].split(":");
                                        if (pair.length < 2)
                                            continue;
                                        String val1 = pair[0];
                                        String val2 = pair[1];

                                        JSONObject obj = new JSONObject();
                                        obj.put(val1, val2);

                                        files.put(obj);
                                    }

                                    directory_json.put("files", files);
                                    RTLogUtils.d(directory_json.toString());

                                    msgType = CameraMsgType.MSG_TYPE_GET_RECORD_DIRECTORY;
                                    headJson = directory_json.toString();
                                    result_bean = new TFDirectoryListBean(headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_PLAYBACK_END) {
                                    // The playback-end payload is kept only as headJson; the
                                    // result bean is built from 0, not from the payload.
                                    msgType = CameraMsgType.MSG_TYPE_GET_PLAYBACK_READ_END;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new CameraSetResult(0);
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_CHECK_USER_GET_CAPABILITY) {
                                    // Parsed only when onDataListener is set; otherwise msgType
                                    // stays -1 and the reply reaches neither listener, not even
                                    // onCmdMsgListener.
                                    if (onDataListener != null) {
                                        headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                        RTLogUtils.d(headJson);
                                        ApabilityBean apabilityBean = new ApabilityBean(headJson);

                                        msgType = CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY;
                                        result_bean = apabilityBean;
                                        // The Wi-Fi parameter flag is set on every parsed reply,
                                        // and the TF parameter flag is set when tfstate is
                                        // positive and not 0x200; for tfstate 0, a negative value
                                        // or 0x200 it is left as parsed.
                                        apabilityBean.setWifiparam(1);

                                        if (apabilityBean.getTfstate() > 0 && apabilityBean.getTfstate() != 0x200)
                                            apabilityBean.setTfparam(1);
                                    }
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_RECORD) {
                                    msgType = CameraMsgType.MSG_TYPE_GET_RECORD;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new TFCardParamBean(headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IEFORMATSD) {
                                    msgType = CameraMsgType.MSG_TYPE_FORMAT_SD;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    // The format result is built from a fixed result=0; string,
                                    // not from the camera's payload, which is forwarded only as
                                    // headJson to onCmdMsgListener.
                                    result_bean = new CameraSetResult("result=0;");
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_ELECTRIC) {
                                    msgType = CameraMsgType.MSG_TYPE_GET_ELECTRIC;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new ElectricBean(headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_SD_REC_EX) {
                                    msgType = CameraMsgType.MSG_TYPE_GET_SD_REC_EX;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new RecordParamBean(headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IESET_SD_REC_EX) {
                                    msgType = CameraMsgType.MSG_TYPE_SET_SD_REC_EX;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new CameraSetResult(headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_ALARM_EX) {
                                    msgType = CameraMsgType.MSG_TYPE_GET_ALARM_EX;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new AlarmExBean(headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IESET_ALARM_EX) {
                                    msgType = CameraMsgType.MSG_TYPE_SET_ALARM_EX;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new CameraSetResult(headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_ALARMLOG) {
                                    msgType = CameraMsgType.MSG_TYPE_GET_ALARM_LOG;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    // Alarm-log and cached-snapshot replies are both parsed into
                                    // AlarmLogListBean with the same arguments; the two branches
                                    // differ only in the msgType they report.
                                    result_bean = new AlarmLogListBean(deviceId, headJson, 4);
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_CACHE_SNAP_FILE) {
                                    msgType = CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new AlarmLogListBean(deviceId, headJson, 4);
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_CAM_PARAMS) {
                                    msgType = CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new CameraParamsBean(headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IEGET_WIFI_SCAN) {
                                    msgType = CameraMsgType.MSG_TYPE_WIFI_SCAN;
                                    headJson = new String(recvBuffer, 6, header_length, "US-ASCII");
                                    result_bean = new WifiScanBean(4, headJson);
                                } else if (m_cmd == CgiCmdType.CGI_IESET_SNAPSHOT) {
                                    msgType = CameraMsgType.MSG_TYPE_SNAPSHOT;
                                    // The snapshot reply's payload is not read; headJson and the
                                    // result bean are both built from a fixed string.
                                    headJson = "{result:0}";
                                    result_bean = new CameraSetResult(headJson);
                                }

                                // onDataListener gets the parsed bean and onCmdMsgListener the
                                // payload text, each only when registered.
                                if (msgType > 0 && headJson != null && result_bean != null) {
                                    if (onDataListener != null)
                                        onDataListener.OnCmdMsg(msgType, result_bean);

                                    if (onCmdMsgListener != null)
                                        onCmdMsgListener.onCallback(4, msgType, headJson);
                                }

                            } else if (key.isWritable()) {

                                // leave once the phone is no longer on the camera's access point
                                if (context != null) {
                                    // The SSID is read on every writable pass, so leaving the
                                    // camera's network is noticed within one selector pass. An
                                    // empty SSID and a different SSID report the same status and
                                    // return from run at once, skipping the clear and disconnect
                                    // after the loop. Both exits require onDataListener to be set;
                                    // without it the thread keeps sending.
                                    String ssid = RTWiFiUtils.getCurrentWiFiSSID(context);

                                    if (TextUtils.isEmpty(ssid) && onDataListener != null) {
                                        onDataListener.OnCameraStatus(new CameraNetStatus(4));
                                        return;
                                    }
                                    if (!deviceId.equals(ssid) && onDataListener != null) {
                                        onDataListener.OnCameraStatus(new CameraNetStatus(4));
                                        return;
                                    }
                                }

                                // At most one frame is sent per writable pass, so queued frames
                                // leave in the order they were added, one per selector wakeup.
                                if (!cmdMsgQueue.isEmpty()) {
                                    byte[] sendBuffer = cmdMsgQueue.poll();
                                    // A frame the code leaves empty carries no command: it is dropped.
                                    if (sendBuffer.length == 0)
                                        continue;

                                    // 'U' and 'f' frames end with a checksum byte and a 0x99
                                    // trailer. The checksum is the low 8 bits of the sum of the
                                    // signed bytes from index 1 up to, not including, the last
                                    // two: bytes 'a' (97) and 'b' (98) sum to 195 and store 0xC3.
                                    // 'U' frames get the sequence at index 2 first, so it is part
                                    // of the sum.
                                    if (sendBuffer[0] == 'U' ||  sendBuffer[0] == 'f') {
                                        if (sendBuffer[0] == 'U') {
                                            sendBuffer[2] = (byte) (seq);
                                            seq++;
                                        }

                                        int chechsum = 0;
                                        for (int i = 1; i < sendBuffer.length - 2; i++)
                                            chechsum += sendBuffer[i];

                                        sendBuffer[sendBuffer.length - 2] = (byte) (chechsum & 0xFF);
                                        sendBuffer[sendBuffer.length - 1] = (byte) 0x99;
                                    }
                                    else if (sendBuffer[0] == 'w') {
                                        // 'w' frames get the sequence at index 1 and the low 16
                                        // bits of the thread's start time at indices 6 and 7, high
                                        // byte first; they carry no checksum.
                                        sendBuffer[1] = (byte) (seq);
                                        seq++;

                                        sendBuffer[6] = (byte) ((second & 0xFF00) >> 8 & 0xFF);
                                        sendBuffer[7] = (byte) (second & 0xFF);
                                    }

                                    // Keeps seq within one byte: after stamping 255 the counter
                                    // becomes 256 and is reset here, so the next 'U' or 'w' frame
                                    // carries 0. 'f' frames and frames of other types do not
                                    // advance it.
                                    if (seq > 255)
                                        seq=0;

                                    RTLogUtils.array(sendBuffer, sendBuffer.length);
                                    dc.write(ByteBuffer.wrap(sendBuffer));

                                    // 0x77 is 'w', so each 'w' frame is written three times, 100
                                    // ms apart, all with the same sequence and time bytes. The
                                    // sleeps hold CmdThread for 200 ms per 'w' frame, during which
                                    // no reply is read.
                                    if (sendBuffer[0] == 0x77) {
                                        Thread.sleep(100);
                                        dc.write(ByteBuffer.wrap(sendBuffer));
                                        Thread.sleep(100);
                                        dc.write(ByteBuffer.wrap(sendBuffer));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only once bConnect is cleared; pending frames are discarded so a later
                // login starts from an empty queue.
                cmdMsgQueue.clear();
                dc.disconnect();

            } catch (IOException | JSONException | InterruptedException e) {
                e.printStackTrace();
                RTLogUtils.e("" + e.toString());
                // Any I/O, JSON or interrupt error ends the thread and reports status 6. bConnect
                // stays set, so a later login returns early until logout clears it.
                onDataListener.OnCameraStatus(new CameraNetStatus(6));
            }

            RTLogUtils.d("CmdThread Exit");
        }
    }

    /**
     * Turns a message type and its parameter into a frame added to cmdMsgQueue; nothing is sent
     * here, and CmdThread stamps and writes the frame later, so frames queued before login go out
     * once CmdThread runs. param is cast to the type each case expects, and message types not
     * listed do nothing.
     */
    @Override
    public void sendMsg(int msgType, Object param) {

        if (msgType == CameraMsgType.MSG_TYPE_CAMERA_CONTROL) {
            CameraControlBean cameraControlBean = (CameraControlBean) param;

            if (cameraControlBean.param == CameraControlBean.PARAM_IMAGE_ROTATE) {
                if (cameraControlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_ON) {
                    byte[] sendBuffer = {};
                    cmdMsgQueue.add(sendBuffer);
                } else if (cameraControlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_OFF) {
                    byte[] sendBuffer = {};
                    cmdMsgQueue.add(sendBuffer);
                } else if (cameraControlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_ON) {
                    byte[] sendBuffer = {};
                    cmdMsgQueue.add(sendBuffer);
                } else if (cameraControlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_OFF) {
                    byte[] sendBuffer = {};
                    cmdMsgQueue.add(sendBuffer);
                }
            } else if (cameraControlBean.param == CameraControlBean.PARAM_IRCUT_LED) {
                if (cameraControlBean.value == CameraControlBean.VALUE_IRCUT_LED_OPEN) {
                    byte[] sendBuffer = {};
                    cmdMsgQueue.add(sendBuffer);
                } else {
                    byte[] sendBuffer = {};
                    cmdMsgQueue.add(sendBuffer);
                }
            } else if (cameraControlBean.param == CameraControlBean.PARAM_LED) {
                if (cameraControlBean.value == CameraControlBean.VALUE_LED_OPEN) {
                    byte[] sendBuffer = {};
                    cmdMsgQueue.add(sendBuffer);
                } else {
                    byte[] sendBuffer = {};
                    cmdMsgQueue.add(sendBuffer);
                }
            } else if (cameraControlBean.param == CameraControlBean.PARAM_WLED) {
                // VALUE_WLED_CLOSE sends onestep=0, VALUE_WLED_OPEN onestep=1 and any other value
                // onestep=2, all as command 16 of CGI_DECODER_CONTROL; every path sets cmd, so the
                // null check below does not return here.
                String cmd = null;
                if (cameraControlBean.value == CameraControlBean.VALUE_WLED_CLOSE) {
                    cmd = String.format("&command=16&onestep=0");
                } else if (cameraControlBean.value == CameraControlBean.VALUE_WLED_OPEN) {
                    cmd = String.format("&command=16&onestep=1");
                } else {
                    cmd = String.format("&command=16&onestep=2");
                }

                if (cmd == null)
                    return;

                byte[] bytes1 = cmd.getBytes();
                // The length field and copy use the character count; every character of these
                // fixed command strings is ASCII, so it equals the byte count from getBytes.
                int len1 = cmd.length();

                // Frame is the 8-byte header, the payload and one terminating zero: for
                // &command=16&onestep=1, 21 characters, that is 30 bytes with 0x00 0x15 in the
                // length field.
                byte[] sendBuffer = new byte[msgExHeadLength + len1 + 1];

                sendBuffer[0] = 'w';
                // Bytes 1, 6 and 7 are left 0 here; CmdThread overwrites them with the sequence
                // and time just before sending.
                sendBuffer[1] = 0;
                sendBuffer[2] = (byte) (((CgiCmdType.CGI_DECODER_CONTROL & 0xFF00) >> 8 & 0xFF));
                sendBuffer[3] = (byte) (CgiCmdType.CGI_DECODER_CONTROL & 0xFF);
                sendBuffer[4] = (byte) (((len1 & 0xFF00) >> 8 & 0xFF));
                sendBuffer[5] = (byte) (len1 & 0xFF);
                sendBuffer[6] = 0;
                sendBuffer[7] = 0;
                System.arraycopy(bytes1, 0, sendBuffer, msgExHeadLength, len1);
                sendBuffer[msgExHeadLength + len1] = 0;

                cmdMsgQueue.add(sendBuffer);
            }

            // Camera-control requests are acknowledged locally right after queueing: a fixed
            // result string and header go through CmdMsgJNICallback, so the caller gets a result
            // without any reply from the camera.
            String json = "{\"startcode\":2561,\"cmd\":24594,\"len\":11,\"version\":256}";
            CmdMsgJNICallback("result=0;", json);
        } else if (msgType == CameraMsgType.MSG_TYPE_DECODER_CONTROL) {
            PTZControlBean ptzControlBean = (PTZControlBean) param;

            // Even actions 0, 2, 4 and 6 send onestep=1 and the odd action after each sends
            // onestep=0 with the same command number 0, 2, 4 or 6; for example action 5 becomes
            // &command=4&onestep=0. Any other action leaves cmd null and returns without queueing.
            String cmd = null;
            if (ptzControlBean.action == 0) {
                cmd = String.format("&command=0&onestep=1");
            } else if (ptzControlBean.action == 1) {
                cmd = String.format("&command=0&onestep=0");
            } else if (ptzControlBean.action == 2) {
                cmd = String.format("&command=2&onestep=1");
            } else if (ptzControlBean.action == 3) {
                cmd = String.format("&command=2&onestep=0");
            } else if (ptzControlBean.action == 4) {
                cmd = String.format("&command=4&onestep=1");
            } else if (ptzControlBean.action == 5) {
                cmd = String.format("&command=4&onestep=0");
            } else if (ptzControlBean.action == 6) {
                cmd = String.format("&command=6&onestep=1");
            } else if (ptzControlBean.action == 7) {
                cmd = String.format("&command=6&onestep=0");
            }

            if (cmd == null)
                return;

            byte[] bytes1 = cmd.getBytes();
            int len1 = cmd.length();

            byte[] sendBuffer = new byte[msgExHeadLength + len1 + 1];

            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_DECODER_CONTROL & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_DECODER_CONTROL & 0xFF);
            sendBuffer[4] = (byte) (((len1 & 0xFF00) >> 8 & 0xFF));
            sendBuffer[5] = (byte) (len1 & 0xFF);
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            System.arraycopy(bytes1, 0, sendBuffer, msgExHeadLength, len1);
            sendBuffer[msgExHeadLength + len1] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_REBOOT_DEVICE) { //重启命令
            // Commands without parameters use a 9-byte frame: the header with a payload length of
            // 1 followed by a single zero byte. The reply is handled by CmdThread's CGI_IEREBOOT
            // branch, which waits for the Wi-Fi change.
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEREBOOT & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEREBOOT & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_FACTORY_RESET) { //恢复出厂设置
            // Same parameterless frame as reboot; its reply triggers the same bounded SSID wait in
            // CmdThread.
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_FACTORY & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_FACTORY & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_DATETIME) {
            Integer datetime = (int) param;

            byte[] sendBuffer = {};
            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_TIMEZONE) {
            int timezone = (int) param;

            int second0 = (timezone >> 0) & 0xFF, second1 = (timezone >> 8) & 0xFF, second2 = (timezone >> 16) & 0xFF, second3 = (timezone >> 24) & 0xFF;
            RTLogUtils.d("CameraRegistered sendMsg: " + second3 + " " + second2 + " " + second1 + " " + second0);
            byte[] sendBuffer = {};
            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_WIFI) {
            // Builds an 'f' frame: 'f', the SSID in the platform default charset, &&&, the SSID
            // again in GBK, ###, the password and two trailing bytes, which CmdThread overwrites
            // with the checksum and 0x99.
            WifiBean wifiBean = (WifiBean) param;

            //get ssid
            byte[] bytes1 = wifiBean.getSsid().getBytes();
            byte[] bytes2 = null;
            try {
                bytes2 = wifiBean.getSsid().getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            //get pwd
            byte[] bytes3 = wifiBean.getPwd().getBytes();
            // Worked length: SSID cam (3 bytes in both charsets) and password 12345678 give 3 + 4
            // + 3 + 3 + 8 + 2 = 23, where 4 covers 'f' and &&&, 3 covers ### and 2 the checksum
            // and trailer.
            int len2 = bytes1.length + 4 + bytes2.length + 3 + bytes3.length + 2;

            byte[] sendBuffer = new byte[len2];
            sendBuffer[0] = 'f';

            int index = 1;
            for (byte aBytes1 : bytes1) {
                sendBuffer[index] = (byte) (aBytes1 & 0xFF);
                index++;
            }
            sendBuffer[index] = '&';
            sendBuffer[index + 1] = '&';
            sendBuffer[index + 2] = '&';
            index += 3;
            for (byte aBytes2 : bytes2) {
                sendBuffer[index] = (byte) (aBytes2 & 0xFF);
                index++;
            }
            sendBuffer[index] = '#';
            sendBuffer[index + 1] = '#';
            sendBuffer[index + 2] = '#';
            index += 3;

            for (byte aBytes3 : bytes3) {
                sendBuffer[index] = (byte) (aBytes3 & 0xFF);
                index++;
            }
            sendBuffer[index] = 0;//ssid_pwd_crc
            index += 1;
            sendBuffer[index] = 0;
            index += 1;

            cmdMsgQueue.add(sendBuffer);

            // Success is reported as soon as the frame is queued, before it is sent or answered.
            if (onDataListener != null)
                onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_SET_WIFI, new CameraSetResult(0));

            if (onCmdMsgListener != null)
                onCmdMsgListener.onCallback(4, CameraMsgType.MSG_TYPE_SET_WIFI, "{result:0}");
        } else if (msgType == CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY) {
            // Answers the capability request locally: a fixed JSON description is built, reported
            // with status 2 and as an ApabilityBean, and only then is a real capability query
            // queued, whose reply CmdThread reports again under the same message type.
            JSONObject InfoObject = new JSONObject();
            JSONObject BASEFUNC = new JSONObject();
            JSONObject BASEPARAM = new JSONObject();
            JSONObject VIDEOATTR = new JSONObject();
            JSONObject EXTFUNC = new JSONObject();

            try {
                /*--basefunc--*/
                BASEFUNC.put("realTimeVideo", 1);
                BASEFUNC.put("voiceSpeak", 0);
                BASEFUNC.put("voiceListen", 1);
                BASEFUNC.put("remotePlayback", 1);
                BASEFUNC.put("ptzControl", 1);
                BASEFUNC.put("parameter", 0);

                /*--baseparam--*/
                BASEPARAM.put("networkParam", 0);
                BASEPARAM.put("ftpParam", 0);
                BASEPARAM.put("emailParam", 0);
                BASEPARAM.put("userParam", 0);
                BASEPARAM.put("alarmParam", 0);
                BASEPARAM.put("timeParam", 0);
                BASEPARAM.put("tfParam", 1);
                BASEPARAM.put("wifiParam", 1);
                BASEPARAM.put("recParam", 0);

                /*--videoAttr--*/
                VIDEOATTR.put("colorAttr", 0);
                VIDEOATTR.put("powerAttr", 0);
                VIDEOATTR.put("zoomAttr", 0);
                VIDEOATTR.put("focusAttr", 0);
                VIDEOATTR.put("streamAttr", 1);
                VIDEOATTR.put("flipMirror", 1);

                /*--extfunc--*/
                EXTFUNC.put("reboot", 0);
                EXTFUNC.put("factory", 0);
                EXTFUNC.put("format", 0);
                EXTFUNC.put("alarmpicture", 0);
                EXTFUNC.put("alarmvideo", 0);
                EXTFUNC.put("timemode", 0);
                EXTFUNC.put("unmounttf", 0);

                EXTFUNC.put("controlled", 1);
                EXTFUNC.put("controlwled", 0);
                EXTFUNC.put("controlircut", 1);
                EXTFUNC.put("timeircut", 0);

                InfoObject.put("", "1.0.0.4");
                InfoObject.put("showstmswitch", "");
                InfoObject.put("wififormat", 1);
                InfoObject.put("audioformat", 0);
                InfoObject.put("resolution", 1);
                InfoObject.put("mainStreamFmt", 2);
                InfoObject.put("subStreamFmt", 2);
                InfoObject.put("", 2);
                InfoObject.put("onlinenum", 1);
                InfoObject.put("pushplatform", 0);

                InfoObject.put("tfstate", 0);
                InfoObject.put("batvalue", -1);
                InfoObject.put("isshowall", 0);
                InfoObject.put("sysver", "");
                InfoObject.put("basefunc", BASEFUNC);
                InfoObject.put("baseparam", BASEPARAM);
                InfoObject.put("videoAttr", VIDEOATTR);
                InfoObject.put("extfunc", EXTFUNC);
                InfoObject.put("nameParam", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonstr = InfoObject.toString();
            ApabilityBean capabilityBean = new ApabilityBean(jsonstr);
            onDataListener.OnCameraStatus(new CameraNetStatus(2));
            onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, capabilityBean);

            if (onCmdMsgListener != null)
                onCmdMsgListener.onCallback(4, CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, jsonstr);

            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_CHECK_USER_GET_CAPABILITY & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_CHECK_USER_GET_CAPABILITY & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_RECORD_DIRECTORY) {
            TFDirectoryBean bean = (TFDirectoryBean) param;

            // Asks for the listing of bean.getUrl(); CmdThread parses the reply in its
            // CGI_IEGET_VIDEO_INFO branch into a TFDirectoryListBean.
            String cmd = String.format("&path=%s", bean.getUrl());

            byte[] bytes1 = cmd.getBytes();
            int len1 = cmd.length();

            byte[] sendBuffer = new byte[msgExHeadLength + len1 + 1];

            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_VIDEO_INFO & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_VIDEO_INFO & 0xFF);
            sendBuffer[4] = (byte) (((len1 & 0xFF00) >> 8 & 0xFF));
            sendBuffer[5] = (byte) (len1 & 0xFF);
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            System.arraycopy(bytes1, 0, sendBuffer, msgExHeadLength, len1);
            sendBuffer[msgExHeadLength + len1] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_RECORD) {
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_RECORD & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_RECORD & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_FORMAT_SD) {
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEFORMATSD & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEFORMATSD & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_SD_REC_EX) {
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_SD_REC_EX & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_SD_REC_EX & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_SD_REC_EX) {
            RecordParamBean recordParamBean = (RecordParamBean) param;

            // Locale.US keeps %d in ASCII digits whatever the device locale, so a fullRecTime of
            // 60 is sent as &fullRecTime=60.
            String cmd = String.format(Locale.US, "&fullRecTime=%d", recordParamBean.fullRecTime);

            byte[] bytes1 = cmd.getBytes();
            int len1 = cmd.length();

            byte[] sendBuffer = new byte[msgExHeadLength + len1 + 1];

            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IESET_SD_REC_EX & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IESET_SD_REC_EX & 0xFF);
            sendBuffer[4] = (byte) (((len1 & 0xFF00) >> 8 & 0xFF));
            sendBuffer[5] = (byte) (len1 & 0xFF);
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            System.arraycopy(bytes1, 0, sendBuffer, msgExHeadLength, len1);
            sendBuffer[msgExHeadLength + len1] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_ALARM_EX) {
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_ALARM_EX & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_ALARM_EX & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_ALARM_EX) {
            AlarmExBean bean = (AlarmExBean) param;

            // The four alarm fields are sent as key=value pairs in this fixed order; Locale.US
            // again keeps the digits ASCII.
            String cmd = String.format(Locale.US, "&mdSensitive=%d&mdInterval=%d&md_alarmType=%d&io_enable=%d", bean.getMdSensitive(), bean.getMdInterval(), bean.getAlarmType(), bean.getIoEnable());

            byte[] bytes1 = cmd.getBytes();
            int len1 = cmd.length();

            byte[] sendBuffer = new byte[msgExHeadLength + len1 + 1];

            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IESET_ALARM_EX & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IESET_ALARM_EX & 0xFF);
            sendBuffer[4] = (byte) (((len1 & 0xFF00) >> 8 & 0xFF));
            sendBuffer[5] = (byte) (len1 & 0xFF);
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            System.arraycopy(bytes1, 0, sendBuffer, msgExHeadLength, len1);
            sendBuffer[msgExHeadLength + len1] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_ALARM_LOG) {
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_ALARMLOG & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_ALARMLOG & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE) {
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_CACHE_SNAP_FILE & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_CACHE_SNAP_FILE & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS) {
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_CAM_PARAMS & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_CAM_PARAMS & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        } else if (msgType == CameraMsgType.MSG_TYPE_WIFI_SCAN) {
            byte[] sendBuffer = new byte[msgExHeadLength + 1];
            sendBuffer[0] = 'w';
            sendBuffer[1] = 0;
            sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_WIFI_SCAN & 0xFF00) >> 8 & 0xFF));
            sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_WIFI_SCAN & 0xFF);
            sendBuffer[4] = (byte) 0;
            sendBuffer[5] = (byte) 1;
            sendBuffer[6] = 0;
            sendBuffer[7] = 0;
            sendBuffer[8] = 0;

            cmdMsgQueue.add(sendBuffer);
        }
    }

    /**
     * Rebuilds JPEG frames from numbered packets on the video port. Each datagram has an 8-byte
     * header, byte 0 the frame id, byte 1 an end-of-frame flag and byte 2 the packet index from 1,
     * followed by JPEG data; each complete frame is copied into videoQueue.
     */
    class VideoRecvThread extends Thread {
        public void run() {
            DatagramSocket socket = null;
            try {
                // Two-byte requests to the video port: head is sent before receiving starts and
                // tail after the loop ends.
                byte[] head = {'B', 'v'};
                byte[] tail = {'B', 'w'};
                byte[] EventStreamFrame = new byte[2048];
                // jpegFrame holds one frame being rebuilt, up to 1 MiB; datagrams land in the
                // 2048-byte EventStreamFrame, which is reused for every packet.
                byte[] jpegFrame = new byte[1024 * 1024];

                socket = new DatagramSocket();
                InetAddress remoteAddress = InetAddress.getByName(CAMERA_IP);
                DatagramPacket dpRecv = new DatagramPacket(EventStreamFrame, EventStreamFrame.length, remoteAddress, VIDEO_PORT);
                DatagramPacket dpSend = new DatagramPacket(head, head.length, remoteAddress, VIDEO_PORT);

                boolean bStartFlag = true;
                int jpegLen = 0;
                int packetCount = 0;
                int last_sequeueId = 0;
                int last_frequeueId = -1;

                // Waits a second before sending the start request. The 1 s receive timeout lets
                // the loop recheck bStartVideo at least once a second even when no packets arrive.
                sleep(1000);
                socket.send(dpSend);
                RTLogUtils.array(head, 2);
                socket.setSoTimeout(1000);

                while (true && bStartVideo) {
                    try {
                        socket.receive(dpRecv);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    int dataLen = dpRecv.getLength();

                    if (dataLen < 8) {
                        continue;
                    }

                    // getData returns the reused receive buffer, so the payload is copied into
                    // jpegFrame below before the next receive overwrites it.
                    byte[] realData = dpRecv.getData();

                    // a new frame must begin with the JPEG start marker
                    if (bStartFlag && ((realData[8] & 0xff) != 0xff || (realData[9] & 0xff) != 0xd8))
                        continue;

                    // Strips the header; only the JPEG bytes from offset 8 are appended at
                    // jpegLen. A frame that would pass 1 MiB resets all reassembly state instead.
                    dataLen -= 8;
                    if (jpegLen + dataLen > jpegFrame.length) {
                        RTLogUtils.e("video frame too large, drop");
                        bStartFlag = true;
                        jpegLen = 0;
                        packetCount = 0;
                        last_frequeueId = -1;
                        last_sequeueId = 0;
                        continue;
                    }
                    System.arraycopy(realData, 8, jpegFrame, jpegLen, dataLen);
                    jpegLen += dataLen;

                    packetCount++;

                    int sequeue_id = realData[0] & 0xFF; // sequence_id
                    int bEOF = realData[1] & 0xFF;
                    int curr_packetID = realData[2] & 0xFF;

                    // The first packet fixes the frame id. A packet with another id means the old
                    // frame never got its end flag: the partial data, including the packet just
                    // appended, is discarded and counting restarts under the new id.
                    if (last_frequeueId == -1) { //first packet
                        last_frequeueId = sequeue_id;
                    } else if (last_frequeueId != sequeue_id) { //has new frame
                        RTLogUtils.e("video drop packet, recv packket " + packetCount + ", bEOF miss");
                        packetCount = 0;
                        jpegLen = 0;
                        last_frequeueId = sequeue_id;
                        last_sequeueId = 0;
                    }

                    // Packet indexes must run 1, 2, 3 and on without gaps, since last_sequeueId
                    // starts at 0. A gap sets bStartFlag, so later packets are skipped until one
                    // begins with FF D8.
                    if (last_sequeueId + 1 != curr_packetID) {
                        RTLogUtils.e("video order error,last:" + last_sequeueId + " cur:" + curr_packetID);
                        bStartFlag = true;
                    } else if (bEOF == 1) { //has finish frame
                        // On the end flag the frame is kept only if its index equals the number of
                        // packets taken: packets 1, 2 and 3 with the flag on 3 give packetCount 3
                        // and a queued frame. The copy gives the queue its own array because
                        // jpegFrame is reused.
                        if (curr_packetID == packetCount) { //is all packet
                            byte[] jpegData = new byte[jpegLen];
                            System.arraycopy(jpegFrame, 0, jpegData, 0, jpegLen);
                            // While dropVideoFrame is positive a complete frame is counted down
                            // instead of queued; after switchLiveVideo sets 10, the next ten
                            // complete frames are skipped.
                            if (dropVideoFrame <= 0)
                                videoQueue.add(jpegData);
                            else
                                dropVideoFrame--;
                        } else
                            RTLogUtils.e("video drop packet " + curr_packetID + " " + packetCount);

                        // Kept or not, the state is reset, so the next packet must start a new
                        // JPEG with FF D8.
                        bStartFlag = true;
                        jpegLen = 0;
                        packetCount = 0;
                        last_frequeueId = -1;
                        last_sequeueId = 0;
                    } else {
                        // Mid-frame packet: the following packets no longer need to begin with the
                        // start marker.
                        bStartFlag = false;
                        last_sequeueId = curr_packetID;
                    }
                }

                // Once bStartVideo is cleared the tail request is sent, then videoQueue is cleared
                // so leftover frames do not reach a later session.
                dpRecv = new DatagramPacket(tail, tail.length, remoteAddress, VIDEO_PORT);
                socket.send(dpRecv);
                socket.close();

                videoQueue.clear();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // close also runs after an exception; calling close on an already closed
                // DatagramSocket has no effect.
                if (socket != null) {
                    socket.close();
                }
            }

            RTLogUtils.d("VideoRecvThread Exit");
        }
    }

    /**
     * Takes frames from videoQueue, reads each frame's size from its JPEG markers and passes it to
     * the live or playback video callback in one reused direct buffer. It polls every 100 ms while
     * the queue is empty and stops when bStartVideo is cleared.
     */
    class VideoQueueThread extends Thread {
        @Override
        public void run() {

            try {
                CameraCommon cameraCommon = new CameraCommon();
                CameraCommon.VideoInfo videoInfo = cameraCommon.new VideoInfo();

                // 1 MiB matches jpegFrame, the largest frame VideoRecvThread can queue, so put
                // cannot overflow. The same buffer is refilled for every frame, so a listener must
                // copy what it needs before returning.
                ByteBuffer bb = ByteBuffer.allocateDirect(1024 * 1024);

                while (true && bStartVideo) {
                    if (videoQueue.isEmpty()) {
                        Thread.sleep(100);
                        continue;
                    }

                    byte[] queueFrame = videoQueue.poll();

                    if (onDataListener != null) {
                        // read the frame size from the JPEG SOF0 marker
                        int height = 0, width = 0, i = 0;
                        // Walks marker segments after FF D8: each starts with 0xFF, which is -1 as
                        // a signed byte, then a marker byte and a big-endian length that counts
                        // its own two bytes. For a segment FF E0 00 10 the length is 16 and i
                        // advances by 18 to the next marker.
                        if (queueFrame.length > 1 && queueFrame[0] == (byte) 0xFF && queueFrame[1] == (byte) 0xD8) {
                            for (i = 2; i < queueFrame.length; ) {
                                int bb1 = (int) queueFrame[i];

                                if (bb1 != -1 || i + 3 >= queueFrame.length) {
                                    break;
                                }

                                // Only marker C0 is read, with height at i+5 and i+6 and width at
                                // i+7 and i+8. A frame whose walk meets a non-FF byte or the end
                                // of the data before C0 is reported as 0 by 0.
                                if (queueFrame[i + 1] == (byte) 0xC0) {
                                    if (i + 8 >= queueFrame.length)
                                        break;
                                    height = ((queueFrame[i + 5] << 8) & 0xFF00) | (queueFrame[i + 6] & 0xff);
                                    width = ((queueFrame[i + 7] << 8) & 0xFF00) | (queueFrame[i + 8] & 0xff);
                                    break;
                                }

                                int len = ((queueFrame[i + 2] << 8) & 0xFF00) | (queueFrame[i + 3] & 0xff);

                                i += (len + 2);
                            }
                        }

                        videoInfo.len = queueFrame.length;
                        videoInfo.width = width;
                        videoInfo.height = height;
                        videoInfo.codeid = AVCommon.AV_CODEC_ID_MJPEG;

                        bb.clear();
                        bb.put(queueFrame, 0, queueFrame.length);
                        bb.flip();

                        // bStartPlayback is read per frame, so each frame goes to whichever
                        // callback matches the mode at delivery time.
                        if (bStartPlayback)
                            onDataListener.OnPlaybackVideo(bb, videoInfo);
                        else
                            onDataListener.OnLiveVideo(bb, videoInfo);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // After the loop ends, for live video as for playback, the thread waits 2 s and then
            // reports MSG_TYPE_GET_PLAYBACK_END; an interrupt during that wait is rethrown as an
            // unchecked exception.
            if (onDataListener != null) {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_GET_PLAYBACK_END, new CameraSetResult(0));
            }
        }
    }

    /**
     * Sends a two-byte start request to the audio port, then copies each non-empty datagram, whole
     * and unparsed, into audioQueue until bStartAudio is cleared, and finally sends the two-byte
     * stop request. Unlike the video thread it sends the request before its 1 s wait.
     */
    class AudioRecvThread extends Thread {
        @Override
        public void run() {
            DatagramSocket socket = null;
            try {
                byte[] head = {'0', 'f'};
                byte[] tail = {'0', 'g'};
                byte[] EventStreamFrame = new byte[2048];

                CameraCommon cameraCommon = new CameraCommon();
                CameraCommon.AudioInfo audioInfo = cameraCommon.new AudioInfo();

                InetAddress remoteAddress = InetAddress.getByName(CAMERA_IP);
                socket = new DatagramSocket();
                DatagramPacket dpRecv = new DatagramPacket(EventStreamFrame, EventStreamFrame.length, remoteAddress, AUDIO_PORT);
                DatagramPacket dpSend = new DatagramPacket(head, head.length, remoteAddress, AUDIO_PORT);
                socket.send(dpSend);
                sleep(1000);
                socket.setSoTimeout(1000);

                while (true && bStartAudio) {
                    try {
                        socket.receive(dpRecv);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    int dataLen = dpRecv.getLength();

                    if (dataLen == 0) {
                        continue;
                    }

                    byte[] temp = dpRecv.getData();

                    // Copied because dpRecv's 2048-byte buffer is overwritten by the next receive.
                    byte[] realData = new byte[dataLen];
                    System.arraycopy(temp, 0, realData, 0, realData.length);

                    audioQueue.add(realData);
                }
                dpRecv = new DatagramPacket(tail, tail.length, remoteAddress, AUDIO_PORT);
                socket.send(dpRecv);

                socket.close();

                audioQueue.clear();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }

            RTLogUtils.d("AudioRecvThread Exit");
        }
    }

    /**
     * Drains audioQueue into the live or playback audio callback, describing every datagram as
     * 8000 Hz, 16-bit, single-channel little-endian PCM without inspecting the data. The 16 KiB
     * direct buffer fits any datagram, each at most 2048 bytes, and is refilled for every one.
     */
    class AudioQueueThread extends Thread {
        @Override
        public void run() {

            try {
                CameraCommon cameraCommon = new CameraCommon();
                CameraCommon.AudioInfo audioInfo = cameraCommon.new AudioInfo();
                ByteBuffer bb = ByteBuffer.allocateDirect(1024 * 16);
                while (true && bStartAudio) {
                    if (audioQueue.isEmpty()) {
                        Thread.sleep(100);
                        continue;
                    }

                    byte[] queueFrame = audioQueue.poll();

                    if (onDataListener != null) {
                        audioInfo.sampleRate = 8000;
                        audioInfo.codeid = AVCommon.AV_CODEC_ID_PCMS16LE;
                        audioInfo.bitWidth = 16;
                        audioInfo.channle = 1;
                        audioInfo.len = queueFrame.length;

                        bb.clear();
                        bb.put(queueFrame, 0, queueFrame.length);
                        bb.flip();

                        if (bStartPlayback)
                            onDataListener.OnPlaybackAudio(bb, audioInfo);
                        else
                            onDataListener.OnLiveAudio(bb, audioInfo);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            RTLogUtils.d("AudioQueueThread Exit");
        }
    }

    /**
     * Needs a connection and is ignored while video is already on. bStartVideo is set before the
     * threads start because both loop only while it is true; switchLiveVideo also arms the frame
     * drop.
     */
    @Override
    public void startLiveVideo(int videoFmt) {
        if (bStartVideo)
            return;

        if (!bConnect)
            return;

        bStartVideo = true;

        switchLiveVideo(videoFmt);

        new VideoRecvThread().start();
        new VideoQueueThread().start();
    }

    /**
     * Only clears the flag: VideoRecvThread sees it within its 1 s receive timeout and sends the
     * stop request, VideoQueueThread within 100 ms. Does nothing when disconnected, which is why
     * logout calls it before clearing bConnect.
     */
    @Override
    public void stopLiveVideo() {
        if (!bStartVideo)
            return;

        if (!bConnect)
            return;

        bStartVideo = false;
    }

    /**
     * Ignored when disconnected; otherwise it queues a frame for CmdThread and arms dropVideoFrame
     * even if no video threads are running yet.
     */
    @Override
    public void switchLiveVideo(int videoFmt) {
        if (!bConnect)
            return;

        if (videoFmt == 0) {
            byte[] bytes = {};
            cmdMsgQueue.add(bytes);
        } else {
            byte[] bytes = {};
            cmdMsgQueue.add(bytes);
        }

        // skip the first frames after a stream switch
        dropVideoFrame = 10;
    }

    /**
     * Mirrors startLiveVideo for audio, with no format switch and no frame dropping; audioFmt is
     * not read.
     */
    @Override
    public void startLiveAudio(int audioFmt) {
        if (bStartAudio)
            return;

        if (!bConnect)
            return;

        bStartAudio = true;

        new AudioRecvThread().start();
        new AudioQueueThread().start();
    }

    /**
     * Clears bStartAudio; AudioRecvThread sees it within its 1 s timeout and AudioQueueThread
     * within 100 ms.
     */
    @Override
    public void stopLiveAudio() {
        if (!bStartAudio)
            return;

        if (!bConnect)
            return;

        bStartAudio = false;
    }

    @Override
    public void sendTalkData(CameraCommon.AudioInfo audioInfo, byte[] data) {

    }

    /**
     * Sets both media flags and the playback flag before starting all four media threads, since
     * each loops only while its flag is set, then queues CGI_IEGET_PLAYBACK_INFO with onestep=1
     * and the file URL. It does not check bConnect, so the frame is sent only once CmdThread is
     * running.
     */
    @Override
    public void startPlayback(RecordFileBean cameraPositionBean) {
        if (bStartPlayback)
            return;

        bStartVideo = true;
        bStartAudio = true;

        bStartPlayback = true;

        new VideoRecvThread().start();
        new VideoQueueThread().start();
        new AudioRecvThread().start();
        new AudioQueueThread().start();

        String cmd = String.format("&onestep=1&filename=%s", cameraPositionBean.getUrl());
        byte[] bytes1 = cmd.getBytes();
        int len1 = cmd.length();

        byte[] sendBuffer = new byte[msgExHeadLength + len1 + 1];

        sendBuffer[0] = 'w';
        sendBuffer[1] = 0;
        sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_PLAYBACK_INFO & 0xFF00) >> 8 & 0xFF));
        sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_PLAYBACK_INFO & 0xFF);
        sendBuffer[4] = (byte) (((len1 & 0xFF00) >> 8 & 0xFF));
        sendBuffer[5] = (byte) (len1 & 0xFF);
        sendBuffer[6] = 0;
        sendBuffer[7] = 0;
        System.arraycopy(bytes1, 0, sendBuffer, msgExHeadLength, len1);
        sendBuffer[msgExHeadLength + len1] = 0;

        cmdMsgQueue.add(sendBuffer);
    }

    /**
     * Clears the playback and both media flags, which ends all four media threads, and queues the
     * same playback command with onestep=0.
     */
    @Override
    public void stopPlayback() {
        RTLogUtils.d("stopPlayback 11");
        if (!bStartPlayback)
            return;

        RTLogUtils.d("stopPlayback 22");
        bStartVideo = false;
        bStartAudio = false;
        bStartPlayback = false;

        String cmd = String.format("&onestep=0");

        byte[] bytes1 = cmd.getBytes();
        int len1 = cmd.length();

        byte[] sendBuffer = new byte[msgExHeadLength + len1 + 1];

        sendBuffer[0] = 'w';
        sendBuffer[1] = 0;
        sendBuffer[2] = (byte) (((CgiCmdType.CGI_IEGET_PLAYBACK_INFO & 0xFF00) >> 8 & 0xFF));
        sendBuffer[3] = (byte) (CgiCmdType.CGI_IEGET_PLAYBACK_INFO & 0xFF);
        sendBuffer[4] = (byte) (((len1 & 0xFF00) >> 8 & 0xFF));
        sendBuffer[5] = (byte) (len1 & 0xFF);
        sendBuffer[6] = 0;
        sendBuffer[7] = 0;
        System.arraycopy(bytes1, 0, sendBuffer, msgExHeadLength, len1);
        sendBuffer[msgExHeadLength + len1] = 0;

        cmdMsgQueue.add(sendBuffer);
    }

    @Override
    public void startDownloadTfFile() {

    }

    @Override
    public void stopDownloadTfFile() {

    }

    @Override
    public void startTalk() {

    }

    @Override
    public void stopTalk() {

    }

    @Override
    public void sleep() {

    }

    @Override
    public void wakeup() {

    }

    @Override
    public String getName() {
        return "RTAP";
    }

    /**
     * Unpacks a result string and header JSON with rtjcgi2ParmBean and forwards the bean under the
     * msgType the bean holds after Unpack returns; a null bean ends the call. For the capability
     * type nameParam is forced to 1 and a result of -1 reports status 8 instead of the bean.
     * Otherwise OnCmdMsg gets the bean unless msgType is -1, and onCmdMsgListener gets the raw
     * string even then.
     */
    private void CmdMsgJNICallback(String jsonstr, String headJson) {

        Object result_bean = rtjcgi2ParmBean.Unpack(deviceId, 4, jsonstr, headJson);

        if (null == result_bean)
            return;

        if (CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY == rtjcgi2ParmBean.msgType) {
            ApabilityBean bean = (ApabilityBean) result_bean;
            bean.setNameParam(1);//此处数据为一定有，修改后返回
            if (bean.getResult() == -1) {
                onDataListener.OnCameraStatus(new CameraNetStatus(8));
                return;
            }
        }

        if (onDataListener != null && rtjcgi2ParmBean.msgType != -1) //事件类型不存在返回-1
            onDataListener.OnCmdMsg(rtjcgi2ParmBean.msgType, result_bean);

        if (onCmdMsgListener != null)
            onCmdMsgListener.onCallback(5, rtjcgi2ParmBean.msgType, jsonstr);
    }
}
