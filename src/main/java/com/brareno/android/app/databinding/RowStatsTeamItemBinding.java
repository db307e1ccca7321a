/*
 * Wraps row_stats_team_item, a LinearLayout root with three required TextViews, and exposes them
 * as final fields. Both inflate overloads end in bind, which checks the ids in a fixed order. It
 * builds the binding only if all three are found, and otherwise throws with the first missing id.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowStatsTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatsAbbrev;

  @NonNull
  public final TextView tvStatsOpponents;

  @NonNull
  public final TextView tvStatsTeam;

  private RowStatsTeamItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStatsAbbrev, @NonNull TextView tvStatsOpponents,
      @NonNull TextView tvStatsTeam) {
    this.rootView = rootView;
    this.tvStatsAbbrev = tvStatsAbbrev;
    this.tvStatsOpponents = tvStatsOpponents;
    this.tvStatsTeam = tvStatsTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatsTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatsTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_stats_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatsTeamItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run abbrev, opponents, team; the first null breaks out with id still set, so this
      // order decides which name is reported when several are missing.
      id = R.id.tv_stats_abbrev;
      TextView tvStatsAbbrev = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsAbbrev == null) {
        break missingId;
      }

      id = R.id.tv_stats_opponents;
      TextView tvStatsOpponents = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsOpponents == null) {
        break missingId;
      }

      id = R.id.tv_stats_team;
      TextView tvStatsTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsTeam == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RowStatsTeamItemBinding((LinearLayout) rootView, tvStatsAbbrev, tvStatsOpponents,
          tvStatsTeam);
    }
    // For example, if only tv_stats_team is missing, the first two lookups pass, id ends as
    // R.id.tv_stats_team, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
