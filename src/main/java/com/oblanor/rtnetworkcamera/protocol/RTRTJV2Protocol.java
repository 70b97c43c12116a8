/*
 * Bridges a camera's CGI-style command protocol to a native library, reached through a handle from
 * InitFromJNI. Each request is built as a "GET /...cgi?..." string that carries the login
 * credentials and is put on cmdMsgQueue, which a single CmdSendThread drains into sendCmdFromJNI.
 * Native code answers through the private callbacks: live frames go through streamQueue to
 * StreamQueueThread, playback frames through playbakcQueue to a PlaybackQueueThread, download
 * chunks into tfFile, and command replies are unpacked by rtjcgi2ParmBean and passed to the
 * listeners. Talk audio flows the other way, through talkDataQueue and a TalkDataQueueThread.
 * login must run before any command method, because they all read loginParm.
 */
package com.oblanor.rtnetworkcamera.protocol;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.CameraNetStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmExBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraNotifyInfo;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSetResult;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PTZControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PushBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.SearchRecordFileListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.UpdateCameraBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.UserInfoBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiBean;
import com.oblanor.rtnetworkcamera.media.AVCommon;
import com.oblanor.rtnetworkcamera.utils.CharCodingUtils;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:RTJCGI2协议
 *
 */

public class RTRTJV2Protocol extends BaseProtocol {

    private long jniHandle = 0;//JNI层返回的操作句柄

    /**
     * Set by login and read by every command builder, so sendMsg, the live, talk, playback and
     * download methods throw NullPointerException if they run before login.
     */
    private CameraCommon.LoginParm loginParm;
    private ConcurrentLinkedQueue<String> cmdMsgQueue = new ConcurrentLinkedQueue<String>();// 命令队列 poll in CmdSendThread
    private ConcurrentLinkedQueue<StreamNode> streamQueue = new ConcurrentLinkedQueue<StreamNode>();// 直播队列 push in jni, poll in StreamQueueThread
    /**
     * Filled by sendTalkData and drained only by the current TalkDataQueueThread; buffers are sent
     * in the order they were added.
     */
    private ConcurrentLinkedQueue<byte[]> talkDataQueue = new ConcurrentLinkedQueue<byte[]>();
    /**
     * Filled by AVFileStreamJNICallback and drained by the current PlaybackQueueThread;
     * startPlayback empties it before each new session.
     */
    private ConcurrentLinkedQueue<StreamNode> playbakcQueue = new ConcurrentLinkedQueue<StreamNode>();

    /**
     * Set only in finalize; every worker loop checks it, so all threads stop together once the
     * object is finalized.
     */
    private volatile boolean bExit = false;
    /**
     * Raised by startTalk and lowered by stopTalk; the talk thread keeps sending while it is true.
     */
    private volatile boolean bTalk = false;
    /**
     * Guards startPlayback and stopPlayback against repeats, and keeps the playback thread's loop
     * running while true.
     */
    private volatile boolean bStartPlayback = false;
    /**
     * Always points at the newest talk thread; older threads compare themselves with it and exit
     * once they have been replaced.
     */
    private volatile TalkDataQueueThread talkThread;
    /**
     * Always points at the newest playback thread; a replaced thread ends without clearing the
     * queue or sending the end message.
     */
    private volatile PlaybackQueueThread playbackThread;

    /**
     * Parses native command replies; Unpack also sets its msgType field, which CmdMsgJNICallback
     * reads right after the call.
     */
    private RTJCGI2ParmBean rtjcgi2ParmBean = new RTJCGI2ParmBean();

    // =======================================================================================================
    // Init
    // =======================================================================================================

    public RTRTJV2Protocol(String deviceId) {
        super(deviceId);
        // The worker threads start only when the native side gives a non-zero handle; with a zero
        // handle, commands still queue up but are never sent.
        jniHandle = InitFromJNI();
        if (jniHandle != 0) {
            new CmdSendThread().start();
            new StreamQueueThread().start();
        }
        RTLogUtils.d("RTRTJV2Protocol Init");
    }

