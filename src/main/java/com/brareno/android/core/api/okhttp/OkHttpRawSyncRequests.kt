/*
 * Runs one blocking PUT of a raw body to a given URL, executed through Firebase Performance's
 * OkHttp wrapper for network tracing. Each call builds its own client. That client has user-agent
 * and remote-logging network interceptors, an optional Stetho inspector, and 120-second connect,
 * write and read timeouts.
 */
package com.brareno.android.core.api.okhttp

import android.content.Context

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object OkHttpRawSyncRequests {
    private const val DEFAULT_CONNECT_TIME_SECONDS = 120

    @Throws(Exception::class)
    fun putRawSync(url: String, requestBody: RequestBody, context: Context, spyStethos: Boolean): Response {
        // Executes on the calling thread and returns the response open, so the caller must close
        // its body.
        return FirebasePerfOkHttpClient.execute(buildRawPutRequest(url, requestBody, context, spyStethos))
    }

    private fun buildRawPutRequest(url: String, requestBody: RequestBody, context: Context, spyStethos: Boolean): Call {
        val requestBuilder = Request.Builder()
                .url(url)
                .put(requestBody)

        return buildBaseRequest(context, spyStethos, requestBuilder)
    }

    /**
     * A new client per call means no connection pool or interceptor state is shared between
     * requests.
     */
    private fun buildBaseRequest(context: Context, spyStethos: Boolean, requestBuilder: Request.Builder): Call {
        val httpBuilder = OkHttpClient.Builder()
        httpBuilder.addNetworkInterceptor(UserAgentInterceptor(UserAgentInterceptor.getUserAgent(context)))
        httpBuilder.addNetworkInterceptor(RemoteLoggingInterceptor())
        if (spyStethos) {
            // Added last, so it sees headers the earlier network interceptors have set.
            httpBuilder.addNetworkInterceptor(StethoInterceptor())
        }
        httpBuilder.connectTimeout(DEFAULT_CONNECT_TIME_SECONDS.toLong(), TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_CONNECT_TIME_SECONDS.toLong(), TimeUnit.SECONDS)
                .readTimeout(DEFAULT_CONNECT_TIME_SECONDS.toLong(), TimeUnit.SECONDS)
        return httpBuilder.build().newCall(requestBuilder.build())
    }
}
