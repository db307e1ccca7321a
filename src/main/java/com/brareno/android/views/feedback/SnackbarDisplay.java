/*
 * Builds, styles and shows Material snackbars for error, confirm and info messages through one
 * shared instance. Each show method makes a snackbar on the parent view, applies the style entry
 * for its kind through style, optionally adds an action button, and hands the snackbar to
 * showSnackbar. showSnackbar records it as the current snackbar so that cancel can dismiss it.
 * setStyle swaps all three entries, which affects every later message.
 */
package com.brareno.android.views.feedback;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.brareno.android.views.R;

/**
 * Singleton that shows user feedback as styled snackbars.
 */
final class SnackbarDisplay implements UserFeedback {

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static SnackbarDisplay sInstance;

    private Style.StyleEntry mErrorStyle;
    private Style.StyleEntry mConfirmStyle;
    private Style.StyleEntry mInfoStyle;

    /**
     * Durations follow Snackbar rules: positive values are milliseconds, so errors last 4 seconds,
     * while 0 is the value of Snackbar.LENGTH_LONG.
     */
    private static final int ERROR_DURATION = 4000;
    private static final int CONFIRM_DURATION = 0;
    private static final int INFO_DURATION = 0;

    private static final float TEXT_SIZE = 16f;

    /**
     * The snackbar most recently passed to showSnackbar; it is cleared only when that same
     * snackbar is dismissed, and cancel acts on it.
     */
    private Snackbar mShowingSnackbar;


    private SnackbarDisplay(Context context) {
        setupDefaultStyles(context);
    }

    public static SnackbarDisplay getInstance(Context context) {
        if (sInstance != null) return sInstance;
        sInstance = new SnackbarDisplay(context);
        return sInstance;
    }

    /**
     * Replace the styles used for errors, confirmations and info messages. A null style is ignored.
     */
    @Override
    public void setStyle(Style style) {
        if (style == null) return;

        // All three entries are replaced together, so a caller changing one kind must still supply
        // the other two.
        mErrorStyle = style.error;
        mConfirmStyle = style.confirm;
        mInfoStyle = style.info;
    }

    private Snackbar style(final Style.StyleEntry styleEntry, final Snackbar snackbar) {
        ViewGroup snackbarView = (ViewGroup) snackbar.getView();
        snackbarView.setBackgroundColor(styleEntry.background);

        // R.id.snackbar_text is the message TextView inside the Material snackbar layout.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(styleEntry.textColor);
        // COMPLEX_UNIT_DIP reads textSize as density-independent pixels, so the default of 16
        // means 16dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleEntry.textSize);
        // Lets long messages wrap onto up to five lines.
        textView.setMaxLines(5);

        // Overrides the duration given to Snackbar.make, so after setStyle the entry's duration
        // decides how long each message stays, not the constants.
        snackbar.setDuration(styleEntry.duration);
        return snackbar;
    }

    private void setupDefaultStyles(Context context) {
        // The three defaults share text color and size and differ only in background and duration;
        // they stay in effect until setStyle replaces them.
        mErrorStyle = new Style.StyleEntry();
        mErrorStyle.background = ContextCompat.getColor(context, R.color.snackbar_error);
        mErrorStyle.duration = ERROR_DURATION;
        mErrorStyle.textColor = ContextCompat.getColor(context, R.color.snackbar_text_color);
        mErrorStyle.textSize = TEXT_SIZE;

        mConfirmStyle = new Style.StyleEntry();
        mConfirmStyle.background = ContextCompat.getColor(context, R.color.snackbar_confirm);
        mConfirmStyle.duration = CONFIRM_DURATION;
        mConfirmStyle.textColor = ContextCompat.getColor(context, R.color.snackbar_text_color);
        mConfirmStyle.textSize = TEXT_SIZE;

        mInfoStyle = new Style.StyleEntry();
        mInfoStyle.background = ContextCompat.getColor(context, R.color.snackbar_info);
        mInfoStyle.duration = INFO_DURATION;
        mInfoStyle.textColor = ContextCompat.getColor(context, R.color.snackbar_text_color);
        mInfoStyle.textSize = TEXT_SIZE;
    }

