/*
 * Runs push subscription commands one at a time on a background thread. checkSubscribe, subscribe
 * and deteleDevUnSubscribe only queue a PushCmd. The worker started by init configures AiPNSDK,
 * polls the queue every 100 ms, sends each command and posts its result code to that command's
 * listener. init with a non-empty agName and token must come first, or queued commands never run.
 * deinit stops the loop, after which the worker clears the queue and deinitializes the SDK.
 */
package com.oblanor.rtnetworkcamera.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.base.RTBaseCameraListener;
import com.oblanor.rtnetworkcamera.utils.RTLogUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RTPush {

    /**
     * Set by init and read by the worker inside the RTPush lock, so the SDK is configured with the
     * values of a completed init.
     */
    private Context mContext = null;
    private String agName = null;
    private String token = null;

    private ConcurrentLinkedQueue<PushCmd> cmdQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean mRun = false;
    /**
     * The loop runs only while its thread is the current worker, so after deinit and a new init
     * the old thread exits without tearing down the new one's SDK.
     */
    private volatile PushCmdThread mWorker = null;

    /**
     * Fields are stored even when the worker is not started; a second call while running only
     * replaces them.
     */
    public synchronized void init(Context context, String agName, String token) {
        mContext = context;
        this.agName = agName;
        this.token = token;
        if (TextUtils.isEmpty(agName) || TextUtils.isEmpty(token)) return;
        if (mRun) return;
        mRun = true;
        mWorker = new PushCmdThread();
        mWorker.start();
    }

    public void deinit() {
        RTLogUtils.d("  destroy  推送销毁 ");
        mRun = false;
    }

    public void checkSubscribe(final String did, final String subscribeKey, final int channel, final RTBaseCameraListener<Integer> callback) {
        if (TextUtils.isEmpty(did)) {
            // Reported at once on the caller's thread through onNext, whereas queued results
            // arrive through postNext.
            callback.onNext(-9);
            return;
        }

        cmdQueue.add(new PushCmd(
                "ChkSubscribe",
                new AiPNDeviceModel(did, subscribeKey, channel),
                callback));

    }

    public void subscribe(final boolean isSubscribe, final String did, final String subscribeKey, final int channel, RTBaseCameraListener<Integer> callback) {
        // Without a listener nothing is queued.
        if (callback == null) return;
        if (TextUtils.isEmpty(did)) {
            callback.onNext(-9);
            return;
        }
        cmdQueue.add(new PushCmd(
                isSubscribe ? "Subscribe" : "UnSubscribe",
                new AiPNDeviceModel(did, subscribeKey, channel),
                callback));
    }

    public void deteleDevUnSubscribe(final String did, final String subscribeKey, final int channel) {
        if (TextUtils.isEmpty(did)) return;
        subscribe(false, did, subscribeKey, channel, new RTBaseCameraListener<Integer>() {
            private int tries = 10;

            @Override
            public void onNext(Integer result) {
                // A null result counts as failure (-113); any non-zero result queues another
                // UnSubscribe 1 s later, up to 10 tries in all.
                if (result == null) result = -113;
                if (result == 0 || --tries == 0)
                    return;
                RTLogUtils.d("  iRet = " + result);
                // The retry goes through subscribe with this same listener, so the tries count
                // carries over between attempts.
                new Handler(Looper.getMainLooper()).postDelayed(() -> subscribe(false, did, subscribeKey, channel, this), 1000);
                RTLogUtils.d("result: " + result);
            }
        });
    }

    private class PushCmdThread extends Thread {
        @Override
        public void run() {
            super.run();
            int iRet;
            RTLogUtils.d("推送命令队列 开始运行 ");
            synchronized (RTPush.this) {
                AiPNSDK.getInstance().configAiPNSDK(mContext, agName, token);
            }
            // The SDK is configured before the loop, so commands run only against a configured SDK.
            while (mRun && mWorker == this) {
                try {
                    if (cmdQueue.isEmpty()) {
                        Thread.sleep(100);
                        continue;
                    }
                    PushCmd cmd = cmdQueue.poll();
                    if (cmd == null) {
                        Thread.sleep(100);
                        continue;
                    }
                    iRet = AiPNSDK.getInstance().sendSPSCommand(cmd.getCmdMsg(), cmd.getDeviceModel());
                    // For ChkSubscribe, an SDK result of 0 is kept only if the SDK's last reply
                    // text contains the DID; otherwise the listener gets -113.
                    if (iRet == 0 && cmd.getCmdMsg().equals("ChkSubscribe")) {
                        if (AiPNSDK.getInstance().lastResultString.contains(cmd.getDeviceModel().DID)) {
                            iRet = 0;
                        } else {
                            iRet = -113;
                        }
                    }
                    if (cmd.getCallback() != null) cmd.getCallback().postNext(iRet);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            synchronized (RTPush.this) {
                if (mWorker == this) {
                    cmdQueue.clear();
                    AiPNSDK.getInstance().deInitSPS();
                }
            }

            RTLogUtils.d("推送命令队列 停止运行 ");
        }
    }

}
