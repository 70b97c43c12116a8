/*
 * Loads, renders and shows one interaction express ad through ReaperAdSDK and tracks whether it is
 * on screen. loadInsertAd stores the activity and requests position "5359" after reporting a page
 * view to both the SDK and RTAdReport. The listener keeps the first returned callback and renders
 * it, and a render success shows it after a delay read from a system property. Closing the ad
 * writes hot-launch state through HotLaunchAdManager and releases the callback, while showing()
 * reports insertViewShown.
 */
package com.oblanor.jxlcam.guanggao.hotlaunch;

import android.app.Activity;
import android.os.Handler;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.oblanor.jxlcam.guanggao.RTAdReport;
import com.oblanor.jxlcam.guanggao.utils.DeviceUtils;
import com.dormenix.utils.LogUtil;

import java.util.List;

public class HotLaunchWithInsertAdManager {

    private static HotLaunchWithInsertAdManager mInstance;

    /**
     * Held strongly until the next loadInsertAd; used both for the load request and for the
     * delayed show.
     */
    private Activity activity;
    /**
     * True from onAdShow until onAdClosed, onRenderFail or onFailed clears it.
     */
    private boolean insertViewShown = false;

    /**
     * The ad currently loaded; null before the first load and after destroyAd.
     */
    private InteractionExpressAdCallBack expressAdCallBack;

    public static HotLaunchWithInsertAdManager getInstance() {
        if (null == mInstance) {
            synchronized (HotLaunchWithInsertAdManager.class) {
                if (null == mInstance) {
                    mInstance = new HotLaunchWithInsertAdManager();
                }
            }
        }
        return mInstance;
    }

    public void loadInsertAd(Activity activity){
        this.activity = activity;
        startLoadInteractAd();
    }


    private void startLoadInteractAd(){
        // If the SDK is not initialised, nothing is requested and no listener event follows.
        if(!ReaperAdSDK.isInited()){
            LogUtil.e("ReaperAdSDK is not init");
            return;
        }

        String adPos = "5359";
        ReaperAdSDK.getLoadManager().reportPV(adPos);
        RTAdReport.getInstance().reportPV(adPos);

        ReaperAdSpace spaceParam = new ReaperAdSpace(adPos);
        ReaperAdSDK.getLoadManager().loadInteractionAd(spaceParam, activity, createInteractionExpressAdListener());
    }

    private InteractionExpressAdListener createInteractionExpressAdListener() {
        return  new InteractionExpressAdListener() {
            @Override
            public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> callBacks) {
                LogUtil.i("onInteractionExpressAdLoaded");
                if (callBacks == null || callBacks.size() <= 0) {
                    return;
                }
                expressAdCallBack = callBacks.get(0);
                expressAdCallBack.render();
            }

            @Override
            public void onAdClosed(InteractionExpressAdCallBack adCallBack) {
                LogUtil.i("onAdClosed");
                // The shown flag is cleared and the hot-launch state recorded before the ad is
                // destroyed, marking the insert type as the last one shown.
                insertViewShown = false;
                HotLaunchAdManager.getInstance().updateHotLaunchState(false);
                HotLaunchAdManager.getInstance().setCurrentHotShowType(HotLaunchSP.KEY_FLAG_INSERT);
                destroyAd();
            }

            @Override
            public void onAdClicked(InteractionExpressAdCallBack adCallBack) {
                LogUtil.i("onAdClicked");
            }

            @Override
            public void onAdShow(InteractionExpressAdCallBack adCallBack) {
                LogUtil.i("onAdShow");
                insertViewShown = true;

            }

            @Override
            public void onRenderFail(InteractionExpressAdCallBack adCallBack, String msg, int code) {
                LogUtil.i("onRenderFail msg: " + msg + " , code: " + code);
                insertViewShown = false;
                // Destroys the callback passed in; the stored field is left unchanged here.
                adCallBack.destroy();
            }

            @Override
            public void onRenderSuccess(InteractionExpressAdCallBack adCallBack) {
                LogUtil.i("onRenderSuccess");
                showInteractionExpressAd();
            }

            @Override
            public void onFailed(String s, String s1) {
                insertViewShown = false;
                LogUtil.e("onFailed, requestId: " + s + ", errMsg: " + s1);
            }
        };
    }


    private void showInteractionExpressAd(){
        if(expressAdCallBack == null) return;
        // The tag marks an ad that has already been shown: a null tag counts as not shown, and it
        // is set to true just before display, so a second render success on the same callback does
        // not show it twice.
        boolean isAdShow = expressAdCallBack.getTag() == null?false:(boolean)expressAdCallBack.getTag();
        if(isAdShow) return;
        // Delay in milliseconds, from a system property that defaults to "0"; Long.parseLong
        // throws NumberFormatException if the property is not numeric.
        String delayTime = DeviceUtils.getProperty("debug.reaper.interact_show", "0");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because destroyAd may have cleared the field while the delay was
                // pending.
                if(expressAdCallBack == null) {
                    return;
                }
                expressAdCallBack.setTag(true);
                //渲染成功后，需要调用 showInteractionExpressAd 方法，展示给用户
                expressAdCallBack.showInteractionExpressAd(activity);
            }
        }, Long.parseLong(delayTime));
    }

    /**
     * Releasing and nulling the field makes any pending delayed show return without displaying.
     */
    private void destroyAd(){
        LogUtil.i("destroyAd");
        if(expressAdCallBack != null) {
            //调用 expressAdCallBack.destroy() 回收广告资源
            expressAdCallBack.destroy();
        }
        expressAdCallBack = null;
    }

    /**
     * Reflects the SDK show and close callbacks, not whether a load is in progress.
     */
    public boolean showing(){
        return insertViewShown;
    }
}
