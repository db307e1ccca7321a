// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Remote Config SDK). Version
// 21.5.0 is served, but it fetches from Google's servers through Firebase Installations, which a run
// here cannot reach. This one takes defaults from the app's XML, fetches the values that a run or test
// has published with setRemoteValues (honouring the minimum fetch interval), and answers from the
// activated values, then the defaults, then false / "" / 0.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static volatile Map<String, String> remoteValues = Collections.emptyMap();
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = Collections.emptyMap();
    private long fetchedAt;

    private FirebaseRemoteConfig(FirebaseApp app) { this.app = app; }

    /** The values the "server" holds for the next fetch, as a run or test sets them. */
    public static void setRemoteValues(Map<String, String> values) { remoteValues = new HashMap<>(values); }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: defaultsMap / entry / key, value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = app.getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) tag = xml.getName();
                else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText();
                else if (event == XmlPullParser.TEXT && "value".equals(tag)) value = xml.getText();
                else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) read.put(key, value == null ? "" : value);
                    if ("entry".equals(xml.getName())) key = value = null;
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (fetched == null || now - fetchedAt >= minimumFetchIntervalInSeconds * 1000) {
                fetched = remoteValues;
                fetchedAt = now;
            }
        }
        return Tasks.forResult(null);
    }

    /** True when newly fetched values were activated. */
    public synchronized Task<Boolean> activate() {
        boolean changed = fetched != null && fetched != active;
        if (changed) active = fetched;
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch(settings.getMinimumFetchIntervalInSeconds());
        return activate();
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() { return new FirebaseRemoteConfigInfo(settings); }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, String> all = new TreeMap<>(defaults);
        all.putAll(active);
        Map<String, FirebaseRemoteConfigValue> out = new HashMap<>();
        for (Map.Entry<String, String> e : all.entrySet()) out.put(e.getKey(), new FirebaseRemoteConfigValue(e.getValue()));
        return out;
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        if (v == null) v = defaults.get(key);
        return v == null ? "" : v;
    }

    /**
     * A value that is neither true-like nor false-like gives false here, whereas Remote Config
     * then tries the default value.
     */
    public boolean getBoolean(String key) { return TRUE.matcher(getString(key).trim()).matches(); }

    public long getLong(String key) {
        try {
            // A set value that does not parse gives 0 here, whereas Remote Config then tries the
            // default value before falling back to 0.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
