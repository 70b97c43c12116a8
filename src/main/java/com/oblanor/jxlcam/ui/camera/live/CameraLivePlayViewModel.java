/*
 * Runs the live-view screen for one network camera and publishes everything the screen shows
 * through LiveData fields. init builds the DeviceFacade, the per-feature request objects and the
 * function menu. initMediaRender then links a LiveMediaSource to a MediaRender drawing into the
 * given RTVideoView. Only after both have run can startLiveVideo play anything. The connect-state
 * listener, onStart and onStop start or pause the stream, refresh device parameters and cache a
 * thumbnail. In FORWARD connection mode, a background countdown thread pauses the stream after
 * three minutes.
 */
package com.oblanor.jxlcam.ui.camera.live;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.rtbasemodule.customizeviews.bottomSheetDialog.RTCheckedBottomSheetDialog;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean;
import com.oblanor.rtnetworkcamera.media.record.RTMP4Record;
import com.oblanor.rtnetworkcamera.media.render.RTVideoView;
import com.oblanor.rtnetworkcamera.module.SaveStreamData.SaveStreamData;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.core.BatteryLevelRequest;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.LedRequest;
import com.oblanor.rtp2pcore.core.LiveMediaSource;
import com.oblanor.rtp2pcore.core.MediaRender;
import com.oblanor.rtp2pcore.core.NightVisionRequest;
import com.oblanor.rtp2pcore.core.SnapshotListener;
import com.oblanor.rtp2pcore.core.TFCardParamRequest;
import com.oblanor.rtp2pcore.core.TalkRequest;
import com.oblanor.rtp2pcore.core.WledRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 调看视频直播
 */
public class CameraLivePlayViewModel extends BaseViewModel {

    /**
     * Bound to the main looper so the countdown thread can hand its finish callback back to the
     * main thread, where stopLiveVideo and LiveData.setValue may run.
     */
    private Handler handler = new Handler(Looper.getMainLooper()); // 多线程处理器

    private DeviceFacade device = null; // 摄像机
    public CameraLiveFunctionAdapter funAdapter = null; // 功能适配器
    public ApabilityBean apability = null; // 摄像机能力
    private NightVisionRequest ircutRequest = null; // 夜视配置
    private LedRequest ledRequest = null; // 指示灯配置
    private WledRequest wledRequest = null; // 白光灯配置
    private BatteryLevelRequest batteryLevelRequest = null; // 电量管理
    private TFCardParamRequest tfCardParamRequest = null; // 获取TF卡状态
    private TalkRequest talkRequest = null; // 对讲
    private SnapshotListener snapshotListener = null; // 抓拍

    /**
     * Set true in onStart and false in onStop; no code in this class reads it.
     */
    public MutableLiveData<Boolean> isRunDate = new MutableLiveData<>();
    public MutableLiveData<Boolean> fullscreen = new MutableLiveData<>(); //  是否全屏
    public MutableLiveData<Integer> funMode = new MutableLiveData<>(); //  功能菜单模式 // 0=直播、1=回看
    public MutableLiveData<String> name = new MutableLiveData<>(); //  设备名称
    public MutableLiveData<Boolean> isAPModel = new MutableLiveData<>(); // 是不是AP模式
    public MutableLiveData<Integer> bps = new MutableLiveData<>(); //  码率bps
    public MutableLiveData<Integer> fps = new MutableLiveData<>(); //  帧率fps
    /**
     * Plain field, not LiveData, written by currentTFCardParam and read by the replay menu item.
     * It starts as NoCard, so replay is refused until a TF-card query succeeds.
     */
    public TFCardParamRequest.TFCardStatus sdStatus = TFCardParamRequest.TFCardStatus.NoCard; // TF卡状态
    public MutableLiveData<Boolean> isSdAbnormality = new MutableLiveData<>(); // TF卡异常
    public MutableLiveData<MediaRender.RenderStatus> isLoadingVideo = new MutableLiveData<>(); // 视频是否正常播放
    public MutableLiveData<Boolean> isConnecting = new MutableLiveData<>(); // 摄像机是否正常连接
    public MutableLiveData<Integer> batvalue = new MutableLiveData<>(); // 电池电量
    public MutableLiveData<Integer> flip = new MutableLiveData<>(); // 图像翻转 0=正常 1=上下翻转 2=左右镜像 3=翻转+镜像
    public MutableLiveData<Integer> ircut = new MutableLiveData<>(); // 夜视配置
    public MutableLiveData<Integer> led = new MutableLiveData<>(); // 指示灯配置
    public MutableLiveData<Integer> wled = new MutableLiveData<>(); // 白光灯配置
    public MutableLiveData<Integer> relayStopTime = new MutableLiveData<>(); // 中继模式停止时间
    /**
     * Loop condition of the countdown thread; startConnectionModeThread also uses it to refuse a
     * second thread while one is counting.
     */
    private volatile boolean isRunConnectionModeThread = false; // 连通模式线程是否在运行
    /**
     * Identity check for the countdown: a thread keeps counting, and may fire its callback, only
     * while it is still the one stored here.
     */
    private volatile ConnectionModeThread connectionModeThread = null; // 当前倒计时线程
    /**
     * Written from the resolution listener; the definition menu item shows the hd icon for 0 and
     * the fhd icon for any other index.
     */
    public MutableLiveData<Integer> videoIndex = new MutableLiveData<>(); // 清晰度

