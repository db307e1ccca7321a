package com.brareno.android.views.feedback;

import android.view.View;

import androidx.annotation.StringRes;

/**
 * Common contract for showing info, error and confirm messages anchored to a parent view.
 * SnackbarDisplay draws them as snackbars, and FeedbackDisplay forwards to it. In both, a null
 * parent shows nothing. FeedbackDisplay also drops null or empty text, but not resource ids. The
 * overloads taking buttonStyle and listener add one action button whose text and color come from
 * buttonStyle, so buttonStyle must not be null there. Each kind of message takes its background,
 * text color, text size and duration from the matching entry of the current Style, and setStyle
 * swaps all three entries together. A newly shown message becomes the one cancel dismisses.
 */
interface UserFeedback {

    /**
     * Display an info message to the user.
     *
     * @param msg    A long message that needs to be displayed.
     * @param parent The view that is the parent of the displaying info.
     */
    void showInfo(final CharSequence msg, final View parent);

    /**
     * Display an info message to the user.
     *
     * @param msg    A resource string that needs to be displayed.
     * @param parent The view that is the parent of the displaying info.
     */
    void showInfo(@StringRes final int msg, final View parent);

    /**
     * Display an info message to the user. This will be displayed with a button that can be
     * clicked.
     * @param msg the message to show
     * @param parent the parent view
     */
    void showInfo(final CharSequence msg, final View parent, final Style.StyleActionButton buttonStyle,
                  final View.OnClickListener listener);

    /**
     * Display an info message to the user. This will be displayed with a button that can be
     * clicked.
     * @param msg the message to show
     * @param parent the parent view
     */
    void showInfo(@StringRes final int msg, final View parent, final Style.StyleActionButton buttonStyle,
                  final View.OnClickListener listener);

    /**
     * Display an error message to the user.
     *
     * @param msg    A long message that needs to be displayed.
     * @param parent The view that is the parent of the displaying info.
     */
    void showError(final CharSequence msg, final View parent);

    /**
     * Display an error message to the user.
     *
     * @param msg    A resource string that needs to be displayed.
     * @param parent The view that is the parent of the displaying info.
     */
    void showError(@StringRes final int msg, final View parent);

    /**
     * Display an error message to the user. This will be displayed with a button that can be
     * clicked.
     * @param msg the message to show
     * @param parent the parent view
     */
    void showError(final CharSequence msg, final View parent, final Style.StyleActionButton buttonStyle,
                   final View.OnClickListener listener);

    /**
     * Display an error message to the user. This will be displayed with a button that can be
     * clicked.
     * @param msg the message to show
     * @param parent the parent view
     */
    void showError(@StringRes final int msg, final View parent, final Style.StyleActionButton buttonStyle,
                   final View.OnClickListener listener);

    /**
     * Display a confirmation message to the user if some action was complete successfully.
     *
     * @param msg    A long message that needs to be displayed.
     * @param parent The view that is the parent of the displaying info.
     */
    void showConfirm(final CharSequence msg, final View parent);

    /**
     * Display a confirmation message to the user if some action was complete successfully.
     *
     * @param msg    A resource string that needs to be displayed.
     * @param parent The view that is the parent of the displaying info.
     */
    void showConfirm(@StringRes final int msg, final View parent);

    /**
     * Display a confirmation message to the user if some action was complete successfully. This
     * will be displayed with a button that can be clicked.
     * @param msg the message to show
     * @param parent the parent view
     */
    void showConfirm(final CharSequence msg, final View parent, final Style.StyleActionButton buttonStyle,
                     final View.OnClickListener listener);

    /**
     * Display a confirmation message to the user if some action was complete successfully. This
     * will be displayed with a button that can be clicked.
     * @param msg the message to show
     * @param parent the parent view
     */
    void showConfirm(@StringRes final int msg, final View parent, final Style.StyleActionButton buttonStyle,
                     final View.OnClickListener listener);

    /**
     * Dismiss a currently showing message. Effectively cancelling what has been showing.
     */
    void cancel();

    /**
     * Set the style for the type of message shown.
     * @param style The style used for showing errors, confirmations and information.
     */
    void setStyle(final Style style);
}
