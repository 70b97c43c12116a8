/*
 * Supplies ad configuration as a JSON string and keeps small ad-related values in the "OBLANOR"
 * SharedPreferences file. getAdParam first hands the listener the stored JSON, or the built-in
 * default when none is stored, and then requests fresh JSON over HTTP. A reply that looks valid
 * and differs from what was handed out is stored through setAdParam and handed to the listener a
 * second time. The report string and the splash count are plain get/set pairs on the same file.
 */
package com.oblanor.jxlcam.guanggao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblanor.jxlcam.P2PApp;
import com.oblanor.jxlcam.utils.http.HttpUtils;
import com.dormenix.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AdSharedPreferencesUtils {

    /**
     * Used when no "adParam" key is stored yet; every adPositionId in it matches a constant in
     * AdPosIdManager.
     */
    public static final String AdParamDefine="" +
            "{\n" +
            " \"RELEASE_APP_ID\": \"YOUR_APP_ID\",\n" +
            " \"RELEASE_APP_KEY\": \"YOUR_APP_KEY\",\n" +
            " \"interactAdIntervalTime\":30000,\n" +
            " \"splashAd\": {\"adPositionId\": \"5356\",\"isShow\": true,\"showSplashTime\":5000,\"skipSecond\":5,\"showSplashMaxCnt\":-1}, \n" +
            " \"bannerAds\": [\n" +
            "  {\"adPositionId\": \"5362\",\"isShow\": true,\"adSizePosition\": 2,\"showDislikeView\": true,\"showRoundCorner\": true,\"marginSize\": 8,\"heightIndex\": 1,\"maxCnt\": 3},\n" +
            "  {\"adPositionId\": \"5363\",\"isShow\": true,\"adSizePosition\": 5,\"showDislikeView\": true,\"showRoundCorner\": true,\"marginSize\": 16,\"heightIndex\": 1,\"maxCnt\": 3},\n" +
            "  {\"adPositionId\": \"5364\",\"isShow\": true,\"adSizePosition\": 8,\"showDislikeView\": true,\"showRoundCorner\": true,\"marginSize\": 8,\"heightIndex\": 1,\"maxCnt\": 3}\n" +
            " ],\n" +
            " \"interactAds\": [\n" +
            "  {\"adPositionId\": \"5359\",\"isShow\": true,\"interval\": 30000 ,\"maxCnt\": 3},\n" +
            "  {\"adPositionId\": \"5360\",\"isShow\": true,\"interval\": 30000 ,\"maxCnt\": 3},\n" +
            "  {\"adPositionId\": \"5361\",\"isShow\": true,\"interval\": 30000 ,\"maxCnt\": 3}\n" +
            " ]\n" +
            "}";



    /**
     * Receives the ad JSON, and can be called twice per getAdParam: once right away, and once more
     * after a changed network reply.
     */
    public interface AdParamListener{
        void onAdParam(String adparam);
    }

    public static void getAdParam(AdParamListener listener){
        SharedPreferences sp = P2PApp.getContext().getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Read once before the request, so the callback compares the reply with this snapshot
        // rather than with whatever is stored when the reply arrives.
        final String rtAdParamJsonString = sp.getString("adParam", AdParamDefine);
        if (listener != null) {
            listener.onAdParam(rtAdParamJsonString);
        }
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged, and the listener keeps the value it was already given.
                LogUtil.e("onFailure: "+e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body()==null){
                    return;
                }
                final String body = response.body().string();
                // The reply is accepted only if it contains both key names as text; it is not
                // parsed, so a body missing either name is dropped without being stored or passed
                // on.
                if (body.contains("RELEASE_APP_ID") && body.contains("RELEASE_APP_KEY")){
                    if (rtAdParamJsonString.equals(body)){
                        //和之前保存的一样的不用回调
                        return;
                    }
                    setAdParam(body); //保存下来
                    if (listener != null) {
                        listener.onAdParam(body);
                    }
                }
            }
        };
        // The query parameters are fixed, so every call makes the same request.
        String adParamUrl="https://api.camservice.example/rtservices/rtapp/adctrl?appname=jxlcam&token=0";
        HttpUtils.get(adParamUrl, callback);
    }

    private static void setAdParam(String adParam){
        SharedPreferences sp = P2PApp.getContext().getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sp.edit().putString("adParam",adParam).apply();
    }

    public static String getAdReport(){
        SharedPreferences sp = P2PApp.getContext().getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Null when no report has been saved.
        return sp.getString("RTAdReport",null);
    }
    public static void setAdReport(String adReport){
        SharedPreferences sp = P2PApp.getContext().getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sp.edit().putString("RTAdReport",adReport).apply();
    }
    public static int getSplashAdCnt(){
        SharedPreferences sp = P2PApp.getContext().getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        // Returns 3 when no count has been saved.
        return sp.getInt("splashAdCnt",3);
    }
    public static void setSplashAdCnt(int cnt){
        SharedPreferences sp = P2PApp.getContext().getSharedPreferences("OBLANOR", Context.MODE_PRIVATE);
        sp.edit().putInt("splashAdCnt",cnt).apply();
    }



}