    private LiveMediaSource mediaSource = null; // 摄像机视频音频流
    private MediaRender mediaRender = null; // 音视频解码
    private LiveMediaSource.Resolution videoResolution = null; // 清晰度
    /**
     * Replaced wholesale when a resolution query succeeds with data; btnSwitchVideo chooses
     * between its entries.
     */
    private List<LiveMediaSource.Resolution> videoResolutions = new ArrayList<>(); // 清晰度列表
    /**
     * Latest status from the renderer, also mirrored to isLoadingVideo.
     */
    protected MediaRender.RenderStatus renderStatus = MediaRender.RenderStatus.PAUSE; // 视频状态

    public MutableLiveData<Boolean> isAudio = new MutableLiveData<>(); // 是否开启声音
    public MutableLiveData<Boolean> isTalk = new MutableLiveData<>(); // 是否开启对讲

    /**
     * Elapsed-time value reported by the record listener while recording.
     */
    public MutableLiveData<Long> recordTime = new MutableLiveData<>();
    /**
     * Set true when the recorder starts and false when it completes.
     */
    public MutableLiveData<Boolean> isRecord = new MutableLiveData<>();

    // MARK
    // init

    public CameraLivePlayViewModel(@NonNull Application application) {
        super(application);

        // Gives observers the live-view mode from the start, before any setFunMode call.
        funMode.setValue(0);
    }

    /**
     * 设置菜单模式 直播 回放
     *
     * @param funMode
     */
    public void setFunMode(int funMode) {
        // Only 0 and 1 are kept; for example 5 or -1 becomes 0.
        if (funMode>1 || funMode<0 ) {
            funMode  = 0;
        }
        this.funMode.setValue(funMode);
    }


    /**
     * 初始化
     *
     * @param context 上下文
     * @param deviceUid 摄像机UID
     * @param isHub Hub模式
     * @param toReplayListener 视频回看跳转
     * @param serverListener 设置状态
     */
    protected void init(@NonNull Context context,
                        @NonNull String deviceUid,
                        boolean isHub,
                        RTCallback<Unit> toReplayListener,
                        RTCallback<Unit> serverListener) {

        // 初始化DEV
        device = new DeviceFacade(deviceUid, isHub);
        // Called on every connection change. It updates isConnecting from state 0 and starts or
        // pauses the stream. LiveData.setValue here must run on the main thread.
        device.setConnectStateListener(connectState -> {
            LogUtils.d("onViewStateRestored: 摄像机在线状态 ：" + connectState.toString());

            isConnecting.setValue(connectState.check(0));

            // States 2, 10 and 12 start playback; every other state pauses it. Before
            // initMediaRender has run, startLiveVideo does nothing.
            if (connectState.check(2)
                    || connectState.check(10)
                    || connectState.check(12)) {
                startLiveVideo();
            } else {
                stopLiveVideo();
            }

            // States 5 or 8 notify the caller with a null argument, and only when a listener was
            // given.
            if ((connectState.check(5)
                || connectState.check(8))
                && serverListener != null) {
                serverListener.accept(null);
            }
        });

        // 获取能力集
        apability = device.apability();
        LogUtils.d("setCamera: Protocol=" + device.protocol());
        // Protocol 1 always counts as AP mode. Protocol 4 counts as AP mode only when sysver
        // equals one fixed string. Other protocols leave isAPModel unset.
        if (device.protocol() == 1) {
            isAPModel.setValue(true);
        } else if (device.protocol() == 4) {
            if (apability == null) {
                return;
            }
            String sysver = apability.getSysver();
            if (TextUtils.isEmpty(sysver)) {
                return;
            }

            LogUtils.d("setCamera: sysver=" + sysver);
            isAPModel.setValue(sysver.equals("20210601"));
        }

        // These request objects must exist before loadCameraParams runs, because each current*
        // method returns early on null.
        ircutRequest = new NightVisionRequest(device);
        ledRequest = new LedRequest(device);
        wledRequest = new WledRequest(device);
        tfCardParamRequest = new TFCardParamRequest(device);

        // 对讲
        talkRequest = new TalkRequest(device, response -> {
            // isTalk changes only on a successful response, taking the reported data.
            if (response.getSuccess()) {
                isTalk.setValue(response.getData());
            }
        });

        // 电池电量
        batteryLevelRequest = new BatteryLevelRequest(device, batvalue -> {
            if (batvalue == null) {
                batvalue = 0;
            }
            this.batvalue.setValue(batvalue);
        });

        // 抓拍
        snapshotListener = new SnapshotListener(device);
        // A snapshot triggered from the camera side is saved like a user photo: timestamped file,
        // toast and shutter sound.
        snapshotListener.setOnSnapshotListener(unused -> {
            onSnap();
        });

        // 功能菜单适配器
        funAdapter = new CameraLiveFunctionAdapter(context);
        // Built last, because its click handlers call the update methods that use the request
        // objects created above.
        funAdapter.onRefreshData(loadFun(context, apability, toReplayListener));

    }

