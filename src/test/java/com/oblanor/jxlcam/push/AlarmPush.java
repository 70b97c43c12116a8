package com.oblanor.jxlcam.push;

import static com.oblanor.jxlcam.AppUnderTest.await;

import android.app.Application;
import android.app.NotificationManager;

import com.dormenix.rtsypush.AiPN.SyCallback;

import org.robolectric.shadows.ShadowBuild;

/** For the tests: the phone registered for alarm push (maker Xiaomi, served by the push stand-ins), and what the push service answers about a camera. */
public final class AlarmPush {

    /** Runs RTPush's start again with the Xiaomi push service; returns once its command queue answers. */
    public static void ready(Application app) throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        RTPush.getInstance().init(app);
        await(() -> !app.getSystemService(NotificationManager.class).getNotificationChannels().isEmpty());
        subscribed("none");
    }

    /** RTPush's check of a camera's subscription: 0 subscribed, -113 not, -9 no camera id. */
    public static int subscribed(String did) throws Exception {
        Integer[] result = new Integer[1];
        RTPush.getInstance().checkSubscribe(did, "sub-" + did, 0, new SyCallback<Integer>() {
            @Override
            public void onSuccess(Integer r) {
                result[0] = r;
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    private AlarmPush() {
    }
}
