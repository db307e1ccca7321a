/*
 * Binds six view fields of the fragment to views found by id in its inflated layout, and sets them
 * back to null on unbind.
 */
package com.brareno.android.app.team.events.crud;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public class TimeDurationSelectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the bindings as cleared.
   */
  private TimeDurationSelectFragment target;

  @UiThread
  public TimeDurationSelectFragment_ViewBinding(TimeDurationSelectFragment target, View source) {
    this.target = target;

    target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    target.mRvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mRvTime'", RecyclerView.class);
    target.mTilManualHourLayout = Utils.findRequiredViewAsType(source, R.id.til_manual_hour, "field 'mTilManualHourLayout'", TextInputLayout.class);
    target.mTilManualMinuteLayout = Utils.findRequiredViewAsType(source, R.id.til_manual_minute, "field 'mTilManualMinuteLayout'", TextInputLayout.class);
    target.mNpHours = Utils.findRequiredViewAsType(source, R.id.np_hours, "field 'mNpHours'", NumberPicker.class);
    target.mNpMinutes = Utils.findRequiredViewAsType(source, R.id.np_minutes, "field 'mNpMinutes'", NumberPicker.class);
  }

  /**
   * A second call throws. Setting the fields to null drops the fragment's references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeDurationSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails the check above.
    this.target = null;

    target.mViewSwitcher = null;
    target.mRvTime = null;
    target.mTilManualHourLayout = null;
    target.mTilManualMinuteLayout = null;
    target.mNpHours = null;
    target.mNpMinutes = null;
  }
}
