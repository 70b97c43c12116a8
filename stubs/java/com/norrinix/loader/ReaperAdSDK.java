// Stand-in for the "Reaper" ad SDK (com.norrinix.loader), which no registry serves: every load reports "no ad" to the listener's onFailed on the main thread.
package com.norrinix.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norrinix.AdLogger;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.adspace.ReaperBannerPositionAdSpace;
import com.norrinix.loader.listener.BannerPositionAdListener;
import com.norrinix.loader.listener.InteractionExpressAdListener;

import java.util.UUID;

public class ReaperAdSDK {
    private static final String TAG = "ReaperAdSDK";
    private static final LoadManager loadManager = new LoadManager();
    private static volatile boolean inited = false;

    public static void init(Context context, String appId, String appKey) {
        AdLogger.debug(TAG, "init appId: " + appId);
        // Only records whether a context was passed; appId and appKey are just logged, unlike the
        // SDK, which sets itself up with them.
        inited = context != null;
    }

    public static boolean isInited() {
        return inited;
    }

    public static LoadManager getLoadManager() {
        return loadManager;
    }

    public static class LoadManager {
        public void reportPV(String adPositionId) {
            AdLogger.debug(TAG, "reportPV " + adPositionId);
        }

        public void loadInteractionAd(ReaperAdSpace adSpace, Activity activity, InteractionExpressAdListener listener) {
            String requestId = UUID.randomUUID().toString();
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(requestId, noAd(adSpace)));
        }

        public void loadBannerPositionAd(ReaperBannerPositionAdSpace adSpace, Activity activity, BannerPositionAdListener listener) {
            String requestId = UUID.randomUUID().toString();
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(requestId, noAd(adSpace)));
        }

        private static String noAd(ReaperAdSpace adSpace) {
            return "no ad for " + adSpace.getAdPositionId();
        }
    }
}
