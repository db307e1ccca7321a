/*
 * Holds the app configuration, parsed with Gson into an AppConfiguration. The JSON comes from a
 * string saved in user preferences or, when none is saved, from the app_config.json asset. The
 * constructor loads it once, and the getters then answer from that object, returning empty values
 * when parsing produced nothing. The class also derives a product id from the internal app name
 * and a string resource, and keeps the push-notification flag in user preferences. It passes
 * onboarding state through to OnboardingManager and reads an advertiser id from remote config.
 */
package com.brareno.android.core.utils.managers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brareno.android.core.R;
import com.brareno.android.core.api.AppConfiguration;
import com.brareno.android.utils.file.FileUtil;
import com.brareno.android.utils.logging.SNLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public final class ConfigurationManager {

    private static final String ASSET_CONFIG_FILENAME = "app_config.json";
    private static final String REMOTE_CONFIG_ADVERTISER_ID_KEY = "advertiser_id";

    private String mProductIdSuffix;
    private UserPreferences mUserPreferences;
    private OnboardingManager mOnboardingManager;
    private AppConfiguration mAppConfiguration;
    /**
     * Resolved from Koin only when getValue is first called, which happens in getFeedAdId.
     */
    private Lazy<RemoteConfigManager> remoteConfigManager =  KoinJavaComponent.inject(RemoteConfigManager.class);

    public ConfigurationManager(Context appContext) {
        // Preferences must be set before initConfiguration, which reads the saved config and may
        // store the org id.
        mUserPreferences = UserPreferences.getInstance();

        initConfiguration(appContext);

        mOnboardingManager = OnboardingManager.getInstance(appContext);
        mProductIdSuffix = appContext.getString(R.string.product_id_suffix);
    }

    private void initConfiguration(Context context) {
        // A saved config string takes precedence; the asset is read only when no string is saved
        // or the saved one is empty.
        String appConfigString = mUserPreferences.getAppConfig();

        if (TextUtils.isEmpty(appConfigString)) {
            // read configuration values from the asset json file for the first time
            readConfigFromAssets(context);
        } else {
            readConfigFromJsonString(appConfigString);
        }
    }

    private void readConfigFromAssets(Context context) {
        String appConfigString = FileUtil.readAssetsFile(context, ASSET_CONFIG_FILENAME);

        if (TextUtils.isEmpty(appConfigString)) {
            SNLog.e(this, "Reading configuration json file");
        } else {
            readConfigFromJsonString(appConfigString);
        }
    }

    private void readConfigFromJsonString(String appConfigString) {
        // convert app configuration to the AppConfiguration POJO using GSON
        Gson gson = new Gson();
        try {
            mAppConfiguration = gson.fromJson(appConfigString, AppConfiguration.class);
            // Set OrgId if not already set
            if (TextUtils.isEmpty(mUserPreferences.getOrgId())) {
                mUserPreferences.setOrgId(mAppConfiguration.organization_id);
            }
        } catch (JsonSyntaxException e) {
            SNLog.e(this, "parsing app configuration from json string");
        }
    }

    @NonNull
    public List<String> getGoogleAnalyticsPropertyIds() {
        List<String> propertyIdList = new ArrayList<>();
        if (mAppConfiguration == null) {
            return propertyIdList;
        }

        // split the comma-separated property ids into a list
        String propertyIds = mAppConfiguration.google_analytics_property_ids;
        if (!TextUtils.isEmpty(propertyIds)) {
            // Splits on bare commas without trimming: "a,b" gives [a, b], while "a, b" keeps the
            // space before b. The list from Arrays.asList is fixed-size, unlike the empty
            // ArrayList returned otherwise.
            propertyIdList = Arrays.asList(propertyIds.split(","));
        }
        return propertyIdList;
    }

    @NonNull
    public String getInternalAppName() {
        if (mAppConfiguration == null) {
            return "";
        }
        return mAppConfiguration.internal_app_name;
    }

    public void enablePushNotifications(boolean enabled) {
        // Stored inverted, as a disable flag, which isPushNotificationsEnabled negates back.
        mUserPreferences.setDisablePushNotifications(!enabled);
    }

    public boolean isPushNotificationsEnabled() {
        return !mUserPreferences.getDisablePushNotifications();
    }

    @NonNull
    public String getProductId() {
        try {
            // Joins the internal app name and the resource suffix, so name app and suffix x give
            // android_app_x; %s prints a null argument as the text null.
            return String.format(Locale.ROOT, "android_%s_%s", getInternalAppName(), mProductIdSuffix);
        } catch (IllegalFormatException | NullPointerException e) {
            return "";
        }
    }

    /**
     * The onboarding methods delegate to the OnboardingManager singleton fetched in the
     * constructor.
     */
    public boolean isOnboardingDismissed(String screenName) {
        return mOnboardingManager.isDismissed(screenName);
    }

    public void setOnboardingDismissed(String screenName, boolean dismissed) {
        mOnboardingManager.setDismissed(screenName, dismissed);
    }

    public void setOnboardingDismissed(String screenName, boolean dismissed, long showAgainTime) {
        mOnboardingManager.setDismissed(screenName, dismissed, showAgainTime);
    }

    public String getFeedAdId() {
        // An empty string is passed as the default for the advertiser id key.
        return remoteConfigManager.getValue().getString(REMOTE_CONFIG_ADVERTISER_ID_KEY,"");
    }
}
