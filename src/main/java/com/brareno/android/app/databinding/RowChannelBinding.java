/*
 * Binds the row_channel layout to public fields: a ConstraintLayout holding a BezelImageView logo,
 * two image views and three text views. inflate builds the tree and defers to bind, which looks up
 * the six children in field order and throws on the first one absent. Five IDs come from the app's
 * R class and one from com.brareno.android.R, so the layout must carry IDs from both resource
 * sets.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class RowChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BezelImageView bivChannelLogo;

  @NonNull
  public final ImageView ivChannelMute;

  @NonNull
  public final ImageView ivNewContent;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSeasonName;

  /**
   * Private; bind has null-checked every argument before this runs.
   */
  private RowChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezelImageView bivChannelLogo, @NonNull ImageView ivChannelMute,
      @NonNull ImageView ivNewContent, @NonNull TextView tvChannelName, @NonNull TextView tvDate,
      @NonNull TextView tvSeasonName) {
    this.rootView = rootView;
    this.bivChannelLogo = bivChannelLogo;
    this.ivChannelMute = ivChannelMute;
    this.ivNewContent = ivNewContent;
    this.tvChannelName = tvChannelName;
    this.tvDate = tvDate;
    this.tvSeasonName = tvSeasonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.row_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      // Lookup order decides which ID an error names. If both the logo and the mute icon are
      // missing, only biv_channel_logo is reported.
      id = R.id.biv_channel_logo;
      BezelImageView bivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (bivChannelLogo == null) {
        break missingId;
      }

      id = R.id.iv_channel_mute;
      ImageView ivChannelMute = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelMute == null) {
        break missingId;
      }

      id = R.id.iv_new_content;
      ImageView ivNewContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNewContent == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // This ID comes from com.brareno.android.R, not the app's R. The layout's date view must
      // carry that ID, or bind fails reporting tvDate.
      id = com.brareno.android.R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_season_name;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast still fails if the root is not
      // a ConstraintLayout.
      return new RowChannelBinding((ConstraintLayout) rootView, bivChannelLogo, ivChannelMute,
          ivNewContent, tvChannelName, tvDate, tvSeasonName);
    }
    // id is the last ID assigned before the break, and getResourceName expands it to a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
