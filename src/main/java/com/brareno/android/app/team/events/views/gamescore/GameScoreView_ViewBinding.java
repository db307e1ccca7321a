/*
 * Binds GameScoreView's seven annotated fields to views in the inflated layout: the status, plus a
 * name, score and logo for each team. It clears them all on unbind. The two-argument constructor
 * does the lookups under source, and the one-argument form searches the view itself.
 */
package com.brareno.android.app.team.events.views.gamescore;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public class GameScoreView_ViewBinding implements Unbinder {
  private GameScoreView target;

  @UiThread
  public GameScoreView_ViewBinding(GameScoreView target) {
    this(target, target);
  }

  @UiThread
  public GameScoreView_ViewBinding(GameScoreView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view found is not the expected class, for
    // example if biv_team1_icon were no longer a BezelImageView.
    target.mGameStatus = Utils.findRequiredViewAsType(source, R.id.tv_game_status, "field 'mGameStatus'", TextView.class);
    target.mTeam1Name = Utils.findRequiredViewAsType(source, R.id.tv_team1_name, "field 'mTeam1Name'", TextView.class);
    target.mTeam1Score = Utils.findRequiredViewAsType(source, R.id.tv_team1_score, "field 'mTeam1Score'", TextView.class);
    target.mTeam1Icon = Utils.findRequiredViewAsType(source, R.id.biv_team1_icon, "field 'mTeam1Icon'", BezelImageView.class);
    target.mTeam2Name = Utils.findRequiredViewAsType(source, R.id.tv_team2_name, "field 'mTeam2Name'", TextView.class);
    target.mTeam2Score = Utils.findRequiredViewAsType(source, R.id.tv_team2_score, "field 'mTeam2Score'", TextView.class);
    target.mTeam2Icon = Utils.findRequiredViewAsType(source, R.id.biv_team2_icon, "field 'mTeam2Icon'", BezelImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameScoreView target = this.target;
    // The first unbind sets the target to null, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's fields are null, so setGameScore would throw NullPointerException
    // until the view is bound again.
    target.mGameStatus = null;
    target.mTeam1Name = null;
    target.mTeam1Score = null;
    target.mTeam1Icon = null;
    target.mTeam2Name = null;
    target.mTeam2Score = null;
    target.mTeam2Icon = null;
  }
}
