/*
 * Binds the row_event_rsvp_donut_chart layout, whose root is a ConstraintLayout holding a divider,
 * a FrameLayout, a guideline, an RSVPDonutChartView and four TextViews. The inflate overloads
 * inflate the layout and call bind, which looks up each child in a fixed order and passes them to
 * the private constructor. The first missing child ends bind with a NullPointerException naming
 * its ID, so a returned instance has every field set.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.schedule.rsvp.views.RSVPDonutChartView;

public final class RowEventRsvpDonutChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameSendReminders;

  /**
   * A ConstraintLayout Guideline, which is a layout helper rather than visible content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RSVPDonutChartView rsvpDonutChartView;

  @NonNull
  public final TextView tvGoing;

  @NonNull
  public final TextView tvMaybe;

  @NonNull
  public final TextView tvNoResponse;

  @NonNull
  public final TextView tvNotGoing;

  private RowEventRsvpDonutChartBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout frameSendReminders, @NonNull Guideline guideline,
      @NonNull RSVPDonutChartView rsvpDonutChartView, @NonNull TextView tvGoing,
      @NonNull TextView tvMaybe, @NonNull TextView tvNoResponse, @NonNull TextView tvNotGoing) {
    this.rootView = rootView;
    this.divider = divider;
    this.frameSendReminders = frameSendReminders;
    this.guideline = guideline;
    this.rsvpDonutChartView = rsvpDonutChartView;
    this.tvGoing = tvGoing;
    this.tvMaybe = tvMaybe;
    this.tvNoResponse = tvNoResponse;
    this.tvNotGoing = tvNotGoing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventRsvpDonutChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventRsvpDonutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; the addView below attaches on request
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_event_rsvp_donut_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventRsvpDonutChartBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labelled block names the first ID that was not
    // found.
    int id;
    missingId: {
      // Most IDs here come from com.brareno.android.R. Only guideline uses this module's R, so
      // renaming an ID requires matching the layout in the right resource set.
      id = com.brareno.android.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.frameSendReminders;
      FrameLayout frameSendReminders = ViewBindings.findChildViewById(rootView, id);
      if (frameSendReminders == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rsvpDonutChartView;
      // The generic lookup casts to RSVPDonutChartView; a different view type under this ID throws
      // ClassCastException rather than the missing-ID exception.
      RSVPDonutChartView rsvpDonutChartView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpDonutChartView == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvGoing;
      TextView tvGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvGoing == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvMaybe;
      TextView tvMaybe = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybe == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNoResponse;
      TextView tvNoResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResponse == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNotGoing;
      TextView tvNotGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGoing == null) {
        break missingId;
      }

      // The root cast happens only after all eight children were found, so a root of another type
      // fails here with ClassCastException.
      return new RowEventRsvpDonutChartBinding((ConstraintLayout) rootView, divider,
          frameSendReminders, guideline, rsvpDonutChartView, tvGoing, tvMaybe, tvNoResponse,
          tvNotGoing);
    }
    // Example: if tvNoResponse is absent, id still holds com.brareno.android.R.id.tvNoResponse,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
