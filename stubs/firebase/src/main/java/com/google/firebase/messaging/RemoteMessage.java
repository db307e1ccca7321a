// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging SDK; the served
// 24.0.1 is not used, see FirebaseMessaging): a push message, made from the extras of the intent
// that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    /** The data payload is every string extra except the transport's own (from, google.*, gcm.*, ...). */
    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object v = bundle.get(key);
            if (v instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) v);
            }
        }
    }

    public Map<String, String> getData() { return data; }
}
