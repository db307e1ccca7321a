package com.brareno.android.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.brareno.android.core.R;
import com.brareno.android.core.api.baserequest.JsonStringRequest;
import com.brareno.android.core.api.loginmanager.LoginManager;
import com.brareno.android.core.api.loginmanager.LoginManagerKt;
import com.brareno.android.core.api.okhttp.OkHttpStack;
import com.brareno.android.core.api.okhttp.RemoteLoggingInterceptor;
import com.brareno.android.core.api.okhttp.UserAgentInterceptor;
import com.brareno.android.core.di.GsonDefinition;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.prefs.ISharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.java.KoinJavaComponent;

/**
 * The legacy (Volley) API client: server hosts and scheme, OAuth client credentials, the signed-in
 * user's tokens and the request queue that every EndPointConfig request goes through.
 *
 * Tokens live in the API preferences under the same keys as {@link
 * com.brareno.android.core.api.retrofit.SessionManager}, and are read from there on every call, so
 * a refresh made on either side is seen by both.
 */
public final class Api {
    private static final String TAG = "Api";

    private static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    private static final String KEY_EXPIRE_TIME = "KEY_EXPIRE_TIME";
    private static final String KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN";
    private static final String KEY_USER_AUTHENTICATED = "KEY_USER_AUTHENTICATED";
    private static final String KEY_USER_ID = "KEY_USER_ID";

    private static final String SCHEME = "https";
    private static final String CHROME_ACCOUNT_PATH = "/account";
    private static final String KEY_AUTHORIZATION = "Authorization";

    /** Same margin as SessionManager: a token with less than this many seconds left is refreshed. */
    private static final int TOKEN_RENEW_SECONDS = 600;
    /** Held requests are sent anyway after this long, whatever became of the refresh. */
    private static final long HELD_REQUEST_TIMEOUT_MS = JsonStringRequest.SOCKET_TIMEOUT_MS;

    private static volatile Api sInstance;
    private static volatile Gson sGson;

    private ISharedPreferencesHelper mPrefs;
    private RequestQueue mRequestQueue;
    private String mServer;
    private String mHost;
    private String mLoginHost;
    private String mClientId;
    private String mClientSecret;
    private int mServerErrorCount;

    private final Lazy<LoginManagerKt> mLoginManagerKt = KoinJavaComponent.inject(LoginManagerKt.class);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Requests queued at least once, and those already sent again after a 401. */
    private final Set<Request<?>> mQueued = Collections.newSetFromMap(new WeakHashMap<Request<?>, Boolean>());
    private final Set<Request<?>> mRetried = Collections.newSetFromMap(new WeakHashMap<Request<?>, Boolean>());
    /** Authenticated requests waiting for a token refresh. */
    private final List<Request<?>> mHeldRequests = new ArrayList<>();
    private final Runnable mReleaseHeldRequests = this::releaseHeldRequests;
    /** Stored (encrypted) text and its plain value, per preference key. */
    private final Map<String, String[]> mSecrets = new HashMap<>();

    private Api() {
    }

    public static Api getInstance() {
        if (sInstance == null) {
            synchronized (Api.class) {
                if (sInstance == null) {
                    sInstance = new Api();
                }
            }
        }
        return sInstance;
    }

    /**
     * The Gson that reads and writes every API model: the one GsonDefinition builds (the app's
     * date, Realm map and list adapters), made once. GsonDefinition reads nothing from the scope
     * it is given.
     */
    public static Gson getGson() {
        if (sGson == null) {
            synchronized (Api.class) {
                if (sGson == null) {
                    sGson = GsonDefinition.INSTANCE.invoke(
                            KoinJavaComponent.getKoin().getRootScope(), new DefinitionParameters());
                }
            }
        }
        return sGson;
    }

