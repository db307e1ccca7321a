/*
 * Inflates the layout_affiliated_game_details layout and finds ten descendant views by id: a
 * BezelImageView, eight TextViews and a plain View. It keeps them in public final fields under a
 * ConstraintLayout root. inflate always passes the unattached root to bind, adding it to a parent
 * first if asked. bind checks the views in field order and throws a NullPointerException naming
 * the first id it cannot find, so a binding never holds a null field.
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

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class LayoutAffiliatedGameDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and cast from the view given to bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BezelImageView bivOrgLogo;

  @NonNull
  public final TextView tvAGDDate;

  @NonNull
  public final TextView tvAGDEventLocation;

  @NonNull
  public final TextView tvAGDEventTitle;

  @NonNull
  public final TextView tvAGDLocationAddress;

  @NonNull
  public final TextView tvAGDLocationDetails;

  @NonNull
  public final TextView tvAGDLocationTBD;

  @NonNull
  public final TextView tvAGDTime;

  @NonNull
  public final TextView tvScheduledBy;

  /**
   * Typed as a plain View, so any view class in the layout that carries this id will bind.
   */
  @NonNull
  public final View vAffGameDivider;

  /**
   * Private; bind calls it only after all ten lookups have returned views.
   */
  private LayoutAffiliatedGameDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezelImageView bivOrgLogo, @NonNull TextView tvAGDDate,
      @NonNull TextView tvAGDEventLocation, @NonNull TextView tvAGDEventTitle,
      @NonNull TextView tvAGDLocationAddress, @NonNull TextView tvAGDLocationDetails,
      @NonNull TextView tvAGDLocationTBD, @NonNull TextView tvAGDTime,
      @NonNull TextView tvScheduledBy, @NonNull View vAffGameDivider) {
    this.rootView = rootView;
    this.bivOrgLogo = bivOrgLogo;
    this.tvAGDDate = tvAGDDate;
    this.tvAGDEventLocation = tvAGDEventLocation;
    this.tvAGDEventTitle = tvAGDEventTitle;
    this.tvAGDLocationAddress = tvAGDLocationAddress;
    this.tvAGDLocationDetails = tvAGDLocationDetails;
    this.tvAGDLocationTBD = tvAGDLocationTBD;
    this.tvAGDTime = tvAGDTime;
    this.tvScheduledBy = tvScheduledBy;
    this.vAffGameDivider = vAffGameDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAffiliatedGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAffiliatedGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root that bind needs. Attachment, when
    // requested, happens by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_affiliated_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAffiliatedGameDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being checked, which is the one named by the exception after a break.
    int id;
    // Any null lookup leaves this block for the throw; the return is reached only when all ten
    // views were found.
    missingId: {
      // Every lookup here except vAffGameDivider uses com.brareno.android.R. If both tvAGDTime and
      // tvScheduledBy were absent, the loop would stop at tvAGDTime and the message would name
      // only that id.
      id = com.brareno.android.R.id.bivOrgLogo;
      BezelImageView bivOrgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bivOrgLogo == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAGDDate;
      TextView tvAGDDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAGDDate == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAGDEventLocation;
      TextView tvAGDEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAGDEventLocation == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAGDEventTitle;
      TextView tvAGDEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAGDEventTitle == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAGDLocationAddress;
      TextView tvAGDLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAGDLocationAddress == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAGDLocationDetails;
      TextView tvAGDLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAGDLocationDetails == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAGDLocationTBD;
      TextView tvAGDLocationTBD = ViewBindings.findChildViewById(rootView, id);
      if (tvAGDLocationTBD == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAGDTime;
      TextView tvAGDTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAGDTime == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvScheduledBy;
      TextView tvScheduledBy = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledBy == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one comes from this package's R.
      id = R.id.vAffGameDivider;
      View vAffGameDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAffGameDivider == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new LayoutAffiliatedGameDetailsBinding((ConstraintLayout) rootView, bivOrgLogo,
          tvAGDDate, tvAGDEventLocation, tvAGDEventTitle, tvAGDLocationAddress,
          tvAGDLocationDetails, tvAGDLocationTBD, tvAGDTime, tvScheduledBy, vAffGameDivider);
    }
    // Resolves the failing id to its resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
