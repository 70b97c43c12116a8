/*
 * Settings and show-gating state for one interstitial ad position, parsed from a JSON string; any
 * field whose key is absent keeps its default. isShow(time) decides whether the ad may show now
 * and, when it may, records the time and counts the showing.
 */
package com.oblanor.jxlcam.guanggao;

import android.text.TextUtils;

import com.dormenix.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RTAdParamInteract {



    private String adPositionId="0000";//广告id

    private boolean isShow=true;//true 开/ false 关

    private long interval=30*1000;//间隔显示时间 - 插屏广告

    private int maxCnt=3;//每次启动最大展示次数

    /**
     * Starts at 1 and must stay at or below maxCnt for the ad to show. With maxCnt 3 the ad can
     * show at counts 1, 2 and 3, after which the count is 4 and every further call is refused.
     */
    private int showCnt=1;//展示的次数 - 插屏广告

    /**
     * Time of the last approved showing. It is 0 at first, so the first call with a clock time
     * passes the interval check.
     */
    private long showAdTime=0;

    protected RTAdParamInteract(String  interactAd) {
        unpcak(interactAd);
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public boolean isAd(String positionId){
        // An empty own id never matches, not even an empty positionId.
        if (TextUtils.isEmpty(adPositionId)){
            return false;
        }

        return adPositionId.equals(positionId);

    }

    public boolean isShow(long time) {
        if (!isShow||(showCnt>maxCnt)){

            return false;
        }

        LogUtil.d("插屏之间的时间 isShow "+(time-showAdTime)+" "+interval+" "+ ((time-showAdTime)<interval));

        // Example: with interval 30000 and the last showing at 100000, a call at 120000 gives
        // 20000 < 30000 and is refused without changing any state, while a call at 130000 passes.
        if ((time-showAdTime)<interval){

            return false;
        }
        showAdTime=time;
        showCnt++;


        return true;
    }

    public long getInterval() {
        return interval;
    }

    private void unpcak(String interactAd){

        if (TextUtils.isEmpty(interactAd)){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(interactAd);

             if (jsonObject.has("adPositionId")) {
                 adPositionId = jsonObject.getString("adPositionId");
            }
            if (jsonObject.has("isShow")) {
                isShow = jsonObject.getBoolean("isShow");
            }
            if (jsonObject.has("interval")) {
                interval = jsonObject.getLong("interval");
            }

            if (jsonObject.has("maxCnt")) {
                maxCnt = jsonObject.getInt("maxCnt");
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



}
