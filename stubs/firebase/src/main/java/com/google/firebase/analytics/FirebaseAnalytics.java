// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Google Analytics for Firebase).
// Version 22.1.0 is served, but it pulls in the play-services-measurement AARs and uploads to Google's
// servers. This one writes each event, user id and user property to the log (tag FirebaseAnalytics).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";
    }

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) { Log.i(TAG, "event " + name + " " + params); }

    public void setUserId(String id) { Log.i(TAG, "user id " + id); }

    public void setUserProperty(String name, String value) { Log.i(TAG, "user property " + name + " = " + value); }
}
