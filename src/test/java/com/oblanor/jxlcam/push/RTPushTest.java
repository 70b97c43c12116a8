/*
 * Exercises alarm push on the Robolectric runtime. A message handed to the push receiver must
 * appear as one notification on a high-importance channel, and RTPush's subscribe, check and
 * unsubscribe calls must report result codes through SyCallback. Each test first calls
 * AlarmPush.ready, then drives RTPush and reads the push service's answer through
 * AlarmPush.subscribed. The later tests turn the service off with deInitSPS and back on with
 * configAiPNSDK. This shows that an unsubscribe for a deleted camera is retried while the service
 * is down, and that it stops after a bounded number of tries.
 */
package com.oblanor.jxlcam.push;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static com.oblanor.jxlcam.push.AlarmPush.subscribed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Looper;

import com.dormenix.rtsypush.AiPN.AiPNSDK;
import com.dormenix.rtsypush.AiPN.SyCallback;
import com.oblanor.jxlcam.R;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RTPushTest {

    /**
     * Adapts a list to the callback by appending each result passed to onSuccess, so tests can
     * wait on the list's size and compare its codes in arrival order.
     */
    private static SyCallback<Integer> into(List<Integer> results) {
        return new SyCallback<Integer>() {
            @Override
            public void onSuccess(Integer r) {
                results.add(r);
            }
        };
    }

    @Test
    public void aMessageSentToTheAppShowsANotificationOnTheAlarmChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test readies alarm push before any message is delivered or any RTPush call is made.
        AlarmPush.ready(app);
        MiPushMessage message = new MiPushMessage();
        message.setTitle("Motion alarm");
        message.setDescription("RTCA200002ABCDEFG: motion detected");
        // The notification is read straight after this call with no wait, so it must already be
        // posted when deliver returns.
        PushMessageReceiver.deliver(app, message);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Motion alarm", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("RTCA200002ABCDEFG: motion detected", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationChannel channel = nm.getNotificationChannel(shown.get(0).getChannelId());
        assertEquals("103436", channel.getId()); // the Xiaomi service's channel
        assertEquals(app.getString(R.string.alarm_notification), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }

    @Test
    public void noCameraIdIsRefusedAtOnceAndACheckCountsOnlyTheCamerasInTheReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmPush.ready(app);
        List<Integer> results = new ArrayList<>();
        // An empty camera id is refused with -9 by both the check and the subscribe. Both codes
        // are compared without waiting, so they are reported before the calls return.
        RTPush.getInstance().checkSubscribe("", "key", 0, into(results));
        RTPush.getInstance().subscribe(true, "", "key", 0, into(results));
        assertEquals(List.of(-9, -9), results);

        // The list already holds the two refusals, so this subscribe's answer is the third entry,
        // at index 2.
        RTPush.getInstance().subscribe(true, "CAM-A", "key", 0, into(results));
        await(() -> results.size() == 3);
        assertEquals(0, (int) results.get(2));
        assertEquals(0, subscribed("CAM-A"));
        assertEquals(-113, subscribed("CAM-B")); // the service answers 0, but CAM-B is not in its reply
    }

    @Test
    public void unsubscribingADeletedCameraIsRetriedUntilThePushServiceTakesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmPush.ready(app);
        List<Integer> results = new ArrayList<>();
        RTPush.getInstance().subscribe(true, "CAM-C", "key", 0, into(results));
        await(() -> results.size() == 1);
        // The push service is unreachable for a while: each unsubscribe fails.
        AiPNSDK.getInstance().deInitSPS();
        // The unsubscribe starts while the service is down, so its first tries fail and it has to
        // try again.
        RTPush.getInstance().deteleDevUnSubscribe("CAM-C", "key", 0);
        // Gives the failing tries 300 ms of real time before the service is configured again with
        // the stored token.
        Thread.sleep(300);
        AiPNSDK.getInstance().configAiPNSDK(app, "MI", PushSharedPreferences.getInstance().getPushToken(app));
        // Any exception from subscribed counts as not done yet. The wait goes on until it reports
        // -113, the same code CAM-B gets when it is absent from the reply.
        await(() -> { try { return subscribed("CAM-C") == -113; } catch (Exception e) { return false; } });
    }

    /**
     * Moves the main looper's clock on by n seconds, one at a time, so that delayed tasks come
     * due; 25 calls move it 25 seconds. Before each step, 200 ms of real sleep lets background
     * work post to the looper.
     */
    private static void seconds(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void anUnsubscribeThePushServiceKeepsRefusingEndsAfterTenTries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmPush.ready(app);
        // A fixed token is given here so the very same value can be restored after the outage.
        AiPNSDK.getInstance().configAiPNSDK(app, "MI", "token-D");
        List<Integer> results = new ArrayList<>();
        RTPush.getInstance().subscribe(true, "CAM-D", "key", 0, into(results));
        await(() -> results.size() == 1);
        AiPNSDK.getInstance().deInitSPS();
        RTPush.getInstance().deteleDevUnSubscribe("CAM-D", "key", 0);
        // 25 clock seconds with the service down are meant to use up every try; the test name puts
        // the limit at ten.
        seconds(25);
        // The service is back, but with the tries spent the camera stays subscribed, which
        // subscribed reports as 0.
        AiPNSDK.getInstance().configAiPNSDK(app, "MI", "token-D");
        seconds(3);
        assertEquals(0, subscribed("CAM-D")); // no try was left to take it off
    }
}
