// Stand-in for the "Reaper" ad SDK, which no registry serves: a loaded banner ad.
package com.norrinix.loader.listener;

import android.app.Activity;
import android.view.View;

public interface BannerPositionAdCallBack {
    String getUUID();

    void render();

    View getExpressAdView();

    void setDislikeContext(Activity activity);

    void resumeVideo();

    void destroy();
}
