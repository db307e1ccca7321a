/*
 * Binds the views of the fragment_game_quick_score layout to typed final fields. Either inflate
 * method builds the view tree from that layout and passes its root to bind. bind finds each
 * required child by id and returns a binding holding all of them, or throws on the first one
 * absent. The private constructor only stores what bind found, so every instance comes from bind
 * with all fields non-null. Callers reach the views through the public fields and the root through
 * getRoot.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class FragmentGameQuickScoreBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind fills it by casting the view it was given, so
   * its type is the layout's required root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAwayScoreMinus;

  @NonNull
  public final ImageButton btnAwayScorePlus;

  @NonNull
  public final ImageButton btnHomeScoreMinus;

  @NonNull
  public final ImageButton btnHomeScorePlus;

  /**
   * A Guideline only anchors other views' constraints, yet bind still requires it and fails if it
   * is absent.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final EditText etAwayScore;

  @NonNull
  public final EditText etHomeScore;

  @NonNull
  public final BezelImageView ivAwayIcon;

  @NonNull
  public final BezelImageView ivHomeIcon;

  @NonNull
  public final Spinner spGameStatus;

  @NonNull
  public final TextInputLayout tilGameComments;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  /**
   * Assigns each argument without checking it, because the checks happen in bind, its only caller.
   */
  private FragmentGameQuickScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAwayScoreMinus, @NonNull ImageButton btnAwayScorePlus,
      @NonNull ImageButton btnHomeScoreMinus, @NonNull ImageButton btnHomeScorePlus,
      @NonNull Guideline centerGuideline, @NonNull EditText etAwayScore,
      @NonNull EditText etHomeScore, @NonNull BezelImageView ivAwayIcon,
      @NonNull BezelImageView ivHomeIcon, @NonNull Spinner spGameStatus,
      @NonNull TextInputLayout tilGameComments, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvHomeTeamName) {
    this.rootView = rootView;
    this.btnAwayScoreMinus = btnAwayScoreMinus;
    this.btnAwayScorePlus = btnAwayScorePlus;
    this.btnHomeScoreMinus = btnHomeScoreMinus;
    this.btnHomeScorePlus = btnHomeScorePlus;
    this.centerGuideline = centerGuideline;
    this.etAwayScore = etAwayScore;
    this.etHomeScore = etHomeScore;
    this.ivAwayIcon = ivAwayIcon;
    this.ivHomeIcon = ivHomeIcon;
    this.spGameStatus = spGameStatus;
    this.tilGameComments = tilGameComments;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same root on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and is given no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentGameQuickScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameQuickScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only builds the root's
    // layout params, and addView does the attaching afterwards. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_quick_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the thirteen children in field order, so when several are absent the error names the
   * first. For example, with both etAwayScore and tvHomeTeamName gone, it reports et_away_score.
   */
  @NonNull
  public static FragmentGameQuickScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.btn_away_score_minus;
      ImageButton btnAwayScoreMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnAwayScoreMinus == null) {
        break missingId;
      }

      id = R.id.btn_away_score_plus;
      ImageButton btnAwayScorePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnAwayScorePlus == null) {
        break missingId;
      }

      id = R.id.btn_home_score_minus;
      ImageButton btnHomeScoreMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeScoreMinus == null) {
        break missingId;
      }

      id = R.id.btn_home_score_plus;
      ImageButton btnHomeScorePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeScorePlus == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.et_away_score;
      EditText etAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (etAwayScore == null) {
        break missingId;
      }

      id = R.id.et_home_score;
      EditText etHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (etHomeScore == null) {
        break missingId;
      }

      id = R.id.iv_away_icon;
      BezelImageView ivAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_icon;
      BezelImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.sp_game_status;
      Spinner spGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (spGameStatus == null) {
        break missingId;
      }

      id = R.id.til_game_comments;
      TextInputLayout tilGameComments = ViewBindings.findChildViewById(rootView, id);
      if (tilGameComments == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, so a wrong root type is reported only when no child is
      // missing.
      return new FragmentGameQuickScoreBinding((ConstraintLayout) rootView, btnAwayScoreMinus,
          btnAwayScorePlus, btnHomeScoreMinus, btnHomeScorePlus, centerGuideline, etAwayScore,
          etHomeScore, ivAwayIcon, ivHomeIcon, spGameStatus, tilGameComments, tvAwayTeamName,
          tvHomeTeamName);
    }
    // Turns the int in id back into its package:type/entry resource name, so the message shows
    // which view was missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
