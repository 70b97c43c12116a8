// Stand-in for the OPPO (HeyTap) push SDK's manager (no registry serves the SDK): registers the app and keeps its register id.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    public static final int ERROR_NOT_INITIALIZED = -1;
    private static final String PREFS = "heytappush_standin";
    private static final String KEY_REG_ID = "regId";
    private static Context context;

    public static void init(Context ctx, boolean debug) {
        context = ctx.getApplicationContext();
    }

    /** The stand-in is the phone's push service, so push is supported once init ran. */
    public static boolean isSupportPush(Context ctx) {
        return context != null;
    }

    /** Registers the app; the callback gets the register id on the main thread. */
    public static void register(Context ctx, String appKey, String appSecret, ICallBackResultService callback) {
        String regId = null;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            regId = prefs.getString(KEY_REG_ID, null);
            if (regId == null) {
                regId = "oppo-" + UUID.randomUUID();
                prefs.edit().putString(KEY_REG_ID, regId).apply();
            }
        }
        String id = regId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id == null) {
                callback.onError(ERROR_NOT_INITIALIZED, "init not called");
            } else {
                callback.onRegister(0, id);
            }
        });
    }

    /** The register id, or null before register. */
    public static String getRegisterID() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
    }
}
