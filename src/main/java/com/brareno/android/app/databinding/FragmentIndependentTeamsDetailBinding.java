/*
 * Gives typed, non-null references to the views of the fragment_independent_teams_detail layout,
 * whose root is a FrameLayout. inflate inflates the layout and hands the root to bind. bind finds
 * the five child views by ID in order and builds the binding, or throws naming the first one
 * missing. Two of the views are custom IndependentTeamNewStateCardView instances, found the same
 * way as the standard views.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareno.android.app.R;
import com.brareno.android.app.messaging.views.IndependentTeamNewStateCardView;

public final class FragmentIndependentTeamsDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout; the scrolling container is the separate
   * nsvTeamContainer child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvFan;

  @NonNull
  public final FloatingActionButton fabEditTeam;

  @NonNull
  public final IndependentTeamNewStateCardView itcRoster;

  @NonNull
  public final IndependentTeamNewStateCardView itcSchedule;

  @NonNull
  public final NestedScrollView nsvTeamContainer;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private FragmentIndependentTeamsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvFan, @NonNull FloatingActionButton fabEditTeam,
      @NonNull IndependentTeamNewStateCardView itcRoster,
      @NonNull IndependentTeamNewStateCardView itcSchedule,
      @NonNull NestedScrollView nsvTeamContainer) {
    this.rootView = rootView;
    this.cvFan = cvFan;
    this.fabEditTeam = fabEditTeam;
    this.itcRoster = itcRoster;
    this.itcSchedule = itcSchedule;
    this.nsvTeamContainer = nsvTeamContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndependentTeamsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a binding that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndependentTeamsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind; parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_independent_teams_detail, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndependentTeamsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cvFan and nsvTeamContainer take their IDs from com.brareno.android.R rather than the R
      // imported for the layout. The views in the layout must carry IDs matching that class, or
      // the lookup returns null.
      id = com.brareno.android.R.id.cvFan;
      CardView cvFan = ViewBindings.findChildViewById(rootView, id);
      if (cvFan == null) {
        break missingId;
      }

      id = R.id.fabEditTeam;
      FloatingActionButton fabEditTeam = ViewBindings.findChildViewById(rootView, id);
      if (fabEditTeam == null) {
        break missingId;
      }

      id = R.id.itcRoster;
      // findChildViewById is generic, so the result is assigned straight to the custom card type
      // without a cast.
      IndependentTeamNewStateCardView itcRoster = ViewBindings.findChildViewById(rootView, id);
      if (itcRoster == null) {
        break missingId;
      }

      id = R.id.itcSchedule;
      IndependentTeamNewStateCardView itcSchedule = ViewBindings.findChildViewById(rootView, id);
      if (itcSchedule == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.nsvTeamContainer;
      NestedScrollView nsvTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvTeamContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentIndependentTeamsDetailBinding((FrameLayout) rootView, cvFan, fabEditTeam,
          itcRoster, itcSchedule, nsvTeamContainer);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
