/*
 * Wraps the row_notification_setting layout, a ConstraintLayout root with a SwitchCompat and
 * subtitle and title TextViews. inflate builds the view unattached, optionally adds it to the
 * parent, and bind resolves the children. rlSearchResult is the root itself, so the root is
 * reachable through both getRoot and that field. bind throws a NullPointerException naming the
 * first child id it cannot find.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlSearchResult;

  @NonNull
  public final SwitchCompat swNotificationOn;

  @NonNull
  public final TextView tvNotificationSubtitle;

  @NonNull
  public final TextView tvNotificationTitle;

  private RowNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlSearchResult, @NonNull SwitchCompat swNotificationOn,
      @NonNull TextView tvNotificationSubtitle, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.rlSearchResult = rlSearchResult;
    this.swNotificationOn = swNotificationOn;
    this.tvNotificationSubtitle = tvNotificationSubtitle;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView does so afterwards. With attachToParent
    // true, a null parent throws there.
    View root = inflater.inflate(R.layout.row_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception message can name it.
    int id;
    missingId: {
      // The root is cast, not looked up, to serve as rlSearchResult. A root of another type throws
      // ClassCastException before any id is recorded.
      ConstraintLayout rlSearchResult = (ConstraintLayout) rootView;

      // Lookups run switch, then subtitle, then title. If several are missing, the error names the
      // earliest of these.
      id = R.id.sw_notification_on;
      SwitchCompat swNotificationOn = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationOn == null) {
        break missingId;
      }

      id = R.id.tv_notification_subtitle;
      TextView tvNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The rootView and rlSearchResult passed here are the same ConstraintLayout.
      return new RowNotificationSettingBinding((ConstraintLayout) rootView, rlSearchResult,
          swNotificationOn, tvNotificationSubtitle, tvNotificationTitle);
    }
    // Reached only through a break, when id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
