/*
 * Connects the table fragment's annotated fields to the views in its inflated layout and clears
 * them again. The constructor looks each id up in the source view and assigns it with the field's
 * declared type; unbind nulls the same fields and can run only once.
 */
package com.brareno.android.app.team.stats.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.R;

public class StatsTeamTableFragment_ViewBinding implements Unbinder {
  private StatsTeamTableFragment target;

  @UiThread
  public StatsTeamTableFragment_ViewBinding(StatsTeamTableFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the view is absent or of
    // another type, so a layout missing any of these ids breaks binding.
    target.mRvTeamStats = Utils.findRequiredViewAsType(source, R.id.rvTeamStats, "field 'mRvTeamStats'", RecyclerView.class);
    target.mTvNoStats = Utils.findRequiredViewAsType(source, R.id.tvNoStats, "field 'mTvNoStats'", TextView.class);
    // These ids come from the app module's R, the others from com.brareno.android.R. Each must
    // match the id in the fragment's @BindView annotation.
    target.mLlTeamsHeader = Utils.findRequiredViewAsType(source, com.brareno.android.app.R.id.ll_teams_header, "field 'mLlTeamsHeader'", LinearLayout.class);
    target.mTvTeamName = Utils.findRequiredViewAsType(source, com.brareno.android.app.R.id.tv_team, "field 'mTvTeamName'", TextView.class);
    target.mTvOpponents = Utils.findRequiredViewAsType(source, com.brareno.android.app.R.id.tv_opponents, "field 'mTvOpponents'", TextView.class);
    target.mFlProgressContainer = Utils.findRequiredViewAsType(source, com.brareno.android.app.R.id.flProgressView, "field 'mFlProgressContainer'", FrameLayout.class);
    target.mAdViewContainer = Utils.findRequiredViewAsType(source, R.id.flAdContainer, "field 'mAdViewContainer'", FrameLayout.class);
    target.mAdLayoutContainer = Utils.findRequiredViewAsType(source, R.id.llAdContainer, "field 'mAdLayoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsTeamTableFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no views after
    // unbinding.
    target.mRvTeamStats = null;
    target.mTvNoStats = null;
    target.mLlTeamsHeader = null;
    target.mTvTeamName = null;
    target.mTvOpponents = null;
    target.mFlProgressContainer = null;
    target.mAdViewContainer = null;
    target.mAdLayoutContainer = null;
  }
}
