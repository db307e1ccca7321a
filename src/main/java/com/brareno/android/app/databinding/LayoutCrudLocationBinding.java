/*
 * Binds a FrameLayout-rooted layout holding an ImageView and a TextInputLayout, using the same
 * inflate-then-bind path as the other bindings. inflate takes the layout resource from the app's
 * R, while bind resolves the child ids elsewhere, so any mismatch between the two shows up as the
 * missing-view exception.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class LayoutCrudLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLocationClear;

  @NonNull
  public final TextInputLayout tilEventLocation;

  private LayoutCrudLocationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLocationClear, @NonNull TextInputLayout tilEventLocation) {
    this.rootView = rootView;
    this.ivLocationClear = ivLocationClear;
    this.tilEventLocation = tilEventLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrudLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the result is detached and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrudLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_crud_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrudLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // These ids come from com.brareno.android.R, not the app's R, so the layout's views must
      // carry the ids declared there or the lookup fails.
      id = com.brareno.android.R.id.ivLocationClear;
      ImageView ivLocationClear = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationClear == null) {
        break missingId;
      }

      // Checked second, so when both views are absent the exception names ivLocationClear.
      id = com.brareno.android.R.id.tilEventLocation;
      TextInputLayout tilEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilEventLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new LayoutCrudLocationBinding((FrameLayout) rootView, ivLocationClear,
          tilEventLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
