/*
 * Binds the views of the fragment_game_stats layout to typed final fields. These include three
 * radio buttons, a score view, a RecyclerView, a segmented group, two scrolling tables and a text
 * view. Either inflate method builds the tree from that layout and hands its root to bind. bind
 * finds each required child by id and returns a binding only when all are present, otherwise it
 * throws on the first absent one. The private constructor just stores those views, so every
 * instance comes from bind.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.views.gamescore.GameScoreView;
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentGameStatsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the root view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnAwayTeam;

  @NonNull
  public final RadioButton btnHomeTeam;

  @NonNull
  public final RadioButton btnTeams;

  @NonNull
  public final GameScoreView gsvScore;

  @NonNull
  public final RecyclerView rvTeamStats;

  @NonNull
  public final SegmentedGroup sgStatsFilter;

  @NonNull
  public final ScrollingTableLayout stlAwayPlayers;

  @NonNull
  public final ScrollingTableLayout stlHomePlayers;

  @NonNull
  public final TextView tvNoStats;

  /**
   * Stores the arguments as they are. Only bind calls it, after every lookup has returned
   * non-null.
   */
  private FragmentGameStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnAwayTeam, @NonNull RadioButton btnHomeTeam,
      @NonNull RadioButton btnTeams, @NonNull GameScoreView gsvScore,
      @NonNull RecyclerView rvTeamStats, @NonNull SegmentedGroup sgStatsFilter,
      @NonNull ScrollingTableLayout stlAwayPlayers, @NonNull ScrollingTableLayout stlHomePlayers,
      @NonNull TextView tvNoStats) {
    this.rootView = rootView;
    this.btnAwayTeam = btnAwayTeam;
    this.btnHomeTeam = btnHomeTeam;
    this.btnTeams = btnTeams;
    this.gsvScore = gsvScore;
    this.rvTeamStats = rvTeamStats;
    this.sgStatsFilter = sgStatsFilter;
    this.stlAwayPlayers = stlAwayPlayers;
    this.stlHomePlayers = stlHomePlayers;
    this.tvNoStats = tvNoStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached, and there is no parent to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a non-null parent only shapes the
    // root's layout params. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, a root already added by addView stays in parent.
    return bind(root);
  }

  /**
   * Tries the nine children in field order and reports only the first missing one. For example,
   * with btnTeams and tvNoStats both absent, the message names btnTeams.
   */
  @NonNull
  public static FragmentGameStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.btnAwayTeam;
      RadioButton btnAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAwayTeam == null) {
        break missingId;
      }

      id = R.id.btnHomeTeam;
      RadioButton btnHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeTeam == null) {
        break missingId;
      }

      id = R.id.btnTeams;
      RadioButton btnTeams = ViewBindings.findChildViewById(rootView, id);
      if (btnTeams == null) {
        break missingId;
      }

      // From here on the ids come from com.brareno.android.R rather than the app's R. The lookup
      // compares only the int value.
      id = com.brareno.android.R.id.gsvScore;
      GameScoreView gsvScore = ViewBindings.findChildViewById(rootView, id);
      if (gsvScore == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvTeamStats;
      RecyclerView rvTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamStats == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.sgStatsFilter;
      SegmentedGroup sgStatsFilter = ViewBindings.findChildViewById(rootView, id);
      if (sgStatsFilter == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.stlAwayPlayers;
      ScrollingTableLayout stlAwayPlayers = ViewBindings.findChildViewById(rootView, id);
      if (stlAwayPlayers == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.stlHomePlayers;
      ScrollingTableLayout stlHomePlayers = ViewBindings.findChildViewById(rootView, id);
      if (stlHomePlayers == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNoStats;
      TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStats == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentGameStatsBinding((ConstraintLayout) rootView, btnAwayTeam, btnHomeTeam,
          btnTeams, gsvScore, rvTeamStats, sgStatsFilter, stlAwayPlayers, stlHomePlayers, tvNoStats);
    }
    // getResourceName resolves the id, whichever R class it came from, into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
