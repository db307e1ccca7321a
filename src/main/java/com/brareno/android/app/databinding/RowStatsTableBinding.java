/*
 * Wraps row_stats_table, whose root is a ScrollingTableLayout with no bound children, so the
 * binding exposes only the root. bind performs no lookups and never reports a missing view.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout;

public final class RowStatsTableBinding implements ViewBinding {
  @NonNull
  private final ScrollingTableLayout rootView;

  private RowStatsTableBinding(@NonNull ScrollingTableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollingTableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below only when asked, so a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_stats_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatsTableBinding bind(@NonNull View rootView) {
    // Checks explicitly because the cast below would let null through silently; the thrown
    // NullPointerException carries the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ScrollingTableLayout.
    return new RowStatsTableBinding((ScrollingTableLayout) rootView);
  }
}
