/*
 * Ties the fragment_email_input layout to a typed field: the inflate methods build the view tree
 * and hand its root to bind, which finds the one email text field and keeps it beside the root.
 * The layout's root must be a TextInputLayout, and the email field must sit below it.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class FragmentEmailInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText tietEmail;

  private FragmentEmailInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText tietEmail) {
    this.rootView = rootView;
    this.tietEmail = tietEmail;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens
    // separately below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailInputBinding bind(@NonNull View rootView) {
    // A missing email field is reported by its resource name rather than returning a binding with
    // a null field.
    TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, R.id.tiet_email);
    if (tietEmail == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tiet_email);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentEmailInputBinding((TextInputLayout) rootView, tietEmail);
  }
}
