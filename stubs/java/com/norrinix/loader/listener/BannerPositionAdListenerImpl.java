// Stand-in for the "Reaper" ad SDK, which no registry serves: passes reports on to a listener until release().
package com.norrinix.loader.listener;

import java.util.List;

public class BannerPositionAdListenerImpl implements BannerPositionAdListener {
    private BannerPositionAdListener listener;

    public BannerPositionAdListenerImpl(BannerPositionAdListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    public void onBannerPositionAdLoaded(List<BannerPositionAdCallBack> list) {
        if (listener != null) listener.onBannerPositionAdLoaded(list);
    }

    @Override
    public void onAdClicked(BannerPositionAdCallBack callback) {
        if (listener != null) listener.onAdClicked(callback);
    }

    @Override
    public void onAdShow(BannerPositionAdCallBack callback) {
        if (listener != null) listener.onAdShow(callback);
    }

    @Override
    public void onRenderFail(BannerPositionAdCallBack callback, String errMsg, int errCode) {
        if (listener != null) listener.onRenderFail(callback, errMsg, errCode);
    }

    @Override
    public void onRenderSuccess(BannerPositionAdCallBack callback) {
        if (listener != null) listener.onRenderSuccess(callback);
    }

    @Override
    public void onDislike(BannerPositionAdCallBack callback, String errMsg) {
        if (listener != null) listener.onDislike(callback, errMsg);
    }

    @Override
    public void onFailed(String requestId, String errMsg) {
        if (listener != null) listener.onFailed(requestId, errMsg);
    }
}
