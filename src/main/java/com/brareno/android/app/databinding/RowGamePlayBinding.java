/*
 * Wraps a row_game_play row, a LinearLayout holding two TextViews, one for a clock time and one
 * for the play. Callers either inflate the layout, optionally attaching it to a parent, or bind an
 * existing row view. Both paths converge in bind, which finds the two children by id and rejects a
 * view tree that lacks either one.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

/**
 * Both view fields are final, so changing which views a row shows requires binding a new tree.
 */
public final class RowGamePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClockTime;

  @NonNull
  public final TextView tvPlay;

  private RowGamePlayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClockTime,
      @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.tvClockTime = tvClockTime;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML cannot be resolved, and the row is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below means the returned view is always the row root, which
    // bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.row_game_play, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGamePlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Both ids come from com.brareno.android.R. tvClockTime is checked first, so if both are
    // absent the error names tv_clock_time.
    missingId: {
      id = com.brareno.android.R.id.tv_clock_time;
      TextView tvClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTime == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // If both ids resolve but the root element is not a LinearLayout, this cast throws
      // ClassCastException.
      return new RowGamePlayBinding((LinearLayout) rootView, tvClockTime, tvPlay);
    }
    // id still holds the first failed lookup, so the resource name in the message points to the
    // view that needs to be added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
