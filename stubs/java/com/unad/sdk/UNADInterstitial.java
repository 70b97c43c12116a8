// Stand-in for the UNAD ad SDK, which no registry serves (see README): loadAD always reports "no ad".
package com.unad.sdk;

import android.app.Activity;

import com.unad.sdk.dto.UnadError;
import com.unad.sdk.listener.UNADDownloadConfirmListener;

public class UNADInterstitial {
    public interface UNADInterstitialListener {
        void onADReceive();

        void onVideoCached();

        void onADOpened();

        void onADPresent();

        void onADClicked();

        void onADClosed();

        void onADError(UnadError error);
    }

    private final UNADInterstitialListener listener;

    public UNADInterstitial(Activity activity, String adUnitId, UNADInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDownloadConfirmListener(UNADDownloadConfirmListener listener) {
    }

    public void enableAudio(boolean enable) {
    }

    public void loadAD() {
        NoAd.report(listener::onADError);
    }

    /**
     * Fixed false here, as no ad ever loads; the SDK tells whether a loaded ad can show.
     */
    public boolean isAdValid() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }

    public void close() {
    }
}
