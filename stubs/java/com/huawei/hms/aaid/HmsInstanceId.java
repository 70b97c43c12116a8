// Stand-in for the Huawei HMS push SDK's instance id (no registry serves the SDK): gives the app its push token and keeps it.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private static final String PREFS = "hmspush_standin";
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** The push token of the app for appId, made on the first call and kept. */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("missing app id");
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(appId, null);
        if (token == null) {
            token = "hms-" + UUID.randomUUID();
            prefs.edit().putString(appId, token).apply();
        }
        return token;
    }
}
