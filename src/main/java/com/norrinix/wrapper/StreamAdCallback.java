/*
 * Holds one streaming feed ad from the SDK as a native-ad callback, built by StreamAdLoadListener
 * for each ad it receives. The listener passed as owner supplies the requester and native policy
 * that rendering and negative feedback need. Render requests go to the same feed-view helper on
 * TTSDKWrapper.TTAdRequester. Win and loss prices go straight to the wrapped TTFeedAd, which
 * releaseAd destroys.
 */
package com.norrinix.wrapper;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.norrinix.AdInfo;
import com.norrinix.NullChecker;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.ReaperAppMiitInfo;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;
import com.norrinix.AdLogger;
import com.norrinix.AppComplianceInfo;

import java.util.List;

public class StreamAdCallback extends SimpleNativeAdCallBack {
    /**
     * Creating listener, read by renderAdView and negativeFeedback for the requester, and by
     * renderAdView for the policy.
     */
    public final StreamAdLoadListener owner;
    public final AdInfo adInfo;
    public final TTFeedAd feedAd;
    /**
     * Every ad from one load response shares this list, so it describes the batch and not only
     * this callback's ad.
     */
    public final List ads;
    /**
     * Null when the SDK gave no compliance info for the ad; returned unchanged by getAppMiitInfo.
     */
    public final AppComplianceInfo complianceInfo;

    public StreamAdCallback(StreamAdLoadListener owner, AdInfo adInfo, TTFeedAd feedAd, List ads, AppComplianceInfo complianceInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
        this.feedAd = feedAd;
        this.ads = ads;
        this.complianceInfo = complianceInfo;
    }

    public ReaperAppMiitInfo getAppMiitInfo() {
        return this.complianceInfo;
    }

    public boolean isAdValidity() {
        return this.isAdValidity(60);
    }

    public synchronized boolean isNativeAdLoaded() {
        // True while the shared list holds at least one entry, whatever state this particular ad
        // is in.
        return this.ads != null && this.ads.size() > 0;
    }

    public void negativeFeedback() {
        TTSDKWrapper.TTAdRequester.handleNegativeFeedback(this.owner.requester, this.getAdView(), this.adInfo, this.feedAd);
    }

    public synchronized void releaseAd() {
        AdLogger.debug(TTSDKWrapper.getTag(), "releaseAd nothing");
        // Destroys the SDK ad while holding this object's lock, the same lock used by
        // isNativeAdLoaded and resumeVideo.
        this.feedAd.destroy();
    }

    public View renderAdView(Context context, NativeViewBinder nativeViewBinder, NativeAdRenderListener listener) {
        AdLogger.debug(TTSDKWrapper.getTag(), "requestStreamAd renderAdView");
        NullChecker.checkNotNull((Object) context, "context不能为null");
        NullChecker.checkNotNull(nativeViewBinder, "nativeViewBinder不能为null");
        // A destroyed callback, or one whose inherited isAdShown flag is set, returns null instead
        // of a view, and the caller must cope with that.
        if (this.isDestroyed()) {
            AdLogger.debug(TTSDKWrapper.getTag(), "requestStreamAd renderAdView isDestroyed return null");
            return null;
        } else if (this.isAdShown) {
            AdLogger.debug(TTSDKWrapper.getTag(), "requestStreamAd renderAdView isAdShown return null");
            return null;
        } else {
            // Uses the same render helper as the feed callback, passing the owner's requester and
            // policy plus this callback and the render listener.
            return TTSDKWrapper.TTAdRequester.renderFeedAdView(this.owner.requester, context, this.feedAd, this.owner.policy, this.adInfo, nativeViewBinder, this, listener);
        }
    }

    public synchronized void resumeVideo() {
        AdLogger.debug(TTSDKWrapper.getTag(), "resumeVideo nothing");
    }

    @Override
    public void sendLossNotification(int primeSPrice, int reason, String adnId) {
        AdLogger.debug(TTSDKWrapper.getTag(), "sendLossNotification. price: " + primeSPrice + ", reason: " + reason + ", adnId: " + adnId);
        // The reason code is turned into its decimal string, so 5 goes to the SDK as "5". adnId
        // appears only in the log.
        feedAd.loss(primeSPrice, String.valueOf(reason), null);
    }

    @Override
    public void sendWinNotification(int second_sPrice, int Sprice) {
        AdLogger.debug(TTSDKWrapper.getTag(), "sendWinNotification. price: " + second_sPrice + ", secondPrice: " + Sprice);
        // The SDK ad receives Sprice alone; second_sPrice is only logged.
        feedAd.win(Sprice);
    }

}
