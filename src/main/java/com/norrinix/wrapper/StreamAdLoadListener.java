/*
 * Handles the SDK result of one streaming feed-ad request, following the same flow as the plain
 * feed listener but building StreamAdCallback objects. adResponded is set first. A failure then
 * goes to onCacheFailed or onAdLoadFailedCallback, and a missing result goes to onAdEmpty. Each
 * returned ad gets a new AdInfo from the request, filled from the ad, registered with its callback
 * and added to loadResult. The collected result is then cached for a cache request, or marked
 * succeeded and passed to adCallback.onAdLoaded.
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

public class StreamAdLoadListener implements TTAdNative.FeedAdListener {
    public final TTSDKWrapper.TTAdRequester requester;
    public final Activity activity;
    public final NativePolicy policy;
    /**
     * Holds the AdInfo entries gathered from one response until they are cached or delivered.
     */
    public final AdResultHolder.AdLoadResult loadResult;

    public StreamAdLoadListener(TTSDKWrapper.TTAdRequester requester, Activity activity, NativePolicy policy, AdResultHolder.AdLoadResult loadResult) {
        this.requester = requester;
        this.activity = activity;
        this.policy = policy;
        this.loadResult = loadResult;
    }

    public void onError(int code, String message) {
        AdLogger.error(TTSDKWrapper.getTag(), "requestStreamAd onError, code : " + code + " ,message : " + message);
        // Flags the response before deciding which failure path to take.
        this.requester.adResponded = true;
        if (this.requester.isCacheRequest()) {
            this.requester.onCacheFailed();
        } else {
            this.requester.onAdLoadFailedCallback(this.activity, code, message);
        }
    }

    public void onFeedAdLoad(List<TTFeedAd> ads) {
        this.requester.adResponded = true;
        // Absent lists, empty lists and lists starting with null are all treated as empty; later
        // entries are not checked here.
        if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
            boolean isLoadMore = this.requester.isCacheRequest();
            if (isLoadMore) {
                // Cache requests report the arrival of a response before the ads are wrapped.
                this.requester.onCacheResponse();
            }
            AdLogger.debug(TTSDKWrapper.getTag(), "requestStreamAd onFeedAdLoad adSize : " + ads.size());
            for (TTFeedAd feedAd : ads) {
                AdInfo adInfo = this.requester.adRequest.generateAdInfo();
                AppComplianceInfo complianceInfo = null;
                // Compliance info is allocated only when the SDK ad reports some, so fillAdInfo
                // may receive null for it.
                if (feedAd.getComplianceInfo() != null) {
                    complianceInfo = new AppComplianceInfo();
                }
                TTSDKWrapper.TTAdRequester.fillAdInfo(this.requester, feedAd, adInfo, complianceInfo);
                (new StreamAdCallback(this, adInfo, feedAd, ads, complianceInfo)).registerAdInfo(adInfo);
                // Added after registerAdInfo was called on it with the new StreamAdCallback; 2
                // returned ads add 2 entries.
                this.loadResult.addAdInfo(adInfo);
            }
            if (isLoadMore) {
                // Cached results are not marked succeeded and adCallback is not told; that happens
                // only for a live request.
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
