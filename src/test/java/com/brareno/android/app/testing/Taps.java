package com.brareno.android.app.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/** Taps what a person sees: the clickable view that holds a visible text. */
public final class Taps {

    private Taps() {
    }

    /** Finds the visible text (waiting for it to show) and clicks the nearest clickable view around it. */
    public static void text(Activity activity, String text) {
        View[] found = new View[1];
        Run.until(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null,
                Duration.ofSeconds(20), "\"" + text + "\" on " + activity.getClass().getSimpleName()
                        + ":\n" + Screen.text(activity));
        View v = found[0];
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("Nothing clickable holds \"" + text + "\"");
        }
        v.performClick();
        Run.settle(Duration.ofMillis(200));
    }

    /** Finds the dialog fragment shown under tag and clicks the row that holds the text. */
    public static void inDialog(androidx.fragment.app.FragmentActivity activity, String tag, String text) {
        Run.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null,
                Duration.ofSeconds(10), "dialog " + tag);
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        View[] found = new View[1];
        Run.until(() -> (found[0] = find(dialog.requireDialog().getWindow().getDecorView(), text)) != null,
                Duration.ofSeconds(10), "\"" + text + "\" in dialog " + tag);
        View v = found[0];
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        v.performClick();
        Run.settle(Duration.ofMillis(200));
    }

    /** Waits until the screen shows the text. */
    public static void await(Activity activity, String text) {
        Run.until(() -> Screen.text(activity).contains(text), Duration.ofSeconds(20),
                "\"" + text + "\" on " + activity.getClass().getSimpleName());
    }

    /** Waits until the list shows at least count rows, then clicks the row at index. */
    public static void row(Activity activity, int listId, int index) {
        ViewGroup list = activity.findViewById(listId);
        Run.until(() -> list.getChildCount() > index, Duration.ofSeconds(20),
                "row " + index + " on " + activity.getClass().getSimpleName());
        list.getChildAt(index).performClick();
        Run.settle(Duration.ofMillis(200));
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
