/*
 * Base fragment that gives screens the shared view behaviour declared in BaseViewContract, mostly
 * by forwarding each request (errors, confirmations, toasts, progress, keyboard, subtitles,
 * launching activities) to the host activity when it is a BaseAppCompatActivity, and doing nothing
 * otherwise. Attachment is tracked in isAttached through onAttach and onDetach. Every resume sends
 * a screen-view analytics event unless getScreenName still returns the ignore value. The exit
 * helpers show a message first and then post finish to the main looper after the delay. Subclasses
 * plug in through getScreenName, onFABSet and scrollToTop, and on destroy the fragment is handed
 * to LeakCanary's watcher.
 */
package com.brareno.android.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.brareno.android.core.R;
import com.brareno.android.core.di.CoreApplicationProvider;
import com.brareno.android.core.utils.analytics.AnalyticsUtils;
import com.brareno.android.utils.drawable.ColorUtils;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.feedback.Style;
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class BaseFragment extends Fragment implements BaseViewContract {

    /**
     * True from onAttach until onDetach, so subclasses can check it before touching the host
     * activity.
     */
    protected boolean isAttached;

    /**
     * Always the BaseFragment name, not the subclass's, so fragmentBecameVisible puts the concrete
     * class name into the message itself.
     */
    protected static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Marker value that turns analytics off; the default getScreenName returns it, so screens send
     * nothing until they override that method.
     */
    protected static final String IGNORED_SCREEN_NAME = "ignore";

    /**
     * Only calls through to Fragment, which gives no view unless a layout id was passed to the
     * constructor, so screens override this to build their view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set after super so the flag only turns true once the framework has attached the
        // fragment.
        isAttached = true;
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another activity or from the background counts
        // as a new screen view.
        fragmentBecameVisible();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment destroyed with no host activity is not passed to the leak watcher.
        if (getActivity() == null) return;
        RefWatcher refWatcher = LeakCanary.installedRefWatcher();
        refWatcher.watch(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Tints only items already in the menu, so subclasses must inflate their menu before
        // calling this; icon-less items are skipped.
        if (getContext() == null) return;
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                ColorUtils.setDrawableTintColor(getContext(), drawable, R.color.color_content_light);
            }
        }
    }

    /**
     * One analytics helper per fragment instance, used by sendScreenViewAnalytics.
     */
    protected AnalyticsUtils analyticsUtils = new AnalyticsUtils();
    /**
     * Application context read once at construction; it is the last fallback in getActivityContext
     * when the fragment has no context or activity.
     */
    private Context context = CoreApplicationProvider.application;

    protected void fragmentBecameVisible() {
        SNLog.v(TAG, "fragmentBecameVisible fragment = " + this.getClass().getSimpleName() + ", screenName = " + getScreenName());
        if (shouldSendAnalytics()) {
            sendScreenViewAnalytics();
        }
    }

    /**
     * Compares against the marker, so a subclass returning null still sends, while "ignore"
     * suppresses the event.
     */
    protected Boolean shouldSendAnalytics() {
        return !IGNORED_SCREEN_NAME.equals(getScreenName());
    }

    protected void sendScreenViewAnalytics() {
        // Reports against the current host activity together with the subclass's screen name.
        analyticsUtils.sendScreenView(this.getActivity(), getScreenName());
    }

    /**
     * Override with a real name to turn on screen-view analytics for that screen.
     */
    public String getScreenName() {
        return IGNORED_SCREEN_NAME;
    }

    /**
     * Forwards only when the host is a BaseAppCompatActivity; when detached getActivity is null,
     * instanceof fails and the call does nothing, and the same pattern holds for the other
     * forwarding methods below.
     */
    @Override
    public void showError(@StringRes int messageId) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showError(messageId);
        }
    }

    @Override
    public void showError(String message) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showError(message);
        }
    }

    @Override
    public void showErrorWithAction(@StringRes int messageId, Style.StyleActionButton actionButton, View.OnClickListener listener) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showErrorWithAction(messageId, actionButton, listener);
        }
    }

    @Override
    public void showErrorWithAction(String message, Style.StyleActionButton actionButton, View.OnClickListener listener) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showErrorWithAction(message, actionButton, listener);
        }
    }

    @Override
    public void showErrorExit(@StringRes int messageId, int delay) {
        // The message is shown at once and the activity is finished later; for example a delay of
        // 2000 keeps the error visible for about two seconds before finish runs.
        showError(messageId);
        finishAfterDelay(delay);
    }

    @Override
    public void showErrorExit(String message, int delay) {
        showError(message);
        finishAfterDelay(delay);
    }

    @Override
    public void showConfirmExit(String message, int delay) {
        // Unlike the resource-id overload further down, this version builds the exit locally from
        // showConfirm and finishAfterDelay instead of forwarding to the activity.
        showConfirm(message);
        finishAfterDelay(delay);
    }

    @Override
    public void showConfirm(@StringRes int messageId) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showConfirm(messageId);
        }
    }

    @Override
    public void showConfirm(String message) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showConfirm(message);
        }
    }

    /**
     * Hands the whole confirm-and-exit sequence, including the delay, to the host activity.
     */
    @Override
    public void showConfirmExit(int messageId, int delay) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showConfirmExit(messageId, delay);
        }
    }

    @Override
    public void showToast(int messageId, int duration) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showToast(messageId, duration);
        }
    }

    /**
     * Finishes the whole host activity, not only this fragment; it does nothing once the fragment
     * is detached.
     */
    @Override
    public void finish() {
        Activity a = getActivity();
        if (a == null) return;
        a.finish();
    }

    @Override
    public void showThrottleError(long endTime) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showThrottleError(endTime);
        }
    }

    @Nullable
    public View getFeedbackDisplayView() {
        FragmentActivity fragmentActivity = getActivity();
        if(!(fragmentActivity instanceof BaseAppCompatActivity)) return null;
        return ((BaseAppCompatActivity) fragmentActivity).getFeedbackDisplayView();
    }

    // Falls back to the activity's application context, then the application itself
    @NonNull
    @Override
    public Context getActivityContext() {
        Context context = getContext();
        if(context != null) return context;
        // Only reached when getContext returned null.
        final Context activityContext = getActivity();
        if(activityContext != null) {
            context = activityContext.getApplicationContext();
            if(context != null) return context;
        }
        return this.context;
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        Activity a = getActivity();
        // Result is set only while a host activity exists; otherwise it is dropped.
        if (a != null) {
            a.setResult(resultCode, data);
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).launchActivity(intent);
        }
    }

    @Override
    public void launchActivities(Intent[] intents) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).launchActivities(intents);
        }
    }

    @Override
    public void showProgressIndicator() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showProgressIndicator();
        }
    }

    @Override
    public void showProgressIndicator(String message) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showProgressIndicator(message);
        }
    }

    @Override
    public void showProgressIndicator(@StringRes int messageId) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showProgressIndicator(messageId);
        }
    }

    @Override
    public void showProgressIndicator(int messageId, int color) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showProgressIndicator(messageId, color);
        }
    }

    @Override
    public void hideProgressIndicator() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).hideProgressIndicator();
        }
    }

    @Override
    public void setPageSubtitle(String subtitle) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).setPageSubtitle(subtitle);
        }
    }

    @Override
    public void setPageSubtitle(int resId) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).setPageSubtitle(resId);
        }
    }

    @Override
    public void finishAfterDelay(int delay) {
        // A main-looper handler runs finish on the UI thread whatever thread called this; the
        // pending callback keeps this fragment referenced until it runs, and finish checks for a
        // host only when it fires.
        Handler h = new Handler(Looper.getMainLooper());
        // The delay is in milliseconds, as postDelayed expects; zero runs finish on the next pass
        // of the main loop.
        h.postDelayed(this::finish, delay);
    }

    @Override
    public void hideKeyboard() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).hideKeyboard();
        }
    }

    @Override
    public void hideKeyboard(View v) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).hideKeyboard(v);
        }
    }

    @Override
    public void showKeyboard() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) fragmentActivity).showKeyboard();
        }
    }

    @Override
    public void prefetchRemoteImage(@NonNull String url) {
        // Glide.with(this) ties the request to this fragment's lifecycle; preload fetches the
        // image into Glide's cache without showing it, so a later load of the same url can be
        // served from the cache.
        Glide.with(this).load(url).preload();
    }

    /**
     * Hook called after the button has been stored and hidden; subclasses decide here whether to
     * show it and what it does.
     */
    protected void onFABSet() { }

    /**
     * Stays null until setFloatingActionButton is called.
     */
    protected SNFloatingActionButton mFloatingActionButton;

    public void setFloatingActionButton(@NonNull SNFloatingActionButton fab) {
        // Stored and hidden before the hook runs, so onFABSet always sees the field set and the
        // button starting hidden.
        mFloatingActionButton = fab;
        fab.setVisibility(View.GONE);
        onFABSet();
    }

    /**
     * No-op by default; scrollable screens override it.
     */
    public void scrollToTop() { }
}
