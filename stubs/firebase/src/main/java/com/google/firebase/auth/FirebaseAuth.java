// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth SDK, not served here). Signing in
// with a custom token signs in the user the token names: the stand-in server's firebase/auth answers
// with a token that is the uid itself, a JSON object {"uid": ...}, or a JWT whose payload has "uid".
// The session lives in memory; auth state listeners are told on the main thread, first on adding.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.standin.Main;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private final FirebaseApp app;
    private volatile FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth(FirebaseApp app) { this.app = app; }

    /** The Auth of the default FirebaseApp, which must be initialised first. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    public FirebaseUser getCurrentUser() { return currentUser; }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        String uid = uidOf(token);
        if (uid == null || uid.isEmpty()) {
            result.setException(new FirebaseException("The custom token format is incorrect. Please check the documentation."));
            return result.getTask();
        }
        FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        changed();
        result.setResult(() -> user);
        return result.getTask();
    }

    public void signOut() {
        if (currentUser == null) return;
        currentUser = null;
        changed();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        Main.post(() -> { if (listeners.contains(listener)) listener.onAuthStateChanged(this); });
    }

    private void changed() {
        for (AuthStateListener l : listeners) Main.post(() -> l.onAuthStateChanged(this));
    }

    private static String uidOf(String token) {
        if (token == null) return null;
        String t = token.trim();
        String[] jwt = t.split("\\.");
        try {
            if (t.startsWith("{")) return new JSONObject(t).optString("uid", null);
            if (jwt.length == 3) {
                byte[] payload = Base64.decode(jwt[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                return new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("uid", null);
            }
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
        return t;
    }
}
