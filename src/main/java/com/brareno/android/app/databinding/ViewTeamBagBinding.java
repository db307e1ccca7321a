/*
 * Binds the views of the view_team_bag layout to typed fields, so callers can reach them without
 * doing their own id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds five children by id and wraps them, with the root, in one instance whose fields never
 * change. The first child that is not found ends the binding with a NullPointerException that
 * names its resource.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class ViewTeamBagBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout tilEventNotes;

  @NonNull
  public final TextInputLayout tilEventUniform;

  @NonNull
  public final TextView tvEventArrivalTime;

  @NonNull
  public final TextView tvTeamVisibleHeader;

  @NonNull
  public final View v2;

  private ViewTeamBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout tilEventNotes, @NonNull TextInputLayout tilEventUniform,
      @NonNull TextView tvEventArrivalTime, @NonNull TextView tvTeamVisibleHeader,
      @NonNull View v2) {
    this.rootView = rootView;
    this.tilEventNotes = tilEventNotes;
    this.tilEventUniform = tilEventUniform;
    this.tvEventArrivalTime = tvEventArrivalTime;
    this.tvTeamVisibleHeader = tvTeamVisibleHeader;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamBagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached, and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates with attach set to false, so parent only supplies layout params,
    // and the addView below does any attaching; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_team_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both til_event_notes and til_event_uniform are missing,
    // only til_event_notes is reported.
    missingId: {
      id = R.id.til_event_notes;
      TextInputLayout tilEventNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilEventNotes == null) {
        break missingId;
      }

      id = R.id.til_event_uniform;
      TextInputLayout tilEventUniform = ViewBindings.findChildViewById(rootView, id);
      if (tilEventUniform == null) {
        break missingId;
      }

      id = R.id.tv_event_arrival_time;
      TextView tvEventArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_team_visible_header;
      TextView tvTeamVisibleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamVisibleHeader == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all five children were found.
      return new ViewTeamBagBinding((ConstraintLayout) rootView, tilEventNotes, tilEventUniform,
          tvEventArrivalTime, tvTeamVisibleHeader, v2);
    }
    // Only a break reaches this point, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
