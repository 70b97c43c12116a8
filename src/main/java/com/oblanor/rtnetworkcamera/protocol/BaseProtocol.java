package com.oblanor.rtnetworkcamera.protocol;

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraNetStatus;
import com.oblanor.rtnetworkcamera.baseCamera.bean.DownloadTfFileBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileBean;

import java.nio.ByteBuffer;

/**
 * Base for camera transports. Subclasses implement the commands and report results through the
 * listeners held here.
 */
public abstract class BaseProtocol {
    static {
        // Loads the native rtsdk library once, when the class is first initialized. If it cannot
        // be loaded, UnsatisfiedLinkError is thrown at that point.
        System.loadLibrary("rtsdk");
    }
    protected String deviceId;
    /**
     * Both listeners stay null until a setter is called.
     */
    protected OnDataListener onDataListener=null;
    protected OnCmdMsgListener onCmdMsgListener =null;
    public BaseProtocol(String deviceId){
        this.deviceId=deviceId;
    }
    public abstract String getName();

    /**
     * 获取相机连接方式
     */
    public abstract int getCameraConnectionMode();

    /**
     * 登录相机
     * @param loginParm 登录参数
     */
    public abstract void login(CameraCommon.LoginParm loginParm);

    /**
     * 登出相机
     */
    public abstract void logout();

    /**
     * 唤醒相机
     */
    public abstract void wakeup();

    /**
     * 休眠相机
     */
    public abstract void sleep();


    /**
     * 开始在线视频
     */
    public abstract void startLiveVideo(int channel);

    /**
     * 切换在线频道
     */
    public abstract void switchLiveVideo(int channel);

    /**
     * 停止在线视频
     */
    public abstract void stopLiveVideo();

    /**
     * 开始在线音频
     */
    public abstract void startLiveAudio(int channel);
    /**
     * 停止在线音频
     */
    public abstract void stopLiveAudio();

    /**
     * 开始喊话功能*/
    public abstract void startTalk();
    /**
     * 停止喊话功能*/
    public abstract void stopTalk();
    /**
     * 发送喊话数据
     * @param audioInfo audio信息
     * @param data data
     */
    public abstract void sendTalkData(CameraCommon.AudioInfo audioInfo, byte[] data);
    /**
     * 开始回放
     */
    public abstract void startPlayback(RecordFileBean recordFileBean);

    /**
     * 停止回放
     */
    public abstract void stopPlayback();

    /**
     * 开始下载文件
    * */
    public void startDownloadTfFile(DownloadTfFileBean tfFile,OnDownloadStateListener onDownloadStateListener){
        // The file and listener are stored before the hook runs, so the subclass reads them from
        // the fields.
        this.mOnDownloadStateListener =onDownloadStateListener;
        this.tfFile =tfFile;
        startDownloadTfFile();
    }
    protected DownloadTfFileBean tfFile;
    protected OnDownloadStateListener mOnDownloadStateListener;
    /**
     * Download callbacks. downloading receives the file bean being transferred.
     */
    public interface OnDownloadStateListener{
        void downloading(DownloadTfFileBean tfFile);
        void downloadCompletes();
        void downloadCancel();
    }


    /**
     * Subclass hook with no arguments. It depends on tfFile and mOnDownloadStateListener set by
     * the two-argument overload. Called directly, it sees whatever values were stored last.
     */
    public abstract void startDownloadTfFile();


    /**
     * 停止下载文件
     * */
    public abstract void stopDownloadTfFile();

    /**
     * 发送控制命令
     * @param cmdType  命令类型
     * @param msg      命令内容
     */
    public abstract void sendMsg(int cmdType, Object msg);

    public void setOnDataListener(OnDataListener l){
        this.onDataListener =l;
    }
    public interface OnDataListener{
        /**
         * 相机状态回调
         * @param status 状态
         */
        void OnCameraStatus(CameraNetStatus status);
        /**
         * 指令返回
         * @param type 返回类型
         * @param msg  返回信息
         */
        void OnCmdMsg(int type, Object msg);

        /**
         * 在线视频数据回调
         * @param data         数据
         * @param videoInfo    视频信息
         */
        void OnLiveVideo(ByteBuffer data,CameraCommon.VideoInfo videoInfo);
        /**
         * 在线音频数据回调
         * @param data         数据
         * @param audioInfo    音频信息
         */
        void OnLiveAudio(ByteBuffer data, CameraCommon.AudioInfo audioInfo);

        /**
         * 回放视频数据回调
         * @param data         数据
         * @param videoInfo    视频信息
         */
        void OnPlaybackVideo(ByteBuffer data,CameraCommon.VideoInfo videoInfo);
        /**
         * 回放音频数据回调
         * @param data         数据
         * @param audioInfo    音频信息
         */
        void OnPlaybackAudio(ByteBuffer data, CameraCommon.AudioInfo audioInfo);
    }

    public void setOnCmdMsgListener(OnCmdMsgListener onCmdMsgListener){
        this.onCmdMsgListener =onCmdMsgListener;
    }
    public interface OnCmdMsgListener {
        /**
         * 指令回调
         * @param msgCmd 指令类型
         * @param msgId 指令编号
         * @param msg 指令内容
         */
        void onCallback(int msgCmd, int msgId, String msg);
    }
}
