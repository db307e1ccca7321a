/*
 * Binds the activity_stats layout, a LinearLayout root holding one ViewPager, vpStatsList. bind
 * looks that child up by id and builds the binding only when it exists; both inflate methods end
 * in bind.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brareno.android.app.R;

public final class ActivityStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpStatsList;

  private ActivityStatsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpStatsList) {
    this.rootView = rootView;
    this.vpStatsList = vpStatsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking from this block means vp_stats_list was not found, and the
    // exception below names it.
    missingId: {
      id = R.id.vp_stats_list;
      ViewPager vpStatsList = ViewBindings.findChildViewById(rootView, id);
      if (vpStatsList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityStatsBinding((LinearLayout) rootView, vpStatsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
