/*
 * Shows a non-cancelable AlertDialog with one text field for an RSVP note. newInstance stores the
 * starting note and a string consumer in fields. onCreateDialog inflates the field, prefills it
 * and attaches Save and Cancel buttons. Both the Save button and the keyboard's Go or Enter action
 * go through saveNote, which dismisses the dialog and then passes the field's text to the
 * consumer.
 */
package com.brareno.android.schedule.rsvp.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brareno.android.schedule.R;

import io.reactivex.functions.Consumer;

/**
 * Manages display of UI for adding a RSVP note to an event.
 */
public class RsvpNoteDialogFragment extends DialogFragment {

    private String mNote;
    EditText mNoteInput;

    private Consumer<String> mSaveNoteSubscriber;

    /**
     * The note may be null, but the subscriber must not be; both are kept in fields rather than in
     * fragment arguments.
     */
    static RsvpNoteDialogFragment newInstance(@Nullable String note, @NonNull Consumer<String> subscriber) {
        RsvpNoteDialogFragment frag = new RsvpNoteDialogFragment();
        frag.setNote(note);
        frag.setSaveNoteSubscriber(subscriber);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The root is null because the AlertDialog supplies the parent when setView is called.
        View view = inflater.inflate(R.layout.dialog_rsvp_note_input, null);

        mNoteInput = view.findViewById(R.id.et_rsvp_note);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.rsvp_note);
        dialogBuilder.setView(view);
        dialogBuilder.setPositiveButton(R.string.save_note, mSaveNoteAction);
        dialogBuilder.setNegativeButton(R.string.cancel, mDismissDialogAction);
        // Both the builder and the fragment are made non-cancelable, so back presses and outside
        // touches don't close the dialog; only Save, Cancel or the keyboard action do.
        dialogBuilder.setCancelable(false);
        setCancelable(false);

        // Has to run after mNoteInput is assigned, because it attaches listeners to that field and
        // prefills it.
        setupEditNote();

        return dialogBuilder.create();
    }

    /**
     * Field initializers run when the fragment is constructed, so both listeners exist before
     * onCreateDialog passes them to the builder.
     */
    final DialogInterface.OnClickListener mDismissDialogAction = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
            dialog.dismiss();
        }
    };

    final DialogInterface.OnClickListener mSaveNoteAction = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
            saveNote();
        }
    };

    private void saveNote() {
        // The dialog is dismissed before the consumer runs, so it closes even if the consumer
        // throws.
        getDialog().dismiss();

        if (mSaveNoteSubscriber != null) {
            try {
                // The text is passed exactly as typed, and it may be empty.
                mSaveNoteSubscriber.accept(mNoteInput.getText().toString());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void setupEditNote() {
        mNoteInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id an Enter key press reports, so both the Go action and
                // Enter save the note.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_NULL) {
                    saveNote();
                    return true;
                }
                return false;
            }
        });
        mNoteInput.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Keeps the soft keyboard shown while the note field has focus.
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Prefills the field with the note given to newInstance.
        mNoteInput.setText(mNote);
    }

    void setNote(String note) {
        mNote = note;
    }

    void setSaveNoteSubscriber(Consumer<String> saveNoteSubscriber) {
        mSaveNoteSubscriber = saveNoteSubscriber;
    }
}