    /**
     * Sets the API up: where tokens are kept, the hosts of this build (from the app's settings),
     * and the request queue.
     *
     * @param prefs   the API preferences, shared with SessionManager
     * @param context any context; the application context is kept
     * @param server  the server name of this build (for instance PRODUCTION or STAGING)
     * @param isDebug debug builds let Stetho inspect the traffic
     */
    public synchronized void setContextAndServer(@NonNull ISharedPreferencesHelper prefs, @NonNull Context context,
                                                 @Nullable String server, boolean isDebug) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPrefs = prefs;
        mServer = server;
        mHost = app.getString(R.string.api_host);
        mLoginHost = app.getString(R.string.api_login_host);

        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new UserAgentInterceptor(UserAgentInterceptor.getUserAgent(app)))
                .addNetworkInterceptor(new RemoteLoggingInterceptor());
        if (isDebug) {
            client.addNetworkInterceptor(new StethoInterceptor());
        }
        mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new OkHttpStack(client.build())));
        mRequestQueue.start();
        SNLog.i(TAG, "Server " + mServer + ": api " + mHost + ", login " + mLoginHost);
    }

    // ------------------------------------------------------------------ hosts and client

    public String getScheme() {
        return SCHEME;
    }

    @Nullable
    public String getHost() {
        return mHost;
    }

    @Nullable
    public String getLoginHost() {
        return mLoginHost;
    }

    /** Scheme and API host, without a trailing slash. */
    public String getBaseUrl() {
        return SCHEME + "://" + mHost;
    }

    /** The account page on the login host, opened in a Chrome custom tab to edit the account. */
    public String getChromeAccountPath() {
        return SCHEME + "://" + mLoginHost + CHROME_ACCOUNT_PATH;
    }

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public void setClientSecret(String clientSecret) {
        mClientSecret = clientSecret;
    }

    // ------------------------------------------------------------------ session

    public boolean isAuthenticated() {
        return mPrefs != null && mPrefs.getBool(KEY_USER_AUTHENTICATED);
    }

    /**
     * Records the authentication state and publishes it; a false value makes the application log
     * the user out (LoginManagerKt.authStatusFlow).
     */
    public void setAuthenticated(boolean authenticated) {
        requirePrefs().setBool(KEY_USER_AUTHENTICATED, authenticated);
        if (!authenticated) {
            releaseHeldRequests();
        }
        mLoginManagerKt.getValue().publishAuthenticationState(authenticated);
    }

    public String getToken() {
        return readSecret(KEY_ACCESS_TOKEN);
    }

    public String getRefreshToken() {
        return readSecret(KEY_REFRESH_TOKEN);
    }

    /**
     * Stores a new set of credentials, as SessionManager.storeCredentials does: the user counts as
     * signed in when the access token is not empty. Requests held for a refresh go out with the new
     * token.
     *
     * @param expiresAt expiry time in Unix seconds
     */
    public void setUserTokenCredentials(@Nullable String accessToken, int expiresAt, @Nullable String refreshToken) {
        ISharedPreferencesHelper prefs = requirePrefs();
        String token = accessToken == null ? "" : accessToken;
        prefs.setEncryptedString(KEY_ACCESS_TOKEN, token);
        prefs.setEncryptedString(KEY_REFRESH_TOKEN, refreshToken == null ? "" : refreshToken);
        prefs.setInt(KEY_EXPIRE_TIME, expiresAt);
        prefs.setBool(KEY_USER_AUTHENTICATED, !token.isEmpty());
        releaseHeldRequests();
    }

    /** Marks the access token as expired, so the next authenticated request refreshes it first. */
    public void expireToken() {
        if (mPrefs != null) {
            mPrefs.setInt(KEY_EXPIRE_TIME, 0);
        }
    }

    public int getUserId() {
        return mPrefs == null ? 0 : mPrefs.getInt(KEY_USER_ID);
    }

    public void setUserId(int userId) {
        requirePrefs().setInt(KEY_USER_ID, userId);
    }

    /** Forgets the stored credentials and user id. */
    public void clear() {
        if (mPrefs != null) {
            mPrefs.remove(new ArrayList<>(Arrays.asList(KEY_ACCESS_TOKEN, KEY_REFRESH_TOKEN, KEY_EXPIRE_TIME,
                    KEY_USER_AUTHENTICATED, KEY_USER_ID)));
        }
        releaseHeldRequests();
    }

    // ------------------------------------------------------------------ requests

    /**
     * Queues a Volley request. An authenticated request is sent with the current access token; if
     * that token has run out and can be refreshed, the request waits for the refresh. A request
     * queued again (after a 401) is sent again at most once.
     */
    public void addRequestToQueue(Request<?> request, boolean authenticatedRequest) {
        if (request == null) {
            return;
        }
        RequestQueue queue = mRequestQueue;
        if (queue == null) {
            throw new IllegalStateException("Api.setContextAndServer has not been called");
        }
        synchronized (this) {
            if (!mQueued.add(request) && !mRetried.add(request)) {
                SNLog.w(TAG, "Not sending " + request.getUrl() + " a third time");
                return;
            }
        }
        if (authenticatedRequest && isAuthenticated()) {
            int secondsLeft = mPrefs.getInt(KEY_EXPIRE_TIME) - DateUtils.getUnixTimeInSeconds();
            boolean canRefresh = !TextUtils.isEmpty(getRefreshToken());
            if (secondsLeft < TOKEN_RENEW_SECONDS && canRefresh) {
                LoginManager.getInstance().refreshOAuthToken();
                if (secondsLeft <= 0) {
                    hold(request);
                    return;
                }
            }
            setAuthorization(request);
        }
        queue.add(request);
    }

    /** Cancels every queued request carrying this tag. */
    public void cancelRequest(@Nullable Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (this) {
            for (int i = mHeldRequests.size() - 1; i >= 0; i--) {
                if (tag.equals(mHeldRequests.get(i).getTag())) {
                    mHeldRequests.remove(i);
                }
            }
        }
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /** Counts a 5xx answer from the server. */
    public synchronized void recordServerError() {
        mServerErrorCount++;
        SNLog.w(TAG, "Server error " + mServerErrorCount + " since start");
    }

    private void hold(Request<?> request) {
        synchronized (this) {
            mHeldRequests.add(request);
        }
        mMainHandler.removeCallbacks(mReleaseHeldRequests);
        mMainHandler.postDelayed(mReleaseHeldRequests, HELD_REQUEST_TIMEOUT_MS);
    }

    private void releaseHeldRequests() {
        List<Request<?>> held;
        synchronized (this) {
            if (mHeldRequests.isEmpty()) {
                return;
            }
            held = new ArrayList<>(mHeldRequests);
            mHeldRequests.clear();
        }
        mMainHandler.removeCallbacks(mReleaseHeldRequests);
        boolean authenticated = isAuthenticated();
        for (Request<?> request : held) {
            if (authenticated) {
                setAuthorization(request);
            }
            mRequestQueue.add(request);
        }
    }

    /** Puts the current token on a request that was built with a bearer token. */
    private void setAuthorization(Request<?> request) {
        if (request instanceof JsonStringRequest) {
            Map<String, String> headers = ((JsonStringRequest) request).getHeaders();
            if (headers.containsKey(KEY_AUTHORIZATION)) {
                headers.put(KEY_AUTHORIZATION, "Bearer " + getToken());
            }
        }
    }

    /** Reads an encrypted preference, decrypting only when the stored text has changed. */
    private synchronized String readSecret(String key) {
        if (mPrefs == null) {
            return "";
        }
        String raw = mPrefs.getString(key);
        String[] known = mSecrets.get(key);
        if (known == null || raw == null || !raw.equals(known[0])) {
            String plain = mPrefs.getEncryptedString(key);
            known = new String[]{raw, plain == null ? "" : plain};
            mSecrets.put(key, known);
        }
        return known[1];
    }

    private ISharedPreferencesHelper requirePrefs() {
        if (mPrefs == null) {
            throw new IllegalStateException("Api.setContextAndServer has not been called");
        }
        return mPrefs;
    }
}
