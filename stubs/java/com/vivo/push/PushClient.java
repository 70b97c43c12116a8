// Stand-in for the vivo push SDK's client (no registry serves the SDK): turns push on for the app and keeps its register id.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    public static final int STATE_NOT_INITIALIZED = 101;
    private static final String PREFS = "vivopush_standin";
    private static final String KEY_REG_ID = "regId";
    private static PushClient instance;

    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
        if (context == null) {
            throw new VivoPushException("no context");
        }
        initialized = true;
    }

    /** Turns push on: the register id reaches the app's receiver, then the listener gets the state. */
    public void turnOnPush(IPushActionListener listener) {
        int state = STATE_NOT_INITIALIZED;
        if (initialized) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String regId = prefs.getString(KEY_REG_ID, null);
            if (regId == null) {
                regId = "vivo-" + UUID.randomUUID();
                prefs.edit().putString(KEY_REG_ID, regId).apply();
            }
            OpenClientPushMessageReceiver.sendRegId(context, regId);
            state = 0;
        }
        int result = state;
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(result));
    }

    /** The register id, or null before push was turned on. */
    public String getRegId() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
    }
}
