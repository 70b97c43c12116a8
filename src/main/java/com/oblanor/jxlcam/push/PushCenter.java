/*
 * Chooses a push service from Build.MANUFACTURER and starts that service's registration. A
 * background thread then polls until a token is available and hands the service name, the
 * notification channel id and the token to the subclass's pushInfo. Tokens pass through
 * PushSharedPreferences, which the setup methods, the message receivers and the getters all share;
 * each getter returns a stored token before it asks its SDK. init runs initAGName before the rest
 * because initPushCenter and getDeviceToken both switch on mAGName.
 */
package com.oblanor.jxlcam.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

public abstract class PushCenter {

    private static final String HMS_ID = "YOUR_HMS_APP_ID";

    private static final String OPPO_PUSH_CHANNEL_ID = "8001";
    private static final String XIAOMI_PUSH_CHANNEL_ID = "103436";

    private static final String OPPO_ID = "YOUR_OPPO_APP_ID";
    private static final String MI_ID = "YOUR_MI_APP_ID";
    private static final String MI_KEY = "YOUR_MI_APP_KEY";
    private static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /**
     * Set by initAGName to "MI", "VIVO", "Huawei", "OPPO" or the default "FCM"; this value drives
     * every provider switch in the class.
     */
    private String mAGName;
    private String mChannelId;
    private Context mContext;

    public void init(Context context) {
        mContext = context;
        initAGName();
        initPushCenter();
        // The poll runs off the calling thread because the getters sleep between tries; the setup
        // calls above have already run on the caller's thread.
        new Thread(() -> {
            // Up to 10 outer attempts, each waiting 3 s after an empty result. On a Xiaomi device
            // that never gets an id, each attempt spends about 10 s in getMIToken plus 3 s here,
            // so the thread ends after roughly 130 s without calling pushInfo.
            int retry = 10;
            while (retry > 0) {
                String token = getDeviceToken(mAGName);
                if (TextUtils.isEmpty(token)) {
                    try {
                        Thread.sleep(3000);
                        retry--;
                        continue;
                    } catch (InterruptedException e) {
                        // An interrupt ends the poll thread with this exception, so pushInfo is
                        // not called.
                        throw new RuntimeException(e);
                    }
                } else {
                    pushInfo(mAGName, mChannelId, token);
                    break;
                }
            }
        }).start();
    }

    private void initAGName(){
        // These defaults apply to any manufacturer not listed, and the switch compares exact
        // strings: "Xiaomi" gives "MI" with channel "103436", "honor" gives "Huawei" with "8001",
        // and "samsung" or "Honor" fall through to "FCM" with "8001".
        String agName = "FCM";
        String channelId = "8001";
        String manuFacturer = Build.MANUFACTURER;
        switch (manuFacturer) {
            case "Xiaomi":
                agName = "MI";
                channelId = XIAOMI_PUSH_CHANNEL_ID;
                break;
            case "vivo":
                agName = "VIVO";
                break;
            case "HUAWEI":
            case "honor":
                agName = "Huawei";
                break;
            case "OPPO":
                agName = "OPPO";
                channelId = OPPO_PUSH_CHANNEL_ID;
                break;
        }

        mAGName = agName;
        mChannelId = channelId;

        LogUtils.d("phone(" + Build.MANUFACTURER + "): " + mAGName + " channelId=" + mChannelId);
    }

    protected abstract void pushInfo(String mAGName, String channelId, String token);

    private void initPushCenter() {
        LogUtils.v("configPushCenter() start...");
        // Each branch only starts registration; the token may arrive later through an SDK
        // callback, a receiver or a getter, and all of them save it into PushSharedPreferences.
        switch (mAGName) {
            case "Huawei":
                hmsSetting();
                break;
            case "MI":
                miPushSetting();
                break;
            case "OPPO":
                oppoSetting();
                break;
            case "VIVO":
                vivoSetting();
                break;
            default:
                googleSetting();
                break;
        }
    }

