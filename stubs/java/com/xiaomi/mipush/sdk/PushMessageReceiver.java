// Stand-in for the Xiaomi push SDK's receiver base (no registry serves the SDK): hands what the push service sends to the app's subclass.
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "mipush_kind";
    static final String EXTRA_MESSAGE = "mipush_message";
    static final String KIND_COMMAND = "command";
    static final String KIND_PASS_THROUGH = "pass_through";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_CLICKED = "clicked";

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    /**
     * In this stub, register results arrive only here. The Xiaomi SDK also passes them to
     * onReceiveRegisterResult, which this stub does not declare.
     */
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (KIND_COMMAND.equals(kind)) {
            onCommandResult(context, (MiPushCommandMessage) message);
        } else if (KIND_PASS_THROUGH.equals(kind)) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
        } else if (KIND_ARRIVED.equals(kind)) {
            onNotificationMessageArrived(context, (MiPushMessage) message);
        } else if (KIND_CLICKED.equals(kind)) {
            onNotificationMessageClicked(context, (MiPushMessage) message);
        }
    }

    /**
     * The push service's part, for a driver or test: delivers a message to the app. A pass-through
     * message only reaches the receiver; any other is shown on the app's notification channel (its
     * tap reports the click) and reported as arrived.
     */
    public static void deliver(Context context, MiPushMessage message) {
        if (message.isPassThrough()) {
            send(context, KIND_PASS_THROUGH, message);
            return;
        }
        List<NotificationChannel> channels = context.getSystemService(NotificationManager.class).getNotificationChannels();
        if (!channels.isEmpty()) {
            PendingIntent tap = PendingIntent.getBroadcast(context, message.hashCode(), intent(context, KIND_CLICKED, message),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(context, channels.get(0).getId())
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(message.getTitle())
                    .setContentText(message.getDescription())
                    .setContentIntent(tap)
                    .setAutoCancel(true)
                    .build();
            context.getSystemService(NotificationManager.class).notify(message.hashCode(), notification);
        }
        send(context, KIND_ARRIVED, message);
    }

    static void send(Context context, String kind, Serializable message) {
        context.sendBroadcast(intent(context, kind, message));
    }

    private static Intent intent(Context context, String kind, Serializable message) {
        return new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, kind).putExtra(EXTRA_MESSAGE, message);
    }
}
