/*
 * Binds a two-team score display: icons, names and scores for both teams, a game status text, two
 * guidelines and a divider, all inflated into a caller-supplied parent. inflate places the
 * layout's views under the parent and hands the parent to bind. bind looks up ten child views in a
 * fixed order and builds the binding only when every one is present. getRoot returns the parent
 * itself, so the binding has no view of its own as root.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class ViewGameScoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BezelImageView bivTeam1Icon;

  @NonNull
  public final BezelImageView bivTeam2Icon;

  /**
   * The guidelines are bound like every other view. A layout edit that drops gl_left or gl_right
   * therefore makes bind throw, even if no caller uses them.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Score;

  /**
   * This field is typed as plain View, so any view class carrying the v_vertical_divider id
   * satisfies the lookup.
   */
  @NonNull
  public final View vVerticalDivider;

  private ViewGameScoreBinding(@NonNull View rootView, @NonNull BezelImageView bivTeam1Icon,
      @NonNull BezelImageView bivTeam2Icon, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull TextView tvGameStatus, @NonNull TextView tvTeam1Name, @NonNull TextView tvTeam1Score,
      @NonNull TextView tvTeam2Name, @NonNull TextView tvTeam2Score,
      @NonNull View vVerticalDivider) {
    this.rootView = rootView;
    this.bivTeam1Icon = bivTeam1Icon;
    this.bivTeam2Icon = bivTeam2Icon;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.tvGameStatus = tvGameStatus;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Score = tvTeam2Score;
    this.vVerticalDivider = vVerticalDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameScoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, because the parent is both the inflation target and the root handed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_game_score, parent);
    // The lookups cover all of parent's children, so any views the parent held before this inflate
    // are searched too, earliest first.
    return bind(parent);
  }

  @NonNull
  public static ViewGameScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.biv_team1_icon;
      // The lookups run in declaration order, so when several views are absent only the first in
      // this sequence is reported. For example, with both icons missing, the message names
      // biv_team1_icon.
      BezelImageView bivTeam1Icon = ViewBindings.findChildViewById(rootView, id);
      if (bivTeam1Icon == null) {
        break missingId;
      }

      id = R.id.biv_team2_icon;
      BezelImageView bivTeam2Icon = ViewBindings.findChildViewById(rootView, id);
      if (bivTeam2Icon == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.tv_game_status;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tv_team1_name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tv_team1_score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tv_team2_name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tv_team2_score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      id = R.id.v_vertical_divider;
      View vVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so every public field is non-null, as
      // annotated.
      return new ViewGameScoreBinding(rootView, bivTeam1Icon, bivTeam2Icon, glLeft, glRight,
          tvGameStatus, tvTeam1Name, tvTeam1Score, tvTeam2Name, tvTeam2Score, vVerticalDivider);
    }
    // Leaving the labeled block means a break fired, and id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
