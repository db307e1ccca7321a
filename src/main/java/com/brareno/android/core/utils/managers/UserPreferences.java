package com.brareno.android.core.utils.managers;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brareno.android.utils.prefs.ISharedPreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Class for fetching Integer, Boolean and String values directly from SharedPreferences.
 */
public final class UserPreferences {

    /**
     * Static, so a helper set through any instance serves every caller; it must be set before any
     * read or write, or the first access fails with a NullPointerException.
     */
    private static ISharedPreferencesHelper sHelper;
    private static UserPreferences sInstance;
    /**
     * Assigned only by the private constructor, so it exists once getInstance() has run; every
     * method that uses it is reached through that instance.
     */
    private static Gson sGson;

    public void setSharedPreferencesHelper(ISharedPreferencesHelper helper) {
        sHelper = helper;
    }

    // Private
    private static final String APP_CONFIG_KEY = "APP_CONFIG";
    private static final String ORG_ID_KEY = "ORGANIZATION_ID";
    private static final String ONBOARDING_SETTINGS_TAG = "ONBOARDING_";
    /**
     * Not passed to clearKeysWithFormat, which drops three trailing characters and would cut this
     * to "SCHEDULE_FILT"; clearUserData passes the literal "SCHEDULE_FILTER_%d" instead.
     */
    private static final String SCHEDULE_FILTER_KEY = "SCHEDULE_FILTER_";
    private static final String APP_LAUNCHED_BEFORE = "APP_LAUNCHED_BEFORE";
    private static final String GOOGLE_PLAY_RATING_KEY = "GOOGLE_PLAY_RATING_KEY";
    private static final String FAVORITE_TIMESTAMPS_KEY = "FAVORITE_TIMESTAMPS_KEY";
    private static final String CHAT_CHANNEL_EMPTY_FORMAT = "ChatChannelEmpty_%s";
    private static final String SHOWN_FAN_MODAL_KEY = "SHOWN_FAN_MODAL_%s";
    private static final String ROSTER_SORT_ORDER_KEY = "ROSTER_SORT_ORDER_%s";
    private static final String FCM_TOKEN_KEY = "FCM_TOKEN_KEY";
    private static final String FCM_TOPICS_KEY = "FCM_TOPICS_KEY_V2";
    private static final String FCM_MUTES_KEY = "FCM_MUTES_KEY_V2";
    private static final String FCM_SUBSCRIBED_TEAMS = "FCM_SUBSCRIBED_TEAMS";
    private static final String RELEASE_NOTES_APP_VERSION_KEY = "RELEASE_NOTES_APP_VERSION_KEY";
    private static final String PUSH_NOTIFICATIONS_DISABLE_KEY = "PUSH_NOTIFICATIONS_DISABLE";
    private static final String POPUP_AD_TIMESTAMP = "POPUP_AD_TS";
    private static final String USER_NIGHT_MODE_PREFERENCE_KEY = "USER_NIGHT_MODE_PREFERENCE_KEY";
    private static final String CONSOLIDATED_PUSH_PREFERENCES_KEY = "CONSOLIDATED_PUSH_PREFERENCES";


    private UserPreferences() {
        sGson = new Gson();
    }

    public static UserPreferences getInstance() {
        if (sInstance == null) {
            sInstance = new UserPreferences();
        }
        return sInstance;
    }

    /**
     * Clear stored values.
     */
    public void clear() {
        sHelper.clear();
    }

    /**
     * Clear only user-specific stored values.
     */
    public void clearUserData() {
        // App config, FCM token, launch flag, rating key, release-notes version, night mode, popup
        // ad timestamp and onboarding tags are kept; only the keys listed here and the per-id
        // families below are removed.
        ArrayList<String> keysToRemove = new ArrayList<>();
        keysToRemove.add(PUSH_NOTIFICATIONS_DISABLE_KEY);
        keysToRemove.add(FCM_TOPICS_KEY);
        keysToRemove.add(FCM_MUTES_KEY);
        keysToRemove.add(CONSOLIDATED_PUSH_PREFERENCES_KEY);
        keysToRemove.add(FAVORITE_TIMESTAMPS_KEY);
        keysToRemove.add(ORG_ID_KEY);
        sHelper.remove(keysToRemove);

        clearKeysWithFormat(SHOWN_FAN_MODAL_KEY);
        clearKeysWithFormat(ROSTER_SORT_ORDER_KEY);
        // Given as a format so the trailing "_%d" is what gets stripped, leaving the prefix
        // "SCHEDULE_FILTER".
        clearKeysWithFormat("SCHEDULE_FILTER_%d");
        clearKeysWithFormat(CHAT_CHANNEL_EMPTY_FORMAT);
    }

