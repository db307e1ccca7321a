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
        Run.until(() -> (found[0] = Screen.find(activity.getWindow().getDecorView(), text)) != null,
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
        try {
            Run.until(() -> (found[0] = Screen.find(dialog.requireDialog().getWindow().getDecorView(), text)) != null
                            || scroll(dialog.requireDialog().getWindow().getDecorView()),
                    Duration.ofSeconds(10), "\"" + text + "\" in dialog " + tag);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; it shows: " + texts(dialog.requireDialog().getWindow().getDecorView()));
        }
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

    /** Scrolls the first list inside view a little (to bring more rows in); always false. */
    static boolean scroll(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            view.scrollBy(0, 100);
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
        return false;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return "'" + ((TextView) view).getText() + "' ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
