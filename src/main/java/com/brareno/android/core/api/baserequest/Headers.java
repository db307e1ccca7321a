/*
 * Builds the HTTP header map for an API call, either from a fixed Version or from an
 * EndPointConfig. Each constructor creates a fresh map and first adds the auth headers and
 * Cache-Control. It then puts the Accept and x-sports-version values that match the chosen version
 * and, for a config, an optional X-Request-Id. Callers read the finished map with getHeaders and
 * can adjust it through addHeader, removeHeader and setContentTypeJson.
 */
package com.brareno.android.core.api.baserequest;

import androidx.annotation.Nullable;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.core.api.utils.AuthKeyGenerator;
import com.brareno.android.utils.datetime.DateUtils;

import java.util.HashMap;

public class Headers {

    public enum Version {V1, V2, V3};

    private static final String KEY_ACCEPT = "Accept";
    private static final String KEY_REQUEST_ID = "X-Request-Id";
    private static final String KEY_AUTHORIZATION = "Authorization";
    private static final String KEY_AUTH_CLIENT_ID = "auth-client-id";
    private static final String KEY_AUTH_TIMESTAMP = "auth-timestamp";
    private static final String KEY_AUTH_KEY = "auth-key";
    private static final String KEY_SPORTS_VERSION = "x-sports-version";
    private static final String KEY_CACHE_CONTROL = "Cache-Control";
    private static final String NO_CACHE = "no-cache";
    private static final String KEY_CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_JSON = "application/json";

    /**
     * The shared Api instance supplies the login state, the bearer token and the client
     * credentials used by addStandardHeaders.
     */
    private final Api mApi;
    private HashMap<String,String> mHeaders;
    public Headers(Version version) {
        mApi = Api.getInstance();
        setHeaders(version);
    }

    public Headers(EndPointConfig endPointConfig) {
        mApi = Api.getInstance();
        setHeaders(endPointConfig);
    }

    private void setHeaders(Version version) {
        mHeaders = new HashMap<>();
        addStandardHeaders();
        // V3 has no case here, so it gets only the auth and Cache-Control headers, with no Accept
        // or x-sports-version.
        switch (version) {
            case V1:
                setV1AcceptHeader();
                setSportVersionV1();
                break;
            case V2:
                setV2AcceptHeader();
                setSportVersionV2();
                break;
        }
    }

    /**
     * Returns the live map rather than a copy, so later addHeader or removeHeader calls show up in
     * it.
     */
    public HashMap<String,String> getHeaders() {
        return mHeaders;
    }

    private void setHeaders(EndPointConfig endPointConfig) {
        mHeaders = new HashMap<>();
        addStandardHeaders(endPointConfig);
        // Each check is independent; a later put on the same key would overwrite an earlier one.
        if (endPointConfig.isV1ApiVersion()) {
            setV1AcceptHeader();
        }
        if (endPointConfig.isV2ApiVersion()) {
            setV2AcceptHeader();
        }
        if (endPointConfig.isV1SportHeader()) {
            setSportVersionV1();
        }
        if (endPointConfig.isV2SportVersion()) {
            setSportVersionV2();
        }
        if (endPointConfig.getRequestId() != null) {
            setRequestId(endPointConfig.getRequestId());
        }
    }

    private void addStandardHeaders() {
        addStandardHeaders(null);
    }

    private void addStandardHeaders(@Nullable EndPointConfig endPointConfig) {
        // A null config counts as authenticated, so the Version constructors send the bearer token
        // whenever the Api is logged in.
        boolean isAuthenticatedRequest = endPointConfig == null || endPointConfig.isAuthenticatedRequest();

        if (mApi.isAuthenticated() && isAuthenticatedRequest) {
            mHeaders.put(KEY_AUTHORIZATION, "Bearer " + mApi.getToken());
        } else {
            // Without a bearer token the request is signed instead, with the client id, a
            // timestamp in seconds, and a key derived from the client id, the secret and that same
            // timestamp string.
            String unixTimeInSeconds;
            // The config's timestamp is used only when external time is enabled and the value is
            // positive; zero or a negative value falls back to the device clock.
            if (endPointConfig != null && endPointConfig.isUseExternalTimeForClientAuth() && endPointConfig.getTimeStamp() > 0) {
                unixTimeInSeconds = Long.toString(endPointConfig.getTimeStamp());
            } else {
                unixTimeInSeconds = Integer.toString(DateUtils.getUnixTimeInSeconds());
            }
            mHeaders.put(KEY_AUTH_CLIENT_ID, mApi.getClientId());
            mHeaders.put(KEY_AUTH_TIMESTAMP, unixTimeInSeconds);
            mHeaders.put(KEY_AUTH_KEY, AuthKeyGenerator.generateAuthKey2(mApi.getClientId(), mApi.getClientSecret(), unixTimeInSeconds));
        }
        // Added in both branches, so every header set disables caching.
        mHeaders.put(KEY_CACHE_CONTROL, NO_CACHE);
    }

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public void removeHeader(String key) {
        if (mHeaders.containsKey(key)) {
            mHeaders.remove(key);
        }
    }

    public void setContentTypeJson() {
        mHeaders.put(KEY_CONTENT_TYPE, APPLICATION_JSON);
    }

    private void setV2AcceptHeader() {
        mHeaders.put(KEY_ACCEPT, "application/vnd.stat-ngin.v2,application/vnd.ngin-api.v2,application/json");
    }

    private void setV1AcceptHeader() {
        mHeaders.put(KEY_ACCEPT, "application/vnd.stat-ngin.v1,application/vnd.ngin-api.v1,application/json");
    }

    private void setSportVersionV2() {
        mHeaders.put(KEY_SPORTS_VERSION, "v2");
    }

    private void setSportVersionV1() {
        mHeaders.put(KEY_SPORTS_VERSION, "v1");
    }

    private void setRequestId(String requestId) {
        mHeaders.put(KEY_REQUEST_ID, requestId);
    }
}
