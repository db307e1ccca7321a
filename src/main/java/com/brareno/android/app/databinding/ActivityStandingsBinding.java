/*
 * Binds the activity_standings layout: a LinearLayout root holding a ScrollingTableLayout and a
 * TextView. bind looks both up by id and builds the binding only when both exist, throwing
 * NullPointerException with the missing id's resource name otherwise; both inflate methods end in
 * bind.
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
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout;

public final class ActivityStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingTableLayout stlStandings;

  @NonNull
  public final TextView tvNoStandings;

  /**
   * Reached only from bind once both children have been found, so neither field is ever null.
   */
  private ActivityStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingTableLayout stlStandings, @NonNull TextView tvNoStandings) {
    this.rootView = rootView;
    this.stlStandings = stlStandings;
    this.tvNoStandings = tvNoStandings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.activity_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids come from com.brareno.android.R, while the layout itself is from this package's
      // R. stlStandings is checked first, so it is the one reported when both are missing.
      id = com.brareno.android.R.id.stlStandings;
      // A view of another class under this id throws ClassCastException here, since the type is
      // inferred from the assignment.
      ScrollingTableLayout stlStandings = ViewBindings.findChildViewById(rootView, id);
      if (stlStandings == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNoStandings;
      TextView tvNoStandings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStandings == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout fails with
      // ClassCastException.
      return new ActivityStandingsBinding((LinearLayout) rootView, stlStandings, tvNoStandings);
    }
    // id still holds the failed lookup's value, which getResourceName turns into
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
