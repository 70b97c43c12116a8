/*
 * Queues push-subscription commands and sends them one at a time from a background thread, through
 * a single shared instance. configPush starts that thread. The thread sets up PushCenter, polls
 * every 2 seconds until a device token exists, configures AiPNSDK with it, then drains the queue
 * and reports each result code to the command's callback. The subscribe and check methods only
 * enqueue commands, so commands added before the token arrives wait in the queue. destroy stops
 * both loops, drops queued commands and shuts the SDK down if it was configured.
 */
package com.oblanor.jxlcam;

import android.content.Context;
import android.text.TextUtils;

import com.oblanor.jxlcam.shangyun.push.PushCenter;
import com.dormenix.AiPN.AiPNDeviceModel;
import com.dormenix.AiPN.AiPNPushCmd;
import com.dormenix.AiPN.AiPNSDK;
import com.dormenix.utils.LogUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RTPush {
    private Context mContext;
    /**
     * Set only by the worker thread once a token exists; until then it stays null and destroy
     * skips deInitSPS.
     */
    private AiPNSDK aipnSDK = null;

    // 命令缓冲队列
    private ConcurrentLinkedQueue<AiPNPushCmd> cmdQueue = new ConcurrentLinkedQueue<AiPNPushCmd>();

    /**
     * Volatile so that a destroy call on another thread is seen by both worker loops.
     */
    private volatile boolean mRun = false;

    private static RTPush mRTPush = new RTPush();

    public static RTPush getInstance() {
        return mRTPush;
    }

    /**
     * Every call sets the context and starts a new worker thread; nothing here stops a second
     * call.
     */
    public void configPush(Context mContext) {

        this.mContext = mContext;
        mRun = true;
        new Thread(() -> {
            // 1.SDK初始化
            PushCenter oBasePushCenter = PushCenter.getInstance();
            oBasePushCenter.configPushCenter(mContext);

            String pushToken = "";
            // Polls every 2 seconds until a non-empty device token arrives. Without a token this
            // runs until destroy and queued commands are never sent.
            do {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop goes on and rechecks mRun.
                    e.printStackTrace();
                }
                pushToken = oBasePushCenter.getDeviceToken();

            } while (mRun && TextUtils.isEmpty(pushToken));
            // A destroy during the token wait ends the thread before the SDK is configured or the
            // queue is read.
            if (!mRun) {
                return;
            }

            // 实例化AiPNSDK
            aipnSDK = AiPNSDK.getInstance();
            // The group name comes from PushCenter's mAGName field, read after configPushCenter
            // has run.
            aipnSDK.configAiPNSDK(this.mContext, oBasePushCenter.mAGName, pushToken);

            LogUtil.d("推送命令队列 开始运行 ");
            while (mRun) {
                try {
                    if (cmdQueue.isEmpty()) {
                        // Idle polling at 100 ms, so a new command may wait up to about that long
                        // before it is sent.
                        Thread.sleep(100);
                    } else {
                        // 循环处理队列里的命令
                        AiPNPushCmd cmd = cmdQueue.poll();
                        // Commands go out strictly in queue order, one at a time, and only this
                        // thread sends them.
                        int iRet = aipnSDK.sendSPSCommand(cmd.getCmdMsg(), cmd.getDeviceModel());

                        // 查询订阅的返回跟其它的有点不一样，需要特殊处理下
                        if (iRet == 0 && cmd.getCmdMsg().equals("ChkSubscribe")) {
                            // For ChkSubscribe a zero send result is not enough: the SDK's last
                            // result string must contain the device DID, e.g. a DID absent from it
                            // turns 0 into -113.
                            if (aipnSDK.lastResultString.contains(cmd.getDeviceModel().DID)) {
                                iRet = 0;
                            } else {
                                iRet = -113;
                            }
                        }

                        // checkSubscribe can queue a null callback; subscribe returns before
                        // queuing when its callback is null.
                        if (cmd.getCallback() != null) {
                            cmd.getCallback().result(iRet);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtil.d("推送命令队列 停止运行 ");
        }).start();
    }

    public void destroy() {
        LogUtil.d("  destroy  推送销毁 ");
        // Only stops the loops after their current step; a command being sent still finishes.
        mRun = false;
        // Commands still queued are dropped without their callbacks being called.
        cmdQueue.clear();
        if (aipnSDK != null) {
            aipnSDK.deInitSPS();
        }
    }

    // 查询订阅
    public void checkSubscribe(String did, String user_name, int device_channel, AiPNPushCmd.PushResultCallback callback) {
        // An empty DID is answered with -9 on the caller's thread and nothing is queued.
        if (TextUtils.isEmpty(did)) {
            callback.result(-9);
            return;
        }
        cmdQueue.add(new AiPNPushCmd("ChkSubscribe", new AiPNDeviceModel(did, user_name, device_channel), callback));
    }

    // 订阅/框解除订阅
    public void subscribe(boolean isSubscribe, String did, String user_name, int device_channel, AiPNPushCmd.PushResultCallback callback) {

        // With no callback nothing is queued, so each subscribe command carries one.
        if (null == callback) {
            return;
        }

        if (TextUtils.isEmpty(did)) {
            callback.result(-9);
            return;
        }
        String cmd = isSubscribe ? "Subscribe" : "UnSubscribe";
        cmdQueue.add(new AiPNPushCmd(cmd, new AiPNDeviceModel(did, user_name, device_channel), callback));
    }

    // 当设备删除时取消订阅，失败则重试
    public void deteleDevUnSubscribe(String did, String user_name, int device_channel) {
        // An empty DID is ignored, so no unsubscribe and no retry happen.
        if (TextUtils.isEmpty(did)) {
            return;
        }
        // 取消订阅
        subscribe(false, did, user_name, device_channel, new AiPNPushCmd.PushResultCallback() {
            @Override
            public void result(int iRet) {
                // A result of 0 ends the retry chain.
                if (iRet == 0) {
                    return;
                }
                LogUtil.d("  iRet = " + iRet);
                // Any nonzero result queues another UnSubscribe from the worker thread, with no
                // retry limit, until one returns 0 or the worker stops.
                deteleDevUnSubscribe(did, user_name, device_channel);
                LogUtil.d("result: " + iRet);
            }
        });
    }

}
