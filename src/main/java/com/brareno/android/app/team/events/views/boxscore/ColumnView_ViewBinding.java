/*
 * Assigns ColumnView's header field and its two row fields from the inflated column layout when
 * ButterKnife.bind runs, and clears them on unbind. Each lookup throws if its id is missing or
 * holds something other than a TextView.
 */
package com.brareno.android.app.team.events.views.boxscore;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class ColumnView_ViewBinding implements Unbinder {
  private ColumnView target;

  @UiThread
  public ColumnView_ViewBinding(ColumnView target) {
    this(target, target);
  }

  @UiThread
  public ColumnView_ViewBinding(ColumnView target, View source) {
    this.target = target;

    target.mColHeader = Utils.findRequiredViewAsType(source, R.id.tv_col_header, "field 'mColHeader'", TextView.class);
    target.mRow1 = Utils.findRequiredViewAsType(source, R.id.tv_row1, "field 'mRow1'", TextView.class);
    target.mRow2 = Utils.findRequiredViewAsType(source, R.id.tv_row2, "field 'mRow2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnView target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColHeader = null;
    target.mRow1 = null;
    target.mRow2 = null;
  }
}
