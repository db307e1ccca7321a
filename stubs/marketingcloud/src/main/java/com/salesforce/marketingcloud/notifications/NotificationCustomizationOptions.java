// Stands in for com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
// (Marketing Cloud SDK, see MarketingCloudSdk): the app's builder of push notifications.
package com.salesforce.marketingcloud.notifications;

public final class NotificationCustomizationOptions {
    private final NotificationManager.NotificationBuilder builder;

    private NotificationCustomizationOptions(NotificationManager.NotificationBuilder builder) {
        this.builder = builder;
    }

    public static NotificationCustomizationOptions create(NotificationManager.NotificationBuilder builder) {
        return new NotificationCustomizationOptions(builder);
    }

    public NotificationManager.NotificationBuilder getNotificationBuilder() {
        return builder;
    }
}
