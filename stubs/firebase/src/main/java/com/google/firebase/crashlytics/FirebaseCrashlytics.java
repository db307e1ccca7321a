// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics. Version 19.3.0 is served, but it
// needs firebase-common 21, firebase-sessions and the datatransport AARs, and a build id that only the
// Crashlytics Gradle plugin writes. This one writes what the app records to the log (tag
// FirebaseCrashlytics) and keeps the custom keys; no crash report survives a run, so there is never a
// crash from a previous one.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> keys = new ConcurrentHashMap<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public boolean didCrashOnPreviousExecution() { return false; }

    public void recordException(Throwable throwable) { Log.w(TAG, "non-fatal, keys " + keys, throwable); }

    public void log(String message) { Log.i(TAG, message); }

    public void setCustomKey(String key, String value) { keys.put(key, String.valueOf(value)); }

    public void setCustomKey(String key, int value) { keys.put(key, String.valueOf(value)); }

    public void setUserId(String id) { keys.put("userId", String.valueOf(id)); }
}
