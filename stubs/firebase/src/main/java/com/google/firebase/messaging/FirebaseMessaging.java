// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging SDK).
// Version 24.0.1 is served, but it needs firebase-common 21 and a dozen more AARs, and its token and
// topic calls go to Google Play services and Google's servers, which a run here does not have. This
// one issues a token per app instance and records the topics subscribed with it; deleting the token
// drops its topics.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;
    private final FirebaseApp app;
    private String token;
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging(FirebaseApp app) { this.app = app; }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "") + ":" + app.getOptions().getGcmSenderId();
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        topics.clear();
        return Tasks.forResult(null);
    }

    public Task<Void> subscribeToTopic(String topic) { return change(topic, true); }

    public Task<Void> unsubscribeFromTopic(String topic) { return change(topic, false); }

    private synchronized Task<Void> change(String topic, boolean subscribe) {
        String name = topic != null && topic.startsWith("/topics/") ? topic.substring(8) : topic;
        if (name == null || !TOPIC.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        getToken();
        if (subscribe) topics.add(name); else topics.remove(name);
        return Tasks.forResult(null);
    }

    /** The topics this app instance is subscribed to (for a run or test to check). */
    public synchronized Set<String> getSubscribedTopics() { return Collections.unmodifiableSet(new LinkedHashSet<>(topics)); }
}