    /**
     * Marks the screen running, starts the stream, re-reads every device parameter and refreshes
     * the cached thumbnail.
     */
    protected void onStart() {
        isRunDate.setValue(true);

        startLiveVideo();

        loadCameraParams(getApplication());
        onSnapThumbnail();
    }

    protected void onStop() {
        // The thumbnail is taken before stopLiveVideo pauses the source and renderer.
        onSnapThumbnail();
        stopLiveVideo();

        isRunDate.setValue(false);
    }

    // MARK
    // Node

    /**
     * 加载摄像机参数
     *
     * @param context
     */
    protected void loadCameraParams(@NonNull Context context) {
        // The device name is pushed only once init has created the device.
        if (name != null && device != null) {
            name.setValue(device.deviceName());
        }

        // Each query is asynchronous and returns early if its request or renderer is missing;
        // results reach the UI through the matching LiveData.
        currentFlip();
        currentLed();
        currentWled();
        currentIRCUT();
        currentBatteryLevel();
        currentTFCardParam();
    }

    /**
     * 中继模式倒计时心跳（用于确定心跳停止时间）
     */
    private final static int RELAYSTOPTIME_TIME = 60 * 3;

    private void startConnectionModeThread() {
        // The flag check prevents a second countdown while one is running.
        if (device == null || isRunConnectionModeThread) {
            return;
        }

        // 仅 FORWARD 模式需要计时关闭
        if (device.currentConnectionMode() != DeviceFacade.ConnectionMode.FORWARD) {
            return;
        }

        // Set before start() so the new thread's loop condition is already true on its first
        // check.
        isRunConnectionModeThread = true;
        // When the countdown expires, the stream is paused. stopLiveVideo also clears the flag.
        connectionModeThread = new ConnectionModeThread(unused -> {
            stopLiveVideo();
        });
        connectionModeThread.start();
    }

    private void stopConnectionModeThread() {
        // Only clears the flag. The running thread sees it at its next loop check, within about
        // one second, and then skips its finish callback.
        isRunConnectionModeThread = false;
    }

    /**
     * Counts down once per second, publishing the remaining seconds to relayStopTime, then runs
     * its finish callback on the main thread unless it was cancelled or replaced.
     */
    class ConnectionModeThread extends Thread {
        private RTCallback<Unit> onFinishListener;

        ConnectionModeThread(RTCallback<Unit> onFinishListener){
            this.onFinishListener = onFinishListener;
        }

        @Override
        public void run() {
            super.run();
            // With 180 the loop posts 179, 178 … 0, sleeping one second after each, so expiry
            // comes after about three minutes.
            int count = RELAYSTOPTIME_TIME;
            while (count > 0 && isRunConnectionModeThread && connectionModeThread == this) {
                --count;
                try {
                    // postValue, not setValue, because this runs off the main thread.
                    relayStopTime.postValue(count);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts that sleep short; the loop keeps counting.
                    e.printStackTrace();
                }
            }

            // Posted on every exit, including early cancellation, so the displayed countdown
            // resets to 0.
            relayStopTime.postValue(0);

            // Fires only if the countdown was neither cancelled nor replaced by a newer thread.
            if (isRunConnectionModeThread && connectionModeThread == this) {
                handler.post(() -> {
                    // Checked again on the main thread, because a new countdown may have replaced
                    // this one before the posted runnable runs.
                    if (connectionModeThread == this && onFinishListener != null) {
                        onFinishListener.accept(null);
                    }
                });
            }

            // If a newer thread has taken over, the flag belongs to it and is left untouched.
            if (connectionModeThread == this) {
                isRunConnectionModeThread = false;
            }
        }
    }

    /**
     * 初始化媒体渲染器
     */
    protected void initMediaRender(@NonNull Context context, @NonNull RTVideoView videoView) {
        // Requires init to have created the device; otherwise no source or renderer is built and
        // startLiveVideo stays inert.
        if (device == null) {
            return;
        }

        mediaSource = new LiveMediaSource(device);
        // Each resolution change from the source updates both the stored resolution and the index
        // that drives the definition icon.
        mediaSource.setOnResolutionListener(resolution -> {
            videoResolution = resolution;

            videoIndex.setValue(resolution.getIndex());
        });

        // 清晰度
        mediaSource.queryResolution(response -> {
            if (response.getSuccess()) {
                LiveMediaSource.ResolutionInfos infos = response.getData();
                if (infos == null ) {
                    return;
                }

                videoResolutions.clear();
                videoResolutions.addAll(infos.getResolutions());
            }
        });

        // The renderer decodes the source into the given view and reports status, bitrate and
        // frame rate through the listeners below.
        mediaRender = new MediaRender(context, videoView, mediaSource);
        mediaRender.setRenderStatusListener(renderStatus -> {
            this.renderStatus = renderStatus;

            // UI
            isLoadingVideo.setValue(renderStatus);
        });
        mediaRender.setOnBpsListener(integer -> {
            // UI
            bps.setValue(integer);
        });
        mediaRender.setOnFpsListener(integer -> {
            // UI
            fps.setValue(integer);
        });
    }

