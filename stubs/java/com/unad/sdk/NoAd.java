// Stand-in for the UNAD ad SDK, which no registry serves (see README): a load always fails with
// "no ad", reported on the main thread as the SDK reports a failed load.
package com.unad.sdk;

import android.os.Handler;
import android.os.Looper;

import com.unad.sdk.dto.UnadError;

final class NoAd {
    static final int NO_AD = 5004;

    interface ErrorListener {
        void onADError(UnadError error);
    }

    static void report(ErrorListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onADError(new UnadError(NO_AD, "no ad")));
    }

    private NoAd() {
    }
}
