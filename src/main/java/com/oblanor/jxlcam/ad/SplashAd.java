/*
 * Runs a splash ad configured from a JSON string and tells the caller, through one stored
 * listener, when to move on. splashADLoading checks the quota, then builds and loads the loader,
 * which shows the ad as soon as it is received. An empty quota or a load error is reported as an
 * error with code -1. The host's onResume and onPause drive the canJump flag, so success after
 * dismissal is reported only while the host is in the foreground. onDestroy releases the loader.
 */
package com.oblanor.jxlcam.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.download.DownloadConfirmHelper;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.unad.sdk.UNADSplashAdLoader;
import com.unad.sdk.dto.UnadError;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAd {
    private String page = "cold_Splash";
    private int skipSecond = 5;
    /**
     * Show quota: -1 means no limit, a positive value is decreased per call, and 0 reports "no ad"
     * at once.
     */
    private int adShowCnt = -1;

    private UNADSplashAdLoader unadSplashAdLoader;
    /**
     * Listener for next(); each splashADLoading call replaces it.
     */
    private RTCallback<RTResp<Unit>> listener = null;
    /**
     * Shared between the lifecycle methods and next(); whichever of the two runs first only sets
     * it, and the second one reports success.
     */
    private boolean canJump = false;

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
    public SplashAd(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            if (json.has("page")) {
                page = json.getString("page");
            }
            if (json.has("skipSecond")) {
                skipSecond = json.getInt("skipSecond");
            }
            if (json.has("adShowCnt")) {
                adShowCnt = json.getInt("adShowCnt");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void splashADLoading(Activity activity, ViewGroup adContainer, RTCallback<RTResp<Unit>> listener) {
        LogUtils.d("UI:onADLoaded splashADLoading（）");
        // With a quota of 0 no loader is built, and the caller gets the error before returning.
        if (adShowCnt == -1) {
        } else if (adShowCnt == 0) {
            if (listener != null) {
                listener.accept(RTResp.errorBuild(-1, "没有广告"));
            }
            return;
        } else {
            adShowCnt--;
        }

        LogUtils.d("UI:onADLoaded 正在加载 初始化");
        // The listener must be stored before loading, since next() reads the field when the ad is
        // dismissed.
        this.listener = listener;
        unadSplashAdLoader = new UNADSplashAdLoader(
                activity,
                "YOUR_SPLASH_AD_UNIT_ID",
                adContainer,
                5000,
                true,
                R.mipmap.ic_launcher,
                0,
                new UNADSplashAdLoader.UNADSplashADListener() {

                    @Override
                    public void onADTick(long p0) {

                    }

                    @Override
                    public void onADPresent() {
                        LogUtils.d("UI:onADPresent 展示");
                    }


                    @Override
                    public void onADClicked() {
                        LogUtils.d("UI:点击广告");
                    }

                    @Override
                    public void onADDismissed() {
                        LogUtils.d("UI:onADDismissed 关闭");
                        // Dismissal goes through next() so that success waits for the host to be
                        // in the foreground.
                        next();
                    }


                    @Override
                    public void onADReceive(long skipTime) {
                        LogUtils.d("UI:onADLoaded 收到广告加载成功 " + skipTime);
                        // The ad is shown as soon as it arrives.
                        unadSplashAdLoader.showAD();
                    }

                    @Override
                    public void onADError(UnadError unadError) {
                        LogUtils.d("出错了：" + unadError.getCode() + "error:" + unadError.getMessage());
                        // This is the method parameter, not the field, though both refer to the
                        // same object after the assignment above.
                        if (listener != null) {
                            listener.accept(RTResp.errorBuild(-1, unadError.getMessage()));
                        }
                    }


                }

        );
        //设置下载回调
        unadSplashAdLoader.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        unadSplashAdLoader.loadAD();

    }

    /**
     * If the user clicks through, onPause clears canJump and a dismissal while away only sets it
     * again; on return it is true here, so next() reports success. On the first resume it is false
     * and is just set to true.
     */
    protected void onResume() {
        LogUtils.e("UI:onADLoaded onResume canJump = " + canJump);
        if (canJump) {
            next();
        }
        canJump = true;
    }

    protected void onPause() {
        LogUtils.e("UI:onADLoaded onPause canJump = " + canJump);
        canJump = false;
    }

    /**
     * The loader is destroyed only if splashADLoading created one.
     */
    protected void onDestroy() {
        LogUtils.e("UI:onADLoaded onDestroy canJump = " + canJump);
        if (unadSplashAdLoader != null) {
            unadSplashAdLoader.destroy();
        }
    }

    /**
     * The first call after a pause only sets canJump, and a later onResume finishes the move. A
     * call while canJump is already set reports success.
     */
    private void next() {
        LogUtils.e("UI:onADLoaded next() canJump = " + canJump);
        if (canJump) {
            if (listener != null) {
                listener.accept(RTResp.successBuild());
            }
        } else {
            canJump = true;
        }
    }

}
