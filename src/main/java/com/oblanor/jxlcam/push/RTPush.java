/*
 * Singleton that registers for push through an anonymous PushCenter and then runs a worker thread
 * that sends queued subscription commands to AiPNSDK one at a time. The worker starts only after
 * PushCenter delivers a non-empty token, so commands queued earlier wait in cmdQueue until then.
 * deinit clears mRun; the worker then finishes its current command, drops the rest of the queue
 * and de-initialises the SDK.
 */
package com.oblanor.jxlcam.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.oblanor.jxlcam.R;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.dormenix.rtsypush.AiPN.AiPNDeviceModel;
import com.dormenix.rtsypush.AiPN.AiPNPushCmd;
import com.dormenix.rtsypush.AiPN.AiPNSDK;
import com.dormenix.rtsypush.AiPN.SyCallback;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RTPush {

    private Context mContext = null;
    // 请求推送服务器真实命令队列
    private ConcurrentLinkedQueue<AiPNPushCmd> cmdQueue = new ConcurrentLinkedQueue<>();
    // 请求推送服务器命令队列运行状态
    private volatile boolean mRun = false;
    private static RTPush mRTPush = new RTPush();

    public static RTPush getInstance() {
        return mRTPush;
    }

    public void init(Context mContext) {
        this.mContext = mContext;
        new PushCenter() {
            @Override
            protected void pushInfo(String mAGName, String channelId, String token) {
                // initAGName always sets a non-empty channel id, so a notification channel is
                // created before the worker starts.
                if (!TextUtils.isEmpty(channelId)) {
                    createNotificationChannel(channelId);
                }
                if (!TextUtils.isEmpty(mAGName) && !TextUtils.isEmpty(token)) {
                    // No new worker starts while mRun is true. mRun is set here, before the worker
                    // starts, so a later deinit() is not overwritten.
                    if (mRun) return;
                    mRun = true;
                    new PushCmdThread(mAGName, token).start();
                }
            }
        }.init(mContext);
    }

    public void deinit() {
        LogUtils.d("  destroy  推送销毁 ");
        mRun = false;
    }

    private void createNotificationChannel(String channelId) {
        if (mContext == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Create the channel object with the unique ID CHANNEL_ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only from Android O onward; on older versions this method
            // does nothing.
            NotificationChannel channel = new NotificationChannel(channelId, mContext.getString(R.string.alarm_notification), NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                channel.setDescription("消息通知");
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private class PushCmdThread extends Thread {
        private String agName;
        private String token;

        public PushCmdThread(String agName, String token) {
            this.agName = agName;
            this.token = token;
        }

        @Override
        public void run() {
            super.run();
            LogUtils.d("推送命令队列 开始运行 ");
            AiPNSDK.getInstance().configAiPNSDK(mContext, agName, token);
            // Commands are sent only after configAiPNSDK, once the SDK has the service name
            // and token.

            while (mRun) {
                try {
                    // An empty queue is checked again every 100 ms, so a new command waits at most
                    // about 100 ms plus the time taken by the command ahead of it.
                    if (cmdQueue.isEmpty()) {
                        Thread.sleep(100);
                        continue;
                    }
                    AiPNPushCmd cmd = cmdQueue.poll();
                    if (cmd == null) {
                        Thread.sleep(100);
                        continue;
                    }
                    int result = AiPNSDK.getInstance().sendSPSCommand(cmd.getCmdMsg(), cmd.getDeviceModel());
                    // For "ChkSubscribe", a 0 from the SDK is not enough: the device's DID must
                    // also appear in the SDK's last result string. For example, a DID of "X1"
                    // missing from the reply turns 0 into -113, while a non-zero send result
                    // passes through unchanged.
                    if (result == 0 && cmd.getCmdMsg().equals("ChkSubscribe")) {
                        if (AiPNSDK.getInstance().lastResultString.contains(cmd.getDeviceModel().DID)) {
                            result = 0; // 订阅成功
                        } else {
                            result = -113; // 未订阅
                        }
                    }
                    // A command without a callback is still sent, but its result is discarded.
                    if (cmd.getCallback() != null) {
                        cmd.getCallback().postSuccess(result);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is printed, and the loop keeps running for as long as mRun is
                    // true.
                    e.printStackTrace();
                }
            }
            // Commands still queued when mRun turns false are dropped without their callbacks
            // being called.
            cmdQueue.clear();
            AiPNSDK.getInstance().deInitSPS();
            LogUtils.d("推送命令队列 停止运行 ");
        }
    }

    public void checkSubscribe(String did, String subscribeKey, int iChannel, SyCallback<Integer> callback) {
        // An empty DID is answered at once with -9 on the caller's thread instead of being queued.
        if (TextUtils.isEmpty(did)) {
            callback.onSuccess(-9);
            return;
        }
        cmdQueue.add(new AiPNPushCmd("ChkSubscribe", new AiPNDeviceModel(did, subscribeKey, iChannel), callback));
    }

    public void subscribe(boolean bEnableSubscribe, String did, String subscribeKey, int iChannel, SyCallback<Integer> callback) {
        // A null callback makes subscribe return without queuing the command.
        if (callback == null) return;
        if (TextUtils.isEmpty(did)) {
            callback.onSuccess(-9);
            return;
        }
        cmdQueue.add(new AiPNPushCmd(bEnableSubscribe ? "Subscribe" : "UnSubscribe",
                new AiPNDeviceModel(did, subscribeKey, iChannel), callback));
    }

    // 删除无效取消订阅
    public void deteleDevUnSubscribe(String did, String subscribeKey, int iChannel) {
        if (TextUtils.isEmpty(did)) {
            return;
        }
        // The callback passes itself to each retry, so a single tries counter spans all attempts.
        // The retries are posted to the main looper and only enqueue commands, so they also depend
        // on the worker running.
        subscribe(false, did, subscribeKey, iChannel, new SyCallback<Integer>() {
            private int tries = 10;

            @Override
            public void onSuccess(Integer integer) {
                // A null result counts as -113, so it also triggers another unsubscribe, 1 s later,
                // up to 10 tries in all.
                if (integer == null) {
                    integer = -113;
                }
                // tries counts down 9, 8, … with each failure, and the failure that brings it to 0
                // stops the retries; a result of 0 stops them at once.
                if (integer == 0 || --tries == 0) return;
                LogUtils.d("  iRet = " + integer);
                new Handler(Looper.getMainLooper()).postDelayed(() -> subscribe(false, did, subscribeKey, iChannel, this), 1000); // 重试，最多10次
                LogUtils.d("result: " + integer);
            }
        });
    }
}
