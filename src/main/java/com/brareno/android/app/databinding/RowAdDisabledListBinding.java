/*
 * Binds a FrameLayout row layout holding an ad container and a plain View overlay, created through
 * the shared inflate-then-bind path. The overlay is typed as View, so a view of any kind carrying
 * that id satisfies the lookup.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowAdDisabledListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id ad_container, whose spelling differs from this field's name.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View vwNoClickableOverlay;

  private RowAdDisabledListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View vwNoClickableOverlay) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.vwNoClickableOverlay = vwNoClickableOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdDisabledListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdDisabledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment, when requested, happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_ad_disabled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdDisabledListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so if both children are missing the exception names ad_container.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.vwNoClickableOverlay;
      View vwNoClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vwNoClickableOverlay == null) {
        break missingId;
      }

      return new RowAdDisabledListBinding((FrameLayout) rootView, adContainer, vwNoClickableOverlay);
    }
    // Resolves the id left by the break to its full resource name; for example, the overlay's id
    // when only the overlay is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
