/*
 * Adapts a camera reached through a native library to the BaseProtocol interface: most requests
 * become CGI-style GET strings that are queued, then handed to the native layer one at a time. The
 * constructor gets a native handle and, if it is nonzero, starts one thread that drains the
 * command queue and one that turns native live frames into listener callbacks. Replies and frames
 * come back through the private callback methods. Replies are decoded by an RTJCGI2ParmBean and
 * forwarded as typed messages; frames are copied into StreamNode objects. Talk and playback each
 * run their own draining thread, which stops when its flag clears or a newer thread replaces it.
 * login must run before any command is built, because every command string reads the saved
 * credentials.
 */
package com.oblanor.rtnetworkcamera.protocol;

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.CameraNetStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmExBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSetResult;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PTZControlBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PushBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.SearchRecordFileListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.UpdateCameraBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.UserInfoBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WorkModeBean;
import com.oblanor.rtnetworkcamera.media.AVCommon;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;
import com.oblanor.rtnetworkcamera.utils.CharCodingUtils;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RTRTJP2P协议类
 */
public class RTRTJProtocol extends BaseProtocol {

    /**
     * Native session handle from InitFromJNI. Zero means initialisation failed: the worker threads
     * are not started, and the guarded calls (login, logout, connection mode, command sending)
     * skip the native layer.
     */
    private long jniHandle = 0;
    /**
     * CGI request strings waiting for CmdSendThread. Any thread may add to it, and the strings
     * reach sendCmdFromJNI in the order they were added.
     */
    private ConcurrentLinkedQueue<String> cmdMsgQueue = new ConcurrentLinkedQueue<>();
    /**
     * Live frames already copied by AVStreamJNICallback. StreamQueueThread consumes them in
     * arrival order.
     */
    private ConcurrentLinkedQueue<StreamNode> streamQueue = new ConcurrentLinkedQueue<>();
    /**
     * Outgoing talk audio chunks, shared by successive talk threads. stopTalk does not clear it,
     * so chunks still queued there are drained by the next talk thread.
     */
    private ConcurrentLinkedQueue<byte[]> talkDataQueue = new ConcurrentLinkedQueue<>();
    /**
     * Playback frames from AVFileStreamJNICallback. It is cleared when playback starts, and again
     * when the current playback thread finishes.
     */
    private ConcurrentLinkedQueue<StreamNode> playbakcQueue = new ConcurrentLinkedQueue<>();

    /**
     * Saved by login. Every command reads user and password from it, and live-stream and
     * check_user requests also send its uid as the token.
     */
    private CameraCommon.LoginParm loginParm;
    /**
     * Set only in finalize. Each worker loop checks it on every pass; it is volatile so threads
     * other than the finalizer see the change.
     */
    private volatile boolean bExit = false;
    /**
     * Cleared by stopTalk. The running talk thread leaves its loop at its next check.
     */
    private volatile boolean bTalk = false;   //是否讲话
    /**
     * Guards startPlayback and stopPlayback against repeats. It also keeps the playback thread's
     * loop running.
     */
    private volatile boolean bStartPlayback = false; //是否开始回播
    /**
     * The newest talk thread. An older thread that sees it is no longer current leaves its loop,
     * and the new thread joins the older one before opening its own native talk session.
     */
    private volatile TalkDataQueueThread talkThread;
    /**
     * The current playback thread. A thread that has been replaced neither clears the playback
     * queue nor sends the end notice.
     */
    private volatile PlaybackQueueThread playbackThread;

    /**
     * Shared decoder state. It is locked in CmdMsgJNICallback, because replies can arrive from
     * native code and from sendMsg on different threads.
     */
    private RTJCGI2ParmBean rtjcgi2ParmBean = new RTJCGI2ParmBean();//cgi2处理类

    /**
     * Creates the native session before anything else, so the handle the worker threads use is set
     * before they start.
     */
    public RTRTJProtocol(String deviceId) {
        super(deviceId);
        jniHandle = InitFromJNI();
        if (jniHandle != 0) {
            // Without these threads nothing drains the command or live-frame queues, so a zero
            // handle leaves queued commands unsent.
            new CmdSendThread().start();
            new StreamQueueThread().start();
        }
    }

    /**
     * Runs when the object is collected. It stops the worker loops at their next check and then
     * releases the native session.
     */
    @Override
    protected void finalize() throws Throwable {
        bExit = true;
        if (jniHandle != 0) {
            DeinitFromJNI(jniHandle);
        }
        super.finalize();
    }

