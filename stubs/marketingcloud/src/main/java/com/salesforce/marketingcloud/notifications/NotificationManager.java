// Stands in for com.salesforce.marketingcloud.notifications.NotificationManager (Marketing Cloud
// SDK, see MarketingCloudSdk): the default channel and notification for a Marketing Cloud push.
package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotificationManager {
    public static final String DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL";

    private NotificationManager() {
    }

    public static String createDefaultNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager system = context.getSystemService(android.app.NotificationManager.class);
            if (system.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                system.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "Marketing",
                        android.app.NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return DEFAULT_CHANNEL_ID;
    }

    public static NotificationCompat.Builder getDefaultNotificationBuilder(Context context, NotificationMessage message,
                                                                           String channelId, int smallIcon) {
        CharSequence title = message.title() != null ? message.title()
                : context.getApplicationInfo().loadLabel(context.getPackageManager());
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(message.alert())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.alert()))
                .setAutoCancel(true);
    }

    /** The stand-in has no analytics server to tell of the open, so the app's own intent is used as is. */
    public static PendingIntent redirectIntentForAnalytics(Context context, PendingIntent intent,
                                                           NotificationMessage message, boolean autoCancel) {
        return intent;
    }

    public interface NotificationBuilder {
        NotificationCompat.Builder setupNotificationBuilder(Context context, NotificationMessage message);
    }
}
