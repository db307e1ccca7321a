package com.brareno.android.core.api.okhttp;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An implementation of {@link BaseHttpStack} that uses OkHttp to process all http requests.
 */
public final class OkHttpStack extends BaseHttpStack {

    /**
     * Base client; each request gets a copy through newBuilder that shares its connection pool and
     * only changes the timeouts.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Ensures that headers are correctly sent on each request.
     * @param builder The builder used to build the request.
     * @param request The request.
     * @param additionalHeaders Additional headers set for the request.
     * @throws AuthFailureError
     */
    private void setHeaders(Request.Builder builder, com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError {
        // addHeader keeps duplicates instead of replacing them. A name present both here and in
        // additionalHeaders is sent twice, with the request's value first.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }

        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
    }

    /**
     * Helper method to convert OkHttp headers to {@link Header} headers.
     * @param headers The OkHttp headers.
     * @return List of converted {@link Header} headers.
     */
    private List<Header> mapHeaders(Headers headers) {
        List<Header> result = new ArrayList<>();
        // Reads by index so that each repeated header name becomes its own entry.
        for (int i = 0, size = headers.size(); i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (name != null) {
                result.add(new Header(name, value));
            }
        }
        return result;
    }

    /**
     * Sets connection parameters for the request
     *
     * @param builder Pre-configured request builder
     */
    private void setConnectionParameters(Request.Builder builder, com.android.volley.Request<?> request) throws AuthFailureError {
        // Get the RequestBody for simple request types and not-so-simple request types.
        switch (request.getMethod()) {
            // Legacy Volley mode: a null body becomes a GET; otherwise it is a POST typed by the
            // request's content type.
            case com.android.volley.Request.Method.DEPRECATED_GET_OR_POST: {
                byte[] postBody = request.getBody();
                if (postBody == null) {
                    builder.get();
                } else {
                    MediaType mediaType = MediaType.parse(request.getBodyContentType());
                    builder.post(RequestBody.create(mediaType, postBody));
                }
                break;
            }
            case com.android.volley.Request.Method.GET: {
                builder.get();
                break;
            }
            case com.android.volley.Request.Method.POST: {
                // createRequestBody returns null when the Volley request has no body. OkHttp
                // rejects a null body for POST, PUT and PATCH, so those requests must carry one.
                // DELETE accepts null.
                builder.post(createNonNullRequestBody(request));
                break;
            }
            case com.android.volley.Request.Method.PUT: {
                builder.put(createNonNullRequestBody(request));
                break;
            }
            case com.android.volley.Request.Method.DELETE: {
                builder.delete(createRequestBody(request));
                break;
            }
            case com.android.volley.Request.Method.HEAD: {
                builder.head();
                break;
            }
            case com.android.volley.Request.Method.OPTIONS: {
                builder.method("OPTIONS", null);
                break;
            }
            case com.android.volley.Request.Method.TRACE: {
                builder.method("TRACE", null);
                break;
            }
            case com.android.volley.Request.Method.PATCH: {
                builder.patch(createNonNullRequestBody(request));
                break;
            }
            default: {
                // Any method code not listed above aborts the request before anything is sent.
                throw new IllegalStateException("Unknown method type.");
            }
        }
    }

    /**
     * Helper method that converts the given byte[] request body to a {@link RequestBody} that can be sent.
     * @param request The request.
     * @return A {@link RequestBody} representation of the given request body.
     * @throws AuthFailureError
     */
    @Nullable
    private RequestBody createRequestBody(com.android.volley.Request request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) return null;

        // MediaType.parse yields null for an unparseable type, and the body is then sent without a
        // Content-Type.
        MediaType mediaType = MediaType.parse(request.getBodyContentType());
        return RequestBody.create(mediaType, body);
    }

    /**
     * Like {@link #createRequestBody}, but gives an empty body when the request has none.
     */
    private RequestBody createNonNullRequestBody(com.android.volley.Request request) throws AuthFailureError {
        RequestBody body = createRequestBody(request);
        return body != null ? body : RequestBody.create(null, new byte[0]);
    }

    /**
     * Overridden method that provides support for OkHttp.
     * @param request The desired request.
     * @param additionalHeaders Additional {@link Request} headers.
     * @return {@link HttpResponse}.
     * @throws IOException
     * @throws AuthFailureError
     */
    @Override
    public HttpResponse executeRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Volley's per-request timeout, in milliseconds, is applied to connect, read and write
        // alike.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);
        builder.readTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();

        Request.Builder builderRequest = new Request.Builder();
        builderRequest.url(request.getUrl());
        // headers
        setHeaders(builderRequest, request, additionalHeaders);
        // parameters
        setConnectionParameters(builderRequest, request);
        // perform request
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(builderRequest.build()));
        // A missing body gives a null stream and a length of 0.
        ResponseBody body = response.body();
        InputStream stream = body == null ? null : body.byteStream();
        // OkHttp reports -1 when the length is unknown, and that value is passed on unchanged.
        int contentLength = body == null ? 0 : (int) body.contentLength();
        // The response stays open and the stream is its only handle, so whoever consumes the
        // HttpResponse must close the stream.
        return new HttpResponse(
                response.code(),
                mapHeaders(response.headers()),
                contentLength,
                stream);
    }

}
