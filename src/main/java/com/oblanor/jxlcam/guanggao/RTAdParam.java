/*
 * Holds the ad configuration: the app id and key, the interstitial interval, the splash ad, and
 * lists of banner and interstitial position settings. The field defaults stay in effect until
 * unpack receives a JSON string, which the constructor requests from the saved ad settings.
 * RTAdManage uses the lookup methods to find a position's settings by id.
 */
package com.oblanor.jxlcam.guanggao;

import android.text.TextUtils;

import com.oblanor.jxlcam.guanggao.utils.AdSharedPreferencesUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RTAdParam {


    private String RELEASE_APP_ID = "YOUR_APP_ID";
    private String RELEASE_APP_KEY = "YOUR_APP_KEY";


    private long interactAdIntervalTime=5000;//插屏广告间隔时间


    private RTSplashAd splashAd=new RTSplashAd() ;//开屏广告

    private ArrayList<RTBannerAd> bannerAds= new ArrayList<>(); //banner 广告

    private ArrayList<RTAdParamInteract> interactAds= new ArrayList<>();//插屏广告

    public RTAdParam() {

        // Empty saved settings leave every default untouched.
        AdSharedPreferencesUtils.getAdParam(new AdSharedPreferencesUtils.AdParamListener() {
            @Override
            public void onAdParam(String adParam) {
                if (TextUtils.isEmpty(adParam)){
                    return;
                }

                unpack(adParam);
            }
        });

    }

    public String getRELEASE_APP_ID() {
        return RELEASE_APP_ID;
    }

    public String getRELEASE_APP_KEY() {
        return RELEASE_APP_KEY;
    }

    public long getInteractAdIntervalTime() {
        return interactAdIntervalTime;
    }



    public RTSplashAd getSplashAd() {
        return splashAd;
    }



    protected RTBannerAd getBannerAdParam(String adPositionId){


        if (TextUtils.isEmpty(adPositionId)){
            return null;
        }

        // Returns the first banner whose position id matches, so a later entry with the same id is
        // never reached; null means no banner has that id.
        for (RTBannerAd bannerAd:bannerAds){

            if (bannerAd.isAd(adPositionId)){

                return bannerAd;

            }

        }

        return null;

    }


    protected RTAdParamInteract getInteractAdParam(String adPositionId){


        if (TextUtils.isEmpty(adPositionId)){
            return null;
        }

        // Same first-match rule as the banner lookup, applied to the interstitial settings.
        for (RTAdParamInteract interaEctAd:interactAds){

            if (interaEctAd.isAd(adPositionId)){

                return interaEctAd;

            }

        }

        return null;

    }


    /**
     * Each top-level key is optional and replaces only its own field. Example:
     * {"interactAdIntervalTime":8000} changes just the interval and keeps the id, key, splash ad
     * and both lists.
     */
    public void unpack(String adSetting) {


        if (TextUtils.isEmpty(adSetting)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(adSetting);

            if (jsonObject.has("RELEASE_APP_ID")) {
                RELEASE_APP_ID = jsonObject.getString("RELEASE_APP_ID");
            }
            if (jsonObject.has("RELEASE_APP_KEY")) {
                RELEASE_APP_KEY = jsonObject.getString("RELEASE_APP_KEY");
            }

            if (jsonObject.has("interactAdIntervalTime")) {
                interactAdIntervalTime = jsonObject.getLong("interactAdIntervalTime");
            }


            if (jsonObject.has("splashAd")) {
                splashAd.unpack(jsonObject.getString("splashAd"));

            }
            if (jsonObject.has("bannerAds")) {
                // The list is cleared only when its key is present, so a new array replaces the
                // old entries rather than adding to them; an empty array leaves no banners at all.
                bannerAds.clear();
                JSONArray jsonArray=jsonObject.getJSONArray("bannerAds");


                for (int i=0;i<jsonArray.length();i++){

                    // Each element is read as a string and parsed again by the RTBannerAd
                    // constructor.
                    bannerAds.add(new RTBannerAd(jsonArray.getString(i)));

                }

            }
            if (jsonObject.has("interactAds")) {
                interactAds.clear();
                JSONArray jsonArray=jsonObject.getJSONArray("interactAds");
                for (int i=0;i<jsonArray.length();i++){

                    interactAds.add(new RTAdParamInteract(jsonArray.getString(i)));

                }
            }
        } catch (JSONException e) {
            // A malformed value stops parsing at that point. Fields set before it keep their new
            // values, later fields keep their old ones, and a list cleared just before the failure
            // may be left partly filled.
            e.printStackTrace();
        }
    }

}
