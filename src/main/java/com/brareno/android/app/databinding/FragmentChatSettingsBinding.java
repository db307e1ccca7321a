/*
 * Gives the chat-settings screen a holder for its header, team logo, mute switch, two separators
 * and the gallery, members, mute and title text views. inflate loads the layout and hands the tree
 * to bind. bind looks up nine children by snake_case IDs in field order and throws on the first
 * one missing. The root ConstraintLayout is stored both as the private root and as the public
 * clRoot, so those two fields name the same object.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class FragmentChatSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BezelImageView bivTeamLogo;

  /**
   * The root layout itself rather than a looked-up child, so this field and getRoot always return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llSettingsHeader;

  /**
   * Held as plain View, so bind only needs a view with this ID to exist, whatever its concrete
   * class.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final Switch switchMute;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvTitle;

  private FragmentChatSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezelImageView bivTeamLogo, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout llSettingsHeader, @NonNull View separator1, @NonNull View separator2,
      @NonNull Switch switchMute, @NonNull TextView tvGallery, @NonNull TextView tvMembers,
      @NonNull TextView tvMute, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bivTeamLogo = bivTeamLogo;
    this.clRoot = clRoot;
    this.llSettingsHeader = llSettingsHeader;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.switchMute = switchMute;
    this.tvGallery = tvGallery;
    this.tvMembers = tvMembers;
    this.tvMute = tvMute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a child with the right ID but the wrong class
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentChatSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its resource name.
    int id;
    missingId: {
      // The first check in the sequence; when several children are missing, the one earliest in
      // this order is the one reported.
      id = R.id.biv_team_logo;
      BezelImageView bivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (bivTeamLogo == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-ConstraintLayout root fails only after
      // bivTeamLogo was found, and a missing logo is reported first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_settings_header;
      LinearLayout llSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsHeader == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.switch_mute;
      // The view under switch_mute must be an android.widget.Switch or a subclass of it for this
      // assignment to succeed.
      Switch switchMute = ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast again and passed as both the
      // root and clRoot.
      return new FragmentChatSettingsBinding((ConstraintLayout) rootView, bivTeamLogo, clRoot,
          llSettingsHeader, separator1, separator2, switchMute, tvGallery, tvMembers, tvMute,
          tvTitle);
    }
    // id still holds the ID of the failed lookup; for example, a missing tv_members produces a
    // message ending in that resource's name, even though tv_mute and tv_title were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
