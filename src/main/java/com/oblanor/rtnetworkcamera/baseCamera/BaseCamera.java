/*
 * Wraps one network camera: it picks a protocol implementation from the numeric protocol code,
 * derives the id used on the wire, and turns the protocol's status, command and media callbacks
 * into LiveData values, listener calls and rendering on an attached RTVideoView. Requests go out
 * through sendMsg, which can park a callback in a timeout helper under the message type.
 * onCmdMsgHandler runs on the main thread and pulls that callback back out when a reply of the
 * same type arrives. For most protocol codes, login starts a reconnect thread that retries until
 * the status settles, and a low-power thread that asks the device to sleep after 30 idle seconds.
 * Both threads and the protocol callbacks share fields such as the status object, the data
 * timestamp and the sleep flag.
 */
package com.oblanor.rtnetworkcamera.baseCamera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmExBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSetResult;
import com.oblanor.rtnetworkcamera.baseCamera.bean.DownloadTfFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ElectricBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PushBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFCardParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.UpdateCameraBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiScanBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WorkModeBean;
import com.oblanor.rtnetworkcamera.base.RTTimeoutCallbackHelper;
import com.oblanor.rtnetworkcamera.database.camera.CameraInfo;
import com.oblanor.rtnetworkcamera.media.AudioRecorder;
import com.oblanor.rtnetworkcamera.media.record.RTMP4Record;
import com.oblanor.rtnetworkcamera.media.render.RTVideoView;
import com.oblanor.rtnetworkcamera.model.AppPhoto;
import com.oblanor.rtnetworkcamera.protocol.BaseProtocol;
import com.oblanor.rtnetworkcamera.protocol.JxlApProtocol;
import com.oblanor.rtnetworkcamera.protocol.JxlRTJProtocol;
import com.oblanor.rtnetworkcamera.protocol.RTApProtocol;
import com.oblanor.rtnetworkcamera.protocol.RTDeviceIdHandle;
import com.oblanor.rtnetworkcamera.protocol.RTRTJProtocol;
import com.oblanor.rtnetworkcamera.protocol.RTRTJV2Protocol;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.PushRequest;
import com.oblanor.rtp2pcore.core.TFCardMediaSource;
import com.oblanor.rtp2pcore.core.WorkmodeRequest;
import com.oblanor.rtp2pcore.utils.RTFileUtils;
import com.oblanor.rtp2pcore.utils.RTLogUtils;
import com.oblanor.rtp2pcore.utils.RTTimeUtils;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.Unit;

public class BaseCamera {
    private Context context = null;
    private BaseProtocol protocol = null;
    private CameraCommon.LoginParm mLoginParm = null;
    /**
     * Path of the camera's thumbnail image, the uid plus ".jpg" in the thumbnail folder; it is set
     * in the constructor and again after a thumbnail snapshot in onPhoto().
     */
    public MutableLiveData<String> thumbnailUri = new MutableLiveData<>();
    private @Nullable
    CameraInfo cameraInfo = null;
    /**
     * Handler on the main looper, used to move listener and callback calls from protocol and
     * recorder threads onto the main thread.
     */
    private Handler threadHandler = new Handler(Looper.getMainLooper());

    /**
     * Latest capability report; onCmdMsgHandler also reads it to decide whether a repeated report
     * may be ignored.
     */
    private MutableLiveData<ApabilityBean> apabilityBean = new MutableLiveData<>();
    /**
     * Holds request callbacks keyed by message type until onCmdMsgHandler claims them; this
     * override does nothing when a task times out.
     */
    private RTTimeoutCallbackHelper timeoutCallbackHelper = new RTTimeoutCallbackHelper() {
        @Override
        protected void timeoutHandle(Object callback) {

        }
    };
    /**
     * Battery level, -1 until a capability, parameter or electric report arrives.
     */
    public MutableLiveData<Integer> batvalue = new MutableLiveData<>();
    public MutableLiveData<CameraParamsBean> cameraParams = new MutableLiveData<>();
    public MutableLiveData<PushBean> pushBean = new MutableLiveData<>();
    public MutableLiveData<Integer> sdstatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> isTalkStatus = new MutableLiveData<>();
    /**
     * Result sink for the current talk session; each startTalk call replaces it, and the recorder
     * callbacks below feed it.
     */
    private @Nullable
    RTCallback<RTResp<Boolean>> talkCallback = null;
    /**
     * Microphone capture for two-way talk; each captured chunk is forwarded to the camera only
     * while recording is active and a protocol exists.
     */
    private AudioRecorder mAudioRecorder = new AudioRecorder(new AudioRecorder.AudioRecorderCallback() {
        @Override
        public void onAudioData(byte[] data, int size) {
            //录音回调，在这里处理音频数据
            if (isTalk() && protocol != null)
                protocol.sendTalkData(null, data);
        }

        @Override
        public void onRecordState(boolean isStart) {
            //录音状态回调，在这里处理录音状态
            isTalkStatus.postValue(isStart);
            // Posted so the talk callback runs on the main thread even though the recorder reports
            // from its own thread; the field is read when the task runs, so a newer callback set
            // by startTalk receives the result.
            threadHandler.post(() -> {
                if (talkCallback != null)
                    talkCallback.accept(RTResp.successBuild(isStart));
            });

        }

        @Override
        public void onError(String errorMsg) {
            // Errors reach the talk callback as code -1 with the recorder's message.
            threadHandler.post(() -> {
                if (talkCallback != null)
                    talkCallback.accept(RTResp.errorBuild(-1, errorMsg));
            });
        }
    });


    public MutableLiveData<Boolean> isAudioStatus = new MutableLiveData<>();

    /**
     * Holds one of the PlayStatus values: PREPARED when idle, LOADING after a start or switch, and
     * PLAYING once the first video frame arrives.
     */
    public MutableLiveData<Integer> isLoadingVideo = new MutableLiveData<>();


