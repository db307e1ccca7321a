/*
 * Binds a text input layout whose root is a TextInputLayout wrapping one TextInputEditText.
 * inflate creates the layout and bind looks up the edit text. The label field needs no lookup
 * because it is the root itself.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.views.R;

public final class ViewCrudAttributeBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText etValue;

  /**
   * Same object as rootView, assigned in bind from the root cast.
   */
  @NonNull
  public final TextInputLayout tilLabel;

  private ViewCrudAttributeBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText etValue, @NonNull TextInputLayout tilLabel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tilLabel = tilLabel;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrudAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrudAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the TextInputLayout itself. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_crud_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrudAttributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // etValue is the only child looked up, so it is the only id that can appear in the
      // missing-view message.
      id = R.id.etValue;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a TextInputLayout, and it
      // runs only after etValue is found.
      TextInputLayout tilLabel = (TextInputLayout) rootView;

      return new ViewCrudAttributeBinding((TextInputLayout) rootView, etValue, tilLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
