// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth SDK, not served here): the
// signed-in user, named by the uid its custom token carried.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) { this.uid = uid; }

    public String getUid() { return uid; }
}