    /**
     * Get the app config
     */
    @NonNull
    String getAppConfig() {
        return sHelper.getString(APP_CONFIG_KEY);
    }

    /**
     * Get the Org ID from shared preferences.
     *
     * @return org_id
     */
    @NonNull
    String getOrgId() {
        return sHelper.getString(ORG_ID_KEY);
    }

    /**
     * Set the Org ID in shared preferences.
     *
     * @param org_id org id
     */
    void setOrgId(String org_id) {
        sHelper.setString(ORG_ID_KEY, org_id);
    }

    /**
     * Get the setting of push notifications.
     */
    boolean getDisablePushNotifications() {
        return sHelper.getBool(PUSH_NOTIFICATIONS_DISABLE_KEY);
    }

    /**
     * Disable or enable push notifications
     *
     * @param disabled disable or enable push notifications
     */
    void setDisablePushNotifications(boolean disabled) {
        sHelper.setBool(PUSH_NOTIFICATIONS_DISABLE_KEY, disabled);
    }

    /**
     * Constructs the ONBOARDING_ tag from the surface and tag and reads its value.
     *
     * @param surface Surface we are getting settings for
     * @param tag     Tag we are looking for
     * @return Value of the onboarding setting
     */
    @NonNull
    String getOnboardingSettings(String surface, String tag) {
        return sHelper.getString(createOnboardingTag(surface, tag));
    }

    /**
     * Sets the passed in onboarding tag with the passed in value
     *
     * @param surface Surface we are setting
     * @param tag     Tag we are setting
     * @param value   Value for the data tag
     */
    void setOnboardingSettings(@NonNull String surface, @NonNull String tag, @NonNull String value) {
        sHelper.setString(createOnboardingTag(surface, tag), value);
    }

    /**
     * Returns an HashSet of String topics that the device has muted.
     *
     * @return HashSet<String>
     */
    @NonNull
    public HashSet<String> getMutedTopics() {
        String jsonMutes = sHelper.getString(FCM_MUTES_KEY);
        // Gson returns null for an absent or empty value, so callers always get a usable set. Each
        // call builds a new set, so changes persist only through setMutedTopics.
        Type type = new TypeToken<HashSet<String>>() {}.getType();
        HashSet<String> mutes = sGson.fromJson(jsonMutes, type);
        return mutes != null ? mutes : new HashSet<>();
    }

    /*
     * Set the list of topics that the device has muted.
     */
    public void setMutedTopics(HashSet<String> muted) {
        // A null set is written as "null", which reads back as an empty set.
        String json = sGson.toJson(muted);
        sHelper.setString(FCM_MUTES_KEY, json);
    }

    /**
     * Return an HashSet of String topics that the device is currently subscribed to.
     *
     * @return HashSet<String>
     */
    @NonNull
    public HashSet<String> getTopicsSubscription() {
        String jsonTopics = sHelper.getString(FCM_TOPICS_KEY);
        Type type = new TypeToken<HashSet<String>>() {}.getType();
        // Same null fallback as getMutedTopics; edits to the returned set are kept only after
        // setTopicsSubscription.
        HashSet<String> topics = sGson.fromJson(jsonTopics, type);
        return topics != null ? topics : new HashSet<>();
    }

    /**
     * Set the list of topics that the device is currently subscribed to. Allows us to keep track of which topics the device is subscribed to.
     */
    public void setTopicsSubscription(HashSet<String> topicsSubscription) {
        String json = sGson.toJson(topicsSubscription);
        sHelper.setString(FCM_TOPICS_KEY, json);
    }

