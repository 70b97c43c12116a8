// Stand-in for the UNAD ad SDK, which no registry serves (see README): loadAD always reports "no ad".
package com.unad.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.unad.sdk.dto.UnadError;
import com.unad.sdk.listener.UNADDownloadConfirmListener;

public class UNADSplashAdLoader {
    public interface UNADSplashADListener {
        void onADTick(long millisUntilFinished);

        void onADPresent();

        void onADClicked();

        void onADDismissed();

        void onADReceive(long skipTime);

        void onADError(UnadError error);
    }

    private UNADSplashADListener listener;

    /**
     * Only the listener is kept here; the SDK uses the other arguments to fetch and show the ad,
     * but this stub ignores them.
     */
    public UNADSplashAdLoader(Activity activity, String adUnitId, ViewGroup container, int timeout, boolean fullScreen,
                              int logoRes, int backgroundRes, UNADSplashADListener listener) {
        this.listener = listener;
    }

    public void setDownloadConfirmListener(UNADDownloadConfirmListener listener) {
    }

    public void loadAD() {
        UNADSplashADListener l = listener;
        if (l != null) {
            NoAd.report(l::onADError);
        }
    }

    public void showAD() {
    }

    public void destroy() {
        listener = null;
    }
}
