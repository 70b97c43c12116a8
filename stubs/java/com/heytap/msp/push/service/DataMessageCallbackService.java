// Stand-in for the OPPO (HeyTap) push SDK's message service base (no registry serves the SDK): hands what the push service sends to the app's subclass.
package com.heytap.msp.push.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

import java.util.List;

public class DataMessageCallbackService extends Service {
    public static final String ACTION_RECEIVE = "com.heytap.msp.push.RECEIVE_MCS_MESSAGE";
    static final String EXTRA_MESSAGE = "heytap_message";

    public void processMessage(Context context, DataMessage dataMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DataMessage message = intent == null ? null : (DataMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message != null) {
            processMessage(getApplicationContext(), message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The push service's part, for a driver or test: shows the message on the app's notification
     * channel and starts the app's service for the action (default ACTION_RECEIVE) with it.
     */
    public static void deliver(Context context, DataMessage message) {
        deliver(context, ACTION_RECEIVE, message);
    }

    static void deliver(Context context, String action, DataMessage message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        List<NotificationChannel> channels = manager.getNotificationChannels();
        if (!channels.isEmpty()) {
            manager.notify(message.hashCode(), new Notification.Builder(context, channels.get(0).getId())
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(message.getTitle())
                    .setContentText(message.getContent())
                    .setAutoCancel(true)
                    .build());
        }
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_MESSAGE, message);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (!services.isEmpty()) {
            intent.setComponent(new ComponentName(context, services.get(0).serviceInfo.name));
            context.startService(intent);
        }
    }
}