    /**
     * Get the app version.
     *
     * @return String
     */
    public String getLoggedAppVersion() {
        return sHelper.getString(RELEASE_NOTES_APP_VERSION_KEY);
    }

    /**
     * Set the app version.
     */
    public void setLoggedAppVersion(String version) {
        sHelper.setString(RELEASE_NOTES_APP_VERSION_KEY, version);
    }

    /**
     * Check whether the app was launched before.
     *
     * @return boolean
     */
    public boolean appWasLaunchedBefore() {
        return sHelper.getBool(APP_LAUNCHED_BEFORE);
    }

    /**
     * Set that the app was launched before.
     */
    public void setAppWasLaunched() {
        sHelper.setBool(APP_LAUNCHED_BEFORE, true);
    }

    /**
     * Get the Google Play Key.
     *
     * @return String
     */
    public String getGooglePlayRatingKey() {
        return sHelper.getString(GOOGLE_PLAY_RATING_KEY);
    }

    /**
     * Set the Google Play Key.
     *
     * @param googlePlayRatingKey key
     */
    public void setGooglePlayRatingKey(String googlePlayRatingKey) {
        sHelper.setString(GOOGLE_PLAY_RATING_KEY, googlePlayRatingKey);
    }

    public boolean hasConsolidatedPushPreferences() {
        return sHelper.getBool(CONSOLIDATED_PUSH_PREFERENCES_KEY);
    }

    public void setConsolidatedPushPreferences(boolean has) {
        sHelper.setBool(CONSOLIDATED_PUSH_PREFERENCES_KEY, has);
    }

    /**
     * Set the timestamp of when the team at teamID was favorited.
     */
    public void setFavoriteTimestamp(int teamId) {
        // Read-modify-write of the whole map. A repeat favorite overwrites that team's time, and
        // entries are removed only by clearUserData.
        HashMap<Integer, Long> favoriteTs = getFavoriteTimestamps();
        favoriteTs.put(teamId, System.currentTimeMillis());

        //store the JSON back in preferences
        String json = sGson.toJson(favoriteTs);
        sHelper.setString(FAVORITE_TIMESTAMPS_KEY, json);
    }

    /**
     * Check if the team was favorited in the last 1 minute.
     *
     * @return boolean
     */
    public boolean teamFavoritedInLastMinute(int teamId) {
        //return whether we favorited this team in the last minute.
        HashMap<Integer, Long> favoriteTs = getFavoriteTimestamps();
        if (favoriteTs.containsKey(teamId)) {
            long timeFavorited = favoriteTs.get(teamId);
            long ts = System.currentTimeMillis();
            // Comparing against the current clock means a clock set backwards gives a negative
            // difference, which counts as within the minute.
            long timeDiff = ts - timeFavorited;

            // Integer division truncates. 59,999 ms gives 59 and is true; 60,000 ms gives 60 and
            // is false.
            if (timeDiff / (1000) < 60) { // if it's been less than 60 seconds (1 minute), return true
                return true;
            }
        }

        return false;
    }

    /**
     * Set that the Chat Channel is not empty.
     */
    public void setChatChannelNonEmpty(String channelId, boolean emptyValue) {
        String key = getChatChannelNonEmptyKey(channelId);
        sHelper.setBool(key, emptyValue);
    }

    /**
     * Get the state of the Chat Channel.
     *
     * @return boolean
     */
    public boolean getChatChannelNonEmpty(String channelId) {
        String key = getChatChannelNonEmptyKey(channelId);
        return sHelper.getBool(key);
    }

    /**
     * Get whether fan modal is shown.
     *
     * @return boolean
     */
    public boolean getHasShownFanModal(String teamId) {
        // The locale is fixed so the key text does not depend on the device locale. Team "42"
        // gives "SHOWN_FAN_MODAL_42".
        return sHelper.getBool(String.format(Locale.US, SHOWN_FAN_MODAL_KEY, teamId));
    }

