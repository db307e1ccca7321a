// Stands in for com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK (OneTrust CMP, not
// served here). It keeps the consent state on the device (shared preferences, shared by every
// instance): startSDK records the domain set-up and the location the consent rules were fetched
// for (here the device's locale country: there is no OneTrust CDN to ask); the preference centre is
// a dialog listing the consent groups, whose choice is recorded; getOTConsentJSForWebView gives that
// recorded choice as the script a web view is handed.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.DataModel.OTGeolocationModel;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OTPublishersHeadlessSDK {
    /** Consent groups: id, title, and whether the user may turn it off. */
    private static final String[][] GROUPS = {
            {"C0001", "Strictly necessary", "false"},
            {"C0002", "Performance", "true"},
            {"C0003", "Functional", "true"},
            {"C0004", "Targeting", "true"},
    };
    private static final String PREFS = "onetrust_consent";

    private final Context context;
    private final SharedPreferences prefs;
    private int uiType = -1;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
                         OTSdkParams params, OTCallback callback) {
        if (isEmpty(storageLocation) || isEmpty(domainIdentifier) || isEmpty(languageCode)) {
            if (callback != null) {
                callback.onFailure(new OTResponse("Failure", 1,
                        "storage location, domain identifier and language code are required", ""));
            }
            return;
        }
        String country = Locale.getDefault().getCountry();
        prefs.edit()
                .putString("storageLocation", storageLocation)
                .putString("domainIdentifier", domainIdentifier)
                .putString("languageCode", languageCode)
                .putString("createProfile", params != null ? params.getCreateProfile() : null)
                .putString("country", country)
                .apply();
        if (callback != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("domainIdentifier", domainIdentifier).put("language", languageCode).put("country", country);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onSuccess(new OTResponse("Success", 200, "Data downloaded", data.toString()));
        }
    }

    /** Records the activity's UI type; nothing is shown until a show call. */
    public void setupUI(Activity activity, int uiType) {
        this.uiType = uiType;
    }

    /** Shows the consent groups with their recorded state and records the user's choice. */
    public void showPreferenceCenterUI(final Activity activity) {
        final boolean[] checked = new boolean[GROUPS.length];
        String[] titles = new String[GROUPS.length];
        for (int i = 0; i < GROUPS.length; i++) {
            titles[i] = GROUPS[i][1];
            checked[i] = !Boolean.parseBoolean(GROUPS[i][2]) || prefs.getInt(GROUPS[i][0], 0) == 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preference center")
                .setMultiChoiceItems(titles, checked, (dialog, which, isChecked) -> {
                    checked[which] = isChecked || !Boolean.parseBoolean(GROUPS[which][2]);
                })
                .setPositiveButton("Confirm my choices", (dialog, which) -> saveChoice(checked))
                .setNeutralButton("Allow all", (dialog, which) -> {
                    java.util.Arrays.fill(checked, true);
                    saveChoice(checked);
                })
                .setNegativeButton("Reject all", (dialog, which) -> {
                    for (int i = 0; i < GROUPS.length; i++) {
                        checked[i] = !Boolean.parseBoolean(GROUPS[i][2]);
                    }
                    saveChoice(checked);
                })
                .show();
    }

    private void saveChoice(boolean[] checked) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < GROUPS.length; i++) {
            editor.putInt(GROUPS[i][0], checked[i] ? 1 : 0);
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        editor.putString("consentedDate", iso.format(new Date()));
        editor.putInt("interactionCount", prefs.getInt("interactionCount", 0) + 1);
        editor.apply();
    }

    /** The location the consent rules were last fetched for, or null before startSDK succeeded. */
    public OTGeolocationModel getLastDataDownloadedLocation() {
        String country = prefs.getString("country", null);
        return country == null ? null : new OTGeolocationModel(country);
    }

    /** The recorded consent as "var OTExternalConsent = {...}" for a web view. */
    public String getOTConsentJSForWebView() {
        StringBuilder groups = new StringBuilder();
        for (String[] group : GROUPS) {
            if (groups.length() > 0) {
                groups.append(',');
            }
            int consent = Boolean.parseBoolean(group[2]) ? prefs.getInt(group[0], 0) : 1;
            groups.append(group[0]).append(':').append(consent);
        }
        JSONObject consent = new JSONObject();
        try {
            consent.put("consentedDate", prefs.getString("consentedDate", ""))
                    .put("groups", groups.toString())
                    .put("interactionCount", prefs.getInt("interactionCount", 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return "var OTExternalConsent = " + consent;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
