/*
 * Wraps a LinearLayout holding a single SwitchCompat and gives typed access to the switch after
 * inflating the menu switch layout. inflate creates the row and attaches it only on request. bind
 * checks for the one child before casting the root.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ViewMenuSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchMute;

  private ViewMenuSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchMute) {
    this.rootView = rootView;
    this.switchMute = switchMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row itself. Attaching happens by hand
    // below, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.switch_mute;
      SwitchCompat switchMute = ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      // The LinearLayout cast ties getRoot's return type to the layout's root element. A root of a
      // different class throws ClassCastException.
      return new ViewMenuSwitchBinding((LinearLayout) rootView, switchMute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
