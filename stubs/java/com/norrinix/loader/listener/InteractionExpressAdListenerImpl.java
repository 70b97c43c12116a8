// Stand-in for the "Reaper" ad SDK, which no registry serves: passes reports on to a listener until release().
package com.norrinix.loader.listener;

import java.util.List;

public class InteractionExpressAdListenerImpl implements InteractionExpressAdListener {
    private InteractionExpressAdListener listener;

    public InteractionExpressAdListenerImpl(InteractionExpressAdListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list) {
        if (listener != null) listener.onInteractionExpressAdLoaded(list);
    }

    @Override
    public void onAdClosed(InteractionExpressAdCallBack callback) {
        if (listener != null) listener.onAdClosed(callback);
    }

    @Override
    public void onAdClicked(InteractionExpressAdCallBack callback) {
        if (listener != null) listener.onAdClicked(callback);
    }

    @Override
    public void onAdShow(InteractionExpressAdCallBack callback) {
        if (listener != null) listener.onAdShow(callback);
    }

    @Override
    public void onRenderFail(InteractionExpressAdCallBack callback, String errMsg, int errCode) {
        if (listener != null) listener.onRenderFail(callback, errMsg, errCode);
    }

    @Override
    public void onRenderSuccess(InteractionExpressAdCallBack callback) {
        if (listener != null) listener.onRenderSuccess(callback);
    }

    @Override
    public void onFailed(String requestId, String errMsg) {
        if (listener != null) listener.onFailed(requestId, errMsg);
    }
}
