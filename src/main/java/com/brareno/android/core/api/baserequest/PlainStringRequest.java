package com.brareno.android.core.api.baserequest;

import androidx.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brareno.android.utils.logging.LogLevel;
import com.brareno.android.utils.logging.SNLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * String request with an optional JSON body. init does not create the header map, so setHeaders
 * must be called before addHeader or before the request is sent. Otherwise both throw on a null
 * map.
 */
public class PlainStringRequest extends StringRequest {
    private static final String TAG = PlainStringRequest.class.getSimpleName();
    /**
     * Kept separately for the method name in log output.
     */
    private int mMethod;
    private JSONObject mBody;
    private String mUrl;
    private HashMap<String, String> mHeaders;

    /**
     * Standard string request constructor
     *
     * @param method        integer value specifying POST, GET, PUT, etc.
     * @param url           service endpoint
     * @param listener      Listener for the service response
     * @param errorListener Error Listener for the service response
     */
    public PlainStringRequest(int method, String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        init(method, url);
    }

    /**
     * Simpler GET request constructor
     *
     * @param url      service endpoint
     * @param listener Listener for the service response
     */
    public PlainStringRequest(String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        init(Method.GET, url);
    }

    private void init(int method, String url) {
        mMethod = method;
        mUrl = url;
        // Uses the same 30-second timeout with no retries as JsonStringRequest.
        setRetryPolicy(new DefaultRetryPolicy(JsonStringRequest.SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void deliverResponse(String response) {
        // The listener runs first; the full response body is then logged at info level.
        super.deliverResponse(response);
        SNLog.i(this, "Received JSON response: " + response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        SNLog.v(TAG, "URL: " + mUrl);
        SNLog.v(TAG, "Method: " + getMethodString());
        // only header names are logged, values may hold credentials
        SNLog.v(TAG, "Headers: " + mHeaders.keySet());
        return mHeaders;
    }

    /**
     * Set the request headers
     *
     * @param headers
     */
    public void setHeaders(@NonNull final HashMap<String, String> headers) {
        mHeaders = headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        SNLog.v(TAG, "body: " + mBody);
        // Without a JSON body, StringRequest's default body is used, which is built from
        // getParams.
        if (mBody == null)
        {
            return super.getBody();
        }
        else
        {
            // Encoded with the platform default charset, which is UTF-8 on Android.
            return mBody.toString().getBytes();
        }
    }

    /**
     * Add body as JSON object
     *
     * @param body
     */
    public void setBody(JSONObject body) {
        mBody = body;
    }

    @Override
    public String getBodyContentType() {
        // The content type switches to JSON only when a body was set, so it stays in step with
        // getBody.
        if (mBody == null)
        {
            return super.getBodyContentType();
        }
        else
        {
            return "application/json; charset=" + getParamsEncoding();
        }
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

    /**
     * These codes match Volley's Request.Method values: 0 GET, 1 POST, 2 PUT, 3 DELETE.
     */
    private String getMethodString() {
        switch (mMethod) {
            case 0:
                return "GET";
            case 1:
                return "POST";
            case 2:
                return "PUT";
            case 3:
                return "DELETE";
        }
        return "Unknown";
    }

    @Override
    public void deliverError(VolleyError error) {
        // The server's error payload is dumped only at verbose level, before the normal error
        // delivery.
        if (SNLog.wouldLogLocal(LogLevel.VERBOSE)) {
            printServerErrorPayload(error);
        }
        super.deliverError(error);
    }

    private void printServerErrorPayload(VolleyError error) {
        SNLog.v(TAG, "Error " + error);
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            byte[] data = response.data;
            if (data != null) {
                SNLog.v(TAG, new String(data));
            }
        }
    }
}
