/*
 * Turns a window's view tree into plain lines of visible text and control states, and taps a view
 * by the text it shows. The walk goes depth-first in child order and skips an invisible view
 * together with its whole subtree, so hidden content never appears. text joins those lines with
 * newlines for use in failure messages. click uses find, the same visibility-pruned search, to
 * take the first TextView whose text matches exactly, then climbs to a clickable ancestor.
 */
package com.brareno.android.app.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen shows a person: its visible texts and controls, one a line, in layout order.
 */
public final class Screen {

    private Screen() {
    }

    /**
     * Starts at the activity's decor view, so it covers only that window; a dialog has its own
     * window and needs describe(View) on that window's view.
     */
    public static List<String> describe(Activity activity) {
        List<String> lines = new ArrayList<>();
        walk(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    /** The visible texts of one view and its children (a list row, a dialog's content). */
    public static List<String> describe(View view) {
        List<String> lines = new ArrayList<>();
        walk(view, lines);
        return lines;
    }

    public static String text(Activity activity) {
        return String.join("\n", describe(activity));
    }

    private static void walk(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Order matters because EditText and Button extend TextView and CompoundButton extends
        // Button, so each specific check must come before the plain TextView branch; a toolbar
        // with a null title matches no branch, but its children are still walked.
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            lines.add("[title] " + ((Toolbar) view).getTitle());
        } else if (view instanceof EditText) {
            EditText field = (EditText) view;
            // For hint "Email" and text "a@b" this gives "[field] Email = a@b"; an empty field
            // gives "[field] Email".
            lines.add("[field] " + (field.getHint() == null ? "" : field.getHint())
                    + (field.length() > 0 ? " = " + field.getText() : ""));
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            // A checked box labelled "Remember" gives "[x] Remember", an unchecked one "[ ]
            // Remember".
            lines.add("[" + (box.isChecked() ? "x" : " ") + "] " + box.getText());
        } else if (view instanceof Button) {
            lines.add("[button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            lines.add(((TextView) view).getText().toString());
        } else if (!(view instanceof ViewGroup) && view.isClickable() && view.getContentDescription() != null) {
            lines.add("[button] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), lines);
            }
        }
    }

    /** Taps the visible view that shows the text (or the nearest clickable view holding it); fails when none does. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + text + "\"; the screen shows:\n" + text(activity));
        }
        // If no ancestor is clickable, the climb stops at the top view and performClick runs
        // there.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text, so a partial match is not found; the first match
        // in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
