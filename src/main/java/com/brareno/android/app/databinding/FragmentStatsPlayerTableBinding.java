/*
 * Binds the fragment_stats_player_table layout: a LinearLayout root holding a ProgressBar, a
 * ScrollingTableLayout and a TextView. inflate creates the view tree and passes its root to bind.
 * bind resolves the three children and returns a binding only when all are present, so every
 * public field is non-null for the binding's lifetime.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout;

public final class FragmentStatsPlayerTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgressView;

  @NonNull
  public final ScrollingTableLayout stlPlayerStats;

  @NonNull
  public final TextView tvNoStats;

  private FragmentStatsPlayerTableBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgressView, @NonNull ScrollingTableLayout stlPlayerStats,
      @NonNull TextView tvNoStats) {
    this.rootView = rootView;
    this.pbProgressView = pbProgressView;
    this.stlPlayerStats = stlPlayerStats;
    this.tvNoStats = tvNoStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsPlayerTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root from a container and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsPlayerTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching waits for addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stats_player_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsPlayerTableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order, so when several IDs are absent the exception names the
      // first: pbProgressView, then stl_player_stats, then tvNoStats.
      id = R.id.pbProgressView;
      ProgressBar pbProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressView == null) {
        break missingId;
      }

      id = R.id.stl_player_stats;
      ScrollingTableLayout stlPlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (stlPlayerStats == null) {
        break missingId;
      }

      // tvNoStats is looked up in com.brareno.android.R, unlike the two IDs above it.
      id = com.brareno.android.R.id.tvNoStats;
      TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStats == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here after the three lookups.
      return new FragmentStatsPlayerTableBinding((LinearLayout) rootView, pbProgressView,
          stlPlayerStats, tvNoStats);
    }
    // Reached only by a break. getResourceName turns the failed id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
