// Stand-in for com.google.firebase.firestore.FieldValue (Cloud Firestore SDK, not served here): the
// server-time marker, replaced by the time of the write.
package com.google.firebase.firestore;

import com.google.firebase.standin.Beans;

public abstract class FieldValue implements Beans.Sentinel {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
        @Override
        public String toString() { return "FieldValue.serverTimestamp()"; }
    };

    FieldValue() {}

    public static FieldValue serverTimestamp() { return SERVER_TIMESTAMP; }
}
