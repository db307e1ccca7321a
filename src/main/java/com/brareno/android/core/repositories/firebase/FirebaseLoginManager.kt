/*
 * Signs the device into Firebase with a custom token fetched from the app's API, then records the
 * sign-in time in the Realtime Database. signIn starts the chain only when no Firebase user is
 * present. loadFirebaseJwtToken requests the token, authenticateFirebase exchanges it, and
 * logSignInTimestamp writes under the signed-in uid. Failures at each step are only logged.
 */
package com.brareno.android.core.repositories.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.brareno.android.core.api.realm.models.v2.FirebaseJwtToken
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.FirebaseJwtTokenEndPoint
import com.brareno.android.utils.logging.SNLog
import org.json.JSONObject
import java.util.Locale

class FirebaseLoginManager {
    
    fun signIn() {
        SNLog.v(TAG, "signIn()")

        val firebaseAuth = FirebaseAuth.getInstance()
        // A user who is already signed in skips the token request entirely.
        if (firebaseAuth.currentUser == null) loadFirebaseJwtToken()
    }

    private fun loadFirebaseJwtToken() {
        SNLog.v(TAG, "loadFirebaseJwtToken()")

        val endpoint = FirebaseJwtTokenEndPoint()
        endpoint.doNotStoreModel()
        endpoint.payload = JSONObject()

        val observable = RxApi.createSingle(endpoint)
        observable.subscribe(
                object : ApiSingleObserver<FirebaseJwtToken>(){

                    override fun onSuccess(token: FirebaseJwtToken) {
                        SNLog.v(TAG, "getFirebaseJwtToken() onSuccess")
                        authenticateFirebase(token.jwt)
                    }

                    override fun onError(error: Throwable) {
                        SNLog.e(TAG, "getFirebaseJwtToken() onError $error")
                    }
                }
        )
    }

    private fun authenticateFirebase(firebaseJwtToken: String?) {
        val firebaseAuth = FirebaseAuth.getInstance()
        // A null jwt in the API reply throws here, inside onSuccess.
        val signInTask = firebaseAuth.signInWithCustomToken(firebaseJwtToken!!)
        signInTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                SNLog.v(TAG, "authenticateFirebase: success")
                // Runs inside the completion callback, by which point currentUser is the newly
                // signed-in user.
                logSignInTimestamp()
            } else {
                SNLog.e(TAG, "authenticateFirebase: failure", task.exception)
            }
        }
    }

    fun signOut() {
        // Auth-state listeners, such as the one in FirebaseAuthManagerImpl, are notified, and that
        // listener then cancels its scope's children.
        FirebaseAuth.getInstance().signOut()
    }

    private fun logSignInTimestamp() {
        val currentUser = FirebaseAuth.getInstance().currentUser ?: return
        FirebaseDatabase.getInstance()
                .getReference(String.format(Locale.ROOT, "users/%s/lastSignInTimestamp", currentUser.uid))
                .setValue(ServerValue.TIMESTAMP)
    }

    companion object {
        val TAG = FirebaseLoginManager::class.java.simpleName
    }
}
