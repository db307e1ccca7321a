package com.brareno.android.app.testing;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

/** Presses the buttons of the dialog a screen shows last (platform or AndroidX alert dialogs). */
public final class Dialogs {

    private Dialogs() {
    }

    public static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL of the latest dialog. */
    public static void press(int which) {
        press(latest(), which);
    }

    /** The showing dialog that shows the text (its title, message or a label), or null. */
    public static Dialog showing(String text) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screen.describe(dialog.getWindow().getDecorView()).toString().contains(text)) {
                found = dialog;
            }
        }
        return found;
    }

    /** The showing dialog with a line (its title, a label) that is exactly the text, or null. */
    public static Dialog titled(String text) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screen.describe(dialog.getWindow().getDecorView()).contains(text)) {
                found = dialog;
            }
        }
        return found;
    }

    public static void press(Dialog dialog, int which) {
        Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
    }

    /** Taps the entry at the position of the latest dialog's list. */
    public static void choose(int position) {
        choose(latest(), position);
    }

    public static void choose(Dialog dialog, int position) {
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
