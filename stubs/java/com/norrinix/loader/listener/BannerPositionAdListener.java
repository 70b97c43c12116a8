// Stand-in for the "Reaper" ad SDK, which no registry serves: what a banner load reports.
package com.norrinix.loader.listener;

import java.util.List;

public interface BannerPositionAdListener {
    void onBannerPositionAdLoaded(List<BannerPositionAdCallBack> list);

    void onAdClicked(BannerPositionAdCallBack callback);

    void onAdShow(BannerPositionAdCallBack callback);

    void onRenderFail(BannerPositionAdCallBack callback, String errMsg, int errCode);

    void onRenderSuccess(BannerPositionAdCallBack callback);

    void onDislike(BannerPositionAdCallBack callback, String errMsg);

    void onFailed(String requestId, String errMsg);
}
