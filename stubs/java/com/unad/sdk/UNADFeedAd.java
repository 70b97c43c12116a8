// Stand-in for the UNAD ad SDK, which no registry serves (see README): loadAD always reports "no ad".
package com.unad.sdk;

import android.app.Activity;

import com.unad.sdk.dto.UnadError;
import com.unad.sdk.listener.UNADDownloadConfirmListener;

public class UNADFeedAd {
    public interface UNADFeedAdListener {
        void onADReceive(UNADFeedAdView adView);

        void onADPresent(UNADFeedAdView adView);

        void onADClicked(UNADFeedAdView adView);

        void onADClosed(UNADFeedAdView adView);

        void onADError(UnadError error);
    }

    private final UNADFeedAdListener listener;

    public UNADFeedAd(Activity activity, String adUnitId, UNADFeedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub, unlike the SDK, which keeps the listener.
     */
    public void setDownloadConfirmListener(UNADDownloadConfirmListener listener) {
    }

    public void enableAudio(boolean enable) {
    }

    public void loadAD() {
        NoAd.report(listener::onADError);
    }
}
