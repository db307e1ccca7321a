/*
 * Wraps row_stats_team_title, whose root is a lone TextView, so the binding holds just the root
 * and bind does no child lookups.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class RowStatsTeamTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowStatsTeamTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatsTeamTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatsTeamTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; a null parent with attachToParent true throws at
    // addView below.
    View root = inflater.inflate(R.layout.row_stats_team_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatsTeamTitleBinding bind(@NonNull View rootView) {
    // Checks explicitly because casting null succeeds and would store a null root; this throws
    // NullPointerException with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new RowStatsTeamTitleBinding((TextView) rootView);
  }
}
