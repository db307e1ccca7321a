/*
 * Wraps the team content layout, with ten required child views held as final fields of a
 * FrameLayout root. These include a Barrier, two card views of one type told apart only by id, a
 * scroll container, a tools list and three ZeroState views. inflate creates the tree and passes
 * its root to bind, and bind may also be called on a tree inflated elsewhere. bind resolves the
 * children one by one in a fixed order and stops at the first missing id, throwing an exception
 * that names it. A returned binding therefore always holds all ten views.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareno.android.app.R;
import com.brareno.android.app.messaging.views.IndependentTeamNewStateCardView;
import com.brareno.android.views.zerostate.ZeroState;

public final class FragmentTeamContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierCallouts;

  @NonNull
  public final IndependentTeamNewStateCardView ctaRoster;

  @NonNull
  public final IndependentTeamNewStateCardView ctaSchedule;

  @NonNull
  public final FloatingActionButton fabEditTeam;

  @NonNull
  public final NestedScrollView nsvTeamContainer;

  @NonNull
  public final RelativeLayout rlTeamEvents;

  @NonNull
  public final RecyclerView rvTeamTools;

  @NonNull
  public final ZeroState zsDisabledTeam;

  @NonNull
  public final ZeroState zsNotInSeason;

  @NonNull
  public final ZeroState zsPrivateTeam;

  private FragmentTeamContentBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierCallouts, @NonNull IndependentTeamNewStateCardView ctaRoster,
      @NonNull IndependentTeamNewStateCardView ctaSchedule,
      @NonNull FloatingActionButton fabEditTeam, @NonNull NestedScrollView nsvTeamContainer,
      @NonNull RelativeLayout rlTeamEvents, @NonNull RecyclerView rvTeamTools,
      @NonNull ZeroState zsDisabledTeam, @NonNull ZeroState zsNotInSeason,
      @NonNull ZeroState zsPrivateTeam) {
    this.rootView = rootView;
    this.barrierCallouts = barrierCallouts;
    this.ctaRoster = ctaRoster;
    this.ctaSchedule = ctaSchedule;
    this.fabEditTeam = fabEditTeam;
    this.nsvTeamContainer = nsvTeamContainer;
    this.rlTeamEvents = rlTeamEvents;
    this.rvTeamTools = rvTeamTools;
    this.zsDisabledTeam = zsDisabledTeam;
    this.zsNotInSeason = zsNotInSeason;
    this.zsPrivateTeam = zsPrivateTeam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the FrameLayout root gets default layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is always this layout's root. Attaching
    // happens afterwards via addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_team_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so if the view is missing, the code after the block
      // reports that exact id. The Barrier is looked up like any other child view.
      id = R.id.barrier_callouts;
      Barrier barrierCallouts = ViewBindings.findChildViewById(rootView, id);
      if (barrierCallouts == null) {
        break missingId;
      }

      // From here on, most ids come from com.brareno.android.R. Only the numeric value is
      // compared, so the layout must declare these same ids.
      id = com.brareno.android.R.id.ctaRoster;
      // ctaRoster and ctaSchedule have the same type, so only their ids keep them apart; swapping
      // the ids in the layout would swap the two fields without any error.
      IndependentTeamNewStateCardView ctaRoster = ViewBindings.findChildViewById(rootView, id);
      if (ctaRoster == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.ctaSchedule;
      IndependentTeamNewStateCardView ctaSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ctaSchedule == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.fab_edit_team;
      FloatingActionButton fabEditTeam = ViewBindings.findChildViewById(rootView, id);
      if (fabEditTeam == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.nsvTeamContainer;
      NestedScrollView nsvTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvTeamContainer == null) {
        break missingId;
      }

      // rlTeamEvents is looked up by an id from the app's own R, unlike the ids around it, so the
      // layout must use the app's id for this view.
      id = R.id.rlTeamEvents;
      RelativeLayout rlTeamEvents = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamEvents == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvTeamTools;
      RecyclerView rvTeamTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamTools == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.zsDisabledTeam;
      ZeroState zsDisabledTeam = ViewBindings.findChildViewById(rootView, id);
      if (zsDisabledTeam == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.zsNotInSeason;
      ZeroState zsNotInSeason = ViewBindings.findChildViewById(rootView, id);
      if (zsNotInSeason == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.zsPrivateTeam;
      ZeroState zsPrivateTeam = ViewBindings.findChildViewById(rootView, id);
      if (zsPrivateTeam == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null views. The root must be a FrameLayout,
      // or this cast throws ClassCastException.
      return new FragmentTeamContentBinding((FrameLayout) rootView, barrierCallouts, ctaRoster,
          ctaSchedule, fabEditTeam, nsvTeamContainer, rlTeamEvents, rvTeamTools, zsDisabledTeam,
          zsNotInSeason, zsPrivateTeam);
    }
    // Maps the failing int id to its full resource name, so the NullPointerException message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
