// Stand-in for the "Reaper" ad SDK, which no registry serves: what an interstitial load reports.
package com.norrinix.loader.listener;

import java.util.List;

public interface InteractionExpressAdListener {
    void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list);

    void onAdClosed(InteractionExpressAdCallBack callback);

    void onAdClicked(InteractionExpressAdCallBack callback);

    void onAdShow(InteractionExpressAdCallBack callback);

    void onRenderFail(InteractionExpressAdCallBack callback, String errMsg, int errCode);

    void onRenderSuccess(InteractionExpressAdCallBack callback);

    void onFailed(String requestId, String errMsg);
}
