/*
 * Sets up Android notifications so that callers get a NotificationManager with a low-importance
 * channel registered, and build notifications tied to that same channel. getNotificationManager
 * and NotificationBuilder share only the channel id string. On API 26 and above, a notification
 * carrying that id needs the channel to exist when it is posted, so getNotificationManager should
 * run before posting. The builder forwards each setter to a platform Notification.Builder and
 * skips calls that the running API level lacks.
 */
package com.tencent.klevin.download.apkdownloader.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

public class NotificationHelper {
    /**
     * Returns null when the context is null or the service lookup yields null. On API 26+ it
     * registers the channel on every call; re-registering an existing id only updates its name and
     * description, so later changes to the sound or vibration settings here won't apply to an
     * already created channel.
     */
    public static NotificationManager getNotificationManager(Context context) {
        if (context != null) {
            // The literal "notification" matches Context.NOTIFICATION_SERVICE.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    // Silent channel: no lights, vibration or sound
                    NotificationChannel notificationChannel = new NotificationChannel("klevinAdCH",
                            "klevinAdCH",
                            NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.enableLights(false);
                    notificationChannel.enableVibration(false);
                    notificationChannel.setVibrationPattern(new long[] {0});
                    notificationChannel.setSound(null, null);

                    notificationManager.createNotificationChannel(notificationChannel);
                }

                return notificationManager;
            }
        }

        return null;
    }

    public static class NotificationBuilder {
        /**
         * Created once in the constructor; each setter mutates it and returns this so calls chain.
         */
        private Notification.Builder builder;

        public NotificationBuilder(Context context) {
            builder = new Notification.Builder(context);
            if (Build.VERSION.SDK_INT >= 26) {
                // Must match the channel id registered in getNotificationManager.
                builder.setChannelId("klevinAdCH");
            }
        }

        public NotificationBuilder setContent(RemoteViews remoteViews) {
            builder.setContent(remoteViews);
            return this;
        }

        /**
         * Below API 24 this and setContentView do nothing, so setContent is the only custom-view
         * path on older devices.
         */
        public NotificationBuilder setBigContentView(RemoteViews remoteViews) {
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setCustomBigContentView(remoteViews);
            }
            return this;
        }

        public NotificationBuilder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public NotificationBuilder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public NotificationBuilder setContentView(RemoteViews remoteViews) {
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setCustomContentView(remoteViews);
            }
            return this;
        }

        public NotificationBuilder setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        public NotificationBuilder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public NotificationBuilder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public NotificationBuilder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public NotificationBuilder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public NotificationBuilder setVibrate(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        /**
         * Catches every Throwable, errors included, not just exceptions.
         */
        public Notification build() {
            try {
                return builder.build();
            } catch (Throwable e) {
                // Fall back to the legacy API when build() is unavailable or fails
                return builder.getNotification();
            }
        }
    }
}
