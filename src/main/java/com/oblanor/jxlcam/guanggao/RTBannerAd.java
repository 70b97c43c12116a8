/*
 * Holds banner ad settings parsed from a JSON string and drives one banner load at a time into a
 * RoundedCornerLayout. requestAd first tears down any earlier ad and listener, sizes the container
 * and the ad space from the settings, reports a page view, then asks the SDK to load. The listener
 * built by initListener renders the first ad returned, and on render success showAd puts that ad's
 * view into the container. The fields adCallBack and listener are the state shared by these steps,
 * and destroyBannerAd releases both. isShow is a counting gate: each true answer uses up one of
 * the allowed shows.
 */
package com.oblanor.jxlcam.guanggao;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperBannerPositionAdSpace;
import com.norrinix.loader.listener.BannerPositionAdCallBack;
import com.norrinix.loader.listener.BannerPositionAdListener;
import com.norrinix.loader.listener.BannerPositionAdListenerImpl;
import com.norrinix.loader.policy.BannerPositionPolicy;
import com.oblanor.jxlcam.guanggao.utils.AdSizeUtils;
import com.oblanor.jxlcam.guanggao.utils.DimenUtils;
import com.oblanor.jxlcam.guanggao.view.RoundedCornerLayout;
import com.dormenix.utils.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RTBannerAd {

    /**
     * Master switch read by isShow(); when false, isShow() returns false whatever the counts are.
     * The "isShow" config key can overwrite it.
     */
    private boolean isShow = true;
    private BannerPositionAdListenerImpl listener;
    private BannerPositionAdCallBack adCallBack;
    private int maxCnt = 3; // 每次启动app 显示banner 广告的最大次数
    private int showCnt = 1; // 目前已经显示了多少次.如果已经大于这个次数的话, 就不显示广告了.
    /**
     * Compared by isAd against ad IDs. The "adPositionId" config key replaces it.
     */
    private String adPositionId = "0000";
    private int adSizePosition = 1; // 广告显示哪个位置
    private int marginSize = 0; // 边界空隙
    private int heightIndex = 0; // 0: + 0, 1: + 50, 2: -50
    private boolean showDislikeView = true;
    private boolean showRoundCorner = true;// 是否显示圆角

    /**
     * Settings come from the JSON config, and any key that is absent keeps the field default
     * above.
     */
    protected RTBannerAd(String json) {
        unpcak(json);
    }

    protected void requestAd(Activity activity, RoundedCornerLayout adContainer, String adID) {
        // Returns before touching the container, so a banner that is already shown stays in place
        // when the SDK is not ready.
        if (!ReaperAdSDK.isInited()) {
            LogUtil.e("ReaperAdSDK is not init");
            return;
        }
        // The old ad callback is destroyed before its views are removed, so its resources are
        // released and not just detached.
        destoryAd();
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // marginSize is in dp and is converted to px for the left and right margins. The container
        // width is forced to WRAP_CONTENT.
        setAdContainerPadding(activity, adContainer, getMarginSize());
        final ReaperBannerPositionAdSpace.AdSize adSize = AdSizeUtils.getAdSize(getAdSizePosition());
        ReaperAdSDK.getLoadManager().reportPV(adID);
        RTAdReport.getInstance().reportPV(adID);
        ReaperBannerPositionAdSpace adSpace = new ReaperBannerPositionAdSpace(adID, adSize);
        adSpace.showDislikeView(isShowDislikeView());
        int screenWidthDP = DimenUtils.getScreenWidthDP(activity);
        LogUtil.i("requestSupperAd. screenWidthDP: " + screenWidthDP);
        // Example: a 360 dp screen with marginSize 10 gives a width of 340 dp.
        int width = screenWidthDP - (getMarginSize() * 2);
        int height = 0;
        // Only the three vertical sizes get an explicit height. All other sizes set only the
        // width.
        if (adSize == ReaperBannerPositionAdSpace.AdSize.AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE
                || adSize == ReaperBannerPositionAdSpace.AdSize.AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE
                || adSize == ReaperBannerPositionAdSpace.AdSize.AD_SIZE_VERTICAL_TITLE_ON_BOTTOM) {
            // 竖版广告只占半个屏幕宽度
            width = screenWidthDP / 2 - (getMarginSize() * 2);
            int normalHeight = getNormalHeight(adSize, width);
            height = normalHeight;
            // heightIndex 1 adds 50 and 2 subtracts 50; any other value keeps the normal height.
            // For example, a normal height of 200 with index 2 gives 150.
            if (getHeightIndex() == 1) {
                height += 50;
            } else if (getHeightIndex() == 2) {
                height -= 50;
            }
            adSpace.setHeight(height);
        }
        adSpace.setWidth(width);
        // Releases the previous listener before a new one is bound to this activity and container,
        // so callbacks from an older request are not delivered to this instance.
        releaseListener();
        listener = initListener(activity, adContainer, isShowRoundCorner());
        ReaperAdSDK.getLoadManager().loadBannerPositionAd(adSpace, activity, listener);
    }

    // 初始化监听事件
    private BannerPositionAdListenerImpl initListener(Activity activity, RoundedCornerLayout adContainer, boolean showRoundCorner) {
        return new BannerPositionAdListenerImpl(new BannerPositionAdListener() {
            @Override
            public void onBannerPositionAdLoaded(List<BannerPositionAdCallBack> list) {
                LogUtil.i("onBannerPositionAdLoaded size: " + list.size());
                if (!list.isEmpty()) {
                    adCallBack = list.get(0);
                    adCallBack.render();
                }
            }

            @Override
            public void onAdClicked(BannerPositionAdCallBack callback) {
                LogUtil.i("onAdClicked uuid: " + callback.getUUID());
            }

            @Override
            public void onAdShow(BannerPositionAdCallBack callback) {
                LogUtil.i("onAdShow uuid: " + callback.getUUID());
            }

            @Override
            public void onRenderFail(BannerPositionAdCallBack callback, String errMsg, int errCode) {
                LogUtil.i("onRenderFail msg: " + errMsg + " , code: " + errCode + ", uuid: " + callback.getUUID());
                // 释放旁路渲染和上报需要的资源
                callback.destroy();
            }

            @Override
            public void onRenderSuccess(BannerPositionAdCallBack callback) {
                LogUtil.i("onRenderSuccess uuid: " + callback.getUUID());
                // Stored before showAd runs, because showAd reads the adCallBack field and not
                // this argument.
                adCallBack = callback;
                showAd(adContainer, showRoundCorner);
                callback.setDislikeContext(activity);
            }

            @Override
            public void onDislike(BannerPositionAdCallBack callback, String errMsg) {
                LogUtil.i("onDislike value: " + errMsg + ", uuid: " + callback.getUUID());
                // Only the views are cleared here. adCallBack is kept until the next requestAd or
                // destroyBannerAd destroys it.
                adContainer.removeAllViews();
            }

            @Override
            public void onFailed(String requestId, String errMsg) {
                LogUtil.e("onFailed, requestId: " + requestId + ", errMsg: " + errMsg);
            }
        });
    }

    private void setAdContainerPadding(Activity activity, RoundedCornerLayout adContainer, int marginSize) {
        // The container's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
        int margin = DimenUtils.dp2px(activity, marginSize);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        adContainer.setLayoutParams(lp);
    }

    /**
     * Maps each vertical ad-space size to the policy size of the same name, which computes the
     * height from the width. Any other size returns 0.
     */
    private int getNormalHeight(ReaperBannerPositionAdSpace.AdSize adSize, int width) {
        int height = 0;
        if (adSize == ReaperBannerPositionAdSpace.AdSize.AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE) {
            BannerPositionPolicy.AdSize adSize1 = com.norrinix.loader.policy.BannerPositionPolicy.AdSize.AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE;
            height = adSize1.getHeight(width);
        } else if (adSize == ReaperBannerPositionAdSpace.AdSize.AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE) {
            BannerPositionPolicy.AdSize adSize1 = com.norrinix.loader.policy.BannerPositionPolicy.AdSize.AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE;
            height = adSize1.getHeight(width);
        } else if (adSize == ReaperBannerPositionAdSpace.AdSize.AD_SIZE_VERTICAL_TITLE_ON_BOTTOM) {
            BannerPositionPolicy.AdSize adSize1 = com.norrinix.loader.policy.BannerPositionPolicy.AdSize.AD_SIZE_VERTICAL_TITLE_ON_BOTTOM;
            height = adSize1.getHeight(width);
        }
        LogUtil.i("getNormalHeight. height: " + height);
        return height;
    }

    /**
     * Does nothing without a loaded ad. If the ad has no express view, the container is left empty
     * after its old children are removed. Corner radius is 8 when rounding is on and 0 when it is
     * off.
     */
    private void showAd(RoundedCornerLayout adContainer, boolean showRoundCorner) {
        if (adCallBack == null) {
            return;
        }
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        View expressAdView = adCallBack.getExpressAdView();
        if (expressAdView != null) {
            if (!showRoundCorner) {
                adContainer.setCornerRadius(0f);
            } else {
                adContainer.setCornerRadius(8f);
            }
            adContainer.addView(expressAdView);
        }
    }

    /**
     * Clears the reference after destroying, so a second call skips the destroy.
     */
    private void destoryAd() {
        LogUtil.i("destoryAd");
        if (adCallBack != null) {
            // 释放旁路渲染和上报需要的资源
            adCallBack.destroy();
            adCallBack = null;
        }
    }

    private void releaseListener() {
        if (listener != null) {
            listener.release();
            listener = null;
        }
    }

    /**
     * Forwards to the ad only when one is currently held.
     */
    protected void resumeVideo() {
        if (adCallBack != null) {
            adCallBack.resumeVideo();
        }
    }

    /**
     * Releases both the ad and the listener. A later requestAd builds both again.
     */
    protected void destroyBannerAd() {
        destoryAd();
        releaseListener();
    }

    /**
     * Returns false when adPositionId is null or empty. Otherwise it is an exact, case-sensitive
     * match.
     */
    public boolean isAd(String adID) {
        if (TextUtils.isEmpty(adPositionId)) {
            return false;
        }
        return adPositionId.equals(adID);
    }

    public boolean isShow() {
        if (isShow) {
            // showCnt starts at 1 and grows on each true answer. With maxCnt 3, the first three
            // calls return true (showCnt 1, 2, 3) and every later call returns false. The count is
            // never reset within this instance.
            if (showCnt <= maxCnt) {
                showCnt++;
                return true;
            }
        }
        return false;
    }

    public int getAdSizePosition() {
        return adSizePosition;
    }

    public boolean isShowDislikeView() {
        return showDislikeView;
    }

    public boolean isShowRoundCorner() {
        return showRoundCorner;
    }

    public int getMarginSize() {
        return marginSize;
    }

    public int getHeightIndex() {
        return heightIndex;
    }

    /**
     * Every key is optional. If a value has the wrong type, JSONException stops parsing there:
     * keys read earlier keep their new values and later keys keep their old ones. showCnt is not
     * touched, so the count already used is kept.
     */
    public void unpcak(String config) {
        if (TextUtils.isEmpty(config)) return;
        try {
            JSONObject jsonObject = new JSONObject(config);
            if (jsonObject.has("adPositionId")) {
                adPositionId = jsonObject.getString("adPositionId");
            }
            if (jsonObject.has("isShow")) {
                isShow = jsonObject.getBoolean("isShow");
            }
            if (jsonObject.has("adSizePosition")) {
                adSizePosition = jsonObject.getInt("adSizePosition");
            }
            if (jsonObject.has("showDislikeView")) {
                showDislikeView = jsonObject.getBoolean("showDislikeView");
            }
            if (jsonObject.has("showRoundCorner")) {
                showRoundCorner = jsonObject.getBoolean("showRoundCorner");
            }
            if (jsonObject.has("marginSize")) {
                marginSize = jsonObject.getInt("marginSize");
            }
            if (jsonObject.has("heightIndex")) {
                heightIndex = jsonObject.getInt("heightIndex");
            }
            if (jsonObject.has("maxCnt")) {
                maxCnt = jsonObject.getInt("maxCnt");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