    /**
     * Saves the parameters on the caller's thread so command builders can use them at once. The
     * native login runs on a new thread so the caller does not block.
     */
    @Override
    public void login(final CameraCommon.LoginParm loginParm) {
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

    /**
     * Each call starts a separate thread. Several quick calls can therefore run logoutFromJNI
     * concurrently.
     */
    @Override
    public void logout() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (jniHandle != 0) {
                    logoutFromJNI(jniHandle);
                }
            }
        }).start();
    }


    /**
     * 获取摄像机的连接模式
     *
     * @return 连接模式，未初始化时为-1
     */
    @Override
    public int getCameraConnectionMode() {
        // Returns -1 without a native session; otherwise returns whatever the native layer
        // reports.
        if (jniHandle != 0) {
            return getConnectionMode(jniHandle);
        }
        return -1;
    }

    /**
     * Dispatches on msgType. Most branches only format a CGI string and queue it, returning before
     * the camera answers; replies arrive later through CmdMsgJNICallback. Two branches answer
     * locally: camera control fakes a success reply, and the capability check builds a fixed
     * capability JSON. Unknown message types do nothing. msgData is cast to the type each branch
     * expects, so a mismatched payload throws ClassCastException.
     */
    @Override
    public void sendMsg(int msgType, Object msgData) {
        if (msgData != null) {
            // Logs the payload class. A null payload skips this, since getClass would fail on
            // null.
            RTLogUtils.d("Name:" + msgData.getClass().getName());
        }
        if (msgType == CameraMsgType.AUDIO_PLAY) {//语音提示
            /**
             * GET /audioplay.cgi?filename=pwoff.wav&user=%s&pwd=%s&
             * filename=init.wav&user=%s&pwd=%s&
             */
            String cmd = String.format("GET /audioplay.cgi?&filename=%s&user=%s&pwd=%s&", (String) msgData, loginParm.user, loginParm.password);
            // msgData is the sound file name and is inserted as given, without URL encoding.
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_CAMERA_CONTROL) {//视频相关设置
            // Only four params have branches. The success reply below is still sent for any other
            // param, even though nothing is queued.
            CameraControlBean cameraControlBean = (CameraControlBean) msgData;
            // The ON and OFF values of each pair send the identical request, so the request
            // carries no target state. A value outside both pairs queues nothing.
            if (cameraControlBean.param == CameraControlBean.PARAM_IMAGE_ROTATE) {//是否可以颠倒、镜像。
                if ((cameraControlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_ON) ||
                        (cameraControlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_FLIP_OFF)) {
                    //GET /decoder_control.cgi?command=10&onestep=1
                    String cmd = String.format("GET /decoder_control.cgi?&command=10&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                } else if ((cameraControlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_ON) ||
                        (cameraControlBean.value == CameraControlBean.VALUE_IMAGE_ROTATE_MIRROR_OFF)) {
                    //GET /decoder_control.cgi?command=8&onestep=1
                    String cmd = String.format("GET /decoder_control.cgi?&command=8&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                }
            } else if (cameraControlBean.param == CameraControlBean.PARAM_LED) {//指示灯
                // Any value other than VALUE_LED_OPEN is treated as off and sends onestep=0.
                if (cameraControlBean.value == CameraControlBean.VALUE_LED_OPEN) {
                    //GET /decoder_control.cgi?command=14&onestep=1＃－－开
                    String cmd = String.format("GET /decoder_control.cgi?&command=14&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                } else {
                    //GET /decoder_control.cgi?command=14&onestep=0#－－关
                    String cmd = String.format("GET /decoder_control.cgi?&command=14&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                }
            } else if (cameraControlBean.param == CameraControlBean.PARAM_IRCUT_LED) {//红外灯
                // As with the indicator light, any value other than open sends onestep=0.
                if (cameraControlBean.value == CameraControlBean.VALUE_IRCUT_LED_OPEN) {
                    //GET /decoder_control.cgi?command=15&onestep=1#－－开
                    String cmd = String.format("GET /decoder_control.cgi?&command=15&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                } else {
                    //GET /decoder_control.cgi?command=15&onestep=0#－－关
                    String cmd = String.format("GET /decoder_control.cgi?&command=15&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                }
            } else if (cameraControlBean.param == CameraControlBean.PARAM_WLED) {//补光灯
                // Three cases: open sends onestep=1, auto sends onestep=2, and every other value
                // sends onestep=0.
                if (cameraControlBean.value == CameraControlBean.VALUE_WLED_OPEN) {
                    //GET /decoder_control.cgi?command=16&onestep=1#－－开
                    String cmd = String.format("GET /decoder_control.cgi?&command=16&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                } else if (cameraControlBean.value == CameraControlBean.VALUE_WLED_AUTO) {
                    //GET /decoder_control.cgi?command=16&onestep=2#－－自动
                    String cmd = String.format("GET /decoder_control.cgi?&command=16&onestep=2&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                } else {
                    //GET /decoder_control.cgi?command=16&onestep=0#－－关
                    String cmd = String.format("GET /decoder_control.cgi?&command=16&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                    cmdMsgQueue.add(cmd);
                }
            }

            //都设置成功
            String jsonData1 = "{\"startcode\":2561,\"cmd\":24594,\"len\":11,\"version\":256}";//cgi2指令的头和msg对应关系
            String data = "result=0;";  //0表示成功
            // Runs CmdMsgJNICallback on the caller's thread. This is one reason that method locks
            // the decoder.
            CmdMsgJNICallback(data, jsonData1);
        } else if (msgType == CameraMsgType.MSG_TYPE_DECODER_CONTROL) {  //PTZ
            // Actions 0 to 7 map pairwise: command = action minus action mod 2, and onestep = 1
            // minus action mod 2. For example, action 5 sends command=4&onestep=0 and action 6
            // sends command=6&onestep=1. Any other action queues nothing.
            PTZControlBean ptzControlBean = (PTZControlBean) msgData;
            if (ptzControlBean.action == 0) {
                String cmd = String.format("GET /decoder_control.cgi?&command=0&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (ptzControlBean.action == 1) {
                String cmd = String.format("GET /decoder_control.cgi?&command=0&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (ptzControlBean.action == 2) {
                String cmd = String.format("GET /decoder_control.cgi?&command=2&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (ptzControlBean.action == 3) {
                String cmd = String.format("GET /decoder_control.cgi?&command=2&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (ptzControlBean.action == 4) {
                String cmd = String.format("GET /decoder_control.cgi?&command=4&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (ptzControlBean.action == 5) {
                String cmd = String.format("GET /decoder_control.cgi?&command=4&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (ptzControlBean.action == 6) {
                String cmd = String.format("GET /decoder_control.cgi?&command=6&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            } else if (ptzControlBean.action == 7) {
                String cmd = String.format("GET /decoder_control.cgi?&command=6&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
                cmdMsgQueue.add(cmd);
            }
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_NEW_RECORD_FILE) {//获取最新录制文件
            //录像列表
            SearchRecordFileListBean _SearchRecordFileListBean = (SearchRecordFileListBean) msgData;

            /**
             * cmd＝"GET /getfilelist.cgi?&type=1&page=5&count=1" +
             * "&user=test&pwd=test&loginuse=test&loginpas=test" + http head end;
             *
             */

            //获取录像列表
            String cmd = String.format(Locale.US,
                    "GET /getfilelist.cgi?&type=1&page=%d&count=%d&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    _SearchRecordFileListBean.getPageIndex(), _SearchRecordFileListBean.getPageSize(),
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);

            // The bean's page index and page size fill page and count. Locale.US keeps the %d
            // digits ASCII whatever the device locale.
            cmdMsgQueue.add(cmd);

        } else if (msgType == CameraMsgType.MSG_TYPE_GET_RECORD_DIRECTORY) {//获取录像文件夹
            /*
             *
             * cmd＝"GET /getvideolist.cgi?&path=test&user=test&pwd=test&loginuse=test&loginpas=test" +
             * http head end;
             *
             */
            TFDirectoryBean _tfDirectoryBean = (TFDirectoryBean) msgData;
            // The directory URL from the bean is inserted raw as the path value.
            String cmd = String.format("GET /getvideolist.cgi?&path=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    _tfDirectoryBean.getUrl(), loginParm.user, loginParm.password, loginParm.user,
                    loginParm.password);

            cmdMsgQueue.add(cmd);


        } else if (msgType == CameraMsgType.MSG_TYPE_GET_PHOTO_DIRECTORY) {//获取图片文件夹
            /**
             *
             * cmd＝"GET /getphotolist.cgi?&path=test&user=test&pwd=test&loginuse=test&loginpas=test" +
             * http head end;
             *
             */
            TFDirectoryBean _tfDirectoryBean = (TFDirectoryBean) msgData;

            // Same shape as the video directory request, but it targets the photo list.
            String cmd = String.format("GET /getphotolist.cgi?&path=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    _tfDirectoryBean.getUrl(), loginParm.user, loginParm.password, loginParm.user,
                    loginParm.password);

            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_UPDATE_CAMERA) {//升级摄像机
            /**
             * cmd＝"GET /upgrade.cgi?&path=test&user=test&pwd=test&loginuse=test&loginpas=test" +
             * http head end;
             *
             */
            UpdateCameraBean _updateCameraBean = (UpdateCameraBean) msgData;
            // The upgrade path comes from the bean's URL, inserted without encoding.
            String cmd = String.format("GET /upgrade.cgi?&path=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    _updateCameraBean.getUrl(), loginParm.user, loginParm.password, loginParm.user,
                    loginParm.password);

            cmdMsgQueue.add(cmd);

        } else if (msgType == CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS) {//获取摄像机参数
            /**
             *
             * cmd＝"GET /get_camera_params.cgi?&user=test&pwd=test&loginuse=test&loginpas=test" +
             * http head end;
             *
             */
            String cmd = String.format("GET /get_camera_params.cgi?&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);

            // Takes no payload; msgData is ignored.
            cmdMsgQueue.add(cmd);

        } else if (msgType == CameraMsgType.MSG_TYPE_SET_USER) {//修改用户密码
            /**
             *
             * cmd＝"GET /set_users.cgi&-pwd3=xxxxx&user=test&pwd=test&loginuse=test&loginpas=test" +
             * http head end;
             *
             */
            UserInfoBean userInfoBean = (UserInfoBean) msgData;

            // The new password from getPwd3 goes into -pwd3, while the saved credentials
            // authenticate the request.
            String cmd = String.format("GET /set_users.cgi&-pwd3=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s", userInfoBean.getPwd3(),
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);

            cmdMsgQueue.add(cmd);

        } else if (msgType == CameraMsgType.MSG_TYPE_SET_SD_REC_EX) {//设置sd卡循环录像
            /**
             * cmd＝"GET /set_sd_record_ex.cgi?&fullRecTime=1&user=test&pwd=test&loginuse=test&loginpas=test" +
             * http head end;
             */
            RecordParamBean recordParamBean = (RecordParamBean) msgData;

            // fullRecTime is formatted with Locale.US so the number stays in ASCII digits.
            String cmd = String.format(Locale.US, "GET /set_sd_record_ex.cgi?&fullRecTime=%d&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    recordParamBean.fullRecTime,
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);

        } else if (msgType == CameraMsgType.MSG_TYPE_GET_SD_REC_EX) {
            /**
             * cmd＝"GET /get_sd_record_ex.cgi ?&user=test&pwd=test&loginuse=test&loginpas=test" +
             * http head end;
             *
             */
            String cmd = String.format("GET /get_sd_record_ex.cgi ?&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);

            // The request string is sent exactly as written here, space included.
            cmdMsgQueue.add(cmd);

        } else if (msgType == CameraMsgType.MSG_TYPE_GET_RECORD) {
            /**
             * 录像参数查询
             * GET /get_record.cgi
             */
            String cmd = String.format("GET /get_record.cgi?&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);

            // A query with no payload; the parsed reply comes back through CmdMsgJNICallback.
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_FORMAT_SD) {//格式化SD
            /**
             *
             * 格式化SD
             * GET /set_formatsd.cgi
             *
             */
            String cmd = String.format("GET /set_formatsd.cgi?&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);

            // Queued like any other command, so it waits behind earlier requests in the queue.
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_REBOOT_DEVICE) {

            /**
             *
             * 重启
             * GET /reboot_device.cgi
             *
             */
            String cmd = String.format("GET /reboot_device.cgi?&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);

            // Nothing is cleared locally here; the local state stays as it is after the device
            // request is queued.
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_FACTORY_RESET) {
            /**
             *出厂设置
             * GET /factory_reset.cgi
             *
             */
            String cmd = String.format("GET /factory_reset.cgi?&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);

            // Like reboot, this only queues the request and changes no local state.
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_WORKMODE) {
            /**
             *
             * 获取工作模式
             * GET /get_workmode.cgi
             *
             */
            String cmd = String.format("GET /get_workmode.cgi&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            // No payload; it uses the same credential suffix as the other requests.
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_WORKMODE) {
            /**
             * 设置工作模式
             */
            WorkModeBean workModeBean = (WorkModeBean) msgData;
            // A null bean returns without queueing anything. The alarm and push branches use the
            // same early return.
            if (workModeBean == null) {
                return;
            }

            // The integer from getWorkmode is formatted with Locale.US.
            String cmd = String.format(Locale.US, "GET /set_workmode.cgi&workmode=%d&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    workModeBean.getWorkmode(),
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);//workmode为0,1,2对应不同的模式
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_SET_ALARM_EX) {
            /**
             * 参数由两部分组成，因为报警的触发条件可以有两种，
             * &md_alarmType=0 时 使用移动侦测的参数
             * &md_alarmType=1 时 使用IO报警的参数
             *
             * 移动侦测参数
             * alarm_enable
             * mdSensitive
             * mdInterval
             * mdInterval
             *
             * IO报警参数
             * io_enable
             * ioInterval
             *
             * 建议：
             * 客户UI可设计成 设置两部分 可以重复设置
             * 下发命令时只修改相应的部分
             * */
            AlarmExBean alarmBean = (AlarmExBean) msgData;
            // A null bean returns here, so no partial request is queued.
            if (alarmBean == null) {
                return;
            }

            // All six alarm values are sent in every request, whatever md_alarmType holds; the
            // bean's getAlarmType supplies md_alarmType.
            String cmd = String.format(Locale.US, "GET /set_alarm_ex.cgi&mdSensitive=%d&mdInterval=%d&mdSound=%d&md_alarmType=%d&io_enable=%d&ioInterval=%d&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    alarmBean.getMdSensitive(), alarmBean.getMdInterval(), alarmBean.getMdSound(), alarmBean.getAlarmType(), alarmBean.getIoEnable(), alarmBean.getIoInterval(),
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_ALARM_EX) {
            /**
             * GET /get_alarm_ex.cgi?
             *
             */
            String cmd = String.format("GET /get_alarm_ex.cgi&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            // No payload; the decoded reply reaches the listener through CmdMsgJNICallback.
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_GET_ALARM_LOG) {
                /*
                 获取报警信息
                 GET /get_sd_cache_snap.cgi.
                 */

            String cmd = String.format("GET /get_sd_cache_snap.cgi&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            // Sends the same request string as the cache-snap download branch below; the two
            // message types differ only on the caller's side.
            cmdMsgQueue.add(cmd);
        }
        //下载图片和gif
        else if (msgType == CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE) {
                /*
                 下载图片
                 GET /get_sd_cache_snap.cgi.
                 */
            String cmd = String.format("GET /get_sd_cache_snap.cgi&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            // Identical to the alarm-log request above.
            cmdMsgQueue.add(cmd);
        }
        //获取推送信息
        else if (msgType == CameraMsgType.MSG_TYPE_GET_PUSH) {
            // No payload; the reply arrives later as a decoded message.
            String cmd = String.format("GET /get_rt_push.cgi&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        }
        //设置推送信息
        else if (msgType == CameraMsgType.MSG_TYPE_SET_PUSH) {
            /**
             *
             * androidEnable 0 1
             * name 推送唯一名称
             *
             */
            PushBean pushBean = (PushBean) msgData;
            // A null PushBean sends nothing.
            if (pushBean == null) {
                return;
            }
            // The boolean enable becomes 1 or 0, and the name is inserted without encoding.
            String cmd = String.format(Locale.US, "GET /set_rt_push.cgi&androidEnable=%d&name=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    pushBean.getEnable() ? 1 : 0, pushBean.getName(),
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else if (msgType == CameraMsgType.MSG_TYPE_WIFI_SCAN) {
            /**
             GET /wifi_scan.cgi/
             */

            String cmd = String.format("GET /wifi_scan.cgi?&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                    loginParm.user,
                    loginParm.password,
                    loginParm.user,
                    loginParm.password);
            // The same credentials are sent, with loginuse and loginpas ahead of user and pwd.
            cmdMsgQueue.add(cmd);

        } else if (msgType == CameraMsgType.MSG_TYPE_SET_WIFI) {
            /*
             GET /set_wifi.cgi?enable=1&ssid=$(wifi name)&key1=$(password)&authtype 2&wpa_psk=$(passwod)
             */
            WifiBean wifiBean = (WifiBean) msgData;

            // The SSID and password byte arrays are turned into text with CharCodingUtils before
            // they are placed in the request.
            String ssid = CharCodingUtils.printfArray(wifiBean.getSsid());
            String pwd = CharCodingUtils.printfArray(wifiBean.getPwd());

            // The same converted password fills both key1 and wpa_psk. enable is fixed at 1 and
            // authtype at 2.
            String cmd = String.format("GET /set_wifi.cgi?enable=1&ssid=%s&key1=%s&authtype=2&wpa_psk=%s&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                    ssid,
                    pwd,
                    pwd,
                    loginParm.user,
                    loginParm.password,
                    loginParm.user,
                    loginParm.password);
            cmdMsgQueue.add(cmd);

        } else if (msgType == CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY) {//检测用户
            /**
             * 权限表
             * GET /check_user.cgi?&token=%s&-timestamp=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s"
             */
            int timestamp = (Integer) msgData;


            // msgData must be an Integer; a null payload throws when it is unboxed. The login uid
            // is sent as the token next to the timestamp.
            String cmd = String.format("GET /check_user.cgi?&token=%s&-timestamp=%s&user=%s&pwd=%s&loginuse=%s&loginpas=%s",
                    loginParm.uid, timestamp,
                    loginParm.user, loginParm.password, loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);

            // The capability answer is built locally from fixed values instead of waiting for the
            // camera. Judging by the inline comments, 0 hides a feature and 1 shows it.
            JSONObject capbilityJson = new JSONObject();
            try {
                JSONObject baseFunc = new JSONObject();//封装的功能
                baseFunc.put("realTimeVideo", 1);   //实时视频
                baseFunc.put("voiceSpeak", 1);    //对讲
                baseFunc.put("voiceListen", 1);   //监听
                baseFunc.put("remotePlayback", 1);//录像回放
                baseFunc.put("ptzControl", 1);     //云台
                baseFunc.put("parameter", 0);     //二级界面
                JSONObject baseParam = new JSONObject();//设备参数
                baseParam.put("networkParam", 0);  //网络设置不显示
                baseParam.put("ftpParam", 0);     //Ftp
                baseParam.put("emailParam", 0);    //Email
                baseParam.put("userParam", 1);     //用户设置
                baseParam.put("alarmParam", 0);    //报警
                baseParam.put("timeParam", 0);     //时间
                baseParam.put("tfParam", 1);      //Sd
                baseParam.put("wifiParam", 0);    //Wifi
                baseParam.put("recParam", 0);      //录像
                JSONObject videoAttr = new JSONObject(); //视频属性配置
                videoAttr.put("colorAttr", 0);     //色彩调节
                videoAttr.put("powerAttr", 0);    //曝光补偿
                videoAttr.put("zoomAttr", 0);     //焦距
                videoAttr.put("focusAttr", 0);    //焦点
                videoAttr.put("streamAttr", 1);    //码流
                videoAttr.put("flipMirror", 1);    //图像镜像
                JSONObject extFunc = new JSONObject();//自定义功能
                extFunc.put("reboot", 0);          //重启
                extFunc.put("factory", 0);         //恢复出厂设置
                extFunc.put("format", 0);          //格式化
                extFunc.put("alarmpicture", 0);    //报警拍照
                extFunc.put("alarmvideo", 0);      //报警录像
                extFunc.put("timemode", 0);        //自动校时
                extFunc.put("unmounttf", 0);       //卸载Sd
                extFunc.put("controlled", 1);      //指示灯
                extFunc.put("controlwled", 0);     //补光灯
                extFunc.put("controlircut", 1);    //红外灯
                extFunc.put("timeircut", 0);       //智能灯光
                //顶级属性一
                capbilityJson.put("p2pDevVersion", "1.0.0.4");//版本号	String	必有数据	必有数据
                capbilityJson.put("showstmswitch", "");//切流开关标识	String	可能没有数据	空表示不支持切流
                capbilityJson.put("wififormat", 1);//wifi信号格式	Byte	可能没有数据	0-->RSSI信号格式, 1-->百分比信号格式
                capbilityJson.put("audioformat", 0);//音频格式	Byte	可能没有数据	0-->原始音频格式, 1-->新添加音频格式
                capbilityJson.put("resolution", 1);
                capbilityJson.put("mainStreamFmt", 2);
                capbilityJson.put("subStreamFmt", 2);
                capbilityJson.put("mobStreamFmt", 2);
                capbilityJson.put("onlinenum", 1);//摄像机在线人数	Byte	必定有	在线人数
                capbilityJson.put("pushplatform", 0);//推送服务器	Byte	必定有数据	0-->我司服务器, 1-->客户自己服务器
                capbilityJson.put("tfstate", 1);
                capbilityJson.put("batvalue", -1);
                capbilityJson.put("isshowall", 0);
                capbilityJson.put("sysver", "20210601");
                capbilityJson.put("basefunc", baseFunc);
                capbilityJson.put("baseparam", baseParam);
                capbilityJson.put("videoAttr", videoAttr);
                capbilityJson.put("extfunc", extFunc);
                capbilityJson.put("nameParam", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The listener gets the online status first and then the capability bean, on the
            // caller's thread, while the check_user request is still queued. If the camera's reply
            // later decodes to the same type, CmdMsgJNICallback adjusts it and delivers it again.
            ApabilityBean apabilityBean = new ApabilityBean(capbilityJson.toString());
            onDataListener.OnCameraStatus(new CameraNetStatus(2));//发现权限在线
            onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY, apabilityBean);
        }
    }

    /**
     * 开始预览
     *
     * @param streamIndex 码流序号
     */
    @Override
    public void startLiveVideo(int streamIndex) {


        // Starts the live stream with the uid as token, then queues the stream selection. The two
        // requests are sent in that order.
        String cmd = String.format("GET /livestream.cgi?&token=%s&user=%s&pwd=%s&streamid=20&",
                loginParm.uid,
                loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);

        switchLiveVideo(streamIndex);
    }

    /**
     * 停止预览
     */
    @Override
    public void stopLiveVideo() {
        // Stops the live stream; unlike the start request, it sends no token.
        String cmd = String.format("GET /livestream.cgi?&user=%s&pwd=%s&streamid=16&",
                loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
    }

    /**
     * 切换码流
     *
     * @param streamIndex 码流序号
     */
    @Override
    public void switchLiveVideo(int streamIndex) {
        // Index 0 sends command 12; every other index, negative ones included, sends command 13.
        if (streamIndex == 0) {
            String cmd = String.format("GET /decoder_control.cgi?&command=12&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        } else {
            String cmd = String.format("GET /decoder_control.cgi?&command=13&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
            cmdMsgQueue.add(cmd);
        }
    }

    /**
     * 开始预览音频
     *
     * @param streamIndex 码流序号
     */
    @Override
    public void startLiveAudio(int streamIndex) {

        /**
         * 开启音频监听GET /audiostream.cgi?user=%s&pwd=%s&streamid=1
         */
        String cmd = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=1", loginParm.user, loginParm.password);
        // Queued only; the audio frames then arrive through the same live-frame path as video.
        cmdMsgQueue.add(cmd);
    }

    /**
     * 停止预览音频
     */
    @Override
    public void stopLiveAudio() {
        /**
         * 关闭音频监听 GET /audiostream.cgi?user=%s&pwd=%s&streamid=16
         */
        String cmd = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=16", loginParm.user, loginParm.password);
        // Queued after any earlier commands, so it takes effect only once those have been sent.
        cmdMsgQueue.add(cmd);
    }

    /**
     * 开始讲话
     */
    @Override
    public void startTalk() {
        // bTalk is set before the thread starts, so the new thread's loop condition holds on its
        // first check.
        bTalk = true;
        String cmd = String.format("GET /decoder_control.cgi?&command=21&onestep=1&user=%s&pwd=%s&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        TalkDataQueueThread talkDataQueueThread = new TalkDataQueueThread();
        // The old reference is read before talkThread is replaced. The new thread can then join
        // the old one, which leaves its loop as soon as it sees it is no longer current.
        talkDataQueueThread.previous = talkThread;
        // Publishing the new thread here is what ends the previous thread's loop.
        talkThread = talkDataQueueThread;
        // The new thread starts only after it has been made current, so its first loop check
        // passes.
        talkDataQueueThread.start();
    }

    /**
     * 发送对讲音频数据
     */
    @Override
    public void sendTalkData(CameraCommon.AudioInfo audioInfo, byte[] data) {
        // audioInfo is ignored. The data is queued even when no talk session is running, and it is
        // consumed only by an active talk thread.
        talkDataQueue.add(data);
    }

    /**
     * 结束讲话
     */
    @Override
    public void stopTalk() {
        // The stop command is queued before the flag is cleared. The talk thread then calls
        // stopTalkFromJNI after its next loop check.
        String cmd = String.format("GET /decoder_control.cgi?&command=21&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);
        bTalk = false;
    }

    /**
     * 开始回放
     */
    @Override
    public void startPlayback(RecordFileBean recordFileBean) {
        // A second start while playback is running is ignored. The flag stays set until
        // stopPlayback.
        if (bStartPlayback) return;
        bStartPlayback = true;
        PlaybackQueueThread playbackQueueThread = new PlaybackQueueThread();
        // Set before start, so the new thread's first loop check passes and any older playback
        // thread sees it has been replaced.
        playbackThread = playbackQueueThread;
        // Drops frames left from earlier playback before the native side starts producing new
        // ones.
        playbakcQueue.clear();
        // The native playback is started with an empty path; the file name goes to the camera in
        // the request queued below.
        startPlaybackFromJNI(jniHandle, "");
        playbackQueueThread.start();

        // The live video and audio starts are queued ahead of the playback request, so the native
        // layer receives them in this order.
        String cmd = String.format("GET /livestream.cgi?&token=%s&user=%s&pwd=%s&streamid=20&",
                loginParm.uid,
                loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);


        String cmd2 = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=1", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd2);

        // The record file URL is inserted raw as the filename.
        String cmd3 = String.format("GET /decoder_control.cgi?&command=18&onestep=1&filename=%s&user=%s&pwd=%s&", recordFileBean.getUrl(), loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd3);
    }

    /**
     * 停止回放
     */
    @Override
    public void stopPlayback() {
        // A stop without a start is ignored. Clearing the flag ends the playback thread's loop,
        // which then waits two seconds before sending the end notice.
        if (!bStartPlayback) return;
        bStartPlayback = false;
        String cmd3 = String.format("GET /decoder_control.cgi?&command=18&onestep=0&user=%s&pwd=%s&", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd3);

        String cmd = String.format("GET /livestream.cgi?&user=%s&pwd=%s&streamid=16&",
                loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd);


        String cmd2 = String.format("GET /audiostream.cgi?user=%s&pwd=%s&streamid=16", loginParm.user, loginParm.password);
        cmdMsgQueue.add(cmd2);
        // Runs at once on the caller's thread, possibly before CmdSendThread has sent the three
        // requests queued above.
        stopPlaybackFromJNI(jniHandle);
    }

    @Override
    public void startDownloadTfFile() {
    }

    @Override
    public void stopDownloadTfFile() {
    }

    /**
     * 唤醒摄像机
     */
    @Override
    public void wakeup() {
        // Calls the native layer directly rather than through the queue, so it is not ordered
        // behind pending commands.
        exitSleepModeFromJNI(jniHandle);
    }

    /**
     * 进入休眠
     */
    @Override
    public void sleep() {
        // Also a direct native call, which does not wait for queued commands.
        enterSleepModeFromJNI(jniHandle);
    }

    @Override
    public String getName() {
        // A constant label for this protocol implementation.
        return "JxlRTJ";
    }

    /**
     * Wraps the raw status integer in a CameraNetStatus. Nothing is delivered while no listener is
     * registered.
     */
    private void cameraStatusJNICallback(int cameraNetStatus) {
        if (onDataListener != null) {
            onDataListener.OnCameraStatus(new CameraNetStatus(cameraNetStatus));
        }
    }

    /**
     * The StreamNode constructor copies the frame bytes on the calling thread before queueing, so
     * the queued node does not share storage with the incoming buffer.
     */
    private void AVStreamJNICallback(Object stream, String streamInfo) {
        streamQueue.add(new StreamNode((ByteBuffer) stream, streamInfo));
    }

    /**
     * Same copy as for live frames, but into the playback queue that PlaybackQueueThread drains.
     */
    private void AVFileStreamJNICallback(Object stream, String streamInfo) {
        playbakcQueue.add(new StreamNode((ByteBuffer) stream, streamInfo));
    }

    /**
     * 指令返回
     *
     * @param data       JNI 回调过来的指令数据
     * @param headerData 指令头 json
     */
    private void CmdMsgJNICallback(String data, String headerData) {
        // Unpack leaves the decoded message type in rtjcgi2ParmBean.msgType; it is read under the
        // same lock, since sendMsg can hand in a reply on another thread.
        Object msgData;
        // msgType -1 is the value the rest of the method treats as a reply the decoder could not
        // map to a type.
        int msgType;
        synchronized (rtjcgi2ParmBean) {
            msgData = rtjcgi2ParmBean.Unpack(deviceId, 3, data, headerData);
            msgType = rtjcgi2ParmBean.msgType;
        }
        //设备信息(能力更新)
        if (CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY == msgType) {
            // Capability replies are adjusted before delivery: user and name settings are always
            // enabled, and TF settings are enabled when tfstate allows.
            ApabilityBean _ApabilityBean = (ApabilityBean) msgData;
            //上面指令同步回来的数据，检查设备结果
            //{"result":-1,"errmsg":"Decode packet error"}
            _ApabilityBean.setUserparam(1);
            _ApabilityBean.setNameParam(1);
            // For example, tfstate 1 sets tfparam to 1, while 0 or 512 leaves the decoded value
            // unchanged.
            if (_ApabilityBean.getTfstate() > 0 && _ApabilityBean.getTfstate() != 512) {
                _ApabilityBean.setTfparam(1);
            }
            // On result -1 only status 8 is reported. The reply reaches neither OnCmdMsg nor
            // onCmdMsgListener.
            if (_ApabilityBean.getResult() == -1) {
                onDataListener.OnCameraStatus(new CameraNetStatus(8));//校验失败
                return;
            }
        }
        // Replies the decoder could not type (-1) skip OnCmdMsg but still reach onCmdMsgListener
        // below.
        if (onDataListener != null && msgType != -1) {
            onDataListener.OnCmdMsg(msgType, msgData);
        }

        // Receives the raw reply string and the decoded type, including -1.
        if (onCmdMsgListener != null) {
            onCmdMsgListener.onCallback(3, msgType, data);
        }
    }

    /**
     * The only consumer of cmdMsgQueue, so poll after a non-empty check always returns a command.
     * When the queue is empty it sleeps 100 ms; otherwise it sends commands back to back, one at a
     * time.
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
                    String cmdMsg = cmdMsgQueue.poll();//先发送cgi 当传输码流时 可能无法连贯
                    if (jniHandle != 0) {
                        sendCmdFromJNI(jniHandle, cmdMsg);
                    }
                }
                // Commands still queued when the loop ends are discarded unsent.
                cmdMsgQueue.clear();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only consumer of streamQueue. It sleeps 10 ms when idle, and a frame polled while no
     * listener is set is dropped.
     */
    class StreamQueueThread extends Thread {
        @Override
        public void run() {
            try {
                while (!bExit) {

                    if (streamQueue.isEmpty()) {
                        sleep(10);
                        continue;
                    }
                    StreamNode sn = streamQueue.poll();
                    if (onDataListener != null) {
                        if (sn.checkVideo()) {
                            onDataListener.OnLiveVideo(sn.stream, sn.videoInfo);
                        } else {
                            onDataListener.OnLiveAudio(sn.stream, sn.audioInfo);
                        }
                    }


                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds one copied frame plus its parsed info. A codec id at or above AV_CODEC_ID_PCMS16LE
     * counts as audio, and anything below counts as video.
     */
    class StreamNode {

        ByteBuffer stream;
        public CameraCommon.VideoInfo videoInfo;
        public CameraCommon.AudioInfo audioInfo;
        int codeid;

        /**
         * If the info JSON fails to parse, the exception is printed and stream and both info
         * fields stay null.
         */
        public StreamNode(ByteBuffer stream, String streamInfo) {
            try {
                JSONObject j = new JSONObject(streamInfo);
                codeid = j.getInt("codeid");
                int len = j.getInt("len");
                // For example, a codec id equal to AV_CODEC_ID_PCMS16LE fills audioInfo, and one
                // just below it fills videoInfo.
                if (codeid >= AVCommon.AV_CODEC_ID_PCMS16LE) {
                    audioInfo = (new CameraCommon()).new AudioInfo();
                    audioInfo.bitWidth = j.getInt("bitwidth");
                    audioInfo.channle = j.getInt("chn");
                    audioInfo.sampleRate = j.getInt("samplerate");
                    audioInfo.len = j.getInt("len");
                    audioInfo.codeid = j.getInt("codeid");
                } else {
                    videoInfo = (new CameraCommon()).new VideoInfo();
                    videoInfo.len = j.getInt("len");
                    videoInfo.width = j.getInt("width");
                    videoInfo.height = j.getInt("height");
                    videoInfo.codeid = j.getInt("codeid");
                    // pts is optional; without it the VideoInfo default stays.
                    if (j.has("pts"))
                        videoInfo.pts = j.getLong("pts");
                }
                // The buffer is sized by the JSON len. If the incoming buffer has more bytes
                // remaining than that, put throws BufferOverflowException, which the JSONException
                // catch does not handle. clear and flip are called through Buffer so the calls do
                // not depend on ByteBuffer's covariant overrides; after flip the data runs from
                // position 0 to the number of bytes copied.
                this.stream = ByteBuffer.allocateDirect(len);
                ((Buffer) this.stream).clear();
                this.stream.put(stream);
                ((Buffer) this.stream).flip();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Uses the same threshold as the constructor, so the info field it selects is the one that
         * was filled.
         */
        public boolean checkVideo() {
            return codeid < AVCommon.AV_CODEC_ID_PCMS16LE;
        }
    }

    /**
     * A talk thread keeps draining talkDataQueue while there is no exit, bTalk is set, and it is
     * still the current talk thread.
     */
    class TalkDataQueueThread extends Thread {
        Thread previous;

        @Override
        public void run() {
            try {
                if (previous != null) {
                    // Waits for the replaced thread to finish, including its stopTalkFromJNI, so
                    // two native talk sessions never overlap across successive threads.
                    previous.join();
                    previous = null;
                }
                // The native talk session opens on this thread, and it is closed after the loop,
                // whether bTalk, bExit or a newer talk thread ended it.
                startTalkFromJNI(jniHandle);
                // Stops on exit, on stopTalk, or when startTalk publishes a newer thread.
                while (!bExit && bTalk && talkThread == this) {
                    if (talkDataQueue.isEmpty()) {
                        sleep(10);
                        continue;
                    }
                    // Once the previous thread has been joined, only this thread polls, so a
                    // non-empty check is followed by a non-null chunk.
                    byte[] talkData = talkDataQueue.poll();
                    /**
                     * 对讲
                     */
                    sendTalkDataFromJNI(jniHandle, talkData, talkData.length);
                }
                // Runs however the loop ended. Only an InterruptedException skips it.
                stopTalkFromJNI(jniHandle);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Delivers playback frames while playback is on and this thread is still current, then sends
     * the end notice after a delay.
     */
    class PlaybackQueueThread extends Thread {
        @Override
        public void run() {
            try {
                while (!bExit && bStartPlayback && playbackThread == this) {
                    if (playbakcQueue.isEmpty()) {
                        sleep(10);
                        continue;
                    }
                    StreamNode sn = playbakcQueue.poll();

                    if (onDataListener != null && sn != null) {
                        if (sn.checkVideo()) {
                            // pts is divided by 1000 before delivery; for example, 5,000,000
                            // becomes 5,000.
                            sn.videoInfo.pts /= 1000;
                            onDataListener.OnPlaybackVideo(sn.stream, sn.videoInfo);
                        } else {
                            onDataListener.OnPlaybackAudio(sn.stream, sn.audioInfo);
                        }
                    }

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // A replaced thread returns here, so it cannot clear the queue that the new playback
            // is already filling.
            if (playbackThread != this) {
                return;
            }
            playbakcQueue.clear();

            if (onDataListener != null) {
                //回播结束后等待2s再发送结束通知
                try {
                    // This wait delays the end notice by two seconds after the loop ends.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interruption during the wait becomes an unchecked exception that ends the
                    // thread.
                    throw new RuntimeException(e);
                }
                // Checked again because startPlayback may have replaced this thread during the
                // wait. In that case no end notice is sent.
                if (playbackThread == this) {
                    onDataListener.OnCmdMsg(CameraMsgType.MSG_TYPE_GET_PLAYBACK_END, new CameraSetResult(0));
                }
            }

        }
    }


    /***JNI 相关操作***************************************************************************************/
    private native long InitFromJNI();

    /**
     * Releases the native session; finalize is its only caller.
     */
    private native int DeinitFromJNI(long handle);

    /**
     * Runs on the thread started by login.
     */
    private native int loginFromJNI(long handle, CameraCommon.LoginParm loginParm);

    private native int logoutFromJNI(long handle);

    private native int getConnectionMode(long handle);

    private native int enterSleepModeFromJNI(long handle);

    private native int exitSleepModeFromJNI(long handle);

    /**
     * CmdSendThread is its only caller, so commands reach the native layer one at a time.
     */
    private native int sendCmdFromJNI(long handle, String cmdMsg);

    /**
     * The talk thread opens the session with this call after joining its predecessor.
     */
    private native int startTalkFromJNI(long handle);

    /**
     * The talk thread passes each queued chunk with its full array length.
     */
    private native int sendTalkDataFromJNI(long handle, byte[] audio_data, int size);

    /**
     * Closes the talk session once the talk loop ends.
     */
    private native int stopTalkFromJNI(long handle);

    /**
     * startPlayback calls this with an empty path.
     */
    private native int startPlaybackFromJNI(long handle, String filePath);

    /**
     * stopPlayback calls this directly, after queueing its stop requests.
     */
    private native int stopPlaybackFromJNI(long handle);


}
