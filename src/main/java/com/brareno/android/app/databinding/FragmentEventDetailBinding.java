/*
 * Binds the fragment_event_detail layout, rooted at a ScrollView, to final fields for each
 * required child. Among them are a custom RSVP list view, a constraint Barrier and two included
 * sub-layouts for location fields and map. Both inflate overloads pass the new root to bind, which
 * checks every ID in turn and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the first missing view's resource name. The location sub-layouts are
 * exposed through their own bindings, not as raw views.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.schedule.rsvp.views.RsvpListView;

public final class FragmentEventDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to ScrollView, so binding a differently
   * rooted view throws ClassCastException once all children are found.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the ConstraintLayout Barrier helper, which is itself a View, so the same lookup finds
   * it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout llEventStatus;

  @NonNull
  public final LinearLayout llUniformAndNotes;

  /**
   * The found view is cast to RsvpListView, so a different class under this ID throws
   * ClassCastException during bind.
   */
  @NonNull
  public final RsvpListView rsvpContainer;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvEventStatus;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvManagedByTitle;

  @NonNull
  public final TextView tvRepeats;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamNotes;

  @NonNull
  public final TextView tvTeamNotesTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvUniform;

  @NonNull
  public final TextView tvUniformTitle;

  /**
   * Included sub-layouts are held as bindings. vCrudLocation uses the same binding class as
   * FragmentEventCrudBinding's vCrudLocation.
   */
  @NonNull
  public final LayoutLocationFieldsBinding vCrudLocation;

  @NonNull
  public final LayoutLocationMapBinding vLocationMap;

  /**
   * Private; bind is the only caller, passing arguments in field order.
   */
  private FragmentEventDetailBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout llEventStatus, @NonNull LinearLayout llUniformAndNotes,
      @NonNull RsvpListView rsvpContainer, @NonNull TextView tvArrivalTime, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvEventStatus, @NonNull TextView tvEventTitle,
      @NonNull TextView tvManagedByTitle, @NonNull TextView tvRepeats, @NonNull TextView tvTeam,
      @NonNull TextView tvTeamNotes, @NonNull TextView tvTeamNotesTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeZone, @NonNull TextView tvUniform, @NonNull TextView tvUniformTitle,
      @NonNull LayoutLocationFieldsBinding vCrudLocation,
      @NonNull LayoutLocationMapBinding vLocationMap) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.llEventStatus = llEventStatus;
    this.llUniformAndNotes = llUniformAndNotes;
    this.rsvpContainer = rsvpContainer;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvEventStatus = tvEventStatus;
    this.tvEventTitle = tvEventTitle;
    this.tvManagedByTitle = tvManagedByTitle;
    this.tvRepeats = tvRepeats;
    this.tvTeam = tvTeam;
    this.tvTeamNotes = tvTeamNotes;
    this.tvTeamNotesTitle = tvTeamNotesTitle;
    this.tvTime = tvTime;
    this.tvTimeZone = tvTimeZone;
    this.tvUniform = tvUniform;
    this.tvUniformTitle = tvUniformTitle;
    this.vCrudLocation = vCrudLocation;
    this.vLocationMap = vLocationMap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and stays detached.
   */
  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout's IDs, whether inflated here or by other code,
   * and builds a fresh binding per call.
   */
  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's ID.
    int id;
    // Each null check breaks past the return below. The block's last statement returns, so the
    // code after the block is reached only by a break.
    missingId: {
      // Lookups run in field order and stop at the first absent view, so the error names only that
      // one ID. IDs mix this module's R with com.brareno.android.R, and the message uses
      // whichever one was last assigned.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Example: with barrier found but llEventStatus absent, the break leaves id equal to
      // com.brareno.android.R.id.llEventStatus, and that is the name put in the message.
      id = com.brareno.android.R.id.llEventStatus;
      LinearLayout llEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEventStatus == null) {
        break missingId;
      }

      // Back to this module's R for one ID. The ID must match the one the layout gives this view,
      // or the lookup misses and bind throws.
      id = R.id.llUniformAndNotes;
      LinearLayout llUniformAndNotes = ViewBindings.findChildViewById(rootView, id);
      if (llUniformAndNotes == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rsvpContainer;
      RsvpListView rsvpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rsvpContainer == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventStatus;
      TextView tvEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStatus == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvManagedByTitle;
      TextView tvManagedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagedByTitle == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvRepeats;
      TextView tvRepeats = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeats == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTeamNotes;
      TextView tvTeamNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNotes == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTeamNotesTitle;
      TextView tvTeamNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNotesTitle == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvUniform;
      TextView tvUniform = ViewBindings.findChildViewById(rootView, id);
      if (tvUniform == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvUniformTitle;
      TextView tvUniformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUniformTitle == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.vCrudLocation;
      View vCrudLocation = ViewBindings.findChildViewById(rootView, id);
      if (vCrudLocation == null) {
        break missingId;
      }
      // The location fields include is wrapped at once, so any exception from its own bind comes
      // before the map lookup.
      LayoutLocationFieldsBinding binding_vCrudLocation = LayoutLocationFieldsBinding.bind(vCrudLocation);

      id = com.brareno.android.R.id.vLocationMap;
      View vLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (vLocationMap == null) {
        break missingId;
      }
      // Last lookup; once the map include is wrapped, every field is filled and the constructor
      // can run.
      LayoutLocationMapBinding binding_vLocationMap = LayoutLocationMapBinding.bind(vLocationMap);

      // The ScrollView cast is the only check on the root itself, and it happens after all
      // children are found.
      return new FragmentEventDetailBinding((ScrollView) rootView, barrier, llEventStatus,
          llUniformAndNotes, rsvpContainer, tvArrivalTime, tvDate, tvDescription,
          tvDescriptionTitle, tvEventStatus, tvEventTitle, tvManagedByTitle, tvRepeats, tvTeam,
          tvTeamNotes, tvTeamNotesTitle, tvTime, tvTimeZone, tvUniform, tvUniformTitle,
          binding_vCrudLocation, binding_vLocationMap);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName renders it
    // as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
