/*
 * Firebase messaging service that logs the string form of each incoming message and stores every
 * new registration token through PushSharedPreferences, where PushCenter's token getters read it
 * back.
 */
package com.oblanor.jxlcam.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.oblanor.rtbasemodule.utils.LogUtils;

public class FCM_FirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtils.d( "Refreshed token: " + remoteMessage.toString());
    }

    /**
     * 当token变更时会回调该接口，新的token会保存到本地
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        LogUtils.d("Refreshed token: " + s);
        // 将token保存到本地
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String token) {
        // savePushToken drops empty tokens, so a blank value never replaces a stored one.
        PushSharedPreferences.getInstance().savePushToken(getApplicationContext(), token);
    }
}
