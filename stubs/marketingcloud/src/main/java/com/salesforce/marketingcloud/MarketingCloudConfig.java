// Stands in for com.salesforce.marketingcloud.MarketingCloudConfig (Marketing Cloud SDK, see
// MarketingCloudSdk): the app's Marketing Cloud set-up. build() insists on an application id and
// an access token.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public final class MarketingCloudConfig {
    private final Builder b;

    private MarketingCloudConfig(Builder b) {
        // Every getter reads the builder itself, so setters called after build() also change
        // configs already built; the SDK's MarketingCloudConfig is fixed once built.
        this.b = b;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getApplicationId() {
        return b.applicationId;
    }

    public String getMarketingCloudServerUrl() {
        return b.serverUrl;
    }

    public String getMid() {
        return b.mid;
    }

    public boolean getInboxEnabled() {
        return b.inboxEnabled;
    }

    public boolean getAnalyticsEnabled() {
        return b.analyticsEnabled;
    }

    public boolean getDelayRegistrationUntilContactKeyIsSet() {
        return b.delayRegistration;
    }

    public NotificationCustomizationOptions getNotificationCustomizationOptions() {
        return b.notificationOptions;
    }

    public UrlHandler getUrlHandler() {
        return b.urlHandler;
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String serverUrl;
        private String mid;
        private boolean inboxEnabled;
        private boolean analyticsEnabled;
        private boolean delayRegistration;
        private NotificationCustomizationOptions notificationOptions;
        private UrlHandler urlHandler;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String url) {
            this.serverUrl = url;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setInboxEnabled(boolean enabled) {
            this.inboxEnabled = enabled;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            this.analyticsEnabled = enabled;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationOptions = options;
            return this;
        }

        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
            this.delayRegistration = delay;
            return this;
        }

        public Builder setUrlHandler(UrlHandler handler) {
            this.urlHandler = handler;
            return this;
        }

        public MarketingCloudConfig build(Context context) {
            if (applicationId == null || applicationId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
                throw new IllegalStateException("An application id and an access token are required.");
            }
            return new MarketingCloudConfig(this);
        }
    }
}
