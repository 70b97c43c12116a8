/*
 * Front end for showing ads. One shared instance owns the ad configuration (RTAdParam) and
 * forwards banner and interstitial requests to the per-position objects that configuration holds.
 * init must run first, because it stores the context that initSDK hands to the ad SDK along with
 * the app id and key taken from the configuration. Each request looks up its position id and stops
 * quietly on a null or empty argument or an unknown id. Banner calls act only when that banner is
 * switched on.
 */
package com.oblanor.jxlcam.guanggao;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norrinix.loader.ReaperAdSDK;
import com.oblanor.jxlcam.guanggao.hotlaunch.AppLifeCycleHandler;
import com.oblanor.jxlcam.guanggao.hotlaunch.HotLaunchAdManager;
import com.oblanor.jxlcam.guanggao.view.RoundedCornerLayout;
import com.dormenix.utils.LogUtil;

public class RTAdManage {

    /**
     * Created lazily by the first getInstance call and kept in this static field afterwards.
     */
    private static RTAdManage rtAdvertising;


    private Context context;


    /**
     * Built together with the instance; its constructor asks the saved ad settings to fill it in.
     */
    private RTAdParam rtAdParam=new RTAdParam();

    private RTInteractAd rtInteractAd=null;


    public static RTAdManage getInstance() {
        if (rtAdvertising == null) {
            rtAdvertising = new RTAdManage();
        }
        return rtAdvertising;
    }

    /**
     * 初始化
     */
    public void init(Context context) {


        // Clears the cold-start flag and starts the SDK before turning on hot launch ads.
        AppLifeCycleHandler.getInstance().setColdStart(false);
        this.context = context;
        //初始化
        initSDK();


        HotLaunchAdManager.getInstance().setHotLaunchStatus(true);
    }


    public void initSDK() {

        // The id and key are read at call time, so whatever has been unpacked into rtAdParam by
        // then is what the SDK receives. context is null if init has not run.
        ReaperAdSDK.init(context, rtAdParam.getRELEASE_APP_ID(), rtAdParam.getRELEASE_APP_KEY());

    }


    /**
     * 根据位置情况申请广告
     */
    public void createdBannerPositionAd(Activity activity, RoundedCornerLayout roundedCornerLayout, String adPositionId) {


        if (activity == null) {

            return;
        }

        if (roundedCornerLayout == null) {

            return;
        }
        if (TextUtils.isEmpty(adPositionId)) {

            return;
        }

        RTBannerAd rtBannerAdTemp = rtAdParam.getBannerAdParam(adPositionId);


        if (rtBannerAdTemp == null) {
            return;
        }
        // A banner switched off in the configuration is skipped without error.
        if (rtBannerAdTemp.isShow()) {

            rtBannerAdTemp.requestAd(activity,roundedCornerLayout,adPositionId);

        }

    }


    /**
     * 根据位置情况  恢复信息流视频
     */
    public void resumeVideoBannerAd(String adPositionId) {

        if (TextUtils.isEmpty(adPositionId)) {

            return;
        }
        RTBannerAd rtBannerAdTemp = rtAdParam.getBannerAdParam(adPositionId);

        if (rtBannerAdTemp == null) {
            return;
        }
        // Resuming is also limited to banners that are switched on.
        if (rtBannerAdTemp.isShow()) {

            LogUtil.i("resumeVideoBannerAd");
            rtBannerAdTemp.resumeVideo();

        }

    }


    /**
     * 根据位置情况销毁广告
     */
    public void destoryBannerAd(String adPositionId) {

        if (TextUtils.isEmpty(adPositionId)) {

            return;
        }

        RTBannerAd rtBannerAdTemp = rtAdParam.getBannerAdParam(adPositionId);

        if (rtBannerAdTemp == null) {
            return;
        }
        // Destroying is likewise skipped for a banner that is switched off.
        if (rtBannerAdTemp.isShow()) {

            LogUtil.i("destoryBannerAd");
            rtBannerAdTemp.destroyBannerAd();

        }
    }



    /**
     * 根据位置情况申请插屏广告
     */
    public void createdInteractAD(Activity activity,String adPositionId) {

        if (activity == null) {

            return;
        }

        if (TextUtils.isEmpty(adPositionId)) {

            return;
        }
        RTAdParamInteract interaEctAdTemp=rtAdParam.getInteractAdParam(adPositionId);
        LogUtil.d("createdInteractAD adPositionId="+adPositionId);
        if (interaEctAdTemp == null) {
            return;
        }

        LogUtil.d("createdInteractAD  adParam:"+interaEctAdTemp.toString());

        // The interstitial helper is created once and keeps the interval time read at that moment.
        // A later change to interactAdIntervalTime in the configuration does not reach it.
        if (rtInteractAd==null){

            rtInteractAd= new RTInteractAd(rtAdParam.getInteractAdIntervalTime());
        }
        rtInteractAd.requestAd(activity,interaEctAdTemp);

    }

    /**
     * 获取开屏广告
     */
    public RTSplashAd getSplashAd() {
        // Returns the same object that later configuration unpacks update in place.
        return rtAdParam.getSplashAd();
    }

}
