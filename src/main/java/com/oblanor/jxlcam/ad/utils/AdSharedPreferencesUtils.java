/*
 * Supplies the app's ad configuration as a JSON string through a callback, falling back to a
 * built-in default. getAdParam reads the last stored value from shared preferences and hands it to
 * the callback at once. It then requests the configuration from a remote endpoint and inspects the
 * response. setAdParam writes the same preferences entry that getAdParam reads.
 */
package com.oblanor.jxlcam.ad.utils;

import android.content.Context;

import com.oblanor.jxlcam.utils.http.HttpUtils;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AdSharedPreferencesUtils {

    /**
     * Default used when no context is given or nothing is stored yet: an interactAdTime value plus
     * splashAds, interactAds and feedAds lists, each entry naming a page and an adShowCnt.
     */
    public final static String AdParamDefine = "{\n" +
            "  \"interactAdTime\": 30000,\n" +
            "  \"splashAds\": [\n" +
            "    {\"page\": \"cold_Splash\",\"skipSecond\": 5,\"adShowCnt\": -1}\n" +
            "  ],\n" +
            "  \"interactAds\": [\n" +
            "    {\"page\": \"background\",\"adShowCnt\": 3},\n" +
            "    {\"page\": \"camera\",\"adShowCnt\": 0},\n" +
            "    {\"page\": \"photo\",\"adShowCnt\": 3},\n" +
            "    {\"page\": \"my\",\"adShowCnt\": 3}\n" +
            "  ],\n" +
            "  \"feedAds\": [\n" +
            "    {\"page\": \"replay\",\"adShowCnt\": 3},\n" +
            "    {\"page\": \"ruler_replay\",\"adShowCnt\": 3},\n" +
            "    {\"page\": \"camera\",\"adShowCnt\": 3},\n" +
            "    {\"page\": \"photo\",\"adShowCnt\": 3},\n" +
            "    {\"page\": \"my\",\"adShowCnt\": 3}\n" +
            "  ]\n" +
            "}";

    /**
     * The callback may be null. With a null context the callback receives the default, and the
     * method returns before any network request.
     */
    public static void getAdParam(Context context, RTCallback<RTResp<String>> callback) {
        if (context == null) {
            if (callback != null) {
                callback.accept(RTResp.successBuild(AdParamDefine));
            }
            return;
        }
        // Stored in the "OBLANOR" preferences file under "adParam". setAdParam writes the same file
        // and key, so both names must change together.
        final String rtAdParamJsonString = context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE).getString("adParam", AdParamDefine);
        // 通知回调
        if (callback != null) {
            // The value is delivered before the request starts, so the caller gets one even if the
            // request fails.
            callback.accept(RTResp.successBuild(rtAdParamJsonString));
        }

        final String url = "http://api.vendor.example/rtservices/rtapp/adctrl?appname=jxlcam&" + "token=0";

        HttpUtils.get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("onFailure: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                // OkHttp response bodies can be read only once, so the text is captured here and
                // reused by the checks below.
                String rtAdParamJsonStr = response.body().string();
                LogUtils.d("rtAdParamJsonStr 服务器下载数据 : " + rtAdParamJsonStr);
                // A plain substring test, not a JSON parse: any body lacking the interactAdTime
                // key text is ignored.
                if (!rtAdParamJsonStr.contains("interactAdTime")) {
                    return;
                }
                // A body equal to the value already delivered needs no further handling.
                if (rtAdParamJsonString.equals(rtAdParamJsonStr)) {
                    return;
                }
            }
        });

    }

    private static void setAdParam(Context context, String adParam) {
        if (context == null) {
            return;
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later getAdParam already sees the new value.
        context.getSharedPreferences("OBLANOR", Context.MODE_PRIVATE).edit().putString("adParam", adParam).apply();
    }

}
