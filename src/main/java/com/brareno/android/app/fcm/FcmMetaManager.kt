/*
 * Keeps a per-user Firestore metadata record (FCM token, platform, app version and a server-set
 * lastLogin) current. Firebase login, the app returning to foreground, a change in team count and
 * a new token each launch doPush on the background dispatcher, where a mutex keeps runs from
 * overlapping. doPush resolves a token, fetching and caching one when the stored value is empty,
 * then requires a UUID and writes only when forced or when shouldSend finds the stored record
 * stale. init starts team tracking only if the Api reports an authenticated session, and
 * userLogout clears the token locally and remotely.
 */
package com.brareno.android.app.fcm

import com.google.firebase.firestore.FieldValue
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.di.CoroutineConfig
import com.brareno.android.core.repositories.firebase.FirebaseAuthManager
import com.brareno.android.core.repositories.firestore.FirestoreManager
import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.core.utils.BackgroundTracker
import com.brareno.android.core.utils.managers.DeviceManager
import com.brareno.android.utils.logging.SNLog
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.KoinComponent
import org.koin.core.inject

class FcmMetaManager : KoinComponent {

    private val deviceManager: DeviceManager by inject()
    private val applicationScope: CoroutineScope by inject()
    private val coroutineConfig: CoroutineConfig by inject()
    private val backgroundTracker: BackgroundTracker by inject()
    private val appConfig: AppConfig by inject()
    private val userRepo: UserRepository by inject()
    private val firestoreManager: FirestoreManager by inject()
    private val firebaseAuthManager: FirebaseAuthManager by inject()
    private val myTeamsDataStore: MyTeamsDataStore by inject()

    companion object {
        private val TAG = FcmMetaManager::class.simpleName
    }

    /**
     * Stays true until the first team emission after a (re)start, so that initial load only
     * records a baseline count instead of pushing.
     */
    private var myTeamsFirstLoad = true
    private val pushMutex = Mutex()
    private var myTeamsDisposable: Disposable? = null
    /**
     * Last seen team count, compared against the size of each new emission.
     */
    private var myTeamsCount = 0

    fun init() {
        // push whenever a Firebase user logs in
        applicationScope.launch {
            firebaseAuthManager.listenToAuthChanged()
                .collect { authChanged ->
                    if (authChanged) {
                        logTrigger("Firebase user logged in")
                        triggerPush()
                    } else {
                        logError("User logged out")
                    }
                }
        }

        // push every time the app comes back into foreground
        backgroundTracker.listenToBackgroundChanges()
            .filter { it == BackgroundTracker.Event.FOREGROUND }
            .subscribe({
                logTrigger("App foregrounded")
                triggerPush()
            }) { throwable -> SNLog.e(TAG, throwable.message) }

        // Without an authenticated session, team tracking stays off until startTrackingTeams is
        // called.
        if (Api.getInstance().isAuthenticated()) {
            startTrackingTeams()
        }
    }

    fun startTrackingTeams() {
        SNLog.d(TAG, "Starting tracking teams")

        // Disposing any earlier subscription and resetting the flag lets repeated calls restart
        // tracking instead of stacking subscriptions.
        myTeamsDisposable?.dispose()
        myTeamsFirstLoad = true

        myTeamsDisposable = myTeamsDataStore.stream(false)
            .subscribe({
                    // Example: the first emission with 3 teams only stores 3; a later emission
                    // with 4 differs and forces a push; another emission with 4 just refreshes the
                    // count.
                    if (!myTeamsFirstLoad && myTeamsCount != it.value.size) {
                        logTrigger("Team count has changed")
                        // Forced because shouldSend compares only timestamp, version and token,
                        // none of which change with the team count.
                        triggerPush(true)
                    } else {
                        myTeamsFirstLoad = false
                    }

                    myTeamsCount = it.value.size
                    SNLog.d(TAG, "Team count: $myTeamsCount")
                },
                {
                    SNLog.e(TAG, "Error listening teams")
                })
    }

