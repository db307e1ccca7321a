/*
 * Binds the views of the fragment_general_notifications layout, whose root is a LinearLayout, to
 * typed final fields. Either inflate method builds the tree from that layout and hands its root to
 * bind. bind looks up each of the eight required children by id and builds the binding only when
 * all are found, throwing on the first absent one. The constructor is private and called only from
 * bind, so every instance has all fields set.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.switchwithsubtitle.SwitchWithSubtitle;

public final class FragmentGeneralNotificationsBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as LinearLayout. llNotifDisabled and
   * llPrefToggles share that type but are children found by id, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenSettings;

  @NonNull
  public final ImageView ivNotificationBell;

  @NonNull
  public final LinearLayout llNotifDisabled;

  @NonNull
  public final LinearLayout llPrefToggles;

  /**
   * Both SwitchWithSubtitle fields are required like the rest, and bind fails if either is absent.
   */
  @NonNull
  public final SwitchWithSubtitle swstPartners;

  @NonNull
  public final SwitchWithSubtitle swstSpecialOffers;

  @NonNull
  public final TextView tvNotifDisabled;

  @NonNull
  public final TextView tvNotifDisabledExpl;

  /**
   * Copies the arguments into the fields unchecked. bind is its only caller and has already
   * verified each one.
   */
  private FragmentGeneralNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOpenSettings, @NonNull ImageView ivNotificationBell,
      @NonNull LinearLayout llNotifDisabled, @NonNull LinearLayout llPrefToggles,
      @NonNull SwitchWithSubtitle swstPartners, @NonNull SwitchWithSubtitle swstSpecialOffers,
      @NonNull TextView tvNotifDisabled, @NonNull TextView tvNotifDisabledExpl) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.ivNotificationBell = ivNotificationBell;
    this.llNotifDisabled = llNotifDisabled;
    this.llPrefToggles = llPrefToggles;
    this.swstPartners = swstPartners;
    this.swstSpecialOffers = swstSpecialOffers;
    this.tvNotifDisabled = tvNotifDisabled;
    this.tvNotifDisabledExpl = tvNotifDisabledExpl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a non-null parent only supplies the root's layout params.
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_general_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * The order of the lookups decides which id the error names. If ivNotificationBell and
   * swstPartners are both absent, only ivNotificationBell is reported.
   */
  @NonNull
  public static FragmentGeneralNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.btnOpenSettings;
      Button btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.ivNotificationBell;
      ImageView ivNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBell == null) {
        break missingId;
      }

      id = R.id.llNotifDisabled;
      LinearLayout llNotifDisabled = ViewBindings.findChildViewById(rootView, id);
      if (llNotifDisabled == null) {
        break missingId;
      }

      id = R.id.llPrefToggles;
      LinearLayout llPrefToggles = ViewBindings.findChildViewById(rootView, id);
      if (llPrefToggles == null) {
        break missingId;
      }

      id = R.id.swstPartners;
      SwitchWithSubtitle swstPartners = ViewBindings.findChildViewById(rootView, id);
      if (swstPartners == null) {
        break missingId;
      }

      id = R.id.swstSpecialOffers;
      SwitchWithSubtitle swstSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (swstSpecialOffers == null) {
        break missingId;
      }

      id = R.id.tvNotifDisabled;
      TextView tvNotifDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifDisabled == null) {
        break missingId;
      }

      id = R.id.tvNotifDisabledExpl;
      TextView tvNotifDisabledExpl = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifDisabledExpl == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new FragmentGeneralNotificationsBinding((LinearLayout) rootView, btnOpenSettings,
          ivNotificationBell, llNotifDisabled, llPrefToggles, swstPartners, swstSpecialOffers,
          tvNotifDisabled, tvNotifDisabledExpl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
