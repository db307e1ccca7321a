/*
 * Ties every screen's base behaviour to the activity lifecycle: onCreate locks the orientation and
 * caches resources, onResume registers the global broadcast receiver and reports the screen view,
 * and onPause unregisters the receiver, so broadcasts reach only the resumed screen. Feedback,
 * progress and keyboard calls look up their views on each call, so layout changes made after
 * onCreate are honoured. The progress overlay and the Play update manager are built lazily on
 * first use and kept in fields for the activity's lifetime. Subclasses call the update checks and
 * must pair registerUpdateListener with unregisterUpdateListener themselves.
 */
package com.brareno.android.core.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.brareno.android.core.R;
import com.brareno.android.core.broadcast.BroadCastIntentGlobal;
import com.brareno.android.core.utils.analytics.AnalyticsUtils;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.feedback.FeedbackDisplay;
import com.brareno.android.views.feedback.SnackBarEvent;
import com.brareno.android.views.feedback.Style;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of every activity. It is the {@link BaseViewContract} of its screen: user feedback as
 * snackbars (anchored to the layout's cl_feedback_container, else the content view), the
 * progress indicator (the layout's flProgressView / tvLoadingText, else an overlay it adds), the
 * keyboard, launching and delayed finishing. It also sends the screen view to analytics on
 * resume, shows the global snackbar broadcasts ({@link BroadCastIntentGlobal}) while resumed,
 * hands deep links to a {@link DeepLinkListener}, and runs the Play in-app update checks.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements BaseViewContract {

    protected static final String TAG = "BaseAppCompatActivity";
    protected static final String IGNORED_SCREEN_NAME = "ignore";
    /**
     * Request code handed to startUpdateFlowForResult; the Play update flow's result comes back to
     * onActivityResult under this code.
     */
    private static final int REQUEST_CODE_UPDATE = 7301;

    /**
     * Ends autodisposed subscriptions with this activity's lifecycle.
     */
    protected final AndroidLifecycleScopeProvider mScopeProvider = AndroidLifecycleScopeProvider.from(this);
    /**
     * Subclasses that float over other screens clear it before super.onCreate.
     */
    protected boolean mForcePortraitOrientation = true;
    /**
     * The last deep link handed to a listener, as text.
     */
    protected String mDeepLink;
    /**
     * Set in onCreate; it is null for code that runs before onCreate.
     */
    protected Resources mResources;
    /** Button and action events of the screen (subclasses call it directly). */
    protected final AnalyticsUtils analyticsUtils = new AnalyticsUtils();

    /**
     * Non-null exactly while a receiver is registered: set in registerGlobalReceiver and cleared
     * in onPause, so the null check there keeps a second onResume from registering twice.
     */
    private BroadcastReceiver mGlobalReceiver;
    /**
     * Built once by progressOverlay() and reused; mProgressOverlayText is set in the same step, so
     * either both are null or neither is.
     */
    private View mProgressOverlay;
    private TextView mProgressOverlayText;
    private AppUpdateManager mAppUpdateManager;
    /**
     * A single listener instance, so that unregisterListener removes the same object that
     * registerListener added. It is told of every install state change but acts only on
     * DOWNLOADED.
     */
    private final InstallStateUpdatedListener mInstallListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDownloaded();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is read before super.onCreate, so a subclass that clears it after calling super
        // still gets portrait.
        if (mForcePortraitOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        mResources = getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume; broadcasts sent while the screen is paused are not
        // delivered here and are not replayed.
        registerGlobalReceiver();
        if (shouldSendAnalytics()) {
            sendScreenViewAnalytics();
        }
    }

    @Override
    protected void onPause() {
        // The null check makes a pause without a matching register harmless, and clearing the
        // field lets the next onResume register a fresh receiver.
        if (mGlobalReceiver != null) {
            unregisterReceiver(mGlobalReceiver);
            mGlobalReceiver = null;
        }
        super.onPause();
    }

    //region Analytics

    /**
     * The screen name sent to analytics; "ignore" sends nothing.
     */
    protected String getScreenName() {
        // The default, so a subclass that does not override this sends no screen view.
        return IGNORED_SCREEN_NAME;
    }

    protected boolean shouldSendAnalytics() {
        return !IGNORED_SCREEN_NAME.equals(getScreenName());
    }

    protected void sendScreenViewAnalytics() {
        new AnalyticsUtils().sendScreenView(this, getScreenName());
    }

    //endregion

    //region Global broadcasts

    private void registerGlobalReceiver() {
        // Guard against registering twice without a pause in between.
        if (mGlobalReceiver != null) return;
        mGlobalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Building BroadCastIntentGlobal from the intent may throw; any RuntimeException
                // is logged and the broadcast dropped instead of crashing the activity.
                try {
                    handleGlobalBroadcast(new BroadCastIntentGlobal(intent));
                } catch (RuntimeException e) {
                    SNLog.w(TAG, "Ignoring malformed global broadcast: " + e.getMessage());
                }
            }
        };
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this, mGlobalReceiver, BroadCastIntentGlobal.Companion.getIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Shows a snackbar event (series update in progress, done, failed) on this screen.
     */
    protected void handleGlobalBroadcast(@NonNull BroadCastIntentGlobal broadCastIntentGlobal) {
        View root = getFeedbackDisplayView();
        // With no anchor view, or a broadcast that is not a snackbar event, nothing is shown.
        // Types are matched by enum name, so an unknown type also shows nothing.
        if (root == null || !broadCastIntentGlobal.isSnackBarEvent()) return;
        String type = broadCastIntentGlobal.getDataType();
        if (SnackBarEvent.SnackBarEventType.IN_PROGRESS.name().equals(type)) {
            SnackBarEvent.showInProgress(root);
        } else if (SnackBarEvent.SnackBarEventType.COMPLETE.name().equals(type)) {
            SnackBarEvent.showComplete(root, broadCastIntentGlobal.getData());
        } else if (SnackBarEvent.SnackBarEventType.ERROR.name().equals(type)) {
            SnackBarEvent.showError(root, broadCastIntentGlobal.getData());
        }
    }

    //endregion

    //region Deep links and navigation

    /**
     * Passes the link of a VIEW intent (null when it carries none) to the listener, and keeps it
     * so it survives a detour through sign-in. Other intents are left alone.
     */
    protected void handleDeepLink(@Nullable Intent intent, @NonNull DeepLinkListener listener) {
        if (intent == null) return;
        Uri link = intent.getData();
        // Only the action decides. A VIEW intent without data still reaches the listener, with
        // null, and leaves mDeepLink at its previous value.
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) return;
        if (link != null) {
            mDeepLink = link.toString();
            RedirectIntentUtilsKt.setDeepLink(mDeepLink);
        }
        SNLog.v(TAG, "Handling deep link " + link);
        listener.onInterceptDeepLink(link);
    }

    /**
     * Shows the Up arrow; pressing it calls {@link #onBackArrowPressed()}.
     */
    protected void setInnerPage() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @SuppressWarnings("deprecation")
    protected void onBackArrowPressed() {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow shown by setInnerPage arrives as android.R.id.home; it is consumed here and
        // every other item goes to super.
        if (item.getItemId() == android.R.id.home) {
            onBackArrowPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPageSubtitle(String subtitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    @Override
    public void setPageSubtitle(@StringRes int subtitleResId) {
        setPageSubtitle(getString(subtitleResId));
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchActivities(Intent[] intents) {
        startActivities(intents);
    }

    @Override
    public void finishAfterDelay(int delay) {
        // The delay is in milliseconds. The posted task is never cancelled; the isFinishing check
        // skips finish when the screen is already closing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) finish();
        }, delay);
    }

    @NonNull
    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void prefetchRemoteImage(@NonNull String url) {
        // Loads the image into Glide's cache without a target, so a later load of the same url can
        // come from the cache; the request is tied to this activity's lifecycle.
        Glide.with(this).load(url).preload();
    }

    //endregion

    //region Feedback

    /**
     * The view feedback snackbars are anchored to.
     */
    @Nullable
    public View getFeedbackDisplayView() {
        // A layout's cl_feedback_container is preferred so snackbars sit inside it; otherwise they
        // anchor to the window content. The result is null only if neither view is found.
        View container = findViewById(R.id.cl_feedback_container);
        return container != null ? container : findViewById(android.R.id.content);
    }

    @Override
    public void showError(@StringRes int messageId) {
        FeedbackDisplay.getInstance(this).showError(messageId, getFeedbackDisplayView());
    }

    @Override
    public void showError(String message) {
        FeedbackDisplay.getInstance(this).showError(message, getFeedbackDisplayView());
    }

    @Override
    public void showErrorWithAction(@StringRes int messageId, Style.StyleActionButton actionButton, View.OnClickListener listener) {
        FeedbackDisplay.getInstance(this).showError(messageId, getFeedbackDisplayView(), actionButton, listener);
    }

    @Override
    public void showErrorWithAction(String message, Style.StyleActionButton actionButton, View.OnClickListener listener) {
        FeedbackDisplay.getInstance(this).showError(message, getFeedbackDisplayView(), actionButton, listener);
    }

    @Override
    public void showErrorExit(@StringRes int messageId, int delay) {
        // The error is shown first, then finishing is scheduled after the delay so the user can
        // read it.
        showError(messageId);
        finishAfterDelay(delay);
    }

    @Override
    public void showErrorExit(String message, int delay) {
        showError(message);
        finishAfterDelay(delay);
    }

    @Override
    public void showConfirm(@StringRes int messageId) {
        FeedbackDisplay.getInstance(this).showConfirm(messageId, getFeedbackDisplayView());
    }

    @Override
    public void showConfirm(String message) {
        FeedbackDisplay.getInstance(this).showConfirm(message, getFeedbackDisplayView());
    }

    @Override
    public void showConfirmExit(@StringRes int messageId, int delay) {
        showConfirm(messageId);
        finishAfterDelay(delay);
    }

    @Override
    public void showConfirmExit(String message, int delay) {
        showConfirm(message);
        finishAfterDelay(delay);
    }

    @Override
    public void showToast(@StringRes int messageId, int duration) {
        Toast.makeText(this, messageId, duration).show();
    }

    /**
     * @param endTime epoch millis until which the server refuses requests
     */
    @Override
    public void showThrottleError(long endTime) {
        // Rounds the time left up to whole seconds and shows at least 1. Example: endTime 1500 ms
        // ahead gives (1500 + 999) / 1000 = 2; endTime 3000 ms past gives -2, clamped to 1.
        long seconds = Math.max(1, (endTime - System.currentTimeMillis() + 999) / 1000);
        showError(getString(R.string.base_throttle_error, seconds));
    }

    //endregion

    //region Progress indicator

    @Override
    public void showProgressIndicator() {
        // The cast picks the String overload; a null message hides the text line.
        showProgressIndicator((String) null);
    }

    @Override
    public void showProgressIndicator(@StringRes int messageId) {
        showProgressIndicator(getString(messageId));
    }

    @Override
    public void showProgressIndicator(@StringRes int messageId, @ColorRes int colorRes) {
        // The colour is applied after showing, to the view resolved the same way as in the show:
        // the layout's flProgressView, else the overlay.
        showProgressIndicator(getString(messageId));
        View progressView = progressView();
        if (progressView != null) {
            progressView.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    @Override
    public void showProgressIndicator(@Nullable String message) {
        // A layout's own flProgressView and tvLoadingText win. If it has the frame but no text
        // view, the message is dropped; the overlay's text is used only together with the overlay.
        View progressView = findViewById(R.id.flProgressView);
        TextView text = findViewById(R.id.tvLoadingText);
        if (progressView == null) {
            progressView = progressOverlay();
            text = mProgressOverlayText;
        }
        // Reached only when there is neither a layout progress view nor a content view to add the
        // overlay to.
        if (progressView == null) return;
        if (text != null) {
            // Null hides the text; an empty string keeps it visible but blank.
            text.setText(message == null ? "" : message);
            text.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
        progressView.setVisibility(View.VISIBLE);
        // Puts the view above siblings added after it in its parent.
        progressView.bringToFront();
    }

    @Override
    public void hideProgressIndicator() {
        // Both are hidden because either may have been shown, depending on whether the layout had
        // a progress view when shown.
        View progressView = findViewById(R.id.flProgressView);
        if (progressView != null) progressView.setVisibility(View.GONE);
        if (mProgressOverlay != null) mProgressOverlay.setVisibility(View.GONE);
    }

    @Nullable
    private View progressView() {
        View progressView = findViewById(R.id.flProgressView);
        return progressView != null ? progressView : mProgressOverlay;
    }

    /**
     * A full-screen overlay (spinner and message, swallowing touches) for layouts without their
     * own progress view.
     */
    @Nullable
    private View progressOverlay() {
        // Built once; later calls reuse the same view and text.
        if (mProgressOverlay != null) return mProgressOverlay;
        ViewGroup content = findViewById(android.R.id.content);
        // Without a content view no overlay can be added, and showProgressIndicator then does
        // nothing.
        if (content == null) return null;
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(this));
        mProgressOverlayText = new TextView(this);
        mProgressOverlayText.setGravity(Gravity.CENTER);
        box.addView(mProgressOverlayText);
        FrameLayout overlay = new FrameLayout(this);
        // A clickable overlay takes the touches, so views under it cannot be tapped while it
        // shows.
        overlay.setClickable(true);
        // Black tinted at alpha 96 of 255, so the screen stays visible under it.
        overlay.setBackgroundColor(Color.argb(96, 0, 0, 0));
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Added as the last child of the content view, so it draws over the layout.
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mProgressOverlay = overlay;
        return overlay;
    }

    //endregion

    //region Keyboard

    @Override
    public void hideKeyboard() {
        View focused = getCurrentFocus();
        // With nothing focused, the decor view's window token still identifies the window whose
        // keyboard is hidden.
        hideKeyboard(focused != null ? focused : getWindow().getDecorView());
    }

    @Override
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard() {
        View focused = getCurrentFocus();
        // With no focused view there is nothing to show the keyboard for, so the call does
        // nothing.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Opens the keyboard for the given view. */
    public void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public void setFocusOnView(@Nullable View view) {
        if (view == null) return;
        // The view is focused first because showSoftInput needs the view to have focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    //endregion

    //region In-app updates (Google Play)

    private AppUpdateManager appUpdateManager() {
        // Created on the first call. unregisterUpdateListener reads the field directly so it never
        // creates a manager just to unregister.
        if (mAppUpdateManager == null) {
            mAppUpdateManager = AppUpdateManagerFactory.create(this);
        }
        return mAppUpdateManager;
    }

    /**
     * Asks Play for a newer version and, when one may be installed flexibly, starts downloading
     * it; a device without Play just logs the failure.
     */
    protected void checkForUpdates() {
        appUpdateManager().getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    // Only flexible updates are started here, and only when Play reports one
                    // available and allows that type; an immediate update is started only from
                    // checkForRunningUpdates.
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        startUpdateFlow(info, AppUpdateType.FLEXIBLE);
                    }
                })
                .addOnFailureListener(e -> SNLog.w(TAG, "Update check failed: " + e.getMessage()));
    }

    /**
     * On return to the screen: offers to install an update that finished downloading meanwhile,
     * and resumes an immediate update that was interrupted.
     */
    protected void checkForRunningUpdates() {
        appUpdateManager().getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    if (info.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateDownloaded();
                    } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        startUpdateFlow(info, AppUpdateType.IMMEDIATE);
                    }
                })
                .addOnFailureListener(e -> SNLog.w(TAG, "Update state check failed: " + e.getMessage()));
    }

    /**
     * Pair with unregisterUpdateListener; while registered, a finished download shows the restart
     * snackbar.
     */
    protected void registerUpdateListener() {
        appUpdateManager().registerListener(mInstallListener);
    }

    protected void unregisterUpdateListener() {
        if (mAppUpdateManager != null) {
            mAppUpdateManager.unregisterListener(mInstallListener);
        }
    }

    private void startUpdateFlow(AppUpdateInfo info, int updateType) {
        try {
            // startUpdateFlowForResult can throw SendIntentException; it is logged and no update
            // flow starts.
            appUpdateManager().startUpdateFlowForResult(info, this,
                    AppUpdateOptions.newBuilder(updateType).build(), REQUEST_CODE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            SNLog.w(TAG, "Could not start the update flow: " + e.getMessage());
        }
    }

    private void showUpdateDownloaded() {
        Style.StyleActionButton restart = new Style.StyleActionButton();
        restart.buttonText = getString(R.string.base_update_restart);
        restart.textColor = ContextCompat.getColor(this, R.color.colorAccent);
        // The restart button's completeUpdate installs the downloaded update and restarts the app.
        FeedbackDisplay.getInstance(this).showInfo(getString(R.string.base_update_downloaded),
                getFeedbackDisplayView(), restart, v -> appUpdateManager().completeUpdate());
    }

    //endregion
}
