package com.brareno.android.app.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/** Finds the views a person would tap on a screen: by their visible text or their type. */
public final class Views {

    private Views() {
    }

    /** The first visible view showing exactly this text, or null. */
    public static TextView withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a view with this text shows, and returns it. */
    public static TextView await(Activity activity, String text, Duration timeout) {
        try {
            Run.until(() -> withText(activity, text) != null, timeout, "\"" + text + "\"");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ", which shows:\n" + Screen.text(activity));
        }
        return withText(activity, text);
    }

    /**
     * Waits until a view with this text shows, scrolling the screen's lists through their rows
     * (a list lays out only the rows that fit on the screen), and returns it.
     */
    public static TextView awaitInList(Activity activity, String text, Duration timeout) {
        try {
            Run.until(() -> withText(activity, text) != null || scrollTo(activity.getWindow().getDecorView(), activity, text),
                    timeout, "\"" + text + "\"");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ", which shows:\n" + Screen.text(activity));
        }
        return withText(activity, text);
    }

    private static boolean scrollTo(View root, Activity activity, String text) {
        androidx.recyclerview.widget.RecyclerView list = find(root, androidx.recyclerview.widget.RecyclerView.class);
        if (list == null || list.getAdapter() == null) {
            return false;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Run.settle(java.time.Duration.ofMillis(50));
            if (withText(activity, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The nearest ancestor of view (or view itself) that is of the type. */
    public static <T extends View> T up(View view, Class<T> type) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        return null;
    }

    /** The first visible view of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
