/*
 * Holds typed references to a month calendar's GridView, a spacer view and five weekday-label
 * TextViews, all found under one root view. inflate adds the layout's views straight into the
 * given parent and then hands that parent to bind, so the parent itself becomes the root. bind
 * looks up each required id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. Every field is final and set once, so a binding reflects the views
 * that were present when bind ran.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ViewEventCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridView ecvGrid;

  @NonNull
  public final View ecvLineSpacer2;

  @NonNull
  public final TextView ecvTvMonday;

  @NonNull
  public final TextView ecvTvSaturday;

  @NonNull
  public final TextView ecvTvSunday;

  @NonNull
  public final TextView ecvTvThursday;

  @NonNull
  public final TextView ecvTvWednesday;

  private ViewEventCalendarMonthBinding(@NonNull View rootView, @NonNull GridView ecvGrid,
      @NonNull View ecvLineSpacer2, @NonNull TextView ecvTvMonday, @NonNull TextView ecvTvSaturday,
      @NonNull TextView ecvTvSunday, @NonNull TextView ecvTvThursday,
      @NonNull TextView ecvTvWednesday) {
    this.rootView = rootView;
    this.ecvGrid = ecvGrid;
    this.ecvLineSpacer2 = ecvLineSpacer2;
    this.ecvTvMonday = ecvTvMonday;
    this.ecvTvSaturday = ecvTvSaturday;
    this.ecvTvSunday = ecvTvSunday;
    this.ecvTvThursday = ecvTvThursday;
    this.ecvTvWednesday = ecvTvWednesday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check fails fast with the argument
    // name, because parent is both the container the views go into and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_event_calendar_month, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventCalendarMonthBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a break leaves the block, id still holds the
    // lookup that failed. For example, if the grid is found but ecv_line_spacer2 is not, the
    // message names the spacer's resource.
    missingId: {
      id = R.id.ecv_grid;
      GridView ecvGrid = ViewBindings.findChildViewById(rootView, id);
      if (ecvGrid == null) {
        break missingId;
      }

      id = R.id.ecv_line_spacer2;
      View ecvLineSpacer2 = ViewBindings.findChildViewById(rootView, id);
      if (ecvLineSpacer2 == null) {
        break missingId;
      }

      id = R.id.ecv_tv_monday;
      TextView ecvTvMonday = ViewBindings.findChildViewById(rootView, id);
      if (ecvTvMonday == null) {
        break missingId;
      }

      id = R.id.ecv_tv_saturday;
      TextView ecvTvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (ecvTvSaturday == null) {
        break missingId;
      }

      id = R.id.ecv_tv_sunday;
      TextView ecvTvSunday = ViewBindings.findChildViewById(rootView, id);
      if (ecvTvSunday == null) {
        break missingId;
      }

      id = R.id.ecv_tv_thursday;
      TextView ecvTvThursday = ViewBindings.findChildViewById(rootView, id);
      if (ecvTvThursday == null) {
        break missingId;
      }

      id = R.id.ecv_tv_wednesday;
      TextView ecvTvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (ecvTvWednesday == null) {
        break missingId;
      }

      return new ViewEventCalendarMonthBinding(rootView, ecvGrid, ecvLineSpacer2, ecvTvMonday,
          ecvTvSaturday, ecvTvSunday, ecvTvThursday, ecvTvWednesday);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
