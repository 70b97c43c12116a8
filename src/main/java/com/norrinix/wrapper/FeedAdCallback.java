/*
 * Wraps one feed ad from the SDK as a native-ad callback that the rest of the loader works with.
 * FeedAdLoadListener creates one per loaded ad and passes itself as owner, so rendering and
 * negative feedback reach the shared requester and its native policy through the owner. Rendering,
 * negative feedback and bidding results go to the wrapped TTFeedAd or to static helpers on
 * TTSDKWrapper.TTAdRequester. releaseAd destroys that ad.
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

public class FeedAdCallback extends SimpleNativeAdCallBack {
    /**
     * The listener that created this callback; renderAdView and negativeFeedback read its
     * requester, and renderAdView also reads its policy.
     */
    public final FeedAdLoadListener owner;
    public final AdInfo adInfo;
    public final TTFeedAd feedAd;
    /**
     * The whole list from the same load response, shared by every callback built from it, not just
     * this callback's own ad.
     */
    public final List ads;
    /**
     * Null when the SDK ad reported no compliance info; getAppMiitInfo hands it out unchanged, so
     * callers may get null.
     */
    public final AppComplianceInfo complianceInfo;

    public FeedAdCallback(FeedAdLoadListener feedAdLoadListener, AdInfo adInfo, TTFeedAd feedAd, List ads, AppComplianceInfo complianceInfo) {
        owner = feedAdLoadListener;
        this.adInfo = adInfo;
        this.feedAd = feedAd;
        this.ads = ads;
        this.complianceInfo = complianceInfo;
    }

    public ReaperAppMiitInfo getAppMiitInfo() {
        return complianceInfo;
    }

    public boolean isAdValidity() {
        return isAdValidity(60);
    }

    public synchronized boolean isNativeAdLoaded() {
        // Reflects the shared batch list, not this ad alone: a batch of 3 ads gives true here even
        // after this callback's ad has been released.
        return ads != null && ads.size() > 0;
    }

    public void negativeFeedback() {
        TTSDKWrapper.TTAdRequester.handleNegativeFeedback(owner.requester, getAdView(), adInfo, feedAd);
    }

    @Override
    public synchronized void releaseAd() {
        AdLogger.debug(TTSDKWrapper.getTag(), "releaseAd nothing");
        // Destroys the wrapped SDK ad. The lock is shared with isNativeAdLoaded and resumeVideo on
        // this object.
        feedAd.destroy();
    }

    @Override
    public View renderAdView(Context context, NativeViewBinder nativeViewBinder, NativeAdRenderListener listener) {
        AdLogger.debug(TTSDKWrapper.getTag(), "requestFeedAd renderAdView");
        NullChecker.checkNotNull((Object) context, "context不能为null");
        NullChecker.checkNotNull(nativeViewBinder, "nativeViewBinder不能为null");
        // Once destroyed, or once the inherited isAdShown flag is set, no view is built and
        // callers get null, so they must handle a null view.
        if (isDestroyed()) {
            AdLogger.debug(TTSDKWrapper.getTag(), "requestNativeAd renderAdView isDestroyed return null");
            return null;
        }

        if (isAdShown) {
            AdLogger.debug(TTSDKWrapper.getTag(), "requestNativeAd renderAdView isAdShown return null");
            return null;
        }
        // Building the view is left to the requester's static helper; this callback goes in with
        // the listener so that events can be tied to it.
        return TTSDKWrapper.TTAdRequester.renderFeedAdView(owner.requester, context, feedAd, owner.policy, adInfo, nativeViewBinder, this, listener);
    }

    public synchronized void resumeVideo() {
        AdLogger.debug(TTSDKWrapper.getTag(), "resumeVideo nothing");
    }

    @Override
    public void sendLossNotification(int primeSPrice, int reason, String adnId) {
        AdLogger.debug(TTSDKWrapper.getTag(), "sendLossNotification. price: " + primeSPrice + ", reason: " + reason + ", adnId: " + adnId);
        // The int reason goes to the SDK in string form, so reason 2 is sent as "2". adnId is only
        // logged.
        feedAd.loss(primeSPrice, String.valueOf(reason), null);
    }

    @Override
    public void sendWinNotification(int second_sPrice, int Sprice) {
        AdLogger.debug(TTSDKWrapper.getTag(), "sendWinNotification. price: " + second_sPrice + ", secondPrice: " + Sprice);
        // Only Sprice is passed to the SDK ad; second_sPrice appears in the log alone.
        feedAd.win(Sprice);
    }

}
