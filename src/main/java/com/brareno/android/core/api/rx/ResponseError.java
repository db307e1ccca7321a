/*
 * Describes a failed Volley request together with the response class the caller expected. The
 * failure can be classified as a network or auth problem, and the HTTP status can be read from it.
 * getErrorMessageClass decodes the error body into an ErrorMessage on first use and caches it in
 * mError. Later calls return the cached value without parsing again.
 */
package com.brareno.android.core.api.rx;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brareno.android.utils.logging.SNLog;

public class ResponseError {
    private static final String TAG = ResponseError.class.getSimpleName();
    private final VolleyError mVolleyError;
    private final Class<?> mExpectedResponseClass;
    private ErrorMessage mError;

    public ResponseError(VolleyError volleyError, Class<?> expectedClass) {
        mVolleyError = volleyError;
        mExpectedResponseClass = expectedClass;
    }

    public boolean isNetworkError() {
        // Failures where no usable HTTP answer came back, such as no connection, a broken network
        // or a timeout.
        return mVolleyError instanceof NoConnectionError ||
                mVolleyError instanceof NetworkError ||
                mVolleyError instanceof TimeoutError;
    }

    public boolean isAuthError() {
        // A ServerError counts as an auth error for any status below 500, so 403 gives true and
        // 503 gives false. A ServerError without a network response has code -1, which also gives
        // true.
        return mVolleyError instanceof AuthFailureError ||
                (mVolleyError instanceof ServerError && getErrorCode() < 500);
    }

    public int getErrorCode() {
        // -1 means no HTTP response was received.
        return (mVolleyError != null && mVolleyError.networkResponse != null) ? mVolleyError.networkResponse.statusCode : -1;
    }


    @Nullable
    public ErrorMessage getErrorMessageClass() {
        // The lazy parse runs only once mError is set, so a failed parse that leaves it null is
        // retried on the next call.
        if (mError == null) {
            // A null networkResponse makes the next line throw a NullPointerException, which the
            // outer catch turns into an empty ErrorMessage.
            NetworkResponse errorResponse = mVolleyError.networkResponse;
            try {
                // The body is decoded with the charset named in the response headers, as Volley's
                // HttpHeaderParser reports it.
                String response = new String(errorResponse.data, HttpHeaderParser.parseCharset(errorResponse.headers));
                SNLog.w(TAG, "Response Error: " + response);
                try {
                    // The full shape is tried first. If "error" is a string, Gson cannot read it
                    // as the nested object and throws, which sends parsing to the terse fallback.
                    mError = new Gson().fromJson(response, ErrorMessage.class);
                } catch (JsonSyntaxException e) {
                    try {
                        // mError is assigned before the terse parse, so even if that parse fails
                        // the caller still gets a non-null ErrorMessage whose message is "".
                        mError = new ErrorMessage();
                        mError.errorTerse = new Gson().fromJson(response, ErrorMessage.ErrorTerse.class);
                    } catch (JsonSyntaxException e1) {
                        SNLog.w(TAG, "Unable to parse error message");
                    }
                }
            } catch (Exception e) {
                SNLog.w(TAG, "Unable to parse error response");
                // This keeps any ErrorMessage already assigned and otherwise supplies an empty
                // one, whose getErrorMessage returns "".
                if (null == mError) {
                    mError = new ErrorMessage();
                }
            }
        }
        return mError;
    }

    public Class<?> getExpectedResponseClass() {
        return mExpectedResponseClass;
    }

    public VolleyError getVolleyError() {
        return mVolleyError;
    }
}
