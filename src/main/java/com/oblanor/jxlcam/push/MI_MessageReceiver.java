/*
 * Xiaomi push receiver: the three message callbacks only log the message and its "payload" extra,
 * while onCommandResult watches for a successful "register" result and stores the registration id
 * as the shared push token that PushCenter.getMIToken later reads.
 */
package com.oblanor.jxlcam.push;

import android.content.Context;

import com.oblanor.rtbasemodule.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MI_MessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtils.v( "onReceivePassThroughMessage message: " + message);
        LogUtils.v( "content: " + message.getContent() + ", payload: " + message.getExtra().get("payload"));
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.v( "onNotificationMessageClicked message: " + message);
        LogUtils.v( "content: " + message.getContent() + ", payload: " + message.getExtra().get("payload"));
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.v( "onNotificationMessageArrived message: " + message);
        LogUtils.v( "content: " + message.getContent() + ", payload: " + message.getExtra().get("payload"));
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        // Only the first command argument is stored; the second is read just to be logged. With
        // arguments ["id1"], mRegId is "id1" and mRegId2 stays null; with null or empty arguments
        // both stay null, and savePushToken stores nothing.
        String command = message.getCommand();
        List<String> args = message.getCommandArguments();
        String mRegId = null;
        if (args != null && args.size() > 0) {
            mRegId = args.get(0);
        }
        String mRegId2 = null;
        if (args != null && args.size() > 1) {
            mRegId2 = args.get(1);
        }
        if ("register".equals(command)) {
            // Result code 0 marks success; any other code only logs the whole message and leaves
            // the stored token as it was.
            if (message.getResultCode() == 0L) {
                PushSharedPreferences.getInstance().savePushToken(context, mRegId);
                LogUtils.v( "mi token: " + mRegId);
                LogUtils.v("mi token 2: " + mRegId2);
            } else {
                LogUtils.v("mi token error" + message);
            }
        }
    }
}
