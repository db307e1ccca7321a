/*
 * Binds a ConstraintLayout-rooted dialog layout that exposes two text views, following the usual
 * inflate-then-bind path. Unlike the callout binding with the same two field names, both ids come
 * from the app's R, and the root is the inflated layout itself, cast to ConstraintLayout.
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

public final class LayoutTeamManagementBetaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBetaLabel;

  @NonNull
  public final TextView tvTeamDialogTitle;

  private LayoutTeamManagementBetaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBetaLabel, @NonNull TextView tvTeamDialogTitle) {
    this.rootView = rootView;
    this.tvBetaLabel = tvBetaLabel;
    this.tvTeamDialogTitle = tvTeamDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamManagementBetaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamManagementBetaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view, which the cast in bind relies
    // on; attaching to a non-null parent happens on the next lines.
    View root = inflater.inflate(R.layout.layout_team_management_beta_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamManagementBetaDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Looked up first, so when both text views are missing the exception names tvBetaLabel.
      id = R.id.tvBetaLabel;
      TextView tvBetaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaLabel == null) {
        break missingId;
      }

      id = R.id.tvTeamDialogTitle;
      TextView tvTeamDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LayoutTeamManagementBetaDialogBinding((ConstraintLayout) rootView, tvBetaLabel,
          tvTeamDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