    /**
     * Sets bExit so all worker loops end, then frees the native handle.
     */
    @Override
    protected void finalize() throws Throwable {
        bExit = true;
        if (jniHandle != 0) DeinitFromJNI(jniHandle);
        super.finalize();
    }

    /**
     * The single consumer of cmdMsgQueue, so commands reach the native layer one at a time and in
     * the order they were queued.
     */
    class CmdSendThread extends Thread {
        @Override
        public void run() {
            try {
                while (bExit != true) {
                    if (cmdMsgQueue.isEmpty()) {
                        // The queue has no blocking wait, so an idle sender checks again every 100
                        // ms; this is the most delay a new command waits before it is sent.
                        sleep(100);
                        continue;
                    }
                    String cmd = cmdMsgQueue.poll();

                    RTLogUtils.e("send msg:\"" + cmd + "\"");
                    // Commands taken from the queue while the handle is zero are dropped, not
                    // kept.
                    if (jniHandle != 0) sendCmdFromJNI(jniHandle, cmd);
                }
                // Runs only once bExit ends the loop, discarding any commands that were never
                // sent.
                cmdMsgQueue.clear();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Hands live frames pushed by AVStreamJNICallback to onDataListener on one thread, so frames
     * arrive in the order the native side delivered them.
     */
    class StreamQueueThread extends Thread {
        @Override
        public void run() {
            try {
                while (bExit != true) {
                    if (streamQueue.isEmpty()) {
                        // Polls every 10 ms when idle, the same pace as the talk and playback
                        // threads.
                        sleep(10);
                        continue;
                    }
                    StreamNode streamNode = streamQueue.poll();
                    if (null != onDataListener) {
                        // Video or audio is chosen by codec id in StreamNode.checkVideo; if no
                        // listener is set, the frame is taken off the queue and dropped.
                        if (streamNode.checkVideo()) {
                            onDataListener.OnLiveVideo(streamNode.stream, streamNode.videoInfo);
                        } else {
                            onDataListener.OnLiveAudio(streamNode.stream, streamNode.audioInfo);
                        }
                    }

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs one talk session: starts native talk, sends queued audio until the session ends, then
     * stops native talk.
     */
    class TalkDataQueueThread extends Thread {
        /**
         * The talk thread this one replaces; joining it first makes the earlier session's
         * stopTalkFromJNI finish before this session's startTalkFromJNI.
         */
        Thread previous;

        @Override
        public void run() {
            try {
                if (previous != null) {
                    previous.join();
                    previous = null;
                }
                startTalkFromJNI(jniHandle);
                // The loop ends when stopTalk clears bTalk, when the object is finalized, or when
                // a newer startTalk takes over talkThread.
                while (bExit != true && bTalk == true && talkThread == this) {
                    if (talkDataQueue.isEmpty()) {
                        sleep(10);
                        continue;
                    }
                    byte[] data = talkDataQueue.poll();

                    // The full array is sent; its length gives the byte count.
                    sendTalkDataFromJNI(jniHandle, data, data.length);
                }
                // Reached on every normal exit from the loop, so each startTalkFromJNI is paired
                // with a stop, unless the thread is interrupted.
                stopTalkFromJNI(jniHandle);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands playback frames to the listener, raises a read-end message near the end of the file,
     * and sends a final playback-end message once the session stops.
     */
    class PlaybackQueueThread extends Thread {
        /**
         * Makes the read-end message fire at most once per session.
         */
        private boolean isComplete = false;
        /**
         * Sum of video payload lengths delivered so far; audio bytes are not counted.
         */
        private long readSize = 0;
        private RecordFileBean currentRecordFile;
        public PlaybackQueueThread(RecordFileBean currentRecordFile) {
            this.currentRecordFile = currentRecordFile;
        }
        @Override
        public void run() {
            try {
                while (bExit != true && bStartPlayback == true && playbackThread == this) {
                    if (playbakcQueue.isEmpty()) {
                        sleep(10);
                        continue;
                    }
                    StreamNode streamNode = playbakcQueue.poll();

                    // Nodes with no buffer, or whose JSON header failed to parse (so neither info
                    // object was built), are skipped.
                    if (null != onDataListener && streamNode != null && streamNode.stream != null && (streamNode.videoInfo != null || streamNode.audioInfo != null)) {
                        if (streamNode.checkVideo()) {
                            onDataListener.OnPlaybackVideo(streamNode.stream, streamNode.videoInfo);
                            readSize += streamNode.videoInfo.len;
                            if (!isComplete) {
                                if (currentRecordFile != null) {
                                    // The read-end message fires once read video bytes reach the
                                    // file size minus 300000. Example: for a file of 1,000,000
                                    // bytes it fires when readSize reaches 700,000. The file's
                                    // size counts more than the video payload, which is why the
                                    // margin is there.
                                    if (readSize >= (currentRecordFile.getFileSize() - 300000)){
                                        onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_GET_PLAYBACK_READ_END, new CameraSetResult(0));
                                        isComplete = true;
                                    }
                                }

                            }
                        } else {
                            onDataListener.OnPlaybackAudio(streamNode.stream, streamNode.audioInfo);
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A thread replaced by a newer startPlayback leaves at once, so it does not clear the
            // new session's queue or send a stale end message.
            if (playbackThread != this) {
                return;
            }
            playbakcQueue.clear();
            currentRecordFile = null;
            //最后告诉什么时候播放完毕，所以等待2秒推流完毕后，才回调播完成
            if (null != onDataListener) {
                try {
                    // Waits 2 seconds before sending the end message, as the existing note says;
                    // an interrupt during this wait is thrown again as a RuntimeException.
                    sleep(2000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // Checked again after the wait, because a new playback may have started during
                // those 2 seconds.
                if (playbackThread == this) {
                    onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_GET_PLAYBACK_END, new CameraSetResult(0));
                }
            }
        }
    }

    @Override
    public int getCameraConnectionMode() {
        return 0;
    }

    // =======================================================================================================
    // CALL BACK FROM JNI
    // =======================================================================================================

    class StreamNode {
        /**
         * Builds a frame from the native buffer and its JSON header. If the header does not parse,
         * both info objects and stream stay null.
         */
        public StreamNode(ByteBuffer stream, String flag) {
            try {
                JSONObject jsonObject = new JSONObject(flag);
                codeid = jsonObject.getInt("codeid");
                // Codec ids at or above AV_CODEC_ID_PCMS16LE are treated as audio; lower ids are
                // treated as video. checkVideo uses the same split.
                if (codeid >= AVCommon.AV_CODEC_ID_PCMS16LE) {
                    audioInfo = new CameraCommon().new AudioInfo();
                    audioInfo.bitWidth = jsonObject.getInt("bitwidth");
                    audioInfo.channle = jsonObject.getInt("chn");
                    audioInfo.sampleRate = jsonObject.getInt("samplerate");
                    audioInfo.len = jsonObject.getInt("len");
                    audioInfo.codeid = jsonObject.getInt("codeid");
                } else {
                    videoInfo = new CameraCommon().new VideoInfo();
                    videoInfo.len = jsonObject.getInt("len");
                    videoInfo.pts = jsonObject.getInt("pts");
                    videoInfo.width = jsonObject.getInt("width");
                    videoInfo.height = jsonObject.getInt("height");
                    videoInfo.codeid = jsonObject.getInt("codeid");

                }

                // Copies the bytes from the source buffer's position up to its limit into a new
                // direct buffer of exactly that size; the put moves the source buffer's position
                // to its limit.
                this.stream = ByteBuffer.allocateDirect(stream.remaining());
                ((Buffer) this.stream).clear();
                this.stream.put(stream);
                ((Buffer) this.stream).flip();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public boolean checkVideo() {
            if (codeid < AVCommon.AV_CODEC_ID_PCMS16LE) {
                return true;
            } else {
                return false;
            }
        }

        int codeid;
        public CameraCommon.VideoInfo videoInfo;
        public CameraCommon.AudioInfo audioInfo;
        ByteBuffer stream;
    }

    /**
     * The native status code is passed to the listener unchanged, wrapped in CameraNetStatus.
     */
    private void cameraStatusJNICallback(int arg) {
        if (null != onDataListener)
            onDataListener.OnCameraStatus(new CameraNetStatus(arg));
    }

    /**
     * Native alarm callback; it forwards the alarm record to the listener as an AlarmLogBean under
     * MSG_TYPE_CLEAR_ALARM_LOG.
     */
    private void cameraAlarmJNICallback(String logInfo) {
        if (TextUtils.isEmpty(logInfo)) return;
        // Records without an alarm_time get the current Unix time in seconds added before the last
        // closing brace. Example: {"a":1} at 1000 seconds becomes {"a":1,"alarm_time":1000}. The
        // text must contain a '}', or substring throws.
        if (!logInfo.contains("alarm_time")) {
            long aIndex = System.currentTimeMillis() / 1000L;
            int lIndex = logInfo.lastIndexOf("}");
            String s = logInfo.substring(0, lIndex);
            logInfo = String.format("%s,\"alarm_time\":%d}", s, aIndex);
        }

        AlarmLogBean log = new AlarmLogBean(deviceId, logInfo);
        if (null != onDataListener)
            onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_CLEAR_ALARM_LOG, log);
    }

    /**
     * Every native notification is passed on as NOTIFY_RECING, with its raw text in a
     * CameraNotifyInfo.
     */
    private void cameraNotifyJNICallback(String notifyMsg) {
        RTLogUtils.d("cameraNotifyJNICallback " + notifyMsg);
        if (null != onDataListener)
            onDataListener.OnCmdMsg(CameraMsgType.NOTIFY_RECING, new CameraNotifyInfo(deviceId, notifyMsg));
    }


    /**
     * Runs on the native caller's thread; it only copies the frame and queues it, and
     * StreamQueueThread does the delivery.
     */
    private void AVStreamJNICallback(Object stream, String flag) {
        streamQueue.add(new StreamNode((ByteBuffer) stream, flag));
    }

    /**
     * Like AVStreamJNICallback, but it feeds the playback queue.
     */
    private void AVFileStreamJNICallback(Object stream, String flag) {
        playbakcQueue.add(new StreamNode((ByteBuffer) stream, flag));
    }

    /**
     * Each download chunk goes into tfFile and is reported as progress; chunks that arrive while
     * tfFile is null are ignored.
     */
    private void DownloadFileJNICallback(Object stream, String flag) {
        if (tfFile == null) return;
        tfFile.setResult((ByteBuffer) stream, flag);
        if (mOnDownloadStateListener != null)
            mOnDownloadStateListener.downloading(tfFile);
        // An end flag of 0 marks the last chunk. stopDownloadTfFile then stops the native download
        // and, seeing the same flag, reports downloadCompletes instead of downloadCancel.
        if (tfFile.getEnd_flag() == 0) {
            stopDownloadTfFile();
        }
    }

    /**
     * Native reply callback. The reply is unpacked into a typed object, which goes to
     * onDataListener under the message type Unpack found, and the raw text goes to
     * onCmdMsgListener.
     */
    private void CmdMsgJNICallback(String cmdStr, String head) {

        // A null result means the reply produced nothing to deliver, so neither listener hears
        // about it.
        Object obj = rtjcgi2ParmBean.Unpack(deviceId, 5, cmdStr, head);
        if (null == obj)
            return;

        //权限校验失败时结果为-1
        if (CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY == rtjcgi2ParmBean.msgType) {
            ApabilityBean data = (ApabilityBean) obj;
            data.setNameParam(1);
            if (data.getResult() == -1) {
                onDataListener.OnCameraStatus(new CameraNetStatus(8));
                return;
            }
        }

        if (null != onDataListener)
            if (rtjcgi2ParmBean.msgType != -1)
                onDataListener.OnCmdMsg(rtjcgi2ParmBean.msgType, obj);

        if (null != onCmdMsgListener)
            onCmdMsgListener.onCallback(5, rtjcgi2ParmBean.msgType, cmdStr);

    }

    //========================================================================================================
    // NATIVE FUNCTION
    //========================================================================================================

    private native long InitFromJNI();

    /**
     * Every native call after InitFromJNI takes the handle it returned.
     */
    private native int DeinitFromJNI(long handle);

    private native int loginFromJNI(long handle, CameraCommon.LoginParm parm);


    private native int logoutFromJNI(long handle);

    private native int sendCmdFromJNI(long handle, String cmdStr);


    private native int startLiveAudioFromJNI(long handle);

    private native int stopLiveAudioFromJNI(long handle);

    private native int startTalkFromJNI(long handle);

    private native int sendTalkDataFromJNI(long handle, byte[] stream, int len);

    private native int stopTalkFromJNI(long handle);


    private native int startPlaybackFromJNI(long handle, String fileName);

    private native int stopPlaybackFromJNI(long handle);

    private native int startDownloadVideoFromJNI(long handle);

    private native int stopDownloadVideoFromJNI(long handle);

    private native int startDownloadPicFromJNI(long handle);

    private native int stopDownloadPicFromJNI(long handle);

    //========================================================================================================
    // CMD
    //========================================================================================================


    @Override
    public void login(final CameraCommon.LoginParm parm) {
        // Stored at once, before the native login finishes, so commands queued right after login
        // already have credentials.
        this.loginParm = parm;
        // The native login runs on a new thread so the caller is not blocked; its result is not
        // read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (jniHandle != 0) {
                    loginFromJNI(jniHandle, parm);
                }
            }
        }).start();
    }

    @Override
    public void logout() {
        // Runs the native logout on a new thread; the queues and worker threads keep running.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (jniHandle != 0)
                    logoutFromJNI(jniHandle);
            }
        }).start();

    }

    @Override
    public void sleep() {
    }

    @Override
    public void wakeup() {
    }


    /**
     * Turns a message type and its parameter bean into one CGI request and queues it for
     * CmdSendThread. Message types not matched below queue nothing, and each parameter is cast to
     * the bean type its branch expects.
     */
    @Override
    public void sendMsg(int msgType, Object param) {
        String cmd = "";
        if (msgType == CameraMsgType.MSG_TYPE_CAMERA_CONTROL) {
            CameraControlBean para = (CameraControlBean)param;
            // Locale.US keeps %d formatting the same on every device locale.
            cmd = String.format(Locale.US, "GET /camera_control.cgi?&param=%d&value=%d&loginuse=%s&loginpas=%s&user=%s&pwd=%s", para.param, para.value, loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_DECODER_CONTROL) {
            PTZControlBean bean = (PTZControlBean)param;
            // Actions 0 to 7 give command (action / 2) * 2, with onestep=1 for even actions and
            // onestep=0 for odd ones. Example: action 5 gives command=4&onestep=0. Other action
            // values queue nothing.
            if (bean.action == 0) {
                cmd = String.format("GET /decoder_control.cgi?&command=0&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (bean.action == 1) {
                cmd = String.format("GET /decoder_control.cgi?&command=0&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (bean.action == 2) {
                cmd = String.format("GET /decoder_control.cgi?&command=2&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (bean.action == 3) {
                cmd = String.format("GET /decoder_control.cgi?&command=2&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (bean.action == 4) {
                cmd = String.format("GET /decoder_control.cgi?&command=4&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (bean.action == 5) {
                cmd = String.format("GET /decoder_control.cgi?&command=4&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (bean.action == 6) {
                cmd = String.format("GET /decoder_control.cgi?&command=6&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (bean.action == 7) {
                cmd = String.format("GET /decoder_control.cgi?&command=6&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_WIFI_SCAN) {
            cmd = String.format("GET /wifi_scan.cgi?&loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_WIFI) {
            WifiBean bean = (WifiBean)param;
            // SSID and password are each passed through CharCodingUtils.printfArray before they go
            // into the request.
            String ssid = CharCodingUtils.printfArray(bean.getSsid());
            String pwd = CharCodingUtils.printfArray(bean.getPwd());
            // The same password string fills both key1 and wpa_psk.
            cmd = String.format("GET /set_wifi.cgi?enable=1&ssid=%s&key1=%s&authtype=2&wpa_psk=%s&loginuse=%s&loginpas=%s&user=%s&pwd=%s&", ssid, pwd, pwd, loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_UPDATE_CAMERA) {
            UpdateCameraBean bean = (UpdateCameraBean)param;
            cmd = String.format("GET /upgrade.cgi?&path=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s", bean.getUrl(), loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS) {
            cmd = String.format("GET /get_camera_params.cgi?&user=%s&pwd=%s&loginuse=%s&loginpas=%s", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_USER) {
            UserInfoBean bean = (UserInfoBean)param;
            cmd = String.format("GET /set_users.cgi?user1=&pwd1=&user2=&pwd2=&user3=%s&pwd3=%s&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                    bean.getUser3(), bean.getPwd3(), loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_RECORD) {
            cmd = String.format("GET /get_record.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_FORMAT_SD) {
            cmd = String.format("GET /set_formatsd.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_SD_REC_EX) {
            cmd = String.format("GET /get_sd_record_ex.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_SD_REC_EX) {
            RecordParamBean bean = (RecordParamBean)param;
            // Only mode, full-time, alarm time and timelapse enable come from the bean; every
            // other field has the fixed value written here.
            cmd = String.format(Locale.US, "GET /set_sd_record_ex.cgi?sd_rec_mode=%d&full_time=%d&alarm_time=%d&timelapse_enable=%d&timelapse_time=1&timeplan_enable=1&timeplan_starttime=0&timeplan_endtime=96&looprec_enable=1&audiorec_enable=1&resolution_rec=1&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                    bean.sdRecMode, bean.fullRecTime, bean.alarmRecTime, bean.timelapseRecEnable, loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_NEW_RECORD_FILE) {
            SearchRecordFileListBean bean = (SearchRecordFileListBean)param;
            cmd = String.format(Locale.US, "GET /get_new_record_file.cgi?starttime=%s&endtime=%s&page=%d&pagesize=%d&filetype=%d&showtype=0&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                    bean.getStartTime(), bean.getEndTime(), bean.getPageIndex(), bean.getPageSize(), bean.getFileType(), loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            if (!TextUtils.isEmpty(cmd))
                cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_ALARM_EX) {
            cmd = String.format("GET /get_alarm_ex.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_ALARM_EX) {
            AlarmExBean bean = (AlarmExBean)param;
            // Only motion sensitivity and interval come from the bean; every other alarm setting
            // is sent with the fixed value written here.
            cmd = String.format(Locale.US, "GET /set_alarm_ex.cgi?md_alarmType=0&md_sensitive=%d&md_interval=%d&md_emailsnap=0&md_ftpsnap=0&md_ftprec=0&io_enable=0&io_interval=10&io_emailsnap=0&io_ftpsnap=0&io_ftprec=0&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                    bean.getMdSensitive(), bean.getMdInterval(), loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE) {
            cmd = String.format("GET /get_sd_cache_snap.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_REBOOT_DEVICE) {
            cmd = String.format("GET /reboot_device.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_FACTORY_RESET) {
            cmd = String.format("GET /factory_reset.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_NETWORK) {
            cmd = String.format("GET /get_network.cgi?&loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            if (!TextUtils.isEmpty(cmd))
                cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_PUSH) {
            PushBean bean = (PushBean) param;
            // The push enable flag is sent as 1 or 0; the other bean values go in as formatted.
            cmd = String.format(Locale.US,"GET /set_rt_push.cgi?&androidenable=%d&platformtype=%d&registtime=%s&appid=%s&apptoken=%s&serverkey=%s&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                    bean.getEnable() ? 1 : 0, bean.getPlatformType(), bean.getRegistTime(), bean.getJiGuangAppKey(), bean.getFcmToken(), bean.getServerKey(),
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_DATETIME) {
            // The parameter must be an Integer; it is sent as the tz value.
            Integer index = (Integer)param;
            cmd = String.format(Locale.US, "GET /set_datetime.cgi?tz=%d&ntp_enable=1&ntp_svr=time.windows.com&time_mode=0&date_format=0&dst_mode=off&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                    index, loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY) {
            cmd = String.format("GET /check_user.cgi?&user=%s&pwd=%s&loginuse=%s&loginpas=%s", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
            // The status update goes out as soon as the request is queued, before any reply;
            // onDataListener must be set here, because this line does not check for null.
            onDataListener.OnCameraStatus(new CameraNetStatus(2));
        }
    }

    @Override
    public void startLiveVideo(int mode) {
        String cmd = "";
        cmd = String.format(Locale.US, "GET /livestream.cgi?streamid=10&res=%d&loginuse=%s&loginpas=%s&user=%s&pwd=%s", 0, loginParm.user, loginParm.password, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
    }

    @Override
    public void stopLiveVideo() {
        String cmd = "";
        cmd = String.format("GET /livestream.cgi?&loginuse=%s&loginpas=%s&user=%s&pwd=%s&streamid=16&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
    }


    @Override
    public void switchLiveVideo(int streamIndex) {
        String cmd = "";
        // Index 0 asks for res=0, and any other index asks for res=3.
        if (streamIndex == 0) {
            cmd = String.format("GET /livestream.cgi?&streamid=10&res=0&loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else {
            cmd = String.format("GET /livestream.cgi?&streamid=10&res=3&loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        }

    }

    @Override
    public void startLiveAudio(int mode) {
        // Native audio handling starts before the request is queued, and stopLiveAudio below uses
        // the same order.
        startLiveAudioFromJNI(jniHandle);
        String cmd = "";
        cmd = String.format("GET /audiostream.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&streamid=1&audioformat=1", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
    }

    @Override
    public void stopLiveAudio() {
        stopLiveAudioFromJNI(jniHandle);
        String cmd = "";
        cmd = String.format("GET /audiostream.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&streamid=16", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
    }

    @Override
    public void startTalk() {
        // The flag is raised before the thread starts, so the new thread's loop condition is true
        // from its first check.
        bTalk = true;
        String cmd = "";
        cmd = String.format("GET /decoder_control.cgi?&command=21&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        TalkDataQueueThread talkDataQueueThread = new TalkDataQueueThread();
        // The new thread waits for the current one to finish, then becomes the one older threads
        // compare against.
        talkDataQueueThread.previous = talkThread;
        talkThread = talkDataQueueThread;
        talkDataQueueThread.start();
    }

    @Override
    public void sendTalkData(CameraCommon.AudioInfo inAudioInfo, byte[] buf) {
        // Only the buffer is queued; the audio info argument is not used here.
        talkDataQueue.add(buf);
    }

    @Override
    public void stopTalk() {
        String cmd = "";
        cmd = String.format("GET /decoder_control.cgi?&command=21&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        // Clearing the flag ends the talk thread's loop, and that thread then calls
        // stopTalkFromJNI.
        bTalk = false;
    }

    @Override
    public void startPlayback(RecordFileBean fileBean) {
        // A second start while playback is active does nothing; stopPlayback must run first.
        if (bStartPlayback) return;
        bStartPlayback = true;
        PlaybackQueueThread playbackQueueThread = new PlaybackQueueThread(fileBean);
        // playbackThread is set before the thread starts so the new thread passes its own check at
        // once, and any earlier thread that is still waiting sees it has been replaced.
        playbackThread = playbackQueueThread;
        playbakcQueue.clear();
        // The native side is started with an empty name; the file is chosen by the third request
        // below, which carries fileBean's URL with offset 0.
        startPlaybackFromJNI(jniHandle, "");
        playbackQueueThread.start();
        String cmd = "";
        // This request passes loginParm.uid as the token.
        cmd = String.format("GET /livestream.cgi?&token=%s&user=%s&pwd=%s&streamid=20&", loginParm.uid, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        cmd = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=1", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        cmd = String.format("GET /livestream.cgi?streamid=4&filename=%s&offset=0&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",fileBean.getUrl(), loginParm.user, loginParm.password, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
    }

    @Override
    public void stopPlayback() {
        // A stop without an active playback does nothing. Clearing the flag ends the playback
        // thread's loop, and that thread later sends MSG_TYPE_GET_PLAYBACK_END.
        if (!bStartPlayback) return;
        bStartPlayback = false;
        String cmd = "";
        cmd = String.format("GET /livestream.cgi?streamid=17&loginuse=%s&loginpas=%s&user=%s&pwd=%s&", loginParm.user, loginParm.password, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        cmd = String.format("GET /livestream.cgi?&user=%s&pwd=%s&streamid=16&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        cmd = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=16", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        // The three stop requests are queued before the native playback is stopped, but they are
        // sent later by CmdSendThread.
        stopPlaybackFromJNI(jniHandle);
    }

    @Override
    public void startDownloadTfFile() {
        // Needs tfFile set with a non-empty URL; otherwise nothing is started and no request is
        // queued.
        if (null == tfFile) return;
        if (TextUtils.isEmpty(tfFile.getUrl())) return;
        // Download type 0 selects the native video download, and any other type selects the
        // picture download; the same type is sent as filetype.
        if (tfFile.getDownloadType() == 0) {
            startDownloadVideoFromJNI(jniHandle);
        } else {
            startDownloadPicFromJNI(jniHandle);
        }
        String cmd = String.format(Locale.US, "GET /start_download.cgi?&filename=%s&filetype=%d&loginuse=%s&loginpas=%s&user=%s&pwd=%s&", tfFile.getUrl(), tfFile.getDownloadType(),
                loginParm.user, loginParm.password, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
    }

    @Override
    public void stopDownloadTfFile() {
        // Has the same preconditions as startDownloadTfFile, so a stop without a usable tfFile
        // reports nothing to the listener.
        if (null == tfFile) return;
        if (TextUtils.isEmpty(tfFile.getUrl())) return;
        if (tfFile.getDownloadType() == 0) {
            stopDownloadVideoFromJNI(jniHandle);
        } else {
            stopDownloadPicFromJNI(jniHandle);
        }
        String cmd = String.format("GET /stop_download.cgi?&filename=%s&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                tfFile.getUrl(), loginParm.user, loginParm.password, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);

        if (mOnDownloadStateListener != null) {
            // An end flag of 0 means the last chunk arrived, so the download is reported complete;
            // any other value is reported as a cancel.
            if (tfFile.getEnd_flag() == 0) {
                mOnDownloadStateListener.downloadCompletes();
            } else {
                mOnDownloadStateListener.downloadCancel();
            }
        }
    }

    @Override
    public String getName() {
        return "JxlRTJ";
    }


}