    /**
     * Receives raw playback frames in addition to the video view, for callers that process
     * playback data themselves.
     */
    public interface OnPlaybackAVDataListener {
        void OnPlaybackVideo(ByteBuffer aediStream, CameraCommon.VideoInfo videoInfo);

        void OnPlaybackAudio(ByteBuffer aediStream, CameraCommon.AudioInfo audioInfo);

        /**
         * Called only for frames whose pts is an exact multiple of 1000000, with the quotient; see
         * OnPlaybackVideo below.
         */
        void onPts(int pts);
    }

    private @Nullable
    RTVideoView videoView = null;
    /**
     * Live stream index last requested; starts at 1.
     */
    public MutableLiveData<Integer> videoIndex = new MutableLiveData<>();


    private OnPlaybackAVDataListener playbackAVDataListener;
    private @Nullable
    OnCmdMsgListener cmdMsgListener;
    private @Nullable
    TFCardMediaSource.OnReplayCallback replayCallback = null;


    public MutableLiveData<Boolean> isAppRecStatus = new MutableLiveData<>();

    private @Nullable
    RTCallback<Unit> onSnapshotListener = null;
    private @Nullable
    RTCallback<Integer> onBatvalueListener = null;

    /**
     * Mirror of the numeric network status for observers; it is 7 until the first report.
     */
    public MutableLiveData<Integer> cameraStatus = new MutableLiveData<>();

    /**
     * Wall-clock seconds of the last data, status report, command or wakeup; the low-power thread
     * compares it with the current time to detect idleness.
     */
    private long dataTimeStamp;

    /**
     * Receives each command reply after onCmdMsgHandler has processed it, except replies on which
     * that handler returns early.
     */
    public interface OnCmdMsgListener {
        void OnCmdMsg(int msgType, Object o);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Builds the stored camera record from the login parameters and delegates, so both
     * constructors share one setup path.
     */
    public BaseCamera(Context context, CameraCommon.LoginParm loginParm, String cameraName) {
        this(context, new CameraInfo(loginParm.uid, cameraName, loginParm.user, loginParm.password, loginParm.protocol));
    }

    /**
     * Must run on the main thread, because LiveData.setValue is used here; sets the initial
     * observable values, derives the wire id, creates the protocol and then wires its callbacks.
     */
    public BaseCamera(Context context, CameraInfo cameraInfo) {
        this.context = context;
        this.cameraInfo = cameraInfo;
        File path = RTFileUtils.getThumbnailUri(context);
        if (path != null)
            thumbnailUri.setValue(new File(path, cameraInfo.uid + ".jpg").getAbsolutePath());

        cameraStatus.setValue(7);
        isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_PREPARED);
        isAudioStatus.setValue(false);
        videoIndex.setValue(1);
        batvalue.setValue(-1);
        isTalkStatus.setValue(false);
        isAppRecStatus.setValue(false);
        sdstatus.setValue(0);
        cameraParams.setValue(new CameraParamsBean());


        // bps and fps are declared at the end of the class, but all instance field initializers
        // run before the constructor body, so both already exist here.
        bps.setValue(0);
        fps.setValue(0);

        // Copies the credentials and protocol code into a fresh LoginParm; realUid is then filled
        // in per protocol.
        mLoginParm = new CameraCommon().new LoginParm(cameraInfo.uid, cameraInfo.user, cameraInfo.password, cameraInfo.protocol);

        if (mLoginParm.uid != null) {
            if (mLoginParm.protocol == 3) {
                RTLogUtils.d("旧的UID:" + mLoginParm.uid);
                // For protocol 3 ids that begin with "ACCC", the first four and last two
                // characters are dropped and the fixed prefix is added: "ACCC12345678XY" becomes
                // "OEMAAAB12345678".
                if (mLoginParm.uid.startsWith("ACCC")) {
                    mLoginParm.realUid = String.format("%s%s", "OEMAAAB", mLoginParm.uid.substring(4, mLoginParm.uid.length() - 2));
                } else {
                    mLoginParm.realUid = RTDeviceIdHandle.rtuid2Realid(mLoginParm.uid);
                }
                RTLogUtils.d("新的UID:" + mLoginParm.realUid);
            } else if (mLoginParm.protocol == 5) {
                RTLogUtils.d("旧的UID:" + mLoginParm.uid);
                // Protocol 5 keeps everything from the first hyphen on, hyphen included, behind
                // "PPRT": "ABC-123" becomes "PPRT-123". The uid is expected to contain a hyphen.
                mLoginParm.realUid = "PPRT" + mLoginParm.uid.substring(mLoginParm.uid.indexOf("-"));
                RTLogUtils.d("新的UID:" + mLoginParm.realUid);
            } else {
                // Other protocols use the uid unchanged.
                mLoginParm.realUid = new String(mLoginParm.uid);
            }
        } else {
            mLoginParm.realUid = null;
        }

        // Codes 1 to 4 map to specific protocol classes; any other code, including 0, falls back
        // to RTRTJV2Protocol. Each class receives the original uid, not realUid.
        if (mLoginParm.protocol == 2) {
            protocol = new JxlRTJProtocol(getUid());
        } else if (mLoginParm.protocol == 3) {
            protocol = new RTRTJProtocol(getUid());
        } else if (mLoginParm.protocol == 4) {
            protocol = new RTApProtocol(getContext(), getUid());
        } else if (mLoginParm.protocol == 1) {
            protocol = new JxlApProtocol(getContext(), getUid());
        } else {
            protocol = new RTRTJV2Protocol(getUid());
        }

