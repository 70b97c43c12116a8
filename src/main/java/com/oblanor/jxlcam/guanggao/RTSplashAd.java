/*
 * Holds splash ad settings, with defaults that unpack can overwrite from a JSON string. isShow
 * gates display, with an optional per-run cap on the number of shows.
 */
package com.oblanor.jxlcam.guanggao;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RTSplashAd {

    private String adPositionId = "5356";
    private boolean isShow = true;
    private int showSplashTime = 5000; // 显示splash 广告的时间.
    private int skipSecond = 5; // 跳过按钮显示时间.
    private int showSplashMaxCnt = -1; // 每次启动app 显示splash 最大数量. -1 就不做次数限制
    private int showSplashCnt = 1; // 执行加载时, 应该+ 1. 如果已经大于这个次数的话, 就不显示广告了.

    /**
     * With showSplashMaxCnt at -1, the answer is true whenever the ad is enabled and no count is
     * used. With a cap of 2, the first two calls return true and every later call returns false.
     */
    public boolean isShow() {
        if (isShow) {
            if (showSplashMaxCnt == -1) {
                return true;
            }
            if (showSplashCnt > showSplashMaxCnt) {
                return false;
            } else {
                showSplashCnt++;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The int value in milliseconds is widened to long.
     */
    public long getShowSplashTime() {
        return showSplashTime;
    }

    public int getSkipSecond() {
        return skipSecond;
    }

    /**
     * Every key is optional. A wrong value type stops parsing at that key, so earlier keys keep
     * their new values. showSplashCnt is never reset here.
     */
    protected void unpack(String config) {
        if (TextUtils.isEmpty(config)) return;
        try {
            JSONObject jsonObject = new JSONObject(config);
            if (jsonObject.has("adPositionId")) {
                adPositionId = jsonObject.getString("adPositionId");
            }
            if (jsonObject.has("isShow")) {
                isShow = jsonObject.getBoolean("isShow");
            }
            if (jsonObject.has("showSplashTime")) {
                showSplashTime = jsonObject.getInt("showSplashTime");
            }
            if (jsonObject.has("skipSecond")) {
                skipSecond = jsonObject.getInt("skipSecond");
            }
            if (jsonObject.has("showSplashMaxCnt")) {
                showSplashMaxCnt = jsonObject.getInt("showSplashMaxCnt");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
