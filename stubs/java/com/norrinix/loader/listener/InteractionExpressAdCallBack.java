// Stand-in for the "Reaper" ad SDK, which no registry serves: a loaded interstitial ad.
package com.norrinix.loader.listener;

import android.app.Activity;

public interface InteractionExpressAdCallBack {
    void render();

    void showInteractionExpressAd(Activity activity);

    Object getTag();

    void setTag(Object tag);

    void destroy();

    void releaseAd();
}