        protocol.setOnDataListener(new BaseProtocol.OnDataListener() {
            @Override
            public void OnCameraStatus(CameraNetStatus cameraNetStatusNew) {
                // Any status report counts as activity for the low-power idle check.
                dataTimeStamp = System.currentTimeMillis() / 1000;
                // Status 10 is neither stored nor reported; it only triggers a capability request
                // with the current time in seconds as its argument, and the reply arrives later
                // through OnCmdMsg.
                if (cameraNetStatusNew.check(10)) {
                    //在线  拿能力
                    protocol.sendMsg(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, (int) (System.currentTimeMillis() / 1000));
                    return;
                }
                // While the stored status is 8, a new status 4 is dropped entirely, so the stored
                // status and observers keep 8.
                if (cameraNetStatus.check(8) && cameraNetStatusNew.check(4)) {
                    return;
                }
                dataTimeStamp = System.currentTimeMillis() / 1000;
                // Any status other than 11 clears the sleep flag, so the low-power thread may put
                // the device to sleep again later.
                if (!cameraNetStatusNew.check(11)) {
                    bEnterSleep = false;
                }
                cameraNetStatus = cameraNetStatusNew;
                RTLogUtils.d("uid:" + mLoginParm.uid + " state = " + cameraNetStatusNew.toString() + " reConnectCnt = " + reConnectCnt + " reConnectMaxCnt = " + reConnectMaxCnt);
                // while the reconnect thread is still retrying, intermediate states are not reported
                if ((cameraNetStatusNew.check(6)
                        || cameraNetStatusNew.check(7)
                        || cameraNetStatusNew.check(3)
                        || cameraNetStatusNew.check(4))
                        && (reConnectCnt < reConnectMaxCnt && CameraNetStatusThreadRuning)) {
                    return;
                }
                // The listener is posted to the main thread, and cameraStatus uses postValue,
                // because this callback comes from protocol threads.
                threadHandler.post(() -> {
                    if (cameraNetStatusListener != null)
                        cameraNetStatusListener.accept(cameraNetStatusNew);
                });
                cameraStatus.postValue(cameraNetStatus.status);
            }

            @Override
            public void OnCmdMsg(int msgType, Object object) {
                // Null payloads are dropped here, so onCmdMsgHandler can cast without null checks.
                if (object == null) return;
                //主线程执行
                threadHandler.post(() -> {
                    onCmdMsgHandler(msgType, object);
                });
            }

            @Override
            public void OnLiveVideo(ByteBuffer aediStream, CameraCommon.VideoInfo videoInfo) {
                dataTimeStamp = System.currentTimeMillis() / 1000;
                // Only a LOADING or unset state moves to PLAYING; PREPARED stays, so a frame that
                // arrives after a stop does not flip the state back.
                if (isLoadingVideo.getValue() == null || isLoadingVideo.getValue() == PlayStatus.PLAY_STATUS_LOADING)
                    isLoadingVideo.postValue(PlayStatus.PLAY_STATUS_PLAYING);
                if (videoView != null) {
                    // Rewind so the view reads the frame from the start regardless of the buffer's
                    // current position.
                    aediStream.rewind();
                    videoView.onVideoStream(aediStream, videoInfo.len, videoInfo.pts, videoInfo.codeid, videoInfo.width, videoInfo.height);
                }
            }

            @Override
            public void OnLiveAudio(ByteBuffer aediStream, CameraCommon.AudioInfo audioInfo) {
                dataTimeStamp = System.currentTimeMillis() / 1000;
                if (videoView != null) {
                    aediStream.rewind();
                    videoView.onAudioStream(aediStream, audioInfo.len, 0, audioInfo.codeid, audioInfo.sampleRate, audioInfo.channle, audioInfo.bitWidth);
                }
            }

            @Override
            public void OnPlaybackVideo(ByteBuffer aediStream, CameraCommon.VideoInfo videoInfo) {
                dataTimeStamp = System.currentTimeMillis() / 1000;
                if (isLoadingVideo.getValue() == null || isLoadingVideo.getValue() == PlayStatus.PLAY_STATUS_LOADING)
                    isLoadingVideo.postValue(PlayStatus.PLAY_STATUS_PLAYING);
                if (videoView != null) {
                    aediStream.rewind();
                    videoView.onVideoStream(aediStream, videoInfo.len, videoInfo.pts, videoInfo.codeid, videoInfo.width, videoInfo.height);
                }
                // The replay position goes to the main thread; the callback field is read again
                // inside the posted task.
                if (replayCallback != null) {
                    threadHandler.post(() -> {
                        replayCallback.pts(videoInfo.pts);
                    });
                }
                if (playbackAVDataListener != null) {
                    // Rewound again because the video view may have advanced the position while
                    // reading.
                    aediStream.rewind();
                    playbackAVDataListener.OnPlaybackVideo(aediStream, videoInfo);
                    // Example: pts 3000000 gives onPts(3), while pts 3000001 produces no call. The
                    // quotient is cast to int.
                    if (videoInfo.pts % 1000000 == 0)
                        playbackAVDataListener.onPts((int) (videoInfo.pts / 1000000));
                }
            }

            @Override
            public void OnPlaybackAudio(ByteBuffer aediStream, CameraCommon.AudioInfo audioInfo) {
                dataTimeStamp = System.currentTimeMillis() / 1000;
                if (videoView != null) {
                    aediStream.rewind();
                    videoView.onAudioStream(aediStream, audioInfo.len, 0, audioInfo.codeid, audioInfo.sampleRate, audioInfo.channle, audioInfo.bitWidth);
                }
                if (playbackAVDataListener != null) {
                    aediStream.rewind();
                    playbackAVDataListener.OnPlaybackAudio(aediStream, audioInfo);
                }
            }
        });
        // The protocol's raw command stream goes to a listener that discards it; replies are
        // handled through OnDataListener.OnCmdMsg above.
        protocol.setOnCmdMsgListener((stream, type, sourceActionId) -> {
        });
    }

    public Context getContext() {
        return context;
    }

    public String getRealUid() {
        return mLoginParm.realUid;
    }

    public String getUid() {
        return mLoginParm.uid;
    }

    public String getUser() {
        return mLoginParm.user;
    }

    public void setUser(String user) {
        mLoginParm.user = user;
    }

    public String getPassword() {
        return mLoginParm.password;
    }

    /**
     * Unlike setUser, this also writes the password into the stored camera record and persists it
     * through CameraManage.
     */
    public void setPassword(String password) {
        mLoginParm.password = password;
        cameraInfo.password = password;
        CameraManage.getInstance().updateCamera(cameraInfo);
    }

