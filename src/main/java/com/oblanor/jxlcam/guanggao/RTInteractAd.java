/*
 * Throttles and loads interstitial express ads. requestAd goes ahead only when at least
 * adIntervalTime has passed since the last accepted request and the RTAdParamInteract agrees. It
 * then records the time, discards the previous ad and listener, reports a page view, and starts a
 * load. The listener renders the first ad returned and, on render success, shows it with the
 * activity captured at request time.
 */
package com.oblanor.jxlcam.guanggao;

import android.app.Activity;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.InteractionExpressAdListenerImpl;
import com.dormenix.utils.LogUtil;

import java.util.List;

public class RTInteractAd {

    private InteractionExpressAdCallBack adCallBack;
    private InteractionExpressAdListenerImpl listener;

    /**
     * Starts at 0, so the first request always passes the interval check.
     */
    private long showAdTime = 0; // 上次请求广告的时间
    /**
     * Compared with differences of System.currentTimeMillis(), so it is in milliseconds. The
     * constructor always replaces the default of 30.
     */
    private long adIntervalTime = 30;// 广告显示间隔条件

    public RTInteractAd(long adIntervalTime) {
        this.adIntervalTime = adIntervalTime;
    }

    protected void requestAd(Activity activity, RTAdParamInteract param) {
        if (param == null) {
            return;
        }
        long curTime = System.currentTimeMillis();
        LogUtil.d("requestAd 两个插屏之间的时间 " + (curTime - showAdTime) + " " + adIntervalTime + " " + (curTime - showAdTime < adIntervalTime));
        // Example: with an interval of 30000 and the last accepted request at time T, a request at
        // T + 10000 gives 10000 < 30000 and returns here.
        if (curTime - showAdTime < adIntervalTime) {
            // 没超过广告间隔时间. 直接返回
            return;
        }
        // 先判断, 配置是否显示广告
        if (!param.isShow(curTime)) {
            return;
        }
        LogUtil.d("requestAd 两个插屏之间的时间 2 " + (curTime - showAdTime) + " " + adIntervalTime + " " + (curTime - showAdTime < adIntervalTime));
        // Recorded before the SDK init check, so a request rejected because the SDK is not
        // initialised still starts a new interval.
        showAdTime = System.currentTimeMillis();
        if (!ReaperAdSDK.isInited()) {
            LogUtil.e("ReaperAdSDK is not init");
            return;
        }
        destroyInteractionAd();
        ReaperAdSDK.getLoadManager().reportPV(param.getAdPositionId());
        RTAdReport.getInstance().reportPV(param.getAdPositionId());
        final ReaperAdSpace adSpace = new ReaperAdSpace(param.getAdPositionId());
        releaseListener();
        // Both destroyInteractionAd and releaseListener have already nulled listener, so each
        // request builds a fresh listener bound to this activity.
        if (listener == null) {
            listener = initListener(activity);
        }
        ReaperAdSDK.getLoadManager().loadInteractionAd(adSpace, activity, listener);
    }

    private InteractionExpressAdListenerImpl initListener(Activity activity) {
        return new InteractionExpressAdListenerImpl(new InteractionExpressAdListener() {
            @Override
            public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list) {
                LogUtil.i("onInteractionExpressAdLoaded");
                if (null != list && list.size() > 0) {
                    // Keeps only the first ad. render reports back through onRenderSuccess or
                    // onRenderFail.
                    adCallBack = list.get(0);
                    adCallBack.render(); // 调用render方法进行模板渲染
                }
            }

            @Override
            public void onAdClosed(InteractionExpressAdCallBack callback) {
                LogUtil.i("onAdClosed");
            }

            @Override
            public void onAdClicked(InteractionExpressAdCallBack callback) {
                LogUtil.i("onAdClicked");
            }

            @Override
            public void onAdShow(InteractionExpressAdCallBack callback) {
                LogUtil.i("onAdShow");
            }

            @Override
            public void onRenderFail(InteractionExpressAdCallBack callback, String errMsg, int errCode) {
                LogUtil.i("onRenderFail msg: " + errMsg + " , code: " + errCode);
                // 释放旁路渲染和上报需要的资源
                callback.destroy();
            }

            @Override
            public void onRenderSuccess(InteractionExpressAdCallBack callback) {
                LogUtil.i("onRenderSuccess");
                // Shows the stored adCallBack, not the callback argument.
                if (adCallBack != null && activity != null) {
                    adCallBack.showInteractionExpressAd(activity);
                }
            }

            @Override
            public void onFailed(String requestId, String errMsg) {
                LogUtil.e("onFailed, requestId: " + requestId + ", errMsg: " + errMsg);
            }
        });
    }

    protected void destroyInteractionAd() {
        destoryAd();
        releaseListener();
    }

    private void releaseListener() {
        if (listener != null) {
            listener.release();
            listener = null;
        }
    }

    private void destoryAd() {
        LogUtil.i("destoryAd");
        if (adCallBack != null) {
            // 释放旁路渲染和上报需要的资源
            adCallBack.destroy();
            // The ad is both destroyed and released before the reference is dropped.
            adCallBack.releaseAd();
            adCallBack = null;
        }
    }

}
