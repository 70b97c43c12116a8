/*
 * Wraps one native feed ad whose target page and display quota come from a JSON config string.
 * initAd must run before loadAd: it builds the ad object, and its listener renders each received
 * view and passes it to the add callback, then passes closed views to the remove callback. loadAd
 * lets only one request run at a time through a loading flag. Once the quota is used up, loadAd
 * drops the ad object instead of loading.
 */
package com.oblanor.jxlcam.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.oblanor.jxlcam.ad.download.DownloadConfirmHelper;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.unad.sdk.UNADFeedAd;
import com.unad.sdk.UNADFeedAdView;
import com.unad.sdk.dto.UnadError;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAd {

    /**
     * Target page; isAdPage compares the caller's page with this value.
     */
    private String page = "camera";
    /**
     * Display quota: -1 means no limit, a positive value counts down on each onADPresent, and 0
     * stops further loads.
     */
    private int adShowCnt = -1;

    private UNADFeedAd feedAd = null;
    /**
     * Set by loadAd and cleared on receive or error, so a second loadAd during a request is
     * ignored.
     */
    private boolean mIsLoading = false;

    /**
     * An empty configured page, as from {"page":""}, matches no page at all.
     */
    public boolean isAdPage(String page) {
        if (TextUtils.isEmpty(this.page)) {
            return false;
        }
        return this.page.equals(page);
    }

    /**
     * Missing keys keep the defaults; on malformed JSON the stack trace is printed and any field
     * already parsed keeps its new value.
     */
    public FeedAd(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            if (json.has("page")) {
                page = json.getString("page");
            }
            if (json.has("adShowCnt")) {
                adShowCnt = json.getInt("adShowCnt");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void initAd(Activity activity, RTCallback<RTResp<UNADFeedAdView>> addAdlistener, RTCallback<RTResp<UNADFeedAdView>> removeAdlistener) {
        if (activity == null) {
            return;
        }
        // The listener reads page, adShowCnt and mIsLoading when each callback fires, so it sees
        // their current values.
        feedAd = new UNADFeedAd(activity, "YOUR_FEED_AD_UNIT_ID", new UNADFeedAd.UNADFeedAdListener() {
            @Override
            public void onADReceive(final UNADFeedAdView adView) {
                if (adView == null) {
                    return;
                }
                LogUtils.d(page + " 信息流广告 加载成功");
                mIsLoading = false;
                // The view is rendered before the caller gets it to add to its layout.
                adView.render();
                if (addAdlistener != null) {
                    addAdlistener.accept(RTResp.successBuild(adView));
                }
            }

            @Override
            public void onADPresent(UNADFeedAdView adView) {
                LogUtils.d(page + " 信息流广告 显示");
                // Only a positive count is decreased, so -1 stays unlimited; for example, 1
                // becomes 0 here and the next loadAd releases the ad.
                if (adShowCnt > 0) {
                    adShowCnt--;
                }
            }

            @Override
            public void onADClicked(UNADFeedAdView adView) {
                LogUtils.d(page + " 信息流广告 点击");
            }

            @Override
            public void onADClosed(UNADFeedAdView adView) {
                LogUtils.d(page + " 信息流广告 关闭");
                if (removeAdlistener != null) {
                    removeAdlistener.accept(RTResp.successBuild(adView));
                }
            }

            @Override
            public void onADError(UnadError unadError) {
                LogUtils.d(page + " 信息流广告 错误=" + unadError.getMessage());
                // Clearing the flag on error lets the next loadAd call try again.
                mIsLoading = false;
            }
        });
        //设置下载回调
        feedAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);

        feedAd.enableAudio(false); // 设置静音模式
    }

    private void deinitAd() {
        if (feedAd == null) {
            return;
        }
        feedAd = null;
    }

    protected void loadAd() {
        // A count of -1 or above 0 falls through to loading; 0 or any other value releases the ad
        // object and returns.
        if (mIsLoading) {
            return;
        } else if (adShowCnt == -1) {

        } else if (adShowCnt > 0) {

        } else {
            deinitAd();
            return;
        }
        // The ad is null if initAd was never called, got a null activity, or the quota ran out;
        // only a new initAd call brings it back.
        if (feedAd == null) {
            return;
        }
        mIsLoading = true;
        feedAd.loadAD();
    }

}
