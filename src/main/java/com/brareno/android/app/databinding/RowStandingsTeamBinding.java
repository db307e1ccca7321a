/*
 * Wraps row_standings_team, a FrameLayout root with one required BezelImageView. Both inflate
 * overloads go through bind, which finds the logo by its app-R id and either returns the binding
 * or throws, naming the missing id.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class RowStandingsTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BezelImageView bivTeamLogo;

  private RowStandingsTeamBinding(@NonNull FrameLayout rootView,
      @NonNull BezelImageView bivTeamLogo) {
    this.rootView = rootView;
    this.bivTeamLogo = bivTeamLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStandingsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStandingsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_standings_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStandingsTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.biv_team_logo;
      // findChildViewById searches the root's descendants, so the logo must be a child in the
      // layout, not the root itself.
      BezelImageView bivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (bivTeamLogo == null) {
        break missingId;
      }

      return new RowStandingsTeamBinding((FrameLayout) rootView, bivTeamLogo);
    }
    // There is only one lookup, so id is always biv_team_logo when this runs; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