    /**
     * Set that the fan modal has been shown.
     */
    public void setHasShownFanModal(String teamId) {
        sHelper.setBool(String.format(Locale.US, SHOWN_FAN_MODAL_KEY, teamId), true);
    }

    /**
     * For a given teamId, get that team's roster sort order.
     * @param teamId Team to grab roster sort order
     * @return int The roster sort order value
     */
    public int getTeamRosterSortOrder(String teamId) {
        return sHelper.getInt(String.format(Locale.US, ROSTER_SORT_ORDER_KEY, teamId));
    }

    /**
     * Set the sort order for the passed in team's roster
     * @param teamId Team to set sort order for
     * @param sortOrder Sort order value
     */
    public void setTeamRosterSortOrder(String teamId, int sortOrder) {
        sHelper.setInt(String.format(Locale.US, ROSTER_SORT_ORDER_KEY, teamId), sortOrder);
    }

    /**
     * Get user night mode preference.
     * @return current value stored
     */
    public int getUserNightModePreference() {
        return sHelper.getInt(USER_NIGHT_MODE_PREFERENCE_KEY);
    }

    /**
     * Set user night mode preference.
     * @param nightModeValue new night mode preference
     */
    public void setUserNightModePreference(int nightModeValue) {
        sHelper.setInt(USER_NIGHT_MODE_PREFERENCE_KEY, nightModeValue);
    }

    /**
     * Commit the FCM token.
     *
     * @param fcmToken String
     */
    public void setFcmToken(String fcmToken) {
        sHelper.setString(FCM_TOKEN_KEY, fcmToken);
    }

    /**
     * Get the FCM token.
     *
     * @return String
     */
    @NonNull
    public String getFcmToken() {
        return sHelper.getString(FCM_TOKEN_KEY);
    }

    /**
     * Commit the popup ad timestamp. (The timestamp of the last popup ad that the user viewed.)
     *
     * @param ts Timestamp
     */
    public void setPopupAdTimestamp(String ts) {
        sHelper.setString(POPUP_AD_TIMESTAMP, ts);
    }

    /**
     * Returns the last recorded timestamp that the user viewed a full screen popup ad.
     *
     * @return String
     */
    public String getPopupAdTimestamp() {
        return sHelper.getString(POPUP_AD_TIMESTAMP);
    }

    /* Private methods */

    private String createOnboardingTag(@NonNull String surface, @NonNull String tag) {
        // Surface "home" and tag "intro" give "ONBOARDING_home_intro". These keys are not removed
        // by clearUserData.
        return ONBOARDING_SETTINGS_TAG + surface + "_" + tag;
    }

    private HashMap<Integer, Long> getFavoriteTimestamps() {
        String jsonFavorites = sHelper.getString(FAVORITE_TIMESTAMPS_KEY);
        Type type = new TypeToken<HashMap<Integer, Long>>() {}.getType();
        // JSON object keys are strings; the type token makes Gson parse them back into Integer
        // keys. A null result becomes an empty map so callers can put into it.
        HashMap<Integer, Long> favorites = sGson.fromJson(jsonFavorites, type);

        return favorites != null ? favorites : new HashMap<>();
    }

    private String getChatChannelNonEmptyKey(String channelId) {
        // Uses Locale.ROOT where the other keys use Locale.US; with a string argument both produce
        // the same text.
        return String.format(Locale.ROOT, CHAT_CHANNEL_EMPTY_FORMAT, channelId);
    }

    // Removes every key that starts with the format minus its last three characters
    private void clearKeysWithFormat(String keyFormat) {
        ArrayList<String> keysToRemove = new ArrayList<>();

        for (String key : sHelper.getAllKeys()) {
            // The format must be at least three characters long, or substring throws.
            // "SHOWN_FAN_MODAL_%s" becomes the prefix "SHOWN_FAN_MODAL", which matches every
            // team's key.
            if (key != null && key.startsWith(keyFormat.substring(0, keyFormat.length() - 3))) {
                keysToRemove.add(key);
            }
        }

        // Skips the helper call when nothing matched.
        if (!keysToRemove.isEmpty()) {
            sHelper.remove(keysToRemove);
        }
    }
}