    public int getProtocol() {
        return mLoginParm.protocol;
    }


    public String getName() {
        return cameraInfo.name;
    }

    /**
     * The name exists only in the stored record and is persisted at once.
     */
    public void setName(String name) {
        cameraInfo.name = name;
        CameraManage.getInstance().updateCamera(cameraInfo);
    }


    /**
     * Recreates the LiveData if it is null, so callers always get a non-null holder.
     */
    public MutableLiveData<ApabilityBean> getApabilityBean() {
        if (apabilityBean == null)
            apabilityBean = new MutableLiveData<>();
        return apabilityBean;
    }

    /**
     * True between login() and logout(); the reconnect thread loops only while it holds.
     */
    private boolean isLogin = false;
    /**
     * Incremented on each threaded login. A reconnect thread captures it at creation and stops
     * when it no longer matches, so a stale thread from an earlier login cannot log out a newer
     * session.
     */
    private volatile int loginSession = 0;
    /**
     * Set after the low-power thread sends sleep, which stops repeated sleep requests; wakeup and
     * any status other than 11 clear it.
     */
    private boolean bEnterSleep = false;
    /**
     * With a limit of 50 and the back-off below, a run of failures makes at most 50 login
     * attempts: eleven after 1 second waits (counts 0 to 10) and 39 after 5 second waits, about
     * 206 seconds of back-off sleeping in total.
     */
    private static final int reConnectMaxCnt = 50;
    private int reConnectCnt = 0;

    /**
     * Current status; OnCameraStatus replaces the whole object, while the reconnect thread changes
     * it in place.
     */
    private CameraNetStatus cameraNetStatus = new CameraNetStatus(-1);
    /**
     * True while the reconnect thread owns the connection; it is used to suppress intermediate
     * statuses and to keep the low-power thread running.
     */
    private boolean CameraNetStatusThreadRuning = false;

    /**
     * Last known work mode: -1 unknown, 0 normal, 1 low power. It is learned from capabilities or
     * from sending MSG_TYPE_SET_WORKMODE.
     */
    private int workmode = -1;
    private static final int RTPM_WORKMODE_NORMAL = 0;
    private static final int RTPM_WORKMODE_LOWPOWER = 1;

    private @Nullable
    RTCallback<CameraNetStatus> cameraNetStatusListener;

    /**
     * Polls the status about once a second and logs in again whenever the status moves to one that
     * is neither a waiting state nor a settled state.
     */
    private class CameraNetStatusThread extends Thread {
        /**
         * This field initializer runs at construction, after login() has incremented loginSession,
         * so it holds this login's session number.
         */
        private final int session = loginSession;

