/*
 * Binds the private-team dialog layout, whose root must be a `ConstraintLayout` containing a title
 * `TextView`. `inflate` builds a detached tree unless the caller asks to attach it. `bind` then
 * confirms the title exists before returning the holder. The title ID is taken from this module's
 * own `R` class.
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

public final class LayoutPrivateTeamDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTeamDialogTitle;

  private LayoutPrivateTeamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTeamDialogTitle) {
    this.rootView = rootView;
    this.tvTeamDialogTitle = tvTeamDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dialog's own root, which `bind` needs for its
    // `ConstraintLayout` cast.
    View root = inflater.inflate(R.layout.layout_private_team_dialog, parent, false);
    // `parent` must be non-null when `attachToParent` is true, or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateTeamDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the banner and callout bindings, this lookup uses `com.brareno.android.app.R`
      // rather than `com.brareno.android.R`.
      TextView tvTeamDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tvTeamDialogTitle);
      if (tvTeamDialogTitle == null) {
        id = R.id.tvTeamDialogTitle;
        break missingId;
      }
      // The root is cast only after the title is found, so a missing title is reported before a
      // wrong root type would be.
      return new LayoutPrivateTeamDialogBinding((ConstraintLayout) rootView, tvTeamDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
