/*
 * Process-wide facade over the snackbar implementation: the first getInstance call builds a single
 * FeedbackDisplay that forwards every show, cancel and setStyle call to the SnackbarDisplay
 * singleton. Text overloads return early on null or empty messages before forwarding, while
 * resource-id overloads forward unchanged. The snackbar side then drops any call whose parent view
 * is null.
 */
package com.brareno.android.views.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

/**
 * Shows feedback to the user by delegating to a {@link SnackbarDisplay}. Empty text messages
 * are ignored.
 */

public final class FeedbackDisplay implements UserFeedback {

    /**
     * Shared for the process lifetime; later getInstance calls return it and ignore their Context.
     */
    private static FeedbackDisplay sInstance;
    private UserFeedback mUserFeedback;


    private FeedbackDisplay(Context context) {
        // The Context is only passed on; SnackbarDisplay reads colors from it while building its
        // default styles and does not keep it.
        mUserFeedback = SnackbarDisplay.getInstance(context);
    }

    public static FeedbackDisplay getInstance(Context context) {
        if (sInstance != null) return sInstance;

        sInstance = new FeedbackDisplay(context);
        return sInstance;
    }

    @Override
    public void showError(final CharSequence msg, final View parent) {
        // TextUtils.isEmpty is true for null as well as zero-length text, so neither reaches the
        // snackbar.
        if (TextUtils.isEmpty(msg)) return;
        mUserFeedback.showError(msg, parent);
    }

    @Override
    public void showError(@StringRes final int msg, final View parent) {
        // Resource ids get no check here; the id is resolved inside Snackbar.make.
        mUserFeedback.showError(msg, parent);
    }

    @Override
    public void showError(final CharSequence msg, final View parent,
                         final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(msg)) return;
        mUserFeedback.showError(msg, parent, buttonStyle, listener);
    }

    @Override
    public void showError(final int msg, final View parent,
                          final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        mUserFeedback.showError(msg, parent, buttonStyle, listener);
    }

    @Override
    public void showConfirm(final CharSequence msg, final View parent) {
        if (TextUtils.isEmpty(msg)) return;
        mUserFeedback.showConfirm(msg, parent);
    }

    @Override
    public void showConfirm(@StringRes final int msg, final View parent) {
        mUserFeedback.showConfirm(msg, parent);
    }

    @Override
    public void showConfirm(final CharSequence msg, final View parent,
                            final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {

        if (TextUtils.isEmpty(msg)) return;
        mUserFeedback.showConfirm(msg, parent, buttonStyle, listener);
    }

    @Override
    public void showConfirm(final int msg, final View parent,
                            final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        mUserFeedback.showConfirm(msg, parent, buttonStyle, listener);
    }

    @Override
    public void showInfo(final CharSequence msg, final View parent) {
        if (TextUtils.isEmpty(msg)) return;
        mUserFeedback.showInfo(msg, parent);
    }

    @Override
    public void showInfo(@StringRes final int msg, final View parent) {
        mUserFeedback.showInfo(msg, parent);
    }

    @Override
    public void showInfo(final CharSequence msg, final View parent,
                         final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(msg)) return;
        mUserFeedback.showInfo(msg, parent, buttonStyle, listener);
    }

    @Override
    public void showInfo(final int msg, final View parent,
                         final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {

        mUserFeedback.showInfo(msg, parent, buttonStyle, listener);
    }

    @Override
    public void cancel() {
        // Dismisses whichever snackbar was shown last through the shared SnackbarDisplay,
        // including ones shown by other callers.
        mUserFeedback.cancel();
    }

    @Override
    public void setStyle(Style style) {
        // Changes the styles of every later message from any caller, since the delegate is a
        // singleton.
        mUserFeedback.setStyle(style);
    }
}
