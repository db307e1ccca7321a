/*
 * Holds typed references to the teams list screen: a loading frame, a scroll view, the teams
 * RecyclerView, an add-team TextView and a ZeroState, under a ConstraintLayout root. inflate
 * creates the layout and calls bind. bind takes the root itself as one of the fields and finds the
 * other views by id, throwing at the first one missing. Callers reach the root through getRoot or
 * clFavoritesFragment, which are the same object.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.zerostate.ZeroState;

public final class FragmentTeamsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a child; bind assigns the root to
   * both.
   */
  @NonNull
  public final ConstraintLayout clFavoritesFragment;

  @NonNull
  public final FrameLayout flFavoritesLoading;

  @NonNull
  public final NestedScrollView nsvTeams;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final TextView tvAddTeam;

  @NonNull
  public final ZeroState zsTeamsListZeroState;

  private FragmentTeamsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFavoritesFragment, @NonNull FrameLayout flFavoritesLoading,
      @NonNull NestedScrollView nsvTeams, @NonNull RecyclerView rvTeams,
      @NonNull TextView tvAddTeam, @NonNull ZeroState zsTeamsListZeroState) {
    this.rootView = rootView;
    this.clFavoritesFragment = clFavoritesFragment;
    this.flFavoritesLoading = flFavoritesLoading;
    this.nsvTeams = nsvTeams;
    this.rvTeams = rvTeams;
    this.tvAddTeam = tvAddTeam;
    this.zsTeamsListZeroState = zsTeamsListZeroState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teams_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is used directly instead of searched for, so it needs no id check. The cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clFavoritesFragment = (ConstraintLayout) rootView;

      // id holds the id of the view being looked up, so a break reports the view that was actually
      // missing.
      id = R.id.fl_favorites_loading;
      FrameLayout flFavoritesLoading = ViewBindings.findChildViewById(rootView, id);
      if (flFavoritesLoading == null) {
        break missingId;
      }

      // From here on, ids come from com.brareno.android.R. The layout must carry these numeric
      // ids.
      id = com.brareno.android.R.id.nsvTeams;
      NestedScrollView nsvTeams = ViewBindings.findChildViewById(rootView, id);
      if (nsvTeams == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvTeams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAddTeam;
      TextView tvAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeam == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.zsTeamsListZeroState;
      ZeroState zsTeamsListZeroState = ViewBindings.findChildViewById(rootView, id);
      if (zsTeamsListZeroState == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeeded. The root appears twice, as rootView
      // and as clFavoritesFragment.
      return new FragmentTeamsListBinding((ConstraintLayout) rootView, clFavoritesFragment,
          flFavoritesLoading, nsvTeams, rvTeams, tvAddTeam, zsTeamsListZeroState);
    }
    // getResourceName yields the id's full resource name for the message, and throws
    // Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
