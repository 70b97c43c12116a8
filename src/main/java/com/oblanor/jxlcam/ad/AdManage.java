/*
 * Keeps one process-wide set of splash, interstitial and feed ads and routes each page's calls to
 * the ads whose isAdPage matches. init builds the ads from the JSON configuration that
 * AdSharedPreferencesUtils hands back. Until its callback has run, the lists are empty: splash
 * loading reports an error and the other calls do nothing. Every caller shares the three lists and
 * the interstitial timing through getInstance.
 */
package com.oblanor.jxlcam.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.utils.AdSharedPreferencesUtils;
import com.oblanor.jxlcam.ui.my.MyActivity;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.unad.sdk.UNADFeedAdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Holds the splash, interstitial and feed ads of each page as the ad configuration describes them
 * (AdSharedPreferencesUtils.AdParamDefine), and hands each call to the ad of the page named.
 */
public class AdManage {

    /**
     * volatile so that a thread which sees a non-null instance in the unlocked check also sees the
     * fully built object.
     */
    private static volatile AdManage instance = null;

    private final List<SplashAd> splashAds = new ArrayList<>();
    private final List<InteractAd> interactAds = new ArrayList<>();
    private final List<FeedAd> feedAds = new ArrayList<>();
    /** Least time between two interstitials, in ms. */
    private long interactAdTime = 30000;
    /**
     * Holds the value the last interstitial's load callback delivered; 0 lets the first call
     * through.
     */
    private long lastInteractAdTime = 0;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check inside it stops two threads that both passed the first check from each making an
     * AdManage.
     */
    public static AdManage getInstance() {
        if (instance == null) {
            synchronized (AdManage.class) {
                if (instance == null) {
                    instance = new AdManage();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the ad configuration and builds the ads it lists; a configuration that can't be read is
     * reported as an error.
     */
    public void init(Context context, RTCallback<RTResp<Unit>> callback) {
        AdSharedPreferencesUtils.getAdParam(context, resp -> {
            try {
                JSONObject json = new JSONObject(resp.getData());
                // Clearing first makes a repeated init replace the ads rather than add to them; an
                // exception part-way leaves only the entries built before it.
                splashAds.clear();
                interactAds.clear();
                feedAds.clear();
                // Keeps the current gap (30000 ms at start) when the configuration has no
                // interactAdTime.
                interactAdTime = json.optLong("interactAdTime", interactAdTime);
                JSONArray array = json.optJSONArray("splashAds");
                // A missing array gives null, and the null check ends the loop at once, so that
                // kind of ad stays empty.
                for (int i = 0; array != null && i < array.length(); i++) {
                    // Each entry is handed on as its own JSON text for the ad class to read.
                    splashAds.add(new SplashAd(array.getJSONObject(i).toString()));
                }
                array = json.optJSONArray("interactAds");
                for (int i = 0; array != null && i < array.length(); i++) {
                    interactAds.add(new InteractAd(array.getJSONObject(i).toString()));
                }
                array = json.optJSONArray("feedAds");
                for (int i = 0; array != null && i < array.length(); i++) {
                    feedAds.add(new FeedAd(array.getJSONObject(i).toString()));
                }
                if (callback != null) {
                    callback.accept(RTResp.successBuild());
                }
            } catch (JSONException e) {
                LogUtils.e("ad config: " + e);
                if (callback != null) {
                    callback.accept(RTResp.errorBuild(-1, e.getMessage()));
                }
            }
        });
    }

    /**
     * Returns the first splash ad whose page matches, so a later entry for the same page is never
     * used; returns null when none match.
     */
    private SplashAd splashAd(String page) {
        for (SplashAd ad : splashAds) {
            if (ad.isAdPage(page)) {
                return ad;
            }
        }
        return null;
    }

    public void splashAdLoading(Activity activity, ViewGroup container, String page, RTCallback<RTResp<Unit>> listener) {
        SplashAd ad = splashAd(page);
        if (ad == null) {
            if (listener != null) {
                // With no ad for the page the listener still gets an answer, error -1, so the
                // caller can go on without waiting.
                listener.accept(RTResp.errorBuild(-1, "没有广告"));
            }
            return;
        }
        ad.splashADLoading(activity, container, listener);
    }

    public void splashAdResume(String page) {
        SplashAd ad = splashAd(page);
        if (ad != null) {
            ad.onResume();
        }
    }

    public void splashAdPause(String page) {
        SplashAd ad = splashAd(page);
        if (ad != null) {
            ad.onPause();
        }
    }

    public void splashAdDestroy(String page) {
        SplashAd ad = splashAd(page);
        if (ad != null) {
            ad.onDestroy();
        }
    }

    public void initFeedAd(Activity activity, String page, RTCallback<RTResp<UNADFeedAdView>> addAdlistener, RTCallback<RTResp<UNADFeedAdView>> removeAdlistener) {
        // Unlike splash ads, every feed ad that matches the page is set up, each with the same two
        // listeners.
        for (FeedAd ad : feedAds) {
            if (ad.isAdPage(page)) {
                ad.initAd(activity, addAdlistener, removeAdlistener);
            }
        }
    }

    public void loadFeedAd(String page) {
        for (FeedAd ad : feedAds) {
            if (ad.isAdPage(page)) {
                ad.loadAd();
            }
        }
    }

    /**
     * Loads the page's interstitial unless one was loaded less than interactAdTime ago.
     */
    public void loadInteractAd(Activity activity, String page) {
        // Example: with the default 30000 ms gap and a last time of 100000, a call at 120000 gives
        // 20000 < 30000 and returns; a call at 131000 goes on.
        if (System.currentTimeMillis() - lastInteractAdTime < interactAdTime) {
            return;
        }
        for (InteractAd ad : interactAds) {
            if (ad.isAdPage(page)) {
                // Each matching ad loads, and the value its callback delivers becomes the point
                // the gap above is measured from.
                ad.loadAd(activity, resp -> lastInteractAdTime = resp.getData());
            }
        }
    }

    /**
     * The personalised-ads choice is the app's own setting, so it is always offered.
     */
    public boolean isPrivacyOptionsRequired() {
        return true;
    }

    /**
     * Opens the personalisation screen, where the choice is made and stored.
     */
    public void showPrivacyOptionsForm(Activity activity) {
        // A null activity can't start a screen, so the call does nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyActivity.class);
        // MyActivity learns which of its screens to show from the fragmentId extra.
        intent.putExtra("fragmentId", R.id.personalizationFragment);
        activity.startActivity(intent);
    }
}
