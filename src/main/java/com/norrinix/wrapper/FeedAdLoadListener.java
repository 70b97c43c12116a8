/*
 * Receives the SDK's answer to one feed-ad request and routes it according to whether the
 * requester is running a cache request. On success, each returned ad gets a fresh AdInfo from the
 * request, filled from the ad and registered with a new FeedAdCallback, then collected in
 * loadResult. A cache request hands the collected result to the requester. A live request marks it
 * succeeded and reports it through adCallback. Errors and empty answers go to the requester's
 * failure or empty handlers. Both paths set adResponded first.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.norrinix.AdInfo;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.AdLogger;
import com.norrinix.AppComplianceInfo;
import com.norrinix.AdResultHolder;

import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final TTSDKWrapper.TTAdRequester requester;
    public final Activity activity;
    public final NativePolicy policy;
    /**
     * Collects one AdInfo per returned ad and is then handed to cacheResult or to onAdLoaded.
     */
    public final AdResultHolder.AdLoadResult loadResult;

    public FeedAdLoadListener(TTSDKWrapper.TTAdRequester requester, Activity activity, NativePolicy policy, AdResultHolder.AdLoadResult loadResult) {
        this.requester = requester;
        this.activity = activity;
        this.policy = policy;
        this.loadResult = loadResult;
    }

    public void onError(int code, String message) {
        AdLogger.error(TTSDKWrapper.getTag(), "requestFeedAd onError, code : " + code + " ,message : " + message);
        // Marks the request as answered before the failure is routed, the same as the success path
        // does.
        this.requester.adResponded = true;
        if (this.requester.isCacheRequest()) {
            this.requester.onCacheFailed();
        } else {
            this.requester.onAdLoadFailedCallback(this.activity, code, message);
        }
    }

    public void onFeedAdLoad(List<TTFeedAd> ads) {
        this.requester.adResponded = true;
        // Only the list and its first entry are checked: a null list, an empty list or a null
        // first entry all go to onAdEmpty.
        if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
            boolean isLoadMore = this.requester.isCacheRequest();
            if (isLoadMore) {
                // On a cache request the requester is told a response came before any ads are
                // processed.
                this.requester.onCacheResponse();
            }
            AdLogger.debug(TTSDKWrapper.getTag(), "requestFeedAd onFeedAdLoad adSize : " + ads.size());
            for (TTFeedAd feedAd : ads) {
                AdInfo adInfo = this.requester.adRequest.generateAdInfo();
                // An empty AppComplianceInfo is created only when the SDK ad has compliance info;
                // otherwise fillAdInfo receives null for it.
                AppComplianceInfo complianceInfo = null;
                if (feedAd.getComplianceInfo() != null) {
                    complianceInfo = new AppComplianceInfo();
                }
                TTSDKWrapper.TTAdRequester.fillAdInfo(this.requester, feedAd, adInfo, complianceInfo);
                (new FeedAdCallback(this, adInfo, feedAd, ads, complianceInfo)).registerAdInfo(adInfo);
                // The AdInfo is added only after registerAdInfo was called on it with its new
                // FeedAdCallback, so 3 returned ads give 3 entries, each with its own callback.
                this.loadResult.addAdInfo(adInfo);
            }
            if (isLoadMore) {
                // A cache request neither sets succeed nor calls adCallback; only the live path
                // below does both.
                this.requester.cacheResult(this.loadResult);
            } else {
                this.loadResult.setSucceed(true);
                this.requester.adCallback.onAdLoaded(this.activity, this.loadResult.getResult());
            }
        } else {
            this.requester.onAdEmpty(this.activity);
        }
    }
}