    private String getDeviceToken(String mAGName) {
        String token;
        switch (mAGName) {
            case "MI":
                token = getMIToken();
                break;
            case "OPPO":
                token = getOppoToken();
                break;
            case "VIVO":
                token = getVivoToken();
                break;
            case "Huawei":
                token = getHmsToken();
                break;
            default:
                token = getGoogleToken();
                break;
        }
        return token;
    }


    private void hmsSetting() {
        LogUtils.v( "start hmsSetting()...");
        try {
            // The token is fetched synchronously on the thread that called init. On ApiException
            // it is only logged, and getHmsToken fetches it again later.
            String pushToken = HmsInstanceId.getInstance(mContext).getToken(HMS_ID, "HMS");
            PushSharedPreferences.getInstance().savePushToken(mContext, pushToken);
        } catch (ApiException e) {
            LogUtils.e( "get hms token fail, " + e.getMessage() + "appId: " + HMS_ID);
        }
    }

    private String getHmsToken() {
        LogUtils.d("getHmsToken.");
        String mToken = PushSharedPreferences.getInstance().getPushToken(mContext);
        // Unlike the other getters, this loop has no retry cap: it keeps asking HMS, sleeping 1 s
        // after an empty answer, until a token comes back. The outer retry count in init therefore
        // never advances for Huawei devices.
        while (TextUtils.isEmpty(mToken)) {
            try {
                mToken = HmsInstanceId.getInstance(mContext).getToken(HMS_ID, "HMS");
                if (TextUtils.isEmpty(mToken)) {
                    Thread.sleep(1000);
                } else {
                    PushSharedPreferences.getInstance().savePushToken(mContext, mToken);
                    break;
                }
            } catch (ApiException | InterruptedException e) {
                // An ApiException or an interrupt is printed, and the loop asks again straight
                // away.
                e.printStackTrace();
            }
        }
        return mToken;
    }

    private void miPushSetting() {
        LogUtils.v("start miPushSetting()...");
        MiPushClient.registerPush(mContext, MI_ID, MI_KEY);
        // If the registration id is not known yet, getRegId gives an empty or null value and
        // savePushToken stores nothing. The id then arrives through
        // MI_MessageReceiver.onCommandResult or through the getMIToken poll.
        String token = MiPushClient.getRegId(mContext);
        PushSharedPreferences.getInstance().savePushToken(mContext, token);
        LogUtils.d( "miPushSetting token: " + token);
    }

