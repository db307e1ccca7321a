/*
 * Binds the row_favorite_old layout. It exposes the same eight view fields under the same names as
 * the favorite row binding, so code that reads those fields can work with either. Each inflate
 * overload inflates the layout and then calls bind. bind resolves every child by an id from this
 * app's R in a fixed order and throws on the first one it cannot find. Apart from the fields set
 * once in the constructor, the class keeps no state.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class RowFavoriteOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierIndicators;

  @NonNull
  public final BezelImageView bivContextIcon;

  @NonNull
  public final TextView tvAdminIndicator;

  @NonNull
  public final TextView tvFanIndicator;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMyTeamIndicator;

  @NonNull
  public final TextView tvSeasonName;

  @NonNull
  public final TextView tvTeamName;

  private RowFavoriteOldBinding(@NonNull CardView rootView, @NonNull Barrier barrierIndicators,
      @NonNull BezelImageView bivContextIcon, @NonNull TextView tvAdminIndicator,
      @NonNull TextView tvFanIndicator, @NonNull TextView tvLeagueName,
      @NonNull TextView tvMyTeamIndicator, @NonNull TextView tvSeasonName,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.barrierIndicators = barrierIndicators;
    this.bivContextIcon = bivContextIcon;
    this.tvAdminIndicator = tvAdminIndicator;
    this.tvFanIndicator = tvFanIndicator;
    this.tvLeagueName = tvLeagueName;
    this.tvMyTeamIndicator = tvMyTeamIndicator;
    this.tvSeasonName = tvSeasonName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteOldBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done separately below, so the value
    // returned and passed to bind is always the new root view.
    View root = inflater.inflate(R.layout.row_favorite_old, parent, false);
    // A true flag with a null parent fails at addView, so callers that pass true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // All ids in this method are snake_case and come from this app's R, so the old layout must
      // declare exactly these names for the lookups to succeed.
      id = R.id.barrier_indicators;
      Barrier barrierIndicators = ViewBindings.findChildViewById(rootView, id);
      if (barrierIndicators == null) {
        break missingId;
      }

      id = R.id.biv_context_icon;
      BezelImageView bivContextIcon = ViewBindings.findChildViewById(rootView, id);
      if (bivContextIcon == null) {
        break missingId;
      }

      id = R.id.tv_admin_indicator;
      TextView tvAdminIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminIndicator == null) {
        break missingId;
      }

      id = R.id.tv_fan_indicator;
      TextView tvFanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvFanIndicator == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_my_team_indicator;
      TextView tvMyTeamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamIndicator == null) {
        break missingId;
      }

      id = R.id.tv_season_name;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or this cast throws even though every child was
      // found.
      return new RowFavoriteOldBinding((CardView) rootView, barrierIndicators, bivContextIcon,
          tvAdminIndicator, tvFanIndicator, tvLeagueName, tvMyTeamIndicator, tvSeasonName,
          tvTeamName);
    }
    // Only a break reaches this line, so id holds the view that was missing first in lookup order;
    // later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
