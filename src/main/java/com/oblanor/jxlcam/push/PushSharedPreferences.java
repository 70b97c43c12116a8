/*
 * Keeps one push token in the private "PushCenter" preferences file under TOKEN_KEY. Every
 * provider's code writes to and reads this same slot, so the most recent non-empty save wins.
 */
package com.oblanor.jxlcam.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PushSharedPreferences {
    private static PushSharedPreferences instance = new PushSharedPreferences();

    public static PushSharedPreferences getInstance() {
        return instance;
    }

    private static final String LOCAL_HISTORY_NAME = "PushCenter";
    private static final String TOKEN_KEY = "TOKEN_KEY";
    private static final String AG_KEY = "AG_KEY";

    protected void savePushToken(Context context, String token) {
        // A null context or an empty token is ignored, so failed SDK lookups that return empty
        // never erase a stored token.
        if (context == null || TextUtils.isEmpty(token)) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(LOCAL_HISTORY_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(TOKEN_KEY, token).apply();
    }

    protected String getPushToken(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(LOCAL_HISTORY_NAME, Context.MODE_PRIVATE);
        return preferences.getString(TOKEN_KEY, "");
    }
}
