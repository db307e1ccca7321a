/*
 * Binds a callout layout that is inflated straight into a caller-supplied parent rather than
 * returned as a standalone root. inflate attaches the layout's views to the parent and then binds
 * against that parent, so getRoot() returns the parent container itself. The root is therefore
 * kept as a plain View and never cast, which lets any parent type work.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

import java.util.Objects;

public final class LayoutTeamManagementBetaCalloutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvTeamMgmtBetaCallout;

  @NonNull
  public final TextView tvBetaLabel;

  @NonNull
  public final TextView tvTeamDialogTitle;

  private LayoutTeamManagementBetaCalloutBinding(@NonNull View rootView,
      @NonNull CardView cvTeamMgmtBetaCallout, @NonNull TextView tvBetaLabel,
      @NonNull TextView tvTeamDialogTitle) {
    this.rootView = rootView;
    this.cvTeamMgmtBetaCallout = cvTeamMgmtBetaCallout;
    this.tvBetaLabel = tvBetaLabel;
    this.tvTeamDialogTitle = tvTeamDialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamManagementBetaCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the views have nowhere else to go; a null parent fails here
    // with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent because parent is non-null, so no
    // separate addView step is needed.
    inflater.inflate(R.layout.layout_team_management_beta_callout, parent);
    // Binding the parent makes the lookups search the parent's children, where the views just
    // added now sit.
    return bind(parent);
  }

  @NonNull
  public static LayoutTeamManagementBetaCalloutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This id comes from com.brareno.android.R, while the two text views use the app's R.
      id = com.brareno.android.R.id.cvTeamMgmtBetaCallout;
      CardView cvTeamMgmtBetaCallout = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamMgmtBetaCallout == null) {
        break missingId;
      }

      // Checked after the card, so if the card is present but both text views are missing, the
      // exception names tvBetaLabel.
      id = R.id.tvBetaLabel;
      TextView tvBetaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaLabel == null) {
        break missingId;
      }

      id = R.id.tvTeamDialogTitle;
      TextView tvTeamDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDialogTitle == null) {
        break missingId;
      }

      return new LayoutTeamManagementBetaCalloutBinding(rootView, cvTeamMgmtBetaCallout,
          tvBetaLabel, tvTeamDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
