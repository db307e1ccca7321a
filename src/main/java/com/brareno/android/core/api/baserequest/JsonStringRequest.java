package com.brareno.android.core.api.baserequest;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.rx.ResponseError;
import com.brareno.android.utils.BusProvider;
import com.brareno.android.utils.logging.LogLevel;
import com.brareno.android.utils.logging.SNLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley request that delivers the raw response body as a String. Headers start empty and are not
 * taken from the Headers class automatically.
 */
public class JsonStringRequest extends JsonRequest<String> {
    public static final int SOCKET_TIMEOUT_MS = 1000 * 30; // 30 seconds
    private String mUrl = null;
    private Request.Priority mPriority = Request.Priority.NORMAL;
    private Gson mGson;
    private HashMap<String, String> mHeaders;

    /**
     * Standard JSON request constructor
     *
     * @param method        integer value specifying POST, GET, PUT, etc.
     * @param url           service endpoint
     * @param listener      Listener for the service response
     * @param errorListener Error Listener for the service response
     */
    public JsonStringRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        // A null body is passed, so these requests send no body.
        super(method, url, null, listener, errorListener);
        init(url);
    }

    /**
     * Simpler JSON request constructor
     *
     * @param method   integer value specifying POST, GET, PUT, etc.
     * @param url      service endpoint
     * @param listener Listener for the service response
     */
    public JsonStringRequest(int method, String url, Response.Listener<String> listener) {
        super(method, url, null, listener, getDefaultErrorListener());
        init(url);
    }

    /**
     * Simplest JSON request constructor
     *
     * @param method integer value specifying POST, GET, PUT, etc.
     * @param url    service endpoint
     */
    public JsonStringRequest(int method, String url) {
        // Without a listener, a successful response string is posted on the BusProvider bus.
        super(method, url, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                BusProvider.getInstance().post(response);
            }
        }, getDefaultErrorListener());
        init(url);
    }


    /**
     * Standard constructor with body
     *
     * @param method        integer value specifying POST, GET, PUT, etc.
     * @param url           service endpoint
     * @param listener      Listener for the service response
     * @param errorListener Error Listener for the service response
     */
    public JsonStringRequest(int method, String url, String jsonRequest, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        init(url);
    }

    /**
     * Standard JSON request constructor with JSONObject body
     *
     * @param method  integer value specifying POST, GET, PUT, etc.
     * @param url     service endpoint
     * @param jsonObj The JSON request object
     */
    public JsonStringRequest(int method, String url, JSONObject jsonObj) {
        // jsonObj is turned into a string here, so a null jsonObj throws before the request
        // exists.
        super(method, url, jsonObj.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                BusProvider.getInstance().post(response);
            }
        }, getDefaultErrorListener());
        init(url);
    }

    /**
     * Simpler JSON request constructor with JSONObject body
     *
     * @param method   integer value specifying POST, GET, PUT, etc.
     * @param url      service endpoint
     * @param jsonObj  The JSON request object
     * @param listener Listener for the service response
     */
    public JsonStringRequest(int method, String url, JSONObject jsonObj, Response.Listener<String> listener) {
        super(method, url, jsonObj.toString(), listener, getDefaultErrorListener());
        init(url);
    }

    /**
     * Standard constructor with body and JSONObject body
     *
     * @param method        integer value specifying POST, GET, PUT, etc.
     * @param url           service endpoint
     * @param jsonRequest   object to deliver
     * @param listener      Listener for the service response
     * @param errorListener Error Listener for the service response
     */
    public JsonStringRequest(int method, String url, JSONObject jsonRequest, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, jsonRequest.toString(), listener, errorListener);
        init(url);
    }

    /**
     * This is static because it is built inside super(...) arguments, where instance members are
     * not yet usable. Errors go onto the bus as a ResponseError tagged with String.class.
     */
    private static Response.ErrorListener getDefaultErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ResponseError responseError = new ResponseError(volleyError, String.class);
                BusProvider.getInstance().post(responseError);
            }
        };
    }

    private void init(String url) {
        mUrl = url;
        // Waits 30 seconds with 0 retries, so a timed-out request, POST included, is never resent.
        // The backoff multiplier has no effect with zero retries.
        setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mHeaders = new HashMap<String, String>();
        mGson = Api.getGson();
        SNLog.i(this, "URL: " + url);
        SNLog.i(this, "Request method: " + getMethodString(this.getMethod()));
    }

    /**
     * Returns the live map, so later addHeader calls still affect the request until Volley reads
     * the headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        // only header names are logged, values may hold credentials
        SNLog.i(this, "Headers: " + mHeaders.keySet());
        return mHeaders;
    }

    /**
     * Set the request headers
     *
     * @param headers
     */
    public void setHeaders(@NonNull final HashMap<String, String> headers) {
        // Keeps the caller's map rather than a copy, so later addHeader calls write into that same
        // map.
        mHeaders = headers;
    }

    /**
     * Add header as HashMap String key to String value
     *
     * @param key   String
     * @param value String
     */
    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    @Override
    protected void deliverResponse(String response) {
        super.deliverResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // The raw error body is logged only when verbose logging is on. The error listener then
        // runs as usual.
        if (SNLog.wouldLogLocal(LogLevel.VERBOSE)) {
            printServerErrorPayload(error);
        }
        super.deliverError(error);
    }

    private void printServerErrorPayload(VolleyError error) {
        SNLog.v(mUrl, "Error " + error);
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            byte[] data = response.data;
            if (data != null) {
                SNLog.v(this, new String(data));
            }
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response Content-Type. When none is given, Volley's
            // default charset is used.
            final String json =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            SNLog.v(mUrl, "Response JSON: " + json);
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any decoding failure becomes a ParseError and reaches the error listener instead of
            // throwing.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Request.Priority getPriority() {
        return mPriority;
    }

    public void setPriority(Request.Priority priority) {
        mPriority = priority;
    }

    /**
     * These codes match Volley's Request.Method values: 0 GET, 1 POST, 2 PUT.
     */
    private String getMethodString(int method) {
        switch (method) {
            case 0:
                return "GET";
            case 1:
                return "POST";
            case 2:
                return "PUT";
        }
        return "Unknown";
    }

}
