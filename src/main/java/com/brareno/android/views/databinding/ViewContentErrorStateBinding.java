/*
 * Binds the content error state layout: an icon, a title, an explanation and a call-to-action
 * text, attached into a parent the caller supplies. inflate adds the layout to that parent and
 * then binds against the parent, so the binding's root is the container rather than a view of its
 * own. bind throws a NullPointerException naming the first of the four ids it cannot find.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class ViewContentErrorStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivErrorStateIcon;

  @NonNull
  public final TextView tvCTAButton;

  @NonNull
  public final TextView tvErrorStateExplanation;

  @NonNull
  public final TextView tvErrorStateTitle;

  private ViewContentErrorStateBinding(@NonNull View rootView,
      @NonNull ImageView ivErrorStateIcon, @NonNull TextView tvCTAButton,
      @NonNull TextView tvErrorStateExplanation, @NonNull TextView tvErrorStateTitle) {
    this.rootView = rootView;
    this.ivErrorStateIcon = ivErrorStateIcon;
    this.tvCTAButton = tvCTAButton;
    this.tvErrorStateExplanation = tvErrorStateExplanation;
    this.tvErrorStateTitle = tvErrorStateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime, and a null parent would
    // leave nothing to attach to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_content_error_state, parent);
    // Passing parent, not the value inflate returned, makes the container the root. Calling
    // inflate twice on one parent would leave two sets of these ids under it.
    return bind(parent);
  }

  @NonNull
  public static ViewContentErrorStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivErrorStateIcon;
      ImageView ivErrorStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorStateIcon == null) {
        break missingId;
      }

      // Lookups run icon, button, explanation, title. If both the button and the title are
      // missing, the message names tvCTAButton, because the break happens at the first null.
      id = R.id.tvCTAButton;
      TextView tvCTAButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCTAButton == null) {
        break missingId;
      }

      id = R.id.tvErrorStateExplanation;
      TextView tvErrorStateExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorStateExplanation == null) {
        break missingId;
      }

      id = R.id.tvErrorStateTitle;
      TextView tvErrorStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorStateTitle == null) {
        break missingId;
      }

      return new ViewContentErrorStateBinding(rootView, ivErrorStateIcon, tvCTAButton,
          tvErrorStateExplanation, tvErrorStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
