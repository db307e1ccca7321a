/*
 * Binds the layout_event_crud_send_invites layout. Its ConstraintLayout root holds a SwitchCompat
 * and two TextViews. inflate builds the views and passes the root to bind. bind looks the three
 * children up in a fixed order, switch first, then tvNotifyTeam, then tvNotifyTeamHelp, and stops
 * at the first one missing. The finished binding exposes all three as public fields.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutEventCrudSendInvitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat swSendTeamNotifications;

  @NonNull
  public final TextView tvNotifyTeam;

  @NonNull
  public final TextView tvNotifyTeamHelp;

  private LayoutEventCrudSendInvitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat swSendTeamNotifications, @NonNull TextView tvNotifyTeam,
      @NonNull TextView tvNotifyTeamHelp) {
    this.rootView = rootView;
    this.swSendTeamNotifications = swSendTeamNotifications;
    this.tvNotifyTeam = tvNotifyTeam;
    this.tvNotifyTeamHelp = tvNotifyTeamHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventCrudSendInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventCrudSendInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_crud_send_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventCrudSendInvitesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the first missing
    // view. If the switch is found but tvNotifyTeam is not, the message names tvNotifyTeam and the
    // help text is never searched.
    missingId: {
      // The switch and help text use com.brareno.android.R IDs, while tvNotifyTeam uses this
      // package's R.
      id = com.brareno.android.R.id.swSendTeamNotifications;
      SwitchCompat swSendTeamNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swSendTeamNotifications == null) {
        break missingId;
      }

      id = R.id.tvNotifyTeam;
      TextView tvNotifyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTeam == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNotifyTeamHelp;
      TextView tvNotifyTeamHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTeamHelp == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast throws ClassCastException for
      // a non-ConstraintLayout view.
      return new LayoutEventCrudSendInvitesBinding((ConstraintLayout) rootView,
          swSendTeamNotifications, tvNotifyTeam, tvNotifyTeamHelp);
    }
    // getResourceName resolves the ID from whichever R class supplied it, so the message shows
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