    private String getMIToken() {
        LogUtils.d( "getMIToken.");
        // A token stored by any earlier save is returned at once, without asking the SDK.
        String mToken = PushSharedPreferences.getInstance().getPushToken(mContext);
        int retryTime = 10;
        // The post-decrement test runs the body at most 10 times (retryTime 10 down to 1) and
        // sleeps 1 s after each empty read, so the method gives up after about 10 s and returns
        // the last value read, which may be empty.
        while (retryTime-- > 0 && TextUtils.isEmpty(mToken)) {
            try {
                mToken = MiPushClient.getRegId(mContext);
                LogUtils.d( "getMIToken.   token = " + mToken);
                if (!TextUtils.isEmpty(mToken)) {
                    PushSharedPreferences.getInstance().savePushToken(mContext, mToken);
                    break;
                } else {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // keep retrying
            }
        }
        return mToken;
    }

    private void oppoSetting() {
        LogUtils.v("start oppoSetting()...");
        HeytapPushManager.init(mContext, false);
        // Registration happens only when the device supports HeyTap push; otherwise an error is
        // logged and nothing is saved.
        boolean support = HeytapPushManager.isSupportPush(mContext);
        if (support) {
            HeytapPushManager.register(mContext, OPPO_KEY,
                    OPPO_SECRET, new ICallBackResultService() {
                        @Override
                        public void onRegister(int responseCode, String registerId) {
                            LogUtils.v("oppo onRegister: " + registerId);
                            // Only response code 0 saves the id; any other code leaves the stored
                            // token unchanged.
                            if (responseCode == 0) {
                                PushSharedPreferences.getInstance().savePushToken(mContext, registerId);
                            }
                        }

                        @Override
                        public void onUnRegister(int responseCode) {
                        }

                        @Override
                        public void onSetPushTime(int responseCode, String s) {
                        }

                        @Override
                        public void onGetPushStatus(int code, int status) {
                        }

                        @Override
                        public void onGetNotificationStatus(int code, int status) {
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }
                    });
        } else {
            LogUtils.e( "no support oppo push!!");
        }
    }

    private String getOppoToken() {
        LogUtils.d("getOppoToken.");
        String mToken = PushSharedPreferences.getInstance().getPushToken(mContext);
        int retryTime = 10;
        // Same 10-try, 1 s polling as getMIToken, but reading HeytapPushManager.getRegisterID.
        while (retryTime-- > 0 && TextUtils.isEmpty(mToken)) {
            try {
                mToken = HeytapPushManager.getRegisterID();
                LogUtils.d("getMIToken.   token = " + mToken);
                if (!TextUtils.isEmpty(mToken)) {
                    PushSharedPreferences.getInstance().savePushToken(mContext, mToken);
                    break;
                } else {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // keep retrying
            }
        }
        return mToken;
    }

    private void vivoSetting() {
        LogUtils.v("start vivoSetting()...");
        try {
            // A VivoPushException from these calls is printed, and the token read and save below
            // are then skipped.
            PushClient.getInstance(mContext).initialize();
            PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    //0：代表开启推送成功，其他值代表开启推送失败
                    if (state != 0) {
                        LogUtils.e("VIVO turnOnPush fail i=" + state);
                    } else {
                        LogUtils.v("VIVO turnOnPush success!");
                    }
                }
            });
            String token = PushClient.getInstance(mContext).getRegId();
            // An empty id is not stored, which leaves getVivoToken or
            // VIVO_MessageReceiver.onReceiveRegId to supply it later.
            PushSharedPreferences.getInstance().savePushToken(mContext, token);
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
    }

    private String getVivoToken() {
        LogUtils.d("getVivoToken.");
        String mToken = PushSharedPreferences.getInstance().getPushToken(mContext);
        int retryTime = 10;
        while (retryTime-- > 0 && TextUtils.isEmpty(mToken)) {
            try {
                mToken = PushClient.getInstance(mContext).getRegId();
                LogUtils.d("getVivoToken." + mToken);
                if (!TextUtils.isEmpty(mToken)) {
                    PushSharedPreferences.getInstance().savePushToken(mContext, mToken);
                    break;
                } else {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // keep retrying
            }
        }
        return mToken;
    }

    private void googleSetting() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // The token request completes asynchronously, and its listener saves only a successful,
        // non-empty result.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed task or an empty result only logs a warning, and getGoogleToken asks
            // Firebase again later.
            if (!task.isSuccessful() || TextUtils.isEmpty(task.getResult())) {
                LogUtils.w("取回FCM注册令牌失败" + task.getException());
                return;
            }
            // 获取新的实例ID令牌
            String _mToken = task.getResult();
            LogUtils.w("取回FCM注册令牌成功 mToken = " + _mToken);
            PushSharedPreferences.getInstance().savePushToken(mContext, _mToken);
        });
    }

    private String getGoogleToken() {
        LogUtils.d("getGoogleToken.");
        String mToken = PushSharedPreferences.getInstance().getPushToken(mContext);
        int retryTime = 10;
        while (retryTime-- > 0 && TextUtils.isEmpty(mToken)) {
            try {
                // Each try starts a new getToken task and checks it at once without waiting. A try
                // therefore succeeds only if the task has already completed; otherwise it sleeps 1
                // s and starts another, up to 10 tries.
                Task<String> token = FirebaseMessaging.getInstance().getToken();
                if (token.isSuccessful() && !TextUtils.isEmpty(token.getResult())) {
                    // 获取新的实例ID令牌
                    mToken = token.getResult();
                    LogUtils.w("getGoogleToken 取回FCM注册令牌成功 mToken = " + mToken);
                    PushSharedPreferences.getInstance().savePushToken(mContext, mToken);
                    return mToken;
                } else {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // keep retrying
            }
        }
        return mToken;
    }
}