        @Override
        public void run() {
            try {
                CameraNetStatusThreadRuning = true;
                CameraNetStatus oldCameraNetStatus = new CameraNetStatus(-1);
                oldCameraNetStatus.status = cameraNetStatus.status;
                // The prior status is saved and 3 is then forced, so the first pass, with old
                // status -1, matches none of the wait cases and goes straight to logout and login.
                cameraNetStatus.status = 3;
                reConnectCnt = 0;
                while (isLogin && session == loginSession && reConnectCnt < reConnectMaxCnt) {
                    // Statuses 5, 8 and 9 end reconnection for good; the thread then logs out
                    // below.
                    if (cameraNetStatus.check(5)
                            || cameraNetStatus.check(8)
                            || cameraNetStatus.check(9)) {
                        RTLogUtils.w("uid:" + mLoginParm.uid + " " + cameraNetStatus.toString() + "  exit reconnect thread!!");
                        break;
                    }
                    // Waits while the status is unchanged since the last login attempt, or is 0,
                    // 1, 11 or 12.
                    if (cameraNetStatus.check(oldCameraNetStatus.status)
                            || cameraNetStatus.check(0)
                            || cameraNetStatus.check(1)
                            || cameraNetStatus.check(11)
                            || cameraNetStatus.check(12)) {
                        Thread.sleep(1000);
                        continue;
                    }
                    // Status 2 is the steady state: the attempt counter is reset, so later
                    // failures start with short waits again.
                    if (cameraNetStatus.check(2)) {
                        reConnectCnt = 0;
                        Thread.sleep(1000);
                        continue;
                    }
                    RTLogUtils.d("CONNECTING/ON_LINE->CONNECT_TIMEOUT/DEVICE_NOT_ON_LINE/DISCONNECT");
                    // Any other status tears down the link before the next login attempt.
                    protocol.logout();
                    // Back-off is 1 second for the first eleven retries and 5 seconds afterwards.
                    if (reConnectCnt > 10)
                        Thread.sleep(5000);
                    else {
                        Thread.sleep(1000);
                    }
                    // Rechecked after the sleep, so a logout or a new login during the wait
                    // prevents an extra login with stale state.
                    if (!isLogin || session != loginSession) {
                        break;
                    }
                    reConnectCnt++;
                    // Before login the state is reset to 0 and saved as "old", so the loop waits
                    // until the protocol reports a different state.
                    cameraNetStatus.status = 0;
                    oldCameraNetStatus.status = cameraNetStatus.status;
                    protocol.login(mLoginParm);
                }
                // Only the thread of the current session logs out and clears the running flag; a
                // superseded thread leaves both to the newer one.
                if (session == loginSession) {
                    logout();
                    CameraNetStatusThreadRuning = false;
                }
                RTLogUtils.d("CameraNetStatusThread Exit");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Puts a low-power device to sleep when no data has been seen for more than 30 seconds while
     * the status is 2 or 12.
     */
    class LowPowerSleepThread extends Thread {
        @Override

        public void run() {
            try {
                long startSleepTimeStamp = System.currentTimeMillis() / 1000;
                // Resets the idle clock so the device is not put to sleep right after login.
                dataTimeStamp = startSleepTimeStamp;
                long lastTimeStamp = startSleepTimeStamp;
                // Initial wait. After it, the loop runs only while the reconnect thread's running
                // flag is set, and it ends once that thread clears the flag.
                sleep(3000);
                while (CameraNetStatusThreadRuning) {
                    // Nothing to do for normal or unknown work mode, or when a sleep request was
                    // already sent.
                    if (workmode == RTPM_WORKMODE_NORMAL || workmode == -1 || bEnterSleep) {
                        sleep(1000);
                        continue;
                    }
                    if (!cameraNetStatus.check(2)
                            && !cameraNetStatus.check(12)) {
                        sleep(1000);
                        continue;
                    }
                    long curTimeStamp = System.currentTimeMillis() / 1000;
                    // Example: last data at second 1000 and now 1031 gives 31 > 30, so sleep is
                    // sent; at 1030 it is not. bEnterSleep then blocks further requests until it
                    // is cleared.
                    if (curTimeStamp - dataTimeStamp > 30) {
                        protocol.sleep();
                        bEnterSleep = true;
                    }
                    sleep(1000);
                }
            } catch (
                    InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean checkCameraState(int cameranetStatus) {
        return cameraNetStatus.check(cameranetStatus);
    }


    /**
     * Sends the command if a protocol exists and records the requested work mode locally before
     * any reply arrives; the timestamp refresh postpones low-power sleep by 30 seconds.
     */
    @Deprecated
    public void sendMsg(int msgType, Object object) {
        if (protocol != null)
            protocol.sendMsg(msgType, object);
        if (msgType == CameraMsgType.MSG_TYPE_SET_WORKMODE) {
            // For this message type the object must be a WorkModeBean, otherwise the cast throws.
            WorkModeBean workModeBean = (WorkModeBean) object;
            if (workModeBean != null)
                workmode = workModeBean.getWorkmode();
        }
        dataTimeStamp = System.currentTimeMillis() / 1000;
    }

    /**
     * Registers the callback under msgType before sending, so a reply that arrives quickly still
     * finds it. The callback's type must match what onCmdMsgHandler casts it to for that message.
     */
    public void sendMsg(int msgType, Object object, @Nullable Object callback) {
        if (callback != null)
            timeoutCallbackHelper.addTask(msgType, callback);
        sendMsg(msgType, object);
    }

    /**
     * Same as above, with an explicit timeout passed to the helper.
     */
    public void sendMsg(int msgType, Object object, @Nullable Object callback, int timeoutTime) {
        if (callback != null)
            timeoutCallbackHelper.addTask(msgType, callback, timeoutTime);
        sendMsg(msgType, object);

    }

    /**
     * Returns -1 when there is no protocol, otherwise the protocol's value.
     */
    public int getCameraConnectionMode() {
        if (protocol != null) {
            return protocol.getCameraConnectionMode();
        } else
            return -1;
    }


    /**
     * 命令消息处理
     */
    private void onCmdMsgHandler(int msgType, Object object) {
        // Each branch casts the payload to the bean type of its message and, where a callback was
        // registered, retrieves and invokes it. Callbacks are wrapped in RTResp, except for
        // capabilities, which receive the bean itself.
        if (msgType == CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY) {
            ApabilityBean apabilityBeanTmp = (ApabilityBean) object;
            // A non-zero push platform triggers a follow-up push settings request with no
            // callback; its reply lands in the MSG_TYPE_GET_PUSH branch.
            if (apabilityBeanTmp.getPushPlatform() != 0) {
                sendMsg(CameraMsgType.MSG_TYPE_GET_PUSH, null, null);
            }
            // When a capability report is already stored and the new one has this sysver, the
            // report is dropped: no LiveData update, no callback and no cmdMsgListener call.
            if (apabilityBean.getValue() != null) {
                if (apabilityBeanTmp.getSysver().equals("20210601"))
                    return;
            }
            apabilityBean.postValue(apabilityBeanTmp);
            CameraManage.getInstance().updateCameraToCapacity(getUid(), apabilityBeanTmp);
            batvalue.postValue(apabilityBeanTmp.getBatvalue());

            sdstatus.postValue(apabilityBeanTmp.getTfstate());
            // The work mode from capabilities drives the low-power thread.
            workmode = apabilityBeanTmp.getWorkmode();
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY);
            if (callback != null) {
                RTCallback<ApabilityBean> cb = (RTCallback<ApabilityBean>) callback;
                cb.accept(apabilityBeanTmp);
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS) {
            CameraParamsBean cameraParamsBean = (CameraParamsBean) object;
            cameraParams.postValue(cameraParamsBean);
            // The battery level reaches observers, the battery listener and, through the stored
            // parameter bean, later getBatvalue calls.
            batvalue.postValue(cameraParamsBean.getBatvalue());
            if (onBatvalueListener != null)
                onBatvalueListener.accept(cameraParamsBean.getBatvalue());
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS);
            if (callback != null) {
                RTCallback<RTResp<CameraParamsBean>> cb = (RTCallback<RTResp<CameraParamsBean>>) callback;
                cb.accept(RTResp.successBuild(cameraParamsBean));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_ELECTRIC) {
            ElectricBean electricBean = (ElectricBean) object;
            batvalue.postValue(electricBean.getElectric());
            if (onBatvalueListener != null)
                onBatvalueListener.accept(electricBean.getElectric());
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_RECORD) {
            TFCardParamBean tfCardParamBean = (TFCardParamBean) object;
            sdstatus.postValue(tfCardParamBean.getSdstatus());
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_GET_RECORD);
            if (callback != null) {
                RTCallback<RTResp<TFCardParamBean>> cb = (RTCallback<RTResp<TFCardParamBean>>) callback;
                cb.accept(RTResp.successBuild(tfCardParamBean));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_SD_REC_EX) {
            RecordParamBean recordParamBean = (RecordParamBean) object;
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_GET_SD_REC_EX);
            if (callback != null) {
                RTCallback<RTResp<RecordParamBean>> cb = (RTCallback<RTResp<RecordParamBean>>) callback;
                cb.accept(RTResp.successBuild(recordParamBean));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_PUSH) {
            PushBean pushIdBack = (PushBean) object;
            // A push reply that fails checkResult is dropped entirely, including the registered
            // callback and the cmdMsgListener call.
            if (!pushIdBack.checkResult())
                return;
            pushBean.postValue(pushIdBack);
            CameraManage.getInstance().updateCameraToPush(getUid(), pushIdBack);
            Object callback = timeoutCallbackHelper.getTask(msgType);
            if (callback != null) {
                RTCallback<RTResp<PushRequest.Push>> cb = (RTCallback<RTResp<PushRequest.Push>>) callback;
                // Builds the push record handed to the callback, using the camera's current name.
                PushRequest.Push push = new PushRequest.Push(pushIdBack.getEnable(), pushIdBack.getDid(), getName(), pushIdBack.getChannel(), pushIdBack.getSubscribeKey());
                cb.accept(RTResp.successBuild(push));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_CLEAR_ALARM_LOG) {
            AlarmLogBean alarmLogBean = (AlarmLogBean) object;
            // Clear-alarm replies return here, so cmdMsgListener never sees them.
            return;
        } else if (msgType == CameraMsgType.MSG_TYPE_WIFI_SCAN) {
            WifiScanBean wifiScanBean = (WifiScanBean) object;
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_WIFI_SCAN);
            if (callback != null) {
                RTCallback<RTResp<WifiScanBean>> cb = (RTCallback<RTResp<WifiScanBean>>) callback;
                cb.accept(RTResp.successBuild(wifiScanBean));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE) {
            AlarmLogListBean alarmLogListBean = (AlarmLogListBean) object;
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE);
            if (callback != null) {
                RTCallback<RTResp<AlarmLogListBean>> cb = (RTCallback<RTResp<AlarmLogListBean>>) callback;
                cb.accept(RTResp.successBuild(alarmLogListBean));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_WORKMODE) {
            WorkModeBean devWorkModeBean = (WorkModeBean) object;
            WorkmodeRequest.WorkMode workMode = WorkmodeRequest.WorkMode.NORMAL;
            // Any work mode other than 1 is reported as NORMAL.
            if (devWorkModeBean.getWorkmode() == RTPM_WORKMODE_LOWPOWER)
                workMode = WorkmodeRequest.WorkMode.LOWPOWER;
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_GET_WORKMODE);
            if (callback != null) {
                RTCallback<RTResp<WorkmodeRequest.WorkMode>> cb = (RTCallback<RTResp<WorkmodeRequest.WorkMode>>) callback;
                cb.accept(RTResp.successBuild(workMode));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_ALARM_EX) {
            AlarmExBean alarmBean = (AlarmExBean) object;

            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_GET_ALARM_EX);
            if (callback != null) {
                RTCallback<RTResp<AlarmExBean>> cb = (RTCallback<RTResp<AlarmExBean>>) callback;
                cb.accept(RTResp.successBuild(alarmBean));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_RECORD_DIRECTORY) {
            TFDirectoryListBean tfDirectoryListBean = (TFDirectoryListBean) object;
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_GET_RECORD_DIRECTORY);
            if (callback != null) {
                RTCallback<RTResp<TFDirectoryListBean>> cb = (RTCallback<RTResp<TFDirectoryListBean>>) callback;
                cb.accept(RTResp.successBuild(tfDirectoryListBean));
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_NEW_RECORD_FILE) {
            RecordFileListBean bean = (RecordFileListBean) object;
            Object callback = timeoutCallbackHelper.getTask(CameraMsgType.MSG_TYPE_GET_NEW_RECORD_FILE);
            if (callback != null) {
                RTCallback<RTResp<RecordFileListBean>> cb = (RTCallback<RTResp<RecordFileListBean>>) callback;
                // Result 0 is success; any other result is reported as error -1 with a no-data
                // message.
                if (bean.getResult() == 0) {
                    cb.accept(RTResp.successBuild(bean));
                } else
                    cb.accept(RTResp.errorBuild(-1, "没有数据"));

            }
        } else if (msgType == CameraMsgType.MSG_TYPE_SNAPSHOT) {
            // The snapshot listener is called with null as its Unit argument.
            if (onSnapshotListener != null)
                onSnapshotListener.accept(null);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_PLAYBACK_START) {
            if (replayCallback != null) {
                replayCallback.start();
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_PLAYBACK_READ_END) {
            // Read end stops playback, which also pauses the view and resets the loading state.
            stopPlayback();
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_PLAYBACK_END) {
            if (replayCallback != null) {
                replayCallback.complete();
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_WORKMODE
                || msgType == CameraMsgType.MSG_TYPE_REBOOT_DEVICE
                || msgType == CameraMsgType.MSG_TYPE_FACTORY_RESET
                || msgType == CameraMsgType.MSG_TYPE_SET_DATETIME
                || msgType == CameraMsgType.MSG_TYPE_SET_TIMEZONE
                || msgType == CameraMsgType.MSG_TYPE_SET_PUSH
                || msgType == CameraMsgType.MSG_TYPE_SET_WIFI
                || msgType == CameraMsgType.MSG_TYPE_SET_ALARM_EX
                || msgType == CameraMsgType.MSG_TYPE_SET_SD_REC_EX
                || msgType == CameraMsgType.MSG_TYPE_FORMAT_SD
                || msgType == CameraMsgType.MSG_TYPE_SET_USER
                || msgType == CameraMsgType.MSG_TYPE_CAMERA_CONTROL) {
            // All set-style replies share one shape: result 0 means success, anything else gives
            // error -1.
            CameraSetResult sbean = (CameraSetResult) object;
            Object callback = timeoutCallbackHelper.getTask(msgType);
            if (callback != null) {
                RTCallback<RTResp<Object>> cb = (RTCallback<RTResp<Object>>) callback;
                if (sbean.getResult() == 0)
                    cb.accept(RTResp.successBuild());
                else
                    cb.accept(RTResp.errorBuild(-1, "set err"));
            }
            // For push settings, the listener receives the last fetched PushBean instead of the
            // set result.
            if (msgType == CameraMsgType.MSG_TYPE_SET_PUSH) {
                object = pushBean.getValue();
            }
        }
        // Runs on the main thread after the message-specific handling, with the object as possibly
        // replaced above.
        if (cmdMsgListener != null)
            cmdMsgListener.OnCmdMsg(msgType, object);
    }

    /**
     * Reads only the cached parameter bean and sends no request; reports 0 when no bean is held.
     * The callback runs synchronously.
     */
    public void getBatvalue(RTCallback<Integer> callback) {
        if (callback == null)
            return;
        CameraParamsBean batvalue = cameraParams.getValue();
        callback.accept(batvalue == null ? 0 : batvalue.getBatvalue());
    }

    /**
     * The callback receives the ApabilityBean itself, not an RTResp.
     */
    public void checkUserGetCapability(RTCallback<ApabilityBean> callback) {
        if (callback != null)
            timeoutCallbackHelper.addTask(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, callback);
        sendMsg(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, (int) (System.currentTimeMillis() / 1000));
    }

    public void updateCamera(UpdateCameraBean updateCameraBean) {
        sendMsg(CameraMsgType.MSG_TYPE_SET_UPDATE_CAMERA, updateCameraBean);
    }

    public boolean isTalk() {
        return mAudioRecorder != null && mAudioRecorder.isRecord();
    }

    public void startTalk() {
        startTalk(null);
    }

    public void startTalk(@Nullable RTCallback<RTResp<Boolean>> callback) {
        this.talkCallback = callback;
        if (protocol == null) {
            return;
        }
        // The recorder starts before the protocol talk channel; captured audio is sent only once
        // isTalk is true.
        mAudioRecorder.startAudio(context);
        protocol.startTalk();
    }

    public void stopTalk() {
        // The protocol talk channel stops first, then the recorder, whose state callback reports
        // false.
        if (protocol != null) protocol.stopTalk();
        if (mAudioRecorder != null) mAudioRecorder.stopAudio();
    }

    public void startDownloadTfFile(DownloadTfFileBean downloadTfFileBean, BaseProtocol.OnDownloadStateListener o) {
        // A null request or a missing protocol makes this a silent no-op, and the listener is not
        // called.
        if (downloadTfFileBean == null) return;
        if (protocol == null) {
            return;
        }
        RTLogUtils.d("startDownloadVideo");
        protocol.startDownloadTfFile(downloadTfFileBean, o);
    }

    public void stopDownloadTfFile() {
        if (protocol == null) return;
        RTLogUtils.d("stopDownloadVideo");
        protocol.stopDownloadTfFile();
    }

    public boolean isAudio() {
        return videoView != null && videoView.isAudio();
    }

    /**
     * 打开音频
     */
    public void startAudioRender() {
        // The result is written with setValue, so the view must report it on the main thread.
        if (videoView != null) {
            videoView.startAudioRender(new RTCallback<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    isAudioStatus.setValue(aBoolean);
                }
            });
        }
    }

    public void startAudioRender(RTCallback<Boolean> callback) {
        if (videoView != null) {
            videoView.startAudioRender(callback);
        }
    }

    public void stopAudioRender() {
        if (videoView != null)
            videoView.stopAudioRender();
    }

    /**
     * Passing null detaches the view, after which frames go only to playback listeners. The
     * listeners push bitrate and frame rate with setValue, so the view must call them on the main
     * thread.
     */
    public void setSurface(@Nullable RTVideoView videoView) {
        this.videoView = videoView;
        if (videoView == null) return;
        videoView.setOnBpsListener(integer -> bps.setValue(integer));
        videoView.setOnFpsListener(integer -> fps.setValue(integer));
    }

    public void setVideoViewFlip(int type) {
        if (videoView != null)
            videoView.setFlip(type);
    }

    /**
     * Marks the stream as loading, starts the view, requests video and then live audio with
     * speaker value 0. Without a protocol nothing changes.
     */
    public void startLiveVideo(int video_idx) {
        if (protocol == null) return;
        videoIndex.setValue(video_idx);
        isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_LOADING);
        if (videoView != null)
            videoView.play();
        protocol.startLiveVideo(video_idx);
        startLivAudio(0);
    }

    public void stopLiveVideo() {
        // Any app-side recording is stopped before the stream, even when no protocol exists.
        if (isRecord()) {
            stopRecord();
        }
        if (protocol == null) return;
        isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_PREPARED);
        protocol.stopLiveVideo();
        stopLiveAudio();

        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Unlike startLiveVideo, the view is not restarted and audio is left alone.
     */
    public void switchLiveVideo(int video_idx) {
        if (protocol == null) return;
        videoIndex.setValue(video_idx);
        isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_LOADING);
        protocol.switchLiveVideo(video_idx);
    }

    public void startLivAudio(int iEnableSpeaker) {
        if (protocol == null) return;
        protocol.startLiveAudio(iEnableSpeaker);
    }

    public void stopLiveAudio() {
        if (protocol == null) return;
        protocol.stopLiveAudio();
    }

    /**
     * Keeps any previously set replay callback, unlike the overload below.
     */
    public void startPlayback(RecordFileBean recordFileBean) {
        if (protocol == null) return;
        isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_LOADING);
        if (videoView != null)
            videoView.play();
        protocol.startPlayback(recordFileBean);

    }

    /**
     * Replaces the replay callback, even with null, before starting.
     */
    public void startPlayback(RecordFileBean recordFileBean, @Nullable TFCardMediaSource.OnReplayCallback callback) {
        if (protocol == null) return;
        replayCallback = callback;
        isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_LOADING);
        if (videoView != null)
            videoView.play();

        protocol.startPlayback(recordFileBean);
    }

    public void stopPlayback() {
        if (protocol == null) return;
        RTLogUtils.d("stopPlayback");
        protocol.stopPlayback();
        if (videoView != null) {
            videoView.pause();
        }
        isLoadingVideo.setValue(PlayStatus.PLAY_STATUS_PREPARED);

    }

    /**
     * Overwrites the thumbnail file uid.jpg and publishes its path on success.
     */
    public void onPhoto() {
        if (videoView == null)
            return;

        File snapFile = RTFileUtils.getThumbnailUri(context);
        if (snapFile == null)
            return;

        onSnap(snapFile.getAbsolutePath(), cameraInfo.uid + ".jpg", new RTCallback<File>() {
            @Override
            public void accept(File file) {
                RTLogUtils.d("缩略图拍照成功 " + file.getAbsolutePath());
                thumbnailUri.setValue(file.getAbsolutePath());
            }
        });
    }

    public void onPhoto(AppPhoto.OnPhotoListener onPhotoListener) {
        if (videoView == null)
            return;

        File snapFile = RTFileUtils.getFileUri(context, getUid());
        if (snapFile == null)
            return;

        // The file name comes from the current time, so each photo gets its own file; the listener
        // receives the path and code 0.
        String fileName = RTTimeUtils.getPTZByFileName(System.currentTimeMillis()) + ".jpg";
        onSnap(snapFile.getAbsolutePath(), fileName, new RTCallback<File>() {
            @Override
            public void accept(File file) {

                if (onPhotoListener != null)
                    onPhotoListener.onPhotoFinish(file.getAbsolutePath(), 0);
            }
        });
    }

    public void onSnap(String rootPath, String pictureName, RTCallback<File> callback) {
        if (videoView == null)
            return;

        // The snapshot is taken on the main thread. The view is captured now, so clearing the
        // surface before the task runs does not affect it.
        RTVideoView view = videoView;
        threadHandler.post(() -> {
            view.onSnap(rootPath, pictureName, callback);
        });
    }

    public boolean isRecord() {
        return videoView != null && videoView.isRecord();
    }

    public void stopRecord() {
        if (videoView == null)
            return;
        videoView.stopRecord();
    }

    /**
     * Marks recording as true at once, splits the path into folder and file name, and marks it
     * false when the recorder completes. Does nothing if no view is attached or a recording is
     * already running.
     */
    public void startRecord(String recordFilePath, int width, int height) {
        if (videoView == null || isRecord())
            return;
        isAppRecStatus.postValue(true);
        File file = new File(recordFilePath);
        startRecord(file.getParent(), file.getName(), new RTMP4Record.RecordListener() {
            @Override
            public void onStart() {
                isAppRecStatus.postValue(true);
            }

            @Override
            public void onTime(long time) {

            }

            @Override
            public void onComplete(boolean result) {
                isAppRecStatus.postValue(false);
            }
        });
    }


    /**
     * A second start while recording is ignored, and the listener is not called.
     */
    public void startRecord(String rootPath, String fileName, RTMP4Record.RecordListener listener) {
        if (videoView == null)
            return;
        if (isRecord())
            return;
        videoView.startRecord(rootPath, fileName, listener);
    }

    public void setOnCmdMsgListener(@Nullable OnCmdMsgListener cmdMsgListener) {
        this.cmdMsgListener = cmdMsgListener;
    }

    public void setOnCameraNetStatusListener(@Nullable RTCallback<CameraNetStatus> callback) {
        this.cameraNetStatusListener = callback;
    }

    public void setOnSnapshotListener(@Nullable RTCallback<Unit> callback) {
        this.onSnapshotListener = callback;
    }

    public void setOnBatvalueListener(@Nullable RTCallback<Integer> callback) {
        this.onBatvalueListener = callback;
    }

    public void setOnPlaybackAVDataListener(OnPlaybackAVDataListener onPlaybackAVDataListener) {
        this.playbackAVDataListener = onPlaybackAVDataListener;
    }

    public CameraNetStatus getCameraNetStatus() {
        return cameraNetStatus;
    }

    /**
     * A repeated login does not reconnect; it replays the current status synchronously to the
     * listener and uses setValue, so it must run on the main thread.
     */
    public void login() {
        if (isLogin) {
            RTLogUtils.e("uid " + mLoginParm.uid + " already login!! 1");
            if (cameraNetStatusListener != null && cameraNetStatus != null) {
                cameraNetStatusListener.accept(cameraNetStatus);
                cameraStatus.setValue(cameraNetStatus.status);
            }
            return;
        }
        // Set before the protocol check, so a later logout still runs even when there is no
        // protocol.
        isLogin = true;
        if (protocol == null) return;
        // Protocols 4 and 1 log in once directly; the others rely on the two threads for retries
        // and sleep.
        if (getProtocol() == 4 || getProtocol() == 1) {
            protocol.login(mLoginParm);
        } else {
            loginSession++;
            new CameraNetStatusThread().start();
            new LowPowerSleepThread().start();
        }
    }

    /**
     * Clearing isLogin also stops the reconnect thread at its next check.
     */
    public void logout() {
        if (!isLogin) {
            RTLogUtils.e("uid " + mLoginParm.uid + " already logout!!");
            return;
        }
        isLogin = false;
        if (protocol != null) protocol.logout();
    }

    /**
     * Clears the sleep flag and resets the idle clock, so the low-power thread waits for another
     * 30 seconds without data before asking the device to sleep.
     */
    public void wakeup() {
        bEnterSleep = false;
        dataTimeStamp = System.currentTimeMillis() / 1000;
        if (protocol != null) protocol.wakeup();
    }

    @Override
    public String toString() {
        return "BaseCamera{" +
                "uid='" + mLoginParm.uid + '\'' +
                ", name='" + cameraInfo.name + '\'' +
                ", user='" + mLoginParm.user + '\'' +
                ", password='" + mLoginParm.password + '\'' +
                ", protocol='" + mLoginParm.protocol + '\'' +
                '}';
    }

    /**
     * Bitrate and frame rate reported by the attached view, both starting at 0.
     */
    public MutableLiveData<Integer> bps = new MutableLiveData<>();
    public MutableLiveData<Integer> fps = new MutableLiveData<>();
}
