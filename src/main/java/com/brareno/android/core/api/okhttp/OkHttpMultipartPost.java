/*
 * Sends a POST with a caller-supplied body to a path under the shared Api base URL, either
 * asynchronously with a listener callback or synchronously returning the Response. Both entry
 * points go through buildRequest. It attaches the version-one API headers and builds a fresh
 * OkHttpClient for each call, with user-agent and remote-logging network interceptors, an optional
 * Stetho interceptor, and equal connect, write and read timeouts. Calls are dispatched through
 * FirebasePerfOkHttpClient rather than directly on the Call.
 */
package com.brareno.android.core.api.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.baserequest.Headers;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.utils.logging.SNLog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Use OkHttp to perform multipart POST requests with streamed content
 */
public final class OkHttpMultipartPost {

    private static final String TAG = OkHttpMultipartPost.class.getSimpleName();

    /**
     * Used in seconds for all three of the client's timeouts: connect, write and read.
     */
    private static final int DEFAULT_CONNECT_TIME_SECONDS = 120;
    
    private OkHttpMultipartPost(){}

    public static void post(String path, RequestBody body, Context context, boolean responseFromFakeApi, @Nullable final ApiSingleObserver<Response> listener){
        Call formUploadRequest = buildRequest(path, body, context, responseFromFakeApi);
        FirebasePerfOkHttpClient.enqueue(formUploadRequest, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                SNLog.e(TAG, "Error sending file", e);
                // With no listener a failure is only logged.
                if(listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                SNLog.v(TAG, "Successful file upload!");
                // OkHttp sends any HTTP status here, including 4xx and 5xx, and only transport
                // failures to onFailure. A listener receives the open Response and must close it.
                // Without one, the response is closed here so its connection is released.
                if(listener != null) {
                    listener.onSuccess(response);
                } else {
                    response.close();
                }
            }
        });
    }

    public static Response postSync(String path, RequestBody body, Context context, boolean responseFromFakeApi) throws Exception {
        Call formUploadRequest = buildRequest(path, body, context, responseFromFakeApi);
        // Blocks the calling thread until the response arrives and throws on I/O failure. The
        // caller owns the returned Response and must close it.
        return FirebasePerfOkHttpClient.execute(formUploadRequest);
    }

    /**
     * Constructs the request with correctly formatted api headers and custom connection timeouts.
     * @param path relative url to the endpoint path
     * @param body the request body
     * @param context the android context
     * @param responseFromFakeApi whether our package is setup to run against a Stetho-powered fake api
     * @return Call with preconfigured request and associated httpclient
     */
    private static Call buildRequest(String path, RequestBody body, Context context, boolean responseFromFakeApi){
        String base = Api.getInstance().getBaseUrl();
        // Plain concatenation with no separator inserted, so either the base must end with a slash
        // or the path must start with one.
        String url = base + path;

        Headers rawHeaders = new Headers(Headers.Version.V1);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);
        // addHeader appends, so a name repeated across calls would be sent more than once rather
        // than replaced.
        for(Map.Entry<String, String> header: rawHeaders.getHeaders().entrySet()){
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Network interceptors run in the order added. RemoteLoggingInterceptor therefore sees the
        // request after this one has set User-Agent.
        clientBuilder.addNetworkInterceptor(new UserAgentInterceptor(UserAgentInterceptor.getUserAgent(context)));
        clientBuilder.addNetworkInterceptor(new RemoteLoggingInterceptor());
        if(responseFromFakeApi) {
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        }
        clientBuilder.connectTimeout(DEFAULT_CONNECT_TIME_SECONDS, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(DEFAULT_CONNECT_TIME_SECONDS, TimeUnit.SECONDS);
        clientBuilder.readTimeout(DEFAULT_CONNECT_TIME_SECONDS, TimeUnit.SECONDS);
        // Built anew on every call, so these interceptors and timeouts apply only to this
        // request's client.
        OkHttpClient httpClient = clientBuilder.build();

        return httpClient.newCall(request);
    }
}
