// Stand-in for the "Reaper" SDK's Pangle adapter, which no registry serves: a request that gets no ad ends in its callback's onAdFailed.
package com.norrinix.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.norrinix.AdInfo;
import com.norrinix.AdLogger;
import com.norrinix.AdResultHolder;
import com.norrinix.AppComplianceInfo;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;
import com.norrinix.loader.policy.NativePolicy;

import java.util.List;

public class TTSDKWrapper {
    public static final int NO_AD = 20001;

    public static String getTag() {
        return "TTSDKWrapper";
    }

    public interface AdCallback {
        void onAdLoaded(Activity activity, List<AdInfo> result);

        void onAdFailed(Activity activity, int code, String message);
    }

    public static class AdRequest {
        public AdInfo generateAdInfo() {
            return new AdInfo();
        }
    }

    public static class TTAdRequester {
        public volatile boolean adResponded = false;
        public final AdRequest adRequest = new AdRequest();
        public final AdCallback adCallback;
        private final boolean cacheRequest;
        private AdResultHolder.AdLoadResult cached;

        public TTAdRequester(AdCallback adCallback, boolean cacheRequest) {
            this.adCallback = adCallback;
            this.cacheRequest = cacheRequest;
        }

        public boolean isCacheRequest() {
            return cacheRequest;
        }

        public void onCacheResponse() {
            AdLogger.debug(getTag(), "cache response");
        }

        public void cacheResult(AdResultHolder.AdLoadResult result) {
            cached = result;
        }

        public void onCacheFailed() {
            cached = null;
        }

        public void onAdLoadFailedCallback(Activity activity, int code, String message) {
            adCallback.onAdFailed(activity, code, message);
        }

        public void onAdEmpty(Activity activity) {
            onAdLoadFailedCallback(activity, NO_AD, "no ad");
        }

        /**
         * Has an empty body in this stub, so the AdInfo and compliance info stay as they were,
         * unlike the SDK, which fills them from the feed ad.
         */
        public static void fillAdInfo(TTAdRequester requester, TTFeedAd feedAd, AdInfo adInfo, AppComplianceInfo complianceInfo) {
        }

        /** The view of a feed ad; this stand-in has none to draw. */
        public static View renderFeedAdView(TTAdRequester requester, Context context, TTFeedAd feedAd, NativePolicy policy, AdInfo adInfo,
                                            NativeViewBinder binder, SimpleNativeAdCallBack callBack, NativeAdRenderListener listener) {
            return null;
        }

        /** The user turned the ad down: it is taken off the screen. */
        public static void handleNegativeFeedback(TTAdRequester requester, View adView, AdInfo adInfo, TTFeedAd feedAd) {
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
        }
    }
}
