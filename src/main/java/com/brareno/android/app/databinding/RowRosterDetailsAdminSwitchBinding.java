/*
 * Binds the row_roster_details_admin_switch layout, whose single required child is a
 * SwitchMaterial under a LinearLayout root. inflate builds the view and hands it to bind, which
 * finds the switch by id or throws naming that id.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brareno.android.app.R;

public final class RowRosterDetailsAdminSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial swTeamManager;

  private RowRosterDetailsAdminSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial swTeamManager) {
    this.rootView = rootView;
    this.swTeamManager = swTeamManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRosterDetailsAdminSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRosterDetailsAdminSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row, not the parent, as the value passed to bind; attachment is
    // done by addView instead.
    View root = inflater.inflate(R.layout.row_roster_details_admin_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRosterDetailsAdminSwitchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.brareno.android.R.id.swTeamManager;
      SwitchMaterial swTeamManager = ViewBindings.findChildViewById(rootView, id);
      if (swTeamManager == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RowRosterDetailsAdminSwitchBinding((LinearLayout) rootView, swTeamManager);
    }
    // The only lookup is the switch, so a failure here always reports the resource name of
    // swTeamManager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
