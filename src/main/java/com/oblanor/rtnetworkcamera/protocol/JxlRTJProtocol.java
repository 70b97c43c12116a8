/*
 * Bridges a camera driven by CGI-style GET command strings to a native library, through a handle
 * obtained from InitFromJNI. Public API calls build command strings from the login user and
 * password and append them to cmdMsgQueue, which CmdSendThread drains in order into
 * sendCmdFromJNI. Native callbacks push frame buffers into streamQueue or playbakcQueue, and
 * StreamQueueThread or PlaybackQueueThread hand them to onDataListener. Talk audio flows the other
 * way, through talkDataQueue to the current TalkDataQueueThread. Volatile flags (bExit, bTalk,
 * bStartPlayback, playbackSession, talkThread) tell each worker thread when to stop, and login
 * must run before any method that reads loginParm.
 */
package com.oblanor.rtnetworkcamera.protocol;

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.CameraNetStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSetResult;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PTZControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.SearchRecordFileListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.UserInfoBean;
import com.oblanor.rtnetworkcamera.media.AVCommon;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class JxlRTJProtocol extends BaseProtocol {
    /**
     * Native handle from InitFromJNI, where 0 means initialization failed. In that case the
     * constructor starts no worker threads, and login, logout and CmdSendThread skip their native
     * calls.
     */
    private long jniHandle = 0;
    /**
     * Command strings in the order they were queued; CmdSendThread is the consumer that sends
     * them.
     */
    private ConcurrentLinkedQueue<String> cmdMsgQueue = new ConcurrentLinkedQueue<>();
    /**
     * Live frames copied out of AVStreamJNICallback and consumed by StreamQueueThread.
     */
    private ConcurrentLinkedQueue<StreamNode> streamQueue = new ConcurrentLinkedQueue<>();
    /**
     * Microphone buffers from sendTalkData, drained by the current TalkDataQueueThread. Buffers
     * still queued when one talk session ends stay here and are sent by the next session.
     */
    private ConcurrentLinkedQueue<byte[]> talkDataQueue = new ConcurrentLinkedQueue<>();
    /**
     * Playback frames from AVFileStreamJNICallback, drained by the PlaybackQueueThread of the
     * current session.
     */
    private ConcurrentLinkedQueue<StreamNode> playbakcQueue = new ConcurrentLinkedQueue<>();
    /**
     * Set only in finalize; every worker loop checks it and leaves when it is true.
     */
    private volatile boolean bExit = false;
    private volatile boolean bTalk = false;
    private volatile boolean bStartPlayback = false;
    /**
     * Incremented by each startPlayback. A PlaybackQueueThread captures the value when it is built
     * and stops serving frames once the value no longer matches.
     */
    private volatile int playbackSession = 0;
    /**
     * The newest talk thread. An older thread sees that it is no longer current and leaves its
     * loop.
     */
    private volatile TalkDataQueueThread talkThread;
    /**
     * Set by login and read by every command builder, so login must be called before any of them.
     */
    private CameraCommon.LoginParm loginParm;
    /**
     * Both the lock and the parser for command replies. Its msgType field is read under the same
     * lock as Unpack, so the parsed object and its type stay paired when callbacks arrive on
     * different threads.
     */
    private RTJCGI2ParmBean rtjcgi2ParmBean = new RTJCGI2ParmBean();

    /**
     * Both worker threads start only when the native handle is non-zero. A failed init leaves
     * nothing to drain cmdMsgQueue or streamQueue.
     */
    public JxlRTJProtocol(String deviceId) {
        super(deviceId);
        jniHandle = InitFromJNI();
        if (jniHandle != 0) {
            new CmdSendThread().start();
            new StreamQueueThread().start();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Raising bExit before releasing the native handle lets the worker loops see the flag on
        // their next check and end.
        bExit = true;
        if (jniHandle != 0) {
            DeinitFromJNI(jniHandle);
        }
        super.finalize();
    }

    @Override
    public int getCameraConnectionMode() {
        return -1;
    }

    @Override
    public void login(CameraCommon.LoginParm loginParm) {
        // loginParm is stored on the calling thread before the native login starts, so command
        // builders called right after login already see it. The native call runs on a new thread,
        // and login returns before it finishes.
        this.loginParm = loginParm;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (jniHandle != 0) {
                    loginFromJNI(jniHandle, loginParm);
                }
            }
        }).start();
    }

    @Override
    public void logout() {
        // The native logout runs on its own thread and is skipped when init failed. Queued
        // commands and the stream flags are left untouched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (jniHandle != 0) {
                    logoutFromJNI(jniHandle);
                }
            }
        }).start();
    }

    @Override
    public void sendMsg(int type, Object bean) {
        if (type == CameraMsgType.MSG_TYPE_CAMERA_CONTROL) {
            // Image rotate, IR-cut and LED settings each map to one decoder_control command. For
            // IR-cut and LED, any value other than the open constant sends onestep=0. An unmatched
            // param or rotate value queues nothing, but the synthetic reply below is still
            // delivered.
            String cgi = null;
            CameraControlBean controlBean = (CameraControlBean) bean;
            if (controlBean.param == CameraControlBean.PARAM_IMAGE_ROTATE) {
                if (controlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_ON || controlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_OFF) {
                    cgi = String.format("GET /decoder_control.cgi?&command=10&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cgi);
                } else if (controlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_ON || controlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_OFF) {
                    cgi = String.format("GET /decoder_control.cgi?&command=8&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cgi);
                }
            } else if (controlBean.param == CameraControlBean.PARAM_IRCUT_LED) {
                if (controlBean.value == CameraControlBean.VALUE_IRCUT_LED_OPEN) {
                    cgi = String.format("GET /decoder_control.cgi?&command=15&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cgi);
                } else {
                    cgi = String.format("GET /decoder_control.cgi?&command=15&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cgi);
                }
            } else if (controlBean.param == CameraControlBean.PARAM_LED) {
                if (controlBean.value == CameraControlBean.VALUE_LED_OPEN) {
                    cgi = String.format("GET /decoder_control.cgi?&command=14&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cgi);
                } else {
                    cgi = String.format("GET /decoder_control.cgi?&command=14&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cgi);
                }
            }

            // Feed a synthetic success reply through the command callback
            CmdMsgJNICallback("result=0;", "{\"startcode\":2561,\"cmd\":24594,\"len\":11,\"version\":256}");
        } else if (type == CameraMsgType.MSG_TYPE_DECODER_CONTROL) {
            String cgi = null;
            PTZControlBean controlBean = (PTZControlBean) bean;
            // Even actions send onestep=1 and odd actions send onestep=0, with the command equal
            // to the action with its low bit cleared. For example, action 5 becomes
            // command=4&onestep=0. Actions outside 0..7 queue nothing.
            if (controlBean.action == 0) {
                cgi = String.format("GET /decoder_control.cgi?&command=0&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cgi);
            } else if (controlBean.action == 1) {
                cgi = String.format("GET /decoder_control.cgi?&command=0&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cgi);
            } else if (controlBean.action == 2) {
                cgi = String.format("GET /decoder_control.cgi?&command=2&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cgi);
            } else if (controlBean.action == 3) {
                cgi = String.format("GET /decoder_control.cgi?&command=2&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cgi);
            } else if (controlBean.action == 4) {
                cgi = String.format("GET /decoder_control.cgi?&command=4&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cgi);
            } else if (controlBean.action == 5) {
                cgi = String.format("GET /decoder_control.cgi?&command=4&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cgi);
            } else if (controlBean.action == 6) {
                cgi = String.format("GET /decoder_control.cgi?&command=6&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cgi);
            } else if (controlBean.action == 7) {
                cgi = String.format("GET /decoder_control.cgi?&command=6&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cgi);
            }
        } else if (type == CameraMsgType.MSG_TYPE_GET_NEW_RECORD_FILE) {
            SearchRecordFileListBean searchRecordFileListBean = (SearchRecordFileListBean) bean;
            // Locale.US keeps the page and count digits ASCII. Page index and size pass through
            // unchanged: page 2 with size 20 gives page=2&count=20.
            String cgi = String.format(Locale.US, "GET /getfilelist.cgi?&type=1&page=%d&count=%d&user=%s&pwd=%s&loginuse=%s&loginpas=%s", searchRecordFileListBean.getPageIndex(), searchRecordFileListBean.getPageSize(), loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cgi);

        } else if (type == CameraMsgType.MSG_TYPE_SET_USER) {
            UserInfoBean userInfoBean = (UserInfoBean) bean;

            // The new name and password come from getUser3 and getPwd3. The current credentials
            // are repeated in both the user/pwd pair and the loginuse/loginpas pair.
            String cgi = String.format("GET /rename.cgi?next_url=&user=%s&pwd=%s&newuser=%s&newpas=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s", loginParm.user, loginParm.password, userInfoBean.getUser3(), userInfoBean.getPwd3(), loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cgi);

        } else if (type == CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY) {
            // The capability set is built locally rather than queried from the device
            JSONObject capObject = new JSONObject();
            // If a put fails, the exception is printed and whatever capObject holds by then is
            // still wrapped and delivered.
            try {
                JSONObject basefuncObject = new JSONObject();
                basefuncObject.put("realTimeVideo", 1);
                basefuncObject.put("voiceSpeak", 1);
                basefuncObject.put("voiceListen", 1);
                basefuncObject.put("remotePlayback", 1);
                basefuncObject.put("ptzControl", 1);
                basefuncObject.put("parameter", 0);

                JSONObject baseparamObject = new JSONObject();
                baseparamObject.put("networkParam", 0);
                baseparamObject.put("ftpParam", 0);
                baseparamObject.put("emailParam", 0);
                baseparamObject.put("userParam", 1);
                baseparamObject.put("alarmParam", 0);
                baseparamObject.put("timeParam", 0);
                baseparamObject.put("tfParam", 0);
                baseparamObject.put("wifiParam", 0);
                baseparamObject.put("recParam", 0);


                JSONObject videoAttrObject = new JSONObject();
                videoAttrObject.put("colorAttr", 0);
                videoAttrObject.put("powerAttr", 0);
                videoAttrObject.put("zoomAttr", 0);
                videoAttrObject.put("focusAttr", 0);
                videoAttrObject.put("streamAttr", 1);
                videoAttrObject.put("flipMirror", 1);


                JSONObject extfuncObject = new JSONObject();
                extfuncObject.put("reboot", 0);
                extfuncObject.put("factory", 0);
                extfuncObject.put("format", 0);
                extfuncObject.put("alarmpicture", 0);
                extfuncObject.put("alarmvideo", 0);
                extfuncObject.put("timemode", 0);
                extfuncObject.put("unmounttf", 0);
                extfuncObject.put("controlled", 1);
                extfuncObject.put("controlwled", 0);
                extfuncObject.put("controlircut", 1);//IR
                extfuncObject.put("timeircut", 0);

                capObject.put("p2pDevVersion", "1.0.0.4");
                capObject.put("showstmswitch", "");
                capObject.put("wififormat", 1);
                capObject.put("audioformat", 0);
                capObject.put("resolution", 1);
                capObject.put("mainStreamFmt", 2);
                capObject.put("subStreamFmt", 2);
                capObject.put("mobStreamFmt", 2);
                capObject.put("onlinenum", 1);
                capObject.put("pushplatform", 0);
                capObject.put("tfstate", 1);
                capObject.put("batvalue", -1);
                capObject.put("isshowall", 0);
                capObject.put("sysver", "20210601");
                capObject.put("basefunc", basefuncObject);
                capObject.put("baseparam", baseparamObject);
                capObject.put("videoAttr", videoAttrObject);
                capObject.put("extfunc", extfuncObject);
                capObject.put("nameParam", 1);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApabilityBean apabilityBean = new ApabilityBean(capObject.toString());
            // Status 2 is reported first and the capability message second, both synchronously on
            // the calling thread.
            onDataListener.OnCameraStatus(new CameraNetStatus(2));
            onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, apabilityBean);
        }
    }

    @Override
    public void startLiveVideo(int definition) {
        // The stream start command is queued before switchLiveVideo's definition command, and
        // CmdSendThread sends them in that order.
        String cgi = String.format("GET /livestream.cgi?&user=%s&pwd=%s&streamid=20&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);
        switchLiveVideo(definition);
    }

    @Override
    public void stopLiveVideo() {
        String cgi = String.format("GET /livestream.cgi?&user=%s&pwd=%s&streamid=16&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);
    }

    @Override
    public void switchLiveVideo(int definition) {
        String cgi = null;
        // Definition 0 selects command 12; any other value, negatives included, selects command
        // 13.
        if (definition == 0) {
            cgi = String.format("GET /decoder_control.cgi?&command=12&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
            cmdMsgQueue.add(cgi);
        } else {
            cgi = String.format("GET /decoder_control.cgi?&command=13&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
            cmdMsgQueue.add(cgi);
        }
    }

    @Override
    public void startLiveAudio(int definition) {
        String cgi = null;
        cgi = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=1", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);
    }

    @Override
    public void stopLiveAudio() {
        String cgi = null;
        cgi = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=16", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);
    }

    @Override
    public void startTalk() {
        // bTalk must be true before the thread starts, or its loop exits at once. Each call starts
        // another talk thread, which waits for the one before it to end.
        bTalk = true;
        String cgi = null;
        cgi = String.format("GET /decoder_control.cgi?&command=21&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);
        // Chaining previous makes the new thread join the old one before calling startTalkFromJNI.
        // As a result, the native start and stop calls of successive sessions never overlap.
        TalkDataQueueThread talkDataQueueThread = new TalkDataQueueThread();
        talkDataQueueThread.previous = talkThread;
        talkThread = talkDataQueueThread;
        talkDataQueueThread.start();
    }

    @Override
    public void sendTalkData(CameraCommon.AudioInfo audioInfo, byte[] buffer) {
        // The buffer reference is queued as given, and audioInfo is not used. Data sent while no
        // talk thread is running waits in the queue.
        talkDataQueue.add(buffer);
    }

    @Override
    public void stopTalk() {
        String cgi = null;
        cgi = String.format("GET /decoder_control.cgi?&command=21&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);
        // bTalk is cleared after the stop command is queued. The talk thread leaves its loop on
        // its next check and then calls stopTalkFromJNI.
        bTalk = false;
    }

    @Override
    public void startPlayback(RecordFileBean fileBean) {
        // The flag makes repeated starts do nothing until stopPlayback runs.
        if (bStartPlayback) return;
        bStartPlayback = true;

        startPlaybackFromJNI(jniHandle, "");
        // The session number is incremented before the consumer thread is constructed, so the new
        // thread captures the new value and any older playback thread stops.
        playbackSession++;
        (new PlaybackQueueThread()).start();

        // Live video, then live audio, then the playback command carrying the file's index are
        // queued in that order.
        String cgi = String.format("GET /livestream.cgi?&user=%s&pwd=%s&streamid=20&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);

        cgi = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=1", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);

        cgi = String.format(Locale.US, "GET /decoder_control.cgi?&command=18&onestep=1&index=%d&user=%s&pwd=%s&", fileBean.getPlayBackInfo().index, loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);
    }

    @Override
    public void stopPlayback() {
        // Clearing bStartPlayback ends the current PlaybackQueueThread loop. The playback stop
        // command is queued before the live video and audio stop commands.
        if (!bStartPlayback) return;
        bStartPlayback = false;

        String cgi = null;
        cgi = String.format("GET /decoder_control.cgi?&command=18&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);

        cgi = String.format("GET /livestream.cgi?&user=%s&pwd=%s&streamid=16&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);

        cgi = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=16", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cgi);

        // The native stop is called immediately, while the commands queued above are sent later by
        // CmdSendThread.
        stopPlaybackFromJNI(jniHandle);
    }

    @Override
    public void startDownloadTfFile() {

    }

    @Override
    public void stopDownloadTfFile() {

    }

    @Override
    public void sleep() {

    }

    @Override
    public void wakeup() {

    }

    @Override
    public String getName() {
        return "JxlRTJ";
    }

    /**
     * Owns a copy of one frame together with its video or audio description, parsed from the
     * native info JSON.
     */
    class StreamNode {
        public CameraCommon.VideoInfo videoInfo;
        public CameraCommon.AudioInfo audioInfo;
        int codeid;
        ByteBuffer stream;

        public StreamNode(ByteBuffer stream, String info) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                this.codeid = jsonObject.getInt("codeid");
                int len = jsonObject.getInt("len");
                // The copied length is the header's len clamped to what the buffer holds. For
                // example, len 1500 with 1200 bytes remaining gives 1200, and a negative len gives
                // 0.
                int size = Math.max(0, Math.min(len, stream.remaining()));

                // Codec ids at or above the PCM id count as audio and lower ids as video;
                // checkVideo applies the same threshold.
                if (this.codeid >= AVCommon.AV_CODEC_ID_PCMS16LE) {
                    this.audioInfo = new CameraCommon().new AudioInfo();
                    this.audioInfo.bitWidth = jsonObject.getInt("bitwidth");
                    this.audioInfo.channle = jsonObject.getInt("chn");
                    this.audioInfo.sampleRate = jsonObject.getInt("samplerate");
                    this.audioInfo.len = size;
                    this.audioInfo.codeid = jsonObject.getInt("codeid");
                } else {
                    this.videoInfo = new CameraCommon().new VideoInfo();
                    this.videoInfo.len = size;
                    this.videoInfo.width = jsonObject.getInt("width");
                    this.videoInfo.height = jsonObject.getInt("height");
                    this.videoInfo.codeid = jsonObject.getInt("codeid");
                }

                this.stream = ByteBuffer.allocateDirect(size);//创建新的字节缓冲区
                this.stream.clear();
                // Copying through a duplicate leaves the caller's position and limit unchanged.
                // The flip then sets position 0 and limit size, so consumers read exactly the
                // copied bytes.
                ByteBuffer src = stream.duplicate();
                src.limit(src.position() + size);
                this.stream.put(src);
                this.stream.flip();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public boolean checkVideo() {
            return this.codeid < AVCommon.AV_CODEC_ID_PCMS16LE;
        }

    }

    /**
     * Sends queued commands one at a time and sleeps 100 ms whenever the queue is empty.
     */
    class CmdSendThread extends Thread {

        @Override
        public void run() {
            try {
                while (!bExit) {
                    if (cmdMsgQueue.isEmpty()) {
                        sleep(100);
                        continue;
                    }
                    String cmd = cmdMsgQueue.poll();
                    if (jniHandle != 0) {
                        sendCmdFromJNI(jniHandle, cmd);
                    }
                }
                // Commands still pending are dropped once bExit is set.
                cmdMsgQueue.clear();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The consumer of streamQueue, polling every 10 ms. Frames taken while onDataListener is null
     * are discarded.
     */
    class StreamQueueThread extends Thread {
        public void run() {
            try {
                while (!bExit) {
                    if (streamQueue.isEmpty()) {
                        Thread.sleep(10);
                        continue;
                    }
                    StreamNode frame = streamQueue.poll();
                    if (onDataListener != null) {
                        if (frame.checkVideo()) {
                            onDataListener.OnLiveVideo(frame.stream, frame.videoInfo);
                        } else {
                            onDataListener.OnLiveAudio(frame.stream, frame.audioInfo);
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    class PlaybackQueueThread extends Thread {
        /**
         * Captured when the thread object is created, which is after startPlayback has incremented
         * playbackSession.
         */
        private final int session = playbackSession;

        public void run() {
            try {
                // The loop ends when stopPlayback clears the flag, a newer playback starts, or the
                // object exits.
                while (!bExit && bStartPlayback && session == playbackSession) {
                    if (playbakcQueue.isEmpty()) {
                        Thread.sleep(10);
                        continue;
                    }
                    StreamNode frame = playbakcQueue.poll();
                    if (onDataListener != null && frame != null) {
                        if (frame.checkVideo())
                            onDataListener.OnPlaybackVideo(frame.stream, frame.videoInfo);
                        else
                            onDataListener.OnPlaybackAudio(frame.stream, frame.audioInfo);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Leftover frames are discarded. The end message is sent 2 s later with result 0,
            // whether playback was stopped or the object exited, unless a newer playback started.
            if (session == playbackSession) {
                // Only the current session clears the queue, so a superseded thread cannot discard
                // frames that belong to a newer playback.
                playbakcQueue.clear();
            }
            if (onDataListener != null) {
                try {
                    // An interrupt during this wait is rethrown as a RuntimeException, which ends
                    // the thread without sending the end message.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                if (session == playbackSession) {
                    onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_GET_PLAYBACK_END, new CameraSetResult(0));
                }
            }
        }
    }

    /**
     * Runs one talk session: it waits for its predecessor and starts native talk. It then forwards
     * queued buffers until bTalk drops, bExit rises or a newer thread replaces it, and finally
     * stops native talk.
     */
    class TalkDataQueueThread extends Thread {
        /**
         * The talk thread started just before this one. It is cleared after the join so the
         * finished thread is no longer referenced.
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
                while (!bExit && bTalk && talkThread == this) {
                    if (talkDataQueue.isEmpty()) {
                        Thread.sleep(10);
                        continue;
                    }
                    byte[] data = talkDataQueue.poll();
                    sendTalkDataFromJNI(jniHandle, data, data.length);
                }
                stopTalkFromJNI(jniHandle);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the native status code in CameraNetStatus and forwards it only when a listener is set.
     */
    private void cameraStatusJNICallback(int type) {
        if (onDataListener != null) {
            onDataListener.OnCameraStatus(new CameraNetStatus(type));
        }
    }

    /**
     * Builds the node, which copies the frame, on the calling thread before queuing it for
     * StreamQueueThread.
     */
    private void AVStreamJNICallback(Object buffer, String info) {
        streamQueue.add(new StreamNode((ByteBuffer) buffer, info));
    }

    private void AVFileStreamJNICallback(Object buffer, String info) {
        playbakcQueue.add(new StreamNode((ByteBuffer) buffer, info));
    }

    /**
     * Also reached from sendMsg with a synthetic reply. A msgType of -1 skips onDataListener, but
     * onCmdMsgListener still receives the type and the raw result string.
     */
    private void CmdMsgJNICallback(String result, String headinfo) {
        Object object;
        int msgType;
        synchronized (rtjcgi2ParmBean) {
            object = rtjcgi2ParmBean.Unpack(deviceId, 2, result, headinfo);
            msgType = rtjcgi2ParmBean.msgType;
        }
        if (onDataListener != null && msgType != -1) {
            onDataListener.OnCmdMsg(msgType, object);
        }
        if (onCmdMsgListener != null) {
            onCmdMsgListener.onCallback(2, msgType, result);
        }
    }

    /**
     * The constructor treats a result of 0 as having no native handle.
     */
    private native long InitFromJNI();

    private native int DeinitFromJNI(long jniHandle);

    private native int loginFromJNI(long jniHandle, CameraCommon.LoginParm loginParm);

    private native int logoutFromJNI(long jniHandle);

    private native int sendCmdFromJNI(long jniHandle, String cmd);

    private native int startTalkFromJNI(long jniHandle);

    private native int sendTalkDataFromJNI(long jniHandle, byte[] data, int size);

    private native int stopTalkFromJNI(long jniHandle);

    private native int startPlaybackFromJNI(long jniHandle, String filename);

    private native int stopPlaybackFromJNI(long jniHandle);
}
