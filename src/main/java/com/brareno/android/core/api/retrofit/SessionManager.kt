/*
 * Keeps the OAuth session credentials in memory, mirrored to shared preferences, and hands out an
 * access token that is renewed through the auth service when it nears expiry. The fields are
 * loaded from storage at construction and reloaded by refreshData, while storeCredentials writes
 * memory and storage together. getAccessToken runs its check, refresh and return under one mutex,
 * so concurrent callers are serialized. A failed refresh is only logged and reported to analytics,
 * and the old token is still returned.
 */
package com.brareno.android.core.api.retrofit

import androidx.annotation.VisibleForTesting
import com.brareno.android.core.di.CoroutineConfig
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.utils.datetime.TimeManager
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.prefs.ISharedPreferencesHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Manages Core access and refresh tokens.
 *
 * Automatically stores and reads from SharedPreferences through [ISharedPreferencesHelper].
 */
class SessionManager(private val tokenRenewThreshold: Int = REFRESH_TOKEN_RENEW_TIME): KoinComponent {
    /**
     * Held across the whole check, refresh and return sequence, so a caller that waited on it sees
     * the expiry already updated by the previous refresh and skips a second request.
     */
    private val accessTokenMutex = Mutex()

    private val storageHelper: ISharedPreferencesHelper by inject()
    private val coroutineConfig: CoroutineConfig by inject()
    private val timeManager: TimeManager by inject()
    private val analyticsUtils: AnalyticsUtils = AnalyticsUtils()

    /**
     * Stored access token
     */
    private var accessToken = storageHelper.getEncryptedString(KEY_ACCESS_TOKEN)
    /**
     * Stored token expire time
     */
    private var tokenExpireTime: Int = storageHelper.getInt(KEY_EXPIRE_TIME)
    /**
     * Stored refresh token
     */
    private var refreshToken = storageHelper.getEncryptedString(KEY_REFRESH_TOKEN)
    /**
     * Boolean to check if user is authenticated
     */
    private var authenticated: Boolean = storageHelper.getBool(KEY_USER_AUTHENTICATED)
    /**
     * Stored user ID
     */
    private var userId: Int = storageHelper.getInt(KEY_USER_ID)

    /**
     * Returns the stored access token, refreshing it first if it is close to expiry.
     *
     * @param authService [RetrofitAuthService] is needed to refresh the stored token
     * @param clientId [String] representing OAuth client id
     * @param clientSecret [String] representing OAuth client secret
     */
    suspend fun getAccessToken(
        authService: RetrofitAuthService,
        clientId: String,
        clientSecret: String
    ): String {
        accessTokenMutex.withLock {
            // A refresh is attempted only when the user is authenticated, the token is within the
            // threshold of expiry and a refresh token exists; otherwise the current token,
            // possibly empty, is returned unchanged.
            if (authenticated && isTokenTimeToRefresh() && refreshToken.isNotEmpty()) {
                try {
                    // The network call runs on the background dispatcher while the mutex stays
                    // held.
                    val credentials = withContext(coroutineConfig.bgDispatcher) {
                        authService.refreshToken(
                            RetrofitAuthService.RefreshInput(
                                clientId = clientId,
                                clientSecret = clientSecret,
                                refreshToken = refreshToken
                            )
                        )
                    }
                    // Persisting also recomputes authenticated, so an empty access token in the
                    // response marks the session unauthenticated.
                    storeCredentials(credentials.accessToken, credentials.expiresAt, credentials.refreshToken)
                    SNLog.v(
                        TAG,
                        "Refreshed Token -> ${
                            "Time til next refresh ${getTimeUntilRefresh()}"
                        }"
                    )
                    analyticsUtils.sendActionEvent(GA_ACTION_OAUTH_REFRESH, GA_LABEL, GA_LABEL_SUCCESS)
                } catch (e: Exception) {
                    // On any exception the stored credentials are left untouched, so the stale
                    // token is returned and the next call tries the refresh again.
                    analyticsUtils.sendActionEvent(
                        GA_ACTION_OAUTH_REFRESH,
                        GA_LABEL,
                        GA_LABEL_FAILED + (e.message ?: "")
                    )
                    SNLog.v(TAG, e.message ?: "")
                }
            } else {
                SNLog.v(TAG, "Don't need to refresh token")
            }

            return accessToken
        }
    }

    /**
     * Reloads data from Android SharedPreferences
     *
     * Note: Call this method once a session has been loaded / updated with a new value
     */
    fun refreshData() {
        // The in-memory fields are otherwise set only at construction and by storeCredentials, so
        // preferences written any other way are not seen until this runs.
        accessToken = storageHelper.getEncryptedString(KEY_ACCESS_TOKEN)
        tokenExpireTime = storageHelper.getInt(KEY_EXPIRE_TIME)
        refreshToken = storageHelper.getEncryptedString(KEY_REFRESH_TOKEN)
        authenticated = storageHelper.getBool(KEY_USER_AUTHENTICATED)
        userId = storageHelper.getInt(KEY_USER_ID)
    }

    /**
     * Store credentials
     *
     * @param accessToken [String] access token
     * @param expiresAt [Int] expire time
     * @param refreshToken [String] refresh token
     */
    @VisibleForTesting
    fun storeCredentials(accessToken: String, expiresAt: Int, refreshToken: String) {
        this.accessToken = accessToken
        this.tokenExpireTime = expiresAt
        this.refreshToken = refreshToken
        // Storing an empty access token therefore turns off the refresh path in getAccessToken.
        this.authenticated = accessToken.isNotEmpty()

        storageHelper.setEncryptedString(KEY_ACCESS_TOKEN, this.accessToken)
        storageHelper.setEncryptedString(KEY_REFRESH_TOKEN, this.refreshToken)
        storageHelper.setInt(KEY_EXPIRE_TIME, this.tokenExpireTime)
        storageHelper.setBool(KEY_USER_AUTHENTICATED, this.authenticated)
    }

    @VisibleForTesting
    fun isTokenTimeToRefresh(): Boolean {
        val timeTilRefresh = getTimeUntilRefresh()
        SNLog.v(TAG, "Time until refresh -> ${timeTilRefresh}")
        // With tokenExpireTime 10000 and a current time of 9500 this gives 500 seconds, below the
        // default 600, so a refresh happens; an already expired token gives a negative value and
        // also refreshes.
        return timeTilRefresh < tokenRenewThreshold
    }

    private fun getTimeUntilRefresh(): Int {
        return tokenExpireTime - timeManager.getUnixTimeInSeconds()
    }

    /**
     * Clears session
     */
    fun clear() {
        // refreshData must follow so the in-memory fields are reloaded from the cleared storage
        // instead of keeping the old tokens.
        storageHelper.clear()
        refreshData()
    }

    companion object {
        private const val GA_LABEL = "Login"
        private const val GA_ACTION_OAUTH_REFRESH = "AttemptOauthRefresh"
        private const val GA_LABEL_SUCCESS = "Success"
        private const val GA_LABEL_FAILED = "Failed - "
        private val TAG: String = SessionManager::class.java.simpleName

        private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
        private const val KEY_EXPIRE_TIME = "KEY_EXPIRE_TIME"
        private const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
        private const val KEY_USER_AUTHENTICATED = "KEY_USER_AUTHENTICATED"
        private const val KEY_USER_ID = "KEY_USER_ID"

        /**
         * In seconds, matching the Unix-second arithmetic in getTimeUntilRefresh.
         */
        private const val REFRESH_TOKEN_RENEW_TIME = 600

    }
}
