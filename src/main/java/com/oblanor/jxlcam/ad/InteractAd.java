/*
 * Loads an interstitial ad and shows it as soon as it arrives, with a target page and a load quota
 * read from a JSON config string. Each loadAd call first ends the previous interstitial, then
 * takes one from the quota. It then builds a new ad object for the given activity, reports the
 * current time to the caller and starts the request. The listener shows the ad only if the
 * validity check passes; its other callbacks only log.
 */
package com.oblanor.jxlcam.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.oblanor.jxlcam.ad.download.DownloadConfirmHelper;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.unad.sdk.UNADInterstitial;
import com.unad.sdk.dto.UnadError;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractAd {

    private String page = "camera";
    /**
     * Load quota, 3 by default: -1 means no limit, and each loadAd call decreases it when the
     * request starts, not when the ad is shown.
     */
    private int adShowCnt = 3;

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
    public InteractAd(String config) {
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


    //1.定义插屏对象
    private UNADInterstitial interstitialAd = null;

    /**
     * closeAd runs before the quota check, so a previous interstitial is ended even when the quota
     * is 0 and nothing new loads. With the default 3, calls leave 2, 1, 0, and the fourth call
     * returns here.
     */
    protected void loadAd(Activity activity, RTCallback<RTResp<Long>> adShowCntListener) {
        closeAd();
        if (adShowCnt == -1) {

        } else if (adShowCnt == 0) {
            return;
        } else {
            adShowCnt--;
        }
        //2.初始化插屏
        if (interstitialAd == null) {
            // Built for each load with the activity passed in, since closeAd ends any previous
            // object.
            interstitialAd = new UNADInterstitial(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new UNADInterstitial.UNADInterstitialListener() {


                @Override
                public void onADReceive() {
                    LogUtils.d("广告加载完成");
                    /*
                    3.调用广告校验，无异常则显示，否则不显示
                     */
                    if (interstitialAd.isAdValid()) {
                        // An ad that fails isAdValid is never shown, and the caller is not told.
                        interstitialAd.show();
                    }
                }

                @Override
                public void onVideoCached() {
                    LogUtils.d("视频完成");
                }

                @Override
                public void onADOpened() {
                    LogUtils.d("广告打开");
                }

                @Override
                public void onADPresent() {
                    LogUtils.d("onADPresent"); //广告展示
                }

                @Override
                public void onADClicked() {
                    LogUtils.d("点击广告");
                }

                @Override
                public void onADClosed() {
                    LogUtils.d("关闭广告");
                }

                @Override
                public void onADError(UnadError error) {
                    LogUtils.d("出错了： onADError:==code:" + error.getCode() + " message:" + error.getMessage());
                }

            });

            //设置下载回调
            interstitialAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);

            interstitialAd.enableAudio(false); // 设置静音模式
        }

        // The callback gets the time in milliseconds just before the request starts, whether or
        // not an ad later appears.
        if (adShowCntListener != null) {
            adShowCntListener.accept(RTResp.successBuild(System.currentTimeMillis()));
        }

        //4.调用广告加载
        interstitialAd.loadAD();
    }


    /**
     * The null check makes repeated calls harmless; clearing the field makes the next loadAd build
     * a fresh object.
     */
    private void closeAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd.close();
            interstitialAd = null;
        }
    }

}