    /**
     * 启动直播
     */
    public void startLiveVideo() {
        // Needs device, source and renderer, so it is a no-op before initMediaRender.
        if (device != null && mediaSource != null && mediaRender != null) {
            // In state 11 the camera is only woken; playback waits for a later call, such as from
            // the connect-state listener.
            if (device.connectState().check(11)) {
                device.wakeup();
            } else {
                // The FORWARD-mode countdown starts alongside playback; in other modes this call
                // returns immediately.
                startConnectionModeThread();

                mediaRender.play();
                mediaSource.play();
            }
        }
    }

    /**
     * 停止直播
     */
    public void stopLiveVideo() {
        // The countdown is cancelled first so it cannot fire a second stop. Any active talk
        // session is then ended, and both source and renderer are paused.
        stopConnectionModeThread();

        if (talkRequest != null && talkRequest.isTalk()) {
            talkRequest.stopTalk();
        }

        if (mediaSource != null && mediaRender != null) {
            mediaSource.pause();
            mediaRender.pause();
        }
    }

    // MARK
    // Click

    /**
     * 切换视频
     */
    public void btnSwitchVideo() {
        if (mediaSource != null) {
            // Only a list of exactly two resolutions is handled. The other entry is chosen by
            // comparing indexes: if the current index equals entry 0's, entry 1 is requested;
            // otherwise entry 0. Any other list size leaves the resolution as it is.
            if (videoResolutions != null && videoResolutions.size() >= 2) {

                if (videoResolution != null) {
                    if ( videoResolutions.size() == 2) {
                        if (videoResolution.getIndex() == videoResolutions.get(0).getIndex()) {
                            mediaSource.switchResolution(videoResolutions.get(1));
                        } else {
                            mediaSource.switchResolution(videoResolutions.get(0));
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否开启声音
     */
    public void btnVoice() {
        if (mediaRender == null) {
            return;
        }

        // Toggles decoder audio; isAudio is then read back from the renderer instead of assuming
        // the toggle worked.
        if (!mediaRender.isOpenAudio()) {
            mediaRender.startOpenAudio();
        } else {
            mediaRender.stopOpenAudio();
        }

        // UI
        isAudio.setValue(mediaRender.isOpenAudio());
    }

    /**
     * 是否开启对讲
     */
    protected Boolean btnTalk(@NonNull Activity activity, View view, MotionEvent event) {
        // Press to talk: pressing asks for the record-audio permission and starts talking; lifting
        // the finger or a cancelled gesture stops it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean access = RTPermissionsManage.recordAudioPermissionsDialog(activity);
            if (!access) {
                // Returning false when permission is refused; any other path returns true.
                return false;
            }

            if (talkRequest != null) {
                talkRequest.startTalk();
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (talkRequest != null) {
                talkRequest.stopTalk();
            }

        }

        return true;
    }

    /**
     * 功能菜单项
     *
     * @param context 上下文
     * @param apability 摄像机能力集
     * @param toReplayListener 视频回看跳转
     * @return 菜单列表
     */
    private @NonNull
    List<CameraLiveFunction> loadFun(@NonNull Context context, ApabilityBean apability, RTCallback<Unit> toReplayListener) {
        // List order is menu order. Definition and the two flip items are always present; the rest
        // depend on the capability set and protocol.
        List<CameraLiveFunction> datas = new ArrayList<>();

        // 清晰度
        datas.add(new CameraLiveFunction(videoIndex) {

            @Override
            protected void onSyncView(@NonNull MutableLiveData<String> name,
                                      @NonNull MutableLiveData<Drawable> icon,
                                      int value) {
                if (context == null) {
                    return;
                }
                name.setValue(context.getString(R.string.btn_definition));
                 if (value == 0) {
                    icon.setValue(ContextCompat.getDrawable(context, R.mipmap.hd));
                } else {
                    icon.setValue(ContextCompat.getDrawable(context, R.mipmap.fhd));
                }
            }

            @Override
            protected void onClick(@NonNull Context context, int value) {
                // The clicked value is ignored; btnSwitchVideo works from the stored resolution
                // list.
                btnSwitchVideo();
            }

        });

        // Up-down flip item; both flip items observe the same flip value (0-3).
        datas.add(new CameraLiveFunction(flip) {

            @Override
            protected void onSyncView(@NonNull MutableLiveData<String> name,
                                      @NonNull MutableLiveData<Drawable> icon,
                                      int value) {
                if (context == null) {
                    return;
                }
                name.setValue(context.getString(R.string.btn_flip_up_down));
                if (value == 1 || value == 3) {
                    icon.setValue(ContextCompat.getDrawable(context, R.mipmap.flip_up_down_on));
                } else{
                    icon.setValue(ContextCompat.getDrawable(context, R.mipmap.flip_up_down_off));
                }
            }

            @Override
            protected void onClick(@NonNull Context context, int value) {
                // 切换上下翻转，保留左右镜像
                int mode = 0;

                // Toggles up-down while keeping the mirror state: 0→1, 1→0, 2→3, 3→2. For example,
                // a mirrored image (2) becomes flipped and mirrored (3).
                if (value == 1) {
                    mode = 0;
                } else if (value == 2) {
                    mode = 3;
                } else if (value == 3) {
                    mode = 2;
                } else {
                    mode = 1;
                }

                updateFlip(mode);
            }

        });

        // Left-right mirror item sharing the same flip value.
        datas.add(new CameraLiveFunction(flip) {

            @Override
            protected void onSyncView(@NonNull MutableLiveData<String> name,
                                      @NonNull MutableLiveData<Drawable> icon,
                                      int value) {
                if (context == null) {
                    return;
                }
                name.setValue(context.getString(R.string.btn_flip_left_right));
                if (value == 2 || value == 3) {
                    icon.setValue(ContextCompat.getDrawable(context, R.mipmap.flip_left_right_on));
                } else {
                    icon.setValue(ContextCompat.getDrawable(context, R.mipmap.flip_left_right_off));
                }
            }

            @Override
            protected void onClick(@NonNull Context context, int value) {
                // 切换左右镜像，保留上下翻转
                int mode = 0;

                // Toggles mirror while keeping the up-down state: 0→2, 2→0, 1→3, 3→1.
                if (value == 1) {
                    mode = 3;
                } else if (value == 2) {
                    mode = 0;
                } else if (value == 3) {
                    mode = 1;
                } else {
                    mode = 2;
                }

                updateFlip(mode);
            }

        });

        // Without a capability set the menu has only the three items above.
        if (apability == null) {
            return datas;
        }
        // 夜视灯
        if (apability.getControlircut() != 0) {
            datas.add(new CameraLiveFunction(ircut) {

                @Override
                protected void onSyncView(@NonNull MutableLiveData<String> name,
                                          @NonNull MutableLiveData<Drawable> icon,
                                          int value) {
                    if (context == null) {
                        return;
                    }

                    name.setValue(context.getString(R.string.btn_ircut));
                    if (value == CameraControlBean.VALUE_IRCUT_LED_OPEN) {
                        icon.setValue(ContextCompat.getDrawable(context, R.mipmap.btn_ircut_on));
                    } else {
                        icon.setValue(ContextCompat.getDrawable(context, R.mipmap.btn_ircut_off));
                    }
                }

                @Override
                protected void onClick(@NonNull Context context, int value) {
                    if (apability.getControlircut() == 2) {
                        updateIRCUTDialog(context, value);
                    } else {
                        // Currently OPEN requests AUTO; any other current value requests OPEN.
                        updateIRCUT(value == CameraControlBean.VALUE_IRCUT_LED_OPEN ?
                                NightVisionRequest.NightVisionMode.AUTO :
                                NightVisionRequest.NightVisionMode.OPEN);
                    }
                }

            });
        }

        // 指示灯
        if (apability.getControlled() != 0) {
            datas.add(new CameraLiveFunction(led) {

                @Override
                protected void onSyncView(@NonNull MutableLiveData<String> name,
                                          @NonNull MutableLiveData<Drawable> icon,
                                          int value) {
                    if (context == null) {
                        return;
                    }
                    name.setValue(context.getString(R.string.btn_led));
                    if (value == CameraControlBean.VALUE_LED_CLOSE) {
                        icon.setValue(ContextCompat.getDrawable(context, R.mipmap.btn_led_off));
                    } else {
                        icon.setValue(ContextCompat.getDrawable(context, R.mipmap.btn_led_on));
                    }
                }

                @Override
                protected void onClick(@NonNull Context context, int value) {
                    updateLed(value);
                }

            });
        }

        // 白光灯
        if (apability.getControlwled() != 0) {
            datas.add(new CameraLiveFunction(wled) {

                @Override
                protected void onSyncView(@NonNull MutableLiveData<String> name,
                                          @NonNull MutableLiveData<Drawable> icon,
                                          int value) {
                    if (context == null) {
                        return;
                    }
                    name.setValue(context.getString(R.string.btn_wled));
                    if (value == CameraControlBean.VALUE_WLED_CLOSE) {
                        icon.setValue(ContextCompat.getDrawable(context, R.mipmap.btn_wled_off));
                    } else {
                        icon.setValue(ContextCompat.getDrawable(context, R.mipmap.btn_wled_on));
                    }
                }

                @Override
                protected void onClick(@NonNull Context context, int value) {
                    if (apability.getControlwled() == 2) {
                        updateWledDialog(context, value);
                    } else {
                        updateWled(value == CameraControlBean.VALUE_WLED_CLOSE ?
                                WledRequest.WledMode.AUTO :
                                WledRequest.WledMode.CLOSE);
                    }
                }

            });
        }

        // 录像回看
        if (device.protocol() == 4 && apability.getTfstate() == 1) {
            datas.add(new CameraLiveFunction(null) {

                @Override
                protected void onSyncView(@NonNull MutableLiveData<String> name,
                                          @NonNull MutableLiveData<Drawable> icon,
                                          int value) {
                    if (context == null) {
                        return;
                    }
                    name.setValue(context.getString(R.string.btn_replay));
                    icon.setValue(ContextCompat.getDrawable(context, R.mipmap.navigation_camera_repaly_off));
                }

                @Override
                protected void onClick(@NonNull Context context, int value) {
                    // The replay screen opens only when the last TF-card query reported neither
                    // NoCard nor Abnormality.
                    if (TFCardParamRequest.TFCardStatus.NoCard == sdStatus) {
                        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.tf_not),
                                Toast.LENGTH_SHORT).show();
                    } else if (TFCardParamRequest.TFCardStatus.Abnormality == sdStatus) {
                        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.tf_abnormal),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        toReplayListener.accept(null);
                    }
                }
            });
        }

        return datas;
    }

    // MARK
    // Status

    /**
     * 获取 flip状态
     */
    public void currentFlip() {
        // Maps the renderer's flip mode to 0-3: FLIP 1, MIRROR 2, FLIP_MIRROR 3, and NORMAL or
        // anything else 0.
        if (mediaRender == null) {
            return;
        }

        mediaRender.currentFlip(response -> {
            if (response.getSuccess()) {
                int mode = 0;

                if (MediaRender.FlipMode.FLIP == response.getData()) {
                    mode = 1;
                } else if (MediaRender.FlipMode.MIRROR == response.getData()) {
                    mode = 2;
                } else if (MediaRender.FlipMode.FLIP_MIRROR == response.getData()) {
                    mode = 3;
                }

                // UI
                flip.setValue(mode);
            }
        });
    }

    /**
     * 修改flip状态
     *
     * @param mode
     */
    public void updateFlip(int mode) {
        if (mediaRender == null) {
            return;
        }

        // Inverse mapping; any mode outside 1-3 becomes NORMAL.
        MediaRender.FlipMode flipMode = MediaRender.FlipMode.NORMAL;
        if (mode == 1) {
            flipMode = MediaRender.FlipMode.FLIP;
        } else if (mode == 2) {
            flipMode = MediaRender.FlipMode.MIRROR;
        } else if (mode == 3) {
            flipMode = MediaRender.FlipMode.FLIP_MIRROR;
        }

        // On success the state is read back from the device rather than set from the requested
        // mode.
        mediaRender.updateFlip(flipMode, response -> {
            if (response.getSuccess()) {
                currentFlip();
            }
        });
    }

    /**
     * 获取 当前夜视状态
     */
    private void currentIRCUT() {
        if (ircutRequest == null) {
            return;
        }

        // A failure or null data leaves ircut unchanged; an unmatched mode defaults to AUTO.
        ircutRequest.current(response -> {
            if (response.getSuccess()) {
                if (response.getData() == null) {
                    return;
                }

                int mode = CameraControlBean.VALUE_IRCUT_LED_AUTO;
                if (NightVisionRequest.NightVisionMode.CLOSE == response.getData()) {
                    mode = CameraControlBean.VALUE_IRCUT_LED_CLOSE;
                } else if (NightVisionRequest.NightVisionMode.OPEN == response.getData()) {
                    mode = CameraControlBean.VALUE_IRCUT_LED_OPEN;
                } else if (NightVisionRequest.NightVisionMode.AUTO == response.getData()) {
                    mode = CameraControlBean.VALUE_IRCUT_LED_AUTO;
                }

                // UI
                ircut.setValue(mode);
            }
        });
    }

    /**
     * 修改 夜视模式
     *
     * @param mode
     */
    private void updateIRCUT(NightVisionRequest.NightVisionMode mode) {
        if (ircutRequest == null) {
            return;
        }

        // After a successful change, currentIRCUT re-reads the device so ircut shows the applied
        // state.
        ircutRequest.update(mode, response -> {
            if (response.getSuccess()) {
                currentIRCUT();
            }
        });
    }

    /**
     * 夜视模式弹窗
     *
     * @param context
     * @param value
     */
    private void updateIRCUTDialog(@NonNull Context context, int value) {
        if (context == null) {
            return;
        }

        // Each button is pre-checked when it matches the current value; choosing one dismisses the
        // sheet, then sends that mode.
        RTCheckedBottomSheetDialog builder = new RTCheckedBottomSheetDialog(context);
        builder.setTitle(context.getString(R.string.btn_ircut));
        builder.addButton(context.getString(R.string.btn_smart), value == CameraControlBean.VALUE_IRCUT_LED_AUTO, (dialog, which, text) -> {
            dialog.dismiss();
            updateIRCUT(NightVisionRequest.NightVisionMode.AUTO);
        });
        builder.addButton(context.getString(R.string.btn_open), value == CameraControlBean.VALUE_IRCUT_LED_OPEN, (dialog, which, text) -> {
            dialog.dismiss();
            updateIRCUT(NightVisionRequest.NightVisionMode.OPEN);
        });
        builder.addButton(context.getString(R.string.btn_close), value == CameraControlBean.VALUE_IRCUT_LED_CLOSE, (dialog, which, text) -> {
            dialog.dismiss();
            updateIRCUT(NightVisionRequest.NightVisionMode.CLOSE);
        });
        builder.show();
    }

    /**
     * 获取 当前 指示灯状态
     */
    private void currentLed() {
        if (ledRequest == null) {
            return;
        }

        ledRequest.current(response -> {
            if (response.getSuccess()) {
                if (response.getData() == null) {
                    return;
                }

                // OPEN maps to VALUE_LED_OPEN; every other mode maps to VALUE_LED_CLOSE.
                int mode = response.getData() == LedRequest.LedMode.OPEN ?
                        CameraControlBean.VALUE_LED_OPEN :
                        CameraControlBean.VALUE_LED_CLOSE;

                // UI
                led.setValue(mode);
            }
        });
    }

    /**
     * 修改 指示灯状态
     *
     * @param value
     */
    private void updateLed(int value) {
        if (ledRequest == null) {
            return;
        }
        // Acts as a toggle: if the current value is closed, OPEN is requested; otherwise CLOSE.
        LedRequest.LedMode mode = CameraControlBean.VALUE_LED_CLOSE == value ? LedRequest.LedMode.OPEN : LedRequest.LedMode.CLOSE;

        ledRequest.update(mode, response -> {
            if (response.getSuccess()) {
                currentLed();
            }
        });
    }

    /**
     * 获取当前 白光灯状态
     */
    private void currentWled() {
        if (wledRequest == null) {
            return;
        }

        wledRequest.current(response -> {
            if (response.getSuccess()) {
                if (response.getData() == null) {
                    return;
                }

                // Like currentIRCUT: unmatched modes default to AUTO, and a failure or null data
                // leaves wled unchanged.
                int mode = CameraControlBean.VALUE_WLED_AUTO;
                if (response.getData() == WledRequest.WledMode.CLOSE) {
                    mode = CameraControlBean.VALUE_WLED_CLOSE;
                } else if (response.getData() == WledRequest.WledMode.OPEN) {
                    mode = CameraControlBean.VALUE_WLED_OPEN;
                }  else if (response.getData() == WledRequest.WledMode.AUTO) {
                    mode = CameraControlBean.VALUE_WLED_AUTO;
                }

                // UI
                wled.setValue(mode);
            }
        });
    }

    /**
     * 修改 白光灯状态
     *
     * @param mode
     */
    private void updateWled(WledRequest.WledMode mode) {
        if (wledRequest == null) {
            return;
        }

        // A successful update is followed by a fresh read so wled reflects the device.
        wledRequest.update(mode, response -> {
            if (response.getSuccess()) {
                currentWled();
            }
        });
    }

    /**
     * 白光灯状态弹窗
     *
     * @param context
     * @param value
     */
    private void updateWledDialog(@NonNull Context context, int value) {
        if (context == null) {
            return;
        }

        RTCheckedBottomSheetDialog builder = new RTCheckedBottomSheetDialog(context);
        builder.setTitle(context.getString(R.string.btn_wled));
        builder.addButton(context.getString(R.string.btn_smart), value == CameraControlBean.VALUE_WLED_AUTO, (dialog, which, text) -> {
            dialog.dismiss();
            updateWled(WledRequest.WledMode.AUTO);
        });
        builder.addButton(context.getString(R.string.btn_open), value == CameraControlBean.VALUE_WLED_OPEN, (dialog, which, text) -> {
            dialog.dismiss();
            updateWled(WledRequest.WledMode.OPEN);
        });
        builder.addButton(context.getString(R.string.btn_close), value == CameraControlBean.VALUE_WLED_CLOSE, (dialog, which, text) -> {
            dialog.dismiss();
            updateWled(WledRequest.WledMode.CLOSE);
        });
        builder.show();
    }

    // MARK
    // Battery

    /**
     * 获取当前电池电量
     */
    private void currentBatteryLevel() {
        if (batteryLevelRequest == null) {
            return;
        }

        // A successful response with null data is shown as 0.
        batteryLevelRequest.current(response -> {
            if (response.getSuccess()) {
                Integer bat = response.getData();
                if (bat == null) {
                    bat = 0;
                }

                // UI
                batvalue.setValue(bat);
            }
        });
    }

    // MARK
    // SD

    /**
     * 获取 TF卡状态
     */
    private void currentTFCardParam() {
        if (tfCardParamRequest == null) {
            return;
        }

        // isSdAbnormality is true only for Abnormality; the raw status is kept in sdStatus for the
        // replay click.
        tfCardParamRequest.current(response -> {
            if (response.getSuccess()) {
                // UI
                isSdAbnormality.setValue(response.getData().getStatus() == TFCardParamRequest.TFCardStatus.Abnormality);

                sdStatus = response.getData().getStatus();
            }
        });
    }

    // MARK
    // Take Photo

    /**
     * 图片抓拍
     *
     * @param context
     * @param photoDir
     * @param picname
     * @param checkListener
     */
    private void onSnap(@NonNull Context context,
                        @NonNull File photoDir,
                        @NonNull String picname,
                        boolean checkListener) {
        // Shared by user photos and thumbnail caching. The renderer captures a frame and the
        // callback writes it to photoDir/picname. checkListener adds a toast and shutter sound.
        if (mediaRender == null) {
            return;
        }

        if (photoDir == null || TextUtils.isEmpty(picname)) {
            return;
        }

        mediaRender.onTakePictures(response -> {
            if (response.getSuccess()) {
                // Checked again inside the asynchronous callback before touching the file system.
                if (context == null || photoDir == null || TextUtils.isEmpty(picname)) {
                    return;
                }

                if (!photoDir.exists()) {
                    // If the directory cannot be created, the frame is dropped without notice.
                    if (!photoDir.mkdirs()) {
                        return;
                    }
                }

                Bitmap bitmap = response.getData();
                if (bitmap == null) {
                    return;
                }

                SaveStreamData saveData = new SaveStreamData();
                File photo = new File(photoDir, picname);

                // open, write, close must run in this order for the bitmap to reach the file.
                saveData.open(photo);
                saveData.write(bitmap);
                saveData.close();

                // Display details
                if (checkListener) {
                    Toast.makeText(context.getApplicationContext(), context.getString(R.string.photo_finish), Toast.LENGTH_SHORT).show();

                    // The shutter sound plays only when notification volume is nonzero; the player
                    // frees itself once playback finishes.
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    int value = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                    if (value != 0) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.camerasing);
                        if (null != mediaPlayer) {
                            mediaPlayer.setOnCompletionListener(mp -> mp.release());
                            mediaPlayer.start();
                        }
                    }
                }
            }
        });
    }

    /**
     * 拍照
     */
    public void onSnap() {
        if (device == null) {
            return;
        }

        // Photos go to a per-device folder, named by RTTimeUtils.getPTZByFileName for the current
        // time plus ".jpg".
        File photoDir = RTFileUtils.getPhotosPath(getApplication(), device.getDeviceId());
        if (photoDir == null) {
            return;
        }

        long time = System.currentTimeMillis();
        String timeStr = RTTimeUtils.getPTZByFileName(time);
        timeStr = timeStr + ".jpg";

        onSnap(getApplication(), photoDir, timeStr, true);
    }

    /**
     * 缓存设备截图
     */
    protected void onSnapThumbnail() {
        if (device == null) {
            return;
        }

        File thumbnailDir = RTFileUtils.getThumbnailUri(getApplication());
        if (thumbnailDir == null) {
            return;
        }

        // One thumbnail file name per device id, with no feedback shown.
        String filename = device.getDeviceId() + ".jpg";

        onSnap(getApplication(), thumbnailDir, filename, false);
    }

    // MARK
    // Record Video

    /**
     * 录像
     */
    public void btnRecord() {
        if (mediaRender == null) {
            return;
        }

        // Toggles recording based on the renderer's own recording state.
        if (mediaRender.isRecord()) {
            stopRecord();
        } else {
            startRecord(getApplication());
        }
    }

    /**
     * 开始录像
     *
     * @param context
     */
    private void startRecord(@NonNull Context context) {
        if (context == null || mediaRender == null) {
            return;
        }

        // Recordings share the per-device photos folder and use the same time-based naming, with
        // ".mp4".
        File videoDir = RTFileUtils.getPhotosPath(context, device.getDeviceId());
        if (videoDir == null) {
            return;
        }

        long time = System.currentTimeMillis();
        String timeStr = RTTimeUtils.getPTZByFileName(time);
        timeStr = timeStr + ".mp4";

        // 回调显示
        mediaRender.startRecord(videoDir.getAbsolutePath(), timeStr, new RTMP4Record.RecordListener() {
            @Override
            public void onTime(long time) {
                recordTime.setValue(time);
            }

            @Override
            public void onStart() {
                isRecord.setValue(true);
            }

            @Override
            public void onComplete(boolean result) {
                // A true result shows video_success; false shows rec_time_short. isRecord is
                // cleared either way.
                isRecord.setValue(false);

                Toast.makeText(context.getApplicationContext(), context.getString(result ? R.string.video_success : R.string.rec_time_short), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 停止录像
     */
    private void stopRecord() {
        if (mediaRender == null) {
            return;
        }

        mediaRender.stopRecord();
    }

    /**
     * 电量图表
     *
     * @param batvalue
     * @return
     */
    public int batvalue(int batvalue) {
        // Two scales depending on magnitude. Above 1000 the thresholds are 3500, 3700 and 3900;
        // otherwise they are 37, 39 and 41. For example, 3600 gives icon_battery_2, 38 gives
        // icon_battery_2, and 45 gives icon_battery_4.
        if (batvalue > 1000) {
            if (batvalue < 3500) {
                return R.mipmap.icon_battery_1;
            } else if (batvalue < 3700) {
                return R.mipmap.icon_battery_2;
            } else if (batvalue < 3900) {
                return R.mipmap.icon_battery_3;
            } else {
                return R.mipmap.icon_battery_4;
            }
        } else{
            if (batvalue < 37) {
                return R.mipmap.icon_battery_1;
            } else if (batvalue < 39) {
                return R.mipmap.icon_battery_2;
            } else if (batvalue < 41) {
                return R.mipmap.icon_battery_3;
            } else {
                return R.mipmap.icon_battery_4;
            }
        }
    }
}
