// Stand-in for the "Reaper" ad SDK, which no registry serves: base of a loaded native ad.
package com.norrinix.loader.listener;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.norrinix.AdInfo;
import com.norrinix.loader.NativeViewBinder;

public abstract class SimpleNativeAdCallBack {
    protected boolean isAdShown = false;
    private boolean destroyed = false;
    private View adView;
    private long loadTime;

    public void registerAdInfo(AdInfo adInfo) {
        adInfo.setCallBack(this);
        loadTime = SystemClock.elapsedRealtime();
    }

    /** True until destroyed or until the given minutes have passed since the ad was loaded. */
    public boolean isAdValidity(int minutes) {
        return !destroyed && SystemClock.elapsedRealtime() - loadTime < minutes * 60_000L;
    }

    public View getAdView() {
        return adView;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public synchronized void destroy() {
        destroyed = true;
        adView = null;
        releaseAd();
    }

    public abstract void releaseAd();

    public abstract View renderAdView(Context context, NativeViewBinder nativeViewBinder, NativeAdRenderListener listener);

    public abstract void sendLossNotification(int primeSPrice, int reason, String adnId);

    public abstract void sendWinNotification(int secondPrice, int price);
}
