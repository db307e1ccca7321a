/*
 * Adds one of two authorization schemes to each outgoing OkHttp request, chosen by whether the
 * request carries an UnauthenticatedRequest tag. Untagged requests get a bearer token from the
 * session manager. The token is fetched on the interceptor's thread, using an auth service built
 * from the user-service Retrofit instance and the configured client id and secret. Tagged requests
 * instead get the client id, a Unix timestamp and a key derived from the id, the secret and that
 * timestamp.
 */
package com.brareno.android.core.api.okhttp

import com.brareno.android.core.api.Api
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.retrofit.RetrofitAuthService
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.SessionManager
import com.brareno.android.core.api.utils.AuthKeyGenerator
import com.brareno.android.utils.datetime.DateUtils

import java.io.IOException

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Provides authorization headers to requests.
 */
class AuthorizationInterceptor(private val retrofitManager: RetrofitManager) : Interceptor, KoinComponent {
    /**
     * Koin resolves these lazily on first access, so Koin must be started before the first request
     * passes through.
     */
    private val sessionManager by inject<SessionManager>()
    private val appConfig by inject<AppConfig>()
    private val api = Api.getInstance()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return if (request.tag(UnauthenticatedRequest::class.java) == null) {
            // intercept is synchronous, so runBlocking holds the OkHttp thread until the
            // suspending token lookup returns.
            val accessToken = runBlocking {
                sessionManager.getAccessToken(
                        retrofitManager.userServiceRetrofit.create(RetrofitAuthService::class.java),
                        appConfig.clientId,
                        appConfig.clientSecret
                )
            }

            // addHeader appends rather than replaces, so an Authorization header already on the
            // request is kept alongside this one.
            val authenticatedRequest = request.newBuilder()
                    .addHeader(KEY_AUTHORIZATION, BEARER + " " + accessToken)
                    .build()

            chain.proceed(authenticatedRequest)
        } else {
            // The same string is both sent and fed into the key, so the server can recompute the
            // key from the headers.
            val timestamp = DateUtils.getUnixTimeInSeconds().toString()
            val authenticatedRequest = request.newBuilder()
                    .addHeader(KEY_AUTH_CLIENT_ID, api.getClientId())
                    .addHeader(KEY_AUTH_TIMESTAMP, timestamp)
                    .addHeader(KEY_AUTH_KEY,
                            AuthKeyGenerator.generateAuthKey2(api.getClientId(),
                                    api.getClientSecret(),
                                    timestamp))
                    .build()

            chain.proceed(authenticatedRequest)
        }
    }

    companion object {
        private const val KEY_AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"

        private const val KEY_AUTH_CLIENT_ID = "auth-client-id"
        private const val KEY_AUTH_KEY = "auth-key"
        private const val KEY_AUTH_TIMESTAMP = "auth-timestamp"
    }
}
