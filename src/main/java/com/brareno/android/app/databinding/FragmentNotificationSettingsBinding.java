/*
 * Holds references to the five child views of the notification settings layout and its FrameLayout
 * root, so callers reach them through fields instead of repeated lookups. Both inflate overloads
 * end in bind, which looks each child up by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find. The fields are final and set only by the private
 * constructor, which bind calls once every view has been found.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNotificationsZeroState;

  @NonNull
  public final ProgressBar pbLoadingNotifications;

  @NonNull
  public final RecyclerView rvNotificationSettings;

  @NonNull
  public final SwitchCompat swPushNotifications;

  @NonNull
  public final TextView tvZeroEmptyState;

  private FragmentNotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNotificationsZeroState, @NonNull ProgressBar pbLoadingNotifications,
      @NonNull RecyclerView rvNotificationSettings, @NonNull SwitchCompat swPushNotifications,
      @NonNull TextView tvZeroEmptyState) {
    this.rootView = rootView;
    this.llNotificationsZeroState = llNotificationsZeroState;
    this.pbLoadingNotifications = pbLoadingNotifications;
    this.rvNotificationSettings = rvNotificationSettings;
    this.swPushNotifications = swPushNotifications;
    this.tvZeroEmptyState = tvZeroEmptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the missing
      // view's id; for example, if only the progress bar is absent, id is
      // R.id.pbLoadingNotifications when control reaches the throw.
      id = R.id.llNotificationsZeroState;
      LinearLayout llNotificationsZeroState = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsZeroState == null) {
        break missingId;
      }

      id = R.id.pbLoadingNotifications;
      ProgressBar pbLoadingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingNotifications == null) {
        break missingId;
      }

      id = R.id.rvNotificationSettings;
      RecyclerView rvNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationSettings == null) {
        break missingId;
      }

      id = R.id.swPushNotifications;
      SwitchCompat swPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swPushNotifications == null) {
        break missingId;
      }

      id = R.id.tvZeroEmptyState;
      TextView tvZeroEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroEmptyState == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a FrameLayout.
      return new FragmentNotificationSettingsBinding((FrameLayout) rootView,
          llNotificationsZeroState, pbLoadingNotifications, rvNotificationSettings,
          swPushNotifications, tvZeroEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
