/*
 * Handles the system broadcast sent after this app's package has been replaced by an update. It
 * first records in user preferences that the app was launched, and seeds a logged app version if
 * none is stored. It then calls goAsync, and from an AsyncTask posts work to the main thread. That
 * work reloads user profiles when the API is authenticated and forces a fetch of the user's teams
 * store. Dependencies come lazily from Koin.
 */
package com.brareno.android.app.appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.loginmanager.LoginManager;
import com.brareno.android.core.featureflag.RuntimeBehavior;
import com.brareno.android.core.repositories.stores.MyTeamsDataStore;
import com.brareno.android.core.utils.managers.UserPreferences;
import com.brareno.android.utils.logging.SNLog;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ApplicationUpgradedReceiver extends BroadcastReceiver {

    private static final String TAG = ApplicationUpgradedReceiver.class.getSimpleName();

    private BroadcastReceiver.PendingResult mPendingResult;
    private Handler mHandler;

    private Lazy<RuntimeBehavior> mRuntimeBehaviorLazy = KoinJavaComponent.inject(RuntimeBehavior.class);
    /**
     * Koin resolves this only on getValue, so the team store is looked up when favorites sync, not
     * when the receiver is constructed.
     */
    private Lazy<MyTeamsDataStore> myTeamsDataStoreLazy = KoinJavaComponent.inject(MyTeamsDataStore.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        SNLog.d(TAG, "Received broadcast with intent " + intent.toString());
        // Any other action is only logged; the preference update runs before the sync is started.
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            checkLoggedAppVersion();
            syncUserData();
        }
    }

    private void syncUserData() {
        SNLog.d(TAG, "syncUserData");
        mPendingResult = goAsync(); // Needs to be called in onReceive so that the system knows we're doing an async job

        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The handler is created on the background thread but bound to the main looper, so
                // the posted block runs on the main thread.
                mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(() -> {
                    if (Api.getInstance().isAuthenticated()) {
                        LoginManager.getInstance().getUserProfilesStoreRx();
                    }
                    syncUserFavorites();
                });
                mPendingResult.finish();
                return null;
            }
        };
        asyncTask.execute();
    }

    private void checkLoggedAppVersion() {
        UserPreferences userPreferences = UserPreferences.getInstance();
        userPreferences.setAppWasLaunched();
        // TextUtils.isEmpty covers both null and "", so only a missing version is seeded; a stored
        // one is kept.
        if (TextUtils.isEmpty(userPreferences.getLoggedAppVersion())) {
            userPreferences.setLoggedAppVersion("5.5.3");
        }
    }

    private void syncUserFavorites() {
        SNLog.d(TAG, "Syncing UserFavorites");
        myTeamsDataStoreLazy.getValue().performFetch(true);
    }

}
