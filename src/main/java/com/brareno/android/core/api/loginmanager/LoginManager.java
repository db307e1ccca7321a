/*
 * Runs the user's OAuth session. It builds token-request payloads for password, magic-link and
 * authentication-token logins and for refresh-token renewal, sends them through RxApi endpoints,
 * and on success stores the returned tokens in the shared Api instance before asking the session
 * manager to refresh data. Two AtomicBoolean flags act as busy guards: the login entry points
 * return early while a login is in flight, and refresh returns early while another refresh runs.
 * Logout publishes the logged-out state first and clears Api only once the server confirms. It
 * also loads the current user's profiles and looks up the current User in Realm.
 */
package com.brareno.android.core.api.loginmanager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.AuthenticationToken;
import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.realm.models.v2.Login;
import com.brareno.android.core.api.realm.models.v2.User;
import com.brareno.android.core.api.realm.models.v2.UserProfile;
import com.brareno.android.core.api.retrofit.SessionManager;
import com.brareno.android.core.api.rx.ApiErrorException;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.UserOauthEmailValidationTokenEndPoint;
import com.brareno.android.core.api.rx.config.v2.UserOauthSignOutEndPoint;
import com.brareno.android.core.api.rx.config.v2.UserOauthTokenEndPoint;
import com.brareno.android.core.repositories.stores.UserContainerDataStore;
import com.brareno.android.core.repositories.stores.UserProfileDataStore;
import com.brareno.android.core.utils.analytics.AnalyticsUtils;
import com.brareno.android.utils.BusProvider;
import com.brareno.android.utils.extensions.RealmExtKt;
import com.brareno.android.utils.logging.SNLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Process-wide singleton reached through getInstance; every login path funnels into
 * performLoginApi or its own endpoint and ends in handleSuccessLogin or handleFailedLogin, which
 * reset the shared flags.
 */
public final class LoginManager {
    private static final String TAG = "LoginManager";

    private static final String GA_CATEGORY = "Login";
    private static final String GA_ACTION_PASSWORD = "AttemptPassword";
    private static final String GA_ACTION_OAUTH_REFRESH = "AttemptOauthRefresh";
    private static final String GA_ACTION_DEVISE_TOKEN = "AttemptDeviseToken";
    private static final String GA_ACTION_MAGIC_LINK = "AttemptMagicLink";
    private static final String GA_LABEL_SUCCESS = "Success";
    private static final String GA_LABEL_FAILED = "Failed - ";

    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String GRANT_TYPE = "grant_type";
    private static final String CLIENT_ID = "client_id";
    private static final String CLIENT_SECRET = "client_secret";
    private static final String GRANT_TYPE_PASSWORD = "password";
    private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    private static final String DEVISE_AUTHENTICATION_TOKEN = "devise_authentication_token";
    private static final String GRANT_TYPE_DEVISE_AUTHENTICATION_TOKEN = "devise_authentication_token";
    private static final String GRANT_TYPE_MAGIC_LINK = "magic_link";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LoginManager sInstance;
    /**
     * True from the start of a refresh until its callback runs; a second refreshOAuthToken call
     * made in between is ignored.
     */
    private AtomicBoolean mRefreshingToken = new AtomicBoolean(false);
    /**
     * Shared busy guard for performLogin, performMagicLinkLogin, performTokenLogin and
     * validateEmailToken, so only one of them runs at a time.
     */
    private AtomicBoolean mPerformingLogin = new AtomicBoolean(false);
    private final Api mApi;

    /**
     * Koin lazies resolve their instance on the first getValue call, not when LoginManager is
     * constructed.
     */
    private Lazy<SessionManager> sessionManagerLazy = KoinJavaComponent.inject(SessionManager.class);
    private Lazy<LoginManagerKt> loginManagerKt = KoinJavaComponent.inject(LoginManagerKt.class);
    private Lazy<UserProfileDataStore> userProfileDataStoreLazy = KoinJavaComponent.inject(UserProfileDataStore.class);
    private Lazy<UserContainerDataStore> userContainerDataStoreLazy = KoinJavaComponent.inject(UserContainerDataStore.class);

    private LoginManager() {
        mApi = Api.getInstance();
        // Registers this instance with the shared bus at construction, so registration happens
        // once per process.
        BusProvider.getInstance().register(this);
    }

