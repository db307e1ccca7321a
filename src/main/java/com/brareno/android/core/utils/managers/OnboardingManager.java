/*
 * Tracks whether each screen's onboarding has been dismissed and when it should show again. The
 * onboarding_config.json asset maps screen names to numbered versions, each an object with a
 * dismissed flag and an optional show_again_time in Unix seconds. For every screen the highest
 * version is chosen, and its settings are loaded from user preferences or seeded there from the
 * asset and then cached in two maps. isDismissed answers from those maps, and setDismissed updates
 * both the maps and the persisted JSON for the latest version.
 */
package com.brareno.android.core.utils.managers;

import android.content.Context;
import android.text.TextUtils;

import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.file.FileUtil;
import com.brareno.android.utils.logging.SNLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.Instant;

public final class OnboardingManager {
    private static final String ASSET_ONBOARDING_FILENAME = "onboarding_config.json";
    private static final String DISMISSED_KEY = "dismissed";
    private static final String SHOW_AGAIN_UNIX_TIME_KEY = "show_again_time";

    /**
     * Created by the first getInstance call and reused afterwards; the context passed to later
     * calls is ignored.
     */
    private static OnboardingManager sInstance;

    private UserPreferences mUserPreferences;
    private HashMap<String, Boolean> mDismissMap;
    private HashMap<String, Long> mShowAgainMap;
    /**
     * Kept after loading so that findMaxVersion can look up a screen's versions again from
     * setDismissed.
     */
    private JSONObject mOBSettings;

    // singleton
    public static OnboardingManager getInstance(Context appContext) {
        if (sInstance == null) {
            sInstance = new OnboardingManager(appContext);
        }
        return sInstance;
    }

    private OnboardingManager(Context appContext) {
        mUserPreferences = UserPreferences.getInstance();

        readConfigFromAssets(appContext);
    }

    private void readConfigFromAssets(Context context) {
        String onboardringString = FileUtil.readAssetsFile(context, ASSET_ONBOARDING_FILENAME);

        if (TextUtils.isEmpty(onboardringString)) {
            SNLog.e(this, "Reading configuration json file");
        } else {
            readConfigFromJsonString(onboardringString);
        }
    }

    private void readConfigFromJsonString(String onboardingString) {

        try {
            // The maps are created before parsing, so a JSON error partway through keeps the
            // screens read so far.
            mDismissMap = new HashMap<>();
            mShowAgainMap = new HashMap<>();

            mOBSettings = new JSONObject(onboardingString);
            Iterator<String> keys = mOBSettings.keys();

            String screenname;
            // Loop through the screen names
            while (keys.hasNext()) {
                screenname = keys.next();
                JSONObject entry = mOBSettings.getJSONObject(screenname);
                String latestVersion = findMaxVersion(screenname);

                String dismissed = mUserPreferences.getOnboardingSettings(screenname, latestVersion);

                // Nothing is saved for this screen and version yet, so the asset's entry becomes
                // the saved settings, and later changes live in preferences.
                if (TextUtils.isEmpty(dismissed)) {
                    dismissed = entry.getJSONObject(latestVersion).toString();
                    mUserPreferences.setOnboardingSettings(screenname, latestVersion, dismissed);
                }

                JSONObject secondee = new JSONObject(dismissed);
                // A missing dismissed key throws JSONException, which also ends the loop for the
                // remaining screens.
                mDismissMap.put(screenname, secondee.getBoolean(DISMISSED_KEY));
                if (secondee.has(SHOW_AGAIN_UNIX_TIME_KEY)) {
                    mShowAgainMap.put(screenname, secondee.getLong(SHOW_AGAIN_UNIX_TIME_KEY));
                }
            }
            SNLog.v(this, "Onboarding Manager has loaded settings and is ready.");
        } catch (JSONException err) {
            SNLog.e(this, "Error parsing onboarding configuration from json string", err);
        }
    }

    /**
     * Starts from 1, so a version replaces the default only when its number is higher: keys 1, 3,
     * 2 give 3, and keys that never exceed 1 give "1". A non-numeric key throws
     * NumberFormatException, which the JSONException handlers do not catch.
     */
    private String findMaxVersion(Iterator<String> versions) {
        int max = 1;
        String maxS = "1";
        while (versions.hasNext()) {
            String candidate = versions.next();
            int num = Integer.valueOf(candidate);
            if (num > max) {
                max = num;
                maxS = candidate;
            }
        }
        return maxS;
    }

    private String findMaxVersion(String screenname) {
        try {
            JSONObject entry = mOBSettings.getJSONObject(screenname);
            return findMaxVersion(entry.keys());
        } catch (JSONException err) {
            SNLog.e(this, "Error finding screename in json", err);
        }
        // Reached when the screen is missing from the asset; falls back to version 1.
        return "1";
    }

    boolean isDismissed(String screenname) {
        Boolean val = mDismissMap.get(screenname);
        Long againTime = mShowAgainMap.get(screenname);

        // A positive show-again time turns the answer false once the current Unix second reaches
        // it: a time of 1000 reports not dismissed from second 1000 on, without changing either
        // map.
        if (againTime != null && againTime > 0) {
            long now = Instant.from(DateUtils.now()).toEpochMilli() / 1000;
            if (now >= againTime) {
                val = false;
            }
        }
        // Screens that were never loaded or set count as not dismissed.
        return val == null ? false : val;
    }

    void setDismissed(String screenname, boolean val) {
        // -1 clears any show-again time.
        setDismissed(screenname, val, -1);
    }

    void setDismissed(String screenname, boolean val, long showAgainUnixTime) {

        mDismissMap.put(screenname, val);
        if (showAgainUnixTime > 0) {
            mShowAgainMap.put(screenname, showAgainUnixTime);
        } else {
            mShowAgainMap.remove(screenname);
        }
        String latestVersion = findMaxVersion(screenname);
        String dismissed = mUserPreferences.getOnboardingSettings(screenname, latestVersion);
        // Without saved settings for the latest version, only the in-memory maps change.
        if (dismissed.isEmpty()) {
            return;
        }

        JSONObject settings;
        try {
            settings = new JSONObject(dismissed);
            // Only the dismissed and show-again keys change; any other keys in the saved JSON are
            // kept.
            settings.put(DISMISSED_KEY, val);
            if (showAgainUnixTime > 0) {
                settings.put(SHOW_AGAIN_UNIX_TIME_KEY, showAgainUnixTime);
            } else {
                settings.remove(SHOW_AGAIN_UNIX_TIME_KEY);
            }
            mUserPreferences.setOnboardingSettings(screenname, latestVersion, settings.toString());
        } catch (JSONException err) {
            SNLog.e(this, "Error putting settings from prefs to json", err);
        }
    }
}
