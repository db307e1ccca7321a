/*
 * Binds the two children of a game play layout, a score view and a score summary list, to typed
 * final fields under a LinearLayout root. inflate builds the view tree and hands its root to bind.
 * bind looks up both IDs and throws a NullPointerException that names the first one missing.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.views.gamescore.GameScoreView;

public final class FragmentGamePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameScoreView gsvScore;

  @NonNull
  public final RecyclerView rvScoreSummary;

  /**
   * Private, so instances come only from bind, which passes each view only after its null check
   * has passed.
   */
  private FragmentGamePlayBinding(@NonNull LinearLayout rootView, @NonNull GameScoreView gsvScore,
      @NonNull RecyclerView rvScoreSummary) {
    this.rootView = rootView;
    this.gsvScore = gsvScore;
    this.rvScoreSummary = rvScoreSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Checks gsvScore before rvScoreSummary, so when both are missing, the message names gsvScore.
    missingId: {
      id = com.brareno.android.R.id.gsvScore;
      GameScoreView gsvScore = ViewBindings.findChildViewById(rootView, id);
      if (gsvScore == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvScoreSummary;
      RecyclerView rvScoreSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentGamePlayBinding((LinearLayout) rootView, gsvScore, rvScoreSummary);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
