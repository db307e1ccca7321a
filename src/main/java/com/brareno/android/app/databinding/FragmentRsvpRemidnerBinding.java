/*
 * Binds the fragment_rsvp_remidner layout: a FrameLayout, four SwitchCompat toggles, three text
 * views and three divider views under a ConstraintLayout root. inflate produces the view tree and
 * bind resolves all eleven child views in field order, returning a binding only when none is
 * missing. Callers read and change the switches and texts through the public fields. The binding
 * itself holds no listeners or values.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentRsvpRemidnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameSendReminders;

  @NonNull
  public final SwitchCompat switchMaybe;

  @NonNull
  public final SwitchCompat switchNo;

  @NonNull
  public final SwitchCompat switchNoResponse;

  @NonNull
  public final SwitchCompat switchYes;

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
   * Takes the root and all eleven children as given and checks nothing, which is why only bind
   * calls it.
   */
  private FragmentRsvpRemidnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameSendReminders, @NonNull SwitchCompat switchMaybe,
      @NonNull SwitchCompat switchNo, @NonNull SwitchCompat switchNoResponse,
      @NonNull SwitchCompat switchYes, @NonNull TextView tvDetail,
      @NonNull TextView tvHeaderDetails, @NonNull TextView tvHeaderSendTo,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewDivider3) {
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
  public static FragmentRsvpRemidnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-specific layout params are built and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsvpRemidnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params without
    // attaching. The addView below then attaches only on request, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_rsvp_remidner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRsvpRemidnerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Only this ID is taken from com.brareno.android.R; the rest use the app module's R.
      id = com.brareno.android.R.id.frameSendReminders;
      FrameLayout frameSendReminders = ViewBindings.findChildViewById(rootView, id);
      if (frameSendReminders == null) {
        break missingId;
      }

      // The four switches are checked one after another. If several are missing, only the first
      // reached is named in the exception: switchMaybe, then switchNo, then switchNoResponse, then
      // switchYes.
      id = R.id.switchMaybe;
      SwitchCompat switchMaybe = ViewBindings.findChildViewById(rootView, id);
      if (switchMaybe == null) {
        break missingId;
      }

      id = R.id.switchNo;
      SwitchCompat switchNo = ViewBindings.findChildViewById(rootView, id);
      if (switchNo == null) {
        break missingId;
      }

      id = R.id.switchNoResponse;
      SwitchCompat switchNoResponse = ViewBindings.findChildViewById(rootView, id);
      if (switchNoResponse == null) {
        break missingId;
      }

      id = R.id.switchYes;
      SwitchCompat switchYes = ViewBindings.findChildViewById(rootView, id);
      if (switchYes == null) {
        break missingId;
      }

      // Only the view's class is assumed here. findChildViewById returns the view cast to the
      // variable's type, so a view of an unrelated class under this ID throws ClassCastException
      // instead of reaching the null check.
      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHeaderDetails;
      TextView tvHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDetails == null) {
        break missingId;
      }

      id = R.id.tvHeaderSendTo;
      TextView tvHeaderSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSendTo == null) {
        break missingId;
      }

      // The snake_case IDs view_divider_1 to view_divider_3 fill the camelCase fields viewDivider1
      // to viewDivider3. They are typed as plain View, so any view class with these IDs is
      // accepted.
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

      // The root is cast rather than looked up, since findChildViewById does not match rootView
      // itself. A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentRsvpRemidnerBinding((ConstraintLayout) rootView, frameSendReminders,
          switchMaybe, switchNo, switchNoResponse, switchYes, tvDetail, tvHeaderDetails,
          tvHeaderSendTo, viewDivider1, viewDivider2, viewDivider3);
    }
    // Reached only by a break, with id left at the lookup that failed. getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
