/*
 * Binds the fragment_event_crud layout, a ScrollView tree, to one final field per required child
 * view, so callers reach them without lookups. Both inflate overloads end in bind, which looks up
 * every child by ID and wraps the two included sub-layouts in their own binding classes. Only
 * after all of that does it call the private constructor. A binding is either complete or not
 * built at all: the first absent view ends bind with a NullPointerException naming that view. The
 * fields are final and set once in the constructor.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class FragmentEventCrudBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever view it is given to
   * ScrollView, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView ivCancelRepeat;

  /**
   * Holds the binding of an included sub-layout, not a raw view; the views inside it are reached
   * through that binding.
   */
  @NonNull
  public final LayoutEventCrudSendInvitesBinding notifyTeamLayout;

  @NonNull
  public final Spinner spEventStatus;

  @NonNull
  public final SwitchCompat swEventAllDay;

  @NonNull
  public final SwitchCompat swEventTbd;

  @NonNull
  public final TextInputLayout tilEventDescription;

  @NonNull
  public final TextInputLayout tilEventName;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvEnds;

  @NonNull
  public final TextView tvEventEndTime;

  @NonNull
  public final TextView tvEventRepeats;

  @NonNull
  public final TextView tvEventStartDate;

  @NonNull
  public final TextView tvEventStartTime;

  @NonNull
  public final TextView tvEventTimezone;

  @NonNull
  public final TextView tvStarts;

  @NonNull
  public final TextView tvTBD;

  @NonNull
  public final View vAllDayDivider;

  /**
   * Same pattern as notifyTeamLayout: the location fields arrive already wrapped in their own
   * binding.
   */
  @NonNull
  public final LayoutLocationFieldsBinding vCrudLocation;

  @NonNull
  public final View vEndsDivider;

  @NonNull
  public final View vEventRepDivider;

  @NonNull
  public final View vEventTZDivider;

  @NonNull
  public final View vNotifyDivider;

  @NonNull
  public final View vStartsDivider;

  @NonNull
  public final View vTBDDivider;

  /**
   * Private so that bind is the only way in, supplying non-null views for every argument. The
   * argument order must match the order in which bind passes them.
   */
  private FragmentEventCrudBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnDelete,
      @NonNull ImageView ivCancelRepeat, @NonNull LayoutEventCrudSendInvitesBinding notifyTeamLayout,
      @NonNull Spinner spEventStatus, @NonNull SwitchCompat swEventAllDay,
      @NonNull SwitchCompat swEventTbd, @NonNull TextInputLayout tilEventDescription,
      @NonNull TextInputLayout tilEventName, @NonNull TextView tvAllDay, @NonNull TextView tvEnds,
      @NonNull TextView tvEventEndTime, @NonNull TextView tvEventRepeats,
      @NonNull TextView tvEventStartDate, @NonNull TextView tvEventStartTime,
      @NonNull TextView tvEventTimezone, @NonNull TextView tvStarts, @NonNull TextView tvTBD,
      @NonNull View vAllDayDivider, @NonNull LayoutLocationFieldsBinding vCrudLocation,
      @NonNull View vEndsDivider, @NonNull View vEventRepDivider, @NonNull View vEventTZDivider,
      @NonNull View vNotifyDivider, @NonNull View vStartsDivider, @NonNull View vTBDDivider) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivCancelRepeat = ivCancelRepeat;
    this.notifyTeamLayout = notifyTeamLayout;
    this.spEventStatus = spEventStatus;
    this.swEventAllDay = swEventAllDay;
    this.swEventTbd = swEventTbd;
    this.tilEventDescription = tilEventDescription;
    this.tilEventName = tilEventName;
    this.tvAllDay = tvAllDay;
    this.tvEnds = tvEnds;
    this.tvEventEndTime = tvEventEndTime;
    this.tvEventRepeats = tvEventRepeats;
    this.tvEventStartDate = tvEventStartDate;
    this.tvEventStartTime = tvEventStartTime;
    this.tvEventTimezone = tvEventTimezone;
    this.tvStarts = tvStarts;
    this.tvTBD = tvTBD;
    this.vAllDayDivider = vAllDayDivider;
    this.vCrudLocation = vCrudLocation;
    this.vEndsDivider = vEndsDivider;
    this.vEventRepDivider = vEventRepDivider;
    this.vEventTZDivider = vEventTZDivider;
    this.vNotifyDivider = vNotifyDivider;
    this.vStartsDivider = vStartsDivider;
    this.vTBDDivider = vTBDDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentEventCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params for the root. Attaching happens on the next line, so attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_event_crud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout, whether inflated here or elsewhere, and returns
   * a new binding on each call.
   */
  @NonNull
  public static FragmentEventCrudBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's ID.
    int id;
    // A labelled block rather than a loop: each failed check breaks out past the return, and
    // reaching the end of the block means every lookup succeeded.
    missingId: {
      // Lookups run in field order and stop at the first absent view. The error names only that
      // ID, even when several views are missing. IDs here come from both com.brareno.android.R
      // and this module's R, and the message uses whichever one was last assigned.
      id = com.brareno.android.R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Example: if btnDelete is found but ivCancelRepeat is not, id still holds ivCancelRepeat's
      // ID when the block breaks, and the error text ends in that view's resource name.
      id = com.brareno.android.R.id.ivCancelRepeat;
      ImageView ivCancelRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelRepeat == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.notifyTeamLayout;
      View notifyTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyTeamLayout == null) {
        break missingId;
      }
      // The include is wrapped right after its own null check and before the next lookup, so any
      // exception from the nested bind surfaces ahead of later lookups.
      LayoutEventCrudSendInvitesBinding binding_notifyTeamLayout = LayoutEventCrudSendInvitesBinding.bind(notifyTeamLayout);

      id = com.brareno.android.R.id.spEventStatus;
      Spinner spEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (spEventStatus == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.swEventAllDay;
      SwitchCompat swEventAllDay = ViewBindings.findChildViewById(rootView, id);
      if (swEventAllDay == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.swEventTbd;
      SwitchCompat swEventTbd = ViewBindings.findChildViewById(rootView, id);
      if (swEventTbd == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilEventDescription;
      TextInputLayout tilEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilEventDescription == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilEventName;
      TextInputLayout tilEventName = ViewBindings.findChildViewById(rootView, id);
      if (tilEventName == null) {
        break missingId;
      }

      // This and several later IDs use this module's R rather than com.brareno.android.R. Each ID
      // must match the one the layout assigns to the view, or the lookup returns null and bind
      // throws.
      id = R.id.tvAllDay;
      TextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tvEnds;
      TextView tvEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvEnds == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventEndTime;
      TextView tvEventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventEndTime == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventRepeats;
      TextView tvEventRepeats = ViewBindings.findChildViewById(rootView, id);
      if (tvEventRepeats == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventStartDate;
      TextView tvEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartDate == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventStartTime;
      TextView tvEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartTime == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventTimezone;
      TextView tvEventTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimezone == null) {
        break missingId;
      }

      id = R.id.tvStarts;
      TextView tvStarts = ViewBindings.findChildViewById(rootView, id);
      if (tvStarts == null) {
        break missingId;
      }

      id = R.id.tvTBD;
      TextView tvTBD = ViewBindings.findChildViewById(rootView, id);
      if (tvTBD == null) {
        break missingId;
      }

      // Divider views are looked up as plain View, so any view type carrying this ID satisfies the
      // check.
      id = R.id.vAllDayDivider;
      View vAllDayDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAllDayDivider == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.vCrudLocation;
      View vCrudLocation = ViewBindings.findChildViewById(rootView, id);
      if (vCrudLocation == null) {
        break missingId;
      }
      LayoutLocationFieldsBinding binding_vCrudLocation = LayoutLocationFieldsBinding.bind(vCrudLocation);

      id = R.id.vEndsDivider;
      View vEndsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEndsDivider == null) {
        break missingId;
      }

      id = R.id.vEventRepDivider;
      View vEventRepDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEventRepDivider == null) {
        break missingId;
      }

      id = R.id.vEventTZDivider;
      View vEventTZDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEventTZDivider == null) {
        break missingId;
      }

      id = R.id.vNotifyDivider;
      View vNotifyDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNotifyDivider == null) {
        break missingId;
      }

      id = R.id.vStartsDivider;
      View vStartsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vStartsDivider == null) {
        break missingId;
      }

      id = R.id.vTBDDivider;
      View vTBDDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTBDDivider == null) {
        break missingId;
      }

      // Reached only when every check passed. The root is cast to ScrollView here, after all
      // lookups, so a wrong root type is found only once all children exist.
      return new FragmentEventCrudBinding((ScrollView) rootView, btnDelete, ivCancelRepeat,
          binding_notifyTeamLayout, spEventStatus, swEventAllDay, swEventTbd, tilEventDescription,
          tilEventName, tvAllDay, tvEnds, tvEventEndTime, tvEventRepeats, tvEventStartDate,
          tvEventStartTime, tvEventTimezone, tvStarts, tvTBD, vAllDayDivider, binding_vCrudLocation,
          vEndsDivider, vEventRepDivider, vEventTZDivider, vNotifyDivider, vStartsDivider,
          vTBDDivider);
    }
    // Only reached through a break, when id is the ID whose lookup returned null. getResourceName
    // gives it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never hold a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
