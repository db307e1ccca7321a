/*
 * Gives typed access to the views of the team stats table layout, so callers look up the view tree
 * only once. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or from bind on a view they already have. bind looks up six child views by id in a fixed
 * order and throws at the first one it cannot find, so every field of a returned binding is set.
 * getRoot returns the root LinearLayout, which the caller places on screen.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentStatsTeamTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProgressView;

  @NonNull
  public final LinearLayout llTeamsHeader;

  @NonNull
  public final RecyclerView rvTeamStats;

  @NonNull
  public final TextView tvNoStats;

  @NonNull
  public final TextView tvOpponents;

  @NonNull
  public final TextView tvTeam;

  private FragmentStatsTeamTableBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProgressView, @NonNull LinearLayout llTeamsHeader,
      @NonNull RecyclerView rvTeamStats, @NonNull TextView tvNoStats,
      @NonNull TextView tvOpponents, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.flProgressView = flProgressView;
    this.llTeamsHeader = llTeamsHeader;
    this.rvTeamStats = rvTeamStats;
    this.tvNoStats = tvNoStats;
    this.tvOpponents = tvOpponents;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsTeamTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no layout params from a parent; the
    // caller must add getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsTeamTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stats_team_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsTeamTableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.flProgressView;
      FrameLayout flProgressView = ViewBindings.findChildViewById(rootView, id);
      if (flProgressView == null) {
        break missingId;
      }

      id = R.id.ll_teams_header;
      LinearLayout llTeamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTeamsHeader == null) {
        break missingId;
      }

      // This id comes from com.brareno.android.R, not the app's R. Only the numeric value is
      // compared, so the layout must use this same id.
      id = com.brareno.android.R.id.rvTeamStats;
      RecyclerView rvTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamStats == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNoStats;
      TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStats == null) {
        break missingId;
      }

      id = R.id.tv_opponents;
      TextView tvOpponents = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponents == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when all six children were found.
      return new FragmentStatsTeamTableBinding((LinearLayout) rootView, flProgressView,
          llTeamsHeader, rvTeamStats, tvNoStats, tvOpponents, tvTeam);
    }
    // getResourceName turns the int id back into its package:type/name form for the message; an id
    // these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
