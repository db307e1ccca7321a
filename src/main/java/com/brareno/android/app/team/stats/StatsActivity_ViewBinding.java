/*
 * Fills StatsActivity's pager field from the inflated view tree and clears it on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.brareno.android.app.team.stats;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class StatsActivity_ViewBinding implements Unbinder {
  private StatsActivity target;

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target, View source) {
    this.target = target;

    // Throws if no view with this id is found, so the activity's layout must be set before
    // binding.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_stats_list, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsActivity target = this.target;
    // A second unbind call throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
