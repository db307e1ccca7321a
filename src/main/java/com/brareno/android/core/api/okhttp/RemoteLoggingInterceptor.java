/*
 * Network interceptor that passes each request on unchanged. When the response status is 400 or
 * above, except 401, it logs the URL, a filtered copy of the request headers and the response body
 * as text. It then reports a generic exception through SNLog. The body is read from a buffered
 * copy, so the caller still receives the response with its body unread.
 */
package com.brareno.android.core.api.okhttp;

import com.brareno.android.utils.logging.LogLevel;
import com.brareno.android.utils.logging.SNLog;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class RemoteLoggingInterceptor implements Interceptor {

    private static final String RESPONSE_NO_BODY = "NO BODY";
    private static final String RESPONSE_BODY_ERROR = "Couldn't decode the response body; charset is likely malformed.";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String LOG_TAG = "RemoteLoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Response response = chain.proceed(request);

        int status = response.code();
        // For example 404 and 500 are logged, while 401, 302 and 200 are not.
        if(status >= 400 && status != 401) {
            logResponse(request, response);
        }

        return response;
    }

    private void logResponse(Request request, Response response) {

        String responseBody = getResponseBodyNondestructive(response);

        // Each pattern drops a whole header line in multiline mode. Only the Authorization pattern
        // is case-insensitive, so a lower-case "host" line would stay.
        String headers = request.headers().toString()
                .replaceAll("(?m)^Cache-Control.*(?:\r?\n)?", "")
                .replaceAll("(?m)^Accept-Encoding.*(?:\r?\n)?", "")
                .replaceAll("(?m)^Host.*(?:\r?\n)?", "")
                .replaceAll("(?m)^Connection.*(?:\r?\n)?", "")
                .replaceAll("(?im)^Authorization.*(?:\r?\n)?", "");

        String logMessage = String.format(
                Locale.getDefault(),
                "API Error (%d) %s\n" +
                        "Headers:\n%s\n" +
                        "Body:%s\n",
                response.code(),
                request.url().toString(),
                headers,
                responseBody
        );
        SNLog.log(LogLevel.INFO, LOG_TAG, logMessage);
        SNLog.logException(new Exception("API Error"));
    }

    private String getResponseBodyNondestructive(Response response){
        ResponseBody responseBody = response.body();
        try {
            BufferedSource source = responseBody.source();
            // Loads the whole body into the source's buffer without consuming it, so the full body
            // is held in memory.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return RESPONSE_BODY_ERROR;
                }
            }

            // A non-text body yields the error text, not the raw bytes.
            if (!isPlaintext(buffer)) {
                return RESPONSE_BODY_ERROR;
            }

            if (responseBody.contentLength() != 0) {
                // Reading from a clone leaves the original buffer intact for the downstream
                // reader. A contentLength of -1 (unknown) also takes this branch.
                return buffer.clone().readString(charset);
            } else {
                return RESPONSE_NO_BODY;
            }
        } catch (IOException e) {
            return RESPONSE_BODY_ERROR;
        }
    }

    /**
     * Heuristic check that copies at most the first 64 bytes and decodes up to 16 UTF-8 code
     * points from them. Any control character other than whitespace, such as NUL, marks the data
     * as non-text, while tab, CR and LF pass. An empty buffer yields true.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
