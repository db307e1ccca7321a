/*
 * Binds the create-subvenue dialog layout, exposing its facility name text field, the
 * TextInputLayout around it and a title view. The inflate overloads build
 * R.layout.dialog_create_subvenue and pass its root to bind, which finds the three children by id
 * and throws if any is absent, naming the first one missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class DialogCreateSubvenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText itFacilityNameEditText;

  @NonNull
  public final TextInputLayout tilFacilityName;

  @NonNull
  public final TextView tvTitle;

  private DialogCreateSubvenueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText itFacilityNameEditText,
      @NonNull TextInputLayout tilFacilityName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itFacilityNameEditText = itFacilityNameEditText;
    this.tilFacilityName = tilFacilityName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSubvenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateSubvenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent only supply layout params; when attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_subvenue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateSubvenueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the throw below with id still set to
    // the view it could not find; reaching the return means all three were found.
    missingId: {
      id = R.id.itFacilityNameEditText;
      TextInputEditText itFacilityNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (itFacilityNameEditText == null) {
        break missingId;
      }

      id = R.id.tilFacilityName;
      TextInputLayout tilFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tilFacilityName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogCreateSubvenueBinding((ConstraintLayout) rootView, itFacilityNameEditText,
          tilFacilityName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
