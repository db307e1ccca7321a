/*
 * Wires the fragment's view fields: the constructor finds each field's view in the inflated layout
 * by id and checks its type, and unbind clears those fields and the stored target.
 */
package com.brareno.android.app.team.stats.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout;

public class StatsPlayerTableFragment_ViewBinding implements Unbinder {
  private StatsPlayerTableFragment target;

  @UiThread
  public StatsPlayerTableFragment_ViewBinding(StatsPlayerTableFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the layout or
    // the view has another type.
    target.mStlStats = Utils.findRequiredViewAsType(source, R.id.stl_player_stats, "field 'mStlStats'", ScrollingTableLayout.class);
    target.mTvNoStats = Utils.findRequiredViewAsType(source, com.brareno.android.R.id.tvNoStats, "field 'mTvNoStats'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbProgressView, "field 'progressBar'", ProgressBar.class);
    target.mAdViewContainer = Utils.findRequiredViewAsType(source, com.brareno.android.R.id.flAdContainer, "field 'mAdViewContainer'", FrameLayout.class);
    target.mAdLayoutContainer = Utils.findRequiredViewAsType(source, com.brareno.android.R.id.llAdContainer, "field 'mAdLayoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsPlayerTableFragment target = this.target;
    // A second unbind throws, because the first clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStlStats = null;
    target.mTvNoStats = null;
    target.progressBar = null;
    target.mAdViewContainer = null;
    target.mAdLayoutContainer = null;
  }
}
