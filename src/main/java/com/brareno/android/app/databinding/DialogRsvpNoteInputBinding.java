/*
 * Binds the RSVP note input layout, whose only required child is the note EditText under a
 * LinearLayout root. inflate builds R.layout.dialog_rsvp_note_input and hands its root to bind,
 * which throws, naming et_rsvp_note, if that field is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class DialogRsvpNoteInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRsvpNote;

  private DialogRsvpNoteInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etRsvpNote) {
    this.rootView = rootView;
    this.etRsvpNote = etRsvpNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRsvpNoteInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRsvpNoteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_rsvp_note_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRsvpNoteInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_rsvp_note;
      EditText etRsvpNote = ViewBindings.findChildViewById(rootView, id);
      if (etRsvpNote == null) {
        break missingId;
      }

      // Reached only when the note field was found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new DialogRsvpNoteInputBinding((LinearLayout) rootView, etRsvpNote);
    }
    // With one lookup, id can only be et_rsvp_note here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
