/*
 * Signs the current user in to Firebase Authentication with a custom token issued by the app's own
 * server, then records the sign-in time and announces it on the event bus. signIn checks
 * FirebaseAuth for an existing user and requests a JWT through RxApi only when there is none. A
 * successful response passes the token to authenticateFirebase, whose success handler writes a
 * server timestamp under the user's uid and posts FirebaseAuthenticated. A failure at either step
 * is logged and ends the chain with no retry. Beyond the lazily created singleton the manager
 * keeps no state of its own; sign-in status lives in FirebaseAuth.
 */
package com.brareno.android.app.utils.managers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.brareno.android.core.api.realm.models.v2.FirebaseJwtToken;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.FirebaseJwtTokenEndPoint;
import com.brareno.android.utils.BusProvider;
import com.brareno.android.utils.busevents.FirebaseAuthenticated;
import com.brareno.android.utils.logging.SNLog;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Manages login to Firebase for authenticated users
 */
public final class FirebaseLoginManager {
    public static final String TAG = FirebaseLoginManager.class.getSimpleName();

    private static FirebaseLoginManager sInstance;
    private FirebaseLoginManager() { }
    public static FirebaseLoginManager getInstance() {
        // Created on the first call; each later call returns that same instance.
        if (sInstance == null) {
            sInstance = new FirebaseLoginManager();
        }
        return sInstance;
    }

    public void signIn() {
        SNLog.v(TAG, "signIn()");

        // When a user is already signed in, no token is requested and no FirebaseAuthenticated
        // event is posted.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            getFirebaseJwtToken();
        }
    }

    /**
     * Request a JWT for firebase from the server.
     *
     * The JWT will be used in authenticateFirebase to login the user.
     */
    private void getFirebaseJwtToken() {
        SNLog.v(TAG, "getFirebaseJwtToken()");

        FirebaseJwtTokenEndPoint endPoint = new FirebaseJwtTokenEndPoint();
        endPoint.doNotStoreModel();
        endPoint.setPayload(new JSONObject());

        RxApi.getInstance().createSingle(endPoint)
                .subscribe(new ApiSingleObserver<FirebaseJwtToken>() {
                    @Override
                    public void onSuccess(@NonNull FirebaseJwtToken firebaseJwtToken) {
                        SNLog.v(TAG,"getFirebaseJwtToken() onSuccess");
                        // Only the JWT string is passed on; the rest of the response model is not
                        // used here.
                        authenticateFirebase(firebaseJwtToken.getJwt());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The flow ends here, and the user stays signed out of Firebase until
                        // signIn is called again.
                        SNLog.e(TAG,"getFirebaseJwtToken() onError " + e);
                    }
                });
    }

    /**
     * Sign in to Firebase using a custom token.
     * @param firebaseJwtToken The signed JWT returned by the server
     */
    private void authenticateFirebase(String firebaseJwtToken) {
        FirebaseAuth.getInstance()
                .signInWithCustomToken(firebaseJwtToken)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        SNLog.v(TAG, "authenticateFirebase: success");
                        // The timestamp write is issued before the event is posted, but setValue
                        // is asynchronous, so listeners may run before it completes.
                        logSignInTimestamp();
                        BusProvider.getInstance().post(new FirebaseAuthenticated());
                    } else {
                        SNLog.e(TAG, "authenticateFirebase: failure", task.getException());
                    }
                });
    }

    public void signOut() {
        // Clears only the Firebase session, so a later signIn finds no current user and requests a
        // fresh token.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Uses a server-side value to set the last timestamp the user signed in.
     */
    private void logSignInTimestamp() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Returns without writing if no user is signed in when this runs.
        if (currentUser == null) {
            return;
        }

        // ServerValue.TIMESTAMP is filled in by the database server, so the stored time does not
        // depend on the device clock; Locale.ROOT keeps the path format independent of the device
        // locale.
        FirebaseDatabase.getInstance()
                .getReference(String.format(Locale.ROOT, "users/%s/lastSignInTimestamp", currentUser.getUid()))
                .setValue(ServerValue.TIMESTAMP);
    }
}