    @Override
    public void showInfo(final CharSequence msg, final View parent) {
        // A null parent makes every show method return silently, because Snackbar.make needs a
        // view to attach to.
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, INFO_DURATION);
        showSnackbar(style(mInfoStyle, snackbar));
    }

    @Override
    public void showInfo(@StringRes final int msg, final View parent) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, INFO_DURATION);
        showSnackbar(style(mInfoStyle, snackbar));
    }

    @Override
    public void showInfo(final CharSequence msg, final View parent,
                         final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, INFO_DURATION);
        // Styling is applied first, and setupActionButton shows the snackbar, so no separate
        // showSnackbar call is made here.
        style(mInfoStyle, snackbar);
        setupActionButton(snackbar, buttonStyle, listener);
    }

    @Override
    public void showInfo(final int msg, final View parent, final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, INFO_DURATION);
        style(mInfoStyle, snackbar);
        setupActionButton(snackbar, buttonStyle, listener);
    }

    @Override
    public void showError(final CharSequence msg, final View parent) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, ERROR_DURATION);
        showSnackbar(style(mErrorStyle, snackbar));
    }

    @Override
    public void showError(@StringRes final int msg, final View parent) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, ERROR_DURATION);
        showSnackbar(style(mErrorStyle, snackbar));
    }

    @Override
    public void showError(final CharSequence msg, final View parent,
                         final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, ERROR_DURATION);
        style(mErrorStyle, snackbar);
        setupActionButton(snackbar, buttonStyle, listener);
    }

    @Override
    public void showError(final int msg, final View parent,
                          final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, ERROR_DURATION);
        style(mErrorStyle, snackbar);
        setupActionButton(snackbar, buttonStyle, listener);
    }

    @Override
    public void showConfirm(final CharSequence msg, final View parent) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, CONFIRM_DURATION);
        showSnackbar(style(mConfirmStyle, snackbar));
    }

    @Override
    public void showConfirm(@StringRes final int msg, final View parent) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, CONFIRM_DURATION);
        showSnackbar(style(mConfirmStyle, snackbar));
    }

    @Override
    public void showConfirm(final CharSequence msg, final View parent,
                            final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, CONFIRM_DURATION);
        style(mConfirmStyle, snackbar);
        setupActionButton(snackbar, buttonStyle, listener);
    }

    @Override
    public void showConfirm(@StringRes final int msg, final View parent,
                            final Style.StyleActionButton buttonStyle, final View.OnClickListener listener) {
        if (parent == null) return;
        Snackbar snackbar = Snackbar.make(parent, msg, CONFIRM_DURATION);
        style(mConfirmStyle, snackbar);
        setupActionButton(snackbar, buttonStyle, listener);
    }

    private void setupActionButton(final Snackbar snackbar, final Style.StyleActionButton buttonStyle,
                                   final View.OnClickListener listener) {

        // buttonStyle is read directly, so the four-argument show methods need a non-null button
        // style.
        snackbar.setAction(buttonStyle.buttonText, listener);
        snackbar.setActionTextColor(buttonStyle.textColor);
        showSnackbar(snackbar);
    }

    private void showSnackbar(Snackbar snackbar) {
        mShowingSnackbar = snackbar;
        // A new callback is added to each shown snackbar; the identity check stops a late
        // dismissal of an older snackbar from clearing the reference to a newer one.
        mShowingSnackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                if (mShowingSnackbar == snackbar) mShowingSnackbar = null;
            }
        });
        mShowingSnackbar.show();
    }

    /**
     * Dismiss the current snackbar if it is showing.
     */
    @Override
    public void cancel() {
        // Does nothing when no snackbar is tracked, for example after the last one was dismissed.
        if (mShowingSnackbar != null) {
            mShowingSnackbar.dismiss();
        }
    }

}
