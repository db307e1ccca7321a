// Stands in for com.salesforce.marketingcloud.messages.push.PushMessageManager (Marketing Cloud SDK,
// see MarketingCloudSdk). A Marketing Cloud push is an FCM message whose data carries
// "_sid" = "SFMC"; handleMessage shows it as a notification (title, alert, "_od" URL, "_m" id),
// built by the app's customisation options or else by the default builder (opening the URL
// through the app's UrlHandler). The push token the app sets is kept with the registration.
package com.salesforce.marketingcloud.messages.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;

public class PushMessageManager {
    private final Context context;
    private final MarketingCloudConfig config;
    private final SharedPreferences prefs;

    public PushMessageManager(Context context, MarketingCloudConfig config) {
        this.context = context;
        this.config = config;
        this.prefs = context.getSharedPreferences("marketingcloud_registration", Context.MODE_PRIVATE);
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    public void setPushToken(String token) {
        prefs.edit().putString("pushToken", token).apply();
        MarketingCloudSdk.log(Log.DEBUG, "Push token set");
    }

    public String getPushToken() {
        return prefs.getString("pushToken", null);
    }

    /** Shows a Marketing Cloud push as a notification; says whether the message was one. */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        Map<String, String> data = message.getData();
        String id = data.containsKey("_m") ? data.get("_m") : String.valueOf(data.hashCode());
        NotificationMessage notification = new NotificationMessage(id, data.get("title"), data.get("alert"), data.get("_od"));
        NotificationCompat.Builder builder;
        if (config.getNotificationCustomizationOptions() != null) {
            builder = config.getNotificationCustomizationOptions().getNotificationBuilder()
                    .setupNotificationBuilder(context, notification);
        } else {
            String channel = NotificationManager.createDefaultNotificationChannel(context);
            builder = NotificationManager.getDefaultNotificationBuilder(context, notification, channel,
                    context.getApplicationInfo().icon);
            if (notification.url() != null && config.getUrlHandler() != null) {
                builder.setContentIntent(config.getUrlHandler().handleUrl(context, notification.url(), "action"));
            }
        }
        android.app.NotificationManager system =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        system.notify("marketingcloud", id.hashCode(), builder.build());
        MarketingCloudSdk.log(Log.DEBUG, "Push shown: " + id);
        return true;
    }
}
