/*
 * Binds the push notification settings layout: a loading indicator, a list of per-team settings
 * and a master switch, held in final fields under a LinearLayout root. inflate creates the view
 * tree and delegates to bind, which checks the three children in order. It builds the holder only
 * if all three are found, and otherwise reports the first missing id by name.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentPushNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingNotifications;

  @NonNull
  public final RecyclerView rvTeamNotificationSettings;

  @NonNull
  public final SwitchCompat swPushNotifications;

  /**
   * Reached only from bind, so every field is set once to a view that was found.
   */
  private FragmentPushNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoadingNotifications,
      @NonNull RecyclerView rvTeamNotificationSettings,
      @NonNull SwitchCompat swPushNotifications) {
    this.rootView = rootView;
    this.pbLoadingNotifications = pbLoadingNotifications;
    this.rvTeamNotificationSettings = rvTeamNotificationSettings;
    this.swPushNotifications = swPushNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached by the inflater,
    // so the returned view is the layout itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search; if, for example, the list is absent, the progress bar
    // lookup passes, id is left at the list's id, and the switch is never searched for.
    missingId: {
      id = R.id.pbLoadingNotifications;
      ProgressBar pbLoadingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingNotifications == null) {
        break missingId;
      }

      id = R.id.rvTeamNotificationSettings;
      RecyclerView rvTeamNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamNotificationSettings == null) {
        break missingId;
      }

      id = R.id.swPushNotifications;
      SwitchCompat swPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swPushNotifications == null) {
        break missingId;
      }

      // Succeeds only when the passed root is a LinearLayout, otherwise ClassCastException is
      // thrown after all three lookups pass.
      return new FragmentPushNotificationsBinding((LinearLayout) rootView, pbLoadingNotifications,
          rvTeamNotificationSettings, swPushNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
