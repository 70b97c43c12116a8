/*
 * vivo push receiver that only logs notification clicks and saves each registration id the SDK
 * reports as the shared push token, where PushCenter.getVivoToken finds it on its next poll.
 */
package com.oblanor.jxlcam.push;

import android.content.Context;

import com.oblanor.rtbasemodule.utils.LogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVO_MessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        LogUtils.v("onNotificationMessageClicked()...");
        LogUtils.v("Message: " + msg);
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        LogUtils.v("onReceiveRegId(), token: " + s);
        PushSharedPreferences.getInstance().savePushToken(context, s);
    }
}
