/*
 * Receives Firebase push callbacks, logging each incoming message and saving each non-empty
 * refreshed token into the private "PushCenter" preferences under "TOKEN_KEY", where other code
 * can read it.
 */
package com.oblanor.jxlcam;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dormenix.utils.LogUtil;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * 在收到消息时触发
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        LogUtil.d("Refreshed token: " + remoteMessage);


    }

    /**
     * 初始化 Token 的时候获取
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.d("Refreshed token received");
        // The token is only saved locally here; no network request is made.
        sendRegistrationToServer(token);
    }


    /**
     * 保存 Token 到本地配置 (PushCenter)
     */
    private void sendRegistrationToServer(String token) {
        // A null or empty token skips the write and keeps any previously stored token, but the
        // completion log below still runs.
        if (!TextUtils.isEmpty(token)) {
            SharedPreferences pref = getSharedPreferences("PushCenter", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("TOKEN_KEY", token);
            // commit() writes synchronously and returns false on failure, which is only logged,
            // not retried.
            boolean ret = editor.commit();
            if (!ret) {
                LogUtil.e("Failed to commit setting changes.");
            }
            LogUtil.v("Get HMS token");
        }
        LogUtil.d("sendRegistrationToServer onComplete");
    }
}