    public static LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void performLogin(String username, String password, ApiSingleObserver<Login> subscriber) {
        // A call made while another login is running returns without notifying its subscriber at
        // all.
        if (mPerformingLogin.get()) {
            return;
        }
        try {
            // The flag stays set until an async callback reaches handleSuccessLogin or
            // handleFailedLogin, or until the catch below resets it.
            mPerformingLogin.set(true);

            JSONObject payload = new JSONObject();
            payload.put(CLIENT_ID, mApi.getClientId());
            payload.put(CLIENT_SECRET, mApi.getClientSecret());
            payload.put(GRANT_TYPE, GRANT_TYPE_PASSWORD);
            payload.put(USERNAME, username);
            payload.put(PASSWORD, password);

            // The first attempt passes useRemoteTime as false, which allows performLoginApi one
            // retry after a 401 or 403.
            performLoginApi(subscriber, payload, GA_ACTION_PASSWORD, false);

        } catch (JSONException e) {
            // Clearing the guard here keeps a payload-building failure from blocking every later
            // login; the subscriber is not called in this case.
            mPerformingLogin.set(false);
            SNLog.w(TAG, "Unable to build login payload", e);
        }
    }

    public void performMagicLinkLogin(@NonNull String magicLink, @Nullable ApiSingleObserver<Login> subscriber) {
        if (mPerformingLogin.get()) {
            return;
        }
        try {
            mPerformingLogin.set(true);

            JSONObject payload = new JSONObject();
            payload.put(CLIENT_ID, mApi.getClientId());
            payload.put(CLIENT_SECRET, mApi.getClientSecret());
            payload.put(GRANT_TYPE, GRANT_TYPE_MAGIC_LINK);
            // The link is sent under the key "magic_link", the same string used as the grant type
            // value.
            payload.put(GRANT_TYPE_MAGIC_LINK, magicLink);

            performLoginApi(subscriber, payload, GA_ACTION_MAGIC_LINK, false);
        } catch (JSONException e) {
            mPerformingLogin.set(false);
            SNLog.w(TAG, "Unable to build login payload", e);
        }
    }

    /**
     * Stores the access token, its expiry and the refresh token in Api, then clears both busy
     * flags, so a successful refresh also releases a pending login guard.
     */
    private void handleSuccessLogin(Login currentLogin) {
        SNLog.v(TAG, "Received Login");
        mApi.setUserTokenCredentials(currentLogin.getAccess_token(), currentLogin.getExpires_at(), currentLogin.getRefresh_token());
        mRefreshingToken.set(false);
        mPerformingLogin.set(false);
        sessionManagerLazy.getValue().refreshData();
    }

    /**
     * Wipes Api credentials and clears both flags; used after failed logins, failed email-token
     * validation and refresh auth errors.
     */
    private void handleFailedLogin() {
        mApi.clear();
        mRefreshingToken.set(false);
        mPerformingLogin.set(false);
    }

