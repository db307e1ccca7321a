/*
 * Binds the layout_disabled_team_dialog layout: a ConstraintLayout root holding a title TextView.
 * inflate creates the views unattached, optionally adds them to the parent, and calls bind. bind
 * resolves tvTeamDialogTitle by ID, and it throws with the resource name when the view is missing.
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

public final class LayoutDisabledTeamDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTeamDialogTitle;

  private LayoutDisabledTeamDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDisabledTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisabledTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, root is the layout's own ConstraintLayout, not the parent. This
    // keeps the cast in bind valid even when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_disabled_team_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisabledTeamDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTeamDialogTitle;
      TextView tvTeamDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new LayoutDisabledTeamDialogBinding((ConstraintLayout) rootView, tvTeamDialogTitle);
    }
    // Reached only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