    fun stopTrackingTeams() {
        SNLog.d(TAG, "Stopping tracking teams")

        myTeamsDisposable?.dispose()
        myTeamsDisposable = null
        // Resetting both makes the next startTrackingTeams treat its first emission as a fresh
        // baseline.
        myTeamsFirstLoad = true
        myTeamsCount = 0
    }

    fun pushTokenChanged(token: String) {
        applicationScope.launch(coroutineConfig.bgDispatcher) {
            logTrigger("Received new FCM Token: $token")
            // Storing first means getTokenIfEmpty returns this token directly without a Firestore
            // fetch.
            deviceManager.storeFcmToken(token)
            doPush()
        }
    }

    private suspend fun doPush(force: Boolean = false) {
        // Serializes overlapping triggers, such as login and foreground arriving together, so the
        // read in shouldSend and the write don't interleave.
        pushMutex.withLock {
            val token = getTokenIfEmpty(deviceManager.getFcmToken())
            // Empty means the stored token was empty and the fetch failed, which getTokenIfEmpty
            // has already logged.
            if (token.isEmpty()) {
                return
            }
            SNLog.v(TAG, "Using token:$token")

            val uuid = userRepo.getUUID()
            if (uuid.isNullOrEmpty()) {
                logError("No UUID")
                return
            }

            if (!force && !shouldSend(token)) {
                logError("Data is up to date, no reason to refresh")
                return
            }

            val map = mutableMapOf<String, Any>()
            // Firestore fills lastLogin at write time, and shouldSend later measures it against
            // the device clock.
            map["lastLogin"] = FieldValue.serverTimestamp()
            map["token"] = token
            map["platform"] = "android"
            map["version"] = appConfig.versionName

            val it = firestoreManager.writeUserMetaData(map)
            // The outcome is only logged; a failed write is attempted again only on the next
            // trigger.
            if (it.exception == null) {
                SNLog.i(TAG, "Write to Firestore success!!")
            } else {
                SNLog.e(TAG, "Error writing to firestore")
            }
        }
    }

    fun userLogout() {
        applicationScope.launch(coroutineConfig.bgDispatcher) {
            deviceManager.clearFcmToken()
            firestoreManager.deleteTokenAndTopics()
        }
    }

    /**
     * Returns at once so Rx and flow callbacks never suspend; the push runs in its own coroutine.
     */
    private fun triggerPush(force: Boolean = false) {
        applicationScope.launch(coroutineConfig.bgDispatcher) {
            doPush(force)
        }
    }

    private suspend fun getTokenIfEmpty(token: String): String {
        if (token.isNotEmpty()) {
            return token
        }

        val it = firestoreManager.getFcmToken()
        if (it.exception != null) {
            logError("No FCM Token")
            return ""
        }
        SNLog.v(TAG, "got new fcm Token: ${it.result}")
        // Caching the fetched token lets later pushes skip this fetch.
        deviceManager.storeFcmToken(it.result as String)
        return it.result as String
    }

    private fun logTrigger(trigger: String) {
        SNLog.i(TAG, "$trigger -> attempting to push fcm metadata")
    }

    private fun logError(error: String) {
        SNLog.w(TAG, "$error -> unable to push fcm metadata")
    }

    private suspend fun shouldSend(newToken: String): Boolean {
        // With no stored record there is nothing to compare, so the write always proceeds.
        val data = firestoreManager.getUserMetaData() ?: return true
        val wayTooOld =
            (System.currentTimeMillis() - (data.lastLogin?.time ?: 0)) > TimeUnit.DAYS.toMillis(1)
        // Only the first matching reason is logged; the return value re-checks all three
        // conditions, so it is true exactly when a reason was found.
        val shouldSend = when {
            wayTooOld -> "Timestamp is greater than threshold from server"
            data.version != appConfig.versionName -> "Version changed"
            data.token != newToken -> "Fcm Token changed"
            else -> null
        }
        shouldSend?.let {
            SNLog.v(TAG, "should send fcm due to -> $it")
        }
        return wayTooOld || data.version != appConfig.versionName || data.token != newToken
    }
}
