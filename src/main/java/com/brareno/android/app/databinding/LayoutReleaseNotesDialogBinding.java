/*
 * Holds the release notes dialog's title and body text views, looked up once from an inflated
 * `ConstraintLayout` root. Inflation returns the new root, optionally added to a parent, and
 * `bind` verifies both text views before constructing the holder. Both IDs come from this module's
 * `R`.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutReleaseNotesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReleaseNotes;

  @NonNull
  public final TextView tvTitle;

  private LayoutReleaseNotesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReleaseNotes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReleaseNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form producing an unattached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReleaseNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `attachToRoot` false returns the dialog's root itself, which is what `bind`
    // and `getRoot` expect.
    View root = inflater.inflate(R.layout.layout_release_notes_dialog, parent, false);
    // Attaching requires a non-null `parent`; true with null throws at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReleaseNotesDialogBinding bind(@NonNull View rootView) {
    int id;
    // The body is checked before the title, so when both are missing the error names
    // `tvReleaseNotes`.
    missingId: {
      TextView tvReleaseNotes = ViewBindings.findChildViewById(rootView, R.id.tvReleaseNotes);
      if (tvReleaseNotes == null) {
        id = R.id.tvReleaseNotes;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // Succeeds only if the layout's root is a `ConstraintLayout`; otherwise a
      // `ClassCastException` is thrown.
      return new LayoutReleaseNotesDialogBinding((ConstraintLayout) rootView, tvReleaseNotes,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a `break`, with `id` naming the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
