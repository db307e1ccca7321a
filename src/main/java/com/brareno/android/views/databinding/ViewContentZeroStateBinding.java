/*
 * Binds the content zero state layout inside a container supplied by the caller, which becomes the
 * root. The layout holds an icon, a title, an explanation and a call-to-action text. It follows
 * the same inflate-then-bind path as the error state binding but with its own layout and ids. A
 * missing child makes bind throw with that child's resource name.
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

public final class ViewContentZeroStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivZeroStateIcon;

  @NonNull
  public final TextView tvCTAButton;

  @NonNull
  public final TextView tvZeroStateExplanation;

  @NonNull
  public final TextView tvZeroStateTitle;

  private ViewContentZeroStateBinding(@NonNull View rootView,
      @NonNull ImageView ivZeroStateIcon, @NonNull TextView tvCTAButton,
      @NonNull TextView tvZeroStateExplanation, @NonNull TextView tvZeroStateTitle) {
    this.rootView = rootView;
    this.ivZeroStateIcon = ivZeroStateIcon;
    this.tvCTAButton = tvCTAButton;
    this.tvZeroStateExplanation = tvZeroStateExplanation;
    this.tvZeroStateTitle = tvZeroStateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, since both attaching and the later search need the container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views under parent; the returned view is not kept.
    inflater.inflate(R.layout.view_content_zero_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewContentZeroStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivZeroStateIcon;
      ImageView ivZeroStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivZeroStateIcon == null) {
        break missingId;
      }

      // This is the same R.id constant the error state binding uses. The lookup is scoped to
      // rootView, so only views under this root are found.
      id = R.id.tvCTAButton;
      TextView tvCTAButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCTAButton == null) {
        break missingId;
      }

      id = R.id.tvZeroStateExplanation;
      TextView tvZeroStateExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroStateExplanation == null) {
        break missingId;
      }

      id = R.id.tvZeroStateTitle;
      TextView tvZeroStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroStateTitle == null) {
        break missingId;
      }

      return new ViewContentZeroStateBinding(rootView, ivZeroStateIcon, tvCTAButton,
          tvZeroStateExplanation, tvZeroStateTitle);
    }
    // At this point id holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName turns it into the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