    /**
     * Renews the access token with the stored refresh token. It does nothing when the user is not
     * authenticated, when a refresh is already running, or when the refresh token is null or
     * empty.
     */
    public void refreshOAuthToken() {
        // Only refresh the token if there is a user to refresh for
        if (!mApi.isAuthenticated() || mRefreshingToken.get()
                || TextUtils.isEmpty(mApi.getRefreshToken())) {
            return;
        }

        SNLog.d(TAG, "Refreshing OAuth token for user " + mApi.getUserId());

        try {
            mRefreshingToken.set(true);

            JSONObject payload = new JSONObject();
            payload.put(CLIENT_ID, mApi.getClientId());
            payload.put(CLIENT_SECRET, mApi.getClientSecret());
            payload.put(GRANT_TYPE, GRANT_TYPE_REFRESH_TOKEN);
            payload.put(GRANT_TYPE_REFRESH_TOKEN, mApi.getRefreshToken());

            UserOauthTokenEndPoint endpoint = new UserOauthTokenEndPoint();
            endpoint.setMethod(1);
            endpoint.setPayload(payload);
            endpoint.doNotStoreModel();

            // Marked as an unauthenticated request, unlike a first login attempt, which adds this
            // only on its retry.
            endpoint.unAuthenticatedRequest();

            RxApi.createSingle(endpoint)
                    .subscribe(new ApiSingleObserver<Login>() {
                    @Override
                    public void onSuccess(@NonNull Login currentLogin) {
                        SNLog.v(TAG, "Refreshed Oauth token");

                        // Reuses the login success path, so new tokens replace the old ones and
                        // session data is refreshed.
                        handleSuccessLogin(currentLogin);
                        sendAnalyticsEvent(GA_ACTION_OAUTH_REFRESH, GA_LABEL_SUCCESS);
                    }

                        @Override
                        public void onError(@NonNull Throwable error) {
                            SNLog.w(TAG, "Unable to refresh token:" + error.getMessage());
                            // Cleared before the error is inspected, so any failure allows a later
                            // refresh attempt.
                            mRefreshingToken.set(false);
                            sendAnalyticsEvent(GA_ACTION_OAUTH_REFRESH, GA_LABEL_FAILED + error.getMessage());

                            // Only an API error whose response error reports an auth error ends
                            // the session. Network or other failures keep the stored credentials
                            // so a later refresh can try again.
                            if (error instanceof ApiErrorException) {
                                ApiErrorException sngError = (ApiErrorException) error;
                                if (sngError.getResponseError() != null && sngError.getResponseError().isAuthError()) {
                                    handleFailedLogin();
                                    mApi.setAuthenticated(false);
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            SNLog.w(TAG, "Unable to build refresh payload", e);
        }
    }

    /**
     * Does nothing when not authenticated; otherwise tells listeners first and then notifies the
     * server.
     */
    public void performLogout() {
        if (!mApi.isAuthenticated()) {
            return;
        }

        // Published before the request, so listeners see the logged-out state even if the sign-out
        // call later fails.
        loginManagerKt.getValue().publishLoginState(false);

        UserOauthSignOutEndPoint endPoint = new UserOauthSignOutEndPoint();
        endPoint.doNotStoreModel();

        RxApi.createSingle(endPoint)
                .subscribe(new ApiSingleObserver<EmptyResponse>() {
                    @Override
                    public void onSuccess(@NonNull EmptyResponse emptyResponse) {
                        SNLog.v(TAG, "Logout successful");
                        mApi.setAuthenticated(false);
                        mApi.clear();
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        // On failure the local credentials and authenticated state are left as
                        // they were.
                        SNLog.e(TAG, "Error sending logout to API");
                    }
                });
    }

    /**
     * Same flow as performLogin, but exchanges a single authentication token for OAuth tokens.
     */
    public void performTokenLogin(String token, ApiSingleObserver<Login> subscriber) {
        if (mPerformingLogin.get()) {
            return;
        }
        try {
            mPerformingLogin.set(true);

            JSONObject payload = new JSONObject();
            payload.put(CLIENT_ID, mApi.getClientId());
            payload.put(CLIENT_SECRET, mApi.getClientSecret());
            payload.put(GRANT_TYPE, GRANT_TYPE_DEVISE_AUTHENTICATION_TOKEN);
            payload.put(DEVISE_AUTHENTICATION_TOKEN, token);

            performLoginApi(subscriber, payload, GA_ACTION_DEVISE_TOKEN, false);

        } catch (JSONException e) {
            mPerformingLogin.set(false);
            SNLog.w(TAG, "Unable to build login payload", e);
        }
    }

    /**
     * Sends one token request and routes the result to the handlers and the caller's subscriber.
     * The recursive call below re-sends the same payload with useRemoteTime true.
     */
    private void performLoginApi(@Nullable ApiSingleObserver<Login> subscriber,
                                 @NonNull JSONObject payload,
                                 @NonNull String gaAction,
                                 final boolean useRemoteTime) {
        UserOauthTokenEndPoint endpoint = new UserOauthTokenEndPoint();
        endpoint.setMethod(1);
        endpoint.setPayload(payload);
        endpoint.doNotStoreModel();

        // Only the retry marks the request unauthenticated and uses external time for client auth.
        if (useRemoteTime) {
            endpoint.unAuthenticatedRequest();
            endpoint.useExternalTimeForClientAuth();
        }

        RxApi.createSingle(endpoint)
                .subscribe(new ApiSingleObserver< Login>() {
                    @Override
                    public void onSuccess(@NonNull Login currentLogin) {
                        // Credentials are stored before the subscriber runs, so the subscriber
                        // already sees the logged-in Api state.
                        handleSuccessLogin(currentLogin);
                        if (subscriber !=null) {
                            subscriber.onSuccess(currentLogin);
                        }
                        sendAnalyticsEvent(gaAction, GA_LABEL_SUCCESS);
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        SNLog.w(TAG, "Unable to login payload:" + error.getMessage());

                        // On an auth error, retry once using the external time for client auth
                        if (useRemoteTime || !isAuthError(error)) {
                            if (subscriber != null) {
                                // The subscriber is called before handleFailedLogin, so during its
                                // callback the login guard is still set and Api still holds its
                                // earlier values.
                                subscriber.onError(error);
                            }

                            handleFailedLogin();
                            sendAnalyticsEvent(gaAction, GA_LABEL_FAILED + error.getMessage());
                        } else {
                            performLoginApi(subscriber, payload, gaAction, true);
                        }
                    }
                });
    }

    /**
     * Shares the login guard, but on success only clears that guard and hands the token to the
     * subscriber without storing any credentials; on error it clears Api through
     * handleFailedLogin.
     */
    public void validateEmailToken(String emailToken, ApiSingleObserver<AuthenticationToken> subscriber) {
        if (mPerformingLogin.get()) {
            return;
        }
        mPerformingLogin.set(true);

        UserOauthEmailValidationTokenEndPoint endPoint = new UserOauthEmailValidationTokenEndPoint(emailToken);
        endPoint.doNotStoreModel();

        RxApi.createSingle(endPoint)
                .subscribe(new ApiSingleObserver<AuthenticationToken>() {
                    @Override
                    public void onSuccess(@NonNull AuthenticationToken currentLogin) {
                        mPerformingLogin.set(false);
                        if (subscriber != null) {
                            subscriber.onSuccess(currentLogin);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        SNLog.w(TAG, "Unable to login payload:" + error.getMessage());
                        handleFailedLogin();

                        if (subscriber != null) {
                            subscriber.onError(error);
                        }
                    }
                });

    }

    /**
     * For handling the fetching of a logged-in user's UserProfiles
     */
    public void getUserProfilesStoreRx() {
        // Fetches the user container first, because its user id is written to Api and then keys
        // the profile fetch, so the two requests always run in that order.
        userContainerDataStoreLazy.getValue().fetch(true).flatMap(response -> {

            int userId = response.getValue().getUser().getId();
            mApi.setUserId(userId);

            return userProfileDataStoreLazy.getValue().fetch(new UserProfileDataStore.Key(userId), true)
                    .map(r-> (List<UserProfile>) r.getValue());
        }).subscribe(new ApiSingleObserver<List<UserProfile>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                SNLog.e(TAG, "Error getting user profiles");
            }

            @Override
            public void onSuccess(@NonNull List<UserProfile> userProfiles) {
                SNLog.v(TAG, "Received user profiles");
                // Only the success path updates analytics user properties; the fetched list itself
                // is not used here.
                new AnalyticsUtils().updateLoggedInUserProperties();
            }
        });
    }

    /**
     * Treats HTTP 401 and 403 as auth errors; for example, a 403 returns true and a 404 returns
     * false.
     */
    private boolean isAuthError(Throwable error) {
        final int errorCode = ApiErrorException.getErrorCode(error);
        return errorCode == 403 || errorCode == 401;
    }

    @Nullable
    public User getMe() {
        int userId = mApi.getUserId();
        // A user id of zero or less means no logged-in user, so null is returned without querying
        // Realm.
        if (userId <= 0) { return null;}

        // Looks up the locally stored User whose id field equals the Api user id.
        return RealmExtKt.findFirst(new User(), q -> { q.equalTo("id", Integer.valueOf(userId)); return null;});
    }

    /**
     * Every event goes to the "Login" category, with the action naming the login type and the
     * label giving the outcome.
     */
    private void sendAnalyticsEvent(String action, String label) {
        new AnalyticsUtils().sendActionEvent(action, GA_CATEGORY, label);
        SNLog.d(TAG, "Sending Analytics event sign in: "+action+" "+label);
    }
}
