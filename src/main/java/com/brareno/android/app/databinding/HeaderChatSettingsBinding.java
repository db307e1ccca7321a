/*
 * Inflates the header_chat_settings layout and binds three views. A BezelImageView and a TextView
 * are found below the root, and the LinearLayout root itself is exposed a second time as
 * llSettingsHeader. inflate feeds bind, which throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class HeaderChatSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezelImageView bivTeamLogo;

  @NonNull
  public final LinearLayout llSettingsHeader;

  @NonNull
  public final TextView tvTitle;

  private HeaderChatSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BezelImageView bivTeamLogo, @NonNull LinearLayout llSettingsHeader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bivTeamLogo = bivTeamLogo;
    this.llSettingsHeader = llSettingsHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the root, then added to parent by hand when asked. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.header_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderChatSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids come from this package's R.
      id = R.id.biv_team_logo;
      BezelImageView bivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (bivTeamLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips rootView itself.
      // llSettingsHeader and getRoot therefore return the same object, and a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout llSettingsHeader = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderChatSettingsBinding((LinearLayout) rootView, bivTeamLogo, llSettingsHeader,
          tvTitle);
    }
    // id still holds the last value set before the break, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
