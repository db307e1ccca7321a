/*
 * Binds TeamBagView's three view fields by id and clears them on unbind. The constructor searches
 * the given source view. findRequiredViewAsType throws if an id is missing or its view is not of
 * the expected type.
 */
package com.brareno.android.app.team.events.crud.game.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public class TeamBagView_ViewBinding implements Unbinder {

  private TeamBagView target;

  @UiThread
  public TeamBagView_ViewBinding(TeamBagView target) {
    // The view acts as both target and source, so lookups search its own inflated children.
    this(target, target);
  }

  @UiThread
  public TeamBagView_ViewBinding(TeamBagView target, View source) {
    this.target = target;

    target.mTvArrivalTime = Utils.findRequiredViewAsType(source,
            R.id.tv_event_arrival_time, "field 'mTvArrivalTime'", TextView.class);
    target.mTilUniform = Utils.findRequiredViewAsType(source,
            R.id.til_event_uniform, "field 'mTilUniform'", TextInputLayout.class);
    target.mTilNotes = Utils.findRequiredViewAsType(source,
            R.id.til_event_notes, "field 'mTilNotes'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamBagView target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArrivalTime = null;
    target.mTilUniform = null;
    target.mTilNotes = null;
  }
}
