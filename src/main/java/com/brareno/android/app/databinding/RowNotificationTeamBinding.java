/*
 * Wraps the row_notification_team layout: a RelativeLayout root with a BezelImageView logo, a
 * collapse-state ImageView, and league, site and team name TextViews. inflate builds the view
 * unattached, adds it to the parent when asked, and calls bind. bind looks up the children in
 * field order, recording each id first, and throws a NullPointerException naming the first id it
 * cannot find. rlSearchResult is the root, not a child.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class RowNotificationTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BezelImageView bivTeamLogo;

  @NonNull
  public final ImageView ivCollapseState;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTeamName;

  private RowNotificationTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull BezelImageView bivTeamLogo, @NonNull ImageView ivCollapseState,
      @NonNull RelativeLayout rlSearchResult, @NonNull TextView tvLeagueName,
      @NonNull TextView tvSiteName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.bivTeamLogo = bivTeamLogo;
    this.ivCollapseState = ivCollapseState;
    this.rlSearchResult = rlSearchResult;
    this.tvLeagueName = tvLeagueName;
    this.tvSiteName = tvSiteName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView. addView on a null parent fails
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_notification_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationTeamBinding bind(@NonNull View rootView) {
    // The last id tried; it is read only on the failure path.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: logo, collapse state, then league, site
      // and team names.
      id = R.id.biv_team_logo;
      BezelImageView bivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (bivTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_collapse_state;
      ImageView ivCollapseState = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseState == null) {
        break missingId;
      }

      // The root itself fills rlSearchResult, so there is no lookup, null check or id update here.
      // A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlSearchResult = (RelativeLayout) rootView;

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is passed both as rootView and as
      // rlSearchResult.
      return new RowNotificationTeamBinding((RelativeLayout) rootView, bivTeamLogo, ivCollapseState,
          rlSearchResult, tvLeagueName, tvSiteName, tvTeamName);
    }
    // Example: if only tv_site_name is missing, the break at its check leaves id at
    // R.id.tv_site_name, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
