/*
 * Binds the activity_rsvp_reminder layout: a ConstraintLayout root holding a frame, four switches,
 * three text views and three divider views, each exposed as a public final field. Both inflate
 * methods finish in bind, which looks up every child by id and calls the private constructor only
 * when all eleven are found, so a built binding never holds a null field. A layout lacking any of
 * those ids fails at bind time, and the message names the first missing one.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityRsvpReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameSendReminders;

  @NonNull
  public final Switch switchMaybe;

  @NonNull
  public final Switch switchNo;

  @NonNull
  public final Switch switchNoResponse;

  @NonNull
  public final Switch switchYes;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHeaderDetails;

  @NonNull
  public final TextView tvHeaderSendTo;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * eleven views is null.
   */
  private ActivityRsvpReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameSendReminders, @NonNull Switch switchMaybe,
      @NonNull Switch switchNo, @NonNull Switch switchNoResponse, @NonNull Switch switchYes,
      @NonNull TextView tvDetail, @NonNull TextView tvHeaderDetails,
      @NonNull TextView tvHeaderSendTo, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.frameSendReminders = frameSendReminders;
    this.switchMaybe = switchMaybe;
    this.switchNo = switchNo;
    this.switchNoResponse = switchNoResponse;
    this.switchYes = switchYes;
    this.tvDetail = tvDetail;
    this.tvHeaderDetails = tvHeaderDetails;
    this.tvHeaderSendTo = tvHeaderSendTo;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRsvpReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRsvpReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; when attachToParent
    // is true the parent must be non-null, since the view is added to it by hand before bind runs.
    View root = inflater.inflate(R.layout.activity_rsvp_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRsvpReminderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup below sets id first, then breaks out of this labeled block on a null result,
    // which is the only way to reach the exception; the search stops at the first missing view in
    // listed order, so if both switch_no and tv_detail are absent, switch_no is the one reported.
    missingId: {
      id = R.id.frame_send_reminders;
      // findChildViewById searches the root's descendants and infers the target type from the
      // assignment, so a view of another class at this id fails with ClassCastException rather
      // than giving null.
      FrameLayout frameSendReminders = ViewBindings.findChildViewById(rootView, id);
      if (frameSendReminders == null) {
        break missingId;
      }

      id = R.id.switch_maybe;
      Switch switchMaybe = ViewBindings.findChildViewById(rootView, id);
      if (switchMaybe == null) {
        break missingId;
      }

      id = R.id.switch_no;
      Switch switchNo = ViewBindings.findChildViewById(rootView, id);
      if (switchNo == null) {
        break missingId;
      }

      id = R.id.switch_no_response;
      Switch switchNoResponse = ViewBindings.findChildViewById(rootView, id);
      if (switchNoResponse == null) {
        break missingId;
      }

      id = R.id.switch_yes;
      Switch switchYes = ViewBindings.findChildViewById(rootView, id);
      if (switchYes == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_header_details;
      TextView tvHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDetails == null) {
        break missingId;
      }

      id = R.id.tv_header_send_to;
      TextView tvHeaderSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSendTo == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityRsvpReminderBinding((ConstraintLayout) rootView, frameSendReminders,
          switchMaybe, switchNo, switchNoResponse, switchYes, tvDetail, tvHeaderDetails,
          tvHeaderSendTo, viewDivider1, viewDivider2, viewDivider3);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
