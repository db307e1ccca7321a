/*
 * Connects BoxScoreView's four annotated fields to views in its inflated layout when
 * ButterKnife.bind runs, and clears them on unbind. The constructor looks up each id under source.
 * unbind nulls the fields and drops the target, so a second call fails.
 */
package com.brareno.android.app.team.events.views.boxscore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class BoxScoreView_ViewBinding implements Unbinder {
  private BoxScoreView target;

  @UiThread
  public BoxScoreView_ViewBinding(BoxScoreView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public BoxScoreView_ViewBinding(BoxScoreView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or, for the typed lookups, if the view has a
    // different class, so a layout change surfaces here.
    target.mWhiteBackground = Utils.findRequiredView(source, R.id.v_white_background, "field 'mWhiteBackground'");
    target.mTeam1Name = Utils.findRequiredViewAsType(source, R.id.tv_team1_name, "field 'mTeam1Name'", TextView.class);
    target.mTeam2Name = Utils.findRequiredViewAsType(source, R.id.tv_team2_name, "field 'mTeam2Name'", TextView.class);
    target.mBoxScore = Utils.findRequiredViewAsType(source, R.id.ll_box_score, "field 'mBoxScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxScoreView target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWhiteBackground = null;
    target.mTeam1Name = null;
    target.mTeam2Name = null;
    target.mBoxScore = null;
  }
}
