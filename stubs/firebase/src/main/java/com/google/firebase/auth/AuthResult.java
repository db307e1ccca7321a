// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth SDK, not served here).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
