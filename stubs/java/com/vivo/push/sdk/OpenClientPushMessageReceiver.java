// Stand-in for the vivo push SDK's receiver base (no registry serves the SDK): hands what the push service sends to the app's subclass.
package com.vivo.push.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import java.util.List;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    private static final String EXTRA_REG_ID = "vivo_reg_id";
    private static final String EXTRA_CLICKED = "vivo_clicked";

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_REG_ID)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
        } else if (intent.hasExtra(EXTRA_CLICKED)) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) intent.getSerializableExtra(EXTRA_CLICKED));
        }
    }

    /**
     * The push service's part, for a driver or test: shows the message on the app's notification
     * channel; tapping it hands the message to the app's receiver, as vivo reports only clicks.
     */
    public static void deliver(Context context, UPSNotificationMessage message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        List<NotificationChannel> channels = manager.getNotificationChannels();
        if (channels.isEmpty()) {
            return;
        }
        Intent clicked = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName()).putExtra(EXTRA_CLICKED, message);
        PendingIntent tap = PendingIntent.getBroadcast(context, message.hashCode(), clicked,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(message.hashCode(), new Notification.Builder(context, channels.get(0).getId())
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    public static void sendRegId(Context context, String regId) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(context.getPackageName()).putExtra(EXTRA_REG_ID, regId));
    }
}
