/*
 * Wraps the persona listener item layout, exposing its switch, name text, profile image and a
 * plain `View` as fields resolved once at bind time. Both `inflate` overloads create a fresh view
 * tree and pass its root to `bind`. `bind` checks that each of the four children exists and that
 * the root is a `ConstraintLayout` before building the holder. Callers then use the public fields
 * instead of repeated lookups.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.userprofileview.UserProfileImage;

public final class LayoutPersonaListenerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchPersona;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final UserProfileImage upiPersona;

  @NonNull
  public final View viewDisable;

  private LayoutPersonaListenerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchPersona, @NonNull TextView tvFullName,
      @NonNull UserProfileImage upiPersona, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.switchPersona = switchPersona;
    this.tvFullName = tvFullName;
    this.upiPersona = upiPersona;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonaListenerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonaListenerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false, so a given parent only supplies layout params and `inflate` returns
    // the new root rather than the parent. That lets `bind` work on the item's own root.
    View root = inflater.inflate(R.layout.layout_persona_listener_item, parent, false);
    // A true flag with a null parent throws a `NullPointerException` at `addView`, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonaListenerItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order and the first one absent decides the error. For example,
    // if both `switchPersona` and `viewDisable` are missing, only `switchPersona` is named in the
    // message.
    missingId: {
      Switch switchPersona = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.switchPersona);
      if (switchPersona == null) {
        id = com.brareno.android.R.id.switchPersona;
        break missingId;
      }
      TextView tvFullName = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.tvFullName);
      if (tvFullName == null) {
        id = com.brareno.android.R.id.tvFullName;
        break missingId;
      }
      UserProfileImage upiPersona = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.upiPersona);
      if (upiPersona == null) {
        id = com.brareno.android.R.id.upiPersona;
        break missingId;
      }
      View viewDisable = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.viewDisable);
      if (viewDisable == null) {
        id = com.brareno.android.R.id.viewDisable;
        break missingId;
      }
      // The cast requires the layout's root to be a `ConstraintLayout`. Any other root fails here
      // with a `ClassCastException`, after all four lookups have succeeded.
      return new LayoutPersonaListenerItemBinding((ConstraintLayout) rootView, switchPersona,
          tvFullName, upiPersona, viewDisable);
    }
    // `getResourceName` turns the numeric ID into its package-qualified name, so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
