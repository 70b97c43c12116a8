/*
 * Shows a full-screen splash ad and then opens MainActivity. onCreate sizes the ad area to the
 * screen height and starts a background thread that loads the ad into the splash container. The
 * listener callbacks, onResume and gotoMain decide together when to move on. A click or a
 * dismissal sets a flag that makes the next onResume go to the main screen. A dismissal that
 * arrives while the activity is paused is held back, so that return through onResume handles it
 * instead. The SDK-not-initialised, failure, skip and dismiss paths all end in gotoMain, which
 * starts MainActivity and finishes this activity.
 */
package com.oblanor.jxlcam.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperSplashAdSpace;
import com.norrinix.loader.listener.SplashViewListener;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.guanggao.RTAdManage;
import com.oblanor.jxlcam.guanggao.RTAdReport;
import com.oblanor.jxlcam.guanggao.utils.DeviceUtils;
import com.oblanor.jxlcam.guanggao.utils.DimenUtils;
import com.oblanor.jxlcam.ui.main.MainActivity;
import com.dormenix.rtbasemodel.base.BaseActivity;
import com.dormenix.utils.LogUtil;

import org.json.JSONObject;

public class AdActivity extends BaseActivity {

    /**
     * Layout that the SDK renders the splash ad into. It is assigned in onCreate before the load
     * thread starts, so fetchAd always reads a value that has already been set.
     */
    private ViewGroup container;

    /** 开屏广告视图的高度 */
    private int optimalHeightWithPX;

    /** 开屏广告是否已被点击 */
    private boolean isClicked = false;
    /** 用于判断 开屏展示后是否被切换到后台 true 已切换到后台 */
    private boolean isLeftActivity = false;

    /** 开屏是否已经展示完毕 */
    private boolean isAdDismiss = false;

    /** 是否显示手机状态栏, true-显示; false-不显示 */
    private static final boolean IS_SHOW_STATUS_BAR = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        if(!IS_SHOW_STATUS_BAR) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        container = findViewById(R.id.id_splash_container);

        // Uses the full screen height. getActivityHeight logs the status bar height but does not
        // subtract it.
        optimalHeightWithPX = getActivityHeight();

        // Loading runs off the main thread. The not-initialised branch of fetchAd calls gotoMain
        // on this worker thread.
        new Thread() {
            @Override
            public void run() {
                fetchAd();
            }
        }.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i("onPause. 开屏界面跳转落地页或者拉起应用");
        // Set whenever the splash loses the foreground, for example when it opens a landing page
        // or another app. onSplashAdDismiss checks it so it does not navigate while the activity
        // is in the background.
        isLeftActivity = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return after a click, or after a dismissal that was ignored while paused, continue to
        // the main screen. On the first resume after onCreate both flags are false, so the ad
        // keeps showing.
        if (isClicked || isAdDismiss) {
            LogUtil.i("onResume. 返回到开屏界面. 跳转到应用主界面");
            gotoMain();
        }
        // Cleared after the check, so a dismissal that arrives while this activity is in the
        // foreground navigates directly.
        isLeftActivity = false;
    }

    /**
     * 拉取并展示开屏广告
     */
    void fetchAd() {
        // Without an initialised SDK there is no ad to show, so the app goes straight on to the
        // main screen.
        if(!ReaperAdSDK.isInited()) {
            LogUtil.e("ReaperAdSDK is not init");
            gotoMain();
            return;
        }

        // The same space id 5356 is reported to the SDK, reported to RTAdReport and used for the
        // ad space below. Changing it means changing all three.
        ReaperAdSDK.getLoadManager().reportPV("5356");

        //上报媒体PV数
        RTAdReport.getInstance().reportPV("5356");

        final ReaperSplashAdSpace adSpace = new ReaperSplashAdSpace("5356");

        //设置开屏的宽高
        adSpace.setAdViewHeight(optimalHeightWithPX);
        adSpace.setAdViewWidth(DimenUtils.getScreenWidth(this));

        // The skip countdown and the timeout both come from the splash ad config held by
        // RTAdManage.
        adSpace.setSkipTime(RTAdManage.getInstance().getSplashAd().getSkipSecond());

        adSpace.setTimeout(RTAdManage.getInstance().getSplashAd().getShowSplashTime());

        // 调试浮标开关，读取后未使用
        if ("true".equals(DeviceUtils.getProperty("debug.reaper.float_icon_enable", ""))) {
        }
        // The listener below only sets flags or calls gotoMain. Navigation depends on these
        // callbacks together with onResume.
        ReaperAdSDK.getLoadManager().loadSplashAd(adSpace, AdActivity.this, container, new SplashViewListener() {
            @Override
            public void onSplashAdClick() {
                LogUtil.i("onSplashAdClick. 点击广告");
                // Does not navigate by itself. If the click pauses the activity, the next onResume
                // sees isClicked and goes to MainActivity.
                AdActivity.this.isClicked = true;
            }

            @Override
            public void onJumpClicked() {
                LogUtil.i("onJumpClicked");
                gotoMain();
            }

            @Override
            public void onSplashAdDismiss() {
                LogUtil.i("onSplashAdDismiss. 点击跳过或展示时间到. 跳转到应用主界面");
                // Recorded before the paused check, so that if this callback is ignored, the later
                // onResume still sees it and navigates.
                AdActivity.this.isAdDismiss = true;
                if (AdActivity.this.isLeftActivity) {
                    // 广告被点击跳转到其它界面或按HOME键压入后台时，忽略此回调
                    LogUtil.i("onSplashAdDismiss. 广告被点击跳转到其它界面或按HOME键压入后台时，忽略此回调");
                    return;
                }
                gotoMain();
            }

            @Override
            public void onSplashAdFailed(String reason) {
                LogUtil.i("onSplashAdFailed. 广告请求失败. 跳转到应用主界面. reason:" + reason);
                gotoMain();
            }

            @Override
            public void onSplashAdPresent() {
                LogUtil.i("onSplashAdPresent. 广告成功展示");
            }

            @Override
            public void onSplashAdShow() {
                LogUtil.i("onSplashAdShow. 广告在界面曝光");
            }

            @Override
            public void onAdInfo(JSONObject adInfo) {
                LogUtil.i("onAdInfo. adInfo: "+ adInfo);
            }

        });
    }

    /**
     * Finishing after starting MainActivity means back from the main screen does not return to the
     * splash.
     */
    void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so pressing them does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private int getActivityHeight() {
        int statusBarHeight = getStatusBarHeight(this);
        int activityHeight = DimenUtils.getScreenHeight(this);
        LogUtil.e("resetLayoutSize statusBarHeight:" + statusBarHeight + ", activityHeight:" + activityHeight);
        return activityHeight;
    }

    /** 获取状态栏的高度 */
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looked up by name in the android package at runtime. The result is only logged by
        // getActivityHeight.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
