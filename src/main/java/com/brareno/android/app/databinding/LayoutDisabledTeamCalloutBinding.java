/*
 * Binds layout_disabled_team_callout by inflating it straight into a caller-supplied ViewGroup.
 * inflate requires a non-null parent and adds the layout's views to it. It then binds the parent
 * itself, so getRoot returns that container rather than a view from the layout. bind searches the
 * container for the card by ID and throws with the resource name if the card is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutDisabledTeamCalloutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvDisabledTeamCallout;

  private LayoutDisabledTeamCalloutBinding(@NonNull View rootView,
      @NonNull CardView cvDisabledTeamCallout) {
    this.rootView = rootView;
    this.cvDisabledTeamCallout = cvDisabledTeamCallout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisabledTeamCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so the inflated views become the parent's children. No
    // overload exists that skips a parent.
    inflater.inflate(R.layout.layout_disabled_team_callout, parent);
    // Binding the parent is what makes the container the binding's root.
    return bind(parent);
  }

  @NonNull
  public static LayoutDisabledTeamCalloutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from com.brareno.android.R rather than this package's R.
      id = com.brareno.android.R.id.cvDisabledTeamCallout;
      CardView cvDisabledTeamCallout = ViewBindings.findChildViewById(rootView, id);
      if (cvDisabledTeamCallout == null) {
        break missingId;
      }

      // rootView is stored uncast, since the root is whatever container received the views.
      return new LayoutDisabledTeamCalloutBinding(rootView, cvDisabledTeamCallout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
